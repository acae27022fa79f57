/*
 * Fills a learning dialog from two bound objects: a stat whose correct, incorrect and available
 * counts become three texts, and a preposition item whose rating, question and translation feed a
 * number, a star widget and two HTML-rendered texts. Each setter stores its object, sets a dirty
 * bit and asks for a rebind. executeBindings later reads and clears the bits under the object lock
 * and updates only the views tied to the bits that were set. Bit 0x1 marks the stat, 0x2 the
 * preposition and 0x4 a full refresh, so masks 0x5 and 0x6 each pick one group plus the full
 * refresh.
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
import com.zalnovia.databinding.activities.main.LearnItem;
import com.zalnovia.databinding.activities.main.LearnStat;

public class LearningDialogBindingImpl extends LearningDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no bound expression are looked up by id and placed at indices
        // 8 to 11 of the bindings array; the views read from indices 0 to 7 in the private
        // constructor are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.stat, 9);
        sViewsWithIds.put(R.id.popupRating, 10);
        sViewsWithIds.put(R.id.grdButtons, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.zalnovia.views.RatingStar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Bit set of pending updates, guarded by synchronized(this); it starts as all ones, but the
     * constructor's call to invalidateAll replaces it with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public LearningDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, one for each view index from 0 to 11, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LearningDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives indices 8, 11, 6, 10 and 9 in that order; index 6 is a view with a
        // bound expression, and the other four come from the id table.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.GridView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each located view's tag is reset to null once the view has been picked out of the array;
        // the same step repeats for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zalnovia.views.RatingStar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.popupQuestion.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first full bind, so the dialog is filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing folds any pending single-variable bits into the full
            // refresh, which covers both view groups anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 left by the constructor, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id but stat and preposition returns false so a caller can try another
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.stat == variableId) {
            setStat((LearnStat) variable);
        } else if (BR.preposition == variableId) {
            setPreposition((LearnItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStat(@Nullable LearnStat Stat) {
        this.mStat = Stat;
        synchronized (this) {
            // OR keeps any pending preposition or full-refresh bit; notifyPropertyChanged reports
            // the change under BR.stat, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stat);
        super.requestRebind();
    }

    @Override
    public void setPreposition(@Nullable LearnItem Preposition) {
        this.mPreposition = Preposition;
        synchronized (this) {
            // Follows the same pattern as setStat with bit 0x2, so setting both before a frame
            // gives a single pass with flags 0x3 in which both groups are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.preposition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no field change ever arrives here to be
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stat
        com.zalnovia.databinding.activities.main.LearnStat stat = mStat;
        // preposition
        com.zalnovia.databinding.activities.main.LearnItem preposition = mPreposition;
        // preposition.rating
        int prepositionRating = 0;
        // preposition.translation
        java.lang.String prepositionTranslation = null;
        // preposition.question
        java.lang.String prepositionQuestion = null;
        // preposition.getRating() > 0
        boolean prepositiongetRatingGt0 = false;
        // java.lang.String.valueOf(preposition.rating)
        java.lang.String prepositionRatingString = null;
        // Html.fromHtml(preposition.question)
        Spanned prepositionQuestionHtml = null;
        // Html.fromHtml(preposition.translation)
        Spanned prepositionTranslationHtml = null;
        // visibility of the rating number
        int prepositionRatingVisibility = 0;
        // stat.available
        int statAvailable = 0;
        // java.lang.Integer.toString(stat.available)
        java.lang.String statAvailableJavaLangIntegerToStringStatAv = null;
        // stat.getIncorrect()
        int statGetIncorrect = 0;
        // java.lang.Integer.toString(stat.getIncorrect())
        java.lang.String statGetIncorrectJavaLangIntegerToStringSta = null;
        // stat.getCorrect()
        int statGetCorrect = 0;
        // java.lang.Integer.toString(stat.getCorrect())
        java.lang.String statGetCorrect_1 = null;


        // Runs for a new stat or a full refresh. A null stat leaves all three counts at 0, so each
        // text shows "0"; with correct 3, incorrect 1 and available 10, the texts become "3", "1"
        // and "10".
        if ((dirtyFlags & 0x5L) != 0) {
            if (stat != null) {
                // read stat.available
                statAvailable = stat.getAvailable();
                // read stat.getIncorrect()
                statGetIncorrect = stat.getIncorrect();
                // read stat.getCorrect()
                statGetCorrect = stat.getCorrect();
            }


            // read java.lang.Integer.toString(stat.available)
            statAvailableJavaLangIntegerToStringStatAv = java.lang.Integer.toString(statAvailable);
            // read java.lang.Integer.toString(stat.getIncorrect())
            statGetIncorrectJavaLangIntegerToStringSta = java.lang.Integer.toString(statGetIncorrect);
            // read java.lang.Integer.toString(stat.getCorrect())
            statGetCorrect_1 = java.lang.Integer.toString(statGetCorrect);
        }

        // Runs for a new preposition or a full refresh. A rating of 0, including from a null
        // preposition, gives the text "0" hidden with INVISIBLE, so it still keeps its space in
        // the layout; a rating of 2 gives a visible "2".
        if ((dirtyFlags & 0x6L) != 0) {
            // A null preposition leaves rating 0 and null question and translation, which stay null
            // as Html.fromHtml throws on null.
            if (preposition != null) {
                // read preposition.rating
                prepositionRating = preposition.getRating();
                // read preposition.question
                prepositionQuestion = preposition.getQuestion();
                // read preposition.translation
                prepositionTranslation = preposition.getTranslation();
            }


            // read java.lang.String.valueOf(preposition.rating)
            prepositionRatingString = java.lang.String.valueOf(prepositionRating);
            // read preposition.getRating() > 0
            prepositiongetRatingGt0 = (prepositionRating) > (0);

            // read Html.fromHtml(preposition.question)
            prepositionQuestionHtml = prepositionQuestion == null ? null : Html.fromHtml(prepositionQuestion);
            // read Html.fromHtml(preposition.translation)
            prepositionTranslationHtml = prepositionTranslation == null ? null : Html.fromHtml(prepositionTranslation);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= prepositiongetRatingGt0 ? 0x10L : 0x8L;
            }

            // the rating number is hidden until the item has been rated
            prepositionRatingVisibility = prepositiongetRatingGt0 ? View.VISIBLE : View.INVISIBLE;
        }
        // Views are written only after every value has been computed, and each group is written
        // only when its own mask matched, so a stat change leaves the preposition views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1, mboundView2 and mboundView3 take the correct, incorrect and available
            // counts, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statGetCorrect_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statGetIncorrectJavaLangIntegerToStringSta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statAvailableJavaLangIntegerToStringStatAv);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, prepositionRatingString);
            this.mboundView4.setVisibility(prepositionRatingVisibility);
            // The star widget gets the raw int rather than the string, so it receives 0 when the
            // preposition is null.
            this.mboundView5.setRating(prepositionRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, prepositionTranslationHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupQuestion, prepositionQuestionHtml);
        }
    }
}
