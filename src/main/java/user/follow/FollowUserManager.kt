/*
 * Sends one follow operation as a network scene and reports its outcome through the given
 * callbacks. A scene-end listener for command 12340 is registered before the send, ignores the
 * ends of other scenes, and removes itself when its own scene ends. On a valid result with rcode
 * 0, it calls operationSuccess and posts a FollowUserEvent carrying the request type; otherwise it
 * calls operationFail.
 */
package user.follow

import app.common.Logger2
import app.netbase.NetScene
import app.request.FollowUserScene
import app.session2.SessionHolder
import app.protocol.zalnera.FollowUserRequest
import com.zentezo.hy.basic.utils.MediaTypeChecker
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import follow.FollowUserEvent
import org.greenrobot.eventbus.EventBus

object FollowUserManager {

    fun followUser(
        operation: Int,
        userId: Long,
        operationSuccess: (Int) -> Unit,
        operationFail: (Int) -> Unit,
    ) {
        val operationScene = FollowUserScene(operation, userId)
        SessionHolder.getSessionManager().addSceneEndListener(12340, object : ITNetSceneEnd {
            override fun end(errType: Int, errCode: Int, errMsg: String?, netScene: NetScene?) {
                // The listener removes itself on its own scene's end event, so one call handles at
                // most one callback.
                if (netScene === operationScene) SessionHolder.getSessionManager().removeSceneEndListener(12340, this)
                Logger2.log("LiveStudioFragment end errType=%s,errCode=%s scene = %s", errType, errCode, netScene)
                netScene?.run {
                    //当前场景是关注
                    if (cmdId == 12340) {
                        // Other follow scenes with the same command id reach every registered
                        // listener, so the identity check keeps each listener tied to its own
                        // scene.
                        if (netScene !== operationScene) {
                            return
                        }
                        // The response prompt is shown whether or not the follow succeeds.
                        operationScene.request.typedResponse().response?.let {
                            PromptUtil.getInstance().showPromptSimple(it.prompt)
                        }
                        // Success needs both this check and an rcode of 0. If either fails,
                        // operationFail is called with the same operation value.
                        if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                            val sceneResponse: ZalneRaBusiness.ResponsePPFollowUser = operationScene.request.typedResponse().response
                            val sceneRequest: FollowUserRequest = operationScene.request.getRequest() as FollowUserRequest
                            if (sceneResponse.rcode == 0) {
                                operationSuccess(operation)
                                EventBus.getDefault().post(FollowUserEvent(sceneRequest.type))
                            } else {
                                operationFail(operation)
                            }
                        } else {
                            operationFail(operation)
                        }
                    }
                }
            }
        })
        SessionHolder.getSessionManager().send(operationScene)
    }

}
