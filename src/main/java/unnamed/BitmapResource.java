/*
 * Pairs a non-null Bitmap with the pool it goes back to and exposes it as a Frame. get hands out
 * the bitmap, getSize reports its byte size, and recycle returns it to the pool rather than
 * freeing it.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapResource implements Frame, Recyclable {

	public final Bitmap bitmap;
	public final BitmapPool bitmapPool;

	public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
		this.bitmap = (Bitmap) Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
		this.bitmapPool = (BitmapPool) Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
	}

	/**
	 * A null bitmap gives null here instead of reaching the constructor's checks.
	 */
	public static BitmapResource wrap(Bitmap bitmap, BitmapPool bitmapPool) {
		if (bitmap == null) {
			return null;
		}
		return new BitmapResource(bitmap, bitmapPool);
	}

	@Override
	public void initialize() {
		bitmap.prepareToDraw();
	}

	@Override
	public int getSize() {
		return Utils.getBitmapByteSize(bitmap);
	}

	@Override
	public Class getResourceClass() {
		return Bitmap.class;
	}

	@Override
	public Bitmap get() {
		return bitmap;
	}

	@Override
	public void recycle() {
		bitmapPool.put(bitmap);
	}
}
