package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvik.system.DexFile;

/**
 * Lists the classes of a package by reading the app's dex files (the APK and its splits). Slow:
 * Router runs it only in debug mode, to check the generated route tables.
 */
public final class ClassScanner {

    private ClassScanner() {
    }

    public static Set<String> getClassNames(Context context, String packageName) throws PackageManager.NameNotFoundException, IOException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> paths = new ArrayList<>();
        paths.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            Collections.addAll(paths, info.splitSourceDirs);
        }
        Set<String> classNames = new HashSet<>();
        String prefix = packageName + ".";
        for (String path : paths) {
            DexFile dexFile = new DexFile(path);
            try {
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    String className = entries.nextElement();
                    if (className.startsWith(prefix)) {
                        classNames.add(className);
                    }
                }
            } finally {
                dexFile.close();
            }
        }
        return classNames;
    }
}
