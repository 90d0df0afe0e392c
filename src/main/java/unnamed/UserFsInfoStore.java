package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Info cached per user for this process; a change of user clears it (null: every user's). */
public final class UserFsInfoStore {
    private static final UserFsInfoStore INSTANCE = new UserFsInfoStore();

    private final Map<Long, Object> infos = new ConcurrentHashMap<>();

    private UserFsInfoStore() {
    }

    public static UserFsInfoStore getInstance() {
        return INSTANCE;
    }

    public void clearUserFsInfo(Long userId) {
        if (userId == null) {
            infos.clear();
        } else {
            infos.remove(userId);
        }
    }
}
