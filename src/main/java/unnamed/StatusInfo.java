package unnamed;

/** A switch of the band with its value (the short status answer). */
public class StatusInfo {
    public boolean enabled;
    public int value;
}
