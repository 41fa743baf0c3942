// Stand-in for the outside store SDK's server goods list reply: only the fields the app's own
// response reads; null until the reply sets them.
package fm.lizhi.commons.amusement.blackwidow.response

import fm.lizhi.commons.amusement.blackwidow.bean.BWGoodsInfo
import fm.lizhi.commons.amusement.protocol.common.Prompt

class ShopGoodsListResponse {
    var prompt: Prompt? = null
    var shopStatus: Int? = null
    var appOnlineStatus: Boolean? = null
    var goodCoinRate: Int? = null
    var goodsList: List<BWGoodsInfo>? = null
}
