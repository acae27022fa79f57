/*
 * Declares the view handles and the two bindable values, AppInfo and LegalInfo, of the
 * activity_about layout, together with the static entry points that produce a concrete binding for
 * it. Callers either inflate the layout through inflateInternal or attach to an already inflated
 * view through bind. Both paths hand the layout id to the data binding library, which returns a
 * concrete subclass with the view fields filled in. New values go through the abstract setters, so
 * the subclass decides how the views react to them.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView TermsText;

  @NonNull
  public final TextView aboutMatherialIO;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView codeVersion;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView generalText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView lnkLicense;

  @NonNull
  public final TextView lnkMaterialIconLicense;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  /**
   * Held here so that getAppInfo can read it; it stays null until a setter runs.
   */
  @Bindable
  protected AppInfo mAppInfo;

  @Bindable
  protected LegalInfo mLegalInfo;

  /**
   * The fields are final and assigned once here, so every view argument must already be cast to
   * the matching type and passed in this exact order.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TermsText, TextView aboutMatherialIO, TextView appTitle, TextView appVersion,
      TextView codeVersion, TextView copyright, TextView generalText, TextView header,
      TextView lnkLicense, TextView lnkMaterialIconLicense, ScrollView scrollView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TermsText = TermsText;
    this.aboutMatherialIO = aboutMatherialIO;
    this.appTitle = appTitle;
    this.appVersion = appVersion;
    this.codeVersion = codeVersion;
    this.copyright = copyright;
    this.generalText = generalText;
    this.header = header;
    this.lnkLicense = lnkLicense;
    this.lnkMaterialIconLicense = lnkMaterialIconLicense;
    this.scrollView = scrollView;
    this.separator = separator;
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
   * Takes the default binding component and forwards to the four-argument overload; with
   * attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about instead of inflating a new one; the cast in
   * the two-argument overload relies on the library returning this type for that layout id.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
