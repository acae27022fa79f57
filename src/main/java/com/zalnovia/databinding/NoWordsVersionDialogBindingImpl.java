/*
 * Concrete binding for the no-words dialog, with no data to bind: the constructor locates the root
 * and four views found by id, hands those four to the parent and queues one pass, and
 * executeBindings only clears the dirty bit.
 */
package com.zalnovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

public class NoWordsVersionDialogBindingImpl extends NoWordsVersionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 4 hold the views found by id, and index 0 holds the root.
        sViewsWithIds.put(R.id.AskGooglePlayReviewPanel, 1);
        sViewsWithIds.put(R.id.news, 2);
        sViewsWithIds.put(R.id.rateOnPlayButton, 3);
        sViewsWithIds.put(R.id.rateAppOnPlayBtnClose, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public NoWordsVersionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoWordsVersionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is panel, news, close button and rate button, so index 4 is passed
        // before index 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending pass; nothing else is tracked.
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
            // Reports every id as set and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
