/*
 * Binds each UserConfigInfo to an InfoChangeMoreItemView row, using tagName as the title and
 * tagValue as the description.
 */
package com.zentezo.heiye.mine.ui.adapter

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder

class UserConfigEditAdapter : BaseQuickAdapter<UserConfigInfo, BaseViewHolder>(R.layout.user_item_config_info_edit_view) {

     /**
      * A null tagName or tagValue skips that setter rather than clearing the text.
      */
     override fun convert(helper: BaseViewHolder?, item: UserConfigInfo?) {
        val textView = helper?.getView<InfoChangeMoreItemView>(R.id.user_edit)
        item?.tagName?.let {
            textView?.setTitle(it)
        }
        item?.tagValue?.let {
            textView?.setDescription(it)
        }
    }
}
