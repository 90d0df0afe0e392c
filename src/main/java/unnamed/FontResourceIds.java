package unnamed;

/** Font resource ids (res/font), read from R. */
public abstract class FontResourceIds {
    public static int harmony_os_sans_black_login = R.font.harmony_os_sans_black_login;
}
