/*
 * Shows the song list as a dialog-style activity. The companion show() launches it through
 * startDialogActivity, and the base class then asks createFragment for a new LiveMusicListFragment
 * to host. shouldFullScreen always returns true. The intent, created, bind and destroyed hooks do
 * nothing, so the fragment holds all behaviour of the page.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity
import com.zentezo.hy.live.component.roomOperation.music.ui.fragment.LiveMusicListFragment

// 歌曲列表弹窗页面
class LiveMusicDialogActivity : AbstractDialogActivity() {

    companion object {
        // 开启歌曲列表
        fun show(context: Context) {
            MethodTracer.i(5686)
            // The two fractions are passed to startDialogActivity unchanged; this page adds no sizing of
            // its own.
            startDialogActivity(context, LiveMusicDialogActivity::class.java, 0.9f, 0.8f)
            MethodTracer.o(5686)
        }
    }

    override fun onIntentData(bundle: Bundle?) {
    }

    /**
     * A new fragment instance is returned on each call rather than cached here.
     */
    override fun createFragment(): Fragment {
        MethodTracer.i(5687)
        val fragment = LiveMusicListFragment()
        MethodTracer.o(5687)
        return fragment
    }

    override fun onCreated() {
    }

    override fun shouldFullScreen(): Boolean {
        return true
    }

    override fun onBindViewAction(view: View?) {

    }

    override fun onDestroyed() {
    }
}
