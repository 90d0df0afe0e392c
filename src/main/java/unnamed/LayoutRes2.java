/*
 * Holds two layout resource identifiers as public static fields that can be reassigned.
 */
package unnamed;

public abstract class LayoutRes2 {
   public static int activity_endisable_service = 2131558430;

   public static int hwpush_trans_activity = 2131558513;
}
