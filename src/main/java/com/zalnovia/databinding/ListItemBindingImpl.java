/*
 * Binds one list row to a ListItem: the example, the last-learning time, the HTML-rendered
 * preposition and the translation go into four texts, the rating goes into a number and a star
 * widget, and the row type picks an even or odd background color. setItem stores the item, sets
 * bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings snapshots and
 * clears these bits under the lock, reads the item once and writes every bound view, because the
 * single item feeds all of them.
 */
package com.zalnovia.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.BR;
import com.zalnovia.R;
import com.zalnovia.databinding.activities.main.ListItem;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices 8 to 10 hold views found only by id; the views read from indices 0 to 7 in the
        // private constructor are matched through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingSection, 8);
        sViewsWithIds.put(R.id.notifyGrammarErrorIcon, 9);
        sViewsWithIds.put(R.id.lock, 10);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.zalnovia.views.RatingStar mboundView3;

    /**
     * Starts as all ones, but the constructor's call to invalidateAll sets it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover view indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes lock, notifyGrammarErrorIcon and ratingSection from the id table, and
        // textExample, textLastLearning, textPreposition and textTranslation from bound indices 6,
        // 7, 4 and 5.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zalnovia.views.RatingStar) bindings[3];
        this.mboundView3.setTag(null);
        this.textExample.setTag(null);
        this.textLastLearning.setTag(null);
        this.textPreposition.setTag(null);
        this.textTranslation.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll queues a first full
        // bind so the row is filled even before setItem is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because a full pass already covers any pending item
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while either the item bit or the full-refresh bit is waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is set here; other ids return false.
        if (BR.item == variableId) {
            setItem((ListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps any pending full refresh. If two items are set before a frame, only the
            // last one is bound, because the field is overwritten and the bit is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setItem call made during the pass set a
            // new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.zalnovia.databinding.activities.main.ListItem item = mItem;
        // item.getExample()
        java.lang.String itemGetExample = null;
        // item.rating
        int itemRating = 0;
        // item.timestamp
        java.lang.String itemTimestamp = null;
        // item.getRowType()
        com.zalnovia.databinding.activities.main.ListItem.RowType itemGetRowType = null;
        // item.translation
        java.lang.String itemTranslation = null;
        // item.getRating() > 0
        boolean itemgetRatingGt0 = false;
        // item.preposition
        java.lang.String itemPreposition = null;
        // Html.fromHtml(item.preposition)
        Spanned itemPrepositionHtml = null;
        // item.getRowType() == RowType.EVEN
        boolean itemGetRowTypeEVEN = false;
        // java.lang.String.valueOf(item.rating)
        java.lang.String itemRatingString = null;
        // visibility of the rating number
        int itemRatingVisibility = 0;
        // Holds a resolved color int from resources, which is later wrapped as a drawable for the
        // row background.
        int rowBackgroundColor = 0;


        // Mask 0x3 matches either bit, so every pass that has work refreshes all views. A null
        // item leaves the rating at 0, the texts null and the row type null, so the texts are
        // cleared, the number shows "0" but stays INVISIBLE, and the row gets the odd color
        // because null is not EVEN.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getExample()
                itemGetExample = item.getExample();
                // read item.timestamp
                itemTimestamp = item.getTimestamp();
                // read item.getRowType()
                itemGetRowType = item.getRowType();
                // read item.translation
                itemTranslation = item.getTranslation();
                // read item.rating
                itemRating = item.getRating();
                // read item.preposition
                itemPreposition = item.getPreposition();
            }


            // read item.getRowType() == RowType.EVEN
            itemGetRowTypeEVEN = (itemGetRowType) == (com.zalnovia.databinding.activities.main.ListItem.RowType.EVEN);
            // read java.lang.String.valueOf(item.rating)
            itemRatingString = java.lang.String.valueOf(itemRating);
            // read item.getRating() > 0
            itemgetRatingGt0 = (itemRating) > (0);

            // read Html.fromHtml(item.preposition); fromHtml throws on null, so null stays null
            itemPrepositionHtml = itemPreposition == null ? null : Html.fromHtml(itemPreposition);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGetRowTypeEVEN ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemgetRatingGt0 ? 0x8L : 0x4L;
            }

            // alternate the row background between even and odd rows
            rowBackgroundColor = itemGetRowTypeEVEN
                    ? getColorFromResource(this.mboundView1, R.color.evenRowBackground)
                    : getColorFromResource(this.mboundView1, R.color.oddRowBackground);
            // the rating number is hidden until the item has been rated
            itemRatingVisibility = itemgetRatingGt0 ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setBackground takes a Drawable, so the color int is converted first. For example, an
            // EVEN item rated 3 gets evenRowBackground, a visible "3" and a star rating of 3.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(rowBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRatingString);
            this.mboundView2.setVisibility(itemRatingVisibility);
            // The star widget receives the raw int rating, which is 0 for a null item.
            this.mboundView3.setRating(itemRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExample, itemGetExample);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastLearning, itemTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreposition, itemPrepositionHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTranslation, itemTranslation);
        }
    }
}
