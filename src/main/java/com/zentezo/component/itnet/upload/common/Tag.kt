package com.zentezo.component.itnet.upload.common

/** The log tag prefix of the upload module. */
const val tag = "ITNET_UPLOAD"
