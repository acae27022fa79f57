/*
 * Abstract binding for the licence layout: it holds the licence text view and offers static
 * factories that either inflate R.layout.activity_license or bind a view already inflated from it.
 * Each overload without a component fetches DataBindingUtil's default component and forwards to
 * the deprecated overload that takes one, which casts what ViewDataBinding returns.
 * ActivityLicenseBindingImpl does the view lookup and passes the view in.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

/**
 * Binding for the licence screen layout; it exposes the licence text view.
 */
public abstract class ActivityLicenseBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds by id; the annotation promises it
   * is never null.
   */
  @NonNull
  public final TextView licenseText;

  protected ActivityLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseText = licenseText;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the mapper builds this class for this layout id; any other class
    // would throw ClassCastException here.
    return (ActivityLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_license, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the inflated root is attached nowhere and the caller places
    // it itself.
    return (ActivityLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_license, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityLicenseBinding)bind(bindingComponent, view, R.layout.activity_license);
  }
}
