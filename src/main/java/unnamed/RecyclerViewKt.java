/*
 * Removes every item decoration from a RecyclerView, always removing index 0 so the shrinking
 * count never skips one. A null argument fails the Kotlin null check before anything is removed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewKt {
  public static final void clearItemDecorations(RecyclerView $this$clearItemDecorations) {
    Intrinsics.checkNotNullParameter($this$clearItemDecorations, "<this>");

    while($this$clearItemDecorations.getItemDecorationCount() > 0) {
      $this$clearItemDecorations.removeItemDecorationAt(0);
    }

  }
}
