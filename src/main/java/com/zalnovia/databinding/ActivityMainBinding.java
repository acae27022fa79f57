/*
 * Abstract binding for the main screen layout, holding twelve views found by id. The constructor
 * only stores what the subclass passes. The static inflate and bind overloads load or attach
 * R.layout.activity_main and cast the result. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones that take it.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

/**
 * Binding for the main screen layout; it exposes the views that MainActivity reads and has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLearnIntensityAmbitious;

  @NonNull
  public final CardView cardLearnIntensityMedium;

  @NonNull
  public final CardView cardLearnIntensityNormal;

  @NonNull
  public final CardView cardLearnIntensitySlow;

  @NonNull
  public final ImageView learnIntensityAmbitiousSelected;

  @NonNull
  public final ImageView learnIntensityCloseIcon;

  @NonNull
  public final ImageView learnIntensityMediumSelected;

  @NonNull
  public final ImageView learnIntensityNormalSelected;

  @NonNull
  public final ImageView learnIntensitySlowSelected;

  @NonNull
  public final LinearLayout learningIntensityConfigSection;

  @NonNull
  public final RecyclerView list;

  /**
   * The view with id main; the layout's own root is a CoordinatorLayout, which
   * ActivityMainBindingImpl keeps in a private field.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * pass each view in that order. A wrong type throws ClassCastException, but two views of the
   * same type, such as two cards, would swap without any error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLearnIntensityAmbitious, CardView cardLearnIntensityMedium,
      CardView cardLearnIntensityNormal, CardView cardLearnIntensitySlow,
      ImageView learnIntensityAmbitiousSelected, ImageView learnIntensityCloseIcon,
      ImageView learnIntensityMediumSelected, ImageView learnIntensityNormalSelected,
      ImageView learnIntensitySlowSelected, LinearLayout learningIntensityConfigSection,
      RecyclerView list, RelativeLayout main) {
    // _localFieldCount is the number of observable fields the binding watches;
    // ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLearnIntensityAmbitious = cardLearnIntensityAmbitious;
    this.cardLearnIntensityMedium = cardLearnIntensityMedium;
    this.cardLearnIntensityNormal = cardLearnIntensityNormal;
    this.cardLearnIntensitySlow = cardLearnIntensitySlow;
    this.learnIntensityAmbitiousSelected = learnIntensityAmbitiousSelected;
    this.learnIntensityCloseIcon = learnIntensityCloseIcon;
    this.learnIntensityMediumSelected = learnIntensityMediumSelected;
    this.learnIntensityNormalSelected = learnIntensityNormalSelected;
    this.learnIntensitySlowSelected = learnIntensitySlowSelected;
    this.learningIntensityConfigSection = learningIntensityConfigSection;
    this.list = list;
    this.main = main;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root only lends its layout params; with true the inflated view
    // is added to it.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on a view already inflated from this layout; the layout id tells the mapper which
    // binding class to build.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
