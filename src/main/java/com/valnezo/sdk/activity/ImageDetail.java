/*
 * Shows a detail screen for either a GIF or a video, chosen by which URL extra is non-empty, with
 * the GIF tested first. The GIF path reports a detail event, builds a GifDetailView whose mask
 * closes the screen, and loads the image at an enlarged size. The video path builds a
 * VideoPlayerView, configures it through setupVideo and returns early. For video, progress,
 * playing and fullscreen state are saved in onPause when not finishing and restored in onResume.
 * When a video screen finishes, the video layer keyed in the intent is released and a close event
 * is reported.
 */
package com.valnezo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnezo.core.data.model.promotion.PromotionOpen;
import com.valnezo.sdk.ValnezoSdk;
import com.valnezo.sdk.common.DensityUtil;
import com.valnezo.sdk.common.layer.VideoLayer;
import com.valnezo.sdk.helper.ActivityHelper;
import com.valnezo.sdk.helper.StringUtil;
import com.valnezo.sdk.widget.internal.GifDetailView;
import com.valnezo.sdk.widget.internal.VideoPlayerView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.Reference;
import java.util.HashMap;

import v9.BackPressHook;

/**
 * GIF 或视频详情页
 */
public class ImageDetail extends Activity {
    /**
     * mediaType stays null when neither URL extra is non-empty.
     */
    public enum MediaType {
        GIF, VIDEO
    }

    private MediaType mediaType;
    private GifDetailView gifView;
    private VideoPlayerView videoView;
    /**
     * These three are written only in onPause on the video path, so for a GIF they stay 0 and
     * false and onResume never calls the null videoView.
     */
    private int videoProgress;
    private boolean videoPlaying;
    private boolean videoFullscreen;
    private String promotionGuid;
    private String promotionRootId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(80831);
        super.onCreate(savedInstanceState);

        ActivityHelper.prepare(this);

        final Intent intent = getIntent();
        final String gifUrl = intent.getStringExtra("gif_url");
        final String gifId = intent.getStringExtra("gif_id");
        final String videoUrl = intent.getStringExtra("video_url");
        this.promotionGuid = intent.getStringExtra("promotion_guid");
        this.promotionRootId = intent.getStringExtra("promotion_root_id");

        // If both gif_url and video_url are set, the GIF path wins because it is tested first.
        if (!TextUtils.isEmpty(gifUrl)) {
            mediaType = MediaType.GIF;

            // 上报图片详情展示事件
            final HashMap<String, Object> map = new HashMap<String, Object>(1);
            map.put("gif_id", gifId);
            ValnezoSdk.trackEvent("gifDetail", map);
        } else if (!TextUtils.isEmpty(videoUrl)) {
            mediaType = MediaType.VIDEO;
            // Missing size extras arrive as -1 and a missing progress as 0; they are passed
            // unchanged to setupVideo.
            final int videoWidth = intent.getIntExtra("video_width", -1);
            final int videoHeight = intent.getIntExtra("video_height", -1);
            final String videoTitle = intent.getStringExtra("video_title");
            final boolean isEnteringFullscreen = intent.getBooleanExtra("is_entering_video_fullscreen", false);
            final int savedVideoProgress = intent.getIntExtra("saved_video_progress", 0);

            // The video path sets its own content view and returns early. MethodTracer.o must be called
            // with the same number before every return.
            setContentView(videoView = new VideoPlayerView(this, new VideoReadyCallback(this)));
            setupVideo(
                    videoView, videoUrl, videoTitle, videoWidth, videoHeight, savedVideoProgress, isEnteringFullscreen,
                    (PromotionOpen) intent.getSerializableExtra("promotion_open"));

            MethodTracer.k(80831);
            return;
        }

        // Reached with mediaType GIF or null; in both cases tapping the mask closes the screen,
        // but an image is loaded only for GIF.
        setContentView(gifView = new GifDetailView(this, promotionGuid, promotionRootId));

        if (mediaType != MediaType.VIDEO) {
            View masker = gifView.mask.view;
            masker.setClickable(true);
            masker.setOnClickListener(new CloseClickListener(this));

            if (mediaType == MediaType.GIF) {
                loadGif(gifUrl);
            }
        }
        MethodTracer.k(80831);
    }

    /**
     * Static accessors let other classes reach the promotion ids; setPromotionGuid returns the
     * value it assigned.
     */
    public static String setPromotionGuid(final ImageDetail d, String s) {
        return d.promotionGuid = s;
    }

    public static String getPromotionGuid(final ImageDetail d) {
        return d.promotionGuid;
    }

    public static String getPromotionRootId(final ImageDetail d) {
        return d.promotionRootId;
    }

    @Override
    public void finish() {
        MethodTracer.h(80835);
        // Sent before super.finish, so every finish of a video screen that goes through this
        // method reports the close event once.
        if (mediaType == MediaType.VIDEO) {
            ValnezoSdk.reportPromotionEvent(promotionGuid, "close", "video", null, promotionRootId);
        }
        super.finish();
        MethodTracer.k(80835);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.h(80846);
        super.onBackPressed();
        BackPressHook.afterBackPressed();
        MethodTracer.k(80846);
    }

    @Override
    public void onResume() {
        MethodTracer.h(80837);
        super.onResume();
        // Example: a pause at progress 15000 while playing stores both values, so restoreState
        // brings back that point and the playing state; a first resume has 0 and false and skips
        // the call.
        if (videoProgress > 0 || videoPlaying) {
            videoView.restoreState(videoProgress, videoPlaying, videoFullscreen);
        }
        MethodTracer.k(80837);
    }

    @Override
    public void onPause() {
        MethodTracer.h(80839);
        if (mediaType == MediaType.VIDEO) {
            if (isFinishing()) {
                // 清理视频图层对象
                final Intent intent = getIntent();
                // Same key rule as the web page layer: 0 means no layer, and a missing entry or
                // cleared reference skips the release.
                final long layerKey = intent.getLongExtra("video_layer_key", 0L);
                if (layerKey != 0L) {
                    Reference<VideoLayer> layerRef = VideoLayer.instances.get(layerKey);
                    if (layerRef != null) {
                        VideoLayer layer = layerRef.get();
                        if (layer != null) {
                            ValnezoSdk.releaseVideoLayer(layer); // 展现后移除对象
                        }
                    }
                }
            } else {
                // 横竖屏转的时候并不会 finish() 所以需要保存状态，以方便回来的时候恢复
                videoProgress = videoView.getProgress();
                videoPlaying = videoView.isPlaying();
                videoFullscreen = videoView.isFullscreen();
            }
        }
        super.onPause();
        MethodTracer.k(80839);
    }

    private void setupVideo(
            VideoPlayerView view, String videoUrl, String videoTitle, int videoWidth, int videoHeight, int videoProgress,
            boolean fullscreen, PromotionOpen promotionOpen) {
        MethodTracer.h(80842);

        // Order of setup: size and title, optional fullscreen, then the source with its saved
        // start position, then playback.
        view.setVideoInfo(videoTitle, videoWidth, videoHeight);
        if (fullscreen) {
            view.enterFullscreen();
        }

        // The progress from the intent becomes the start position, so a reopened screen can
        // continue where an earlier one stopped.
        view.setVideoSource(videoUrl, videoProgress);

        if (!StringUtil.hasOpenAction(promotionOpen)) { // 如果配了跳转，不能自动播放
            view.play();
        }

        // The listener gets the same sizes, fullscreen flag and open data as the setup, and
        // requestLayout makes the view measure again after these changes.
        view.setStateListener(new VideoStateListener(this, view, videoWidth, videoHeight, fullscreen, promotionOpen));
        view.requestLayout();
        MethodTracer.k(80842);
    }

    /**
     * 计算 GIF 在指定显示范围内的显示区域
     * <p>
     * 显示区域为 GIF 显示范围的 2.5 倍，或 120dp，取较大者
     */
    private void loadGif(String url) {
        MethodTracer.h(80845);
        // Example: if 120 dp is 240 px, gif_width 100 gives 250 and wins, while gif_height 40
        // gives 100 and is raised to 240; missing size extras read as 0, so both sides become the
        // minimum.
        final int minSize = DensityUtil.dpToPx(this, 120);
        final Intent intent = getIntent();
        int w = Math.max((int) (intent.getIntExtra("gif_width", 0) * 2.5f), minSize);
        int h = Math.max((int) (intent.getIntExtra("gif_height", 0) * 2.5f), minSize);

        gifView.imageView.load(url, w, h, null);
        MethodTracer.k(80845);
    }
}
