/*
 * Turns queued data items into views for a bullet-screen widget. Callers register providers keyed
 * by viewType, enqueue items, and call notifyObservers so observers start ticking.
 * generateItemView then takes the head item and picks the first provider whose isInstance accepts
 * it. It reuses a cached view of that viewType or inflates a new one, binds the item and returns
 * the view. Views go back to the per-viewType cache when they detach from the window. The four
 * collections are created lazily and shared by all methods.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.base.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.smallEffect.base.contract.LiveIBulletScreenProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import java.util.LinkedList
import java.util.Queue

abstract class LiveAbstractBulletScreenAdapter {

    private val tag = "LiveAbstractBulletScreenAdapter"

    /**
     * Filled by addDataObserver, which skips duplicates; notifyObservers calls startTicking on
     * each entry.
     */
    private val dataObservers: Lazy<MutableList<LiveBulletScreenView.AdapterDataObserver>> = lazy {
        MethodTracer.i(2673)
        MethodTracer.i(2672)
        ArrayList<LiveBulletScreenView.AdapterDataObserver>().apply {
            MethodTracer.o(2672)
            MethodTracer.o(2673)
        }
    }

    /**
     * Recycled item views, one FIFO queue per provider viewType. The detach listener in
     * generateItemView fills it, and generateItemView drains it.
     */
    private val itemViewCache: Lazy<SparseArray<Queue<View>>> = lazy {
        MethodTracer.i(2679)
        MethodTracer.i(2678)
        SparseArray<Queue<View>>().apply {
            MethodTracer.o(2678)
            MethodTracer.o(2679)
        }
    }

    /**
     * Pending items in arrival order. generateItemView peeks at the head to choose a provider,
     * then polls it to bind it.
     */
    private val dataQueue: Lazy<Queue<Any>> = lazy {
        MethodTracer.i(2675)
        MethodTracer.i(2674)
        LinkedList<Any>().apply {
            MethodTracer.o(2674)
            MethodTracer.o(2675)
        }
    }

    /**
     * Providers keyed by viewType; registering a second provider with the same viewType replaces
     * the first.
     */
    private val providerMap: Lazy<SparseArray<LiveIBulletScreenProvider<Any>>> = lazy {
        MethodTracer.i(2681)
        MethodTracer.i(2680)
        SparseArray<LiveIBulletScreenProvider<Any>>().apply {
            MethodTracer.o(2680)
            MethodTracer.o(2681)
        }
    }

    /**
     * 生成条目itemview，如果条目view缓存中有的话，那么取出使用
     */
    fun generateItemView(context: Context, parent: ViewGroup): View? {
        MethodTracer.i(2686)
        // An empty queue returns null at once, without touching providers or the view cache.
        getDataQueue().peek() ?: run {
            MethodTracer.o(2686)
            return null
        }
        var iLiveIBulletScreenProvider: LiveIBulletScreenProvider<Any>? = null
        getProviderMap().apply {
            // SparseArray iterates in ascending key order, so if providers with viewType 1 and 3
            // both accept the item, the one with viewType 1 is chosen.
            for (i in 0 until size()) {
                val provider = valueAt(i)
                if (provider.isInstance(getDataQueue().peek())) {
                    iLiveIBulletScreenProvider = provider
                    break
                }
            }
        }
        // If no provider matches the head item, it is dropped from the queue and null is returned.
        iLiveIBulletScreenProvider ?: run {
            getDataQueue().poll()
            MethodTracer.o(2686)
            return null
        }
        val itemView = iLiveIBulletScreenProvider?.let { bulletScreenProvider ->
            val view = if (getItemViewCache().indexOfKey(bulletScreenProvider.viewType) >= 0) {
                getItemViewCache().get(bulletScreenProvider.viewType)?.let { queue ->
                    if (queue.isEmpty()) {
                        LiveRoomGiftSmallEffectLogUtil.getBulletScreenLog().logDebugWithArgs(
                            tag,
                            "generateItemView",
                            "not itemView cache, create itemView"
                        )
                        inflateItemView(context, bulletScreenProvider, parent)
                    } else {
                        LiveRoomGiftSmallEffectLogUtil.getBulletScreenLog().logDebugWithArgs(
                            tag,
                            "generateItemView",
                            "has itemView cache, get from cache poll"
                        )
                        getItemViewCache().get(bulletScreenProvider.viewType)?.poll() ?: inflateItemView(context, bulletScreenProvider, parent)
                    }
                } ?: run {
                    LiveRoomGiftSmallEffectLogUtil.getBulletScreenLog().logDebugWithArgs(
                        tag,
                        "generateItemView",
                        "not itemView cache, create itemView"
                    )
                    inflateItemView(context, bulletScreenProvider, parent)
                }
            } else {
                LiveRoomGiftSmallEffectLogUtil.getBulletScreenLog().logDebugWithArgs(
                    tag,
                    "generateItemView",
                    "not itemView cache, create itemView"
                )
                inflateItemView(context, bulletScreenProvider, parent)
            }
            // Only detached views enter the cache, and the listener removes itself on detach, so a
            // cached view carries no earlier listener when this one is added.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    MethodTracer.i(2676)
                    MethodTracer.o(2676)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    MethodTracer.i(2677)
                    v.removeOnAttachStateChangeListener(this)
                    val queue: Queue<View>?
                    if (getItemViewCache().get(bulletScreenProvider.viewType) == null) {
                        queue = LinkedList()
                        getItemViewCache().put(bulletScreenProvider.viewType, queue)
                    } else {
                        queue = getItemViewCache().get(bulletScreenProvider.viewType)
                    }
                    queue?.let {
                        // The contains check keeps the same view from being queued twice if it
                        // detaches again.
                        if (!it.contains(v)) {
                            LiveRoomGiftSmallEffectLogUtil.getBulletScreenLog().logDebugWithArgs(
                                tag,
                                "generateItemView",
                                "recovery itemView cache"
                            )
                            it.add(v)
                        }
                        Unit
                    }
                    MethodTracer.o(2677)
                }
            })
            // A view can detach from the window while still inside a parent, for example when the
            // parent itself detaches. Removing it here lets the caller add it to a new parent
            // without Android rejecting a child that already has one.
            if (view.parent != null) {
                val parentView = view.parent
                (if (parentView is ViewGroup) parentView else null)?.removeView(view)
            }
            // The item polled here is the head that was matched above, so the bound item is the
            // one the provider accepted.
            val any = getDataQueue().poll()
            bulletScreenProvider.bindData(view, any)
            view
        }
        MethodTracer.o(2686)
        return itemView
    }

    /**
     * Returns the live queue instance, so changes made by callers act on the adapter's own data.
     */
    fun getQueue(): Queue<Any> {
        MethodTracer.i(2691)
        val queue = getDataQueue()
        MethodTracer.o(2691)
        return queue
    }

    fun getDataObservers(): MutableList<LiveBulletScreenView.AdapterDataObserver> {
        MethodTracer.i(2682)
        val value = dataObservers.value
        MethodTracer.o(2682)
        return value
    }

    fun getDataQueue(): Queue<Any> {
        MethodTracer.i(2684)
        val value = dataQueue.value
        MethodTracer.o(2684)
        return value
    }

    fun getItemViewCache(): SparseArray<Queue<View>> {
        MethodTracer.i(2683)
        val value = itemViewCache.value
        MethodTracer.o(2683)
        return value
    }

    fun getProviderMap(): SparseArray<LiveIBulletScreenProvider<Any>> {
        MethodTracer.i(2685)
        val value = providerMap.value
        MethodTracer.o(2685)
        return value
    }

    /**
     * Returns the same live SparseArray as getProviderMap.
     */
    fun getProviderArray(): SparseArray<LiveIBulletScreenProvider<Any>> {
        MethodTracer.i(2695)
        val array = getProviderMap()
        MethodTracer.o(2695)
        return array
    }

    /**
     * 数据入队
     */
    fun enqueueData(list: MutableList<Any>) {
        // Items are appended behind existing ones in list order. Observers are not notified here,
        // so callers must call notifyObservers afterwards.
        MethodTracer.i(2690)
        getDataQueue().addAll(list)
        MethodTracer.o(2690)
    }

    /**
     * inflate条目view
     */
    private fun inflateItemView(context: Context, provider: LiveIBulletScreenProvider<Any>, parent: ViewGroup): View {
        // attachToRoot is false, so parent only supplies layout params; whoever calls
        // generateItemView must add the view itself.
        MethodTracer.i(2687)
        val inflate = LayoutInflater.from(context).inflate(provider.layoutId, parent, false)
        MethodTracer.o(2687)
        return inflate
    }

    /**
     * 数据变更，通知
     */
    fun notifyObservers() {
        MethodTracer.i(2692)
        // Observers are started in registration order.
        for (observer in getDataObservers()) {
            observer.startTicking()
        }
        MethodTracer.o(2692)
    }

    fun reset() {
        // Providers and observers are kept. Observers are still told to start ticking, but with an
        // empty queue generateItemView returns null until new data is enqueued.
        MethodTracer.i(2696)
        getItemViewCache().clear()
        getDataQueue().clear()
        notifyObservers()
        MethodTracer.o(2696)
    }

    fun registerProviders(vararg providers: LiveIBulletScreenProvider<Any>) {
        MethodTracer.i(2693)
        // Each provider is stored under its viewType, so a later duplicate in the same call
        // overwrites an earlier one.
        providers.forEach {
            getProviderMap().put(it.viewType, it)
        }
        MethodTracer.o(2693)
    }

    fun addDataObserver(observer: LiveBulletScreenView.AdapterDataObserver) {
        MethodTracer.i(2688)
        // Duplicates are detected with equals, via List.contains.
        if (!getDataObservers().contains(observer)) {
            getDataObservers().add(observer)
        }
        MethodTracer.o(2688)
    }

}
