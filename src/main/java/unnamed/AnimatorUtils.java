/*
 * Wraps Android's AnimatorInflater so code loads an Animator from a resource id through one static
 * call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

public abstract class AnimatorUtils {
    public static Animator loadAnimator(Context context, int animation_res_id) {
        return AnimatorInflater.loadAnimator(context, animation_res_id);
    }
}
