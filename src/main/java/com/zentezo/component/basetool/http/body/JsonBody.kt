package com.zentezo.component.basetool.http.body

import com.zentezo.component.basetool.http.IBody

/**
 * A request body of a JSON text, sent as application/json unless the header names a type.
 */
class JsonBody(override val data: String) : IBody<String>
