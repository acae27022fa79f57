/*
 * Holds typed references to the views of the activity_configuration layout. These include start
 * and end time fields, a validation message, two switches, and five learning-intensity cards, each
 * with a header text and a selected marker image. No bindable values are declared, so the binding
 * carries no data of its own. The static methods either inflate the layout or attach to an
 * existing view. Both routes pass the layout id to the data binding library, which returns the
 * concrete subclass.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;
import com.zalnovia.views.TimeTextView;

public abstract class ActivityConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutDailyHoursForLearningIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView cardAmbitiousHeaderText;

  /**
   * The five cards follow one pattern: each level (ambitious, medium, normal, slow or off) has a
   * CardView here, a header TextView and an ImageView whose name ends in Selected.
   */
  @NonNull
  public final CardView cardLearnIntensityAmbitious;

  @NonNull
  public final CardView cardLearnIntensityMedium;

  @NonNull
  public final CardView cardLearnIntensityNormal;

  @NonNull
  public final CardView cardLearnIntensityOff;

  @NonNull
  public final CardView cardLearnIntensitySlow;

  @NonNull
  public final TextView cardMediumHeaderText;

  @NonNull
  public final TextView cardNormalHeaderText;

  @NonNull
  public final TextView cardOffHeaderText;

  @NonNull
  public final TextView cardSlowHeaderText;

  /**
   * Both switches are the AppCompat SwitchCompat rather than the platform Switch, so any code that
   * reads them needs that type.
   */
  @NonNull
  public final SwitchCompat iconSwitch;

  @NonNull
  public final TextView learnDayIntervalValidationMessage;

  /**
   * Both time fields use the app's own TimeTextView class, while learnDayIntervalValidationMessage
   * and learnIntensity are plain TextViews.
   */
  @NonNull
  public final TimeTextView learnEndTime;

  @NonNull
  public final TextView learnIntensity;

  /**
   * One marker image per intensity level, matching the card fields above by name.
   */
  @NonNull
  public final ImageView learnIntensityAmbitiousSelected;

  @NonNull
  public final ImageView learnIntensityMediumSelected;

  @NonNull
  public final ImageView learnIntensityNormalSelected;

  @NonNull
  public final ImageView learnIntensityOffSelected;

  @NonNull
  public final ImageView learnIntensitySlowSelected;

  @NonNull
  public final TimeTextView learnStartTime;

  @NonNull
  public final SwitchCompat soundSwitch;

  /**
   * The constructor takes twenty-three view arguments, and each one is assigned to the final field
   * of the same name. The subclass must pass them in exactly this order, because neighbouring
   * parameters often share a type and a swap would still compile.
   */
  protected ActivityConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aboutDailyHoursForLearningIcon, TextView appTitle,
      TextView cardAmbitiousHeaderText, CardView cardLearnIntensityAmbitious,
      CardView cardLearnIntensityMedium, CardView cardLearnIntensityNormal,
      CardView cardLearnIntensityOff, CardView cardLearnIntensitySlow,
      TextView cardMediumHeaderText, TextView cardNormalHeaderText, TextView cardOffHeaderText,
      TextView cardSlowHeaderText, SwitchCompat iconSwitch,
      TextView learnDayIntervalValidationMessage, TimeTextView learnEndTime,
      TextView learnIntensity, ImageView learnIntensityAmbitiousSelected,
      ImageView learnIntensityMediumSelected, ImageView learnIntensityNormalSelected,
      ImageView learnIntensityOffSelected, ImageView learnIntensitySlowSelected,
      TimeTextView learnStartTime, SwitchCompat soundSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDailyHoursForLearningIcon = aboutDailyHoursForLearningIcon;
    this.appTitle = appTitle;
    this.cardAmbitiousHeaderText = cardAmbitiousHeaderText;
    this.cardLearnIntensityAmbitious = cardLearnIntensityAmbitious;
    this.cardLearnIntensityMedium = cardLearnIntensityMedium;
    this.cardLearnIntensityNormal = cardLearnIntensityNormal;
    this.cardLearnIntensityOff = cardLearnIntensityOff;
    this.cardLearnIntensitySlow = cardLearnIntensitySlow;
    this.cardMediumHeaderText = cardMediumHeaderText;
    this.cardNormalHeaderText = cardNormalHeaderText;
    this.cardOffHeaderText = cardOffHeaderText;
    this.cardSlowHeaderText = cardSlowHeaderText;
    this.iconSwitch = iconSwitch;
    this.learnDayIntervalValidationMessage = learnDayIntervalValidationMessage;
    this.learnEndTime = learnEndTime;
    this.learnIntensity = learnIntensity;
    this.learnIntensityAmbitiousSelected = learnIntensityAmbitiousSelected;
    this.learnIntensityMediumSelected = learnIntensityMediumSelected;
    this.learnIntensityNormalSelected = learnIntensityNormalSelected;
    this.learnIntensityOffSelected = learnIntensityOffSelected;
    this.learnIntensitySlowSelected = learnIntensitySlowSelected;
    this.learnStartTime = learnStartTime;
    this.soundSwitch = soundSwitch;
  }

  /**
   * Takes the default binding component and forwards to the deprecated overload, which inflates
   * R.layout.activity_configuration through inflateInternal.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigurationBinding>inflateInternal(inflater, R.layout.activity_configuration, root, attachToRoot, component);
  }

  /**
   * This is the same as a null root with attachToRoot false: the tree is created without a parent,
   * and the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigurationBinding>inflateInternal(inflater, R.layout.activity_configuration, null, false, component);
  }

  /**
   * Wraps an already inflated activity_configuration view instead of creating a new one, using the
   * default component.
   */
  public static ActivityConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigurationBinding)bind(component, view, R.layout.activity_configuration);
  }
}
