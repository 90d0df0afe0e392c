package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/** What the image viewer hands back when it closes: the images left (after deletions) and the time it was shown, in ms. */
public class RouteMetaDiff {
    public final List<Image> images;
    public final long elapsed;

    public RouteMetaDiff(List<Image> images, long elapsed) {
        this.images = images;
        this.elapsed = elapsed;
    }
}
