/*
 * Defines one avatar-and-name item that inflates its binding layout into itself. The carousel
 * reuses the same item for different friends, so each bindBuddy call overwrites both the image and
 * the text.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding

class LiveRoomMemberUserInfoCardCardGroupBuddyChildView : ConstraintLayout {
    private val binding: LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding =
        LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun bindBuddy(avatarUrl: String?, relationshipName: String?) {
        binding.run {
            // Requests the image at a fixed 60dp by 60dp size.
            GlideImageLoader.loadImageSized(
                this@LiveRoomMemberUserInfoCardCardGroupBuddyChildView.context,
                avatarUrl,
                buddyAvatar,
                60.dp,
                60.dp,
            )
            // A null name becomes empty text. Names longer than four UTF-16 chars keep only their
            // first four, so a six-char name shows its first four.
            buddyRelationshipName.text = relationshipName.orEmpty().let {
                if (it.length > 4) {
                    it.subSequence(0, 4)
                } else {
                    it
                }
            }
        }
    }

}
