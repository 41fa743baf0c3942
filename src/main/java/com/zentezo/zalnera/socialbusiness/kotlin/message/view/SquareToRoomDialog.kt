/*
 * Shows a centred, fixed-size dialog with four icons chosen by gender, a line of text naming a
 * target user, and confirm and cancel buttons. The constructor inflates the layout and sizes the
 * window. setupContent then fills the content, wires both buttons and shows the dialog, so the
 * dialog only appears once it is called. Both buttons report to one callback, and its Boolean
 * result decides whether the dialog closes.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.ellipsize
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialDialogSquareToRoomBinding
import kotlin.math.roundToInt

class SquareToRoomDialog constructor(context: Context) : Dialog(context, R.style.CommonScaledDialog) {

    companion object {}

    private var binding: SocialDialogSquareToRoomBinding

    init {
        binding = SocialDialogSquareToRoomBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        setCancelable(true)
        // Width and height are given in dp and converted to pixels with the screen density, e.g.
        // density 3 gives 909 by 504 px.
        window?.attributes?.width = (context.resources.displayMetrics.density * 303).roundToInt()
        window?.attributes?.height = (context.resources.displayMetrics.density * 168).roundToInt()
        // The back key can still cancel because of setCancelable(true), but taps outside the
        // dialog do not close it.
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        // Assigning the attributes back makes the window apply the width and height changed above.
        window?.attributes = window?.attributes

    }

    fun setupContent(
        targetUserName: String?, gender: Int, confirmCallback: (dialog: SquareToRoomDialog, confirm: Boolean) -> Boolean
    ) {
        // Only gender 1 selects the boy drawables; every other value, including 0, gets the girl
        // set.
        if (gender == 1) {
            binding.ivIconOne.setImageDrawable(context.resources.getDrawable(R.drawable.social_icon_boy_one, null))
            binding.ivIconTwo.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_boy_two, null))
            binding.ivIconThree.setImageDrawable(context.resources.getDrawable(R.drawable.social_icon_boy_three, null))
            binding.ivIconFour.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_boy_four, null))

        } else {
            binding.ivIconOne.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_girl_one, null))
            binding.ivIconTwo.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_girl_two, null))
            binding.ivIconThree.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_girl_three, null))
            binding.ivIconFour.setImageDrawable(context.resources.getDrawable(R.drawable.social_ic_girl_four, null))
        }

        // The callback gets true here and false from the cancel button; returning false keeps the
        // dialog open.
        binding.btnConfirm.setOnClickListener {
            if (confirmCallback.invoke(this, true)) {
                dismiss()
            }
        }
        binding.btnCancel.setOnClickListener {
            if (confirmCallback.invoke(this, false)) {
                dismiss()
            }
        }

        binding.tvContent.text = String.format(context.resources.getString(R.string.social_str_go_to), targetUserName.ellipsize(6))
        show()
    }

}
