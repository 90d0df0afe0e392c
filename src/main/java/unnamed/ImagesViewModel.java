package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/** The picker's images, shared by the grid and its adapter (scoped to the activity); posting them again rebinds the grid. */
public class ImagesViewModel extends ViewModel {
    private final MutableLiveData<List<Image>> images = new MutableLiveData<>();

    public MutableLiveData<List<Image>> getImages() {
        return images;
    }
}
