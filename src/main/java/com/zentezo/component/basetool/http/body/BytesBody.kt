package com.zentezo.component.basetool.http.body

import com.zentezo.component.basetool.http.IBody

/**
 * A request body of raw bytes.
 */
class BytesBody(override val data: ByteArray) : IBody<ByteArray>
