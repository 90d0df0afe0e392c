package unnamed;

/** Dimension ids of the OCR crop page, read from aapt's R. */
public abstract class OcrDimens {
    public static int ocr_action_bar_crop_size = R.dimen.ocr_action_bar_crop_size;
    public static int ocr_action_bar_height = R.dimen.ocr_action_bar_height;
}
