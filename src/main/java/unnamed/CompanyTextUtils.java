package unnamed;

import com.vallenix.android.common.FbAppConfig;

/** Texts that name the company: "%s" in a text stands for the company name of this build (FbAppConfig). */
public final class CompanyTextUtils {

    public static String format(String text) {
        FbAppConfig config = FbAppConfig.getInstance();
        return config == null ? text : text.replace("%s", config.getCompanyName());
    }
}
