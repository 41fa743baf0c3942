/*
 * Holds a nullable channel name and error message, printed as key=value pairs.
 */
package app.seal.params

data class ChannelErrorInfo(
    var channel: String? = null,
    var errorMsg: String? = null
) {

    override fun toString(): String {
        return "channel=$channel, errorMsg=$errorMsg"
    }
}
