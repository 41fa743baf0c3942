/*
 * A list item that fills the avatar, nickname, age and gender, voice line, connection status and
 * signature from one CPRoomUserInfo, and holds a nested voice view. The voice view reports its
 * play state to updateLoveSvga, so the love animation runs while audio is idle and stops once
 * audio starts. Most fields set both their shown and hidden state, so the same item can be rebound
 * to another user. release resets the voice view's player only if it is playing with media loaded.
 */
package com.zentezo.heiye.home.livehome.views

import android.content.Context
import com.zentezo.hy.basic.ext.quickVisible
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeViewCpRoomListContentItemBinding
import com.zentezo.hy.basic.ext.color
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ext.string
import com.dorvinia.cylavik.library.ImageLoaderOptions
import svga.SvgaPlayHelper

import model.CPRoomUserInfo

class HomeCPRoomListContentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    var binding: HomeViewCpRoomListContentItemBinding
    var data: CPRoomUserInfo? = null

    init {
        binding = HomeViewCpRoomListContentItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun release() {
        binding.viewCPVoice.resetIfPlaying()
    }

    fun renderData(data: CPRoomUserInfo) {
        this.data = data
        // A null mediaInfo or an empty url hides the voice control and the love animation and
        // skips bindData, so the voice view keeps any earlier binding.
        if (data.mediaInfo?.url.isNullOrEmpty()) {
            binding.viewCPVoice.quickVisible(false)
            binding.svgaLove.quickVisible(false)
        }else {
            binding.viewCPVoice.quickVisible(true)
            binding.svgaLove.quickVisible(true)
            binding.viewCPVoice.bindData(data)
            // Uses the stored isPlaying flag, so a rebound item starts from its last known
            // playback state.
            updateLoveSvga(data.isPlaying, data.gender)
        }

        // cp音频状态
        binding.viewCPVoice.setClickPlayStatusListener { isPlaying, gender ->
            updateLoveSvga(isPlaying, gender)
        }
        //头像
        ImageLoaderOptions.newBuilder()
            .url(data.portrait)
            .circleCrop()
            .loadingPlaceholder(R.drawable.common_default_user_avatar)
            .failPlaceholder(R.drawable.common_default_user_avatar)
            .into(binding.civPortrait)
        //名字
        if (!data.nickname.isNullOrEmpty()) {
            // An empty nickname clears the text so a reused item does not show the previous
            // user's.
            binding.tvNickName.text = data.nickname
        } else {
            binding.tvNickName.text = ""
        }
        //年龄和性别
        binding.homeUserGenderView.quickVisible(true)
        binding.homeUserGenderView.setAgeSize(10)
        binding.homeUserGenderView.setGenderIconSize(10)
        //是否显示
        val isOnShowAgeAndGender = binding.homeUserGenderView.setGenderAndAgeWithMaxAge(data.gender, data.age)
        binding.homeUserGenderView.quickVisible(isOnShowAgeAndGender)

        //声音线
        if (data.voiceLine == null) binding.clVoiceLine.quickVisible(false)
        data.voiceLine?.let {

            // A null voiceLine skips this block; clVoiceLine is hidden above.
            if (it.name.isNullOrEmpty() || it.color.isNullOrEmpty()) {
                binding.clVoiceLine.quickVisible(false)
            } else {
                binding.clVoiceLine.quickVisible(true)
                // Color.parseColor throws IllegalArgumentException for a malformed color string,
                // so a non-empty color must still be parseable.
                val drawable = ColorDrawable(Color.parseColor(it.color))
                binding.rivSoundLine.setImageDrawable(drawable)
                binding.tvSoundLine.text = it.name
                binding.tvSoundLine.setTextColor(Color.parseColor(it.color))
            }

        }
        //连接状态
        when (data.connectionStatus) {
            // Status 0 uses the free text with the home_color_2cd75e dot, text and matching
            // background. Status 1 uses the ligature text with home_color_FF5977. Any other value,
            // such as 2, hides the whole badge.
            0 -> {
                binding.llConnectionStatus.quickVisible(true)
                //小圆点
                binding.civConnectionStatus.setImageDrawable(ColorDrawable(R.color.home_color_2cd75e.color()))
                //连接状态文案
                binding.tvConnectionStatus.text = R.string.home_cp_room_status_free.string()
                binding.tvConnectionStatus.setTextColor(R.color.home_color_2cd75e.color())
                //背景圈
                binding.llConnectionStatus.setBackgroundResource(R.drawable.home_shape_rect_20dp_solid_e1fff0_stroke_1dp_8affffff)
            }
            1 -> {
                binding.llConnectionStatus.quickVisible(true)
                //小圆点
                binding.civConnectionStatus.setImageDrawable(ColorDrawable(R.color.home_color_FF5977.color()))
                //连接状态文案
                binding.tvConnectionStatus.text = R.string.home_cp_room_status_ligature.string()
                binding.tvConnectionStatus.setTextColor(R.color.home_color_FF5977.color())
                //背景圈
                binding.llConnectionStatus.setBackgroundResource(R.drawable.home_shape_rect_20dp_solid_ffdbe8_stroke_1dp_8affffff)
            }
            else -> binding.llConnectionStatus.quickVisible(false)
        }
        //签名
        if (data.signature.isNullOrEmpty()) {
            // A null or empty signature falls back to the default signature string resource.
            binding.tvSignature.text = R.string.home_cp_room_defalut_personal_signature.string()
        } else {
            binding.tvSignature.text = data.signature
        }
    }

    /**
     * Drives the love animation opposite to playback. When audio is not playing, it shows and
     * plays the gender-specific SVGA. When audio is playing, it stops and hides it. Each branch
     * checks isAnimating first, so repeated calls neither restart a running animation nor stop one
     * twice.
     */
    fun updateLoveSvga(isPlaying: Boolean, gender: Int) {
        if (!isPlaying) {
            if (!binding.svgaLove.isAnimating) {
                binding.svgaLove.show()
                SvgaPlayHelper.playSvga(
                    binding.svgaLove,
                    if (gender == 0) "svga/home_cp_room_love_male.svga" else "svga/home_cp_room_love_female.svga",
                    true
                )
            }
        } else {
            if (binding.svgaLove.isAnimating) {
                binding.svgaLove.stopAnimation()
                binding.svgaLove.hide()
            }
        }

    }
}
