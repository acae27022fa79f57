/*
 * Slides a footer view down out of sight while the content scrolls down, and slides it back up as
 * soon as scrolling turns upward. onStartNestedScroll accepts only vertical nested scrolls, and
 * onNestedPreScroll keeps a running scroll distance per direction to decide when to call hide or
 * show. animState, set by the animation listeners, lets isOrWillBeHidden and isOrWillBeShown skip
 * starting an animation that is already running or done. Showing is skipped when the premium
 * banner setting is off or the user is premium.
 */
package com.zalnovia.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zalnovia.managers.SettingsManager;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Which slide is running; NONE before any starts and after each one ends.
     */
    private static final int ANIM_STATE_NONE = 0;
    private static final int ANIM_STATE_HIDING = 1;
    private static final int ANIM_STATE_SHOWING = 2;

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Signed sum of dy since the scroll direction last flipped; positive means scrolling down the
     * list.
     */
    private int mDySinceDirectionChange;
    private int animState = ANIM_STATE_NONE;


    public QuickReturnFooterBehavior() {
        super();
    }

    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // reset the scroll distance tracker when we change scroll direction
        if ((dy > 0 && mDySinceDirectionChange < 0) || (dy < 0 && mDySinceDirectionChange > 0)) {
            mDySinceDirectionChange = 0;
        }

        // With a 150px footer, down scrolls of 60, 60 and 60 reach 180 and hide it; one up scroll
        // of -10 then resets the sum to 0, makes it -10 and shows it again.
        mDySinceDirectionChange += dy;

        // Hides once scrolled down further than the footer is tall, and shows again as soon as
        // the list scrolls back up.
        if (mDySinceDirectionChange > child.getHeight() && !isOrWillBeHidden(child)) {
            hide(child);
        } else if (mDySinceDirectionChange < 0 && !isOrWillBeShown(child)) {
            show(child);
        }
    }

    /**
     * Visible with a hide running, or already not visible with no show running, counts as hidden.
     */
    private boolean isOrWillBeHidden(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return animState == ANIM_STATE_HIDING;
        } else {
            return animState != ANIM_STATE_SHOWING;
        }
    }

    /**
     * Not visible with a show running, or visible with no hide running, counts as shown.
     */
    private boolean isOrWillBeShown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return animState == ANIM_STATE_SHOWING;
        } else {
            return animState != ANIM_STATE_HIDING;
        }
    }


    public void hide(final @NonNull View view) {
        // Cancelling first stops any running slide, so the new one starts from the current
        // translation.
        view.animate().cancel();
        view.animate()
                .translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean isCanceled = false;

                    @Override
                    public void onAnimationStart(Animator animator) {
                        animState = ANIM_STATE_HIDING;
                        isCanceled = false;
                        // Kept visible during the slide so the motion can be seen; it becomes
                        // INVISIBLE only at the end.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        isCanceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animState = ANIM_STATE_NONE;
                        // A cancelled hide still gets onAnimationEnd, so the flag keeps it from
                        // making the view INVISIBLE after show has taken over.
                        if (!isCanceled) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void show(final @NonNull View view) {

        // Returns before touching the view, so while the banner is off or the user is premium a
        // hidden footer stays hidden.
        if (!SettingsManager.getInstance().readValue("SHOW_PREMIUM_BANNER", true) || SettingsManager.getInstance().readValue("IS_PREMIUM", false)) {
            return;
        }

        view.animate().cancel();
            view.animate()
                .translationY(0)
                .setInterpolator(INTERPOLATOR)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        animState = ANIM_STATE_SHOWING;
                        // Needed because a finished hide left the view INVISIBLE; translationY 0
                        // then moves it back to where it rests.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animState = ANIM_STATE_NONE;
                    }
                });

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical scrolls are accepted, so onNestedPreScroll is called just for them.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

}
