/*
 * Looks up an installed package's version name through the app context; it returns an empty string
 * when there is no context or when the lookup fails, and logs the failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public abstract class VersionLookup {
	public final static String logTag = "h";

	/* 取版本名 */
	public static String getVersionName(String appPackage) {
		Context context = Utils.getApp();
		// With no application context, no package lookup is possible.
		if (context == null) {
			return "";
		}
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(appPackage, 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {
			LogHolder.log(true, logTag, "getVersion NameNotFoundException : " + nnfe.getMessage());
		} catch (Exception e) {
			LogHolder.log(true, logTag, "getVersion: " + e.getMessage());
		} catch (Throwable th) {
			LogHolder.log(true, logTag, "throwable");
		}
		// This line is reached only after one of the catch blocks above has logged a failure.
		return "";
	}
}
