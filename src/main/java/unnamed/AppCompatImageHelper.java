/*
 * Keeps an ImageView's drawable and tint in step with the AppCompat image attributes and with tint
 * values set later. loadFromAttributes reads the source drawable, tint list and tint mode from the
 * styled attributes. setImageResource, setImageTintList and setImageTintMode each change state and
 * then call applyImageTint, which pushes tint onto whatever drawable the view holds at that
 * moment. When an internal tint exists, the tint the view itself reports through ImageViewCompat
 * is tried first; otherwise, or if the view reports none, the helper's own tint is used, then the
 * internal one. saveLevelFrom records a drawable level that applyImageLevel later sets on the
 * view's current drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AppCompatImageHelper {
  public final ImageView imageView;
  /**
   * Scratch object reused by applyTintFromView on every call instead of allocating a new one each
   * time.
   */
  public TintInfo tmpTint;
  /**
   * Being non-null is what makes applyImageTint consult the view-reported tint first; it is also
   * the last fallback when no image tint is set.
   */
  public TintInfo internalTint;
  /**
   * Created lazily by the tint setters: setImageTintList writes into a and d, setImageTintMode
   * into b and c, so the two can be set independently.
   */
  public TintInfo imageTint;
  /**
   * Stays 0 until saveLevelFrom records a level.
   */
  public int level = 0;
  public AppCompatImageHelper(ImageView imageView) {
    this.imageView = imageView;
  }

  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    // The typed array is released through w in the finally block below, so it is freed even if a
    // lookup or drawable load throws.
    TintTypedArray a = TintTypedArray.v(this.imageView.getContext(), attrs, Styleable.AppCompatImageView, defStyleAttr, 0);
    View v = this.imageView;
    ViewCompat.p0(v, v.getContext(), Styleable.AppCompatImageView, attrs, a.r(), defStyleAttr, 0);
    try {
      Drawable drawable = this.imageView.getDrawable();
      // A drawable already on the view wins; srcCompat is only consulted when the view has none.
      if (drawable == null) {
        int id = a.n(Styleable.AppCompatImageView_srcCompat, -1);
        // -1 is the default passed to n, so it means no srcCompat attribute was given.
        if (id != -1) {
          drawable = AppCompatResources.b(this.imageView.getContext(), id);
          if (drawable != null) {
            this.imageView.setImageDrawable(drawable);
          }
        }
      }

      if (drawable != null) {
        DrawableCompat.b(drawable);
      }

      // Tint and mode are each applied only when their attribute is present; an absent attribute
      // leaves the view's current value untouched.
      if (a.s(Styleable.AppCompatImageView_tint)) {
        ImageViewCompat.c(this.imageView, a.c(Styleable.AppCompatImageView_tint));
      }

      if (a.s(Styleable.AppCompatImageView_tintMode)) {
        ImageViewCompat.d(this.imageView, DrawableCompat.e(a.k(Styleable.AppCompatImageView_tintMode, -1), null));
      }
    } finally {
      a.w();
    }

  }

  public void setImageResource(int resId) {
    // A resId of 0 clears the image. A nonzero id whose drawable fails to load also ends up
    // setting null, because d is passed through unchecked.
    if (resId != 0) {
      Drawable d = AppCompatResources.b(this.imageView.getContext(), resId);
      if (d != null) {
        DrawableCompat.b(d);
      }

      this.imageView.setImageDrawable(d);
    } else {
      this.imageView.setImageDrawable(null);
    }

    // Tint is held on the drawable object, so a newly set drawable only gets it through this call.
    this.applyImageTint();
  }

  /**
   * drawable must not be null, or getLevel throws NullPointerException.
   */
  public void saveLevelFrom(Drawable drawable) {
    this.level = drawable.getLevel();
  }

  /**
   * Does nothing when the view has no drawable; the saved level is kept for a later call.
   */
  public void applyImageLevel() {
    Drawable drawable = this.imageView.getDrawable();
    if (drawable != null) {
      drawable.setLevel(this.level);
    }

  }

  public void applyImageTint() {
    Drawable d = this.imageView.getDrawable();
    if (d != null) {
      DrawableCompat.b(d);
    }

    // With no internal tint the view-reported tint is skipped. With one, the fallbacks run only
    // when applyTintFromView found neither list nor mode. Example: internalTint set, view reports
    // nothing, imageTint null, so internalTint is applied.
    if (d != null && (!this.hasInternalTint() || !this.applyTintFromView(d))) {
      if (this.imageTint != null) {
        DrawableTintUtils.i(d, this.imageTint, this.imageView.getDrawableState());
      } else if (this.internalTint != null) {
        DrawableTintUtils.i(d, this.internalTint, this.imageView.getDrawableState());
      }
    }

  }

  /**
   * A null tint still marks d true, so it counts as explicitly set; getImageTintList returns null
   * until any setter has run.
   */
  public void setImageTintList(ColorStateList tint) {
    if (this.imageTint == null) {
      this.imageTint = new TintInfo();
    }

    this.imageTint.a = tint;
    this.imageTint.d = true;
    this.applyImageTint();
  }

  public ColorStateList getImageTintList() {
    return this.imageTint != null ? this.imageTint.a : null;
  }

  public void setImageTintMode(PorterDuff.Mode tintMode) {
    if (this.imageTint == null) {
      this.imageTint = new TintInfo();
    }

    this.imageTint.b = tintMode;
    this.imageTint.c = true;
    this.applyImageTint();
  }

  public PorterDuff.Mode getImageTintMode() {
    return this.imageTint != null ? this.imageTint.b : null;
  }

  /**
   * Also true when the view has no background, since null is not a RippleDrawable.
   */
  public boolean hasNonRippleBackground() {
    return !(this.imageView.getBackground() instanceof RippleDrawable);
  }

  public final boolean hasInternalTint() {
    return this.internalTint != null;
  }

  /**
   * Returns false without touching the drawable when the view reports neither a tint list nor a
   * mode; either one alone is enough to apply and return true.
   */
  public final boolean applyTintFromView(Drawable drawable) {
    if (this.tmpTint == null) {
      this.tmpTint = new TintInfo();
    }

    TintInfo tintInfo = this.tmpTint;
    tintInfo.a();
    ColorStateList tintList = ImageViewCompat.a(this.imageView);
    if (tintList != null) {
      tintInfo.d = true;
      tintInfo.a = tintList;
    }

    PorterDuff.Mode tintMode = ImageViewCompat.b(this.imageView);
    if (tintMode != null) {
      tintInfo.c = true;
      tintInfo.b = tintMode;
    }

    if (!tintInfo.d && !tintInfo.c) {
      return false;
    } else {
      DrawableTintUtils.i(drawable, tintInfo, this.imageView.getDrawableState());
      return true;
    }
  }
}
