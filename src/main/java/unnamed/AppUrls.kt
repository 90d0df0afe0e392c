package unnamed

/**
 * The app's web pages (agreements, lists, qualification, revoke and destroy pages), all under the
 * API host's /h5/ pages.
 */
object AppUrls {
    private fun page(path: String): String = ApiHost.getApiHost() + "/h5/" + path

    fun userAgreementUrl(): String = page("agreement/user")

    fun privacyAgreementUrl(): String = page("agreement/privacy")

    fun personalListUrl(): String = page("privacy/personal-info")

    fun thirdPartyListUrl(): String = page("privacy/third-party")

    fun qualificationUrl(): String = page("about/qualification")

    fun revokePrivacyUrl(): String = page("privacy/revoke")

    fun destroyAccountUrl(): String = page("account/destroy")

    fun platformUseUrl(): String = page("specification/platform-use")
}
