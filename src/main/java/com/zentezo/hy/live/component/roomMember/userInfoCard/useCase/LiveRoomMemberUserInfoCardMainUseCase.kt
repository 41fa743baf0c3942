/*
 * Supplies view configuration for the member info card. It provides a cached flow layout spacing
 * config for medals and looks up a user's avatar widget by trying the widget manager under three
 * codes in a fixed order.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.basic.temp.social.bean.GameEmotion
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight
import live.widget.UserWidgetManager

class LiveRoomMemberUserInfoCardMainUseCase {

    companion object

    /**
     * Built once with spacing arguments of 9 and 2 dp converted through getDp; the lazy cache
     * means every caller shares one instance.
     */
    val mMedalMultiItemOption: ProviderBuilder by lazy {
        MethodTracer.i(4683)
        val builder = ProviderBuilder.FlowLayoutConfigBuilder()
            .setSpacing(
                getDp(9.0f),
                getDp(2.0f)
            )
            .build()
        MethodTracer.o(4683)
        return@lazy builder
    }


    fun getMedalOption(): ProviderBuilder {
        MethodTracer.i(4686)
        val option = mMedalMultiItemOption
        MethodTracer.o(4686)
        return option
    }

    /**
     * Tries 1002, then 1001, then 1003, and stops at the first hit, so an earlier code wins when
     * several exist. Returns null when nothing is found or the found widget carries no emotion;
     * otherwise returns a UserAvatarWeight copied from that emotion.
     */
    fun getAvatarWeight(userId: Long): UserAvatarWeight? {
        MethodTracer.i(4687)
        var widget = UserWidgetManager.getInstance()
            .findUserWidget(1002, userId)
        if (widget == null) {
            widget = UserWidgetManager.getInstance()
                .findUserWidget(1001, userId)
        }
        if (widget == null) {
            widget = UserWidgetManager.getInstance()
                .findUserWidget(1003, userId)
        }
        val emotion: GameEmotion? = widget?.widget
        val result =
            if (emotion == null) null else UserAvatarWeight.copyFrom(
                emotion
            )
        MethodTracer.o(4687)
        return result
    }

}
