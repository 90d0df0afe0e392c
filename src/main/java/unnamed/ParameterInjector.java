package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import java.lang.reflect.Field;

/**
 * Fills a target's @RequestParam / @PathVariable fields (its own and its superclasses') from a
 * Bundle. A value the field's type accepts is set as it is; otherwise its text is read: a String
 * field takes it plainly, any other type (numbers, booleans, lists, objects) is parsed as JSON by
 * Router's Gson. A key that is absent or a value that does not parse leaves the field as it was.
 */
public final class ParameterInjector {

    private ParameterInjector() {
    }

    public static void inject(Bundle bundle, Object target) {
        if (bundle == null || target == null) {
            return;
        }
        for (Class<?> clz = target.getClass(); clz != null && clz != Object.class; clz = clz.getSuperclass()) {
            for (Field field : clz.getDeclaredFields()) {
                String[] keys;
                RequestParam requestParam = field.getAnnotation(RequestParam.class);
                if (requestParam != null && requestParam.value().length > 0) {
                    keys = requestParam.value();
                } else if (requestParam != null || field.isAnnotationPresent(PathVariable.class)) {
                    keys = new String[]{field.getName()};
                } else {
                    continue;
                }
                for (String key : keys) {
                    if (bundle.containsKey(key)) {
                        setField(target, field, bundle.get(key));
                        break;
                    }
                }
            }
        }
    }

    private static void setField(Object target, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, convert(value, field));
        } catch (Exception e) {
            Log.w("Router", "can not inject " + field.getName() + " of " + target.getClass().getName(), e);
        }
    }

    private static Object convert(Object value, Field field) {
        Class<?> type = field.getType();
        if (value == null || wrap(type).isInstance(value)) {
            return value;
        }
        String text = value.toString();
        if (type == String.class || type == CharSequence.class) {
            return text;
        }
        return Router.getGson().fromJson(text, field.getGenericType());
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
