/*
 * Shows one live, looked up by id in LiveCache, as a fixed-height list row: a cover image, a
 * formatted name, and an info area that depends on the live's state. setLive stores the id,
 * position and listener, and drops the old notification registration. It then schedules a one-shot
 * exposure callback for the next draw, reads the cache, fills the views and registers for
 * notifications keyed by that id. onNotify and refresh both rerun setLive with the stored values,
 * so every redraw goes through the same path. A click forwards liveId, radioId and position to the
 * listener. Detaching unregisters and stops the playing animation.
 */
package com.dorvinia.cylavik.livebusiness.common.views.items;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import common.StringUtils;
import app.user2.LiveCache;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.notification.NotificationCenter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class MySubsLiveListItem extends FrameLayout implements NotificationObserver {
    private ImageView coverImage;
    private TextView describeText;
    private LinearLayout infoLayout;
    private LinearLayout stateLayout;
    private TextView stateText;
    private TextView listenersIcon;
    private TextView listenersNum;
    private TextView playingText;
    private VectorDrawableImageView playingImage;

    /**
     * Id of the bound live. Zero until setLive runs, and refresh does nothing while it is not
     * positive. It also builds the notification key, so it must only change after
     * unregisterObserver has run, as setLive does.
     */
    private long liveId;
    private int position;
    private Live live;
    private OnLiveClickListener clickListener;
    /**
     * Copied from the cached live, and reset to 0 on a cache miss. The click and exposure
     * callbacks read it when they fire, not when they are scheduled.
     */
    private long radioId;

    public MySubsLiveListItem(Context context) {
        this(context, null);
    }

    public MySubsLiveListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySubsLiveListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dp_8 = DensityUtils.dpToPx(context, 8f);
        // AbsListView.LayoutParams are set here, so the row is sized for a ListView or GridView
        // parent with a fixed 119dp height.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 119f)));
        inflate(context, R.layout.live_view_subscribe_live_list_item, this);
        // The bottom padding is twice the top padding: 8dp above and 16dp below.
        this.setPadding(0, dp_8, 0, dp_8 * 2);
        bindViews();
    }

    public void refresh() {
        MethodTracer.enter(107663);
        // The describeText check skips the rebind when bindViews found no views. The liveId check
        // skips it when no live has been bound yet.
        if (describeText != null && liveId > 0) {
            setLive(liveId, position, clickListener);
        }
        MethodTracer.exit(107663);
    }

    private void bindViews() {
        MethodTracer.enter(107659);
        coverImage = findViewById(R.id.subs_live_img_cover);
        describeText = findViewById(R.id.subs_live_user_describe);
        infoLayout = findViewById(R.id.subs_live_info_layout);
        stateLayout = findViewById(R.id.subs_live_state_layout);
        listenersNum = findViewById(R.id.subs_live_listeners_num);
        stateText = findViewById(R.id.subs_live_state_tv);
        playingText = findViewById(R.id.subs_live_playing_tv);
        listenersIcon = (TextView) findViewById(R.id.subs_live_listeners_icofont);
        playingImage = (VectorDrawableImageView) findViewById(R.id.subs_live_playing_img);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(105336);
                // The time is measured around the listener call only, and that duration is
                // reported with the view.
                long startTime = SystemClock.elapsedRealtime();
                if (clickListener != null) {
                    clickListener.onClickListener(liveId, radioId, position);
                }
                CobraClickReport.reportSafely(view, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(105336);
            }
        });
        MethodTracer.exit(107659);
    }

    private void registerObserver() {
        MethodTracer.enter(107660);
        NotificationCenter.getInstance().addObserver(Live.notificationKey(liveId), this);
        MethodTracer.exit(107660);
    }

    private void unregisterObserver() {
        MethodTracer.enter(107661);
        NotificationCenter.getInstance().removeObserver(Live.notificationKey(liveId), this);
        MethodTracer.exit(107661);
    }

    public void setLive(long liveId, int position, OnLiveClickListener clickListener) {
        MethodTracer.enter(107662);
        // Removing the observer for the previous key before adding it keeps a single registration
        // when setLive runs again, including from onNotify.
        unregisterObserver();
        this.liveId = liveId;
        this.position = position;
        this.clickListener = clickListener;
        // Each call adds its own listener, which removes itself on first use. As a result, several
        // setLive calls before one frame, including ones from onNotify, each send an exposure
        // callback, and all of them carry the latest field values.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodTracer.enter(98971);
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (MySubsLiveListItem.this.clickListener != null) {
                    MySubsLiveListItem.this.clickListener.onExposureListener(MySubsLiveListItem.this.liveId, radioId, MySubsLiveListItem.this.position);
                }
                MethodTracer.exit(98971);
                // Returning false cancels this drawing pass, so the row is drawn on the next
                // frame.
                return false;
            }
        });
        // If the live is not cached, the method returns here. radioId is reset, the cover, name
        // and info views are cleared, and no observer is added, so no notification will redraw
        // this row.
        live = LiveCache.getInstance().getLive(this.liveId);
        if (live == null) {
            radioId = 0;
            coverImage.setImageDrawable(null);
            describeText.setText(null);
            infoLayout.setVisibility(View.GONE);
            playingImage.stopVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
            MethodTracer.exit(107662);
            return;
        }
        radioId = live.radioId;
        String path = null;
        // Any null link in the image chain leaves path null.
        if (live != null && live.image != null && live.image.original != null && live.image.original.file != null) {
            path = live.image.original.file;
        }
        // When the path is null or empty, coverImage keeps whatever it showed before.
        if (!StringUtils.isNullOrEmpty(path)) {
            LZImageLoader.getInstance().displayImage(path, coverImage, ImageOptionsModel.LiveDisplayImageOptions);
        }
        if (live != null) {
            describeText.setText(app.zone.infra.common.base.format.text.TextFormatter.getInstance().format(live.name));
        }
        updateStateViews(this.live);
        // Registration happens only here, after a cache hit, so the next notification for this id
        // triggers a rebind.
        registerObserver();
        MethodTracer.exit(107662);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(107665);
        super.onDetachedFromWindow();
        // After detaching, the row hears no notifications again until setLive or refresh runs.
        unregisterObserver();
        playingImage.stopVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
        MethodTracer.exit(107665);
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.enter(107666);
        Context context = getContext();
        MethodTracer.exit(107666);
        return context;
    }

    @Override
    public void onNotify(String key, Object Object) {
        MethodTracer.enter(107667);
        if (key != null && key.equals(Live.notificationKey(liveId))) {
            setLive(liveId, position, clickListener);
        }
        MethodTracer.exit(107667);
    }

    private void updateStateViews(Live live) {
        MethodTracer.enter(107664);
        if (live == null) {
            MethodTracer.exit(107664);
            return;
        }
        // State 1 shows the state layout, the listener count and the animation. State 0 shows a
        // start–end time range without a count. States -1 and -2 show the end text with the count.
        // Any other value hides the whole info layout.
        switch (live.state) {
            case 1:
                stateLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.GONE);
                listenersIcon.setVisibility(View.VISIBLE);
                listenersNum.setVisibility(View.VISIBLE);
                playingText.setText("正在直播");
                // The animation starts from a one-shot pre-draw listener, so it begins once
                // playingImage is about to be drawn rather than immediately.
                playingImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        MethodTracer.enter(108650);
                        playingImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        playingImage.playVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
                        MethodTracer.exit(108650);
                        return false;
                    }
                });
                // The total listener count goes through StringUtils.formatCount, and then a unit
                // suffix is appended.
                listenersNum.setText(StringUtils.formatCount(live.totalListeners) + "人");
                break;
            case 0:
                stateLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                // TimerUtil formats startTime and endTime into a single range string, which
                // follows a fixed prefix.
                String timeRange = TimerUtil.formatTimeRange(live.startTime, live.endTime);
                stateText.setText("预告: " + timeRange);
                listenersIcon.setVisibility(View.GONE);
                listenersNum.setVisibility(View.GONE);
                playingImage.stopVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
                break;
            case -2:
            case -1:
                stateLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                listenersIcon.setVisibility(View.VISIBLE);
                listenersNum.setVisibility(View.VISIBLE);
                stateText.setText("直播结束");
                listenersNum.setText(StringUtils.formatCount(live.totalListeners) + "人");
                playingImage.stopVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
                break;
            default:
                infoLayout.setVisibility(View.GONE);
                playingImage.stopVectorAnim(R.drawable.live_playing_spectrum_vector_anim_16);
                break;
        }
        MethodTracer.exit(107664);
    }

    public int getPosition() {
        return position;
    }

    public long getLiveId() {
        return liveId;
    }

    /**
     * Both callbacks receive the same triple. onExposureListener comes from the first pre-draw
     * after each setLive, and onClickListener comes from a tap on the row.
     */
    public interface OnLiveClickListener {
        void onClickListener(long liveId, long radioId, int position);

        void onExposureListener(long liveId, long radioId, int position);
    }
}
