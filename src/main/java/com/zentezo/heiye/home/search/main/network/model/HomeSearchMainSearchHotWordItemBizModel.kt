/*
 * One hot word from the server. from copies name, type and action only when the message has that
 * field set, so unset fields keep their defaults of null, 1 and null, and a null input returns an
 * item with all defaults.
 */
package com.zentezo.heiye.home.search.main.network.model

import com.zentezo.zalnera.ZalneRaBusiness.structPPHotWordOrBuilder

class HomeSearchMainSearchHotWordItemBizModel {

    var name:String? = null
    var type:Int = 1
    var action:String? = null


    companion object {
        const val TAG = "HomeSearchMainSearchHotWordItemBizModel"
        fun from(data: structPPHotWordOrBuilder?): HomeSearchMainSearchHotWordItemBizModel {
            val bizModel =  HomeSearchMainSearchHotWordItemBizModel()
            data?.run {
                if (hasName())
                    bizModel.name = data.name
                if (hasType())
                    bizModel.type = data.type
                if (hasAction())
                    bizModel.action = data.action
            }

            return  bizModel
        }


    }
}
