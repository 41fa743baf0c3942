/*
 * Wraps a SealGameParams and adds per-launch state: channel round and game ids, an inner config,
 * the original channel, channel and extra JSON info, a loaded flag and a weakly held view. Every
 * ISealParams property is a pass-through to the wrapped params, so a write through either object
 * is seen by both, and the wrapper stores none of those values itself. The fields declared here
 * belong to the wrapper alone and start null or false.
 */
package app.seal.params

import android.graphics.RectF
import android.view.View
import com.zentezo.seal.model.ISealParams
import com.zentezo.seal.protocol.SealNotificationProtocol
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * params is fixed at construction, so forwarded values change only by mutating that one object.
 */
class SealInnerParams(val params: SealGameParams) : ISealParams {

    var channelRoundId: String? = null
    var innerGameConfig: String? = null
    var channelGameId: String? = null
    var originChannel: String? = null
    private var viewRef: WeakReference<View>? = null
    var isLoaded: Boolean = false
    var channelInfo: JSONObject? = null
    var extraInfo: JSONObject? = null

    /**
     * Reads null if no view was set or the view has since been garbage collected. Setting replaces
     * any earlier view, and only a weak reference is kept.
     */
    var view: View?
        get() = viewRef?.get()
        set(view) {
            // Assigning null stores a WeakReference holding null instead of clearing viewRef, and
            // the getter still reads null.
            viewRef = WeakReference(view)
        }

    /**
     * Unlike originChannel, which is stored in this wrapper, channel lives in params.
     */
    override var channel: String?
        get() = params.channel
        set(channel) {
            params.channel = channel
        }

    override var disableAudioFocus: Boolean
        get() = params.disableAudioFocus
        set(disableAudioFocus) {
            params.disableAudioFocus = disableAudioFocus
        }

    /**
     * The getter hands back the same RectF object that params holds, so mutating its fields
     * changes the wrapped insets too.
     */
    override var edgeInsets: RectF
        get() = params.edgeInsets
        set(edgeInsets) {
            params.edgeInsets = edgeInsets
        }

    override var gameConfig: String?
        get() = params.gameConfig
        set(gameConfig) {
            params.gameConfig = gameConfig
        }

    override var gameId: String?
        get() = params.gameId
        set(gameId) {
            params.gameId = gameId
        }

    override var groupId: String?
        get() = params.groupId
        set(groupId) {
            params.groupId = groupId
        }

    override var language: String
        get() = params.language
        set(language) {
            params.language = language
        }

    override var nickName: String?
        get() = params.nickName
        set(nickName) {
            params.nickName = nickName
        }

    override var notificationDelegate: SealNotificationProtocol?
        get() = params.notificationDelegate
        set(notificationDelegate) {
            params.notificationDelegate = notificationDelegate
        }

    override var options: Map<String, Any>?
        get() = params.options
        set(options) {
            params.options = options
        }

    override var portrait: String?
        get() = params.portrait
        set(portrait) {
            params.portrait = portrait
        }

    override var role: Int
        get() = params.role
        set(role) {
            params.role = role
        }

    override var shouldShowLoadingGameBackground: Boolean
        get() = params.shouldShowLoadingGameBackground
        set(shouldShowLoadingGameBackground) {
            params.shouldShowLoadingGameBackground = shouldShowLoadingGameBackground
        }

    override var webGameUrl: String?
        get() = params.webGameUrl
        set(webGameUrl) {
            params.webGameUrl = webGameUrl
        }

    /**
     * Lists the wrapper's own ids and config next to the forwarded fields, and reads the forwarded
     * ones through the pass-through getters, so it shows the current params values.
     */
    override fun toString(): String {
        return "SealInnerParams(groupId=${groupId}, gameId=${gameId}, channel=${channel}, " +
            "gameConfig=${gameConfig}, edgeInsets=${edgeInsets}, options=${options}, role=${role}, nickName=${nickName}, portrait=${portrait}, channelRoundId=${channelRoundId}, channelGameId=${channelGameId}, originChannel=${originChannel}, config=${config})"
    }

    /**
     * This is a separate field from gameConfig and innerGameConfig, and starts as null.
     */
    var config: String? = null
}
