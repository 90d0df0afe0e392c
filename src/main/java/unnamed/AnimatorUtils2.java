/*
 * Plays a list of animators together in an AnimatorSet after inserting, at the front of that same
 * list, a do-nothing ValueAnimator whose duration is the latest end time (start delay plus
 * duration) of any animator already in the list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public abstract class AnimatorUtils2 {
   public static void playTogether(AnimatorSet set, List list) {
      int index = list.size();
      long totalDuration = 0L;

      while (index > 0) {
         --index;
         Animator animator = (Animator)list.get(index);
         long startDelay = animator.getStartDelay();
         long duration = animator.getDuration();
         // For example, delays 100 and 0 with durations 200 and 250 give max(300, 250) = 300. An
         // empty list leaves the total at 0.
         totalDuration = Math.max(totalDuration, startDelay + duration);
      }

      // Empty animator spanning the longest child, so the whole set lasts that long
      list.add(0, (Animator)ValueAnimator.ofInt(new int[]{0, 0}).setDuration(totalDuration));
      // The caller's list is changed in place, so it must accept add(0, ...) and now holds one
      // more entry.
      set.playTogether(list);
   }
}
