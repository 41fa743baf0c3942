/*
 * Base activity for demo animation screens. On creation it hides the title and goes fullscreen. On
 * a background thread it copies the subclass's named asset into the app's files directory,
 * skipping the copy if the file already exists. It then posts doUI with that file's path to the
 * main thread. Pressing back also releases AnimController.
 */
package com.zentezo.walrus.vap.demo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import anim.AnimController

import assets.AssetFileHelper

abstract class BaseAnimActivity :AppCompatActivity() {

    /**
     * Assigned on the background thread in doAssitData, before doUI is posted, so doUI always
     * receives the set path.
     */
    private lateinit var FILE_PATH: String
    val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    abstract fun getFILE_NAME(): String

    private fun doAssitData() {
        FILE_PATH = "${filesDir}/${getFILE_NAME()}"
        // 目标文件已存在时不再复制
        if (AssetFileHelper.isFileExists(FILE_PATH)) return
        AssetFileHelper.copyAssetFile(this, getFILE_NAME(), FILE_PATH)
    }

    abstract fun doUI(filePath: String)

    /**
     * =====================
     * ↓↓↓↓↓ 以下是生命周期回调 ↓↓↓↓↓
     * =====================
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnimController.release()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );//设置全屏

        Thread(Runnable {
            doAssitData()
            uiHandler.post(Runnable {
                doUI(FILE_PATH)
            })
        }).start()
    }
}
