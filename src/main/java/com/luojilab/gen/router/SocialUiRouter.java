/*
 * Registers the social module's three chat-related routes under the host "social", putting each
 * path and activity class into the inherited routeMapper after the base initMap runs.
 */
package com.luojilab.gen.router;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.socialbusiness.kotlin.message.NewLiveRoomConversationsActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatInfoSettingActivity;

public class SocialUiRouter extends BaseCompRouter{
    @Override
    public void initMap() {
        MethodTracer.i(22715);
        super.initMap();
        this.routeMapper.put("/PrivateChatActivity", PrivateChatActivity.class);
        // Key and class differ here: "/LiveRoomConversationsActivity" opens
        // NewLiveRoomConversationsActivity, so the path does not follow the class name.
        this.routeMapper.put("/LiveRoomConversationsActivity", NewLiveRoomConversationsActivity.class);
        this.routeMapper.put("/SocialGroupChatInfoSettingActivity", SocialGroupChatInfoSettingActivity.class);
        MethodTracer.o(22715);
    }

    @Override
    public String getHost() {
        // Fixed host for the paths registered above.
        return "social";
    }
}
