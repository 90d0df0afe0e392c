/*
 * Supplies offsets, drag fractions and release decisions to a SideSheetBehavior from the sheet
 * view's left and right edges. getTargetState picks state 3 or 5 when a drag ends. trySettle moves
 * the view to that state's left position through the behavior's drag helper. updateMargins sets
 * rightMargin from the gap between the sheet's left edge and the expanded offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SideSheetCallback {

	public final SideSheetBehavior sheetBehavior;

	public SideSheetDragCallback(SideSheetBehavior sheetBehavior) {
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public int getInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
		return marginLayoutParams.rightMargin;
	}

	@Override
	public float getFractionFromOffset(int offset) {
		float expandedOffset = getExpandedOffset();
		// Runs linearly from 0 at the expanded offset to 1 at the hidden offset. For example,
		// expanded 1000, hidden 700 and offset 850 give 150/300 = 0.5.
		return (expandedOffset - offset) / (expandedOffset - getHiddenOffset());
	}

	@Override
	public int getTargetState(View view, float xVelocity, float yVelocity) {
		// Any leftward velocity gives state 3 before any other check runs.
		if (xVelocity < 0.0f) {
			return 3;
		}
		// Even when shouldHide holds, state 5 needs a qualifying swipe or the view past the
		// midpoint; otherwise the result is 3.
		if (shouldHide(view, xVelocity)) {
			if (isSwipingOut(xVelocity, yVelocity) || isPastHalfway(view)) {
				return 5;
			}
			return 3;
		} else if (xVelocity != 0.0f && SheetUtils.isSwipeMostlyHorizontal(xVelocity, yVelocity)) {
			return 5;
		} else {
			// With no decisive fling, a left edge nearer the hidden offset gives 3; otherwise,
			// ties included, the result is 5.
			int left = view.getLeft();
			if (Math.abs(left - getHiddenOffset()) < Math.abs(left - getExpandedOffset())) {
				return 3;
			}
			return 5;
		}
	}

	@Override
	public int getHiddenOffset() {
		// Clamped so the hidden offset is never negative.
		return Math.max(0, getExpandedOffset() - sheetBehavior.W() - sheetBehavior.c0());
	}

	@Override
	public int getExpandedOffset() {
		return sheetBehavior.e0();
	}

	@Override
	public int getViewOffset(View view) {
		return view.getLeft() - sheetBehavior.c0();
	}

	@Override
	public int getCollapsedOffset() {
		return 0;
	}

	@Override
	public boolean trySettle(View view, int state, boolean releasing) {
		// Returns false when the behavior has no drag helper. releasing picks which helper call
		// moves the view.
		int targetLeft = sheetBehavior.d0(state);
		ViewDragHelper dragHelper = sheetBehavior.g0();
		return dragHelper != null && (releasing ? dragHelper.P(targetLeft, view.getTop()) : dragHelper.R(view, targetLeft, view.getTop()));
	}

	@Override
	public void updateMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int sheetLeft, int sheetRight) {
		int parentWidth = sheetBehavior.e0();
		// Only updated while the left edge is at or before that value, so the margin never goes
		// negative.
		if (sheetLeft <= parentWidth) {
			marginLayoutParams.rightMargin = parentWidth - sheetLeft;
		}
	}

	public final boolean isPastHalfway(View view) {
		// Integer midpoint of the two offsets. For example, 1000 and 700 give 850, and a left edge
		// beyond that counts as past halfway.
		return view.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
	}

	public final boolean isSwipingOut(float xVelocity, float yVelocity) {
		return SheetUtils.isSwipeMostlyHorizontal(xVelocity, yVelocity) && yVelocity > sheetBehavior.f0();
	}

	public boolean shouldHide(View view, float xVelocity) {
		return Math.abs(view.getRight() + xVelocity * sheetBehavior.a0()) > sheetBehavior.b0();
	}
}
