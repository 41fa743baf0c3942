// Stand-in for the outside store SDK's server goods bean (decoded from the server reply): only the
// fields the app's own store beans read; null until the reply sets them.
package fm.lizhi.commons.amusement.blackwidow.bean

class BWGoodsInfo {
    var goodsId: Long? = null
    var iconUrl: String? = null
    var name: String? = null
    var values: Int? = null
    var slogan: String? = null
    var styleType: Int? = null
}
