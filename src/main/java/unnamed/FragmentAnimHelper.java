/*
 * Plays an exit animation on a fragment's view and removes the fragment when the animation ends. A
 * fragment with no view is removed at once.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

/** Closes a fragment shown over a page: its view plays the animation, then the fragment is removed. */
public final class FragmentAnimHelper {

    public static void dismissWithAnimation(Fragment fragment, int animId) {
        View view = fragment.getView();
        // With no view (not created yet or already destroyed) there is nothing to animate, so the
        // fragment is removed right away.
        if (view == null) {
            remove(fragment);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view first keeps it from reappearing in its resting state between the
                // end of the animation and the removal.
                view.setVisibility(View.GONE);
                remove(fragment);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    static void remove(Fragment fragment) {
        // Skipped when the fragment is no longer added or its manager has saved state, because
        // commit() after state is saved throws IllegalStateException; in that case the fragment
        // stays.
        if (fragment.isAdded() && !fragment.getParentFragmentManager().isStateSaved()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
