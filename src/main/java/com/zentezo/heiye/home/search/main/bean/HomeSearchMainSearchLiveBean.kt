/*
 * Mutable holder for one page of live-room search results, carrying a refresh flag, room cards, an
 * optional banner and report JSON strings.
 */
package com.zentezo.heiye.home.search.main.bean

import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard

class HomeSearchMainSearchLiveBean {

    var isRefresh: Boolean = false

    /**
     * Both lists start empty rather than null, so readers can iterate without checks.
     */
    var roomList: List<SimpleLiveCard> = ArrayList()

    var banner: MediaAdvItemModel? = null

    var reportJsonList: List<String> = ArrayList()

    companion object {
        const val TAG = "HomeSearchMainSearchUserBean"
    }
}
