/*
 * Concrete binding for the rate-this-app dialog layout. mapBindings puts the root FrameLayout at
 * index 0 and twelve views with ids at 1 to 12, following the static table. The private
 * constructor casts these slots and hands them to the base class, then tags the root and marks
 * itself dirty. With no variables or expressions, executeBindings only resets the dirty flag and
 * setVariable ignores its input.
 */
package com.zalnovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

/**
 * Binding with no variables and no expressions; the views are passed in the order of the base constructor.
 */
public class RateThisAppAlertDialogBindingImpl extends RateThisAppAlertDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingPanel, 1);
        sViewsWithIds.put(R.id.rateAppPanel, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.rateAppBtn, 4);
        sViewsWithIds.put(R.id.rateAppBtnClose, 5);
        sViewsWithIds.put(R.id.AskCommentPanel, 6);
        sViewsWithIds.put(R.id.userCommentInput, 7);
        sViewsWithIds.put(R.id.sendFeedbackBtn, 8);
        sViewsWithIds.put(R.id.feedbackAppBtnClose, 9);
        sViewsWithIds.put(R.id.AskGooglePlayReviewPanel, 10);
        sViewsWithIds.put(R.id.rateOnPlayButton, 11);
        // The largest index is 12, which is why mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.rateAppOnPlayBtnClose, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public RateThisAppAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateThisAppAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not index order, so slot 6 comes first
        // and slot 10 second. Swapping two slots of the same type, such as the AppCompatButtons,
        // would compile and run but bind the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag mapBindings matched on the root; setRootTag then stores this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the single dirty state; requestRebind asks for a pass that
                // ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id and drops the value; no field here stores a variable.
            return true;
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
}
