/*
 * Declares the typed view handle for the no_words_version_dialog layout: four final public view
 * references that the subclass constructor sets once, and static factories that inflate the layout
 * or attach to an existing view. No bindable variable is declared, so callers work only with the
 * view fields. Each overload without a component forwards DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, which calls ViewDataBinding directly.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

public abstract class NoWordsVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout AskGooglePlayReviewPanel;

  @NonNull
  public final TextView news;

  @NonNull
  public final AppCompatButton rateAppOnPlayBtnClose;

  @NonNull
  public final AppCompatButton rateOnPlayButton;

  /**
   * The subclass passes the views in this parameter order; localFieldCount counts the observable
   * fields that the subclass tracks.
   */
  protected NoWordsVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout AskGooglePlayReviewPanel, TextView news, AppCompatButton rateAppOnPlayBtnClose,
      AppCompatButton rateOnPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AskGooglePlayReviewPanel = AskGooglePlayReviewPanel;
    this.news = news;
    this.rateAppOnPlayBtnClose = rateAppOnPlayBtnClose;
    this.rateOnPlayButton = rateOnPlayButton;
  }

  @NonNull
  public static NoWordsVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends its layout params, and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoWordsVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NoWordsVersionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_words_version_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NoWordsVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoWordsVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false gives a detached view whose layout params come from
    // the file alone.
    return (NoWordsVersionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_words_version_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static NoWordsVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoWordsVersionDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind, which looks up the binding for this layout
    // id; the view must come from no_words_version_dialog for the cast to hold.
    return (NoWordsVersionDialogBinding)bind(bindingComponent, view, R.layout.no_words_version_dialog);
  }
}
