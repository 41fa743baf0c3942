/*
 * Adapts the shared game use case to a drawing-and-guessing game. It finds the game's TextureView,
 * passes single-message batches on only as hint phrases, and forwards the answer word from extra
 * info. It also snapshots the drawing for upload at most once per user, with state kept in the
 * caller's gameRoundAudit map. The snapshot is read on IO, saved as a JPEG and uploaded from Main.
 * The map entry is set only when the upload observer reports back, so a repeated audit call before
 * that can start a second upload.
 */
package com.zentezo.hy.small.game.useCase.biz

import android.graphics.Bitmap
import android.view.TextureView
import android.view.ViewGroup
import app.common.AppContextHolder
import app.rome.upload.RomeUploadTaskFactory
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 你画我猜玩法游戏
 */
class HYFenvaNiaBasicOperateYouDrawingIGuessUseCase(
    viewModelScope: CoroutineScope,
) : HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    companion object {
        private const val TAG = "HYFenvaNiaBasicOperateYouDrawingIGuessUseCase"
    }

    override val aspectRatio: Float
        get() = 1.2037038f

    /**
     * Because the recursion calls this override again, super.createGameView runs for the outer
     * group and for each nested ViewGroup visited, and its return value is ignored. The result is
     * null when no TextureView exists anywhere below viewGroup.
     */
    override fun createGameView(viewGroup: ViewGroup): TextureView? {
        super.createGameView(viewGroup)
        // depth-first search for the first TextureView in the hierarchy
        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is TextureView) {
                HYFenvaNiaLogUtil.getLogProvider().log(TAG, "findGameView", "你画我猜图片审核->找到View")
                return childView
            } else if (childView is ViewGroup) {
                val targetView = createGameView(childView)
                if (targetView != null) {
                    return targetView
                }
            }
        }
        return null
    }

    override fun handleGameMessages(jsonArray: JSONArray, callback: ((String) -> Unit)?) {
        // Only a batch of exactly one message is checked for a hint. A phrase containing "提示"
        // reaches the callback, while an empty or non-matching phrase is only logged. Batches of
        // zero or several messages go to the base handling.
        if (jsonArray.length() == 1) {//只保留提示词
            val jsonObject = jsonArray.getJSONObject(0)
            val hitPhrase = parseMsgPhrase(jsonObject).second as String
            if (hitPhrase.isNotEmpty() && hitPhrase.contains("提示")) {
                callback?.invoke(hitPhrase)
            }
            HYFenvaNiaLogUtil.getLogProvider().log(TAG, "onGamePublishMessage", "你画我猜长度为1，解析到的提示词 msg = $hitPhrase")
        } else {
            super.handleGameMessages(jsonArray, callback)
        }
    }

    override fun onGameExtraInfo(dataJson: String?, callback: ((String) -> Unit)?) {
        super.onGameExtraInfo(dataJson, callback)
        viewModelScope.launch(Dispatchers.IO) {
            if (dataJson == null) {
                return@launch
            }
            // Malformed JSON is swallowed here, so no callback fires. A missing "realWord" key
            // still delivers an empty string on Main.
            kotlin.runCatching {
                val dataJsonObject = JSONObject(dataJson)
                val realWord = dataJsonObject.optString("realWord", "")
                withContext(Dispatchers.Main){
                    callback?.invoke(realWord)
                }
            }
        }
    }

    override fun onGameRoundAudit(
        gameRoundAudit : MutableMap<String , Boolean>,
        gameView: TextureView,
        dataJson: String?,
        callback: ((Bitmap, String) -> Unit)?
    ) {
        super.onGameRoundAudit(gameRoundAudit, gameView, dataJson, callback)
        // The session table's string form is the key for the audit map and is compared with the
        // inner manager's last user.
        val userId = SessionManager.getInstance().table.toString()
        if (gameRoundAudit[userId] == true) {
            return
        }
        // Proceeds only when the manager's last user is this user and that user is marked as in.
        if (HYFenvaNiaInnerManager.get().lastUserId != userId || !HYFenvaNiaInnerManager.get().userIn) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (dataJson == null) {
                return@launch
            }
            val dataJsonObject = JSONObject(dataJson)
            val state = dataJsonObject.optString("state", "")
            // A missing "state" reads as "" and stops here, just like any value other than "show".
            if (state != "show") {
                return@launch
            }
            // A recycled bitmap is treated the same as no bitmap, so nothing is uploaded.
            val gameSourceBitmap = gameView.bitmap?.let {
                if (it.isRecycled) {
                    null
                } else {
                    it
                }
            }
            gameSourceBitmap?.let { bitmap ->
                val resampleBitmap = BasicBitmapUtil.resampleBitmap(bitmap, 2, Bitmap.Config.RGB_565)
                // If saving fails, the round stays unmarked, so a later audit call can try again.
                val file = BasicBitmapUtil.saveJpegToFile(AppContextHolder.getContext(), resampleBitmap) ?: return@launch
                val uploadConfigBuilder = BasicRomeUploadConfig.Builder()
                    .withTargetDirectory(BasicRomeUploadDirectory.MANAGER)
                    .build()
                withContext(Dispatchers.Main) {
                    RomeUploadTaskFactory.createSingleTask(file.absolutePath, uploadConfigBuilder).startUpload(
                        object : BasicRomeUploadSingleObserver {
                            // The mark is set on every result, including failure, so a failed
                            // upload is not retried. The uploaded path is passed on as received.
                            override fun onSingleTaskResult(success: Boolean, uploadedPath: String, errorMsg: String) {
                                //标记mark
                                gameRoundAudit[userId] = true
                                callback?.invoke(resampleBitmap, uploadedPath)
                            }
                        }
                    )
                }
            }
        }
    }

}
