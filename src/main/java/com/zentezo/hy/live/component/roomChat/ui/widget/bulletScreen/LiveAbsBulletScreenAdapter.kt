/*
 * Turns queued items into views for a bullet-screen view. Items are added with add or addAll;
 * generateItemView peeks at the head, picks the first registered provider whose isInstance accepts
 * it, reuses a cached view of that provider's view type or inflates a new one, binds the item and
 * dequeues it. Views return to their type's cache when detached from the window. Observers learn
 * of changes only through notifyDataChanged, which clear also calls after emptying the cache and
 * queue.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.impl.LiveBulletScreenView
import java.util.LinkedList
import java.util.Queue

/**
 * 描述：消息适配器
 */
abstract class LiveAbsBulletScreenAdapter<T, K : LiveIBulletScreenProvider<T>> {

    /**
     * Holds no duplicates, since registerObserver checks contains first, and observers are
     * notified in registration order.
     */
    private val dataObservers: MutableList<LiveBulletScreenView.AdapterDataObserver> by lazy {
        mutableListOf<LiveBulletScreenView.AdapterDataObserver>()
    }

    /**
     * Recycled views keyed by provider view type, filled only by the detach listener that
     * generateItemView attaches.
     */
    protected val itemViewCache: SparseArray<Queue<View>> by lazy {
        SparseArray<Queue<View>>()
    }

    /**
     * FIFO of pending items; the head leaves only when a view is bound for it or no provider
     * accepts it.
     */
    private val dataQueue: Queue<T> by lazy {
        LinkedList<T>()
    }

    /**
     * Keyed by getViewType, so each view type maps to at most one provider.
     */
    private val providerMap: SparseArray<K> by lazy {
        SparseArray<K>()
    }

    /**
     * Returns null when the queue is empty, or when no provider accepts the head, which is then
     * dropped; otherwise the head is consumed once and bound to the returned view.
     */
    fun generateItemView(context: Context, parent: ViewGroup): View? {
        MethodTracer.onMethodEnter(60941)
        val data = dataQueue.peek() ?: run {
            MethodTracer.onMethodExit(60941)
            return null
        }
        var provider: K? = null
        // 查找能处理该数据的 provider
        for (i in 0 until providerMap.size()) {
            providerMap.keyAt(i)
            val element = providerMap.valueAt(i)
            if (element.isInstance(data)) {
                provider = element
                break
            }
        }
        // With no matching provider, the item is dropped from the queue and null is returned.
        provider ?: run {
            dataQueue.poll()
            MethodTracer.onMethodExit(60941)
            return null
        }
        // A view is inflated when this type has no cache entry, an empty cache queue, or poll
        // yields null; otherwise the cached view is reused.
        return (
            if (itemViewCache.indexOfKey(provider.getViewType()) >= 0) {
                if (itemViewCache.get(provider.getViewType()).isNullOrEmpty()) {
                    LiveBulletScreenLogUtils.instance.debug(msg = "not itemView cache, create itemView")
                    internalGenerateItemView(
                        context,
                        provider,
                        parent
                    )
                } else {
                    LiveBulletScreenLogUtils.instance.debug(msg = "has itemView cache, get from cache poll")
                    itemViewCache.get(provider.getViewType())?.poll() ?: internalGenerateItemView(
                        context,
                        provider,
                        parent
                    )
                }
            } else {
                LiveBulletScreenLogUtils.instance.debug(msg = "not itemView cache, create itemView")
                internalGenerateItemView(
                    context,
                    provider,
                    parent
                )
            }
            ).apply {
            // The listener removes itself on detach, so a view reused many times does not pile up
            // listeners; it captures provider so the view returns to its own type's queue.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    MethodTracer.onMethodEnter(91922)

                    MethodTracer.onMethodExit(91922)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    MethodTracer.onMethodEnter(91923)
                    v.removeOnAttachStateChangeListener(this)
                    // The cache queue for a type is created on the first detach of one of its
                    // views.
                    if (itemViewCache.get(provider.getViewType()) == null) {
                        itemViewCache.put(
                            provider.getViewType(),
                            LinkedList<View>()
                        )
                    }
                    itemViewCache.get(provider.getViewType())?.run {
                        // The contains check keeps one view from being queued twice and handed to
                        // two slots.
                        if (!contains(v)) {
                            LiveBulletScreenLogUtils.instance.debug(msg = "recovery itemView cache")
                            add(v)
                        }
                    }
                    MethodTracer.onMethodExit(91923)
                }

            })
            // A cached view may still have a parent; it is removed so the caller can add it
            // elsewhere.
            if (this.parent != null) {
                if (this.parent is ViewGroup) {
                    (this.parent as ViewGroup).removeView(this)
                }
            }

            provider.bindData(this, dataQueue.poll())

        }.also { MethodTracer.onMethodExit(60941) }
    }

    /**
     * Returns the live queue, so changes made through it affect later generation.
     */
    fun getData(): Queue<T> {
        MethodTracer.onMethodEnter(60946)
        return dataQueue.also {
            MethodTracer.onMethodExit(60946)
        }
    }

    fun getProviders(): SparseArray<K> {
        MethodTracer.onMethodEnter(60950)
        return providerMap.also {
            MethodTracer.onMethodExit(60950)
        }
    }

    /**
     * add and addAll do not call this, so callers must after changing data.
     */
    fun notifyDataChanged() {
        MethodTracer.onMethodEnter(60947)
        for (element in dataObservers) {
            element.onChanged()
        }
        MethodTracer.onMethodExit(60947)
    }


    /**
     * Inflating with attachToRoot false gives layout params from the parent without adding the
     * view to it.
     */
    private fun internalGenerateItemView(
        context: Context,
        provider: K,
        viewGroup: ViewGroup
    ): View {
        MethodTracer.onMethodEnter(60942)
        return LayoutInflater.from(context)
            .inflate(provider.getLayoutId(), viewGroup, false)
            .also { MethodTracer.onMethodExit(60942) }
    }


    fun registerObserver(observer: LiveBulletScreenView.AdapterDataObserver) {
        MethodTracer.onMethodEnter(60943)
        if (!dataObservers.contains(observer)) {
            dataObservers.add(observer)
        }
        MethodTracer.onMethodExit(60943)
    }

    fun add(data: T) {
        MethodTracer.onMethodEnter(60944)
        dataQueue.add(data)
        MethodTracer.onMethodExit(60944)
    }

    fun addAll(list: List<T>) {
        MethodTracer.onMethodEnter(60945)
        dataQueue.addAll(list)
        MethodTracer.onMethodExit(60945)
    }

    /**
     * Removes whatever provider is registered under this view type, even a different instance.
     */
    fun removeProvider(provider: LiveIBulletScreenProvider<T>) {
        MethodTracer.onMethodEnter(60949)
        if (providerMap.indexOfKey(provider.getViewType()) >= 0) {
            providerMap.remove(provider.getViewType())
        }
        MethodTracer.onMethodExit(60949)
    }

    fun clear() {
        MethodTracer.onMethodEnter(60951)
        itemViewCache.clear()
        dataQueue.clear()
        notifyDataChanged()
        MethodTracer.onMethodExit(60951)
    }

    /**
     * A provider with an already registered view type replaces the earlier one.
     */
    fun registerProvider(vararg providers: K) {
        MethodTracer.onMethodEnter(60948)
        providers.forEach {
            providerMap.put(it.getViewType(), it)
        }
        MethodTracer.onMethodExit(60948)
    }

}
