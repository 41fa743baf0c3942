/*
 * Turns one elf detail model into the values an elf item displays: skin image, title, name, a
 * shortened guard value, a set of drawables and a text color chosen by skin type, and the two
 * owners ordered so the target user comes first. Defaults cover a missing skin or an owner list
 * with fewer than two entries. The color field starts with the same blue used for unknown skin
 * types.
 */
package com.zentezo.heiye.mine.profile.buddy.uiState

import android.annotation.SuppressLint
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfDetailInfoBizModel
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 精灵 item 数据状态
 */
class MineProfileBuddyElfUiState : ItemBean {
    var skinUrl: String? = ""
    var name: String = ""
    var title: String = ""
    var guardValueText: String = ""
    var backgroundRes: Int = 0
    var gradeRes: Int = 0
    var nameLeftIconRes: Int = 0
    var nameBgRes: Int = 0
    var nameRightIconRes: Int = 0
    var ownerUserId: Long = 0
    var ownerAvatarUrl: String = ""
    var ownerNickname: String = ""
    var otherUserId: Long = 0
    var otherAvatarUrl: String = ""
    var otherNickname: String = ""
    var color: Int = getColor(R.color.color_ff5ca8c0)
    var bondUrl: String = ""

    companion object {
        @SuppressLint("DefaultLocale")
        private fun formatGuardValues(guardValues: Long): String {
            return try {
                if (guardValues < 1000) {
                    guardValues.toString()
                } else if (guardValues >= 1000 && guardValues < 10000) {
                    // 千
                    (((guardValues / 1000.0) * 10).toLong() / 10.0).let {
                        "${String.format("%.1f", it)}k"
                    }
                } else if (guardValues >= 10000 && guardValues < 10000000) {
                    // 万
                    (((guardValues / 10000.0) * 10).toLong() / 10.0).let {
                        "${String.format("%.1f", it)}w"
                    }
                } else {
                    // 千万
                    (((guardValues / 10000000.0) * 10).toLong() / 10.0).let {
                        "${String.format("%.1f", it)}kw"
                    }
                }
            } catch (e: Throwable) {
                // If anything goes wrong while formatting, the plain number is shown instead.
                guardValues.toString()
            }
        }

        fun from(targetUserId: Long, elfInfo: MineProfileBuddyElfDetailInfoBizModel): MineProfileBuddyElfUiState {
            val uiState = MineProfileBuddyElfUiState()

            // Left null when the elf has no current skin, unlike the other strings, which default
            // to empty.
            uiState.skinUrl = elfInfo.currentSkinInfo?.staticResourceUrl

            // A missing rank title still gives the suffix on its own.
            uiState.title = "${elfInfo.rankInfo?.title ?: ""}精灵"

            uiState.name = "${elfInfo.name}"
            uiState.guardValueText = formatGuardValues(elfInfo.currentGuardValues)

            // A null skin maps to -1, so it falls into the blue branch, the same as any type other
            // than 2 or 3.
            when (elfInfo.currentSkinInfo?.type ?: -1) {
                /**
                 * 2：紫色
                 * 3：黄色
                 * 其他/无：蓝色
                 */
                2 -> {
                    uiState.backgroundRes = R.drawable.mine_profile_buddy_elf_bg_purple_skin
                    uiState.gradeRes = R.drawable.mine_profile_buddy_elf_bg_purple_skin_grade
                    uiState.nameBgRes = R.drawable.mine_profile_buddy_elf_bg_purple_skin_name
                    uiState.nameLeftIconRes = R.drawable.mine_profile_buddy_elf_icon_purple_skin_name_left
                    uiState.nameRightIconRes = R.drawable.mine_profile_buddy_elf_icon_purple_skin_name_right
                    uiState.color = getColor(R.color.color_ff8887d6)
                }
                3 -> {
                    uiState.backgroundRes = R.drawable.mine_profile_buddy_elf_bg_yellow_skin
                    uiState.gradeRes = R.drawable.mine_profile_buddy_elf_bg_yellow_skin_grade
                    uiState.nameBgRes = R.drawable.mine_profile_buddy_elf_bg_yellow_skin_name
                    uiState.nameLeftIconRes = R.drawable.mine_profile_buddy_elf_icon_yellow_skin_name_left
                    uiState.nameRightIconRes = R.drawable.mine_profile_buddy_elf_icon_yellow_skin_name_right
                    uiState.color = getColor(R.color.color_ffb58d5f)
                }
                else -> {
                    uiState.backgroundRes = R.drawable.mine_profile_buddy_elf_bg_blue_skin
                    uiState.gradeRes = R.drawable.mine_profile_buddy_elf_bg_blue_skin_grade
                    uiState.nameBgRes = R.drawable.mine_profile_buddy_elf_bg_blue_skin_name
                    uiState.nameLeftIconRes = R.drawable.mine_profile_buddy_elf_icon_blue_skin_name_left
                    uiState.nameRightIconRes = R.drawable.mine_profile_buddy_elf_icon_blue_skin_name_right
                    uiState.color = getColor(R.color.color_ff5ca8c0)
                }
            }

            uiState.bondUrl = elfInfo.bondUrl.toString()

            // Owner fields are set only when the list has two or more entries; with fewer, they
            // keep 0 and empty strings. Entries after the second are ignored.
            if (elfInfo.ownerList.isNotEmpty() && elfInfo.ownerList.size >= 2) {
                // If the first entry is the target user, it becomes the owner and the second
                // becomes the other. In every other case, including when neither entry matches,
                // index 1 is taken as the owner. For example, ownerList ids [7, 9] with
                // targetUserId 9 give ownerUserId 9 and otherUserId 7.
                var targetUserIsLHS = false
                elfInfo.ownerList[0].let {
                    targetUserIsLHS = it.userId == targetUserId
                }
                elfInfo.ownerList[if (targetUserIsLHS) 0 else 1].let {
                    uiState.ownerUserId = it.userId
                    uiState.ownerAvatarUrl = it.avatarURL.toString()
                    uiState.ownerNickname = it.nickname.toString()
                }
                elfInfo.ownerList[if (targetUserIsLHS) 1 else 0].let {
                    uiState.otherUserId = it.userId
                    uiState.otherAvatarUrl = it.avatarURL.toString()
                    uiState.otherNickname = it.nickname.toString()
                }
            }

            return uiState
        }
    }
}
