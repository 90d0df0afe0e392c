/*
 * Thin wrapper over the platform NotificationManager. It is fetched from the given Context under
 * the "notification" service name, and areNotificationsEnabled delegates to it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class NotificationManagerCompat {
   public static final Object LOCK = new Object();
   public static final Object SIDE_CHANNEL_LOCK = new Object();
   public final Context context;
   public final NotificationManager notificationManager;
   public static Set sEnabledListenerPackages = new HashSet();

   public NotificationManagerCompat(
         Context context) {
      this.context = context;
      // The cast relies on the system service being a NotificationManager.
      notificationManager = (NotificationManager) context.getSystemService("notification");
   }

   /**
    * Creates a new instance on every call. No instance is cached.
    */
   public static NotificationManagerCompat from(
         Context context) {
      return new NotificationManagerCompat(context);
   }

   public boolean areNotificationsEnabled() {
      return notificationManager.areNotificationsEnabled();
   }

}
