/*
 * Shows a centered dialog that asks the user to confirm sending a vote gift. The dialog shows the
 * gift's name, value, cover and price, plus a checkbox-style toggle. createContentView inflates
 * the binding that initViews then reads; because binding is lateinit, reading it earlier would
 * throw. setGift must come before initViews, since renderView reads the gift only once. Confirm
 * passes the toggle state to the listener and then dismisses; cancel only dismisses.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.FontManager
import app.common.ResourceStrings.format
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteGiftProductBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteDialogSendGiftBinding

class LiveLanmeBexVoteSendGiftDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {

    private var gift: LiveLanmeBexVoteGiftProductBizModel? = null
    /**
     * Receives the current toggle state when confirm is tapped.
     */
    private var confirmListener: ((checked: Boolean) -> Unit)? = null

    fun setConfirmListener(callback: ((checked: Boolean) -> Unit)?) {
        confirmListener = callback
    }

    /**
     * Starts false for each dialog instance and flips only in toggleCheckBox; dismissing does not
     * reset it.
     */
    private var checked = false

    private lateinit var binding: LiveLanmeBexVoteDialogSendGiftBinding

    override fun onBeforeShow() {

    }

    fun setGift(gift: LiveLanmeBexVoteGiftProductBizModel) {
        MethodTracer.i(10915)
        this.gift = gift
        MethodTracer.o(10915)
    }

    override fun createContentView(): View {
        MethodTracer.i(10913)
        binding = LiveLanmeBexVoteDialogSendGiftBinding.inflate(LayoutInflater.from(context))
        return binding.root.apply {
            MethodTracer.o(10913)
        }
    }

    override fun initViews() {
        MethodTracer.i(10914)
        renderView()
        MethodTracer.o(10914)
    }

    private fun renderView() {
        MethodTracer.i(10916)
        FontManager.applyProductSansBoldTypeface(binding.priceTextView)
        // With no gift set, the subtitle, image and price keep their layout defaults.
        gift?.let {
            binding.subTitleTextView.text = format(R.string.live_room_seating_vote_send_gift_subTitle, it.name, it.value)
            // A null cover is passed to the loader as an empty string.
            GlideImageLoader.loadImage(context, it.cover.orEmpty(), binding.giftImageView)
            binding.priceTextView.text = it.value.toString()
        }
        binding.confirmTextView.click {
            MethodTracer.i(10905)
            // The listener runs before dismiss and gets the state at tap time.
            confirmListener?.invoke(checked)
            dismiss()
            MethodTracer.o(10905)
        }
        binding.cancelTextView.click {
            MethodTracer.i(10907)
            dismiss()
            MethodTracer.o(10907)
        }

        binding.checkBoxView.click {
            MethodTracer.i(10909)
            toggleCheckBox()
            MethodTracer.o(10909)
        }
        // The tips text toggles the same state as the checkbox icon.
        binding.tipsTextView.click {
            MethodTracer.i(10911)
            toggleCheckBox()
            MethodTracer.o(10911)
        }

        MethodTracer.o(10916)
    }

    private fun toggleCheckBox() {
        MethodTracer.i(10917)
        checked = !checked
        if (checked) {
            // Resource 0 clears the current drawable before the selected or normal icon is
            // applied.
            binding.checkBoxView.setImageResource(0)
            binding.checkBoxView.setImageResource(R.drawable.live_room_seating_vote_ic_send_gift_dialog_selected)
        } else {
            binding.checkBoxView.setImageResource(0)
            binding.checkBoxView.setImageResource(R.drawable.live_room_seating_vote_ic_send_gift_dialog_normal)
        }
        MethodTracer.o(10917)
    }

    companion object
}
