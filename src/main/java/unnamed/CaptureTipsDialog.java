package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.databinding.ShenlunOcrCropTipsDialogBinding;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * The crop tip of the question capture: how to frame the answer. "不再提示" turns it off for good
 * (CropTipPreferences); "我知道了" only closes it.
 */
public class CaptureTipsDialog extends BaseDialog {
    @ViewBinding
    ShenlunOcrCropTipsDialogBinding binding;

    public CaptureTipsDialog(Context context, DialogManager dialogManager) {
        super(context, dialogManager, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.positive.setOnClickListener(v -> dismiss());
        binding.negative.setOnClickListener(v -> {
            CropTipPreferences.hideCropTips();
            dismiss();
        });
    }
}
