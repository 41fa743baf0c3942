/*
 * Shows a tappable gender toggle that highlights either the female or the male side and tells a
 * listener which gender a tap switches to. The view holds the current gender, starting at female,
 * and repaints it when built. Each tap flips that value. It reports the new value to the listener
 * before repainting the icons and text.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyViewGenderSwitchBinding
import com.zentezo.hy.basic.ext.click

class AccompanyHeartbeatMatchMainGenderSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Tap callback; it receives the gender being switched to, 0 for male or 1 for female, before
     * the icons are repainted.
     */
    interface OnSwitchGenderListener {
        fun onSwitchGender(gender: Int)
    }

    private var switchGenderListener: OnSwitchGenderListener? = null
    /**
     * Only selectMale and selectFemale change this field, so it always matches the side currently
     * highlighted.
     */
    private var gender = GENDER_FEMALE

    /**
     * Inflated with attachToParent true, so the toggle layout becomes this FrameLayout's child
     * during construction.
     */
    private val binding: AccompanyViewGenderSwitchBinding = AccompanyViewGenderSwitchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initView()
    }

    fun initView() {
        applyGender(gender)
        // With gender 1 (female), a tap reports 0 to the listener and then calls selectMale; with
        // 0 it reports 1 and calls selectFemale.
        click(CLICK_VALID_DURATION) {
            if (gender == GENDER_FEMALE) {
                switchGenderListener?.onSwitchGender(GENDER_MALE)
                selectMale()
            } else {
                switchGenderListener?.onSwitchGender(GENDER_FEMALE)
                selectFemale()
            }
        }
    }

    /**
     * Gives the female side its icon background and white text, clears the male icon background
     * and dims the male text.
     */
    fun selectFemale() {
        gender = GENDER_FEMALE
        binding.femaleIcon.setBackgroundResource(0)
        binding.femaleIcon.setBackgroundResource(R.drawable.accompany_icon_heartbeat_match_female)
        binding.genderFemale.setTextColor(resources.getColor(R.color.white))
        binding.genderFemale.setText(R.string.accompany_heartbeat_match_icon_font_female)
        binding.maleIcon.setBackgroundResource(0)
        binding.genderMale.setTextColor(resources.getColor(R.color.accompany_color_33875AFF))
        binding.genderMale.setText(R.string.accompany_heartbeat_match_icon_font_male)
    }

    /**
     * Mirror of selectFemale: gives the male side its icon and white text, and dims the female
     * side with its own tint.
     */
    fun selectMale() {
        gender = GENDER_MALE
        binding.maleIcon.setBackgroundResource(0)
        binding.maleIcon.setBackgroundResource(R.drawable.accompany_icon_heartbeat_match_male)
        binding.genderMale.setTextColor(resources.getColor(R.color.white))
        binding.genderMale.setText(R.string.accompany_heartbeat_match_icon_font_male)
        binding.femaleIcon.setBackgroundResource(0)
        binding.genderFemale.setTextColor(resources.getColor(R.color.accompany_color_4DFF59D3))
        binding.genderFemale.setText(R.string.accompany_heartbeat_match_icon_font_female)
    }

    /**
     * A value other than 0 or 1 matches no branch and leaves both the view and the stored gender
     * unchanged.
     */
    fun applyGender(gender: Int) {
        when (gender) {
            GENDER_MALE -> selectMale()
            GENDER_FEMALE -> selectFemale()
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setSwitchGenderListener(listener: OnSwitchGenderListener) {
        this.switchGenderListener = listener
    }

    companion object {
        private const val GENDER_MALE = 0
        private const val GENDER_FEMALE = 1
        private const val CLICK_VALID_DURATION = 500L
    }
}
