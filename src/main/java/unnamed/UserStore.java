package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;

/** The wearer's data the SDK reckons calories and distances with; null while none is known. */
public class UserStore {
    public static UserBean user;

    public static UserBean getUser() {
        return user;
    }
}
