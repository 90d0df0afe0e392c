package unnamed;

/** Integer resources (no numbers are pinned for this type: read from aapt's R). */
public final class IntegerIds {
    public static final int pick_image_album_span = R.integer.pick_image_album_span;

    private IntegerIds() {
    }
}
