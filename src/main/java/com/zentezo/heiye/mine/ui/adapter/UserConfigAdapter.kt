/*
 * Shows each UserConfigInfo entry in the list through the UserBaseInfoView in the row layout, with
 * the entry's tagName as the title and its tagValue as the content. The base adapter's convert
 * forwards every row to bindUserConfig, and each method wraps its work in MethodTracer begin/end
 * calls with a matching id.
 */
package com.zentezo.heiye.mine.ui.adapter

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.ui.view.UserBaseInfoView
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder

/**
 * 个人中心 -设置项 item
 */
class UserConfigAdapter : BaseQuickAdapter<UserConfigInfo, BaseViewHolder>(R.layout.user_base_info_view_item) {

    /**
     * If the holder is null the view stays null and nothing is set. If the item, tagName or
     * tagValue is null, only that field is skipped, so a reused row keeps its earlier text for
     * that field.
     */
    fun bindUserConfig(helper: BaseViewHolder?, item: UserConfigInfo?) {
        MethodTracer.begin(108675)
        var baseUserInfoView: UserBaseInfoView? = null
        if (helper != null) {
            // The cast throws if the view with id baseinfoView is not a UserBaseInfoView.
            baseUserInfoView = helper.getView<View>(R.id.baseinfoView) as UserBaseInfoView // 获取用户基本信息视图
        }
        if (item != null) {
            item.tagName?.let { title ->
                if (baseUserInfoView != null) {
                    baseUserInfoView.setTitle(title) // 设置标题
                }
            }
            item.tagValue?.let { content ->
                if (baseUserInfoView != null) {
                    baseUserInfoView.setContent(content) // 设置内容
                }
            }
        }
        MethodTracer.end(108675)
    }

    override fun convert(helper: BaseViewHolder, item: UserConfigInfo?) {
        MethodTracer.begin(108676)
        bindUserConfig(helper,item)
        MethodTracer.end(108676)
    }
}
