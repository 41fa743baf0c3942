package com.zentezo.component.basetool.http.body

import com.zentezo.component.basetool.http.IBody

/**
 * A request body of plain text, sent as text/plain unless the header names a type.
 */
class StringBody(override val data: String) : IBody<String>
