package unnamed;

/** Font resource ids, read from R (fonts have no fixed numbers in the code). */
public final class FontIds {
    private FontIds() {
    }

    public static int harmony_os_sans_bold_lite = R.font.harmony_os_sans_bold_lite;
}
