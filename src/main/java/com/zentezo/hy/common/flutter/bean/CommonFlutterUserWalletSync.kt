/*
 * Carries one integer coin count, with data-class equality, hashing and copy.
 */
package com.zentezo.hy.common.flutter.bean

data class CommonFlutterUserWalletSync(
    val walletCoin: Int
)
