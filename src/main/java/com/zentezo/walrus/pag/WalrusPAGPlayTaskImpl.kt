/*
 * Drives one PAG animation from file to screen. callToPrepare loads the file on a background
 * executor, applies dynamic image and text replacements and turns a frame range into a progress
 * range, then hands the task to the onPrepareDone callback on the main thread. callToStart builds
 * a composition scaled for the container, applies either a progress range or a speed to both the
 * file and the provider's audio player, and starts the provider's player; callToStop halts both
 * players and reports the outcome. A state machine gates prepare, start and stop, so each acts
 * only when its transition is accepted. The loaded pagFile is shared state, edited again on the
 * executor whenever the dynamic entity reports a change.
 */
package com.zentezo.walrus.pag

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.zentezo.component.basetool.common.TextUtils
import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.zentezo.walrus.common.executor.WalrusExecutor
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage
import org.libpag.PAGLayer
import org.libpag.PAGScaleMode
import org.libpag.PAGTimeStretchMode
import java.io.File
import kotlin.math.min

/**
 * params is both input and output: preparation writes playInRange into it, and callToStart reads
 * it back.
 */
class WalrusPAGPlayTaskImpl(
    val context: Context,
    val filePath: String?,
    val params: WalrusChildAnimParams,
    val provider: WalrusPAGAnimView.Provider
) : WalrusPAGPlayTaskProtocol {

    /**
     * changeState returns whether the move was accepted; callToPrepare, callToStart and callToStop
     * each check that result before doing any work.
     */
    private var stateMachine = WalrusPAGStateMachine(params.traceId)
    /**
     * Written on the executor thread in callToPrepare and read from callToStart, onSizeChanged and
     * the dynamic listener. It stays null until loading finishes, and also when the file can't be
     * parsed.
     */
    internal var pagFile: PAGFile? = null
    /**
     * Read once, after the file has been processed. callToStop clears it, and the main-thread
     * state check below also blocks it, so a stopped task is never handed on.
     */
    private var onPrepareDone: ((WalrusPAGPlayTaskProtocol) -> Unit)? = null

    // 当前是否设置过播放区间
    private var frameRangeValid: Boolean = false

    /**
     * Created on first use and registered with the dynamic entity during preparation, so later
     * image or text changes are re-applied to the loaded file.
     */
    private val dynamicListener by lazy { DynamicEntityListener() }

    internal val TAG = "WalrusPAGPlayTaskImpl"

    override fun callToPrepare() {
        WalrusLogger.logDebug(TAG, params.traceId + " callToPrepare")
        // If the state machine refuses the move to Preparing, nothing is loaded.
        if (stateMachine.changeState(WalrusPAGPlayTaskState.Preparing)) {
            // Parsing and replacements run off the caller's thread. runCatching catches any
            // exception thrown inside, and onFailure reports it through onError.
            WalrusExecutor.execute2 {
                runCatching {
                    WalrusLogger.logDebug(TAG, "${params.traceId} loadPAGFile")

                    // step1 加载pag文件
                    pagFile = PAGFile.Load(filePath)
                    WalrusLogger.logDebug(TAG, "${params.traceId} loadPAGFile Done")

                    val file = pagFile
                    // A null result means the file could not be parsed. The task reports an error,
                    // moves to Stopped and deletes the file at filePath if it exists.
                    if (file == null) {
                        WalrusLogger.logError(
                            TAG,
                            "${params.traceId} PAGFile Load Exception. fileUrl:${params.fileUrl}, filePath:${filePath}"
                        )
                        provider.getListener()?.onError(params.traceId, "PAGFile Load Exception.")
                        stateMachine.changeState(WalrusPAGPlayTaskState.Stopped)
                        if (!TextUtils.isNullOrEmpty(filePath) && FileUtils.isFileExist(filePath)) {
                            PrivacyMethodProcessor.logWalrusMessage(
                                WalrusLogger,
                                TAG,
                                "${params.traceId} 移除解析失败的pag文件, fileUrl:${params.fileUrl}, filePath:${filePath}"
                            )
                            FileUtil.deleteRecursively(File(filePath))
                        }
                        // Leaves only the executor block; onPrepareDone is not called for this
                        // task.
                        return@execute2
                    }

                    if (file != null) {
                        // Labels are loaded once per file object. replaceImage and replaceText
                        // look up layer indexes through WalrusPAGLabelManager, so this has to come
                        // before processDynamic.
                        if (!WalrusPAGLabelManager.isLoaded(file)) {
                            WalrusPAGLabelManager.loadLabel(file)
                        }
                        processDynamic(file, params)
                        // Writes params.playInRange, which callToStart reads later.
                        processPlayRange(file, params)
                    }

                    WalrusLogger.logDebug(TAG, "${params.traceId} onPrepareDone=${onPrepareDone}, pagFile:$pagFile")

                    // 到此为止状态未取消，通知下一步oncall to load file
                    onPrepareDone?.let { action ->
                        MainThreadUtil.runOnMainThread {
                            if (stateMachine.currentState != WalrusPAGPlayTaskState.Preparing) {
                                WalrusLogger.logError(
                                    TAG,
                                    "${params.traceId} stateError, cancel Task, currentState=${stateMachine.currentState}, fileUrl=${params.fileUrl}"
                                )
                            } else {
                                action(this@WalrusPAGPlayTaskImpl)
                            }
                        }
                    }
                }.onFailure {
                    WalrusLogger.logError(TAG, "${params.traceId} loadPAGFile Exception:$it")
                    provider.getListener()?.onError(params.traceId, "loadPAGFile Exception:$it")
                }
            }
        }
    }


    /**
     * Only used if set before loading finishes, because callToPrepare reads it once at the end.
     */
    override fun setPrepareDone(onDone: (protocol: WalrusPAGPlayTaskProtocol) -> Unit) {
        onPrepareDone = onDone
    }

    /**
     * Accepts a progress range such as [0.25, 0.75]. It does not check the upper bound of 1;
     * setPlayRangeOrSpeed does that separately. So [0.5, 1.5] still wraps the file in a container
     * but then falls back to speed.
     */
    private fun checkFrameRangeValid(frameRange: DoubleArray?) =
        frameRange != null && frameRange.size == 2 && frameRange[0] >= 0 && frameRange[1] > frameRange[0]

    /**
     * 计算一种比较粗略的理论帧数
     */
    private fun frameRangeToProgressRange(pagFile: PAGFile, frameRange: IntArray): DoubleArray? {
        // libpag reports duration in microseconds, so scaling by 0.001 twice gives seconds, and
        // count is the whole number of frames: 30 fps over 2,000,000 µs gives 60.
        val count = (pagFile.frameRate() * pagFile.duration() * 0.001F * 0.001F).toInt()
        // Returns null when the frame count can't be derived; the caller then leaves
        // params.playInRange untouched.
        return if (count <= 0 || frameRange.size != 2) {
            WalrusLogger.logError(
                TAG,
                "${params.traceId} 读取pag文件帧数失败，帧率：${pagFile.frameRate()}，时长:${pagFile.duration()}"
            )
            null
        } else {
            // Frames [15, 90] out of 60 become [0.25, 1.0]. 90/60 = 1.5 is capped at 1.0; the
            // start is not capped.
            doubleArrayOf(
                frameRange[0] * 1.0 / count,
                (frameRange[1] * 1.0 / count).coerceAtMost(1.0)
            )
        }
    }

    /**
     * Returns the file itself when no range is in effect. Otherwise it wraps the file in a
     * container of the file's own size, so the start time that setPlayRange sets on the file
     * applies relative to a parent.
     */
    private fun makeComposition(pagFile: PAGFile, containerW: Int, containerH: Int): PAGComposition {
        val pagComposition: PAGComposition = if (frameRangeValid.not()) {
            pagFile
        } else {
            val container = PAGComposition.Make(pagFile.width(), pagFile.height())
            container.addLayer(pagFile)
            container
        }

        // Scale types are compared by their nativeInt value; a null or unlisted value falls
        // through to LetterBox.
        val scaleMode = provider.getScaleType()

        // 控制填充方式
        when {
            // For the four fit modes the player does no scaling (None), and the matrix set on the
            // composition does all of it.
            scaleMode != null &&
                    (scaleMode == WalrusScaleType.FIT_START.nativeInt ||
                            scaleMode == WalrusScaleType.FIT_END.nativeInt ||
                            scaleMode == WalrusScaleType.FIT_CENTER_WIDTH.nativeInt ||
                            scaleMode == WalrusScaleType.FIT_CENTER_HEIGHT.nativeInt) -> {
                provider.getPAGPlayer().setScaleMode(PAGScaleMode.None)
                var containerWidth = containerW
                var containerHeight = containerH
                // A zero container size, such as before layout, is replaced by the file's own
                // size. That makes the factor 1 instead of 0.
                if (containerW == 0) containerWidth = pagFile.width()
                if (containerH == 0) containerHeight = pagFile.height()
                // Example used below: a 1080x1920 container and a 540x540 file give factorWidth
                // 2.0 and factorHeight about 3.56.
                val factorWidth = containerWidth * 1.0f / pagFile.width()
                val factorHeight = containerHeight * 1.0f / pagFile.height()
                val matrix = Matrix()

                WalrusLogger.logDebug(
                    TAG,
                    "${params.traceId} PAGFile Scale，containerWidth/Height:$containerWidth/$containerHeight pagWidth/Height:${pagFile.width()}/${pagFile.height()} factorWidth/Height:$factorWidth/$factorHeight"
                )

                when {
                    // Scales by height and centers horizontally. preTranslate runs before the
                    // scale, so the offset is in file units and is divided by the factor. At 3.56
                    // the file is about 1920 wide, and the 1080 container crops about 420 pixels
                    // from each side.
                    scaleMode == WalrusScaleType.FIT_CENTER_HEIGHT.nativeInt -> {
                        matrix.setScale(factorHeight, factorHeight)
                        matrix.preTranslate(
                            (containerWidth - pagFile.width() * factorHeight) / (factorHeight * 2),
                            0f
                        )
                    }
                    // Scales by width and centers vertically. At factor 2.0 the file is 1080 tall,
                    // so (1920-1080)/(2*2) = 210 file units, 420 pixels after scaling, sit above
                    // and below.
                    scaleMode == WalrusScaleType.FIT_CENTER_WIDTH.nativeInt -> {
                        matrix.setScale(factorWidth, factorWidth)
                        matrix.preTranslate(
                            0f,
                            (containerHeight - pagFile.height() * factorWidth) / (factorWidth * 2)
                        )
                    }
                    // Fits the whole file with the smaller factor, anchored top-left: 2.0 here,
                    // giving 1080x1080 at the top.
                    scaleMode == WalrusScaleType.FIT_START.nativeInt -> {
                        matrix.setScale(min(factorWidth, factorHeight), min(factorWidth, factorHeight))
                    }
                    // Same fit as FIT_START, then pushed to the bottom-right by the full leftover
                    // space: (1920-1080)/2 = 420 file units, 840 pixels down, and 0 across.
                    scaleMode == WalrusScaleType.FIT_END.nativeInt -> {
                        val factor = min(factorWidth, factorHeight)
                        matrix.setScale(factor, factor)
                        matrix.preTranslate(
                            (containerWidth - pagFile.width() * factor) / factor,
                            (containerHeight - pagFile.height() * factor) / factor
                        )
                    }
                }
                // The matrix goes on the file or on its container, whichever was chosen above.
                pagComposition.setMatrix(matrix)
            }
            scaleMode != null && scaleMode == WalrusScaleType.CENTER_CROP.nativeInt -> {
                // Non-fit modes leave the matrix alone and let the player scale: CENTER_CROP uses
                // Zoom, everything else LetterBox.
                provider.getPAGPlayer().setScaleMode(PAGScaleMode.Zoom)
            }
            else -> provider.getPAGPlayer().setScaleMode(PAGScaleMode.LetterBox)
        }

        return pagComposition
    }

    /**
     * Registers the listener before the first replacement so later changes reach this task. A key
     * with no matching layer is logged and skipped, and the other keys still apply.
     */
    private fun processDynamic(pagFile: PAGFile, params: WalrusChildAnimParams) {
        WalrusLogger.logDebug(TAG, "${params.traceId} processDynamic start")

        params.dynamicEntity?.registerListener(dynamicListener)
        params.dynamicEntity?.let { entity ->
            WalrusLogger.logDebug(TAG, "${params.traceId} replace dynamic params, imageSize:${params.dynamicEntity?.getDynamicImageKeys()?.size},textSize:${params.dynamicEntity?.getDynamicTextKeys()?.size}")

            entity.getDynamicImageKeys().forEach { key ->
                val bitmap = entity.getDynamicBitmap(key)
                WalrusLogger.logDebug(
                    TAG,
                    "${params.traceId} before replaceImage from exist. $key bitmap:$bitmap,${bitmap?.width}-${bitmap?.height}"
                )

                replaceImage(pagFile, key, bitmap)
            }

            entity.getDynamicTextKeys().forEach { key ->
                val textPair = entity.getDynamicTextPair(key)
                WalrusLogger.logDebug(
                    TAG,
                    "${params.traceId} dynamicText $key text:${textPair?.first}"
                )
                // Keys without a text pair are skipped. The text is converted to a String, and the
                // style may be null.
                textPair?.let {
                    replaceText(
                        key,
                        pagFile,
                        textPair.first.toString(),
                        textPair.second
                    )
                }
            }
        }
        WalrusLogger.logDebug(TAG, "${params.traceId} processDynamic end")
    }

    // 处理帧时间
    private fun processPlayRange(pagFile: PAGFile, params: WalrusChildAnimParams) {
        // A frame range needs two entries, a start at or above 0 and an end after the start. A
        // valid one replaces params.playInRange; an invalid one leaves any existing playInRange in
        // place.
        params.playInFrameRange?.let { range ->
            if (range.size == 2 && range[0] >= 0 && range[1] > range[0]) {
                val playInRange = frameRangeToProgressRange(pagFile, range)
                playInRange?.let {
                    params.playInRange = it
                }
            } else {
                WalrusLogger.logError(
                    TAG,
                    "${params.traceId} 设置帧区间播放失败，请检查数据，确保size=2&&range[0]>0&&range[1]>range[0]，playInFrameRange.size:${range.size},playInFrameRange[0]:${range[0]},playInFrameRange[1]:${range[1]}"
                )
            }
        }
    }

    /**
     * Maps key to an image slot through its layer label. An index at or past numImages is logged
     * instead of replaced, as is a key with no label.
     */
    private fun replaceImage(pagFile: PAGFile, key: String, bitmap: Bitmap?) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} replaceImage invoke")

        val index = WalrusPAGLabelManager.findLabelIndex(pagFile, key, PAGLayer.LayerTypeImage)
        if (index != null) {
            val intIndex = index.toInt()
            if (intIndex < pagFile.numImages()) {
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    TAG,
                    "${params.traceId} replaceImage $key - $bitmap"
                )
                pagFile.replaceImage(intIndex, PAGImage.FromBitmap(bitmap))
            } else {
                WalrusLogger.logError(
                    TAG,
                    "${params.traceId} Pag图片资源替换失败，${key}对应的图层index为" + intIndex + ",nums为" + pagFile.numImages()
                )
            }
        } else {
            WalrusLogger.logError(
                TAG,
                "${params.traceId} Pag图片资源替换失败，找不到${key}对应的图层"
            )
        }
    }


    /**
     * Edits the slot's current text document, so only the style fields the caller set change. A
     * null value becomes an empty string.
     */
    private fun replaceText(key: String, pagFile: PAGFile, value: String?, textStyle: WalrusTextStyle?) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} replaceText invoke")
        val index = WalrusPAGLabelManager.findLabelIndex(pagFile, key, PAGLayer.LayerTypeText)
        index?.let { intIndex ->
            if (intIndex < pagFile.numTexts()) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} replaceText $key - $value")
                val textData = pagFile.getTextData(intIndex)
                textData.text = value ?: ""
                textStyle?.let { style ->
                    style.fontSize?.let { size ->
                        textData.fontSize = size
                    }
                    style.color?.let { color ->
                        textData.fillColor = color
                    }
                    style.bold?.let { bold ->
                        textData.fauxBold = bold
                    }

                    // A font file path takes priority over an asset path. If registering yields
                    // null, the text keeps its current font.
                    style.font?.let { font ->
                        var pagFont: PAGFont? = null
                        if (font.filePath != null) {
                            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} setFont:${font.filePath}")
                            pagFont = PAGFont.RegisterFont(font.filePath)
                        } else if (font.assetPath != null) {
                            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} setFont:${font.assetPath}")
                            pagFont = PAGFont.RegisterFont(
                                context.assets,
                                font.assetPath
                            )
                        }
                        pagFont?.apply {
                            textData.fontFamily = fontFamily
                            textData.fontStyle = fontStyle
                        }
                    }

                }

                // Writing the document back to the file is what applies the edits.
                pagFile.replaceText(intIndex, textData)
            } else {
                WalrusLogger.logError(
                    TAG,
                    "${params.traceId} Pag文字资源替换失败，${key}对应的图层index为" + intIndex + ",nums为" + pagFile.numImages()
                )
            }
        } ?: WalrusLogger.logError(
            TAG,
            "${params.traceId} Pag文字资源替换失败，找不到${key}对应的图层"
        )
    }

    /**
     * Turns progress into file microseconds. Duration 2,000,000 with [0.25, 0.75] gives startX
     * 500,000 and endX 1,500,000. The file starts 500,000 early so that point lands at time 0, and
     * the player is told the played length is 1,000,000.
     */
    private fun setPlayRange(pagFile: PAGFile, range: DoubleArray) {
        val startX = (pagFile.duration() * range[0]).toLong()
        val endX = (pagFile.duration() * range[1]).toLong()
        pagFile.setStartTime(-1 * startX)
        pagFile.setDuration(endX)
        provider.getPAGPlayer().pagDuration = endX - startX

        // The audio player gets the same progress range as the animation.
        provider.getAudioPlayer()?.setPlayInRange(range)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} 设置进度区间播放:${range[0]}~${range[1]}")
    }

    /**
     * A range takes priority over speed. A valid range ignores speed; an invalid or missing range
     * applies speed instead.
     */
    private fun setPlayRangeOrSpeed(
        pagFile: PAGFile,
        playRange: DoubleArray?,
        speed: Float
    ) {
        // Stretch mode, duration and start time of the file, and audio speed and range, are reset
        // first. The values below are then computed from the file's own timing, not from a
        // previous start.
        provider.getAudioPlayer()?.setSpeed(1F)
        provider.getAudioPlayer()?.setPlayInRange(null)

        pagFile.setTimeStretchMode(PAGTimeStretchMode.None)
        pagFile.setDuration(0)
        pagFile.setStartTime(0)

        WalrusLogger.logDebug(TAG, "${params.traceId} PagFile duration:" + pagFile.duration())

        if (playRange != null) {
            // Unlike checkFrameRangeValid, this also rejects an end above 1.
            if (playRange.size != 2 || playRange[0] < 0 || playRange[1] > 1f || playRange[1] <= playRange[0]) {
                WalrusLogger.logError(
                    TAG,
                    "${params.traceId} 设置进度区间播放异常，range.size:" + playRange.size + "、range[0]:" + playRange[0] + ",、range[1]:" + playRange[1]
                )
                setPlaySpeed(speed, pagFile)
            } else {
                if (speed != 1F) {
                    WalrusLogger.logError(TAG, "${params.traceId} 由于设置了区间播放，倍速播放无效")
                }
                setPlayRange(pagFile, playRange)
            }
        } else {
            setPlaySpeed(speed, pagFile)
        }
    }

    /**
     * Stretches the file into a new duration: 2,000,000 µs at speed 2 becomes 1,000,000, and at
     * 0.5 becomes 4,000,000. A zero or negative speed counts as 1.
     */
    private fun setPlaySpeed(speed: Float, pagFile: PAGFile) {
        val realSpeed = if (speed <= 0) 1f else speed
        val duration = pagFile.duration()
        // A non-positive duration leaves the file at normal speed and only logs.
        if (duration > 0) {
            val endX = (duration / realSpeed).toLong()
            WalrusLogger.logDebug(TAG, "${params.traceId} 设置播放倍速:$realSpeed")
            pagFile.setTimeStretchMode(PAGTimeStretchMode.Scale)
            pagFile.setDuration(endX)
            provider.getPAGPlayer().pagDuration = endX
            provider.getAudioPlayer()?.setSpeed(realSpeed)
        } else {
            WalrusLogger.logError(TAG, "${params.traceId} 设置播放倍速失败，pagFile的duration读取异常：$duration")
        }
    }

    /**
     * Works only after preparation has set pagFile; without it, the task reports an error and
     * stops itself.
     */
    override fun callToStart() {
        WalrusLogger.logDebug(TAG, "${params.traceId} callToStart")

        if (stateMachine.changeState(WalrusPAGPlayTaskState.Playing)) {
            val file = pagFile
            if (file != null) {
                try {
                    // The audio player is set up first because setPlayRangeOrSpeed configures it
                    // through getAudioPlayer.
                    provider.initAudioPlayer(file)
                    provider.getPAGPlayer().traceId = params.traceId
                    provider.getPAGPlayer().isSmallPAGAnim = params.isSmallPagAnim
                    // Must be computed before makeComposition, which uses it to decide whether to
                    // wrap the file in a container.
                    frameRangeValid = checkFrameRangeValid(params.playInRange)
                    val composition = makeComposition(
                        file,
                        provider.getContainerWidth(),
                        provider.getContainerHeight()
                    )
                    // Timing is set after the composition is built. The composition is or contains
                    // this same file, so the new times still apply.
                    setPlayRangeOrSpeed(
                        file,
                        params.playInRange,
                        params.speed
                    )
                    provider.getPAGPlayer().setRenderScale(params.renderScale)
                    // Composition, repeat count and the reset to the first frame are all set
                    // before flush renders and play begins.
                    provider.getPAGPlayer().setComposition(composition)
                    provider.getPAGPlayer().setRepeatCount(params.loop)
                    provider.getPAGPlayer().resetToStartFrame()
                    provider.getPAGPlayer().flush()
                    provider.getPAGPlayer().play()
                    provider.getListener()?.onStart(params.traceId)
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        TAG,
                        "${params.traceId} play start, smallPAG=${params.isSmallPagAnim}, loop=${params.loop}, speed=${params.speed}, renderScale=${params.renderScale}, range=${params.playInRange?.contentToString()}, container=${provider.getContainerWidth()}x${provider.getContainerHeight()}fileSize=${file.width()}x${file.height()}"
                    )
                }
                catch (crash: Exception) {
                    // Any exception during setup is reported through onError, and the state stays
                    // Playing.
                    WalrusLogger.logError(
                        TAG,
                        "${params.traceId} flush操作异常: ${crash.message}"
                    )
                    provider.getListener()?.onError(params.traceId, "flush操作异常: ${crash.message}")
                }
            } else {
                WalrusLogger.logError(TAG, "${params.traceId} PAGFile is null when callToStart")
                provider.getListener()?.onError(params.traceId, "PAGFile is null when callToStart")
                // An empty errMsg means callToStop sends no second error.
                callToStop(false, false, "")
            }
        }
    }

    /**
     * Listener callbacks fire only when the move to Stopped is accepted. Cancel, success and error
     * are independent flags, and more than one can be reported.
     */
    override fun callToStop(isCancel: Boolean, isSuccess: Boolean, errMsg: String) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            TAG,
            "${params.traceId} callToStop,isCancel=$isCancel, isSuccess=$isSuccess, errMsg:$errMsg"
        )

        if (stateMachine.changeState(WalrusPAGPlayTaskState.Stopped)) {
            // Clearing the callback keeps a still-running prepare from handing on a stopped task.
            onPrepareDone = null

            provider.getAudioPlayer()?.stop()
            provider.getPAGPlayer().stop()
            if (isCancel) provider.getListener()?.onCancel(params.traceId)
            if (isSuccess) provider.getListener()?.onSuccess(params.traceId)
            if (errMsg.isNotEmpty()) provider.getListener()?.onError(params.traceId, errMsg)
        }
    }

    override val state get() = stateMachine.currentState

    /**
     * Rebuilds the composition for the new size, reusing frameRangeValid from the last start.
     * Before the file is loaded, nothing happens.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            TAG,
            "${params.traceId} onSizeChanged w/h:$w/$h, oldW/oldH:$oldW/$oldH, pagFile:$pagFile"
        )
        pagFile?.let {
            provider.getPAGPlayer().setComposition(makeComposition(it, w, h))
        }
    }

    /**
     * Registered only after pagFile has been set. Each change is applied on the executor rather
     * than on the caller's thread.
     */
    private inner class DynamicEntityListener :
        WalrusDynamicEntity.OnWalrusDynamicEntityChangeListenter {
        override fun onDynamicImageChange(key: String, bitmap: Bitmap) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                TAG,
                "${params.traceId} onDynamicImageChange $key bitmap:${bitmap.width}/${bitmap.height}, PAGFile:${pagFile.toString()}"
            )
            WalrusExecutor.execute2 {
                pagFile?.let {
                    replaceImage(it, key, bitmap)
                }
            }
        }

        override fun onDynamicTextChange(
            key: String,
            text: CharSequence,
            textStyle: WalrusTextStyle?
        ) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                TAG,
                "${params.traceId} onDynamicTextChange $key text:$text PAGFile:${pagFile.toString()}"
            )
            WalrusExecutor.execute2 {
                pagFile?.let {
                    replaceText(
                        key,
                        it,
                        text.toString(),
                        textStyle
                    )
                }
            }
        }

    }

}
