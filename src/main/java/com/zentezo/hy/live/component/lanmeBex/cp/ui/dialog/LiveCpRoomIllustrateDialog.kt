/*
 * Shows a bottom dialog that fills a second title and body text from an optional
 * LiveCpRoomIllustrate and offers two buttons. The companion start builds the dialog, calls
 * showIfActive on it and returns it. createContentView inflates the view binding and stores it in
 * mBinding, then onCreate calls bindViews, which styles the cancel button, copies the text and
 * wires both buttons. The two buttons run identical steps: start a click trace on the tapped view,
 * dismiss the dialog, then report.
 */
package com.zentezo.hy.live.component.lanmeBex.cp.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomIllustrate
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogCpRoomIllustrateBinding
import shape.ShapeUtils

class LiveCpRoomIllustrateDialog(
    context: FragmentActivity,
    val illustrate: LiveCpRoomIllustrate?
) : SimpleBottomDialog(context) {

    companion object {
        fun start(
            context: FragmentActivity,
            illustrate: LiveCpRoomIllustrate?,
        ) = LiveCpRoomIllustrateDialog(context, illustrate).also {
            MethodTracer.i(8345)
            it.showIfActive()
            MethodTracer.o(8345)
        }
    }

    /**
     * Set only in createContentView; bindViews reads it, so it would throw if onCreate ran before
     * the content view was created.
     */
    lateinit var mBinding: LiveDialogCpRoomIllustrateBinding

    /**
     * Built once, on first access in bindViews: a shape with a 20 dp corner radius, converted to
     * pixels by getDp, and a white_10 fill.
     */
    private val cancelShapeDrawable: Drawable by lazy {
        MethodTracer.i(8346)
        val cancelShapeDrawable = ShapeUtils
            .getShape(0)
            .radius(20.getDp())
            .solidColor(R.color.white_10)
            .build()
        MethodTracer.o(8346)
        cancelShapeDrawable
    }

    override fun createContentView(): View {
        MethodTracer.i(8349)
        LiveDialogCpRoomIllustrateBinding.inflate(LayoutInflater.from(getContext())).also {
            mBinding = it
        }
        val root = mBinding.root
        MethodTracer.o(8349)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(8350)
        super.onCreate(savedInstanceState)
        bindViews()
        MethodTracer.o(8350)
    }

    private fun bindViews() = mBinding.run {
        MethodTracer.i(8351)
        tvCancel.background = cancelShapeDrawable
        // With a null illustrate, both text views keep whatever text the layout gives them.
        if (illustrate != null) {
            tvSecondTitle.text = illustrate.getTitle()
            tvContent.text = illustrate.getContent()
        }

        tvCancel.setOnClickListener { onCloseClick(it) }
        // Despite the separate handlers, this button also just dismisses, exactly like the cancel
        // button.
        tvSend.setOnClickListener { onDismissClick(it) }
        MethodTracer.o(8351)
    }

    private fun onCloseClick(view: View) {
        MethodTracer.i(8352)
        // The trace starts before dismiss and the report follows it, so the dismissal falls inside
        // the traced click.
        CobraClickReport.startTrace(view)
        dismiss()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(8352)
    }

    private fun onDismissClick(view: View) {
        MethodTracer.i(8353)
        CobraClickReport.startTrace(view)
        dismiss()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(8353)
    }


}
