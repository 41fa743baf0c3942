/*
 * Lets a fused flow operator skip the channel: collect calls l directly, or switches context, when
 * it can; otherwise it falls back to the channel-based ChannelFlow path, which feeds l through
 * collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

/**
 * Optimized operator fusion.
 */
@Suppress("UNCHECKED_CAST")
internal abstract class ChannelFlowOperator<S, T>(
  @JvmField val d: Flow<S>,
  context: CoroutineContext,
  capacity: Int,
  onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

  /**
   * With no buffer requested, a channel is skipped when the merged context is unchanged or keeps
   * the caller's dispatcher.
   */
  public override suspend fun collect(collector: FlowCollector<T>) {
    // fast-path when only collecting context needs to be added
    if (capacity == Channel.OPTIONAL_CHANNEL) {
      val collectContext = coroutineContext
      val newContext = collectContext.newCoroutineContext(context)
      // Identical context: nothing to switch, so l runs in the caller's coroutine.
      if (newContext == collectContext) {
        return l(collector)
      }

      // Same interceptor means no thread hop, so only the other context elements change and no
      // dispatch is needed.
      if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
        return collectWithContextUndispatched(collector, newContext)
      }
    }
    // A buffer or a different dispatcher needs the superclass's channel machinery.
    super.collect(collector)
  }

  // Collects the upstream flow into the given collector
  public abstract suspend fun l(collector: FlowCollector<T>)

  /**
   * Channel path: every value l emits is sent into the producer scope.
   */
  public override suspend fun collectTo(scope: ProducerScope<T>) =
    l(SendingCollector(scope))

  // Collects upstream in newContext without dispatching, while emitting in the original context
  suspend fun collectWithContextUndispatched(
    collector: FlowCollector<T>,
    newContext: CoroutineContext
  ) =
    withContextUndispatched(
      newContext,
      block = { l(it) },
      value = collector.withUndispatchedContextCollector(coroutineContext)
    )

  override fun toString(): String = "$d -> ${super.toString()}"
}
