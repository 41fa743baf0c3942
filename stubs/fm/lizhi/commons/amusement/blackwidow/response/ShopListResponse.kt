// Stand-in for the outside store SDK's server shop list reply: only the fields the app's own
// response reads; null until the reply sets them.
package fm.lizhi.commons.amusement.blackwidow.response

import fm.lizhi.commons.amusement.blackwidow.bean.BWShopInfo
import fm.lizhi.commons.amusement.protocol.common.Prompt

class ShopListResponse {
    var prompt: Prompt? = null
    var shopList: List<BWShopInfo>? = null
    var hasNext: Int? = null
    var performanceId: String? = null
}
