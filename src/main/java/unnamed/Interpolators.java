/*
 * Holds shared interpolator instances that are created once when the class loads, so every
 * animation that uses one of them reuses the same object instead of allocating a new one.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator BOUNCE_INTERPOLATOR = new BounceInterpolator2();
    public static final Interpolator EASE_INTERPOLATOR = new CustomTimeInterpolatorTwo();
    public static final Interpolator SINE_INTERPOLATOR = new CustomTimeInterpolatorThree();
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

}
