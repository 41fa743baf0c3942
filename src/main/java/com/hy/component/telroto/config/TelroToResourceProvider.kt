/*
 * Resolves a key and resource type to a file, or null.
 */
package com.hy.component.telroto.config

import telroto.anim.ResourceFile

/**
 * 接入方提供资源地址
 */
interface TelroToResourceProvider {
    suspend fun resolve(resourceKey: String, type: HYTelroToResourceType): ResourceFile?
}
