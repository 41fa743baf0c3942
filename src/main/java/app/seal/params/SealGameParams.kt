/*
 * Holds the mutable game launch settings of the ISealParams interface, defaulting to zero insets,
 * role 0, language en-US, the loading background shown and audio focus not disabled. It also keeps
 * a game detail, which can only be read, and an external info provider with a getter and setter;
 * neither is part of that interface. SealInnerParams wraps an instance and forwards its interface
 * properties here.
 */
package app.seal.params

import android.graphics.RectF
import com.zentezo.seal.model.ISealParams
import com.zentezo.seal.protocol.SealNotificationProtocol
import liveroom.ExternalInfoProvider
import fm.ocean.seal.protocol.response.ResponseGetGameDetail

open class SealGameParams : ISealParams {

    override var groupId: String? = null
    override var gameId: String? = null
    override var channel: String? = null
    override var gameConfig: String? = null
    /**
     * Each instance builds its own RectF, so changing one object's insets in place leaves
     * another's untouched.
     */
    override var edgeInsets: RectF = RectF(0f, 0f, 0f, 0f)
    override var options: Map<String, Any>? = null
    override var notificationDelegate: SealNotificationProtocol? = null
    override var role: Int = 0
    override var nickName: String? = null
    override var portrait: String? = null
    override var language: String = "en-US"
    override var webGameUrl: String? = null
    override var shouldShowLoadingGameBackground: Boolean = true
    override var disableAudioFocus: Boolean = false
    private var externalInfoProvider: ExternalInfoProvider? = null

    private var gameDetail: ResponseGetGameDetail? = null

    fun getGameDetail(): ResponseGetGameDetail? {
        return gameDetail
    }

    fun getExternalInfoProvider(): ExternalInfoProvider? {
        return externalInfoProvider
    }

    fun setExternalInfoProvider(externalInfoProvider: ExternalInfoProvider?) {
        this.externalInfoProvider = externalInfoProvider
    }

    /**
     * Reports only whether a provider is set instead of printing it, and omits language and
     * webGameUrl.
     */
    override fun toString(): String {
        return "SealGameParams(groupId=${groupId}, gameId=${gameId}, channel=${channel}, " +
            "gameConfig=${gameConfig}, edgeInsets=${edgeInsets}, options=${options}, role=${role}, nickName=${nickName}，portrait=${portrait}，shouldShowLoadingGameBackground=${shouldShowLoadingGameBackground}，disableAudioFocus=${disableAudioFocus}, hasExternalInfoProvider=${externalInfoProvider != null})"
    }

}
