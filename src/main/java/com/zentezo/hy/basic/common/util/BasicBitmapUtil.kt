/*
 * Decodes bitmaps from resources, or re-encodes existing bitmaps with a chosen sample size and
 * pixel config, and writes bitmaps as JPEG files under the app's internal storage. Both set-image
 * entry points do their decoding on an IO coroutine. They then switch to the main dispatcher and
 * pass the result to setBitmapToView. That method skips recycled bitmaps and uses setImageBitmap
 * for an ImageView, or a background drawable for any other view. Saving runs saveJpegToFile, then
 * saveBitmapToFile, then createImageFile.
 */
package com.zentezo.hy.basic.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.common.AppContextHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BasicBitmapUtil {
  @JvmStatic
  fun setImageFromResId(
    view: View?,
    resId: Int,
    inSampleSize: Int = 1,
    config: Config = Config.RGB_565,
  ) {
    view?.let {
      // 后台线程解码，再切回主线程设置到View
      CoroutineScope(Dispatchers.IO).launch {
        val decodeResource2 = decodeResource2(it.context, resId, inSampleSize, config)
        withContext(Dispatchers.Main) {
          setBitmapToView(it, decodeResource2)
        }
      }
    }
  }

  fun setImageFromBitmap(
    view: ImageView?,
    bitmap: Bitmap?, // 原始Bitmap
    inSampleSize: Int = 1,
    config: Config = Config.RGB_565, // 目标配置
  ) {
    // A null bitmap does nothing, while a null view still runs the resample and setBitmapToView
    // then discards the result.
    bitmap?.let {
      // 后台线程重采样，再切回主线程设置到View
      CoroutineScope(Dispatchers.IO).launch {
        val resampledBitmap = resampleBitmap(it, inSampleSize, config)
        withContext(Dispatchers.Main) {
          setBitmapToView(view, resampledBitmap)
        }
      }
    }
  }

  fun decodeResource2(
    context: Context?,
    resId: Int,
    inSampleSize: Int = 1,
    config: Config = Config.RGB_565,
  ): Bitmap {
    val options = BitmapFactory.Options().apply {
      inPreferredConfig = config
      // inSampleSize shrinks each dimension by that factor, so 2 on a 1000x800 resource yields
      // about 500x400, a quarter of the pixels.
      this.inSampleSize = inSampleSize
    }
    return BitmapFactory.decodeResource(
      if (context == null) AppContextHolder.getContext().resources else context.resources,
      resId,
      options,
    )
  }

  // 重采样功能
  fun resampleBitmap(
    bitmap: Bitmap,
    inSampleSize: Int,
    targetConfig: Config?,
  ): Bitmap {
    return try {
      val baos = ByteArrayOutputStream()
      // The bitmap is round-tripped through lossless PNG bytes so that BitmapFactory can apply
      // inSampleSize and targetConfig, which only take effect while decoding.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
      val options = BitmapFactory.Options().apply {
        this.inPreferredConfig = targetConfig
        this.inSampleSize = inSampleSize
      }
      val bytes = baos.toByteArray()
      BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    } catch (e: Throwable) {
      bitmap
    }
  }

  // 设置Bitmap到View
  private fun setBitmapToView(view: View?, bitmap: Bitmap?) {
    if (view == null || bitmap == null || bitmap.isRecycled) return // 确保Bitmap没有被回收
    if (view is ImageView) {
      view.setImageBitmap(bitmap)
    } else {
      view.background = BitmapDrawable(view.resources, bitmap)
    }
  }

  // 创建文件的通用方法
  private fun createImageFile(
    context: Context,
    directory: String,
    fileName: String?,
    extension: String,
  ): File {
    // 生成文件名（如果未提供）
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // Without a name, the file is IMG_ followed by a yyyyMMdd_HHmmss stamp, so two saves in the
    // same second get the same name and the later one overwrites.
    val finalFileName = fileName ?: "IMG_$timeStamp"
    // 创建目录（如果不存在）
    val storageDir = File(context.filesDir, directory)
    if (!storageDir.exists()) {
      storageDir.mkdirs()
    }
    // 创建文件
    return File(storageDir, "$finalFileName.$extension")
  }

  // 通用保存Bitmap到文件的方法
  private fun saveBitmapToFile(
    context: Context, bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int,
    directory: String,
    fileName: String?,
    extension: String,
  ): File? {
    return try {
      val imageFile = createImageFile(context, directory, fileName, extension)
      // use closes the stream even if compress throws, and the catch below prints the error and
      // returns null.
      FileOutputStream(imageFile).use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
      }
      imageFile
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  /**
   * The defaults write a quality-85 .jpg with a timestamped name into a Pictures folder under
   * filesDir.
   */
  fun saveJpegToFile(
    context: Context,
    bitmap: Bitmap,
    quality: Int = 85,
    directory: String = "Pictures",
    fileName: String? = null,
  ): File? {
    return saveBitmapToFile(
      context,
      bitmap,
      Bitmap.CompressFormat.JPEG,
      quality,
      directory,
      fileName,
      "jpg",
    )
  }
}
