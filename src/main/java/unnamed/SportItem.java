package unnamed;

/** A sport type of the band: its name, type id, and whether this band supports it. */
public class SportItem {
    private String name;
    private int type;
    private boolean supported;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }
}
