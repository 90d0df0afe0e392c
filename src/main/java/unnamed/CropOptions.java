package unnamed;

import android.os.Bundle;

/** The crop page's style as the capture Intent sets it: the default crop box with the route's tip. */
public class CropOptions extends DefaultCropStyle {
    private final String tips;

    public CropOptions(String tips) {
        this.tips = tips;
    }

    public static CropOptions parse(Bundle extras) {
        TipProvider tipProvider = CaptureTipExtras.getTip(extras);
        return new CropOptions(tipProvider == null ? "" : tipProvider.getTip());
    }

    @Override
    public String getTips() {
        return tips;
    }
}
