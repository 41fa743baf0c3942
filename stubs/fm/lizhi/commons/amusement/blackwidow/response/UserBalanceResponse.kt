// Stand-in for the outside store SDK's server balance reply: the deduction only, null until set.
package fm.lizhi.commons.amusement.blackwidow.response

class UserBalanceResponse {
    var deduction: Int? = null
}
