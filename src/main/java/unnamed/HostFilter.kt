package unnamed

/**
 * The app's own hosts: the API host's domain and its subdomains.
 */
object HostFilter {
    @JvmStatic
    fun isAllowed(host: String): Boolean {
        val domain = ApiHost.getDomain()
        return host == domain || host.endsWith(".$domain")
    }
}
