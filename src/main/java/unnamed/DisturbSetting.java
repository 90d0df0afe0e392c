package unnamed;

import java.util.List;

/** The band's do-not-disturb setting: its periods and the main switch. */
public class DisturbSetting {
    private List periods;
    private boolean enabled;

    public void setPeriods(List periods) {
        this.periods = periods;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
