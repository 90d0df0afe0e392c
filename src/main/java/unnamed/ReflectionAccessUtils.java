package unnamed;

import com.google.gson.ReflectionAccessFilter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ReflectionAccessUtils {
    // returns true if the object can be accessed via reflection.
    public static boolean canAccess(AccessibleObject object, Object instance) {
        return AccessChecker.CAN_ACCESS_CHECKER.canAccess(object, instance);
    }
    // an empty filter list allows access; any listed filter ends in a NullPointerException.
    public static ReflectionAccessFilter.FilterResult checkFilters(List<?> filters, Class<?> type) {
        Iterator<?> iterator = filters.iterator();
        if (iterator.hasNext()) {
            lk0.a(iterator.next());
            throw null;
        }
        return ReflectionAccessFilter.FilterResult.ALLOW;
    }
    public abstract static class AccessChecker {
        public abstract boolean canAccess(AccessibleObject object, Object instance);
        public static final AccessChecker CAN_ACCESS_CHECKER;
        static {
            AccessChecker checker = null;
            if (ME.d()) {
                try {
                    final Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                    
                    checker = new AccessChecker() {
                        @Override public boolean canAccess(AccessibleObject object, Object instance) {
                            try {
                                return (Boolean) canAccessMethod.invoke(object, instance);
                            } catch (Exception e) {
                                // Any failure from invoke is rethrown unchecked, with the cause
                                // kept.
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                } catch (NoSuchMethodException ignore) {
                }
            }
            // Fallback when ME.d() is false or the method is missing: every object counts as
            // accessible.
            CAN_ACCESS_CHECKER = checker != null ? checker : new AccessChecker() {
                @Override public boolean canAccess(AccessibleObject object, Object instance) {
                    return true;
                }
            };
        }
    }
}
