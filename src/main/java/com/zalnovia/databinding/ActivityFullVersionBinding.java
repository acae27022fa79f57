/*
 * Declares the activity_full_version view handles (a title, a terms text and the scrolling root)
 * together with AppInfo and LegalInfo values, which concrete subclasses store through the abstract
 * setters. The static methods either inflate the layout or attach to an existing view by passing
 * its layout id to the data binding library, which returns the matching subclass.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;
import com.zalnovia.databinding.activities.about.AppInfo;
import com.zalnovia.databinding.activities.about.LegalInfo;

public abstract class ActivityFullVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView TermsText;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Read back through getAppInfo and getLegalInfo; both stay null until a setter runs.
   */
  @Bindable
  protected AppInfo mAppInfo;

  @Bindable
  protected LegalInfo mLegalInfo;

  /**
   * TermsText and appTitle are both TextViews, so the subclass must pass them in this order; a
   * swap would still compile.
   */
  protected ActivityFullVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TermsText, TextView appTitle, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TermsText = TermsText;
    this.appTitle = appTitle;
    this.scrollView = scrollView;
  }

  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  public abstract void setLegalInfo(@Nullable LegalInfo legalInfo);

  @Nullable
  public LegalInfo getLegalInfo() {
    return mLegalInfo;
  }

  /**
   * Forwards with the default binding component; with attachToRoot true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullVersionBinding>inflateInternal(inflater, R.layout.activity_full_version, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullVersionBinding>inflateInternal(inflater, R.layout.activity_full_version, null, false, component);
  }

  /**
   * Binds to an existing activity_full_version view instead of inflating a new tree.
   */
  public static ActivityFullVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullVersionBinding)bind(component, view, R.layout.activity_full_version);
  }
}
