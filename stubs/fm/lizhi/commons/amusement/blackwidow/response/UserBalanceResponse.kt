// Stand-in for the outside store SDK's server balance reply: the deduction and the prompt the
// server attaches, null until set.
package fm.lizhi.commons.amusement.blackwidow.response

import fm.lizhi.commons.amusement.protocol.common.Prompt

class UserBalanceResponse {
    var prompt: Prompt? = null
    var deduction: Int? = null
}
