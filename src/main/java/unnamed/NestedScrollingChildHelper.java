/*
 * Carries a view's side of nested scrolling. startNestedScrollForType walks up the ancestors,
 * stores the first parent that accepts the scroll, and later dispatch calls forward scroll,
 * pre-scroll and fling events to that parent through ViewParentCompat. Each dispatch that gets an
 * offsetInWindow array reports how far the view moved in the window during the parent's handling.
 * Calls are expected in the order start, dispatch, stop. The enabled flag gates starting and every
 * dispatch, and the parent is kept separately for type 0 and type 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingChildHelper {
   /**
    * Parent for type 0. It is null when no nested scroll of that type is active.
    */
   public ViewParent nestedScrollParent;
   public boolean nestedScrollingEnabled;
   public final View view;
   /**
    * Lazily created two-element scratch array, reused by every dispatch whose caller passes no
    * consumed array.
    */
   public int[] tempNestedScrollConsumed;
   /**
    * Parent for type 1. No other type has a slot.
    */
   public ViewParent nestedScrollParentNonTouch;

   public NestedScrollingChildHelper(View view) {
      this.view = view;
   }

   /**
    * The previous flag value, not the new one, decides whether ViewCompat.R0 runs before the new
    * value is stored.
    */
   public void setNestedScrollingEnabled(boolean enabled) {
      if (nestedScrollingEnabled) {
         ViewCompat.R0(view);
      }

      nestedScrollingEnabled = enabled;
   }

   public boolean isNestedScrollingEnabled() {
      return nestedScrollingEnabled;
   }

   public boolean hasNestedScrollingParent() {
      return hasNestedScrollingParentForType(0);
   }

   public boolean hasNestedScrollingParentForType(int type) {
      return getNestedScrollParentForType(type) != null;
   }

   public boolean startNestedScroll(int axes) {
      return startNestedScrollForType(axes, 0);
   }

   /**
    * An already-stored parent returns true without asking the ancestors again. Otherwise the first
    * ancestor whose onStartNestedScroll returns true is stored before onNestedScrollAccepted is
    * called on it.
    */
   public boolean startNestedScrollForType(int axes, int type) {
      if (hasNestedScrollingParentForType(type)) {
         return true;
      } else if (!isNestedScrollingEnabled()) {
         return false;
      } else {
         ViewParent p = view.getParent();
         View child = view;
         for(; p != null; p = p.getParent()) {
            if (ViewParentCompat.onStartNestedScroll(p, child, view, axes, type)) {
               setNestedScrollParentForType(type, p);
               ViewParentCompat.onNestedScrollAccepted(p, child, view, axes, type);
               return true;
            }

            // child tracks the direct child of the next p, so each ancestor is asked with its own
            // child and the scrolling view as target. A non-View parent leaves child unchanged.
            if (p instanceof View) {
               child = (View) p;
            }

         }
         // No ancestor accepted, so nothing is stored for this type.
         return false;
      }

   }

   public void stopNestedScroll() {
      stopNestedScrollForType(0);
   }

   /**
    * Does nothing when no parent is stored for the type. Otherwise it notifies the parent first
    * and then clears the slot.
    */
   public void stopNestedScrollForType(int type) {
      ViewParent parent = getNestedScrollParentForType(type);
      if (parent != null) {
         ViewParentCompat.onStopNestedScroll(parent, view, type);
         setNestedScrollParentForType(type, null);
      }
   }

   public boolean dispatchNestedScroll(
         int dxConsumed,
         int dyConsumed,
         int dxUnconsumed,
         int dyUnconsumed,
         int[] offsetInWindow) {
      return dispatchNestedScrollInternal(
         dxConsumed,
         dyConsumed,
         dxUnconsumed,
         dyUnconsumed,
         offsetInWindow,
         0,
         null);
   }

   public void dispatchNestedScrollForType(
         int dxConsumed,
         int dyConsumed,
         int dxUnconsumed,
         int dyUnconsumed,
         int[] offsetInWindow,
         int type,
         int[] consumed) {
      dispatchNestedScrollInternal(
         dxConsumed,
         dyConsumed,
         dxUnconsumed,
         dyUnconsumed,
         offsetInWindow,
         type,
         consumed);
   }

   /**
    * Returns false without contacting the parent when nesting is disabled, no parent is stored, or
    * all four deltas are 0. In the last case a supplied offset is zeroed. The offset is the window
    * location after the call minus the location before it. For example, a view at y 300 that ends
    * at y 260 reports offset y -40.
    */
   public final boolean dispatchNestedScrollInternal(
         int dxConsumed,
         int dyConsumed,
         int dxUnconsumed,
         int dyUnconsumed,
         int[] offsetInWindow,
         int type,
         int[] consumed) {
      if (!isNestedScrollingEnabled()) {
         return false;
      } else {
         ViewParent nestedScrollParent = getNestedScrollParentForType(type);
         if (nestedScrollParent == null) {
            return false;
         } else if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }
            return false;
         }
         int startX = 0;
         int startY = 0;
         if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
         }
         int[] consumed2;
         // Only the scratch array is reset here. A caller-supplied consumed array is passed
         // through with whatever values it already holds.
         if (consumed == null) {
            consumed2 = getTempNestedScrollConsumed();
            consumed2[0] = 0;
            consumed2[1] = 0;
         } else {
            consumed2 = consumed;
         }

         ViewParentCompat.onNestedScroll(
               nestedScrollParent,
               view,
               dxConsumed,
               dyConsumed,
               dxUnconsumed,
               dyUnconsumed,
               type,
               consumed2);
         if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] -= startX;
            offsetInWindow[1] -= startY;
         }
         return true;
      }
   }

   public boolean dispatchNestedPreScroll(
         int dx,
         int dy,
         int[] consumed,
         int[] offsetInWindow) {
      return dispatchNestedPreScrollForType(dx, dy, consumed, offsetInWindow, 0);
   }

   /**
    * Clears consumed before the call, so afterwards it holds only what the parent took. For
    * example, dy 30 with 20 taken by the parent gives consumed[1] 20 and returns true. A zero dx
    * and dy returns false without calling the parent.
    */
   public boolean dispatchNestedPreScrollForType(
         int dx,
         int dy,
         int[] consumed,
         int[] offsetInWindow,
         int type) {
      if (!isNestedScrollingEnabled()) {
         return false;
      } else {
         ViewParent nestedScrollParent = getNestedScrollParentForType(type);
         if (nestedScrollParent == null) {
            return false;
         } else if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }

            return false;
         }

         int startX = 0;
         int startY = 0;
         if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
         }

         int[] consumed2;
         if (consumed == null) {
            consumed2 = getTempNestedScrollConsumed();
         } else {
            consumed2 = consumed;
         }
         consumed2[0] = 0;
         consumed2[1] = 0;

         ViewParentCompat.onNestedPreScroll(
               nestedScrollParent,
               view,
               dx,
               dy,
               consumed2,
               type);

         if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] -= startX;
            offsetInWindow[1] -= startY;
         }

         // True only if the parent consumed a non-zero amount on either axis.
         return consumed2[0] != 0 || consumed2[1] != 0;
      }
   }

   /**
    * Flings always go to the type 0 parent, whatever type the scroll was started with.
    */
   public boolean dispatchNestedFling(
         float velocityX,
         float velocityY,
         boolean consumed) {
      if (isNestedScrollingEnabled()) {
         ViewParent parent = getNestedScrollParentForType(0);
         if (parent != null) {
            return ViewParentCompat.onNestedFling(
                  parent,
                  view,
                  velocityX,
                  velocityY,
                  consumed);
         }
      }

      return false;
   }

   public boolean dispatchNestedPreFling(
         float velocityX,
         float velocityY) {
      if (isNestedScrollingEnabled()) {
         ViewParent parent = getNestedScrollParentForType(0);
         if (parent != null) {
            return ViewParentCompat.onNestedPreFling(
                  parent,
                  view,
                  velocityX,
                  velocityY);
         }
      }

      return false;
   }

   /**
    * Any type other than 0 or 1 maps to null, so no parent is ever reported for it.
    */
   public final ViewParent getNestedScrollParentForType(int type) {
      switch(type) {
         case 0:
            return nestedScrollParent;
         case 1:
            return nestedScrollParentNonTouch;
         default:
            return null;
      }
   }

   /**
    * Other types are ignored, which matches the null that the getter returns for them.
    */
   public final void setNestedScrollParentForType(int type, ViewParent p) {
      switch(type) {
         case 0:
            nestedScrollParent = p;
            break;
         case 1:
            nestedScrollParentNonTouch = p;
      }
   }

   public final int[] getTempNestedScrollConsumed() {
      if (tempNestedScrollConsumed == null) {
         tempNestedScrollConsumed = new int[2];
      }
      return tempNestedScrollConsumed;
   }
}
