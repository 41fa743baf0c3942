package com.hy.component.telroto.config

/** Format of one frame resource of a character layer. */
enum class HYTelroToResourceType {
    IMAGE,
    PAG,
    SVGA
}
