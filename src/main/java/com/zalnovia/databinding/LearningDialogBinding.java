/*
 * Abstract binding for the learning dialog layout. It stores five views found by id and two
 * bindable variables, a LearnStat and a LearnItem. The getters return the fields as they stand,
 * while the setters are abstract, so the concrete binding decides how a new value is stored and
 * which views it marks for rebinding. The static inflate and bind overloads work as in the other
 * bindings: they forward DataBindingUtil's default component and cast the result for
 * R.layout.learning_dialog.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;
import com.zalnovia.databinding.activities.main.LearnItem;
import com.zalnovia.databinding.activities.main.LearnStat;

/**
 * Base binding for the learning dialog; it holds the views that have ids and the stat and
 * preposition variables, and LearningDialogBindingImpl does the binding.
 */
public abstract class LearningDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final GridView grdButtons;

  @NonNull
  public final TextView popupQuestion;

  @NonNull
  public final LinearLayout popupRating;

  @NonNull
  public final LinearLayout stat;

  @Bindable
  protected LearnStat mStat;

  /**
   * Same rules as mStat: null until setPreposition runs, and read back as stored.
   */
  @Bindable
  protected LearnItem mPreposition;

  protected LearningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, GridView grdButtons, TextView popupQuestion, LinearLayout popupRating,
      LinearLayout stat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.grdButtons = grdButtons;
    this.popupQuestion = popupQuestion;
    this.popupRating = popupRating;
    this.stat = stat;
  }

  /**
   * An override must store the value in mStat, because getStat reads only that field.
   */
  public abstract void setStat(@Nullable LearnStat stat);

  @Nullable
  public LearnStat getStat() {
    return mStat;
  }

  /**
   * As with setStat, an override must write mPreposition for getPreposition to see the value.
   */
  public abstract void setPreposition(@Nullable LearnItem preposition);

  @Nullable
  public LearnItem getPreposition() {
    return mPreposition;
  }

  @NonNull
  public static LearningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the mapper maps R.layout.learning_dialog to a LearningDialogBinding
    // subclass.
    return (LearningDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learning_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LearningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the layout params set on the root in XML are not applied.
    return (LearningDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learning_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static LearningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (LearningDialogBinding)bind(bindingComponent, view, R.layout.learning_dialog);
  }
}
