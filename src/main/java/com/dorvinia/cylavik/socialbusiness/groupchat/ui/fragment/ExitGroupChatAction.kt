/*
 * Turns a callback that takes a string into a request for the fragment's view model to exit the
 * group chat, ignoring the string.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class ExitGroupChatAction(private val fragment: SocialGroupChatInfoSettingFragment) : kotlin.Function1<String, Unit> {
    override fun invoke(it: String) {
        MethodTracer.i(22122)
        fragment.viewModel
            .exitGroupChat(fragment.groupId.toString())
        MethodTracer.o(22122)
    }
}
