/*
 * Describes how one calendar day cell is styled: fill, text and stroke colors, stroke width, a
 * corner shape and pixel insets. create reads these values once from a style resource, and applyTo
 * can then be called on any number of TextViews. applyTo builds a ripple background clipped to the
 * shape and inset inside the view's bounds, and sets the view's text color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

public final class CalendarItemStyle {

  public final ColorStateList fillColor;
  public final ColorStateList textColor;
  public final ColorStateList strokeColor;
  public final int strokeWidth;
  public final ShapeAppearanceHolder shapeAppearance;
  /**
   * Each side is non-negative, as checked in the constructor. getTopInset and getBottomInset read
   * this Rect.
   */
  public final Rect insets;

  /**
   * The Rect is stored as passed, not copied, so changing it afterwards also changes this style's
   * insets.
   */
  public CalendarItemStyle(
      @NonNull ColorStateList fillColor,
      @NonNull ColorStateList textColor,
      @NonNull ColorStateList strokeColor,
      @Px int strokeWidth,
      @NonNull ShapeAppearanceHolder shapeAppearance,
      @NonNull Rect insets) {
    ArgumentChecks.checkNonNegative(insets.left);
    ArgumentChecks.checkNonNegative(insets.top);
    ArgumentChecks.checkNonNegative(insets.right);
    ArgumentChecks.checkNonNegative(insets.bottom);
    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * styleResId 0 is rejected up front. Any attribute the style leaves out reads as 0, so a missing
   * inset, stroke width or shape id becomes 0.
   */
  public static CalendarItemStyle create(@NonNull Context context, @StyleRes int styleResId) {
    ArgumentChecks.checkArgument(
        styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray a =
        context.obtainStyledAttributes(styleResId, ResourceIds.MaterialCalendarItem);
    int insetLeft = a.getDimensionPixelOffset(
        ResourceIds.MaterialCalendarItem_android_insetLeft, 0);
    int insetTop = a.getDimensionPixelOffset(
        ResourceIds.MaterialCalendarItem_android_insetTop, 0);
    int insetRight = a.getDimensionPixelOffset(
        ResourceIds.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom = a.getDimensionPixelOffset(
        ResourceIds.MaterialCalendarItem_android_insetBottom, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList fillColor = ColorResources.getColorStateList(context, a,
        ResourceIds.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor = ColorResources.getColorStateList(context, a,
        ResourceIds.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = ColorResources.getColorStateList(context, a,
        ResourceIds.MaterialCalendarItem_itemStrokeColor);
    // getDimensionPixelSize rounds and keeps nonzero sizes at least 1px, whereas the insets above
    // use getDimensionPixelOffset, which truncates.
    int strokeWidth = a.getDimensionPixelSize(ResourceIds.MaterialCalendarItem_itemStrokeWidth, 0);
    int shapeResId = a.getResourceId(ResourceIds.MaterialCalendarItem_itemShapeAppearance, 0);
    int shapeRadiusOverlayResId =
        a.getResourceId(ResourceIds.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
    ShapeAppearanceHolder shapeAppearance =
        ShapeAppearanceHolder.builder(context, shapeResId, shapeRadiusOverlayResId)
            .build();
    // Recycled only after the last read; the TypedArray must not be used after this call.
    a.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
  }

  public int getBottomInset() {
    return insets.bottom;
  }

  public int getTopInset() {
    return insets.top;
  }

  public void applyTo(@NonNull TextView view) {
    applyTo(view, null);
  }

  /**
   * Each call creates new drawables, so views styled from one instance never share drawable state.
   * Only the fill drawable gets colors; the mask shares the shape alone and limits the ripple to
   * the cell's outline.
   */
  public void applyTo(@NonNull TextView view, @Nullable ColorStateList fillColor) {
    final ShapeDrawable itemFillDrawable = new ShapeDrawable();
    final ShapeDrawable itemMaskDrawable = new ShapeDrawable();
    itemFillDrawable.setShapeAppearanceModel(shapeAppearance);
    itemMaskDrawable.setShapeAppearanceModel(shapeAppearance);
    // A null argument falls back to this style's fill color, so the one-argument overload always
    // uses it.
    itemFillDrawable.setFillColor(fillColor == null ? this.fillColor : fillColor);
    itemFillDrawable.setStroke(strokeWidth, strokeColor);
    view.setTextColor(textColor);

    // withAlpha(30) keeps the text color's RGB and sets its alpha to 30 out of 255, so the ripple
    // is a faint tint of the text color.
    RippleDrawable itemRippleDrawable =
        new RippleDrawable(
            textColor.withAlpha(30),
            itemFillDrawable,
            itemMaskDrawable);
    // Replaces any existing background. The InsetDrawable draws the ripple inside the insets, so
    // the inset margin stays transparent.
    ViewCompat.setBackground(
        view,
        new InsetDrawable(itemRippleDrawable, insets.left, insets.top, insets.right, insets.bottom));
  }
}
