/*
 * Holds the image, text and button action of a feed placeholder, copied from a protocol
 * HomeEmptyData.
 */
package com.zentezo.heiye.home.room.feed.placeHolder.network.model

import fm.lizhi.hy.live.protocol.HomeEmptyData

class HomeRoomFeedPlaceHolderBizModel {

    var buttonClickAction: String? = null
    var buttonText: String? = null
    var content: String? = null
    var imageURL: String? = null


    companion object {

        const val TAG = "HomeRoomFeedPlaceHolderBizModel"


        /**
         * Returns null when bean is null; otherwise maps emptyImageURL to imageURL, emptyText to
         * content, buttonText to buttonText and action to buttonClickAction, copying each value as
         * is.
         */
        fun from(bean: HomeEmptyData?): HomeRoomFeedPlaceHolderBizModel? {
            return bean?.let {
                HomeRoomFeedPlaceHolderBizModel().apply {
                    imageURL = it.emptyImageURL
                    content = it.emptyText
                    buttonText = it.buttonText
                    buttonClickAction = it.action
                }
            }
        }
    }

}
