package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

/** A {@link DeferrableSurface} to represent a {@link Surface}. */
public final class SurfaceDeferrableSurface extends DeferrableSurface {

	public final Surface mSurface;

	/**
	 * Size and format are left to the superclass's no-argument constructor.
	 */
	public SurfaceDeferrableSurface(Surface surface) {
		mSurface = surface;
	}

	public SurfaceDeferrableSurface(Surface surface, Size size, int format) {
		super(size, format);
		mSurface = surface;
	}

	@Override
	public dK l() {
		return px.h(mSurface);
	}
}
