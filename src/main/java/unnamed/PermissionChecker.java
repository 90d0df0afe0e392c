/*
 * Decides a permission in two stages. The runtime permission check comes first, then the app op
 * mapped to the permission. It returns 0 when granted, -1 when the permission is denied and -2
 * when the app op denies it.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public abstract class PermissionChecker {

   public static int checkPermission(
         Context context,
         String permission,
         int pid,
         int uid,
         String packageName) {
      // -1 is PackageManager.PERMISSION_DENIED. A denial here skips the app-op stage.
      if (context.checkPermission(permission, pid, uid) == -1) {
         return -1;
      } else {
         String op = AppOpsManagerCompat.permissionToOp(permission);
         if (op == null) {
            // A permission with no app op is granted once the runtime check passes.
            return 0;
         } else {
            // Without a package name, the first package registered for the uid is used. A uid with
            // no packages counts as denied.
            if (packageName == null) {
               String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
               if (packageNames == null || packageNames.length <= 0) {
                  return -1;
               }

               packageName = packageNames[0];
            }

            int myUid = Process.myUid();
            String myPackageName = context.getPackageName();
            int mode;
            // Only the caller's own uid together with its own package takes the proxy-op path.
            // Every other pair goes through AppOpsManagerCompat.b.
            if (myUid == uid && ObjectUtils.equals(myPackageName, packageName)) {
               mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
            } else {
               mode = AppOpsManagerCompat.b(context, op, packageName);
            }

            // -2: denied by the app op
            return mode != 0 ? -2 : 0;
         }
      }
   }

   /**
    * Checks the calling process against itself: its own pid, uid and package name.
    */
   public static int checkSelfPermission(Context context, String permission) {
      return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
   }
}
