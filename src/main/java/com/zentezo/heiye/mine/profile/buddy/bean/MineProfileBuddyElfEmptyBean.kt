/*
 * Empty item for a multi-type adapter list, carrying no data besides a tag constant.
 */
package com.zentezo.heiye.mine.profile.buddy.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class MineProfileBuddyElfEmptyBean : ItemBean {

    companion object {

        const val TAG = "MineProfileBuddyElfEmptyBean"
    }
}
