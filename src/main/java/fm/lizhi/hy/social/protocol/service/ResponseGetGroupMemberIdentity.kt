/*
 * Carries a single nullable integer identity type for a group member.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class ResponseGetGroupMemberIdentity(
    @JvmField var identityType: Int?
) : Struct
