package com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * One page of the @ panel's user search.
 */
class SquareTrendPublishSearchUserBean {

    var users: List<SquareTrendPublishAtUserItemBean> = emptyList()

    /**
     * Sent back as lastId to fetch the next page.
     */
    var cursor: String = ""

    /**
     * 1 when this is the last page.
     */
    var lastPage: Int = 0

    companion object {

        fun from(response: ZalneRaBusiness.ResponsePPSearch): SquareTrendPublishSearchUserBean {
            return SquareTrendPublishSearchUserBean().apply {
                users = response.usersList.map { SquareTrendPublishAtUserItemBean.from(it) }
                cursor = response.cursor
                lastPage = response.isLastPage
            }
        }
    }
}
