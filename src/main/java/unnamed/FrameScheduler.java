/*
 * Runs registered callbacks once per display frame, with one scheduler per thread. postCallback
 * adds a callback and, when the list was empty, asks the lazily created ChoreographerScheduler for
 * a frame. On each frame, FrameDispatcher records the uptime and dispatchFrame runs every callback
 * whose delay has passed. Another frame is then requested for as long as any callback remains.
 * removeCallback only nulls the callback's slot and leaves compaction to the end of dispatch, so a
 * removal during iteration keeps the indices valid.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Schedules per-frame callbacks through Choreographer.
 */
public class FrameScheduler {

	/**
	 * Raw ThreadLocal, so getInstance has to cast its result. Each thread gets its own scheduler
	 * with its own callback list and delay map.
	 */
	public final static ThreadLocal threadLocalInstance = new ThreadLocal();

	/**
	 * Get a scheduler for the current thread
	 */
	public static FrameScheduler getInstance() {
		final ThreadLocal schedulerCache = threadLocalInstance;
		if (schedulerCache.get() == null) {
			schedulerCache.set(new FrameScheduler());
		}
		return (FrameScheduler) schedulerCache.get();
	}

	public final CallbackDelayMap delayedCallbacks = new CallbackDelayMap();
	public final ArrayList<FrameCallback> callbacks = new ArrayList<>();
	public final FrameDispatcher frameDispatcher = new FrameDispatcher();
	public Scheduler2 scheduler;
	public long lastFrameTime = 0;

	public boolean pendingCleanup = false;

	public interface FrameCallback {
		/**
		 * Perform a single frame of animation.
		 *
		 * @param frameTimeMillis The frame time, in the timebase of
		 *                        {@link SystemClock#uptimeMillis()}.
		 *
		 * @return a result that the scheduler ignores.
		 */
		boolean runFrame(long frameTimeMillis);
	}

	public class FrameDispatcher {

		public void onFrame() {
			lastFrameTime = SystemClock.uptimeMillis();
			dispatchFrame(lastFrameTime);
			// dispatchFrame has already compacted the null slots, so this size counts only live
			// callbacks. Once the list is empty, no further frame is requested until the next
			// postCallback.
			if (callbacks.size() > 0) {
				getScheduler().requestFrame();
			}
		}
	}

	public static abstract class Scheduler2 {

		public final FrameDispatcher dispatcher;

		public Scheduler2(FrameDispatcher dispatcher) {
			this.dispatcher = dispatcher;
		}

		public abstract void requestFrame();
	}

	public static class ChoreographerScheduler extends Scheduler2 {

		public final Choreographer choreographer;
		public final Choreographer.FrameCallback frameCallback;

		public ChoreographerScheduler(FrameDispatcher dispatcher) {
			super(dispatcher);
			// Choreographer.getInstance is per thread and throws if the thread has no Looper, so
			// the first frame request must come from a Looper thread.
			choreographer = Choreographer.getInstance();
			frameCallback = new Choreographer.FrameCallback() {
				@Override
				public void doFrame(long frameTimeNanos) {
					// frameTimeNanos is dropped here; onFrame reads SystemClock.uptimeMillis
					// instead.
					ChoreographerScheduler.this.dispatcher.onFrame();
				}
			};
		}

		@Override
		public void requestFrame() {
			choreographer.postFrameCallback(frameCallback);
		}
	}

	public FrameScheduler() {

	}

	public void postCallback(FrameCallback callback, long delay) {
		if (callbacks.size() == 0) {
			// Starting the scheduler since need frame callbacks now
			getScheduler().requestFrame();
		}

		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
		// A delay of zero or less stores nothing, so the callback runs on the next frame. For
		// example, a callback posted at uptime 1000 with delay 16 stores 1016.
		if (delay > 0) {
			delayedCallbacks.put(callback, SystemClock.uptimeMillis() + delay);
		}
	}

	public final void removeNullCallbacks() {
		if (pendingCleanup) {
			for (int i = callbacks.size() - 1; i >= 0; i--) {
				if (callbacks.get(i) == null) {
					callbacks.remove(i);
				}
			}
			pendingCleanup = false;
		}
	}

	public void dispatchFrame(long frameTime) {
		long now = SystemClock.uptimeMillis();
		// The size is re-read on each pass, so callbacks posted from inside runFrame are appended
		// and run in this same frame.
		for (int i = 0; i < callbacks.size(); i++) {
			final FrameCallback cb = callbacks.get(i);
			if (cb != null && isCallbackReady(cb, now)) {
				cb.runFrame(frameTime);
			}
		}
		removeNullCallbacks();
	}

	public Scheduler2 getScheduler() {
		if (scheduler == null) {
			scheduler = new ChoreographerScheduler(frameDispatcher);
		}
		return scheduler;
	}

	public final boolean isCallbackReady(FrameCallback callback, long now) {
		final Long delayTime = (Long) delayedCallbacks.get(callback);
		if (delayTime == null) {
			return true;
		} else if (delayTime < now) {
			delayedCallbacks.remove(callback);
			return true;
		}
		return false;
	}

	public void removeCallback(FrameCallback callback) {
		delayedCallbacks.remove(callback);
		int i = callbacks.indexOf(callback);
		if (i >= 0) {
			// The slot is nulled rather than removed, so a removal from inside runFrame does not
			// shift the entries that dispatchFrame is still walking.
			callbacks.set(i, null);
			pendingCleanup = true;
		}
	}
}
