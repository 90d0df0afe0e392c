/*
 * A TextView that shows an integer by counting up to it. Values set without animation are parked
 * in pendingNumber until commitPending applies them with animation. An animated value restarts a
 * count from 0 to the target, driven by a Handler that posts one message per step. Each step
 * redisplays the current count and schedules the next until the stored number is reached. The
 * value -1 shows "?" instead. Delay and step size are chosen per animation, so a count with factor
 * 1 takes roughly 800 ms.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.MagicTarget;

public class MagicIntView extends TextView implements MagicTarget {
    public static String emptyText = "?";
    public static int emptyNumber = -1;
    public Integer number;
    public Integer pendingNumber;
    public int delay;
    public int step;
    /**
     * Created in the constructors; the default Handler constructor binds it to the Looper of the
     * thread that constructs the view.
     */
    public CountHandler handler;

    public MagicIntView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    public MagicIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public MagicIntView(Context context) {
        super(context);
        initState();
    }

    public static int getDelay(MagicIntView view) {
        return view.delay;
    }

    public static Integer getNumber(MagicIntView view) {
        return view.number;
    }

    public static int getStep(MagicIntView view) {
        return view.step;
    }

    public static void displayNumberOf(MagicIntView view, int val) {
        view.displayNumber(val);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getMin() {
        return 0;
    }

    // ------------- MagicTarget implementation -------------

    public void setValue(int val, boolean animation) {
        applyValue(val, 1, animation);
    }

    @Override
    public boolean hasPending() {
        return pendingNumber != null;
    }

    @Override
    public void commitPending() {
        if (hasPending()) {
            // An equal pending value is dropped without restarting the count.
            if (!pendingNumber.equals(number)) {
                setValue(pendingNumber, true);
            }
            pendingNumber = null;
        }
    }

    // ------------------------

    public final void initState() {
        handler = new CountHandler();
        setText("0");
    }

    // ------------ number setter and animation runner

    public final void applyValue(int val, int animationFactor, boolean animation) {
        // A non-animated value is only parked; nothing is displayed until commitPending.
        if (!animation) {
            pendingNumber = val;
            return;
        }
        if (val == emptyNumber) {
            // ignore all animations, reset to empty, ensure there's only one animation at a time.
            handler.cancel();
            setText(emptyText);
            setNumber(emptyNumber);
        } else {
            // Repeating the current value does nothing, so a running count is not restarted.
            if (number == null || val != number) {
                // ensure there's only one animation at a time.
                handler.cancel();
                // The count restarts from 0, not from the value shown before. number is updated
                // right away, so the handler counts toward the new target.
                startAnimation(0, val, animationFactor);
                setNumber(val);
            }
        }
    }

    private void setNumber(int val) {
        number = val;
    }

    public final void displayNumber(int val) {
        setText(String.valueOf(val));
    }

    public final void startAnimation(int from, int to, int animationFactor) {
        // A target of 0 or below, such as a negative other than -1, is shown at once without
        // animation.
        if (to <= from) {
            displayNumber(to);
        } else {
            int step__ = 800;
            float dist = to - from;
            // The delay is at least 25 ms, and the step is scaled to keep the total near 800 ms
            // times the factor. For 100 with factor 1, d = round(8) = 8, raised to 25, and s =
            // round(25*100/800) = 3, giving about 34 ticks. For 10, d = 80 and s = 1.
            int d = Math.round(step__ * animationFactor / dist);
            d = d < 25 ? 25 : d;
            int s = Math.round(d * dist / step__);
            s = s < 1 ? 1 : s;
            delay = d;
            step = s;
            handler.scheduleStep(from);
        }
    }

    // ---------- delay handler for animation

    public class CountHandler extends Handler {
        public void cancel() {
            removeMessages(0);
        }

        public void scheduleStep(int current) {
            // A message with what 0 carries the next value to display; cancel removes every
            // pending what-0 message.
            sendMessageDelayed(obtainMessage(0, current), getDelay(MagicIntView.this));
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int current = (Integer)msg.obj;
                displayNumberOf(MagicIntView.this, current);
                // The target is re-read from number on each tick, and the last step is clamped to
                // it, e.g. 99 + 3 is sent as 100.
                if (current < getNumber(MagicIntView.this)) {
                    current += getStep(MagicIntView.this);
                    scheduleStep(current > getNumber(MagicIntView.this) ? getNumber(MagicIntView.this) : current);
                } else {
                    cancel();
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }


}
