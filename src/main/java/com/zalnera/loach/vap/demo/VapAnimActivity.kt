/*
 * Plays one local animation file in vapAnimView over and over as a repeat-play test, and sizes the
 * view to the screen width at the video's aspect ratio. doUI installs the listener, stores the
 * file and calls playAnim; each completed play then either schedules the next one or ends the
 * test. testCount is the only state shared across plays.
 */
package com.zalnera.loach.vap.demo

import android.os.Bundle
import android.widget.Toast
import base.loach.vap.support.listener.SimpleAnimListener
import ui.util.ScreenUtils
import base.loach.vap.support.utils.TestConfig
import com.zalnera.loach.vap.R
import com.tencent.qgame.animplayer.AnimConfig
import kotlinx.android.synthetic.main.activity_vap_anim.*
import java.io.File

class VapAnimActivity : BaseAnimActivity() {

    /**
     * FILE_NAME 为本地文件
     */
    override val FILE_NAME: String
        get() {
            return "vap.mp4"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vap_anim)
    }

    /**
     * 执行动画UI操作
     */
    override fun doUI(filePath: String) {
        vapAnimView.setAnimListener(object : SimpleAnimListener() {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                errorMsg?.let {
                    // A toast is shown only when a message is present; a null errorMsg is ignored.
                    runOnUiThread { Toast.makeText(this@VapAnimActivity, it, Toast.LENGTH_LONG).show() }
                }
            }

            override fun onVideoComplete() {
                // Counts finished plays: with a maximum of 3, the third completion shows the toast
                // and finishes the activity.
                testCount++
                if (testCount >= TestConfig.maxTestCount()) {
                    runOnUiThread { Toast.makeText(this@VapAnimActivity, "完成测试", Toast.LENGTH_LONG).show() }
                    finish()
                } else {
                    playAnim()
                    super.onVideoComplete()
                }
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                // Posted to the main handler because the view's layout params are changed here,
                // just as the other callbacks use runOnUiThread before touching the UI.
                mainHandler().post {
                    val width: Int = ScreenUtils.getScreenWidth(this@VapAnimActivity)
                    val params = vapAnimView.layoutParams
                    params.width = width
                    // Keeps the video's ratio: a 1080-px-wide screen and a 750x1334 config give
                    // 1080*1334/750 = 1920.96, truncated to 1920.
                    params.height = (width * config.height * 1f / config.width).toInt()
                    vapAnimView.layoutParams = params
                }
                return super.onVideoConfigReady(config)
            }
        })
        fileAnim = File(filePath)
        playAnim()
    }

    /**
     * Set in doUI; if playAnim's delayed start ran before that, reading it would throw.
     */
    private lateinit var fileAnim: File
    private fun playAnim() {
        // Each start waits TestConfig.playDelay() milliseconds; the first play and every replay
        // use the same delay.
        vapAnimView.postDelayed({
            vapAnimView.startPlay(fileAnim)
        }, TestConfig.playDelay())
    }

    private var testCount = 0
}
