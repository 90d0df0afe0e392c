package unnamed;

/** The app's own web domain: /browser links from outside open only pages of this domain or its subdomains. */
public final class BrowserHosts {
    public static final String DOMAIN = "health.example";

    private BrowserHosts() {
    }
}
