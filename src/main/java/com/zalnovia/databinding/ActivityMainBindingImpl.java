/*
 * Concrete binding for the main screen. mapBindings walks the inflated tree, puts the root at
 * index 0 and each view with an id at the index the static table gives it, 1 to 12. The private
 * constructor casts those slots and passes them in the base class's parameter order, keeps the
 * root CoordinatorLayout, tags the root and marks the binding dirty. No variable or expression
 * exists, so executeBindings only clears the flag and setVariable ignores its input.
 */
package com.zalnovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;

/**
 * Binding with no variables and no expressions; the root is found by its tag and the other views by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.learningIntensityConfigSection, 2);
        sViewsWithIds.put(R.id.learnIntensityCloseIcon, 3);
        sViewsWithIds.put(R.id.cardLearnIntensityAmbitious, 4);
        sViewsWithIds.put(R.id.learnIntensityAmbitiousSelected, 5);
        sViewsWithIds.put(R.id.cardLearnIntensityNormal, 6);
        sViewsWithIds.put(R.id.learnIntensityNormalSelected, 7);
        sViewsWithIds.put(R.id.cardLearnIntensityMedium, 8);
        sViewsWithIds.put(R.id.learnIntensityMediumSelected, 9);
        sViewsWithIds.put(R.id.cardLearnIntensitySlow, 10);
        sViewsWithIds.put(R.id.learnIntensitySlowSelected, 11);
        // The highest index is 12, so the array needs 13 slots, the count passed to mapBindings
        // below.
        sViewsWithIds.put(R.id.list, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. The slot order follows the base constructor, not the table:
        // slot 4, the ambitious card, goes first because that parameter is first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; requestRebind asks for a pass that ends in executeBindings,
                // which resets it to 0.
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
            // Accepts and drops every value, reporting each id as handled.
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
