package push.function

import com.google.protobuf.ByteString

/**
 * Handles the raw payload of one push selector. The bridge creates a new instance through the
 * no-arg constructor for every push and calls invoke once with the payload.
 */
open class PushFunction {

    open operator fun invoke(data: ByteString?) {
    }
}
