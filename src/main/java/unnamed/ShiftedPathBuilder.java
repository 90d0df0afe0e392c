/*
 * Path builder decorator that shifts each segment's end point up by a fixed offsetY before passing
 * it to the delegate. Completion is read from the delegate.
 */
package unnamed;

public final class ShiftedPathBuilder extends PathBuilder {

   public final PathBuilder delegate;
   public final float offsetY;

   public ShiftedPathBuilder(
         PathBuilder delegate,
         float offsetY) {
      this.delegate = delegate;
      this.offsetY = offsetY;
   }


   @Override
   public boolean isComplete() {
      return delegate.isComplete();
   }

   @Override
   public void addShiftedSegment(
         float endX,
         float endY,
         float startAngle,
         CurveConsumer curveConsumer) {
      // Only the end Y changes. For example, offsetY 10 turns endY 50 into 40, while X, the angle
      // and the consumer pass through.
      delegate.addShiftedSegment(endX, endY - offsetY, startAngle, curveConsumer);
   }
}
