package base

/**
 * Base of the store SDK's responses: the result code (-1 until set, 0 on success) and message.
 */
open class ItemTypeRegistry {
    private var code: Int = -1
    private var message: String = ""

    fun code(): Int = code

    fun message(): String = message

    fun setCode(code: Int) {
        this.code = code
    }

    fun setMessage(message: String) {
        this.message = message
    }
}
