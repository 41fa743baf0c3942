/*
 * Turns a liveFollowUser message into a mutable model, field by field in from, putting 0, an empty
 * string or null in place of each absent field. Badge icons go through BadgeImage.create and the
 * nested live-doing message through CommonLiveUserDoingBizModel.from. isShowLiveState is derived
 * from status, so it turns true only once from or a caller sets a non-empty status.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonLiveFollowUserBizModel {

    /**
     * 用户id
     */
    var id: Long = 0

    /**
     * 用户昵称
     */
    var name: String = ""
        set(value) {
            MethodTracer.i(27673)
            field = value
            MethodTracer.o(27673)
        }

    /**
     * 用户头像
     */
    var portrait: String = ""
        set(value) {
            MethodTracer.i(27674)
            field = value
            MethodTracer.o(27674)
        }

    /**
     * 性别
     */
    var gender: Int = 0

    /**
     * 所在城市
     */
    var city: String = ""
        set(value) {
            MethodTracer.i(27675)
            field = value
            MethodTracer.o(27675)
        }

    /**
     * 签名
     */
    var signature: String = ""
        set(value) {
            MethodTracer.i(27676)
            field = value
            MethodTracer.o(27676)
        }

    /**
     * 年龄
     */
    var age: Int = 0

    /**
     * Drives isShowLiveState; from sets it to "" when the message has no status.
     */
    var status: String = ""
        set(value) {
            MethodTracer.i(27677)
            field = value
            MethodTracer.o(27677)
        }

    var statusColor: Long = 0

    var action: String = ""
        set(value) {
            MethodTracer.i(27678)
            field = value
            MethodTracer.o(27678)
        }

    var badgeImages: List<BadgeImage>? = null

    var statusCode: Int = 0

    var roomName: String = ""
        set(value) {
            MethodTracer.i(27679)
            field = value
            MethodTracer.o(27679)
        }

    var liveUserDoing: CommonLiveUserDoingBizModel? = null

    /**
     * Computed on every read: "" (the start value, and what from sets when hasStatus is false)
     * gives false, while any other text, even a single space, gives true.
     */
    val isShowLiveState: Boolean
        get() {
            MethodTracer.i(27680)
            val show = status.isNotEmpty()
            MethodTracer.o(27680)
            return show
        }

    companion object {

        fun from(liveFollowUser: LZModelsPtlbuf.liveFollowUser): CommonLiveFollowUserBizModel {
            MethodTracer.i(27672)
            val model = CommonLiveFollowUserBizModel()
            // Each scalar field follows the same pattern: it is read only when its has* check
            // reports it present, and otherwise gets the same default the property starts with.
            model.id = if (liveFollowUser.hasId()) liveFollowUser.id else 0
            model.name = if (liveFollowUser.hasName()) liveFollowUser.name else ""
            model.gender = if (liveFollowUser.hasGender()) liveFollowUser.gender else 0
            model.portrait = if (liveFollowUser.hasPortrait()) liveFollowUser.portrait else ""
            model.city = if (liveFollowUser.hasCity()) liveFollowUser.city else ""
            model.signature = if (liveFollowUser.hasSignature()) liveFollowUser.signature else ""
            model.age = if (liveFollowUser.hasAge()) liveFollowUser.age else 0
            model.status = if (liveFollowUser.hasStatus()) liveFollowUser.status else ""
            model.statusColor = if (liveFollowUser.hasStatusColor()) liveFollowUser.statusColor else 0
            model.action = if (liveFollowUser.hasAction()) liveFollowUser.action else ""
            // The list is null, not empty, when the message has zero icons; with three icons it
            // holds three BadgeImage objects in message order.
            model.badgeImages = if (liveFollowUser.userIconsCount > 0) liveFollowUser.userIconsList.map {
                BadgeImage.create(it)
            } else null
            model.statusCode = if (liveFollowUser.hasStatusCode()) liveFollowUser.statusCode else 0
            model.roomName = if (liveFollowUser.hasRoomName()) liveFollowUser.roomName else ""
            // Only a present liveUserDoing is mapped, so this stays null otherwise and readers
            // must null-check it.
            model.liveUserDoing = if (liveFollowUser.hasLiveUserDoing()) CommonLiveUserDoingBizModel.from(liveFollowUser.liveUserDoing) else null
            MethodTracer.o(27672)
            return model
        }
    }
}
