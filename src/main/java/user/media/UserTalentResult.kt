/*
 * Read-only pairing of a talent list with a JSON result string.
 */
package user.media

import com.zentezo.hy.common.common.user.bean.UserTalent

class UserTalentResult(
        val talents: List<UserTalent>,
        val jsonResult: String
)
