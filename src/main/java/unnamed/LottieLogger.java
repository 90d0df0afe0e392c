/*
 * Sends library logging to android.util.Log under the LOTTIE tag: warnings appear once per
 * distinct message, while debug and error output appear only when LottieDebug.enabled is set.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志
 */
public class LottieLogger implements Logger4 {

   // 避免多条重复消息
   public static final Set warnedMessages = new HashSet<>();

   @Override
   public void warnOnce(String message, Throwable e) {
      // The set is static, so a message warned by any instance is skipped by all of them. The key
      // is the text alone, so the same message with a different throwable is not logged again.
      if (LottieLogger.warnedMessages.contains(message)) {
         return;
      }
      Log.w("LOTTIE", message, e);
      LottieLogger.warnedMessages.add(message);
   }

   /**
    * 调试日志，只有开启时打印
    */
   public void debugIfEnabled(String message, Throwable throwable) {
      if (LottieDebug.enabled) {
         Log.d("LOTTIE", message, throwable);
      }
   }

   /**
    * 调试日志
    */
   @Override
   public void debug(String message) {
      debugIfEnabled(message, null);
   }

   /**
    * 错误日志，只有开启时打印
    */
   @Override
   public void error(String message, Throwable e) {
      if (LottieDebug.enabled) {
         Log.d("LOTTIE", message, e);
      }
   }

   @Override
   public void warning(String text) {
      warnOnce(text, null);
   }
}
