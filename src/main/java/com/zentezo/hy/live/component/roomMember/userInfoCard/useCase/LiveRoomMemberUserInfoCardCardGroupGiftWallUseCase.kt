/*
 * Maps a gift wall level to display styling for the room member info card and reports exposure and
 * click analytics for the gift wall entry. Three lazily built five-entry tables hold text colour
 * resource ids, pairs of resolved colours, and background drawables. Every lookup turns the level
 * into an index through levelToIndex. When the index is past the end of a table, the lookup falls
 * back to 0 or an empty list. The two report methods send the same three labels with the user id
 * as the business id: one as an element exposure, the other as an app click.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.useCase

import app.analytics2.AnalyticsReporter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomMemberUserInfoCardCardGroupGiftWallUseCase {

    companion object {}

    /**
     * Holds colour resource ids, not colours; getTextColor resolves the chosen id on each call.
     */
    private val mTextColorList: ArrayList<Int> by lazy {
        MethodTracer.i(4673)
        val list = arrayListOf(
            R.color.live_room_member_user_info_card_color_2262e1,
            R.color.live_room_member_user_info_card_color_6b14cc,
            R.color.live_room_member_user_info_card_color_db3232,
            R.color.live_room_member_user_info_card_color_d342b2,
            R.color.live_room_member_user_info_card_color_875100
        )
        MethodTracer.o(4673)
        return@lazy list
    }


    /**
     * Each entry holds two colours that are resolved through getColor once, on first access, and
     * then cached. Entries line up by index with the other two tables.
     */
    private val mGiftWallTextColorList: ArrayList<ArrayList<Int>> by lazy {
        MethodTracer.i(4671)
        val list = arrayListOf(
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_2262e1),
                getColor(R.color.live_room_member_user_info_card_color_a62262e1)
            ),
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_6b14cc),
                getColor(R.color.live_room_member_user_info_card_color_a66b14cc)
            ),
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_db3232),
                getColor(R.color.live_room_member_user_info_card_color_a6db3232)
            ),
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_d342b2),
                getColor(R.color.live_room_member_user_info_card_color_a6d342b2)
            ),
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_875100),
                getColor(R.color.live_room_member_user_info_card_color_a6875100)
            )
        )
        MethodTracer.o(4671)
        return@lazy list
    }


    private val mBackgroundResList: ArrayList<Int> by lazy {
        MethodTracer.i(4669)
        val list = arrayListOf(
            R.drawable.common_user_bg_gift_wall_level1,
            R.drawable.common_user_bg_gift_wall_level2,
            R.drawable.common_user_bg_gift_wall_level3,
            R.drawable.common_user_bg_gift_wall_level4,
            R.drawable.common_user_bg_gift_wall_level5
        )
        MethodTracer.o(4669)
        return@lazy list
    }


    /**
     * Example: level 3 gives index 2 and the third background. Level 6 gives index 5, which is
     * past the five entries, so 0 is returned instead of a drawable id.
     */
    fun getBackgroundResId(level: Int): Int {
        MethodTracer.i(4680)
        val index = levelToIndex(level)
        if (index >= mBackgroundResList.size) {
            MethodTracer.o(4680)
            return 0
        }
        val value = mBackgroundResList[index]
        MethodTracer.o(4680)
        return value
    }

    /**
     * Returns the cached two-colour list for the level, the same instance on every call. Beyond
     * level 5 a new empty list comes back, so callers should check the size before reading both
     * colours.
     */
    fun getGiftWallTextColors(level: Int): ArrayList<Int> {
        MethodTracer.i(4678)
        val index = levelToIndex(level)
        if (index >= mGiftWallTextColorList.size) {
            MethodTracer.o(4678)
            return arrayListOf()
        }
        val value = mGiftWallTextColorList[index]
        MethodTracer.o(4678)
        return value
    }


    /**
     * Levels count from 1, so level 1 maps to index 0 and level 5 to index 4. Level 0 passes
     * through unchanged and shares index 0 with level 1.
     */
    fun levelToIndex(level: Int): Int = if (level > 0) level - 1 else level


    /**
     * For out-of-range levels this returns 0 rather than a resolved colour.
     */
    fun getTextColor(level: Int): Int {
        MethodTracer.i(4679)
        val index = levelToIndex(level)
        if (index >= mTextColorList.size) {
            MethodTracer.o(4679)
            return 0
        }
        val value = getColor(mTextColorList[index])
        MethodTracer.o(4679)
        return value
    }

    fun reportGiftWallShow(userId: Long) {
        MethodTracer.i(4681)
        AnalyticsReporter.trackElementExposure(
            "礼物墙入口",
            "直播间用户资料卡片",
            "room",
            pageBusinessId = userId.toString(),
            encryptType = 1
        )
        MethodTracer.o(4681)
    }

    /**
     * Uses the same labels as reportGiftWallShow, so exposure and click events for the entry point
     * at one element and page.
     */
    fun reportGiftWallClick(userId: Long) {
        MethodTracer.i(4682)
        AnalyticsReporter.trackAppClick(
            "礼物墙入口",
            "直播间用户资料卡片",
            "room",
            pageBusinessId = userId.toString(),
            encryptType = 1
        )
        MethodTracer.o(4682)
    }

}
