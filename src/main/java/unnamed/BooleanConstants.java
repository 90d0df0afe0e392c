package unnamed;

public abstract class BooleanConstants {
    /**
     * A null typed as Boolean. Unboxing it throws NullPointerException.
     */
    public static final Boolean NULL_BOOLEAN = null;
}
