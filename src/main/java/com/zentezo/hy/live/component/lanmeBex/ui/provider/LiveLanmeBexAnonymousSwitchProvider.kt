/*
 * Shows an anonymity on/off row built from a SettingsButton and lets one shared listener decide
 * whether a tap takes effect. createViewHolder styles the button once, bindViewHolder hands the
 * bean to the holder, and the holder's click handler asks the listener to confirm the toggled
 * state. The switch and the bean change only when the listener runs the applyUi callback it is
 * given.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ui.adapters.LayoutProvider
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexAnonymousSwitchBean
import com.dorvinia.cylavik.livebusiness.R

class LiveLanmeBexAnonymousSwitchProvider :
    LayoutProvider<LiveLanmeBexAnonymousSwitchBean, LiveLanmeBexAnonymousSwitchProvider.ViewHolder>() {

    /**
     * applyUi applies the new state to both the bean and the switch; a listener that rejects the
     * change simply does not call it.
     */
    interface OnAnonymousSwitchChangeListener {
        fun onAnonymousSwitchChange(isOpen: Boolean, buttonType: Int, applyUi: () -> Unit)
    }

    /**
     * Every holder reads this at click time, so setting it later also affects rows that are
     * already bound.
     */
    private var listener: OnAnonymousSwitchChangeListener? = null

    companion object {}

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val button = SettingsButton(inflater.context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        button.layoutParams = RecyclerView.LayoutParams(-1, -2)
        button.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW)
        button.setSwitchTrackDrawable(R.drawable.base_switch_custom_track_selector_white_10)
        button.setButtonTitleTextSize(14)
        button.setButtonTitleColor(ContextCompat.getColor(button.context, R.color.standard_white_90))
        button.setButtonText2TextSize(12)
        button.setSettingBtnBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        button.setButtonText2Color(ContextCompat.getColor(button.context, R.color.standard_white_60))
        button.setShowDivider(false)
        button.setClickInterval(1000L)
        return ViewHolder(button)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        bean: LiveLanmeBexAnonymousSwitchBean,
        position: Int
    ) {
        holder.position = position
        holder.bindBean(bean)
    }

    fun setOnAnonymousSwitchChangeListener(listener: OnAnonymousSwitchChangeListener?) {
        this.listener = listener
    }

    inner class ViewHolder(settingsButton: SettingsButton) :
        LayoutProvider<LiveLanmeBexAnonymousSwitchBean, ViewHolder>.ViewHolder(settingsButton) {
        private val button = settingsButton

        fun bindBean(bean: LiveLanmeBexAnonymousSwitchBean) {
            button.setSwitchStyles(bean.isOpen)
            button.setButtonTitle(bean.title)
            button.setButtonText2(bean.subTitle)

            button.setOnClickListener {
                // The trace start and report calls bracket the handler, so the listener call runs
                // inside the trace.
                CobraClickReport.startTrace(it)
                // The toggled value is computed from the switch as shown, not from bean.isOpen,
                // and it is not applied yet.
                val newChecked = !button.isSwitchChecked
                listener?.onAnonymousSwitchChange(newChecked, bean.type) {
                    bean.isOpen = newChecked
                    button.setSwitchStyles(newChecked)
                }
                CobraClickReport.reportSafely(0)
            }
        }
    }
}
