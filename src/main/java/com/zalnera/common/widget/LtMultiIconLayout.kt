/*
 * Lays out a wrapping set of medal icons, one inflated item per medal with a non-blank url, each
 * loaded as an SVGA image. The image is sized from the given height and the medal's aspect ratio.
 * setData2View feeds each medal to itemCreator, which builds and wires the item. An optional
 * LtMultiItemOption styles each item and also sets the row limit and spacing on the layout itself.
 * Tapping an item runs the medal's action.
 */
package com.zalnera.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zalnera.base.ext.click
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.maven.provider.LtMultiItemOption
import com.zalnera.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.common.R
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

/**
 * @desc: 多个勋章Item 流式布局
 */
class LtMultiIconLayout(
        ctx: Context,
        attributeSet: AttributeSet
) : FlowLayout(ctx, attributeSet) {

    fun setData2View(list: List<MedalBean>?, iconHeight: Int) {
        // Passes a null option, so items keep the inflated layout's own padding, background and
        // frame size, and the layout's spacing and row limit stay as they were.
        setData2View(list, iconHeight, null)
    }

    fun setData2View(list: List<MedalBean?>?, iconHeight: Int, itemOption: LtMultiItemOption? = null) {

        // A null or empty list returns at once: no views are added and visibility is left
        // unchanged. New views are appended after any existing children rather than replacing
        // them.
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, medalBean ->

                setVisible()

                // The layout is made visible before this check, so a non-empty list whose medals
                // are all null or blank-url still shows the layout, with no icons in it.
                if (medalBean == null || medalBean.url.isNullOrBlank()) {
                    //child url 不允许为空
                    return@forEachIndexed
                }
                addView(itemCreator(medalBean, iconHeight, index == list.size - 1, itemOption))
            }
        }
    }

    private fun itemCreator(medalBean: MedalBean, iconHeight: Int, isLastView: Boolean, bgStyle: LtMultiItemOption?): View {

        val view = View.inflate(context, R.layout.lt_view_multi_icon, null).apply {
            click {
                val action = medalBean.action
                if (action.isNullOrEmpty()) {

                } else {
                    Logz.tag(this@LtMultiIconLayout.javaClass.simpleName).d("点击勋章，跳转详情")
                    // The owner is passed as targetUserId only when the id is positive and differs
                    // from the session user. A zero or negative id, or the user's own medal, opens
                    // the action without extra params.
                    if (medalBean.userId > 0L && medalBean.userId != UserSessionManager.getInstance().getSessionUid()) {
                        action.goAction(this@LtMultiIconLayout.context, mapOf("targetUserId" to "${medalBean.userId}"))
                    } else {
                        action.goAction(this@LtMultiIconLayout.context)

                    }

                }

            }
        }

        val ivMultiIcon = view.findViewById<LtSvgaImageView>(R.id.ivMultiIcon)


        // Row limit and spacing are written to this layout each time an item is created, so the
        // last option applied wins. A maxRow or frame size of zero or less leaves the current
        // value in place.
        bgStyle?.let {
            //最大排数设置
            if (bgStyle.maxRow > 0) {
                setMaxRow(bgStyle.maxRow)
            }
            //宽高重置，为0 时不设置
            if (bgStyle.frameWidth > 0 && bgStyle.frameHeight > 0) {
                ivMultiIcon.frameWidth = bgStyle.frameWidth
                ivMultiIcon.frameHeight = bgStyle.frameHeight
            }
            //水平间距
            setHorizontalSpace(bgStyle.horizontalSpace)
            //垂直间距
            verticalSpace = bgStyle.verticalSpace
            //背景设置
            view.setPadding(
                    bgStyle.paddingLeft,
                    bgStyle.paddingTop,
                    bgStyle.paddingRight,
                    bgStyle.paddingBottom
            )
            bgStyle.background?.let { drawable -> view.background = drawable }
        }




        //加载svg
        //宽度按宽高比换算，比例缺省或不大于 0 时按 1 处理
        val theWidth = iconHeight / ((medalBean.aspect ?: 1F).takeIf { it > 0F } ?: 1F)

        // Width is height divided by aspect, e.g. height 30 with aspect 1.5 gives width 20. A
        // non-positive height keeps the inflated layout params.
        if (iconHeight > 0) ivMultiIcon.layoutParams = ViewGroup.MarginLayoutParams(theWidth.toInt(), iconHeight)
        CommSvgaResEasyUtil.INSTANCE.load(context, ivMultiIcon, medalBean.url ?: "", 0)


        return view

    }


}
