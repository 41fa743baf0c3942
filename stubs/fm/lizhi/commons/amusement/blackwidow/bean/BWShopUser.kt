// Stand-in for the outside store SDK's server shopkeeper bean: the user id only, null until set.
package fm.lizhi.commons.amusement.blackwidow.bean

class BWShopUser {
    var userId: Long? = null
}
