/*
 * Holds the parsed reply of a cache-info request: a result code, status, message and error wrapped
 * around a data block of resource groups and commands, each listing CacheResource entries of url
 * and priority. Gson fills the fields by their @SerializedName keys, and a key missing from the
 * reply leaves the property at its default. A CacheResource becomes a CacheTask through
 * toCacheFileTask. Every setter and method is bracketed by MethodTracer.i and MethodTracer.o with
 * the same id.
 */
package com.dorvinia.cylavik.sdk.webview.cache.request

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import java.io.Serializable

import webview.cache.CacheTask

@Keep
class ResponseCacheInfoBean {

  @SerializedName("rcode")
  var rcode: Int? = null
  @SerializedName("data")
  var data: CacheInfoData? = null
  @SerializedName("msg")
  var msg: String = ""
    set(value) {
      MethodTracer.i(89849)
      field = value
      MethodTracer.o(89849)
    }
  @SerializedName("status")
  var status: Int? = null
  @SerializedName("error")
  var error: String = ""
    set(value) {
      MethodTracer.i(89850)
      field = value
      MethodTracer.o(89850)
    }

  @Keep
  class CacheInfoData {

    @SerializedName("lastModified")
    var lastModified: String = ""
      set(value) {
        MethodTracer.i(89834)
        field = value
        MethodTracer.o(89834)
      }

    @SerializedName("resourceGroups")
    var resourceGroups: List<ResourceGroup> = listOf()
      set(value) {
        MethodTracer.i(89835)
        field = value
        MethodTracer.o(89835)
      }

    @SerializedName("commands")
    var commands: List<Command> = listOf()
      set(value) {
        MethodTracer.i(89836)
        field = value
        MethodTracer.o(89836)
      }

    override fun toString(): String {
      MethodTracer.i(89837)
      return "CacheInfoData(lastModified='$lastModified', resourceGroups=$resourceGroups, commands=$commands)".also {
        MethodTracer.o(89837)
      }
    }
  }

  @Keep
  class CacheResource : Serializable {

    @SerializedName("url")
    var url: String = ""
      set(value) {
        MethodTracer.i(89838)
        field = value
        MethodTracer.o(89838)
      }

    @SerializedName("priority")
    var priority: Int = -1

    /**
     * Builds a new CacheTask from the current url and priority on each call.
     */
    fun toCacheFileTask(context: Context): CacheTask {
      MethodTracer.i(89839)
      return CacheTask(context, url, priority).also {
        MethodTracer.o(89839)
      }
    }

    override fun toString(): String {
      MethodTracer.i(89840)
      return "CacheResource(url='$url', priority=$priority)".also {
        MethodTracer.o(89840)
      }
    }

    /**
     * Each return path calls MethodTracer.o with the same id as the entry call, so any new early
     * return must do the same to keep the trace paired.
     */
    override fun equals(other: Any?): Boolean {
      MethodTracer.i(89841)
      if (this === other) {
        MethodTracer.o(89841)
        return true
      }
      if (javaClass != other?.javaClass) {
        MethodTracer.o(89841)
        return false
      }
      other as CacheResource
      if (url != other.url) {
        MethodTracer.o(89841)
        return false
      }
      if (priority != other.priority) {
        MethodTracer.o(89841)
        return false
      }
      MethodTracer.o(89841)
      return true
    }

    /**
     * Uses the same two fields that equals compares, so equal resources hash alike and duplicates
     * collapse in sets and maps; with the defaults, url "" hashes to 0, and 0 * 31 + -1 gives -1.
     */
    override fun hashCode(): Int {
      MethodTracer.i(89842)
      return (url.hashCode() * 31 + priority).also {
        MethodTracer.o(89842)
      }
    }

  }

  @Keep
  class Command {

    @SerializedName("name")
    var name: String = ""
      set(value) {
        MethodTracer.i(89843)
        field = value
        MethodTracer.o(89843)
      }

    @SerializedName("resources")
    var resources: List<CacheResource> = listOf()
      set(value) {
        MethodTracer.i(89844)
        field = value
        MethodTracer.o(89844)
      }

    /**
     * Nullable with no default, so a command without an opcode keeps null and callers must handle
     * that case.
     */
    @SerializedName("opcode")
    var opcode: Int? = null

    override fun toString(): String {
      MethodTracer.i(89845)
      return "Commands(name='$name', resources=$resources, opcode=$opcode)".also {
        MethodTracer.o(89845)
      }
    }
  }

  @Keep
  class ResourceGroup {

    @SerializedName("name")
    var name: String = ""
      set(value) {
        MethodTracer.i(89846)
        field = value
        MethodTracer.o(89846)
      }

    @SerializedName("resources")
    var resources: List<CacheResource> = listOf()
      set(value) {
        MethodTracer.i(89847)
        field = value
        MethodTracer.o(89847)
      }

    override fun toString(): String {
      MethodTracer.i(89848)
      return "ResourceGroup(name='$name', resources=$resources)".also {
        MethodTracer.o(89848)
      }
    }

  }

  override fun toString(): String {
    MethodTracer.i(89851)
    return "ResponseCacheInfoBean(rcode=$rcode, data=$data, msg='$msg', status=$status, error='$error')".also {
      MethodTracer.o(89851)
    }
  }

}
