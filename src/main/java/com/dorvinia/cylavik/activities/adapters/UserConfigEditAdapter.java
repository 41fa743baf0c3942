/*
 * Binds each UserConfigInfo to the row's InfoChangeMoreItemView, putting the tag name in its title
 * and the tag value in its description. A null holder, a null item, or a null view from getView
 * leaves the row untouched.
 */
package com.dorvinia.cylavik.activities.adapters;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;

import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;
import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView;

/**
 * 用户信息编辑页面更多编辑项
 */

public final class UserConfigEditAdapter extends BaseQuickAdapter<UserConfigInfo, BaseViewHolder> {
    public UserConfigEditAdapter() {
        // Every row uses this one layout, which must contain the user_edit view that convert
        // reads.
        super(R.layout.item_config_info_edit_view);
    }

    @Override
    public void convert(BaseViewHolder helper, UserConfigInfo item) {
        InfoChangeMoreItemView userEditItem = null;
        if (helper != null) {
            userEditItem = helper.getView(R.id.user_edit);
        }
        // A null tag name or value clears the title or description, so a reused row shows no data
        // from an earlier item.
        if (item != null) {
            String tagName = item.getTagName();
            if (userEditItem != null) {
                userEditItem.setTitle(tagName != null ? tagName : "");
            }
        }
        if (item != null) {
            String tag = item.getTagValue();
            if (userEditItem != null) {
                userEditItem.setDescription(tag != null ? tag : "");
            }
        }

    }
}
