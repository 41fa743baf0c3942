// Stand-in for the outside store SDK's server shop bean (decoded from the server reply): only the
// fields the app's own store beans read; null until the reply sets them.
package fm.lizhi.commons.amusement.blackwidow.bean

class BWShopInfo {
    var slogan: String? = null
    var user: BWShopUser? = null
    var goodsList: List<BWGoodsInfo>? = null
}
