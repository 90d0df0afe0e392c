/*
 * A Lock whose lock() never blocks for long. It polls the wrapped lock in 50 ms tryLock slices and
 * runs checkCancelled between failed attempts, so a throwing check can end the wait. An interrupt
 * during a wait goes to interruptedExceptionHandler instead of propagating.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CancellableLock extends LockWrapper {

   public final Runnable checkCancelled;
   public final Transformer interruptedExceptionHandler;

   public CancellableLock(
         Lock lock,
         Runnable checkCancelled,
         Transformer interruptedExceptionHandler) {
      super(lock);
      Intrinsics.f(lock, "lock");
      Intrinsics.f(checkCancelled, "checkCancelled");
      Intrinsics.f(interruptedExceptionHandler, "interruptedExceptionHandler");
      this.checkCancelled = checkCancelled;
      this.interruptedExceptionHandler = interruptedExceptionHandler;
   }

   /**
    * Uses a new ReentrantLock when the caller has no lock to share.
    */
   public CancellableLock(
         Runnable checkCancelled,
         Transformer interruptedExceptionHandler) {
      this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
   }

   @Override
   public void lock() {
      try {
         while (true) {
            boolean acquired = getLock().tryLock(50L, TimeUnit.MILLISECONDS);
            if (acquired) {
               break;
            }
            // Runs once per 50 ms timeout. A Runnable can only stop the loop by throwing an
            // unchecked exception.
            checkCancelled.run();
         }
      } catch (InterruptedException e) {
         // If the handler returns normally, lock() returns without the lock held.
         interruptedExceptionHandler.invoke(e);
      }
   }
}
