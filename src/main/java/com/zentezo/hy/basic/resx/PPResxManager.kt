/*
 * Serves local files for resource keys and schedules their downloads, using a PPResxModel list of
 * ready resources and a ResxDownloader that reports each finished download to onResourceChanged.
 * loadResource answers on the main thread when the file is already local; otherwise
 * fetchAndNotify, on a background task, queues the caller in callbacks under its key and starts
 * the download. When a download finishes, removeResource posts the found file, or null on failure,
 * to the callbacks queued under that key and then drops the key. While the app is in the
 * background, preloadResources fetches downloadWay 1 resources one per pass, and each finished
 * download runs the next pass.
 */
package com.zentezo.hy.basic.resx

import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.tree.ITree
import java.io.File
import java.lang.ref.WeakReference

object PPResxManager {

    private val mModel: PPResxModel by lazy { PPResxModel() }
    private val mDownloader: ResxDownloader by lazy {
        // Every finished download, successful or not, comes back to onResourceChanged with its
        // key.
        ResxDownloader { key: String?, success: Boolean ->
            onResourceChanged(
                key,
                success
            )
        }
    }

    /**
     * Becomes true only after a pass finds nothing left to fetch, and nothing here sets it back to
     * false.
     */
    private var preloadDone = false

    /**
     * Waiting callbacks per key, held weakly, so a callback whose lambda has been collected is
     * skipped when notified. The map is also the lock for all callback and downloading-key
     * bookkeeping.
     */
    val callbacks = mutableMapOf<String, MutableList<WeakReference<((File?) -> Unit)?>>>()

    private var foreground = true

    init {
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(object :
            AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppForeground() {
                MethodTracer.i(47091)
                foreground = true
                MethodTracer.o(47091)
            }

            override fun onAppBackground() {
                MethodTracer.i(47092)
                foreground = false
                // Going to the background starts a preload pass.
                scheduleDownload()
                MethodTracer.o(47092)
            }
        })
    }

    /**
     * Answers at once when the file is already local; otherwise appends to the key's list,
     * creating the list for the first waiter. Its only caller holds the callbacks lock.
     */
    private fun addCallback(
        resourcekey: String,
        callback: ((File?) -> Unit)?
    ) {
        MethodTracer.i(47107)
        val file = findFile(resourcekey)
        if (file != null) {
            postCallback(callback, file)
            MethodTracer.o(47107)
            return
        }

        val ref = WeakReference(callback)
        if (callbacks.containsKey(resourcekey) && callbacks[resourcekey] != null) {
            callbacks[resourcekey]?.add(ref)
        } else {
            val list = mutableListOf<WeakReference<((File?) -> Unit)?>>()
            list.add(ref)
            callbacks[resourcekey] = list
        }

        MethodTracer.o(47107)
    }

    fun isBeanAvailable(resxBean: PPResxBean): Boolean {
        MethodTracer.i(47103)
        var isAvailable = !mDownloader.checkIfNeedDownload(resxBean)
        synchronized(callbacks) {
            // If the resource is available while callers still wait on its key, they are flushed
            // now with the file.
            if (isAvailable && callbacks.isNotEmpty() && callbacks.containsKey(resxBean.resourceKey)) {
                notifySuccess(resxBean.resourceKey)
            }
        }
        MethodTracer.o(47103)
        return isAvailable
    }

    private fun scheduleDownload() {
        MethodTracer.i(47111)
        if (!preloadDone) {
            TaskExecutor.execute { preloadResources() }
        }
        MethodTracer.o(47111)
    }

    // Starts one pending download at a time; marks preloading done once nothing is left to fetch.
    private fun preloadResources() {
        MethodTracer.i(47116)

        for (res in mModel.getReadyResources()) {
            val isNonAffinityAsset = res.downloadWay == 1

            // Only one download is started per pass; when the app is in the background,
            // onResourceChanged runs the next pass after this download ends.
            if (isNonAffinityAsset && mDownloader.needsDownload(res)) {
                mDownloader.startDownload(res)
                MethodTracer.o(47116)
                return
            }
        }

        preloadDone = true

        MethodTracer.o(47116)
    }

    val logger: ITree
        get() {
            MethodTracer.i(47106)
            val tag = Logz.tag("PPResxManager")
            MethodTracer.o(47106)

            return tag
        }

    /**
     * Returns the downloader's local file for the first ready resource with this key, or null when
     * no ready resource has the key.
     */
    private fun findFile(resourcekey: String): File? {
        MethodTracer.i(47113)
        var foundFile: File? = null

        for (res in mModel.getReadyResources()) {
            if (resourcekey == res.resourceKey) {
                val file = mDownloader.getLocalFile(res)
                foundFile = file
                break
            }
        }

        MethodTracer.o(47113)

        return foundFile
    }

    fun loadResource(key: String, onResult: (File?) -> Unit) {
        MethodTracer.i(47102)
        clearModel()
        var currResxBean: PPResxBean? = null
        var file: File? = null

        for (resxbean in mModel.getReadyResources()) {

            // Only the first bean with a matching key is used; if its file is missing, the loop
            // stops there.
            if (key != resxbean.resourceKey) {
                continue
            }

            currResxBean = resxbean
            file = mDownloader.getLocalFile(resxbean)

            if (file != null) {
                postCallback(onResult, file)
                val size = mModel.isReady()
                // Source 1 marks a local hit; fetchAndNotify reports 2 when it could not find the
                // file.
                DyResxReporter.reportSourceGet(key, 1, size)
                MethodTracer.o(47102)
                return
            } else {
                break
            }
        }

        // When no ready resource had the key, currResxBean is null, so fetchAndNotify only queues
        // the caller and starts no download.
        TaskExecutor.execute { fetchAndNotify(key, onResult, currResxBean) }

        MethodTracer.o(47102)
    }

    /**
     * Checks for the local file again under the lock, because it may have arrived after
     * loadResource looked.
     */
    private fun fetchAndNotify(
        resourcekey: String,
        callback: ((File?) -> Unit)?,
        currResxBean: PPResxBean?
    ) {
        MethodTracer.i(47114)

        synchronized(callbacks) {
            val needJson = currResxBean
            var jsonFrom = 2
            val currentFile = needJson?.let { mDownloader.getLocalFile(it) }
            // The caller is queued before the download starts, because onResourceChanged notifies
            // only keys that are already present in callbacks.
            if (currentFile == null) {
                addCallback(resourcekey, callback)
            }

            if (needJson != null) {
                currentFile?.let {
                    postCallback(callback, currentFile)
                    jsonFrom = 1
                }

                if (currentFile == null) {
                    needJson.needJumpInLine = true
                    mDownloader.startDownload(needJson)
                }
            }

            DyResxReporter.reportSourceGet(resourcekey, jsonFrom, mModel.isReady())
        }

        MethodTracer.o(47114)
    }

    /**
     * Results are always delivered on the main thread, even when the file is already known, and a
     * null callback is ignored.
     */
    private fun postCallback(callback: ((File?) -> Unit)?, file: File?) {
        MethodTracer.i(47112)

        TaskExecutor.postToMain { invokeCallback(callback, file) }

        MethodTracer.o(47112)
    }

    private fun invokeCallback(action: ((File?) -> Unit)?, file: File?) {
        MethodTracer.i(47117)
        action?.invoke(file)
        MethodTracer.o(47117)
    }

    /**
     * Keys with waiters are finished on a background task; a null, empty or unwatched key is
     * simply removed from the downloading set.
     */
    private fun onResourceChanged(key: String?, success: Boolean) {
        MethodTracer.i(47108)

        synchronized(callbacks) {
            if (ObjectUtils.isNotEmpty(key) && callbacks.containsKey(key)) {
                TaskExecutor.execute {
                    removeResource(key!!, success)
                }
            } else {
                mDownloader.getDownloadingKeys().remove(key)
            }
        }

        // In the background, each finished download starts the next preload pass.
        if (!foreground) {
            scheduleDownload()
        }

        MethodTracer.o(47108)
    }

    private fun removeResource(key: String, success: Boolean) {
        MethodTracer.i(47115)
        synchronized(callbacks) {
            // The key leaves the downloading set under the same lock that guards the callbacks.
            mDownloader.getDownloadingKeys().remove(key)

            if (success) {
                notifySuccess(key)
            } else {
                notifyFailure(key)
            }
        }
        MethodTracer.o(47115)
    }

    private fun notifyFailure(key: String) {
        MethodTracer.i(47110)
        val callbacks = callbacks

        if (callbacks.containsKey(key)) {
            // Failure posts null to each waiter, then removes the key, so a later load queues
            // afresh.
            callbacks[key]?.forEach { weakCallback ->
                postCallback(weakCallback.get(), null)
            }
            callbacks.remove(key)
        }

        MethodTracer.o(47110)
    }

    private fun notifySuccess(key: String) {
        MethodTracer.i(47109)
        val callbacks = callbacks

        if (callbacks.containsKey(key)) {
            callbacks[key]?.forEach { weakCallback ->
                postCallback(weakCallback.get(), findFile(key))
            }
            callbacks.remove(key)
        }

        MethodTracer.o(47109)
    }

    /**
     * Asks the model for its resources again; loadResource calls this on every load.
     */
    fun clearModel() {
        MethodTracer.i(47101)
        mModel.requestResourcesAsync()
        MethodTracer.o(47101)
    }

    private val svgaPlayer: SvgaPlayer by lazy { SvgaPlayer() }

    /**
     * Loads the svga of a resource key (or of a cached svga file, as the nav bar passes) into the
     * view; with looping (SvgaPlayer.loadResxSvga's flag) it starts once loaded.
     */
    @JvmOverloads
    fun loadSvga(view: SVGAImageView, key: String, looping: Boolean = true) {
        // A key that is an existing file path plays that file; any other string is treated as a
        // resource key.
        if (File(key).exists()) svgaPlayer.loadSvgaIntoViewLooping(view, key, looping) else svgaPlayer.loadResxSvga(view, key, looping)
    }

    /**
     * Plays the SVGA that view already holds once more; a view that holds none loads path first.
     */
    fun replaySvga(view: SVGAImageView, path: String) {
        if (view.drawable == null) {
            loadSvga(view, path, true)
        } else {
            view.startAnimation()
        }
    }

    /**
     * JvmOverloads gives Java callers a two-argument form with looping set to true.
     */
    @JvmOverloads
    fun playSvga(view: SVGAImageView, key: String, looping: Boolean = true) = loadSvga(view, key, looping)

    /** Plays the svga of a resource key a given number of loops (the view's loops; 0 or less: endless). */
    fun playSvgaWithLoops(view: SVGAImageView, key: String, loops: Int) {
        // Loops are set before loading because loading with looping true starts playback.
        view.loops = loops
        loadSvga(view, key, true)
    }
}
