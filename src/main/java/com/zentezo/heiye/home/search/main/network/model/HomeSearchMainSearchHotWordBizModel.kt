/*
 * Holds the hot-word list converted from a ResponsePPQueryHotWords message. from builds a new
 * instance and maps each hot-word entry in order through the item model's from, so an empty
 * message yields an empty list.
 */
package com.zentezo.heiye.home.search.main.network.model

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPQueryHotWords

class HomeSearchMainSearchHotWordBizModel {

    var hotWordList: MutableList<HomeSearchMainSearchHotWordItemBizModel> =
        mutableListOf()



    companion object {
        const val TAG = "HomeSearchMainSearchHotWordBizModel"
        fun from(data: ResponsePPQueryHotWords): HomeSearchMainSearchHotWordBizModel {
            val bizModel = HomeSearchMainSearchHotWordBizModel()
            data.hotWordsOrBuilderList.forEach {
                bizModel.hotWordList.add(HomeSearchMainSearchHotWordItemBizModel.from(it))
            }
            return bizModel
        }


    }
}
