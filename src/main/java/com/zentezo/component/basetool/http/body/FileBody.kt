package com.zentezo.component.basetool.http.body

import com.zentezo.component.basetool.http.IBody

/**
 * A request body of the path of a file whose content is sent.
 */
class FileBody(override val data: String) : IBody<String>
