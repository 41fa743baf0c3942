/*
 * Controls the elf buoy in a private chat: the view starts hidden, and renderView decides from a
 * nullable business model whether to show it. When the buoy is shown, the use case turns the model
 * into UI state, and the buoy switches between an empty image and a has-elf view that is inflated
 * from a ViewStub on first need. Clicking the empty image parses an action from app config,
 * appends the opposite user id to its url and dispatches it. Clicking the has-elf view opens the
 * elf second page for the same id.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatElfInfo4IMPageBizModel
import com.zentezo.heiye.social.chat.privacyChat.useCase.SocialChatPrivacyChatElfBuoyUseCase
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.bean.AppConfig
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.text.UrlUtil
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewElfBuoyBinding
import org.json.JSONObject

class SocialChatPrivacyChatElfBuoyView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val viewBinding by lazy {
        SocialChatPrivacyChatViewElfBuoyBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    private val elfBuoyUseCase by lazy { SocialChatPrivacyChatElfBuoyUseCase() }

    /**
     * This stays null until a render has an elf; the stub is inflated once and the view is cached
     * here after that.
     */
    private var hasElfView: SocialChatPrivacyChatElfBuoyHasElfView? = null

    /**
     * Both click handlers read this when clicked, so they use the id from the latest renderView,
     * or 0 before the first render.
     */
    private var oppositeUserId: Long = 0

    init {
        gone()
        // 空态点击: 按配置的 action 跳转, url 后拼接对方用户 id
        viewBinding.emptyImage.click {
            val qaJson = AppConfig.getElfBuoyActionJson()
            // Failures while parsing the config JSON or dispatching the action are caught here, so
            // such a click ends with nothing shown to the user.
            kotlin.runCatching {
                val action = Action.parseJson(JSONObject(qaJson), "")
                if (action.url.isNullOrEmpty().not()) {
                    // The id is concatenated onto the end of the url before the query is added, so
                    // a url ending in "id=" with user 42 becomes "id=42" followed by
                    // source=homepage.
                    action.url = UrlUtil.appendQuery(
                        action.url + oppositeUserId,
                        "source=homepage"
                    )
                }
                ModuleServiceUtil.HostService.hostModule.action(action, context)
            }
        }
    }

    /**
     * 渲染view
     */
    fun renderView(userId: Long, elfInfo4IMPageBizModel: SocialChatPrivacyChatElfInfo4IMPageBizModel?) {
        // The id is stored before the null and visibility checks, so the handlers get the new id
        // even when the buoy ends up hidden.
        oppositeUserId = userId
        if (elfInfo4IMPageBizModel == null) {
            gone()
            return
        }
        if (!elfInfo4IMPageBizModel.isShowElfBuoy) {
            gone()
            return
        }
        visible()
        val elfInfo4IMPageUiState = elfBuoyUseCase.toUiState(elfInfo4IMPageBizModel)

        val elfInfo4IMPageRequireUiState =
            elfInfo4IMPageUiState.hasElf
        // Before the stub is inflated this does nothing; after that it hides the cached view on
        // renders without an elf.
        hasElfView?.let {
            it.visibleOrGone(elfInfo4IMPageRequireUiState)
        }
        viewBinding.emptyImage.visibleOrGone(!elfInfo4IMPageRequireUiState)

        if (elfInfo4IMPageRequireUiState) {
            // 精灵
            if (hasElfView == null) {
                // The cast requires the stub's layout root to be the has-elf view class; any other
                // root throws ClassCastException.
                hasElfView =
                    viewBinding.elfViewStub.inflate() as SocialChatPrivacyChatElfBuoyHasElfView
            }
            hasElfView?.renderView(elfInfo4IMPageUiState)
            // The click listener is set again on every render with an elf.
            hasElfView?.let {
                it.click {
                    ModuleServiceUtil.AccompanyService.accompanyModule.startElfSecondPage(context, oppositeUserId)
                }
            }
        }
    }
}
