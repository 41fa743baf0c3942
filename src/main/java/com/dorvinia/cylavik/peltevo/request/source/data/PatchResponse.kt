/*
 * Holds a patch reply: result code and message, plus patch status, version, URL and signature.
 */
package com.dorvinia.cylavik.peltevo.request.source.data

data class PatchResponse (
        val rcode:Int,
        val rmsg:String,
        val patchStatus:Int,
        val patchVer:String,
        val patchUrl:String,
        val patchSign:String

)
