/*
 * Lets Glide reread a ByteBuffer from the start. The Factory builds one rewinder per buffer, and
 * rewindAndGet sets the position back to zero and returns that same buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements com.bumptech.glide.load.data.DataRewinder {

	public final ByteBuffer buffer;

	public static class Factory implements com.bumptech.glide.load.data.DataRewinder.Factory {
		@Override
		public Class getDataClass() {
			return ByteBuffer.class;
		}

		@Override
		public com.bumptech.glide.load.data.DataRewinder build(Object obj) {
			// Any data that is not a ByteBuffer fails here with ClassCastException.
			return createRewinder((ByteBuffer) obj);
		}

		public com.bumptech.glide.load.data.DataRewinder createRewinder(ByteBuffer byteBuffer) {
			return new ByteBufferRewinder(byteBuffer);
		}
	}

	public ByteBufferRewinder(ByteBuffer byteBuffer) {
		buffer = byteBuffer;
	}

	@Override
	public void cleanup() {
	}

	@Override
	public ByteBuffer rewindAndGet() {
		((Buffer) buffer).position(0);
		return buffer;
	}
}
