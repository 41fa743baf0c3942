/*
 * Bundles a nullable list of BasicUserInfo users with nullable action and title-image URL strings.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCardFollowInfo(

    @JvmField
    var userList: List<BasicUserInfo>?,

    @JvmField
    var action: String?,

    @JvmField
    var titleImageURL: String?,

) : Struct
