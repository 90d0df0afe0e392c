/*
 * Paints a rounded rectangle with a solid or linear-gradient fill, an optional border band and an
 * optional drop shadow. It can also run a RenderStrategy clipped to the shape, unless that
 * strategy is a NoOpStrategy. Setters store style in public fields, and updateRadii, run from
 * setRadii and onBoundsChange, turns the requested corner radii into fitted and border-inset radii
 * that the draw steps read. The content rect is the bounds shrunk by shadow spread, blur and
 * offset, so adding a shadow makes the painted shape smaller. From API 28 shadows are drawn
 * straight onto the canvas with a mask filter; below that they come from a quarter-resolution
 * bitmap redrawn on bounds or shadow changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * 这是一个绘制背景的Drawable，你可以设置它的颜色、边框、圆角、阴影。
 * 该Drawable要求>=lollipop的系统。
 */

public class RoundCornerDrawable extends Drawable {
    /**
     * One anti-aliased paint shared by every draw step. Steps set their own color and shader and
     * clear any xfermode or mask filter they set, because the next step reuses the same object.
     */
    public Paint paint;
    /**
     * Scratch rect overwritten by updateRadii, each draw step and getInnerPath; its value only
     * holds right after the method that set it.
     */
    public Rect contentRect;
    /**
     * Reusable path rebuilt by buildRoundRectPath, which rewinds it, for the blur clip, the
     * background and both shadow paths.
     */
    public Path clipPath;
    public int backgroundColor;  //背景色, 0表示没有
    /**
     * Multi-stop fill, paired with gradientPositions. Both must be non-empty for it to be used,
     * and it takes priority over the two-color gradient.
     */
    public int[] gradientColors;
    public float[] gradientPositions;
    public int gradientStartColor = 0; // 渐变背景色开始, 0表示没有
    public int gradientEndColor = 0; // 渐变背景色结束, 0表示没有
    public int gradientAngle; // 渐变角度, [0,360)
    public int borderColor; // 边框色
    public int borderWidth; // 边框大小
    public int shadowGradientStart = 0; // 边框渐变色开始, 0表示没有
    public int shadowGradientEnd = 0; // 边框渐变色结束, 0表示没有
    public int shadowGradientAngle = 0; // 边框渐变角度
    public byte borderSides = 15; // 边框大小显示在哪些边, 位标志: 1左 2上 4右 8下
    /**
     * Type 1 turns off the too-large check and adds borderWidth to getPaddingLeft and
     * getPaddingTop; no other value is tested in this class.
     */
    public byte borderType = 0; // 边框绘图类型
    /**
     * Requested radii, clamped to zero or more by setRadii; drawing reads the scaled and inset
     * copies below, never these.
     */
    public int radiusTopLeft = 0;
    public int radiusTopRight = 0;
    public int radiusBottomLeft = 0;
    public int radiusBottomRight = 0;
    /**
     * Requested radii scaled down by one common ratio so that adjacent corners fit the content
     * rect; used for the outer shape, the shadow and the blur clip.
     */
    public int scaledRadiusTopLeft = 0;
    public int scaledRadiusTopRight = 0;
    public int scaledRadiusBottomRight = 0;
    public int scaledRadiusBottomLeft = 0;
    /**
     * Scaled radii minus borderWidth, floored at 0. They are used for the border's inner edge and
     * for the fill, and are all 0 when the border is too large.
     */
    public int insetRadiusTopLeft = 0;
    public int insetRadiusTopRight = 0;
    public int insetRadiusBottomRight = 0;
    public int insetRadiusBottomLeft = 0;
    public Shader.TileMode gradientTileMode = Shader.TileMode.CLAMP;
    /**
     * Blur and the absolute offsets shrink both the shadow shape and the content rect, while
     * spread shrinks only the content rect (see getHorizontalInset).
     */
    public int shadowBlur;
    public int shadowSpread;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;
    public BlurMaskFilter.Blur shadowBlurStyle = BlurMaskFilter.Blur.NORMAL;
    public byte shadowSides = 15; // 阴影显示在哪些边, 位标志同 borderSides
    /**
     * Quarter-size shadow image and the canvas bound to it. They are created by onBoundsChange
     * below API 28, only when a shadow is set and the bounds are not empty.
     */
    public Bitmap blurBitmap;
    public Canvas blurCanvas;
    // 毛玻璃配置
    public int innerAlpha = 0x0F;// 默认透明度
    public int outerAlpha = 0x04;
    /**
     * applyBlurClip skips the default NoOpStrategy entirely.
     */
    public RenderStrategy blurStrategy = new NoOpStrategy();

    public RoundCornerDrawable(int backgroundColor, int borderColor, int borderWidth, int radius) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        // initPaints must run before setRadius, because setRadius reaches updateRadii, which
        // writes contentRect. Bounds are still empty here, so the fitted radii come out 0 until
        // onBoundsChange recomputes them.
        initPaints();
        setRadius(radius);
    }

    public RoundCornerDrawable(int gradientStartColor, int gradientEndColor, int gradientAngle, int borderColor, int borderWidth, int radius) {
        // The gradient setter touches only color fields, so it is safe to call before initPaints.
        setLinearGradient(gradientStartColor, gradientEndColor, gradientAngle);
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        initPaints();
        setRadius(radius);
    }

    public RoundCornerDrawable(int[] gradientColors, float[] gradientPositions, int gradientAngle, int borderColor, int borderWidth, int radius) {
        // The arrays are stored as given, not copied, so later changes to them show up on the next
        // draw.
        setGradientColors(gradientColors, gradientPositions, gradientAngle);
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        initPaints();
        setRadius(radius);
    }

    /**
     * 设置圆角，如果这些大小不足以绘制出这种圆弧，则各圆角会进行缩放。
     */
    public RoundCornerDrawable setRadius(int r) {
        return setRadii(r, r, r, r);
    }

    /**
     * 单独设置某个角。
     */
    public RoundCornerDrawable setRadii(int tl, int tr, int br, int bl) {
        // Negative radii become 0. The fitted radii are recomputed at once, but against the
        // current bounds.
        radiusTopLeft = Math.max(tl, 0);
        radiusTopRight = Math.max(tr, 0);
        radiusBottomRight = Math.max(br, 0);
        radiusBottomLeft = Math.max(bl, 0);
        updateRadii();
        return this;
    }


    /**
     * 设置矩形阴影。注意:阴影会减少矩形大小。
     *
     * @param radius   阴影半径，若要没有radius，请设置为0
     * @param spread   阴影会向外扩展的大小
     * @param dx       X方向偏移
     * @param dy       Y方向偏移
     * @param color    阴影颜色
     * @param blurStyle 模糊样式
     * @param sides    要显示阴影的边
     */
    public RoundCornerDrawable setShadow(int radius, int spread, int dx, int dy, int color, byte sides, BlurMaskFilter.Blur blurStyle) {
        shadowBlur = radius;
        shadowSpread = spread;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        shadowSides = sides;
        shadowBlurStyle = blurStyle;
        // The shadow bitmap is redrawn in place. It stays null until onBoundsChange allocates it,
        // so before that this call only stores the values.
        if (Build.VERSION.SDK_INT < 28 && hasShadow()) {
            drawBlurredShadow();
        }
        return this;
    }

    public final boolean hasBorderFlag(byte flag) {
        // True only when every bit of flag is set, so flag 15 asks for all four sides;
        // hasShadowFlag follows the same rule.
        return (borderSides & flag) == flag;
    }

    public final boolean hasShadowFlag(byte flag) {
        return (shadowSides & flag) == flag;
    }

    /**
     * 设置背景单色
     */
    public RoundCornerDrawable setSolidColor(int solidColor) {
        this.backgroundColor = solidColor;
        // Clearing both gradient forms makes drawBackground fall back to the solid color.
        this.gradientStartColor = 0;
        this.gradientEndColor = 0;
        this.gradientColors = null;
        this.gradientPositions = null;
        return this;
    }

    /**
     * 使用线性渐变设置背景
     * @param angle 角度
     */
    public RoundCornerDrawable setLinearGradient(int startColor, int endColor, int angle) {
        // Normalizes the angle into [0,360): -90 % 360 is -90, plus 360 gives 270, and 450 gives
        // 90.
        gradientAngle = angle % 360;
        if (gradientAngle < 0) {
            gradientAngle += 360;
        }
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        // drawBackground uses this gradient only when both end colors are non-zero. With either
        // end set to 0 it fills with backgroundColor, which is now 0.
        backgroundColor = 0;
        gradientColors = null;
        gradientPositions = null;
        return this;
    }

    /**
     * 使用多色线性渐变设置背景
     * @param angle 角度
     */
    public RoundCornerDrawable setGradientColors(int[] colors, float[] positions, int angle) {
        gradientAngle = angle % 360;
        if (gradientAngle < 0) {
            gradientAngle += 360;
        }
        gradientStartColor = 0;
        gradientEndColor = 0;
        backgroundColor = 0;
        gradientColors = colors;
        gradientPositions = positions;
        return this;
    }

    /**
     * 设置毛玻璃
     * @param colorFontAlpha 毛玻璃透明度
     */
    public RoundCornerDrawable setInnerAlpha(int colorFontAlpha) {
        blurStrategy.setInnerAlpha(colorFontAlpha);
        innerAlpha = colorFontAlpha;
        return this;
    }

    /**
     * 设置毛玻璃外层透明度
     * @param outsideAlpha 外层透明度
     */
    public RoundCornerDrawable setOuterAlpha(int outsideAlpha) {
        blurStrategy.setOuterAlpha(outsideAlpha);
        outerAlpha = outsideAlpha;
        return this;
    }

    /**
     * 该方法可以设置边框的显示在哪些边，和边框绘图类型。
     *
     * @param sides 边框要显示在哪些边 (1左 2上 4右 8下)
     * @param type  绘图类型  {@link #borderType}
     */
    public void setBorderFlags(byte sides, byte type) {
        this.borderSides = sides;
        this.borderType = type;
    }

    /**
     * 设置边框颜色
     */
    public RoundCornerDrawable setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // drawShadow uses the border gradient only when both ends are non-zero, so clearing them
        // restores the plain border color.
        shadowGradientStart = 0;
        shadowGradientEnd = 0;
        return this;
    }

    /**
     * 设置边框渐变色
     */
    public RoundCornerDrawable setBorderGradient(int startColor, int endColor, int angle) {
        // The border gradient lives in the shadowGradient fields, which drawShadow reads. Unlike
        // the fill angle, this angle is kept exactly as given.
        this.shadowGradientStart = startColor;
        this.shadowGradientEnd = endColor;
        this.shadowGradientAngle = angle;
        borderColor = 0;
        return this;
    }

    /**
     * 设置边框大小
     */
    public RoundCornerDrawable setBorderWidth(int borderWidth) {
        // Inset radii are derived from borderWidth only inside updateRadii, which runs from
        // setRadii and onBoundsChange.
        this.borderWidth = borderWidth;
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Radii are refitted first, because the content rect depends on the new bounds.
        updateRadii();
        if (Build.VERSION.SDK_INT < 28 && hasShadow() && bounds.width() > 0 && bounds.height() > 0) {
            // 阴影位图使用四分之一分辨率
            int shadowResWidth = Math.max(bounds.width() >> 2, 1);
            int shadowResHeight = Math.max(bounds.height() >> 2, 1);
            if (blurBitmap != null) {
                // The old bitmap is recycled before it is replaced; the canvas is made once and
                // rebound to each new bitmap.
                blurBitmap.recycle();
            }
            blurBitmap = Bitmap.createBitmap(shadowResWidth, shadowResHeight, Bitmap.Config.ARGB_4444);
            if (blurCanvas == null) {
                blurCanvas = new Canvas();
            }
            blurCanvas.setBitmap(blurBitmap);
            drawBlurredShadow();
        }
    }

    /**
     * Example: a 100x40 content rect with all radii 30 gives ratios 100/60 and 40/60, so the
     * common ratio is 0.667 and each scaled radius is (int)(30*0.667)=20. With borderWidth 5 the
     * inset radii are 15; with 25 they are 0.
     */
    public final void updateRadii() {
        Rect bounds = getBounds();
        int hsum = getHorizontalInset();
        int vsum = getVerticalInset();
        contentRect.set(bounds.left + hsum,
                bounds.top + vsum,
                bounds.right - hsum,
                bounds.bottom - vsum);
        if (contentRect.width() > 0 && contentRect.height() > 0) {
            float maxRatio = 1;
            // A zero radius sum divides a positive length by 0f, giving Infinity, which never
            // lowers maxRatio. Because the ratio starts at 1, radii can only shrink, never grow.
            float scale1 = (float) contentRect.width() / (radiusTopLeft + radiusTopRight);
            float scale2 = (float) contentRect.height() / (radiusTopRight + radiusBottomRight);
            float scale3 = (float) contentRect.width() / (radiusBottomRight + radiusBottomLeft);
            float scale4 = (float) contentRect.height() / (radiusTopLeft + radiusBottomLeft);

            if (scale1 < maxRatio) {
                maxRatio = scale1;
            }
            if (scale2 < maxRatio) {
                maxRatio = scale2;
            }
            if (scale3 < maxRatio) {
                maxRatio = scale3;
            }
            if (scale4 < maxRatio) {
                maxRatio = scale4;
            }
            scaledRadiusTopLeft = (int) (radiusTopLeft * maxRatio);
            scaledRadiusTopRight = (int) (radiusTopRight * maxRatio);
            scaledRadiusBottomRight = (int) (radiusBottomLeft * maxRatio);
            scaledRadiusBottomLeft = (int) (radiusBottomRight * maxRatio);

            if (borderWidth <= 0) {
                insetRadiusTopLeft = scaledRadiusTopLeft;
                insetRadiusTopRight = scaledRadiusTopRight;
                insetRadiusBottomRight = scaledRadiusBottomRight;
                insetRadiusBottomLeft = scaledRadiusBottomLeft;
            } else {
                // When the border is too large the background is not drawn, so the inner corners
                // are all 0.
                if (isBorderTooLarge(contentRect)) {
                    insetRadiusTopLeft = 0;
                    insetRadiusTopRight = 0;
                    insetRadiusBottomRight = 0;
                    insetRadiusBottomLeft = 0;
                } else {
                    // Inset the radii correctly for border
                    insetRadiusTopLeft = scaledRadiusTopLeft <= borderWidth ? 0 : scaledRadiusTopLeft - borderWidth;
                    insetRadiusTopRight = scaledRadiusTopRight <= borderWidth ? 0 : scaledRadiusTopRight - borderWidth;
                    insetRadiusBottomRight = scaledRadiusBottomRight <= borderWidth ? 0 : scaledRadiusBottomRight - borderWidth;
                    insetRadiusBottomLeft = scaledRadiusBottomLeft <= borderWidth ? 0 : scaledRadiusBottomLeft - borderWidth;
                }
            }
        } else {
            // An empty or inverted content rect occurs before the first bounds are set or when the
            // insets exceed the bounds; every fitted radius is then 0.
            scaledRadiusTopLeft = 0;
            scaledRadiusTopRight = 0;
            scaledRadiusBottomRight = 0;
            scaledRadiusBottomLeft = 0;
            insetRadiusTopLeft = 0;
            insetRadiusTopRight = 0;
            insetRadiusBottomRight = 0;
            insetRadiusBottomLeft = 0;
        }
    }

    /**
     * True when the bands on flagged opposite sides add up to more than the rect's width or
     * height. For example, width 30 on both left and right makes 60, which is too large for a 50
     * px wide rect. Type 1 borders and width 0 never count as too large.
     */
    public final boolean isBorderTooLarge(Rect contentRect) {
        if (borderType == 1) {
            return false;
        }
        if (borderWidth != 0) {
            int totalWidth = 0;
            if (hasBorderFlag((byte) 1)) {
                totalWidth += borderWidth;
            }
            if (hasBorderFlag((byte) 4)) {
                totalWidth += borderWidth;
            }
            if (totalWidth > contentRect.width()) {
                return true;
            }
            int totalHeight = 0;
            if (hasBorderFlag((byte) 2)) {
                totalHeight += borderWidth;
            }
            if (hasBorderFlag((byte) 8)) {
                totalHeight += borderWidth;
            }
            if (totalHeight > contentRect.height()) {
                return true;
            }
        }
        return false;
    }

    public final void applyBlurClip(Canvas canvas) {
        if (blurStrategy instanceof NoOpStrategy) {
            return;
        }
        // The clip sits inside save and restore so that it does not reach the later draw steps.
        // contentRect is recomputed here because other steps leave it shrunk or shifted.
        canvas.save();
        Rect bounds = getBounds();
        contentRect.set(bounds.left + getHorizontalInset(), bounds.top + getVerticalInset(),
                bounds.right - getHorizontalInset(), bounds.bottom - getVerticalInset());
        buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight, scaledRadiusBottomLeft, scaledRadiusBottomRight);
        canvas.clipPath(clipPath);
        blurStrategy.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        applyBlurClip(canvas);
        // With INNER blur the shadow is painted last, over the border and fill. Otherwise it is
        // painted first, and the fills cover its inner part.
        if (shadowBlurStyle == BlurMaskFilter.Blur.INNER) {
            drawShadow(canvas);
            drawBackground(canvas);
            drawShadowForSdk(canvas);
        } else {
            drawShadowForSdk(canvas);
            drawShadow(canvas);
            drawBackground(canvas);
        }
    }

    /**
     * Draws the border band. It fills the outer round rect on its own layer, then erases the inner
     * round rect, leaving a ring only on the flagged sides. Nothing is drawn when borderWidth is 0
     * or less.
     */
    public final void drawShadow(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        // Background rect
        Rect bounds = getBounds();
        int hsum = getHorizontalInset();
        int vsum = getVerticalInset();
        contentRect.set(bounds.left + hsum,
                bounds.top + vsum,
                bounds.right - hsum,
                bounds.bottom - vsum);

        Path p = new Path();
        // Background path
        buildRoundRectPath(p, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomLeft, scaledRadiusBottomRight);

        // Draw the background first.  We do this on a new layer so that we can XFER its alpha.
        if(shadowGradientStart != 0 && shadowGradientEnd != 0) {
            // Same geometry as the fill gradient in drawBackground, but using the border angle and
            // the outer rect.
            float rect_width = contentRect.right - contentRect.left;
            float rect_height = contentRect.bottom - contentRect.top;

            double diagonal = Math.sqrt(rect_width * rect_width + rect_height * rect_height);
            double pad_radians = Math.toRadians(Math.abs(90 - shadowGradientAngle % 180));

            double atan_rad = Math.atan(rect_width / rect_height);
            double sub_radians = atan_rad - pad_radians;

            // 渐变起止点到中心的距离
            double half_distance = Math.cos(Math.abs(sub_radians)) * diagonal / 2;

            float startX = (float) (Math.cos(Math.toRadians(shadowGradientAngle)) * half_distance);
            float startY = (float) (Math.sin(Math.toRadians(shadowGradientAngle)) * half_distance);
            paint.setShader(new LinearGradient(
                    (float) (bounds.width() >> 1) + startX,
                    (float) (bounds.height() >> 1) + startY,
                    (float) (bounds.width() >> 1) - startX,
                    (float) (bounds.height() >> 1) - startY,
                    shadowGradientStart, shadowGradientEnd, Shader.TileMode.CLAMP));
            // 使用不透明白色，颜色由shader提供
            paint.setColor(0xFFFFFFFF);
        } else {
            paint.setColor(borderColor);
            paint.setShader(null);
        }
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        int count = 0;
        // A too-large border skips the layer and the eraser, so the whole outer shape is filled
        // with the border paint; drawBackground skips its fill in the same case.
        boolean isTooLarge = isBorderTooLarge(contentRect);
        if (!isTooLarge) {
            count = canvas.saveLayer(contentRect.left, contentRect.top, contentRect.right,
                    contentRect.bottom, null,
                    Canvas.ALL_SAVE_FLAG);
        }
        canvas.drawPath(p, paint);

        // Draw the eraser
        if (!isTooLarge) {
            // DST_OUT removes layer pixels under the opaque white inner shape. The rect shrinks
            // only on flagged sides, so sides 2|8 leave bands at the top and bottom only.
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            paint.setXfermode(mode);
            contentRect.left = hasBorderFlag((byte) 1) ? contentRect.left + borderWidth : contentRect.left;
            contentRect.top = hasBorderFlag((byte) 2) ? contentRect.top + borderWidth : contentRect.top;
            contentRect.right = hasBorderFlag((byte) 4) ? contentRect.right - borderWidth : contentRect.right;
            contentRect.bottom = hasBorderFlag((byte) 8) ? contentRect.bottom - borderWidth : contentRect.bottom;
            buildRoundRectPath(p, contentRect, insetRadiusTopLeft, insetRadiusTopRight,
                    insetRadiusBottomLeft, insetRadiusBottomRight);
            paint.setShader(null);
            paint.setColor(0xFFFFFFFF);
            canvas.drawPath(p, paint);
            paint.setXfermode(null);
            // Restoring composites the cut-out layer onto the canvas; the xfermode is cleared
            // first so that later paths draw normally.
            canvas.restoreToCount(count);
        }
    }

    public boolean hasShadow() {
        // Color 0 means no shadow. Otherwise any non-zero blur, spread or offset turns it on, so a
        // colored shadow with all four at 0 stays off.
        return shadowColor != 0 && (shadowBlur != 0 || shadowSpread != 0 || shadowDx != 0 || shadowDy != 0);
    }

    public final void drawBackground(Canvas canvas) {
        // Background rect
        Rect bounds = getBounds();
        int hinset = getHorizontalInset();
        int vinset = getVerticalInset();
        contentRect.set(bounds.left + hinset, bounds.top + vinset,
                bounds.right - hinset, bounds.bottom - vinset);

        if (isBorderTooLarge(contentRect)) {
            // 边框占满整个区域，不绘制背景
            return;
        }

        // Adjust the background rect for borders
        if (borderWidth > 0) {
            // Moves the fill inside the border band on flagged sides only; drawShadow's eraser
            // uses the same rect.
            if (hasBorderFlag((byte) 1)) {
                contentRect.left += borderWidth;
            }
            if (hasBorderFlag((byte) 2)) {
                contentRect.top += borderWidth;
            }
            if (hasBorderFlag((byte) 4)) {
                contentRect.right -= borderWidth;
            }
            if (hasBorderFlag((byte) 8)) {
                contentRect.bottom -= borderWidth;
            }
        }

        // Draw the background
        paint.setStyle(Paint.Style.FILL);
        // && binds tighter than ||, so the test reads: two-color when both ends are non-zero, or
        // multi-stop when both arrays are non-empty; otherwise the fill is solid backgroundColor.
        if(gradientStartColor != 0 && gradientEndColor != 0 || ArrayUtils2.isNotEmpty(gradientColors) && ArrayUtils2.isNotEmpty(gradientPositions)) {
            // Works out the half-length of the gradient line along the angle. For a 100x100 square
            // at 0°, pad is 90°, atan is 45° and cos 45° times 70.7 gives 50, so the line runs
            // from center+50 to center-50 in x. At 45° the half-length is 70.7, corner to corner.
            // The start color sits on the angle's side of the center.
            float rect_width = contentRect.right - contentRect.left;
            float rect_height = contentRect.bottom - contentRect.top;

            double diagonal = Math.sqrt(rect_width * rect_width + rect_height * rect_height);
            double pad_radians = Math.toRadians(Math.abs(90 - gradientAngle % 180));

            double atan_rad = Math.atan(rect_width / rect_height);
            double sub_radians = atan_rad - pad_radians;

            // 渐变起止点到中心的距离
            double half_distance = Math.cos(Math.abs(sub_radians)) * diagonal / 2;

            float startX = (float) (Math.cos(Math.toRadians(gradientAngle)) * half_distance);
            float startY = (float) (Math.sin(Math.toRadians(gradientAngle)) * half_distance);
            // Multi-stop wins when both forms are set. LinearGradient needs the colors and
            // positions arrays to be the same length.
            if (ArrayUtils2.isNotEmpty(gradientColors) && ArrayUtils2.isNotEmpty(gradientPositions)) {
                // The center is half the bounds size measured from the canvas origin, not offset
                // by bounds.left or bounds.top.
                paint.setShader(new LinearGradient(
                        (float) (bounds.width() >> 1) + startX,
                        (float) (bounds.height() >> 1) + startY,
                        (float) (bounds.width() >> 1) - startX,
                        (float) (bounds.height() >> 1) - startY,
                        gradientColors, gradientPositions, gradientTileMode));
            } else {
                paint.setShader(new LinearGradient(
                        (float) (bounds.width() >> 1) + startX,
                        (float) (bounds.height() >> 1) + startY,
                        (float) (bounds.width() >> 1) - startX,
                        (float) (bounds.height() >> 1) - startY,
                        gradientStartColor, gradientEndColor, gradientTileMode));
            }
            paint.setColor(0xFFFFFFFF);
        } else {
            paint.setColor(backgroundColor);
            paint.setShader(null);
        }
        // Background path
        buildRoundRectPath(clipPath, contentRect, insetRadiusTopLeft, insetRadiusTopRight,
                insetRadiusBottomLeft, insetRadiusBottomRight);
        // The fill uses the inset radii, so its corners follow the border's inner edge.
        canvas.drawPath(clipPath, paint);
    }

    /**
     * With no shadow set, both branches are skipped.
     */
    public final void drawShadowForSdk(Canvas canvas) {
        if (!hasShadow()) {
            return;
        }
        // API 28 以下使用缩小的位图绘制阴影
        if (Build.VERSION.SDK_INT < 28) {
            drawShadowBitmap(canvas);
        } else {
            drawShadowDirect(canvas);
        }
    }

    /**
     * Stretches the quarter-size bitmap over the full bounds. When not all four sides are flagged,
     * it clips to the bounds edge on flagged sides and to the blur-plus-offset inset line on the
     * others, which hides the shadow there. Nothing is drawn until onBoundsChange has made the
     * bitmap.
     */
    public final void drawShadowBitmap(Canvas canvas) {
        if (blurBitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        if (!hasShadowFlag((byte) 15)) {
            int hsum = shadowBlur + Math.abs(shadowDx);
            int vsum = shadowBlur + Math.abs(shadowDy);
            contentRect.set(bounds.left + hsum,
                    bounds.top + vsum,
                    bounds.right - hsum,
                    bounds.bottom - vsum);
            canvas.clipRect(hasShadowFlag((byte) 1) ? bounds.left : contentRect.left,
                    hasShadowFlag((byte) 2) ? bounds.top : contentRect.top,
                    hasShadowFlag((byte) 4) ? bounds.right : contentRect.right,
                    hasShadowFlag((byte) 8) ? bounds.bottom : contentRect.bottom);
        }
        canvas.drawBitmap(blurBitmap, null, bounds, null);
        canvas.restore();
    }

    /**
     * The shadow shape is the bounds inset by blur plus absolute offset, then shifted by the
     * offset: bounds 0,0,100,100 with blur 10, dx 5 and dy 0 give 20,10,90,90. Spread is not
     * subtracted, so before the shift the shape is shadowSpread larger on each side than the
     * content rect.
     */
    public final void drawShadowDirect(Canvas canvas) {
        Rect bounds = getBounds();
        int hsum = shadowBlur + Math.abs(shadowDx);
        int vsum = shadowBlur + Math.abs(shadowDy);
        contentRect.set(bounds.left + hsum + shadowDx,
                bounds.top + vsum + shadowDy,
                bounds.right - hsum + shadowDx,
                bounds.bottom - vsum + shadowDy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setShader(null);
        // Blur is applied only for a positive radius; otherwise the shape keeps a hard edge.
        if(shadowBlur > 0) {
            paint.setMaskFilter(new BlurMaskFilter(shadowBlur, shadowBlurStyle));
        }

        // On unflagged sides the shape is stretched to the bounds edge while the clip is pulled in
        // to the unshifted inset line, so no shadow edge shows there. Flagged sides keep the
        // shape's edge and clip at the bounds.
        if (!hasShadowFlag((byte) 15)) {
            float l = hasShadowFlag((byte) 1) ? bounds.left : contentRect.left - shadowDx;
            float t = hasShadowFlag((byte) 2) ? bounds.top : contentRect.top - shadowDy;
            float r = hasShadowFlag((byte) 4) ? bounds.right : contentRect.right - shadowDx;
            float b = hasShadowFlag((byte) 8) ? bounds.bottom : contentRect.bottom - shadowDy;
            contentRect.left = hasShadowFlag((byte) 1) ? contentRect.left : bounds.left;
            contentRect.top = hasShadowFlag((byte) 2) ? contentRect.top : bounds.top;
            contentRect.right = hasShadowFlag((byte) 4) ? contentRect.right : bounds.right;
            contentRect.bottom = hasShadowFlag((byte) 8) ? contentRect.bottom : bounds.bottom;
            canvas.save();
            canvas.clipRect(l, t, r, b);
        }
        buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomLeft, scaledRadiusBottomRight);
        canvas.drawPath(clipPath, paint);
        // Only the partial-sides branch saved the canvas, so restore must use the same test.
        if (!hasShadowFlag((byte) 15)) {
            canvas.restore();
        }
        // Clears the mask filter so the blur does not carry over to the shared paint's next use.
        paint.setMaskFilter(null);
    }

    /**
     * Renders the shadow into the quarter-size bitmap. It uses the same shape and side rules as
     * drawShadowDirect but no clip, since drawShadowBitmap clips when it draws.
     */
    public final void drawBlurredShadow() {
        if (blurBitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        int hsum = shadowBlur + Math.abs(shadowDx);
        int vsum = shadowBlur + Math.abs(shadowDy);
        contentRect.set(bounds.left + hsum + shadowDx,
                bounds.top + vsum + shadowDy,
                bounds.right - hsum + shadowDx,
                bounds.bottom - vsum + shadowDy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setShader(null);
        if(shadowBlur > 0) {
            paint.setMaskFilter(new BlurMaskFilter(shadowBlur, shadowBlurStyle));
        }
        // Erases the previous shadow, because the same bitmap is reused on every call.
        blurBitmap.eraseColor(0x00000000);
        blurCanvas.save();
        // Scaling by 0.25 maps full-size coordinates onto the quarter-size bitmap. The translate
        // comes after the scale, so it is in full-size units, which is hsum/4 bitmap pixels.
        blurCanvas.scale(0.25f, 0.25f);
        blurCanvas.translate(hsum, vsum);

        if (!hasShadowFlag((byte) 15)) {
            contentRect.left = hasShadowFlag((byte) 1) ? contentRect.left : bounds.left;
            contentRect.top = hasShadowFlag((byte) 2) ? contentRect.top : bounds.top;
            contentRect.right = hasShadowFlag((byte) 4) ? contentRect.right : bounds.right;
            contentRect.bottom = hasShadowFlag((byte) 8) ? contentRect.bottom : bounds.bottom;
        }
        buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomLeft, scaledRadiusBottomRight);
        blurCanvas.drawPath(clipPath, paint);
        blurCanvas.restore();
        paint.setMaskFilter(null);
    }

    /**
     * Builds a path for the rectangle with a separate radius for each corner,
     * in the order top-left, top-right, bottom-right, bottom-left.
     * The result is intersected with the rectangle itself.
     */
    public static void buildRoundRectPath(Path out, Rect b,
                                          int radiusLT, int radiusRT,
                                          int radiusRB, int radiusLB) {
        // Rewinding clears the path so one Path can be reused. Each arc's oval is a 2r square in
        // its corner, and a radius of 0 skips the arc, leaving a sharp corner.
        out.rewind();
        out.moveTo(b.left, b.top + radiusLT);
        if (radiusLT > 0) {
            out.arcTo(b.left, b.top,
                    b.left + (radiusLT << 1), b.top + (radiusLT << 1),
                    180, 90, false);
        }
        out.lineTo(b.right - radiusRT, b.top);
        if (radiusRT > 0) {
            out.arcTo(b.right - (radiusRT << 1), b.top,
                    b.right, b.top + (radiusRT << 1),
                    270, 90, false);
        }
        out.lineTo(b.right, b.bottom - radiusRB);
        if (radiusRB > 0) {
            out.arcTo(b.right - (radiusRB << 1),
                    b.bottom - (radiusRB << 1),
                    b.right,
                    b.bottom,
                    0, 90, false);
        }
        out.lineTo(b.left + radiusLB, b.bottom);
        if (radiusLB > 0) {
            out.arcTo(b.left, b.bottom - (radiusLB << 1),
                    b.left + (radiusLB << 1), b.bottom,
                    90, 90, false);
        }
        out.lineTo(b.left, b.top + radiusLT);
        out.close();
        Path tempPath = new Path();
        tempPath.addRect(b.left, b.top, b.right, b.bottom, Path.Direction.CW);
        // Intersecting with the rect trims arcs whose radius is more than half a side; for
        // example, r 60 on a 100 px edge has a 120 px oval that would reach outside.
        out.op(tempPath, Path.Op.INTERSECT);
        out.setFillType(Path.FillType.WINDING);
    }

    // intentionally empty
    @Override
    public void setAlpha(int alpha) {
    }

    // intentionally empty
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public RenderStrategy getBlurStrategy() {
        return blurStrategy;
    }

    /**
     * Inset on each side: spread, blur and the absolute offset. Spread 4, blur 10 and dx -3 give
     * 17 on both left and right.
     */
    public int getHorizontalInset() {
        return shadowSpread + shadowBlur + Math.abs(shadowDx);
    }

    public int getVerticalInset() {
        return shadowSpread + shadowBlur + Math.abs(shadowDy);
    }


    @Override
    public String toString() {
        // Radii print in TL/TR/BL/BR order; border and shadow sides print as binary bit masks.
        return "RoundCornerDrawable: bg=#" + Integer.toHexString(backgroundColor)
                + ", gradient=[#" + Integer.toHexString(gradientStartColor) + "/#"
                + Integer.toHexString(gradientEndColor) + "/" + gradientAngle
                + "], border=[" + borderWidth + "/#" + Integer.toHexString(borderColor) + "/"
                + Integer.toBinaryString(borderSides) + "/" + (int) borderType
                + "], radius=[" + radiusTopLeft + "/" + radiusTopRight + "/" + radiusBottomLeft + "/" + radiusBottomRight
                + "], shadow=[" + shadowBlur + "/" + shadowSpread + "/" + shadowDx + "/" + shadowDy + "/#"
                + Integer.toHexString(shadowColor) + "/" + shadowBlurStyle + "/"
                + Integer.toBinaryString(shadowSides) + "], rect=" + getBounds().toString();
    }

    /**
     * Returns a new path for the fill area, with inset radii and inside the border on flagged
     * sides, or an empty path when the border is too large. It overwrites contentRect and sets the
     * shared paint to FILL.
     */
    public Path getInnerPath() {
        Rect bounds = getBounds();
        int hsum = getHorizontalInset();
        int vsum = getVerticalInset();
        contentRect.set(bounds.left + hsum,
                bounds.top + vsum,
                bounds.right - hsum,
                bounds.bottom - vsum);
        Path path = new Path();
        if (isBorderTooLarge(contentRect)) {
            return path;
        }
        // Adjust the background rect for borders
        if (borderWidth > 0) {
            if (hasBorderFlag((byte) 1)) {
                contentRect.left += borderWidth;
            }
            if (hasBorderFlag((byte) 2)) {
                contentRect.top += borderWidth;
            }
            if (hasBorderFlag((byte) 4)) {
                contentRect.right -= borderWidth;
            }
            if (hasBorderFlag((byte) 8)) {
                contentRect.bottom -= borderWidth;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // Background path
        buildRoundRectPath(path, contentRect, insetRadiusTopLeft, insetRadiusTopRight,
                insetRadiusBottomLeft, insetRadiusBottomRight);
        return path;
    }

    /**
     * 获取左内边距
     */
    public int getPaddingLeft() {
        // Only borderType 1 adds borderWidth to the shadow inset; for example, an inset of 17 plus
        // a width of 2 gives 19.
        return getHorizontalInset() + (borderType == 1 ? borderWidth : 0);
    }

    /**
     * 获取上内边距
     */
    public int getPaddingTop() {
        return getVerticalInset() + (borderType == 1 ? borderWidth : 0);
    }

    /**
     * @return 返回是否具有任何绘图效果
     */
    public boolean hasEffects() {
        // && binds tighter than ||, so this means a shadow, or a positive border of type 1.
        return hasShadow() || borderWidth > 0 && borderType == 1;
    }

    /**
     * Allocates the shared paint, scratch rect and path; must run before anything that calls
     * updateRadii or draws.
     */
    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentRect = new Rect();
        clipPath = new Path();
    }

}
