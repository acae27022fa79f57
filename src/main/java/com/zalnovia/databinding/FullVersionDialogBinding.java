/*
 * Abstract binding for the full-version dialog layout, storing its two AppCompatButtons. The
 * static factories inflate R.layout.full_version_dialog, with or without a parent, or bind an
 * existing view of that layout. Each overload lacking a component fetches DataBindingUtil's
 * default and forwards to the deprecated overload that takes one.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

/**
 * Binding for the full-version dialog layout; it exposes the buy and close buttons.
 */
public abstract class FullVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton rateAppOnPlayBtnClose;

  @NonNull
  public final AppCompatButton rateOnPlayButton;

  /**
   * The close button comes first because parameters follow alphabetical field order;
   * FullVersionDialogBindingImpl passes slot 2 before slot 1 to match.
   */
  protected FullVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton rateAppOnPlayBtnClose, AppCompatButton rateOnPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAppOnPlayBtnClose = rateAppOnPlayBtnClose;
    this.rateOnPlayButton = rateOnPlayButton;
  }

  @NonNull
  public static FullVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the mapper returning a FullVersionDialogBinding for this layout id.
    return (FullVersionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_version_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FullVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must place the returned root itself.
    return (FullVersionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_version_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static FullVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullVersionDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding over a view already inflated from this layout.
    return (FullVersionDialogBinding)bind(bindingComponent, view, R.layout.full_version_dialog);
  }
}
