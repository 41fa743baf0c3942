/*
 * Shows a bottom dialog with a player's nickname, portrait, a title and background picked by
 * gender, and an optional voice clip. onCreate loads the answer-button animation and wires clicks,
 * and renderData fills the views and prepares the VoicePlayer with a VoicePlayCallback. While the
 * clip plays, the callback swaps the play icon for an animation and counts the remaining time
 * down. showDialog scales the voice bar in after a delay, and dismiss releases the player.
 */
package com.zalnera.goodnightplan.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.invisible
import com.zalnera.base.ext.visible
import com.zalnera.base.resx.PPResxManager
import com.zalnera.common.utils.MediaListenerAdapter
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.model.bean.GNHPlayerModuleBean
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.utils.taskexecutor.TaskExecutor
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation

class GNPVoiceAnswerDialog(context: Activity) : SimpleBottomDialog(context) {

    /**
     * Called with the tapped view when the answer button is clicked. It stays null until
     * setOnSureClickListener is called, and then the click does nothing.
     */
    private var mOnSureClickListener: ((view: View) -> Unit)? = null

    /**
     * Decodes the portrait as RGB_565 and center-crops it. The 185dp corner radius is converted to
     * pixels for all four corners.
     */
    private val avatarImageOptions = ImageLoaderOptions.Builder()
        .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .centerCrop()
        .setAnim(com.dorvinia.cylavik.common.R.anim.anim_load_img) //添加加载过度显示效果
        .setPlaceholder(com.dorvinia.cylavik.common.R.drawable.default_user_cover)
        .setRoundedCorners(
            RoundedCornersTransformation.CornerType.ALL,
            DensityUtils.dpToPx(185f)
        )
        .build()

    // 语音播放
    private val mVoicePlayer: VoicePlayer by lazy {
        // Built on first access with the dialog's context. dismiss calls onDestroy on it, so a
        // dialog that never rendered a clip still creates one there.
        VoicePlayer(getContext())
    }

    private fun initListener(){
        findViewById<FontTextView>(R.id.iconClose)?.setOnClickListener {
            dismiss()
        }
        findViewById<SVGAImageView>(R.id.btnAnswer)?.setOnClickListener {
            mOnSureClickListener?.invoke(it)
        }
        // Tapping the bar toggles playback: a loaded clip is reset to stopped, otherwise playback
        // starts from the URL given to setUp.
        findViewById<RelativeLayout>(R.id.voiceView)?.setOnClickListener {
            if (mVoicePlayer.isLoadMedia()) {
                mVoicePlayer.reset()
            } else {
                mVoicePlayer.start()
            }
        }

    }

    private fun voiceBarAnim() {
        // voiceView is GONE only when renderData found no voice URL, so the bar must not be
        // revealed or animated then.
        if (findViewById<RelativeLayout>(R.id.voiceView)?.visibility == View.GONE) return
        findViewById<RelativeLayout>(R.id.voiceView).visible()

        // Scales from zero to full size around the view's own center, over 300 ms.
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F )
        scaleAnimation.duration = 300
        findViewById<RelativeLayout>(R.id.voiceView).startAnimation(scaleAnimation)
    }

    /**
     * Stops a loaded clip so no audio continues while the host is paused. onResume does the same
     * reset.
     */
    fun onPause() {
        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset()
        }
    }

    fun onResume() {
        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset()
        }
    }

    override fun showDialog() {
        super.showDialog()

        // The 300 ms delay lets the dialog finish appearing before the voice bar pops in.
        TaskExecutor.instance.postDelayed(Runnable {
            voiceBarAnim()
        }, 300L)
    }

    override fun dismiss() {
        super.dismiss()

        // Runs after the base dismiss, so playback is torn down every time the dialog closes, by
        // the close icon or otherwise.
        mVoicePlayer.onDestroy()
    }


    /**
     * Adds a setter for the inherited mMediaListener so renderData can attach a VoicePlayCallback
     * after setUp.
     */
    inner class VoicePlayer constructor(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            this.mMediaListener = listener
        }
    }

    protected override fun createContentView(): View {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.good_night_plan_dialog_voice_answer, null)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touches outside the dialog do not close it, and the close icon is a way out.
        setCanceledOnTouchOutside(false)

        PPResxManager.loadSvga(
            findViewById<SVGAImageView>(R.id.btnAnswer),
            "key_svga_gnp_voice_answer_button"
        )

        initListener()
    }

    fun setOnSureClickListener(listener: (view: View) -> Unit){
        this.mOnSureClickListener = listener
    }

    /**
     * A null bean leaves every view as it was.
     */
    fun renderData(playerData: GNHPlayerModuleBean?) {
        if (playerData != null) {
            findViewById<TextView>(R.id.tvNickname)?.setText(playerData.nickname)
            LZImageLoader.getInstance()
                .displayImage(
                    playerData.portrait,
                    findViewById<ImageView>(R.id.ivPortrait),
                    avatarImageOptions
                );
            // Gender 0 picks the man_title string with the women background. Any other value picks
            // the woman_title string with the man background.
            if (playerData.gender == 0) {
                findViewById<FontTextView>(R.id.tvTitle)?.setText(
                    context.getString(R.string.good_night_plan_answer_dialog_man_title)
                )
                findViewById<RelativeLayout>(R.id.voiceView)?.setBackgroundResource(R.drawable.good_night_plan_voice_play_bg_women)
            } else {
                findViewById<FontTextView>(R.id.tvTitle)?.setText(
                    context.getString(R.string.good_night_plan_answer_dialog_woman_title)
                )
                findViewById<RelativeLayout>(R.id.voiceView)?.setBackgroundResource(R.drawable.good_night_plan_voice_play_bg_man)

            }

            // Shows the full clip length from the bean, and onReset and onAutoCompletion restore
            // this same text.
            findViewById<FontTextView>(R.id.tvVoiceDuration).text = String.format(
                context.getResources().getString(R.string.voice_time),
                playerData.duration
            );

            if (!TextUtils.isEmpty(playerData.voiceUrl)) {
                findViewById<RelativeLayout>(R.id.voiceView)?.visible()
                // The player is prepared with the URL but not started. Playback begins only when
                // voiceView is tapped.
                mVoicePlayer.setUp(playerData.voiceUrl)
                mVoicePlayer.setMediaListener(VoicePlayCallback(playerData, this, playerData))
            } else {
                findViewById<RelativeLayout>(R.id.voiceView)?.gone()
            }
        }
    }

    /**
     * play=true hides the static icon and shows the looping SVGA. play=false reverses this. The
     * male flag chooses between two calls that load the same asset.
     */
    private fun animPlay(play: Boolean, male: Boolean) {
        if (play) {
            findViewById<ImageView>(R.id.ivIconPlay).invisible()
            findViewById<SVGAImageView>(R.id.svgaVoicePlay).visibility = View.VISIBLE
            if (male) {
                SVGAUtil.loadAnimation(
                    findViewById<SVGAImageView>(R.id.svgaVoicePlay),
                    "svga/anim_voice_playing_icon.svga",
                    true
                );

            } else {
                SVGAUtil.loadAnimation(
                    findViewById<SVGAImageView>(R.id.svgaVoicePlay),
                    "svga/anim_voice_playing_icon.svga",
                    true
                );
            }


        } else {
            findViewById<ImageView>(R.id.ivIconPlay).visible()
            findViewById<SVGAImageView>(R.id.svgaVoicePlay).visibility = View.GONE
        }
    }

    class VoicePlayCallback constructor(
        private val bean: GNHPlayerModuleBean,
        private val dialog: GNPVoiceAnswerDialog,
        private val bean1: GNHPlayerModuleBean
    ) : MediaListenerAdapter() {


        /**
         * Computed once from the bean at construction, using the same gender 0 test as renderData.
         */
        val male: Boolean = bean.gender == 0
        override fun onStart() {
            super.onStart()

            dialog.animPlay(true, male)
        }

        /**
         * After a reset, the countdown text goes back to the full duration and the static play
         * icon returns.
         */
        override fun onReset() {
            super.onReset()
            dialog.findViewById<FontTextView>(R.id.tvVoiceDuration).setText(
                String.format(
                    dialog.getContext().getResources().getString(R.string.voice_time),
                    bean.duration
                )
            );
            dialog.animPlay(false, male)
        }

        override fun onProgress(progress: Int, position: Long, duration: Long) {
            super.onProgress(progress, position, duration)
            // Remaining time is duration minus position. For example, with duration 15000 and
            // position 4300, 10700 is left, divided by 1000 gives 10.7, and toInt truncates it to
            // 10.
            val timeDiff = duration - position
            val leftDuration: Double = Math.rint(timeDiff.toDouble())
            dialog.findViewById<FontTextView>(R.id.tvVoiceDuration).setText(
                String.format(
                    dialog.getContext().getResources().getString(R.string.voice_time),
                    (leftDuration / 1000).toInt()
                )
            );
        }

        /**
         * When playback ends on its own, the view returns to the same state as after a reset.
         */
        override fun onAutoCompletion() {
            super.onAutoCompletion()
            dialog.findViewById<FontTextView>(R.id.tvVoiceDuration).setText(
                String.format(
                    dialog.getContext().getResources().getString(R.string.voice_time),
                    bean.duration
                )
            );
            dialog.animPlay(false, male)
        }
    }
}
