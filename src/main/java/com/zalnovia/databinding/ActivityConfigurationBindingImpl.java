/*
 * Connects the activity_configuration view tree to the abstract binding without writing any data
 * into it. The constructor maps the tree into 25 slots, passes 23 of them to the parent as typed
 * views, and keeps the root ScrollView and its LinearLayout child in private fields. The dirty
 * mask only records that the first pass is pending. executeBindings clears that mask and has no
 * values to write, and setVariable stores nothing.
 */
package com.zalnovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

public class ActivityConfigurationBindingImpl extends ActivityConfigurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 24 are found by view id, while slots 0 and 1 are the root and its first
        // child, which are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appTitle, 2);
        sViewsWithIds.put(R.id.aboutDailyHoursForLearningIcon, 3);
        sViewsWithIds.put(R.id.learnStartTime, 4);
        sViewsWithIds.put(R.id.learnEndTime, 5);
        sViewsWithIds.put(R.id.learnDayIntervalValidationMessage, 6);
        sViewsWithIds.put(R.id.learnIntensity, 7);
        sViewsWithIds.put(R.id.cardLearnIntensityAmbitious, 8);
        sViewsWithIds.put(R.id.learnIntensityAmbitiousSelected, 9);
        sViewsWithIds.put(R.id.cardAmbitiousHeaderText, 10);
        sViewsWithIds.put(R.id.cardLearnIntensityNormal, 11);
        sViewsWithIds.put(R.id.learnIntensityNormalSelected, 12);
        sViewsWithIds.put(R.id.cardNormalHeaderText, 13);
        sViewsWithIds.put(R.id.cardLearnIntensityMedium, 14);
        sViewsWithIds.put(R.id.learnIntensityMediumSelected, 15);
        sViewsWithIds.put(R.id.cardMediumHeaderText, 16);
        sViewsWithIds.put(R.id.cardLearnIntensitySlow, 17);
        sViewsWithIds.put(R.id.learnIntensitySlowSelected, 18);
        sViewsWithIds.put(R.id.cardSlowHeaderText, 19);
        sViewsWithIds.put(R.id.cardLearnIntensityOff, 20);
        sViewsWithIds.put(R.id.learnIntensityOffSelected, 21);
        sViewsWithIds.put(R.id.cardOffHeaderText, 22);
        sViewsWithIds.put(R.id.soundSwitch, 23);
        sViewsWithIds.put(R.id.iconSwitch, 24);
    }
    /**
     * The root and the inner layout have no field in the parent; they are held here only to clear
     * their tags.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 25 equals the highest slot index, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, not slot order; for example,
        // aboutDailyHoursForLearningIcon is slot 3 and comes before appTitle, which is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.zalnovia.views.TimeTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (com.zalnovia.views.TimeTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only these two slot views carried marker tags, so only they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules one pass, after which hasPendingBindings reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No id is compared, so every call returns true and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change can never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask; hasPendingBindings then stays false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
