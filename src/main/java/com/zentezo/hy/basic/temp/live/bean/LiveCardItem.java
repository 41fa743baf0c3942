/*
 * Shows one LiveMediaCard as a list cell: cover image, title, a listener-count or schedule status
 * line, host name and first tag, and opens the live studio on click. setData is the entry point
 * and takes one of three paths. Hold-position cards get a grey placeholder. Cards flagged
 * isNeedSync get a light status-and-name refresh. Other cards have their live data swapped for the
 * cached LiveCard, this view is re-registered with NotificationCenter under the card's key, and
 * renderView runs. Later notifications for that key re-run renderLiveStatus and renderLiveName.
 * Each render step keeps the last value it wrote in a view tag and skips writes that would not
 * change anything, so rebinding the same card does little work.
 */
package com.zentezo.hy.basic.temp.live.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.common.Logger2;
import common.StringUtils;
import app.notification.NotificationCenter;
import threading.ExecutorProvider;
import threading.TaskScheduler;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.widget.SpectrumAnimView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveCardItem extends RelativeLayout implements NotificationObserver {
    private static boolean isScroll = false;
    public RelativeLayout state_wrapper;
    /**
     * Card currently bound; it stays null until the first setData with a non-null card, and the
     * render methods that read it return early while it is null.
     */
    protected LiveMediaCard liveMediaCard;
    public ImageView mCoverView;
    private LiveCardItemListener mLiveCardItemListener;
    private EmojiTextView mNameText;
    private TextView mAdTagText;
    private TextView mStatusText;
    private EmojiTextView mJockeyNameText;
    private SpectrumAnimView mPlayingImageView;
    private AnimatedVectorDrawableCompat drawableCompat;
    /**
     * Resource strings resolved once per instance during construction; live and
     * liveMediaStatusPreview are used as String.format patterns with one argument in
     * renderLiveStatus.
     */
    private final String live = getContext().getResources().getString(R.string.live);
    private final String liveMediaStatusPreview = getContext().getResources().getString(R.string.live_media_status_preview);
    private final String liveStatusEnd = getContext().getResources().getString(R.string.live_status_end);
    /**
     * Adapter position set through setPosition and handed back to the listener on click; it is 0
     * until set.
     */
    private int position;

    public LiveCardItem(Context context) {
        this(context, null);
    }

    public LiveCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Registers under the key derived from liveId; removeObserver must build the same key, which
     * is why setData passes it the previously bound card.
     */
    private void addObserver(LiveMediaCard liveMediaCard) {
        MethodTracer.i(48639);
        NotificationCenter.getInstance().addObserver(LiveCard.notificationKey(liveMediaCard.liveId), this);
        MethodTracer.o(48639);
    }

    /**
     * Stops the spectrum animation only while it is running, then hides it, so calling this on an
     * idle view only changes visibility.
     */
    private void hidePlayingImageView() {
        MethodTracer.i(48630);
        if (mPlayingImageView.isRunning()) {
            mPlayingImageView.stop();
        }
        mPlayingImageView.setVisibility(View.GONE);
        MethodTracer.o(48630);
    }

    /**
     * Used only for placeholder cards: it passes an empty URL to the image loader with the live
     * display options, targeting the cover view.
     */
    private void renderHoldPosition() {
        MethodTracer.i(48635);
        String strURL = "";
        ImageView im = mCoverView;
        WeakReference<ImageView> ref = new WeakReference<>(im);
        im = ref.get();
        if (im == null) {
            im = mCoverView;
        }
        LZImageLoader.getInstance().displayImage(
                strURL,
                im,
                ImageOptionsModel.LiveDisplayImageOptions);
        MethodTracer.o(48635);
    }

    /**
     * Sets the line limit before the text: pay lives allow two lines and other cards one, while a
     * card without live data gets one empty line. The last name written is kept in the view tag,
     * so setEmojiText runs only when no name is cached or the cached one differs; tag "Night Talk"
     * with live.name "Night Talk" leaves the view untouched.
     */
    private void renderLiveName() {
        MethodTracer.i(48624);
        if (liveMediaCard == null) {
            MethodTracer.o(48624);
            return;
        }
        if (liveMediaCard.live == null) {
            mNameText.setEmojiText("");
            // Checking first avoids calling setMaxLines, which triggers a new layout pass, when
            // the limit is already right.
            if (mNameText.getMaxLines() != 1) {
                mNameText.setMaxLines(1);
            }
            MethodTracer.o(48624);
            return;
        }

        if (liveMediaCard.isPayLive) {
            if (mNameText.getMaxLines() != 2) {
                mNameText.setMaxLines(2);
            }
        } else {
            if (mNameText.getMaxLines() != 1) {
                mNameText.setMaxLines(1);
            }
        }
        String nameText = mNameText.getTag() != null ? (String) mNameText.getTag() : null;
        String liveMediaCardName = liveMediaCard.live.name;
        if (StringUtils.isEmpty(nameText) || (!StringUtils.isEmpty(nameText) && !nameText.equals(liveMediaCardName))) {
            mNameText.setEmojiText(liveMediaCardName);
            mNameText.setTag(liveMediaCard.live.name);
            Logger2.debug("renderLiveName");
        }
        MethodTracer.o(48624);
    }

    /**
     * Only types 0 and 7 have a status line; for other types the line is left as it was. Without
     * live data both the status text and the playing indicator are hidden.
     */
    private void renderLiveStatus() {
        MethodTracer.i(48625);
        if (liveMediaCard == null || getContext() == null) {
            MethodTracer.o(48625);
            return;
        }

        if (liveMediaCard.type == 0 || liveMediaCard.type == 7) {
            if (liveMediaCard.live == null) {
                mStatusText.setVisibility(View.GONE);
                hidePlayingImageView();
                MethodTracer.o(48625);
                return;
            }
            setVisibility(mStatusText, View.VISIBLE);
            if (liveMediaCard.live.state == 1) { // 正在直播
                // The last listener count shown is cached in the tag, and the text is rebuilt when
                // that count is 0 or differs. For example, tag 120 and totalListeners 150 formats
                // 150 through formatCount and stores 150; a later call with 150 skips the write.
                int listeners = mStatusText.getTag() != null ? (int) mStatusText.getTag() : 0;
                if (listeners == 0
                        || listeners != liveMediaCard.live.totalListeners) {
                    Logger2.debug("renderLiveStatus set listeners =%s", liveMediaCard.live.totalListeners);
                    TextView textView = mStatusText;
                    String strHans = StringUtils.formatCount(liveMediaCard.live.totalListeners);
                    setText(textView, String.format(live, strHans));
                    mStatusText.setTag(liveMediaCard.live.totalListeners);
                }
            } else if (liveMediaCard.live.state == 0) { // 即将直播
                String strTime = TimerUtil.formatRelativeDay(liveMediaCard.live.startTime);
                setText(mStatusText, String.format(liveMediaStatusPreview, strTime));
                Logger2.debug("renderLiveStatus set preview");
                // Clearing the cached count forces the next state-1 render to write the listener
                // text, even if the count matches the one shown earlier.
                mStatusText.setTag(null);
                hidePlayingImageView();
            } else if (liveMediaCard.live.state == -1 || liveMediaCard.live.state == -2) {
                Logger2.debug("renderLiveStatus set end live");
                setText(mStatusText, liveStatusEnd);
                mStatusText.setTag(null);
                hidePlayingImageView();
            }
        }
        MethodTracer.o(48625);
        return;
    }

    /**
     * Mutates the passed card. When liveId is positive and the host module's cache holds a
     * LiveCard for it, that cached object replaces liveCard.live; otherwise live is kept.
     */
    private void setLiveCard(LiveMediaCard liveCard) {
        MethodTracer.i(48641);
        if (liveCard.liveId > 0) {
            LiveCard liveCardByCache = ModuleServiceUtil.HostService.hostModule.getLiveCardByCache(liveCard.liveId);
            if (isUseSyncCache(liveCardByCache)) {
                liveCard.live = liveCardByCache;
            }
        }
        MethodTracer.o(48641);
    }

    /**
     * Skips setText when the current text equals the new string, avoiding a redundant update of an
     * unchanged label.
     */
    private void setText(TextView views, String text) {
        MethodTracer.i(48626);
        if (views.getText() != null && views.getText().equals(text)) {
            MethodTracer.o(48626);
        } else {
            views.setText(text);
            MethodTracer.o(48626);
        }
    }

    /**
     * Inflates the card layout into this view itself; it must run before the findViewById lookups
     * in initView.
     */
    public void addLayout() {
        MethodTracer.i(48622);
        inflate(getContext(), R.layout.base_view_live_card_item, this);
        MethodTracer.o(48622);
    }

    /**
     * Reports this view's own context to NotificationCenter.
     */
    @Override
    public Context getObserverContext() {
        MethodTracer.i(48633);
        Context context = getContext();
        MethodTracer.o(48633);
        return context;
    }

    /**
     * Runs from the two-argument constructor, which the one-argument constructor delegates to, so
     * every instance has its child views bound and its click handler set before setData.
     */
    public void initView() {
        MethodTracer.i(48623);
        addLayout();
        setBackgroundDrawable(null);
        state_wrapper = (RelativeLayout) findViewById(R.id.state_wrapper);
        mCoverView = (ImageView) findViewById(R.id.live_media_card_cover);
        mStatusText = (TextView) findViewById(R.id.live_media_card_status);
        mPlayingImageView = (SpectrumAnimView) findViewById(R.id.live_media_card_playing_tag);
        mNameText = (EmojiTextView) findViewById(R.id.live_media_card_name);
        mJockeyNameText = (EmojiTextView) findViewById(R.id.live_media_card_jockey_name);
        mAdTagText = (TextView) findViewById(R.id.live_media_card_ad_tag);
        // Clicks on placeholder cards do nothing. Otherwise the listener is told first, then types
        // 0 and 7 with live data open the live studio for liveId. reportSafely runs on both exit
        // paths, so each trace started here is closed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(48620);
                CobraClickReport.startTrace(v);
                if (liveMediaCard != null && !liveMediaCard.isHoldPosition) {
                    if (mLiveCardItemListener != null) {
                        mLiveCardItemListener.onItemClicked(position, liveMediaCard);
                    }
                    if (liveMediaCard.type == 0 || liveMediaCard.type == 7) {
                        if (liveMediaCard.live == null || getContext() == null) {
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(48620);
                            return;
                        }
                        ModuleServiceUtil.LiveService.liveModule.startLiveStudioActivity(getContext(), liveMediaCard.liveId);
                    }
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(48620);
            }
        });
        MethodTracer.o(48623);
    }

    /**
     * Any non-null cached card is accepted; setLiveCard checks this before replacing the card's
     * live data.
     */
    public boolean isUseSyncCache(LiveCard cardLive) {
        return cardLive != null;
    }

    /**
     * Registers with EventBus only while attached; the matching unregister in onDetachedFromWindow
     * stops the bus from holding a detached view.
     */
    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(48631);
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        MethodTracer.o(48631);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(48632);
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        MethodTracer.o(48632);
    }

    /**
     * The key is compared with the currently bound card's key because observer swaps run on a
     * background thread, so a notification for a previously bound card can still arrive here; such
     * notifications are ignored.
     */
    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.i(48634);
        Logger2.debug("onNotify key=%s,obj=%s", key, obj);
        if (liveMediaCard != null
                && key.equals(LiveCard.notificationKey(liveMediaCard.liveId))
        ) {
            if (liveMediaCard.live == null) { //防止没有设置过live对象
                MethodTracer.o(48634);
                return;
            }
            renderLiveStatus();
            renderLiveName();
        }
        MethodTracer.o(48634);
    }

    /**
     * Returns early on null because the first setData passes the previous card, which is still
     * null at that point.
     */
    public void removeObserver(LiveMediaCard liveMediaCard) {
        MethodTracer.i(48640);
        if (liveMediaCard == null) {
            MethodTracer.o(48640);
            return;
        }
        NotificationCenter.getInstance().removeObserver(LiveCard.notificationKey(liveMediaCard.liveId), this);
        MethodTracer.o(48640);
    }

    /**
     * Refreshes only the parts that live updates change, the status line and the name, and only
     * for types 0 and 7.
     */
    public void renderSyncView() {
        MethodTracer.i(48627);
        if (liveMediaCard == null) {
            MethodTracer.o(48627);
            return;
        }
        if (liveMediaCard.type == 0 || liveMediaCard.type == 7) {
            renderLiveStatus();
            renderLiveName();
        }
        MethodTracer.o(48627);
        return;
    }

    /**
     * Full render: status and name through renderSyncView, then cover, host name and tag.
     */
    public void renderView() {
        MethodTracer.i(48629);
        renderSyncView();
        if (liveMediaCard == null) {
            MethodTracer.o(48629);
            return;
        }
        if (liveMediaCard.type == 0 || liveMediaCard.type == 7) {
            // 显示主播信息
            if (liveMediaCard.live == null) {
                // Without live data the cell falls back to the default cover, a blank host name
                // and a hidden tag.
                mCoverView.setImageResource(R.drawable.base_ic_default_radio_corner_cover_shape);
                mJockeyNameText.setEmojiText("");
                mAdTagText.setVisibility(View.GONE);
                MethodTracer.o(48629);
                return;
            }
            String imageUrl = null;
            if (!StringUtils.isEmpty(liveMediaCard.live.image)) {
                // The loaded URL is stored in a tag keyed by the cover's id. A rebind with the
                // same image skips the loader, while a missing or different cached URL triggers a
                // reload.
                Object objectUrl = mCoverView.getTag(R.id.live_media_card_cover);
                if (objectUrl != null) {
                    imageUrl = (String) objectUrl;
                }
                if (imageUrl == null || (!StringUtils.isEmpty(imageUrl)
                        && !imageUrl.equals(liveMediaCard.live.image))
                ) {
                    Logger2.debug("renderView image=%s", liveMediaCard.live.image);
                    String strURL = liveMediaCard.live.image;
                    ImageView im = mCoverView;
                    WeakReference<ImageView> ref = new WeakReference<>(im);
                    im = ref.get();
                    if (im == null) {
                        im = mCoverView;
                    }
                    LZImageLoader.getInstance().displayImage(
                            strURL,
                            im,
                            ImageOptionsModel.LiveDisplayImageOptions);
                    im.setTag(R.id.live_media_card_cover, liveMediaCard.live.image);
                }
            } else {
                Logger2.debug("renderView live ic_default_radio_cover_shape，title=%s", liveMediaCard.live.name);
                // An empty image field shows the bundled default cover instead of loading
                // anything.
                mCoverView.setImageResource(R.drawable.base_ic_default_radio_corner_cover_shape);
            }

            imageUrl = null;
            // The host name uses the same cache-in-tag check as the cover, stored in the view's
            // default tag.
            Object objectTag = mJockeyNameText.getTag();
            if (objectTag != null) {
                imageUrl = (String) objectTag;
            }
            if (imageUrl == null || (!StringUtils.isEmpty(imageUrl)
                    && !imageUrl.equals(liveMediaCard.live.jockey))
            ) {
                setText(mJockeyNameText, liveMediaCard.live.jockey);
                mJockeyNameText.setTag(liveMediaCard.live.jockey);
                Logger2.debug("liveMediaCard.live.jockey=%s", liveMediaCard.live.jockey);
            }

            // Only the first tag is shown, and only when its name is non-empty; a missing list, an
            // empty list or a null first entry hides the label.
            if (liveMediaCard.live.tags != null && liveMediaCard.live.tags.size() > 0) {
                LiveCard.Tag programTag = liveMediaCard.live.tags.get(0);
                if (programTag != null && !StringUtils.isEmpty(programTag.name)) {
                    setVisibility(mAdTagText, View.VISIBLE);
                    mAdTagText.setBackgroundResource(R.drawable.base_btn_home_live_tag_shape);
                    setText(mAdTagText, programTag.name);
                } else {
                    setVisibility(mAdTagText, View.GONE);
                }
            } else {
                setVisibility(mAdTagText, View.GONE);
            }

        }
        MethodTracer.o(48629);
    }

    /**
     * Null cards are ignored and the previous binding stays. The playing view's tag is set once,
     * to this view's toString.
     */
    public void setData(LiveMediaCard liveMediaCard, LiveCardItemListener listener) {
        MethodTracer.i(48636);
        if (liveMediaCard == null) {
            MethodTracer.o(48636);
            return;
        }
        if (mPlayingImageView.getTag() == null) {
            mPlayingImageView.setTag(toString());
        }
        // Resets to the normal look first, because a recycled cell may still carry the placeholder
        // styling applied below.
        state_wrapper.setVisibility(VISIBLE);
        mNameText.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        mJockeyNameText.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Placeholder cards hide the state area and show grey bars for name and host; observer
        // registration is left as it was.
        if (liveMediaCard.isHoldPosition) {
            this.liveMediaCard = liveMediaCard;
            mLiveCardItemListener = listener;
            state_wrapper.setVisibility(GONE);
            mNameText.setText("");
            mJockeyNameText.setText("");
            mNameText.setBackgroundDrawable(getResources().getDrawable(R.color.color_f5f5f5_50));
            mJockeyNameText.setBackgroundDrawable(getResources().getDrawable(R.color.color_f5f5f5_50));
            renderHoldPosition();
        } else {
            // Cards flagged isNeedSync take the light path. setSyncData clears the flag, so the
            // next bind of the same card goes through the full path.
            if (liveMediaCard.isNeedSync) {
                setSyncData(liveMediaCard);
            } else {
                // The observer registration runs on a background thread. The cache lookup and the
                // render below run at once on the calling thread.
                final LiveMediaCard previousCard = this.liveMediaCard;
                // The previous card was captured before the field is overwritten below, so the
                // background task removes the old card's key, not the new one.
                TaskScheduler.schedule(new TriggerExecutor() {
                    @Override
                    public boolean execute() {
                        MethodTracer.i(48621);
                        removeObserver(previousCard);
                        addObserver(liveMediaCard);
                        MethodTracer.o(48621);
                        return false;
                    }
                }, ExecutorProvider.background());
                // The cache swap runs before the card is stored, so renderView reads the possibly
                // replaced live data.
                setLiveCard(liveMediaCard);
                this.liveMediaCard = liveMediaCard;
                mLiveCardItemListener = listener;
                renderView();
            }
        }
        MethodTracer.o(48636);
    }

    public void setLiveCardItemListener(LiveCardItemListener listener) {
        mLiveCardItemListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Clears isNeedSync on the passed card and re-renders only status and name; the listener and
     * the observer registration are not changed.
     */
    public void setSyncData(LiveMediaCard liveMediaCard) {
        MethodTracer.i(48637);
        liveMediaCard.isNeedSync = false;
        this.liveMediaCard = liveMediaCard;
        renderSyncView();
        MethodTracer.o(48637);
    }

    /**
     * Does nothing for a null view, and writes visibility only when it changes.
     */
    public void setVisibility(View views, int vis) {
        MethodTracer.i(48628);
        if (views != null) {
            if (views.getVisibility() != vis) {
                views.setVisibility(vis);
            }
        }
        MethodTracer.o(48628);
    }

    /**
     * Called on click before any navigation, with the position last given to setPosition.
     */
    public interface LiveCardItemListener {
        void onItemClicked(int position, LiveMediaCard liveMediaCard);
    }
}
