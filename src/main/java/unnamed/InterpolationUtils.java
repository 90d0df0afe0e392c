/*
 * Shared static interpolator instances plus float and int linear-interpolation helpers; the
 * clamped helper maps an input range onto a fraction before interpolating.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationUtils {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator customInterpolatorOne = new BounceInterpolator2();
    public static final TimeInterpolator customInterpolatorTwo = new CustomTimeInterpolatorTwo();
    public static final TimeInterpolator customInterpolatorThree = new CustomTimeInterpolatorThree();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();


    //线性插值  math LERP
    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    //限制插值
    public static float lerpClamped(float a, float b, float min, float max, float input) {
        if (input <= min) {
            return a;
        } else if (input >= max) {
            return b;
        }
        // Normalises input into 0..1, e.g. min 0, max 200, input 50 gives t 0.25, so lerp(10, 30)
        // returns 15; the checks above keep max == min from dividing by zero.
        float t = (input - min) / (max - min);

        return lerp(a, b, t);
    }

    //插值整数
    public static int lerpInt(int a, int b, float t) {
        // Only the offset is rounded: lerpInt(0, 5, 0.5f) gives 0 + round(2.5) = 3.
        return a + Math.round(t * (b - a));
    }
}
