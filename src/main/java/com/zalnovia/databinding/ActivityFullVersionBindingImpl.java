/*
 * Connects the activity_full_version tree to its abstract binding. The constructor maps four
 * slots, passes the root scroll view, the title and the terms text to the parent, and schedules
 * one pass. Setting AppInfo or LegalInfo only stores the object. No dirty bit is set and
 * executeBindings writes nothing, so neither value reaches any view here, and each pass only
 * clears the mask.
 */
package com.zalnovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.BR;
import com.zalnovia.R;

public class ActivityFullVersionBindingImpl extends ActivityFullVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // appTitle and TermsText are found by id in slots 2 and 3, while slots 0 and 1 are the
        // tagged root and its inner layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appTitle, 2);
        sViewsWithIds.put(R.id.TermsText, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFullVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFullVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects TermsText, appTitle and scrollView, which come from slots 3, 2 and 0
        // in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the marker tags on the two tagged slot views.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction, 0x4 is the only bit this class ever sets.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Both ids are accepted, any other id returns false; accepted values are stored without
        // a rebind.
        if (BR.appInfo == variableId) {
            setAppInfo((com.zalnovia.databinding.activities.about.AppInfo) variable);
        }
        else if (BR.legalInfo == variableId) {
            setLegalInfo((com.zalnovia.databinding.activities.about.LegalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.zalnovia.databinding.activities.about.AppInfo AppInfo) {
        // No lock, no dirty bit and no notifyPropertyChanged call here, so listeners get no change
        // event for this value.
        this.mAppInfo = AppInfo;
    }
    @Override
    public void setLegalInfo(@Nullable com.zalnovia.databinding.activities.about.LegalInfo LegalInfo) {
        this.mLegalInfo = LegalInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
