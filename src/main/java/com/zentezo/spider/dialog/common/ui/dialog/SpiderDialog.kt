/*
 * Builds a configurable dialog fragment from up to three optional parts (title, content, footer),
 * each inserted into its own slot of a shared base layout. A Builder fills in the fields on one
 * lazily created instance. onCreateDialog then wires the parts together, applies padding, margins,
 * background, gravity and animation, and returns the Dialog. Showing and dismissing go through
 * state-loss-tolerant paths: show resets DialogFragment's private flags by reflection before a
 * commitAllowingStateLoss add, and dismiss always uses dismissAllowingStateLoss. The show and
 * dismiss callbacks receive the fragment itself.
 */
package com.zentezo.spider.dialog.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.util.colorOf
import com.zentezo.spider.dialog.common.util.dp
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

/**
 * 封装的对话框fragment
 */
open class SpiderDialog : AppCompatDialogFragment() {
    var title: SpiderDialogITitle?=null
    var content: SpiderDialogIContent?=null
    var footer: SpiderDialogIFooter?=null
    /**
     * Only 0, 1 and 2 are mapped to a window gravity, and only while gravityMode is 0; any other
     * value leaves the window gravity as the style sets it.
     */
    var gravity:Int = 0 //0 居中；1 底部；2 顶部
    var gravityMode:Int = 0 //0 由框架设置窗口位置；其他值时不设置
    /**
     * Set only by Builder.setBackground; while false, onCreateDialog ignores background and draws
     * a white rounded rectangle using cornerRadius.
     */
    var customBackground = false
    var dismissListener:((SpiderDialog)->Unit)?=null
    var showListener:((SpiderDialog)->Unit)?=null
    /**
     * 0 means "no override": the content view keeps its own positive height or falls back to
     * WRAP_CONTENT; any other value replaces the content view's height.
     */
    var contentHeight:Int=0
    var background:Drawable?=null
    /**
     * Assigned only in onCreateDialog, so it stays null until the dialog has been created.
     */
    var container : View?=null
    var cornerRadius=DialogDefaults.cornerRadius
    var windowAnimation=R.style.spider_dialog_center_dialog_anim_style
    var dialogStyle = R.style.SpiderDialogCommonDialogStyle
    var canceledOnTouchOutside=DialogDefaults.defaultCanceledOnTouchOutside
    var cancelableFlag=DialogDefaults.defaultCancelable
    var margin=SpiderDialogDirectionRect(SpiderDialogUtil.intDpToPx(32), SpiderDialogUtil.intDpToPx(32))
    var titlePadding=SpiderDialogDirectionRect(SpiderDialogUtil.intDpToPx(20), SpiderDialogUtil.intDpToPx(20), SpiderDialogUtil.intDpToPx(20), 0)
    var contentPadding=SpiderDialogDirectionRect(SpiderDialogUtil.intDpToPx(20), SpiderDialogUtil.intDpToPx(20), 0, 0)
    var footerPadding=SpiderDialogDirectionRect(SpiderDialogUtil.intDpToPx(20), SpiderDialogUtil.intDpToPx(20), 0, SpiderDialogUtil.intDpToPx(20))
    class Builder  {
        // 第一次使用时才创建SpiderDialog实例
        private val targetLazy= lazy {
            SpiderDialog()
        }
        val target: SpiderDialog
            get() = targetLazy.value
        fun setTitle(item: SpiderDialogITitle) : Builder {
            target.title=item
            return this
        }

        fun setContent(item: SpiderDialogIContent) : Builder {
            target.content=item
            return this
        }

        fun setFooter(item: SpiderDialogIFooter) : Builder {
            target.footer=item
            return this
        }

        fun setGravity(gravity:Int) : Builder {
            target.gravity=gravity
            return this
        }
        fun setDialogStyle(@StyleRes dialogStyle:Int) : Builder {
            target.dialogStyle=dialogStyle
            return this
        }
        fun setCanceledOnTouchOutside(canceledOnTouchOutside:Boolean) : Builder {
            target.canceledOnTouchOutside=canceledOnTouchOutside
            return this
        }

        fun setCancelableFlag(value:Boolean) : Builder {
            target.cancelableFlag=value
            return this
        }

        fun setShowListener(listener:((SpiderDialog)->Unit)) : Builder {
            target.showListener=listener
            return this
        }

        fun setDismissListener(listener:((SpiderDialog)->Unit)) : Builder {
            target.dismissListener=listener
            return this
        }
        fun setMargin(margin:SpiderDialogDirectionRect) : Builder {
            target.margin=margin
            return this
        }
        fun setContentPadding(padding:SpiderDialogDirectionRect) : Builder {
            target.contentPadding=padding
            return this
        }
        fun setTitlePadding(padding:SpiderDialogDirectionRect) : Builder {
            target.titlePadding=padding
            return this
        }
        fun setFooterPadding(padding:SpiderDialogDirectionRect) : Builder {
            target.footerPadding=padding
            return this
        }
        fun setBackground(background:Drawable) : Builder {
            target.background=background
            // Setting the flag here is what makes onCreateDialog use this drawable instead of the
            // default rounded white one.
            target.customBackground=true
            return this
        }
        fun setCornerRadius(cornerRadius:Int) : Builder {
            target.cornerRadius=cornerRadius
            return this
        }

        fun setWindowAnimation(@StyleRes animation:Int) : Builder {
            target.windowAnimation=animation
            return this
        }

        fun build(): SpiderDialog {
            return target
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog=Dialog(requireContext(), dialogStyle)
        val layout = View.inflate(context, R.layout.spider_dialog_dialog_base_layout, null)
        if (customBackground){
            layout.background=background
        }else{
            layout.background= SpiderDialogUtil.createRoundRectDrawable(colorOf(android.R.color.white), cornerRadius.toFloat())
        }

        container = layout.findViewById(R.id.spider_dialog_container)
        val llTitle = layout.findViewById<LinearLayout>(R.id.ll_title)
        val llContent = layout.findViewById<LinearLayout>(R.id.ll_content)
        val llFooter = layout.findViewById<LinearLayout>(R.id.ll_footer )

        // Each part first gets the fragment, then references to its two siblings, all before any
        // getView call, so a part can use the dialog or the other parts while building its view.
        title?.getDialog(this)
        content?.getDialog(this)
        footer?.getDialog(this)

        title?.getDialogContent(content)
        title?.getDialogFooter(footer)
        content?.getDialogTitle(title)
        content?.getDialogFooter(footer)
        footer?.getDialogTitle(title)
        footer?.getDialogContent(content)

        llContent?.setPadding(contentPadding.left,contentPadding.top,contentPadding.right,contentPadding.bottom)
        llTitle?.setPadding(titlePadding.left,titlePadding.top,titlePadding.right,titlePadding.bottom)
        llFooter?.setPadding(footerPadding.left,footerPadding.top,footerPadding.right,footerPadding.bottom)
        // The inflated root has no parent, so its layoutParams are normally null here; the
        // fallback is full width and wrap-content height, with the configured margins added.
        var layoutParams=layout.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams==null){
            layoutParams=ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        layoutParams.leftMargin=margin.left
        layoutParams.rightMargin=margin.right
        layoutParams.topMargin=margin.top
        layoutParams.bottomMargin=margin.bottom
        dialog.setContentView(layout,layoutParams)

        title?.run {
            // A part with no context, or a null part, leaves its slot GONE, so the empty slot's
            // padding takes no space.
            context?.also {
                val titleView=getView(it,llContent)
                titleView.layoutParams?.apply {
                    // A zero or negative height is forced to WRAP_CONTENT, and MATCH_PARENT (-1)
                    // is replaced too; only explicit pixel heights survive.
                    if (height <= 0) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    titleView.layoutParams=this
                }
                llTitle.addView(titleView)
            }?: llTitle.setVisibility(View.GONE)
        } ?: llTitle.setVisibility(View.GONE)
        content?.run {
            context?.also {
                val view = getView(it,llContent)
                // layoutParams is read after addView, which gives the child default params if it
                // had none, so the non-null access below relies on this order.
                llContent.addView(view)
                view.layoutParams.run {
                    // Example: with contentHeight 300 the height becomes 300; with contentHeight 0
                    // and a view height of 200 it stays 200; with contentHeight 0 and MATCH_PARENT
                    // it becomes WRAP_CONTENT.
                    height=if (contentHeight==0) (if (height>0)height else  ViewGroup.LayoutParams.WRAP_CONTENT )else contentHeight
                    view.layoutParams=this
                }
            }?: llContent.setVisibility(View.GONE)
        } ?: llContent.setVisibility(View.GONE)
        footer?.run {
            context?.also {
                var footerView=getView(it,llContent)
                footerView.layoutParams?.apply {
                    if (height<=0){
                        height=ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    footerView.layoutParams=this
                }
                llFooter.addView(footerView)
            }?: llFooter.setVisibility(View.GONE)
        } ?: llFooter.setVisibility(View.GONE)

        // Gravity is applied only when the framework owns window placement; the window animation
        // below is applied regardless.
        if (gravityMode==0){
            when(gravity){
                0->{
                    dialog.window?.setGravity(Gravity.CENTER)
                }

                1->{
                    dialog.window?.setGravity(Gravity.BOTTOM)
                }

                2->{
                    dialog.window?.setGravity(Gravity.TOP)
                }
            }
        }
        dialog.window?.setWindowAnimations(windowAnimation)
        // The listener is read when the dialog shows, not when it is created, so setting
        // showListener later still takes effect.
        dialog.setOnShowListener {
            showListener?.run {
                invoke(this@SpiderDialog)
            }
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.setCancelable(cancelableFlag)
        // Returning true consumes the key: when cancelableFlag is false, BACK is swallowed (e.g.
        // false and BACK gives true); when it is true, every key passes through to normal
        // handling.
        dialog.setOnKeyListener { _, keyCode, _ -> !cancelableFlag&&keyCode == KeyEvent.KEYCODE_BACK }
        return dialog
    }

    fun getContainerView():View?{
        return container
    }

    override fun dismiss() {
        // Routing every dismiss through the state-loss variant means it can be called after the
        // host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The reflected flags make DialogFragment treat this as a normal show, so later dismiss
        // and onDismiss handling behave as they would after the standard show call.
        try {
            //通过反射重置DialogFragment的显示状态，再以允许状态丢失的方式添加
            setDialogFieldValue("mDismissed",false)
            setDialogFieldValue("mShownByMe",true)
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Any Throwable in this block, such as a missing private field name, ends the call
            // without adding the fragment and without reaching the caller.
            ft.commitAllowingStateLoss()
        } catch (e: Throwable) {
        }
    }
    fun setDialogFieldValue(name:String,value:Boolean){
        // getDeclaredField on DialogFragment's class looks up only fields declared there, so the
        // names must match its private fields exactly.
        val f = DialogFragment::class.java.getDeclaredField(name)
        f.isAccessible = true
        f[this] = value
        f.isAccessible = false
    }
    // 在onDestroyView中将自身从FragmentManager移除
    override fun onDestroyView() {
        try {
            // The transaction goes to the activity's support FragmentManager; if there is no
            // activity the safe calls skip it, and exceptions from the commit are swallowed before
            // super runs.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base class has processed the dismissal and receives this
        // fragment, not the DialogInterface.
        dismissListener?.invoke(this)

    }

    object DialogDefaults{
        /**
         * Each side gets 7.5% of screen width: for a 1080px-wide screen, 1080 × 0.15 / 2 = 81px.
         * The value is computed once, when DialogDefaults is first used.
         */
        var screenMargin = SpiderDialogDirectionRect(((SpiderDialogUtil.getScreenWidth()*0.15)/2).toInt(),((SpiderDialogUtil.getScreenWidth()*0.15)/2).toInt())
        // 圆角的默认数值
        var cornerRadius = 12f.dp()
        /**
         * These defaults are read when each SpiderDialog is constructed, so changing them affects
         * only dialogs created afterward.
         */
        var defaultCanceledOnTouchOutside = true
        var defaultCancelable = true
    }
}
