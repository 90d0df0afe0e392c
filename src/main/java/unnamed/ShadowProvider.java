package unnamed;

/** A view drawn with a ShadowLayoutHelper: its colours can be changed at run time. */
public interface ShadowProvider {
    ShadowProvider setFillColor(int color);

    ShadowProvider setShadowColor(int color);
}
