package unnamed;

/** Whether the app may ask the system about running processes: only once privacy is accepted. */
public final class ProcessInfoPolicy {
    private ProcessInfoPolicy() {
    }

    public static boolean isProcessQueryAllowed() {
        return PrivacyPolicy.isAccepted();
    }
}
