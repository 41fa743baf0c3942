/*
 * Shows one live room card as a FrameLayout. It inflates its own layout and fills the background,
 * picture, badge, name, heat and listener count from a bound LiveMediaCard. bind moves the
 * NotificationCenter registration from the old card's key to the new one before storing the card,
 * so onNotify only redraws for the card currently shown. Taps go to the stored listener and, for
 * card types 0 and 7, open the live studio for the card's liveId. Image options are built on first
 * use and cached in fields reused across redraws.
 */
package com.zentezo.heiye.home.livehome.bean;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveCardItem;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation;
import com.dorvinia.cylavik.lzlogan.Logz;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.Logger2;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.notification.NotificationCenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import java.util.List;

public class HomeZalneRaCardItem extends FrameLayout implements NotificationObserver {
    /**
     * Holds avatar1, avatar2 and avatar3 in that order, filled in initViews; updateAvatars indexes
     * it from 0.
     */
    public CircleImageView[] avatars;
    public CircleImageView avatar1;
    public CircleImageView avatar2;
    public CircleImageView avatar3;
    public TextView badge;
    public ImageLoaderOptions defaultOptions;
    public TextView hot;
    public LiveMediaCard liveCard;
    public TextView listenerNum;
    public LiveCardItem.LiveCardItemListener listener;
    public TextView name;
    public int position;
    public CircleImageView pic;
    public ImageView picBg;
    public ImageLoaderOptions radioOptions;
    public View shadowBg;

    public HomeZalneRaCardItem(Context context) {
        this(context, null);
    }

    /**
     * Static accessors the anonymous click listener uses to read the current fields at click time
     * rather than at setup.
     */
    public static LiveMediaCard getLiveCard(HomeZalneRaCardItem homeZalneRaCardItem) {
        return homeZalneRaCardItem.liveCard;
    }

    public static LiveCardItem.LiveCardItemListener getListener(HomeZalneRaCardItem homeZalneRaCardItem) {
        return homeZalneRaCardItem.listener;
    }

    public static int getPosition(HomeZalneRaCardItem homeZalneRaCardItem) {
        return homeZalneRaCardItem.position;
    }

    /**
     * Built once on first use and reused after that, centre-cropped, with the default user cover
     * as both placeholder and error image.
     */
    private ImageLoaderOptions getImageLoaderOptions() {
        MethodTracer.begin(85557);
        if (this.defaultOptions == null) {
            this.defaultOptions = new ImageLoaderOptions.Builder().centerCrop().placeholder(R.drawable.base_default_user_cover).error(R.drawable.base_default_user_cover).build();
        }
        ImageLoaderOptions imageLoaderOptions = this.defaultOptions;
        MethodTracer.end(85557);
        return imageLoaderOptions;
    }

    /**
     * Cached like the default options; decodes as RGB_565, fits to centre and rounds only the top
     * corners, by 8 dp converted to pixels.
     */
    private ImageLoaderOptions getRadioDisplayImageOptions() {
        MethodTracer.begin(85558);
        if (this.radioOptions == null) {
            this.radioOptions = new ImageLoaderOptions.Builder().decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565).fitCenter().roundCorner(RoundedCornersTransformation.CornerType.TOP, DensityUtils.dpToPx(8.0f)).build();
        }
        ImageLoaderOptions imageLoaderOptions = this.radioOptions;
        MethodTracer.end(85558);
        return imageLoaderOptions;
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.begin(85566);
        Context context = getContext();
        MethodTracer.end(85566);
        return context;
    }

    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.begin(85567);
        Logger2.log("onNotify key=%s,obj=%s", key, obj);
        LiveMediaCard liveMediaCard = this.liveCard;
        // Only the notification key for the bound card's liveId triggers a redraw. Keys for other
        // cards, and any key before a card is bound, are ignored.
        if (liveMediaCard != null && key.equals(LiveCard.notificationKey(liveMediaCard.liveId))) {
            // A card whose live has become null stays as last drawn.
            if (this.liveCard.live == null) {
                MethodTracer.end(85567);
                return;
            }
            updateBadge();
            updateImages();
        }
        MethodTracer.end(85567);
    }

    /**
     * A null listener is ignored and the old one stays; bind, by contrast, stores whatever
     * listener it is given, null included.
     */
    public void setLiveCardItemListener(LiveCardItem.LiveCardItemListener liveCardItemListener) {
        if (liveCardItemListener == null) {
            return;
        }
        this.listener = liveCardItemListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HomeZalneRaCardItem(Context context, AttributeSet attributeSet) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which does the inflation.
        this(context, attributeSet, -1);
    }

    private void initViews() {
        MethodTracer.begin(85546);
        this.shadowBg = findViewById(R.id.iv_live_room_shadow_bg);
        this.picBg = (ImageView) findViewById(R.id.iv_live_room_pic_bg);
        this.badge = (TextView) findViewById(R.id.tv_live_room_badge);
        this.pic = (CircleImageView) findViewById(R.id.iv_live_room_pic);
        this.avatar1 = (CircleImageView) findViewById(R.id.iv_user_link_avatar_1);
        this.avatar2 = (CircleImageView) findViewById(R.id.iv_user_link_avatar_2);
        this.avatar3 = (CircleImageView) findViewById(R.id.iv_user_link_avatar_3);
        this.name = (TextView) findViewById(R.id.tv_live_room_name);
        this.hot = (TextView) findViewById(R.id.tv_live_hot);
        this.listenerNum = (TextView) findViewById(R.id.tv_live_listenter_num);
        // The array is built after the three lookups so it holds the views that were found.
        this.avatars = new CircleImageView[]{this.avatar1, this.avatar2, this.avatar3};
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.begin(91492);
                // Start time for the click duration, which is reported on each exit path below.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LiveMediaCard card = HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this);
                // A missing card, or one marked isHoldPosition, gets no action beyond the report.
                if (card == null || HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this).isHoldPosition) {
                    CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.end(91492);
                } else {
                    // The listener is told first, for every card type, before any navigation.
                    if (HomeZalneRaCardItem.getListener(HomeZalneRaCardItem.this) != null) {
                        HomeZalneRaCardItem.getListener(HomeZalneRaCardItem.this).onItemClicked(HomeZalneRaCardItem.getPosition(HomeZalneRaCardItem.this),
                                HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this));
                    }
                    // Only types 0 and 7 navigate; other types just notify the listener.
                    if (HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this).type == 0 ||
                            HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this).type == 7) {
                        // Without live data or a context, the handler reports and returns without
                        // opening anything.
                        if (HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this).live == null ||
                                HomeZalneRaCardItem.this.getContext() == null) {
                            CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                            MethodTracer.end(91492);
                            return;
                        } else {
                            HomeZalneRaCardItem homeZalneRaCardItem = HomeZalneRaCardItem.this;
                            ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(homeZalneRaCardItem.getContext(),
                                    HomeZalneRaCardItem.getLiveCard(HomeZalneRaCardItem.this).liveId);
                        }
                    }
                    CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.end(91492);
                }
            }
        });
        MethodTracer.end(85546);
    }

    private void registerObserver(LiveMediaCard liveMediaCard) {
        MethodTracer.begin(85563);
        // Needs a non-null card, since its liveId is read; bind checks this before calling
        // release.
        NotificationCenter.getInstance().addObserver(LiveCard.notificationKey(liveMediaCard.liveId), this);
        MethodTracer.end(85563);
    }

    private void updateAvatars(List<String> list) {
        MethodTracer.begin(85560);
        // Shows at most three avatars. For example, five URLs show the first three; two URLs fill
        // avatar1 and avatar2, and avatar3 keeps its current visibility. An empty list changes
        // nothing.
        int size = list.size();
        if (size <= 0) {
            MethodTracer.end(85560);
            return;
        }
        if (size > 3) {
            size = 3;
        }
        for (int index = 0; index < size; index++) {
            // 0 is View.VISIBLE; each avatar shown gets a new circle option set with the default
            // cover as placeholder.
            this.avatars[index].setVisibility(0);
            LZImageLoader.getInstance().displayImage(list.get(index), this.avatars[index], new ImageLoaderOptions.Builder().circle().placeholder(R.drawable.base_default_user_cover).build());
        }
        MethodTracer.end(85560);
    }

    private void updateBadge() {
        MethodTracer.begin(85551);
        LiveMediaCard liveMediaCard = this.liveCard;
        if (liveMediaCard == null || liveMediaCard.live == null) {
            MethodTracer.end(85551);
            return;
        }
        // Non-empty badgeText is shown. Null or empty text hides the badge with INVISIBLE (4),
        // which keeps its space in the layout.
        if (!TextUtils.isEmpty(liveMediaCard.badgeText)) {
            this.badge.setVisibility(0);
            this.badge.setText(this.liveCard.badgeText);
        } else {
            this.badge.setVisibility(4);
        }
        MethodTracer.end(85551);
    }

    private void updateImages() {
        MethodTracer.begin(85552);
        LiveMediaCard liveMediaCard = this.liveCard;
        if (liveMediaCard == null || liveMediaCard.live == null) {
            MethodTracer.end(85552);
            return;
        }
        try {
            // The same live image feeds both the rounded background and the circular picture, each
            // with its own cached options.
            LZImageLoader.getInstance().displayImage(this.liveCard.live.image, this.picBg, getRadioDisplayImageOptions());
            LZImageLoader.getInstance().displayImage(this.liveCard.live.image, this.pic, getImageLoaderOptions());
            // The count is shown only above zero. For example, 12 displays as "12" followed by the
            // home_live_card_link_tip string; zero hides it with INVISIBLE.
            if (this.liveCard.live.onlineTotalPeople > 0) {
                this.listenerNum.setVisibility(0);
                this.listenerNum.setText(this.liveCard.live.onlineTotalPeople + getResources().getString(R.string.home_live_card_link_tip));
            } else {
                this.listenerNum.setVisibility(4);
            }
            this.name.setText(this.liveCard.live.name == null ? "" : this.liveCard.live.name);
            this.hot.setText("" + this.liveCard.live.totalListeners);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(85552);
    }

    public HomeZalneRaCardItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the card layout into this view; initViews must come after it, since it looks up
        // the children by ID.
        FrameLayout.inflate(context, R.layout.base_view_pp_live_card_item, this);
        initViews();
    }

    // Moves the observer from the current card to the given one.
    private void release(LiveMediaCard liveMediaCard) {
        MethodTracer.begin(85562);
        // unregisterObserver returns early when no card has been bound yet, as on the first bind.
        unregisterObserver(this.liveCard);
        registerObserver(liveMediaCard);
        MethodTracer.end(85562);
    }

    /**
     * Does nothing for null; otherwise removes this view from the key derived from the given
     * card's liveId.
     */
    public void unregisterObserver(LiveMediaCard liveMediaCard) {
        MethodTracer.begin(85565);
        if (liveMediaCard == null) {
            MethodTracer.end(85565);
            return;
        }
        NotificationCenter.getInstance().removeObserver(LiveCard.notificationKey(liveMediaCard.liveId), this);
        MethodTracer.end(85565);
    }

    public void bind(LiveMediaCard liveMediaCard, LiveCardItem.LiveCardItemListener liveCardItemListener) {
        MethodTracer.begin(85550);
        // A null card, or one with a null live, is ignored and the previously bound card stays
        // shown. Otherwise release moves the observer to the new card.
        if (liveMediaCard == null || liveMediaCard.live == null) {
            MethodTracer.end(85550);
            return;
        }
        // release reads this.liveCard as the old card, so it must run before the field is
        // replaced.
        release(liveMediaCard);
        this.liveCard = liveMediaCard;
        this.listener = liveCardItemListener;
        // updateBadge and updateImages both read the newly stored liveCard.
        updateBadge();
        updateImages();
        MethodTracer.end(85550);
    }
}
