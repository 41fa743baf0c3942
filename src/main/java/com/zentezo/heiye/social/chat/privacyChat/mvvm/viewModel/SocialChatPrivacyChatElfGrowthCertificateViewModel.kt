/*
 * Declares an empty view model on BaseV2ViewModel with no members of its own.
 */
package com.zentezo.heiye.social.chat.privacyChat.mvvm.viewModel

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SocialChatPrivacyChatElfGrowthCertificateViewModel : BaseV2ViewModel() {

    companion object
}
