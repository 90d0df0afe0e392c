/*
 * Holds an image selection: choose, remove, read or replace images, and tell whether multiple
 * selection is on.
 */
package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.List;

public interface ImageSelector {
    Image selectImage(Image image);

    List<Image> getSelectedImages();

    boolean isMultiSelect();

    void removeImage(Image image);

    void setSelectedImages(List<Image> list);
}
