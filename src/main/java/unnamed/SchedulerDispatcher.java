/*
 * Coroutine dispatcher that owns a CoroutineScheduler, built once in the constructor from its pool
 * sizes, idle keep-alive and name. Both overridden dispatch methods pass the block and the
 * scheduler to CoroutineScheduler.h. They differ only in the boolean argument, false in n and true
 * in q, and in the trailing int.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Dispatcher backed by a {@link CoroutineScheduler}.
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {

   public final int corePoolSize;

   public final int maxPoolSize;

   public final long idleWorkerKeepAliveNs;

   public final String schedulerName;

   public CoroutineScheduler scheduler;

   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      super();
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
      this.schedulerName = schedulerName;
      // Must stay last in the constructor, because createScheduler reads the four fields assigned
      // just above.
      this.scheduler = createScheduler();
   }

   public final void dispatchWithScheduler(Runnable block, Task task, boolean fair) {
      this.scheduler.f(block, task, fair);
   }

   @Override
   public void n(CoroutineContext context, Runnable block) {
      CoroutineScheduler.h(this.scheduler, block, null, false, 6, null);
   }

   @Override
   public void q(CoroutineContext context, Runnable block) {
      CoroutineScheduler.h(this.scheduler, block, null, true, 2, null);
   }

   public final CoroutineScheduler createScheduler() {
      return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
   }
}
