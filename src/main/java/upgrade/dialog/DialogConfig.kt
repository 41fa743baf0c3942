package upgrade.dialog

import android.content.Context

class DialogConfig private constructor() {

    var context: Context? = null

    var tag: String = ""

    var onConfirm: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    var onResult: ((Any?) -> Unit)? = null

    class Builder() {
        /**
         * Builder takes no settings; every field starts at its default and is assigned afterwards.
         */
        fun build(): DialogConfig {
            return DialogConfig()
        }
    }
}
