/*
 * Gson model of a resource manifest whose "latest" object names a package by relative path, hash
 * and optional absolute fullPath. The sample below shows the expected JSON shape. getRealFullPath
 * picks the download location from these fields.
 */
package com.zentezo.component.cashier.delegate.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zentezo.component.cashier.utils.CashierURLUtils
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@Keep
class NativeResourceConfigFile {

  @SerializedName("latest")
  var config: Config? = null

  @Keep
  class Config {

    @SerializedName("path")
    var path: String? = ""

    @SerializedName("hash")
    var hash: String? = ""

    @SerializedName("fullPath")
    var fullPath: String? = ""

    /**
     * A non-blank fullPath wins as is. Otherwise CashierURLUtils joins path onto configJsonUrl
     * with its file name stripped, and a null path counts as empty.
     */
    fun getRealFullPath(configJsonUrl: String): String {
      MethodTracer.i(91649)
      val realFullPath = if (fullPath.isNullOrBlank()) {
        logI("using path = $path")
        CashierURLUtils.appendUrl(CashierURLUtils.getUrlWithoutFileName(configJsonUrl), path.orEmpty())
      } else {
        logI("using fullPath = $fullPath")
        fullPath.orEmpty()
      }
      MethodTracer.o(91649)
      return realFullPath
    }
  }
}

/*
  {
    "latest": {
    "path": "resource_20230717214118.zip",
    "hash": "72BD0F3E08ED4612E806B7DBA3DD7BA8",
    "fullPath": "https://cdn.example/resource.zip"
    }
  }
 */
