// Stand-in for the outside store SDK's goods item: 0 for numbers, "" for strings unless set.
package com.zentezo.black.widow.store.bean

class BWGoodsInfo {
    var goodsId: Long = 0
    var goodsIcon: String = ""
    var goodsName: String = ""
    var goodsPrice: Int = 0
    var goodsSlogan: String = ""
    var styleType: Int = 0
}
