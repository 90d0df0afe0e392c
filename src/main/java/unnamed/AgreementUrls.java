package unnamed;

/** The pages of the user agreement and the privacy policy, on the API host. */
public final class AgreementUrls {
    private AgreementUrls() {
    }

    public static String userAgreement() {
        return ApiHost.getApiHost() + "/h5/agreement/user";
    }

    public static String privacyPolicy() {
        return ApiHost.getApiHost() + "/h5/agreement/privacy";
    }
}
