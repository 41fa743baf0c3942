/*
 * Defines the local upload states, each carrying a mutable code and msg. Enum constants are single
 * shared instances, so message() or any direct write to code or msg changes that state for every
 * holder of the constant, and a later write replaces what an earlier caller saw. Every constant
 * overrides message with the same body, differing only in its trace number.
 */
package com.zentezo.itnet.upload.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

enum class UploadStatus {
    INVALID {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70413)
            this.code = code
            this.msg = msg
            MethodTracer.o(70413)
            return this
        }
    },
    SUSPENDED {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70415)
            this.code = code
            this.msg = msg
            MethodTracer.o(70415)
            return this
        }
    },
    WAITING {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70417)
            this.code = code
            this.msg = msg
            MethodTracer.o(70417)
            return this
        }
    },
    UPLOADING {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70416)
            this.code = code
            this.msg = msg
            MethodTracer.o(70416)
            return this
        }
    },
    CANCELED {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70411)
            this.code = code
            this.msg = msg
            MethodTracer.o(70411)
            return this
        }
    },
    FAIL {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70412)
            this.code = code
            this.msg = msg
            MethodTracer.o(70412)
            return this
        }
    },
    SUCCESS {
        override fun message(code: Int, msg: String?): UploadStatus {
            MethodTracer.i(70414)
            this.code = code
            this.msg = msg
            MethodTracer.o(70414)
            return this
        }
    };

    /**
     * Without arguments, code becomes 0 and msg an empty string. It returns the constant itself so
     * calls can chain; for example, FAIL.message(500, "x") yields FAIL with code 500. Being
     * internal, it is callable only within this module.
     */
    internal abstract fun message(code: Int = 0, msg: String? = ""): UploadStatus

    /**
     * These are shared state on the constant and are never reset between uses.
     */
    var code = 0
    var msg: String? = null
}
