/*
 * A list item that shows one third-party ad slot as a screen-wide image with an optional badge,
 * and on tap runs the ad's action while reporting click events. setData registers this view with
 * EventTracker under the ad's notification key and renders. When onNotify later receives that key,
 * it reloads the ad from ThirdAdCache and renders again. A click flows through performClick to
 * reportClick, which parses the ad's action JSON and checks the cached ad's timeout. It then sends
 * events through reportEvent and routes the action to either the ad-specific handler or the
 * generic one. reportEvent sends only for slot type 5, the same type used in the notification
 * keys.
 */
package com.dorvinia.cylavik.common.base.views.widget.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdCache;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdSlot;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdUrls;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.model.ThirdAd;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import sdk.core.common.dispatch.SceneDispatcher;
import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import sdk.core.common.platform.base.module.ActionRouter;
import sdk.core.common.platform.manager.notification.EventTracker;
import sdk.core.common.platform.network.scene.ThirdAdEventRequest;
import logger.AppLogger;
import common.StringUtils;
import sdk.monitor.apm.plugin.event.click.ClickReporter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotItem extends RelativeLayout implements NotificationObserver {

    public ImageView imageView;
    /**
     * Null until setData. Every render, click and report path checks it and its thirdAd before
     * use.
     */
    public ThirdAdSlot adSlot;
    public TextView tagView;

    public AdSlotItem(Context context) {
        this(context, null);
    }

    public AdSlotItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_view_ad_slot_item, this);
        initViews();
    }

    private void initViews() {
        MethodTracer.enter(71974);
        imageView = (ImageView) findViewById(R.id.ad_slot_image);
        tagView = (TextView) findViewById(R.id.ad_slot_tag);
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // The image spans the screen minus 16dp, at a 4:1 ratio. For example, a 1080px-wide screen
        // at density 3 gives 1080 − 48 = 1032px wide and (int)(1032 × 0.25) = 258px high.
        layoutParams.width = DimenUtils.getScreenWidth(getContext()) - DimenUtils.dpToPx(getContext(), 16.0f);
        layoutParams.height = (int) (layoutParams.width * 0.25);
        layoutParams.bottomMargin = DimenUtils.dpToPx(getContext(), 8.0f);
        imageView.setLayoutParams(layoutParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(91100);
                long l = SystemClock.elapsedRealtime();
                performClick(AdSlotItem.this);
                // ClickReporter receives the milliseconds spent inside performClick.
                ClickReporter.trackClick(v, SystemClock.elapsedRealtime() - l, 0);
                MethodTracer.exit(91100);
            }
        });
        MethodTracer.exit(71974);
    }

    public static void performClick(AdSlotItem view) {
        MethodTracer.enter(71982);
        view.reportClick();
        MethodTracer.exit(71982);
    }

    private void reportClick() {
        MethodTracer.enter(71975);
        if (adSlot == null || adSlot.thirdAd == null) {
            MethodTracer.exit(71975);
            return;
        }
        Action action = null;
        try {
            // An empty action string or a JSON error leaves action null, and the tap then does
            // nothing.
            if (!StringUtils.isEmpty(adSlot.thirdAd.action)) {
                JSONObject json = new JSONObject(adSlot.thirdAd.action);
                action = Action.parseJson(json, null);
            }
        } catch (JSONException e) {
            AppLogger.error(e);
        }
        if (action == null) {
            MethodTracer.exit(71975);
            return;
        }
        // The cached ad is looked up by id and can differ from adSlot.thirdAd. When it is absent,
        // the generic route below is taken.
        ThirdAd ad = ThirdAdCache.getInstance().getThirdAd(adSlot.thirdAd.adId);
        boolean newTimeout = false;
        if (ad != null) {
            newTimeout = ad.isTimeout();
            // Timeout is read before clearRefreshTime, so the check reflects the state before this
            // click.
            ad.clearRefreshTime();
        }
        AppLogger.debug(" reportClick isTimeout=%s,thirdAd=%s", newTimeout, ad);
        // The ad-specific route needs a cached ad that has androidUrls and has not timed out.
        if (ad != null && ad.androidUrls != null && !newTimeout) {
            ThirdAdUrls androidUrls = ad.androidUrls;
            if (androidUrls.clickUrls != null && androidUrls.clickUrls.size() > 0) {
                for (String url : ad.androidUrls.clickUrls) {
                    // One type-3 event goes out per valid URL, and the event does not carry the
                    // URL. Two valid URLs and one invalid URL send two identical events.
                    if (AdSlotItem.isValidUrl(url)) {
                        reportEvent(3);
                    }
                }
            } else {
                // A null or empty clickUrls list sends a single type-4 event instead.
                reportEvent(4);
            }
            ActionRouter.Modules.actionEngine.thirdAdAction(action, getContext(), "", ad);
        } else {
            ActionRouter.Modules.actionEngine.action(action, getContext(), "");
        }
        MethodTracer.exit(71975);
    }

    public static boolean isValidUrl(String url) {
        MethodTracer.enter(71976);
        if (url == null) {
            MethodTracer.exit(71976);
            return false;
        }
        String regex = "^((http|https)://)?([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$";
        boolean result = Pattern.compile(regex).matcher(url).matches();
        MethodTracer.exit(71976);
        return result;
    }

    private void renderView(boolean refresh) {
        MethodTracer.enter(71977);
        if (adSlot == null || adSlot.thirdAd == null) {
            MethodTracer.exit(71977);
            return;
        }
        String coverUrl = adSlot.thirdAd.getImageUrl();
        AppLogger.debug("renderView coverUrl=%s", coverUrl);
        // An empty image URL falls back to the default cover drawable instead of loading.
        if (!StringUtils.isEmpty(coverUrl)) {
            ImageLoaderOptions options = new ImageLoaderOptions.Builder().centerCrop().roundCorner(DimenUtils.dpToPx(4.0f)).build();
            LZImageLoader.getInstance().displayImage(coverUrl, imageView, options, new ImageLoadingListener() {

                @Override
                public void onException(String imageUrl, View view, Exception e) {

                }

                @Override
                public void onResourceReady(String imageUrl, View view, Bitmap bitmap) {

                }
            });
        } else {
            imageView.setImageResource(R.drawable.base_ic_default_radio_cover_shape);
        }
        // The badge is hidden when its text is empty, so a reused item does not keep an old badge.
        if (StringUtils.isEmpty(adSlot.thirdAd.badgeText)) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setText(adSlot.thirdAd.badgeText);
        }
        MethodTracer.exit(71977);
    }

    public void reportEvent(int eventType) {
        MethodTracer.enter(71978);
        // Slots of any type other than 5 send nothing.
        if (adSlot != null && adSlot.thirdAd != null && adSlot.type == 5) {
            ThirdAd thirdAd = adSlot.thirdAd;
            ThirdAdEventRequest thirdAdEventRequest = new ThirdAdEventRequest(thirdAd.adId, eventType, 1, thirdAd.requestData);
            SceneDispatcher.getInstance().send(thirdAdEventRequest);
        }
        MethodTracer.exit(71978);
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.enter(71979);
        Context context = getContext();
        MethodTracer.exit(71979);
        return context;
    }

    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.enter(71980);
        AppLogger.debug("key=%s,obj", key, obj);
        // The key must equal the one setData registered for this slot's ad id with type 5.
        if (adSlot != null && adSlot.thirdAd != null && key != null && key.equals(ThirdAd.notificationKey(adSlot.thirdAd.adId, 5))) {
            // If the cache no longer holds the ad, thirdAd becomes null. renderView then returns
            // early, and later notifications stop matching.
            adSlot.thirdAd = ThirdAdCache.getInstance().getThirdAd(adSlot.thirdAd.adId);
            renderView(false);
        }
        MethodTracer.exit(71980);
    }

    public void setData(ThirdAdSlot adSlot) {
        MethodTracer.enter(71981);
        // Registration happens before the slot is stored, and only when both the slot and its ad
        // are non-null.
        if (adSlot != null && adSlot.thirdAd != null) {
            EventTracker.getInstance().addObserver(ThirdAd.notificationKey(adSlot.thirdAd.adId, 5), this);
        }
        this.adSlot = adSlot;
        renderView(true);
        MethodTracer.exit(71981);
    }
}
