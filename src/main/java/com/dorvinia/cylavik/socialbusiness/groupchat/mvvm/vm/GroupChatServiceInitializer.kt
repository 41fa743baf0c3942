/*
 * Supplies the group chat service contract from HYChatServiceManager as a zero-argument function.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.heiye.hychat.group.HYChatIGroupChatServiceContract
import com.zentezo.heiye.hychat.manager.HYChatServiceManager

internal object GroupChatServiceInitializer : () -> HYChatIGroupChatServiceContract {
    override fun invoke(): HYChatIGroupChatServiceContract {
        // The !! throws a NullPointerException when the manager returns no contract.
        return HYChatServiceManager.get().getGroupChatServiceContract()!!
    }
}
