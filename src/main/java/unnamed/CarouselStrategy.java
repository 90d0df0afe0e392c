/*
 * Base for carousel strategies that build a keyline state for a child view, with a shared
 * distance-to-ratio helper.
 */
package unnamed;

import android.view.View;

public abstract class CarouselStrategy {
   public abstract com.google.android.material.carousel.a onCreateKeylineState(
         CarouselHost carousel,
         View child);

   /**
    * Gives 1 at the cutoff and 0 at the keyline. For example, cutoff 0, keyline 100 and distance
    * 25 give 0.75.
    */
   public static float calculateDistanceRatio(
         float distance, float keylinePosition, float keylineCutoff) {
      return 1.0f - (distance - keylineCutoff) / (keylinePosition - keylineCutoff);
   }
}
