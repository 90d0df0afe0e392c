package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.common.activity.FbActivity
import com.ralmedor.android.health.login.databinding.HealthLoginPrivacyDialogBinding

/**
 * Asks the user to accept the privacy policy (layout health_login_privacy_dialog). Agreeing stores
 * the acceptance (PrivacyPolicy) before onResult(true); refusing gives onResult(false). Back does not
 * close it: one of the two buttons must be chosen.
 */
class PrivacyDialog(
    activity: FbActivity,
    private val onResult: (Boolean) -> Unit
) : BaseDialog(activity, activity.dialogManager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HealthLoginPrivacyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(DensityUtils.dp(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.positiveButton.setOnClickListener {
            PrivacyPolicy.setAccepted(true)
            dismiss()
            onResult(true)
        }
        binding.negativeButton.setOnClickListener {
            dismiss()
            onResult(false)
        }
    }
}
