// Stand-in for the outside store SDK's shopkeeper: the user id only.
package com.zentezo.black.widow.store.bean

class BWShopUser {
    var userId: Long = 0
}
