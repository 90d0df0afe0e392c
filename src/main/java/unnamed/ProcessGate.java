package unnamed;

/** Which processes skip the main-process-only set-up (crash reporting): every one but the main process. */
public final class ProcessGate {
    private ProcessGate() {
    }

    /** processName null means this process. */
    public static boolean isSkipped(String processName) {
        String name = processName == null ? ProcessUtils.INSTANCE.getProcessName() : processName;
        return !name.equals(com.blankj.utilcode.util.Utils.getApp().getPackageName());
    }
}
