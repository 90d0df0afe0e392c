/*
 * Produces integer values for a keyframe animation, letting a value callback override the built-in
 * interpolation between a keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimationBase {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public int getIntValue() {
        return computeIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    /**
     * Throws if either end value is missing; a callback result is used only when non-null,
     * otherwise the interpolated result is cast to int, which drops the fraction toward zero, so
     * 12.9 gives 12 and -12.9 gives -12.
     */
    public int computeIntValue(BI keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback callback = this.valueCallback;
        if (callback != null) {
            Integer value = (Integer) callback.resolve(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value.intValue();
            }
        }
        return (int) InterpolationUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    @Override
    public Integer getValue(BI keyframe, float keyframeProgress) {
        return Integer.valueOf(computeIntValue(keyframe, keyframeProgress));
    }
}
