package unnamed;

import com.vallenix.android.business.common.privacy.PrivacyData;

/** Told when the server has a privacy-policy update to show (business/common/privacy). */
public interface PrivacyCallback {
    void onPrivacyUpdate(PrivacyData data);
}
