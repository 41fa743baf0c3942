// Stand-in for the outside store SDK's shop: slogan, goods and shopkeeper.
package com.zentezo.black.widow.store.bean

class BWShopInfo {
    var goodsList: MutableList<BWGoodsInfo> = mutableListOf()
    var slogan: String = ""
    var user: BWShopUser? = null
}
