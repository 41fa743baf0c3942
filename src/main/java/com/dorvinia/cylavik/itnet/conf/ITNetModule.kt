/*
 * Holds an integer module mask picked through Builder, where all() resets it to 0 and dns() ORs in
 * 1; ITNetConf.init reads it to pick modules.
 */
package com.dorvinia.cylavik.itnet.conf

class ITNetModule private constructor(builder: Builder) {

    var module: Int = ALL_MODULE
        private set

    init {
        module = builder.modlue
    }

    class Builder {
        internal var modlue: Int = 0

        fun all(): Builder {
            modlue = ALL
            return this
        }

        /**
         * Called after all(), this gives 1, which ITNetConf treats as DNS only, while an untouched
         * builder gives 0, the same as ALL.
         */
        fun dns(): Builder {
            modlue = modlue or DNS
            return this
        }

        fun build(): ITNetModule {
            return ITNetModule(this)
        }
    }

    companion object {
        private const val ALL_MODULE: Int = 0x0000
        private const val DNS_MODULE: Int = 0x0001
        val ALL: Int
            get() {
                return ALL_MODULE
            }

        val DNS: Int
            get() {
                return DNS_MODULE
            }
    }

}
