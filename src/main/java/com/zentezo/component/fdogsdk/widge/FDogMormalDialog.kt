/*
 * Shows a fixed-width, non-cancelable dialog whose content is inflated from a caller-given layout,
 * then filled in by finding child views through string tags rather than IDs. setMyContentView must
 * run first. It stores the inflated root in layout and wires the cancel and ok tagged views to
 * dialogClientListener. The text and visibility setters reach views through layout with safe
 * calls, so they do nothing before that call or when a tag is missing. onCreate runs when the
 * dialog is first shown and converts dialogWidth from dp to pixels for the window width.
 */
package com.zentezo.component.fdogsdk.widge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class FDogMormalDialog(context: Context, themeResId: Int, var dialogWidth:Float = 260F) : Dialog(context, themeResId) {

    /**
     * This is read at click time, so it may be set or replaced after setMyContentView; when it is
     * null, a click does nothing beyond tracing.
     */
    var dialogClientListener: DialogClientListener? = null
    private var layout: View? = null

    /**
     * Adding 0.5 before truncating to Int rounds positive values to the nearest pixel: 260 dp at
     * density 1.5 gives 390.5, which becomes 390.
     */
    private fun dip2px(context: Context, dipValue: Float): Int {
        MethodTracer.i(75610)
        val scale = context.resources.displayMetrics.density
        val px = (dipValue * scale + 0.5f).toInt()
        MethodTracer.o(75610)
        return px
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(75604)
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        // dialogWidth is in dp; with the default 260 at density 2.0 the window is 520 px wide.
        lp?.width = dip2px(context, dialogWidth) //设置宽度
        window?.attributes = lp
        // Back presses don't dismiss the dialog, so closing it depends on how the listener handles
        // the buttons.
        setCancelable(false)
        MethodTracer.o(75604)
    }

    public fun setApkInfo(apiInfo: String?) {
        MethodTracer.i(75607)
        // Null or empty text hides the view instead of showing an empty line; a non-empty value
        // sets the text but leaves visibility unchanged.
        if (apiInfo.isNullOrEmpty()) {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_apk_info")?.visibility = View.GONE
        } else {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_apk_info")?.text = apiInfo
        }
        MethodTracer.o(75607)
    }

    public fun setForceStatus(force: Boolean) {
        MethodTracer.i(75609)
        val cancel = layout?.findViewWithTag<View>("fdog_tag_dialog_cancel")
        // When force is true the cancel view is hidden, leaving only the ok view to answer.
        if (force){
            cancel?.visibility = View.GONE
        }else{
            cancel?.visibility = View.VISIBLE
        }
        MethodTracer.o(75609)
    }

    public fun setMyContentView(context: Context, layoutResID: Int) {
        MethodTracer.i(75605)
        //获取加载的界面
        layout = LayoutInflater.from(context).inflate(layoutResID, null, false)
        setContentView(layout!!)
        //控件的相关事件
        layout?.findViewWithTag<View>("fdog_tag_dialog_cancel")
            ?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    MethodTracer.i(75602)
                    CobraClickReport.startTrace(v)
                    dialogClientListener?.cancleClick()
                    CobraClickReport.reportSafely(0)
                    MethodTracer.o(75602)
                }
            })
        layout?.findViewWithTag<View>("fdog_tag_dialog_ok")
            ?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    MethodTracer.i(75603)
                    CobraClickReport.startTrace(v)
                    dialogClientListener?.okClick()
                    CobraClickReport.reportSafely(0)
                    MethodTracer.o(75603)
                }
            })
        MethodTracer.o(75605)
    }

    public fun setTitle(title: String?) {
        MethodTracer.i(75606)
        if (title.isNullOrEmpty()) {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_title")?.visibility = View.GONE
        } else {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_title")?.text = title
        }
        MethodTracer.o(75606)
    }

    public fun setUploadInfo(uploadInfo: String?) {
        MethodTracer.i(75608)
        if (uploadInfo.isNullOrEmpty()) {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_update_info")?.visibility = View.GONE
        } else {
            layout?.findViewWithTag<TextView>("fdog_tag_dialog_update_info")?.text = uploadInfo.toString()
        }
        MethodTracer.o(75608)
    }


    interface DialogClientListener {
        fun cancleClick()
        fun okClick()
        fun dismiss()
    }
}
