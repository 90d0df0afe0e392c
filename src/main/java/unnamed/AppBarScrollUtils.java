/*
 * Moves an AppBarLayout to a target top offset by feeding deltas into a
 * SecondFloorAppbarLayoutBehavior as nested scrolls. animateToOffset picks a duration for
 * animateAppBarTo, whose ValueAnimator frames and end each pass a delta through scrollAppBar to
 * scrollAppBarBy. The running animator is kept in the bar's view tag, so a new animation or
 * cancelTagAnimator stops the previous one first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarScrollUtils {

    public static void scrollAppBar(final SecondFloorAppbarLayoutBehavior behavior, final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, int[] consumed, int dy) {
        scrollAppBarBy(behavior, coordinatorLayout, appBarLayout, consumed, dy);
    }

    public static void cancelTagAnimator(AppBarLayout appBarLayout) {
        if (appBarLayout.getTag() instanceof ValueAnimator) {
            ValueAnimator va = (ValueAnimator) appBarLayout.getTag();
            // Pausing does not fire onAnimationEnd, so the stopped animation neither snaps to its
            // target nor runs its Runnable.
            va.pause();
            appBarLayout.setTag(null);
        }
    }

    public static void animateAppBarTo(final SecondFloorAppbarLayoutBehavior behavior, final int offset, final AppBarLayout appBarLayout, long duration, final Runnable runnable) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarLayout.getParent();
        cancelTagAnimator(appBarLayout);
        final int startOffset = appBarLayout.getTop();
        final int[] consumed = new int[2];
        ValueAnimator va = ValueAnimator.ofInt(new int[]{startOffset, offset}).setDuration(duration);
        appBarLayout.setTag(va);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public int currentValue;

            {
                this.currentValue = startOffset;
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Integer) animation.getAnimatedValue()).intValue();
                // Each frame sends the gap between the animated value and the real top, so a delta
                // the behavior only partly applied is made up next frame; value 120 with top 150
                // gives dy -30.
                int dy = value - appBarLayout.getTop();
                AppBarScrollUtils.scrollAppBar(behavior, coordinatorLayout, appBarLayout, consumed, dy);
                this.currentValue = value;
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appBarLayout.setTag(null);
                // Snaps exactly onto offset; the tag is cleared before the Runnable runs, so an
                // animation it starts keeps its own tag.
                int dy = offset - appBarLayout.getTop();
                AppBarScrollUtils.scrollAppBar(behavior, coordinatorLayout, appBarLayout, consumed, dy);
                Runnable callback = runnable;
                if (callback != null) {
                    callback.run();
                }
            }
        });
        va.start();
    }

    /**
     * Example: a 900 px move gives 300, raised to 500 ms; 2400 px gives 800 ms; 4000 px gives
     * 1333, capped at 1000.
     */
    public static void animateToOffset(SecondFloorAppbarLayoutBehavior behavior, int offset, AppBarLayout appBarLayout, Runnable runnable) {
        // A third of the distance in ms, kept between 500 and 1000 ms.
        animateAppBarTo(behavior, offset, appBarLayout, Math.max(Math.min(1000, Math.abs(appBarLayout.getTop() - offset) / 3), 500), runnable);
    }

    public static void scrollAppBarBy(SecondFloorAppbarLayoutBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, int[] consumed, int dy) {
        if (dy == 0) {
            return;
        }
        // Negative deltas go through the pre-scroll path, positive ones through the scroll path.
        if (dy < 0) {
            // Both branches negate dy, so a negative dy becomes a positive pre-scroll and a
            // positive dy a negative unconsumed scroll; the final 1 is the non-touch scroll type.
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, -dy, consumed, 1);
        } else {
            behavior.onNestedScroll(coordinatorLayout, appBarLayout, null, 0, 0, 0, -dy, 1, consumed);
        }
    }
}
