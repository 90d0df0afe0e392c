/*
 * Static int identifiers for the card view style variants, held in plain mutable fields.
 */
package unnamed;

public abstract class CardViewStyle {
    public static int Base_CardView = 2131951635;
    public static int CardView = 2131951918;
    public static int CardView_Dark = 2131951919;
    public static int CardView_Light = 2131951920;
}
