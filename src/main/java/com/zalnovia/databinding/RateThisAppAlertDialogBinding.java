/*
 * Declares the typed view handle for the rate_this_app_alert_dialog layout, holding twelve final
 * public references to its panels, buttons, rating bar and comment input, each assigned once
 * through the constructor. No bindable variable is declared, so code that uses it works on the
 * views directly. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which create or look up the
 * binding for this layout id and cast it to this type.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

public abstract class RateThisAppAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout AskCommentPanel;

  @NonNull
  public final LinearLayout AskGooglePlayReviewPanel;

  @NonNull
  public final AppCompatButton feedbackAppBtnClose;

  @NonNull
  public final AppCompatButton rateAppBtn;

  @NonNull
  public final AppCompatButton rateAppBtnClose;

  @NonNull
  public final AppCompatButton rateAppOnPlayBtnClose;

  @NonNull
  public final LinearLayout rateAppPanel;

  @NonNull
  public final AppCompatButton rateOnPlayButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingPanel;

  @NonNull
  public final AppCompatButton sendFeedbackBtn;

  @NonNull
  public final EditText userCommentInput;

  /**
   * Subclasses must pass each view in exactly this order; the references are final and cannot be
   * replaced once set, and localFieldCount gives the number of observable fields for
   * ViewDataBinding to track.
   */
  protected RateThisAppAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout AskCommentPanel, LinearLayout AskGooglePlayReviewPanel,
      AppCompatButton feedbackAppBtnClose, AppCompatButton rateAppBtn,
      AppCompatButton rateAppBtnClose, AppCompatButton rateAppOnPlayBtnClose,
      LinearLayout rateAppPanel, AppCompatButton rateOnPlayButton, RatingBar ratingBar,
      LinearLayout ratingPanel, AppCompatButton sendFeedbackBtn, EditText userCommentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AskCommentPanel = AskCommentPanel;
    this.AskGooglePlayReviewPanel = AskGooglePlayReviewPanel;
    this.feedbackAppBtnClose = feedbackAppBtnClose;
    this.rateAppBtn = rateAppBtn;
    this.rateAppBtnClose = rateAppBtnClose;
    this.rateAppOnPlayBtnClose = rateAppOnPlayBtnClose;
    this.rateAppPanel = rateAppPanel;
    this.rateOnPlayButton = rateOnPlayButton;
    this.ratingBar = ratingBar;
    this.ratingPanel = ratingPanel;
    this.sendFeedbackBtn = sendFeedbackBtn;
    this.userCommentInput = userCommentInput;
  }

  @NonNull
  public static RateThisAppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root supplies only layout params, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateThisAppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the binding made for this layout id is of this type.
    return (RateThisAppAlertDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_this_app_alert_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RateThisAppAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateThisAppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false gives a detached view laid out from the file's own
    // params.
    return (RateThisAppAlertDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_this_app_alert_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static RateThisAppAlertDialogBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateThisAppAlertDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the inherited static ViewDataBinding.bind with this layout id, so the view passed in
    // must come from rate_this_app_alert_dialog for the lookup and the cast to hold.
    return (RateThisAppAlertDialogBinding)bind(bindingComponent, view, R.layout.rate_this_app_alert_dialog);
  }
}
