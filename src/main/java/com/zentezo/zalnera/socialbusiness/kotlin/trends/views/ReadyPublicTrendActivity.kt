/*
 * Shows a chooser that sends the user into one of three trend-posting flows (voice, picture or
 * video) and closes itself once a flow hands off to the next screen. The launch intent's "entry"
 * value is stored on creation and passed unchanged to whichever screen follows. The voice flow
 * hands off at once. The picture flow waits for the image picker's callback. The video flow waits
 * for a result delivered to onActivityResult.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zentezo.zalnera.social.trends.video.helper.TrendInfoHolder
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVedio
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zalnera.base.ext.click
import com.zalnera.base.utils.PermissionUtils
import app.event2.EventBusHelper
import app.ui.widget.ImagePickerHelper
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics
import kotlinx.android.synthetic.main.activity_ready_public_trend.*

class ReadyPublicTrendActivity : NeedLoginOrRegisterActivity() {
    // Overwritten in onCreate from the "entry" extra, then forwarded as-is to the voice, picture
    // and video screens.
    private var entry = 2
    // Read only once, while functionConfig is built, so it must stay declared above it; assigning
    // it later does not change the config.
    private var maxLength = 2500
    // Picker settings for the picture flow: multiple selection of at most 9 items, with camera,
    // compression, preview and original-size options on.
    private var functionConfig = FunctionConfig.Builder()
        .setCameraEnabled(true)
        .setCompressEnabled(true)
        .setMaxLength(maxLength)
        .setSelectMode(SelectMode.SELECT_MODE_MULTIPLE)
        .setPreviewEnabled(true)
        .setOriginalEnabled(true)
        .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
        .setMaxSelectCount(9)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 5) {
            overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        }
        // A missing extra falls back to 2, matching the default of start.
        entry = intent.getIntExtra("entry", 2)
        EventBusHelper.register(this)
        EventBusHelper.setEnabled(this, true)
        setContentView(R.layout.activity_ready_public_trend, false)


        // Runs after setContentView because the synthetic view properties look up views in the
        // layout inflated there.
        initView()

    }

    fun initView() {
        // Each tile opens its flow first and then reports a click statistic, with a different code
        // for each tile.
        flVoiceTrendView.click {
            openVoiceTrend()
            ChatStatistics.reportTrendTypeClick(3)
        }

        flPictureTrendView.click {
            openPicVoiceTrend()
            ChatStatistics.reportTrendTypeClick(4)
        }

        flVedioTrendView.click {
            openVedioTrend()
            ChatStatistics.reportTrendTypeClick(5)
        }

        // Closes the chooser without starting any flow.
        tvTrendPublicDismiss.click {
            finish()
        }

        // Gives each of the three icons a 12-unit rounded gradient background with its own colour
        // pair.
        ShapeBuilder.create(0)
                .cornerRadius(12.0f)
                .gradient(R.color.color_c8f0ff, R.color.color_62d9ff)
                .into(tvVoiceTrendView)

        ShapeBuilder.create(0)
                .cornerRadius(12.0f)
                .gradient(R.color.color_d5c2ff, R.color.color_5380ff)
                .into(tvPictureTrendView)

        ShapeBuilder.create(0)
                .cornerRadius(12.0f)
                .gradient(R.color.color_ffc4e7, R.color.color_ff6db6)
                .into(tvVedioTrendView)

        // Make the three entry icons square, sized to the measured width of the container
        flVoiceTrendView.post {
            // Inside post the container has been laid out, so its measured width is known; a width
            // of 0 leaves the XML sizes untouched. For example, a width of 300 makes all three
            // icons 300 by 300.
            val  vedioWidth = flVoiceTrendView.measuredWidth
            if(vedioWidth>0){
                tvVoiceTrendView.layoutParams = tvVoiceTrendView.layoutParams.apply {
                    width = vedioWidth
                    height=vedioWidth
                }
                tvPictureTrendView.layoutParams = tvPictureTrendView.layoutParams.apply {
                    width = vedioWidth
                    height=vedioWidth
                }
                tvVedioTrendView.layoutParams = tvVedioTrendView.layoutParams.apply {
                    width = vedioWidth
                    height=vedioWidth
                }
            }
        }

    }



    fun openVedioTrend() {
        // If the permission check fails, no picker opens and the chooser stays open.
        if (!PermissionUtils.checkVideoPermission(this)) {
            return
        }
        // 6 is the request code handled in onActivityResult
        TrendInfoHolder.openVideoPicker(this, 6)
    }

    fun openVoiceTrend() {
        // Unlike the other flows, this hands off without waiting for any selection.
        TrendVoiceDialogActivity.launch(this, true, entry)
        finish()
    }

    fun openPicVoiceTrend() {
        ImagePickerHelper.getInstance().selectImages(this,
            functionConfig,
            object : ImagePickerSelectListener {
                override fun onImageSelected(list: MutableList<BaseMedia>?) {
                    // A null or empty selection, such as after a cancel, keeps the chooser open.
                    if (list?.isNotEmpty() == true) {
                        val trendImages = ArrayList<TrendImage>()
                        // Wraps each picked media item in a TrendImage, keeping the picker's
                        // order.
                        list.forEach { media ->
                            val trendImage = TrendImage()
                            trendImage.media = media
                            trendImages.add(trendImage)
                        }
                        PublicTrendActivity.launch(this@ReadyPublicTrendActivity, trendImages, entry)
                        finish()
                    }
                }

            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the video request are used; anything else is ignored after
        // the super call.
        if (resultCode == RESULT_OK && requestCode == 6) {
            // A null video leaves the chooser open.
            val trendVedio: TrendVedio? = TrendInfoHolder.getVideoFromResult(this, data)
            trendVedio?.run {
                // Within run, this is the TrendVedio, so the activity needs the labelled
                // reference.
                PublicTrendActivity.launch(this@ReadyPublicTrendActivity, this, entry)
                finish()
            }

        }
    }



    companion object {
        /**
         * Without JvmOverloads, Java callers must pass both arguments; only Kotlin callers can
         * omit entry.
         */
        @JvmStatic
        fun start(
            context: Context,
            entry: Int = 2
        ) {
            Intent(context, ReadyPublicTrendActivity::class.java).apply {
                putExtra("entry", entry)
                context.startActivity(this)
            }
        }
    }
}
