/*
 * Reads ShadowLayout attributes into a RoundCornerDrawable and uses it to paint a view's
 * background, border and shadow. The constructor builds the drawable before anything else, so
 * every setter and drawing method assumes it exists. A host view is expected to call updateBounds
 * when its size changes, beginDraw before its children draw, then drawShadow, then endDraw;
 * beginDraw and endDraw share saveCount. Once the view is attached, the parent's clipping is
 * turned off so that effects drawn outside the view's bounds stay visible.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.log.logback.ExternalMarker;

public class ShadowLayoutHelper implements ShadowProvider {
    public final View view;
    public RoundCornerDrawable drawable;

    public ShadowLayoutHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        readAttributes(context, attrs);
        // A view with no background gets a transparent one, so it has a background without showing
        // any color.
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Parent clipping is changed on attach because only then does the view have a parent to
        // change.
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handleAttach(ShadowLayoutHelper.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public static void handleAttach(ShadowLayoutHelper helper) {
        helper.disableParentClipping();
    }

    @Override
    public ShadowProvider setFillColor(int color) {
        // Despite the method name, the value goes to the drawable's border color.
        drawable.setBorderColor(color);
        view.postInvalidate();
        return this;
    }

    public ShadowProvider setBgColor(int color) {
        drawable.setSolidColor(color);
        view.postInvalidate();
        return this;
    }

    public ShadowProvider setGradient(int gradientStartColor, int gradientEndColor, int angle) {
        drawable.setLinearGradient(gradientStartColor, gradientEndColor, angle);
        view.postInvalidate();
        return this;
    }

    /**
     * A view that is not a ViewGroup has no children to clip, so it is counted as clipping, and
     * beginDraw and endDraw still do their work for it.
     */
    public final boolean isClipChildren() {
        if (view instanceof ViewGroup) {
            return ((ViewGroup) view).getClipChildren();
        }
        return true;
    }

    public ShadowProvider setCornerRadius(int cornerRadius) {
        drawable.setRadius(cornerRadius);
        view.postInvalidate();
        return this;
    }

    @Override
    public ShadowProvider setShadowColor(int borderWidth) {
        // Despite the method name, the argument sets the drawable's border width, not a color.
        drawable.setBorderWidth(borderWidth);
        view.postInvalidate();
        return this;
    }

    /**
     * Restore count from saveLayer in beginDraw; endDraw restores to it under the same
     * isClipChildren check, so the two calls pair up.
     */
    public int saveCount = 0;

    public void beginDraw(Canvas canvas) {
        if (!isClipChildren()) {
            return;
        }

        // Children draw into an offscreen layer the size of the view, clipped to the drawable's
        // inner path, so they do not spill past the rounded corners.
        saveCount = canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.clipPath(drawable.getInnerPath());
    }

    public void drawShadow(Canvas canvas) {
        // Any Throwable from drawing is logged together with the view's details and the drawable's
        // description instead of being rethrown, so the rest of the frame still draws.
        try {
            drawable.draw(canvas);
        } catch (Throwable e) {
            ExternalMarker marker = ExternalMarker.create("ShadowLayout");
            LogUtils.addViewInfo(marker, view);
            marker.addParam("drawable", drawable.toString());
            LogHolder.logger.error(marker, "RoundCornerDrawable draw with exception: " + e);
        }
    }

    public void endDraw(Canvas canvas) {
        if (!isClipChildren()) {
            return;
        }
        canvas.restoreToCount(saveCount);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);

        // Each corner radius falls back to the general radius; for example, radius 8 with only
        // radiusLeftTop 4 gives corners 4, 8, 8, 8.
        int radius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radius, 0);
        int radiusLeftTop = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radiusLeftTop, radius);
        int radiusRightTop = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radiusRightTop, radius);
        int radiusRightBottom = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radiusRightBottom, radius);
        int radiusLeftBottom = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_radiusLeftBottom, radius);

        int borderColor = typedArray.getColor(R.styleable.ShadowLayout_borderColor, Color.TRANSPARENT);
        int borderWidth = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_borderWidth, 0);
        byte border = (byte) typedArray.getInteger(R.styleable.ShadowLayout_border, 15);
        byte borderType = (byte) typedArray.getInteger(R.styleable.ShadowLayout_borderType, 0);
        // Fill is chosen in order: a gradient needs both colors and positions; otherwise either
        // startColor or endColor gives a two-color gradient, with the missing one transparent;
        // otherwise a solid bgColor is used.
        if (typedArray.hasValue(R.styleable.ShadowLayout_gradientColors) && typedArray.hasValue(R.styleable.ShadowLayout_gradientPositions)) {
            String gradientColors = typedArray.getString(R.styleable.ShadowLayout_gradientColors);
            String gradientPos = typedArray.getString(R.styleable.ShadowLayout_gradientPositions);
            int gradientAngle = typedArray.getInteger(R.styleable.ShadowLayout_angle, 0);
            int[] colors = GradientParser.parseColors(gradientColors);
            float[] positions = GradientParser.parsePositions(gradientPos);
            drawable = new RoundCornerDrawable(colors, positions, gradientAngle, borderColor, borderWidth, radius);
        } else if (typedArray.hasValue(R.styleable.ShadowLayout_startColor) || typedArray.hasValue(R.styleable.ShadowLayout_endColor)) {
            int gradientStartColor = typedArray.getColor(R.styleable.ShadowLayout_startColor, Color.TRANSPARENT);
            int gradientEndColor = typedArray.getColor(R.styleable.ShadowLayout_endColor, Color.TRANSPARENT);
            int gradientAngle = typedArray.getInteger(R.styleable.ShadowLayout_angle, 0);
            drawable = new RoundCornerDrawable(gradientStartColor, gradientEndColor, gradientAngle, borderColor, borderWidth, radius);
        } else {
            int bgColor = typedArray.getColor(R.styleable.ShadowLayout_bgColor, Color.TRANSPARENT);
            drawable = new RoundCornerDrawable(bgColor, borderColor, borderWidth, radius);
        }
        drawable.setBorderFlags(border, borderType);
        drawable.setRadii(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom);

        // If only one border gradient color is given, the other falls back to blue for the start
        // or red for the end.
        if (typedArray.hasValue(R.styleable.ShadowLayout_borderGradientStartColor) || typedArray.hasValue(R.styleable.ShadowLayout_borderGradientEndColor)) {
            int gradientStartColor = typedArray.getColor(R.styleable.ShadowLayout_borderGradientStartColor, Color.BLUE);
            int gradientEndColor = typedArray.getColor(R.styleable.ShadowLayout_borderGradientEndColor, Color.RED);
            int gradientAngle = typedArray.getInteger(R.styleable.ShadowLayout_borderGradientAngle, 0);
            drawable.setBorderGradient(gradientStartColor, gradientEndColor, gradientAngle);
        }

        int shadowBlurRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowBlurRadius, 0);
        int shadowSpreadRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowSpreadRadius, 0);
        int shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, Color.TRANSPARENT);
        int shadowDx = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowDx, 0);
        int shadowDy = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_shadowDy, 0);
        byte gravity = (byte) typedArray.getInteger(R.styleable.ShadowLayout_shadowShow, 15);
        int type = typedArray.getInt(R.styleable.ShadowLayout_shadowType, 0);
        BlurMaskFilter.Blur blur;
        // shadowType 1, 2 and 3 select SOLID, OUTER and INNER; 0 or any other value gives NORMAL.
        switch (type) {
            case 1:
                blur = BlurMaskFilter.Blur.SOLID;
                break;
            case 2:
                blur = BlurMaskFilter.Blur.OUTER;
                break;
            case 3:
                blur = BlurMaskFilter.Blur.INNER;
                break;
            default:
                blur = BlurMaskFilter.Blur.NORMAL;
        }
        drawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor, gravity, blur);

        // blurRadius is read as a dimension defaulting to 15 and goes to setInnerAlpha; blurScale
        // is a plain integer defaulting to 4 and goes to setOuterAlpha.
        int innerBlurRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowLayout_blurRadius, 15);
        int outerBlurRadius = typedArray.getInteger(R.styleable.ShadowLayout_blurScale, 4);
        drawable.setInnerAlpha(innerBlurRadius).setOuterAlpha(outerBlurRadius);

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    public void updateBounds(int width, int height, int originWidth, int originHeight) {
        // The drawable's left and top padding widen the bounds on both sides, so the drawable can
        // paint outside the view; for example, width 100 with left padding 10 gives a horizontal
        // range from -10 to 110.
        int strokeWidth = drawable.getPaddingLeft();
        int radius = drawable.getPaddingTop();
        drawable.setBounds(-strokeWidth, -radius,
                width + strokeWidth,
                height + radius);
        // The blur strategy is applied after setBounds so that it works with the new bounds.
        drawable.getBlurStrategy().apply();
    }

    public final void disableParentClipping() {
        // Only a ViewGroup parent can be changed, and only when the drawable has effects; turning
        // off child and padding clipping lets the parts drawn at negative or oversized bounds
        // show.
        if (view.getParent() instanceof ViewGroup && drawable.hasEffects()) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
        }
    }
}
