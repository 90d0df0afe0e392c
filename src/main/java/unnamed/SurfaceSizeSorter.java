/*
 * Reorders camera surface size candidates so that a size looked up per configuration type from an
 * optional SizeProvider comes first.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders candidate surface sizes so that a preferred size comes first.
 */
public class SurfaceSizeSorter {
    public final SizeProvider sizeProvider;

    public SurfaceSizeSorter() {
        // Takes whatever DeviceComponents holds for SizeProvider; a null result turns prioritizing
        // off.
        this((SizeProvider) DeviceComponents.get(SizeProvider.class));
    }

    public SurfaceSizeSorter(SizeProvider sizeProvider) {
        this.sizeProvider = (sizeProvider);
    }


    /**
     * Moves specific size to the front of the list.
     */
    public List<Size> prioritizeSize(SurfaceConfig.ConfigType type,
            List<Size> sizeList) {
        if (sizeProvider != null) {
            Size prioritizedSize = sizeProvider.getSize(type);
            if (prioritizedSize != null) {
                // The preferred size is placed first even if the input lacks it: [A,B,C] with B
                // gives [B,A,C], and with D gives [D,A,B,C].
                List<Size> newSizeList = new ArrayList<>();
                newSizeList.add(prioritizedSize);
                for (Size size : sizeList) {
                    // Drops every entry equal to the preferred size so that it appears only once.
                    if (!size.equals(prioritizedSize)) {
                        newSizeList.add(size);
                    }
                }
                return newSizeList;
            }
        }
        // Without a provider or a preferred size, the caller's own list is returned rather than a
        // copy.
        return sizeList;
    }
}
