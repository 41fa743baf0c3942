/*
 * Demo screen that plays vap.mp4 in an AnimView repeatedly and finishes after
 * TestConfig.getRepeatCount() completed plays. doUI gets the file path, attaches a listener and
 * starts the first play. The listener replays after each completion and, once the video config is
 * known, sizes the view to the screen width.
 */
package com.zentezo.walrus.vap.demo

import android.os.Bundle
import android.widget.Toast
import com.zentezo.walrus.vap.R
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import anim.AnimController
import listener.SimpleAnimListener
import util.ScreenUtil
import util.TestConfig
import java.io.File

class VapAnimActivity : BaseAnimActivity() {

    /**
     * Counts completed plays; it is never reset while the screen is open.
     */
    var testCount=0

    private lateinit var fileAnim: File
    override fun onBackPressed() {
        super.onBackPressed()
        // Releases the shared AnimController when the user leaves with back.
        AnimController.release()
    }

    override fun doUI(filePath: String) {
        findViewById<AnimView>(R.id.vapAnimView).setAnimListener(object : SimpleAnimListener() {
            override fun onFailed(code: Int, msg: String?) {
                // Failure messages are shown through runOnUiThread so the toast runs on the main
                // thread.
                msg?.let { runOnUiThread { Toast.makeText(this@VapAnimActivity, msg, Toast.LENGTH_LONG).show() } }
            }

            override fun onVideoComplete() {
                testCount++
                if (testCount>= TestConfig.getRepeatCount()) {
                    runOnUiThread { Toast.makeText(this@VapAnimActivity, "完成测试", Toast.LENGTH_LONG).show() }
                    finish()
                } else {
                    playAnim()
                    super.onVideoComplete()
                }
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                uiHandler.post {
                    var width = ScreenUtil.getScreenWidth(this@VapAnimActivity)
                    val params=findViewById<AnimView>(R.id.vapAnimView).layoutParams
                    params.width=width
                    // Height keeps the video's aspect ratio: a 750×1334 video on a 1080-wide
                    // screen gets 1080 × 1334 / 750 = 1920.96, truncated to 1920.
                    params.height=(width*config.height*1.0f/config.width).toInt()
                    findViewById<AnimView>(R.id.vapAnimView).layoutParams=params
                }
                return super.onVideoConfigReady(config)
            }
        })
        fileAnim = File(filePath)
        playAnim()

    }

     private fun playAnim() {
         // Each play, including replays, waits TestConfig.getPlayDelay() milliseconds and uses the
         // file stored in doUI.
         findViewById<AnimView>(R.id.vapAnimView).postDelayed(Runnable {
            findViewById<AnimView>(R.id.vapAnimView).startPlay(fileAnim)
        },TestConfig.getPlayDelay().toLong())
     }

    /**
     * Name of the animation file.
     */
    override fun getFILE_NAME(): String {
        return "vap.mp4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vap_anim)
    }
}
