package unnamed;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Forwards collection to the upstream flow; also holds the owner handle
 * passed in at construction.
 */
public final class DelegatingFlow implements HotFlow, FusibleFlowSource, CancellableFlowMarker {

  /** Owner handle of the upstream. */
  public final JobHandle parent;

  /** Upstream flow. */
  public final HotFlow upstream;

  /**
   * Neither argument is checked for null. A null upstream fails only once collect runs.
   */
  public DelegatingFlow(HotFlow upstream, JobHandle parent) {
    this.parent   = parent;
    this.upstream = upstream;
  }

  @Override
  public Object collect(@NonNull ValueCollector collector, @NonNull Continuation continuation) {
    // Collection depends only on upstream. Nothing in this class reads parent.
    return upstream.collect(collector, continuation);
  }

  @Override
  public FusibleFlowSource fuse(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow) {
    // This wrapper, not upstream, is passed as the source being fused.
    return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
  }
}
