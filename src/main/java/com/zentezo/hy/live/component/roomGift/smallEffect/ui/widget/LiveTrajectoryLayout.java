package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomGift.effectGift.provider.LiveBigEffectConfigParser;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.text.JsonUtils2;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import app.effect.EffectUtils;
import effect2.DisplayConfig;
import effect2.EffectState;
import shape.ShapeUtils;
import ui.util.ScreenUtils;
import anim.ViewAnimUtils;
import od.DensityUtils2;

import java.util.List;

public class LiveTrajectoryLayout extends FrameLayout {
    /**
     * Read once, when the class is first loaded, from the application context; it is the
     * off-screen start of the entry slide and the full row width used when an asset effect plays.
     */
    private static final float screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());

    private final String TAG = "LiveDanmuLayout";

    private int index;                             // 弹道 序号
    private LiveDanmuListener liveDanmuListener;

    private static final int rightLayoutWidth = AppContextHolder.getContext().getResources()
            .getDimensionPixelSize(R.dimen.danmu_right_layout_width);
    /**
     * A count text starts this far right of its resting place and springs back as
     * translationOffset * (1 - value), e.g. with an offset of 120 px and a spring value of 0.25 it
     * sits at 90 px.
     */
    private static final int translationOffset = rightLayoutWidth;

    private int slideDistance;                     // 滑动距离，计算一次，存储起来

    /**
     * Created in onAttachedToWindow and used by every spring this class starts (entry, exit,
     * forced exit, lane slide), so bind, startExit, forceExit and slideTo need the view to have
     * been attached at least once, or this is still null.
     */
    private SpringSystem springSystem;

    /**
     * Root row of the inflated layout; bind and slideTo move it into its lane through its top
     * margin, and bind sizes it differently depending on whether an asset effect plays.
     */
    private ConstraintLayout itemView;

    private UserIconHollowImageView userIconView;

    private LiveUserLevelLayout userLevelLayout;

    private TextView nameTv;
    private TextView contentTv;

    /**
     * Current count text. After every trim of extra texts it is re-pointed at the child of
     * rightLayout at index baseChildCount - 1, and showNewCount swaps in the newly added text once
     * that text's spring settles.
     */
    private LiveLizhiText lizhiNumTv;

    private ImageView lizhiImg;

    private LiveLizhiText lizhiXTv;

    private TextView giftSendDescTv;//弹幕发送礼物属性展示

    private int baseChildCount;                    // 右侧布局初始的子 View 数量

    private FrameLayout rightLayout;

    /**
     * Posted on mainHandler after the first or next delay; startExit, forceExit and
     * onDetachedFromWindow all remove it, so no count step runs on a row that is leaving or
     * detached.
     */
    private Runnable nextPropRunnable;

    /**
     * Set by bind and kept after exit; showNewCount writes its curPropSum, while canHit,
     * getCurrLizhiCount and updatePropCountIfMatch read it only while isActive is true.
     */
    public LiveTrajectoryBean trajectoryBean;

    private boolean isShowing;// 文字出现动画是否开始

    private LiveLizhiText.FireWorkListener fireWorkListener;

    /**
     * Resolved once in the constructor from colour resources; bind and showNewCount each pick
     * either the normal or the special triple from these six values.
     */
    private int  normalColor;
    private int  normalLightColor;
    private int  normalDarkColor;
    private int  specialColor;
    private int  specialLightColor;
    private int  specialDarkColor;

    // 礼物特效
    private HYEffectView effectView;

    /**
     * 是否激活当前View, 当当前View开始消失就为不激活
     */
    private boolean isActive;

    /**
     * 是否队列中, 当消失动画结束后 变为不在队列中
     */
    private boolean isQueued;

    /**
     * 是否正在消失
     */
    private boolean isExiting;

    private LinearLayoutCompat miniDanmuContent;

    private long liveId;

    private LiveBigEffectConfigParser bigEffectConfigParser;

    // 动效模版
    private WalrusDynamicEntity dynamicEntity;

    // 用户关联文案
    private LiveLizhiText relationNameTv;

    // 是否存在礼物素材
    private boolean hasAssetsEffect;

    /**
     * Main-looper handler used only for nextPropRunnable; the 6-second timeout is posted on the
     * view itself with postDelayed, so the two queues are cancelled separately.
     */
    private Handler mainHandler;

    private LinearLayoutCompat miniTxtContent;

    /**
     * Sender, receiver and gift-action texts of the compact line shown in mini mode; renderEffect
     * colours all three with contentTextColor.
     */
    private EmojiTextView senderNameTv;

    private EmojiTextView receiverNameTv;

    private TextView giftGiveTv;

    /**
     * 小窗模式下隐藏头像、等级、名称等信息，只显示精简文案
     */
    private boolean isMiniDanmu = false;

    public LiveTrajectoryLayout(Context context) {
        this(context, null);
    }

    public LiveTrajectoryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTrajectoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bigEffectConfigParser = new LiveBigEffectConfigParser();
        // Starts empty and is replaced by createAssetsEffect each time an asset effect is built
        // for a bean.
        dynamicEntity = new WalrusDynamicEntity();
        // Bound to the main looper so count steps run on the UI thread whichever thread posts
        // them.
        mainHandler = new Handler(Looper.getMainLooper());
        // 连击中的下一次数量刷新, 没有下一次时退出
        nextPropRunnable = new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(15628);
                // Acts only for mType 0 beans: while the bean gives a positive next delay it shows
                // the next sum and passes that delay on, so showNewCount posts this runnable again
                // when the new count settles; a delay of zero or less ends the chain with
                // startExit.
                if (trajectoryBean.mType == 0) {
                    int nextDelay = trajectoryBean.getNextDelay();
                    if (nextDelay > 0) {
                        showNewCount(trajectoryBean.getCurPropSum(), nextDelay);
                    } else {
                        startExit();
                    }
                }
                MethodTracer.o(15628);
            }
        };
        // Inflates the row and records baseChildCount before any count text is added, which every
        // later trimming loop relies on.
        initViews(context);
        Resources resources = getResources();
        normalColor = resources.getColor(R.color.color_fe5656);
        normalLightColor = resources.getColor(R.color.color_ff8888);
        normalDarkColor = resources.getColor(R.color.color_fe5555);
        specialColor = resources.getColor(R.color.color_f0c228);
        specialLightColor = resources.getColor(R.color.color_fff952);
        specialDarkColor = resources.getColor(R.color.color_f0bf25);
    }

    @Override
    protected void onAttachedToWindow() {
        MethodTracer.i(15645);
        super.onAttachedToWindow();
        // Each attach creates a fresh spring system; springs can only be created from this point
        // on, since springSystem is null until the first attach.
        springSystem = SpringSystem.create();
        MethodTracer.o(15645);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodTracer.i(15666);
        super.onDetachedFromWindow();
        // Stops pending count steps and the timeout so neither fires on a detached row; springs
        // that are already running are not touched here.
        mainHandler.removeCallbacks(nextPropRunnable);
        cancelTimeOut();
        MethodTracer.o(15666);
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    private void initViews(Context context) {
        MethodTracer.i(15646);
        int mWidth = ScreenUtils.getScreenWidth(context);
        // Inflates with this FrameLayout as the attached root, so every findViewById below
        // searches its own children.
        inflate(context, R.layout.live_view_danmu, this);
        itemView = findViewById(R.id.itemView);
        userIconView = findViewById(R.id.live_danmu_ico_img);
        userLevelLayout = findViewById(R.id.live_danmu_level_layout);
        nameTv = findViewById(R.id.live_danmu_name_tv);
        contentTv = findViewById(R.id.live_danmu_content_tv);
        lizhiNumTv = findViewById(R.id.live_danmu_lizhi_num_tv);
        lizhiImg = findViewById(R.id.live_lizhi_img);
        lizhiXTv = findViewById(R.id.live_danmu_lizhi_x);
        giftSendDescTv = findViewById(R.id.tvGiftSendDesc);
        rightLayout = findViewById(R.id.live_danmu_right_layout);
        effectView = findViewById(R.id.hyEffectView);
        miniDanmuContent = findViewById(R.id.llMiniDanmuContent);
        relationNameTv = findViewById(R.id.live_danmu_relation_name);
        miniTxtContent = findViewById(R.id.llMiniTxtContent);
        senderNameTv = findViewById(R.id.tvSenderName);
        receiverNameTv = findViewById(R.id.tvReceiverName);
        giftGiveTv = findViewById(R.id.tvGiftGive);

        itemView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Exit travel is the screen width plus 20 dp, so translating by minus this value carries
        // the row fully past the left edge from its resting place.
        slideDistance = mWidth + ScreenUtils.dpToPx(20.0f);
        // Child count that rightLayout has from the layout file: the text at index baseChildCount
        // - 1 is the current count, and any index at or above baseChildCount holds an extra text
        // added by showNewCount.
        baseChildCount = rightLayout.getChildCount();
        MethodTracer.o(15646);
    }

    /**
     * 是否消失 true 外部可以回收
     *
     * @return
     */
    public boolean isInactive() {
        // Turns true as soon as startExit or forceExit begins rather than when their slide ends,
        // and is also true before the first bind; isQueued is the flag that stays set until the
        // exit slide finishes.
        return !isActive;
    }

    public boolean isSpecialAtFirst() {
        // True only for an active row holding an mType 1 bean while sitting in lane index 1.
        return isActive && trajectoryBean != null && trajectoryBean.mType == 1 && index == 1;
    }

    /**
     * Reached 6 seconds after the latest scheduleTimeOut if nothing cancelled it; forceExit,
     * unlike startExit, still proceeds when the row is already inactive but its exit slide has not
     * ended.
     */
    private void onTimeOut() {
        MethodTracer.i(15670);
        Logger2.debug("---- mTimeOutRunnable ");
        forceExit();
        MethodTracer.o(15670);
    }

    /**
     * Fills the row for a new bean and starts its entry. The order matters: renderEffect sets
     * hasAssetsEffect, which the sizing block near the end reads, and renderEffect's colours
     * override the count colours chosen just before it.
     */
    public void bind(LiveTrajectoryBean liveDanmu, int topMargin) {
        MethodTracer.i(15648);
        trajectoryBean = liveDanmu;
        renderPropCover(liveDanmu);

        // In mini mode the avatar, levels and name are hidden, so they are not refreshed;
        // setMiniDanmu re-renders the name and cover when the mode changes.
        if (!isMiniDanmu) {
            SimpleUser simpleUser = LiveUser.toSimpleUser(liveDanmu.mLiveUser);
            userIconView.setUser(simpleUser);
            // Level badges are shown only for a non-null, non-empty list; otherwise the whole
            // level row is hidden.
            if (liveDanmu.mUserNoZeroLevelList != null && !liveDanmu.mUserNoZeroLevelList.isEmpty()) {
                userLevelLayout.setVisibility(VISIBLE);
                userLevelLayout.renderView(null, liveDanmu.mUserNoZeroLevelList);
            } else {
                userLevelLayout.setVisibility(GONE);
            }

            // 需用liveUser中的等级信息替换现有level
            if (liveDanmu.mLiveUser != null) {
                userLevelLayout.renderViewByLiveUserInfo(liveDanmu.mLiveUser);
                // Badge icons of the live user are only written to the log here, one line per
                // icon.
                List<BadgeImage> icons = liveDanmu.mLiveUser.icons;
                if (icons != null) {
                    for (BadgeImage icon : icons) {
                        Logger2.info("弹道显示icon - %s", icon.toString());
                    }
                }
            }
            // The listener captures this bind's bean, so a click reports that bean together with
            // whatever lane index the row holds at click time.
            userIconView.setOnClickListener(v -> {
                onHeadClick(liveDanmu, v);
            });
        }

        // Normal triple by default; the mType 1 branch switches to the special triple, and the
        // isNoLessThan8888 check below must stay after it because it can switch back.
        int  type = normalColor;
        int  lightColor = normalLightColor;
        int  darkColor = normalDarkColor;

        if (liveDanmu.mType == 1) {
            type = specialColor;
            lightColor = specialLightColor;
            darkColor = specialDarkColor;
        }

        // 不少于8888的礼物用普通颜色
        if (liveDanmu.isNoLessThan8888()) {
            type = normalColor;
            lightColor = normalLightColor;
            darkColor = normalDarkColor;
        }

        // Removes count texts left by a previous bean whose showNewCount never settled. Each pass
        // removes the child at baseChildCount, which the next extra then fills, so childCount -
        // baseChildCount passes clear them all, e.g. base 3 and 5 children gives two passes.
        int childCount = rightLayout.getChildCount();
        if (childCount > baseChildCount) {
            for (int i = baseChildCount; i < childCount; i++) {
                LiveLizhiText lizhiText = (LiveLizhiText) rightLayout.getChildAt(baseChildCount);
                lizhiText.showStar();
                rightLayout.removeView(lizhiText);
            }
        }
        // If fewer children remain than the layout started with, one fresh count text is inflated
        // and appended so that index baseChildCount - 1 holds a count text again.
        if (rightLayout.getChildCount() < baseChildCount) {
            LiveLizhiText lizhiText = inflateNumberText(lightColor, darkColor, type);
            FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER;
            rightLayout.addView(lizhiText, textLp);
        }
        // The text at index baseChildCount - 1 becomes the current count; the colours set next are
        // overwritten by renderEffect whenever propNumberTextColor parses.
        lizhiNumTv = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
        lizhiNumTv.setTextColor(type);
        lizhiXTv.setTextColor(type);
        renderEffect(liveDanmu);

        //设置名字
        renderUserName(liveDanmu);

        lizhiXTv.setText("X");
        // Shows the bean's current sum at once; startShowAnimation then slides this text in from
        // the right.
        lizhiNumTv.setFontText(String.valueOf(liveDanmu.getCurPropSum()));

        // Back reference lets code that holds the bean reach the row that displays it.
        liveDanmu.mLiveTrajectoryLayout = this;
        // Fresh life-cycle state for the new bean: active and queued until an exit starts, not
        // exiting.
        isExiting = false;
        isActive = true;
        isQueued = true;

        MarginLayoutParams lp = (MarginLayoutParams) itemView.getLayoutParams();
        lp.topMargin = topMargin;

        // hasAssetsEffect was set by renderEffect above. Asset rows span the full screen width
        // with no side margins and a height of width / 5.681818, e.g. 1080 px wide gives 190 px
        // high, and the effect view gets the same size.
        if (hasAssetsEffect) {
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            ConstraintLayout.LayoutParams effectLp = (ConstraintLayout.LayoutParams) effectView.getLayoutParams();
            int height = (int) (screenWidth / 5.681818f);
            effectLp.width = (int) screenWidth;
            effectLp.height = height;
            lp.width = (int) screenWidth;
            lp.height = height;
            effectView.setLayoutParams(effectLp);
        } else {
            // Plain rows wrap their content with 16 dp side margins and a fixed height that
            // depends on mini mode.
            lp.leftMargin = ScreenUtils.dpToPx(16.0f);
            lp.rightMargin = ScreenUtils.dpToPx(16.0f);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = isMiniDanmu ? FloatScreenDimens.avatarSize : SmallEffectDimens.ITEM_WIDTH_DP;
        }

        itemView.setLayoutParams(lp);
        // Started only after content, colours and sizes are set for the new bean.
        startShowAnimation();
        MethodTracer.o(15648);
    }

    /**
     * A non-empty cover URL is loaded into the gift image as a bitmap with the bundled logo as
     * fallback; without a URL, mPropType 2 shows that logo and every other prop type hides the
     * image.
     */
    private void renderPropCover(LiveTrajectoryBean liveDanmu) {
        MethodTracer.i(15652);
        if (!StringUtils.isEmpty(liveDanmu.mPropCover)) {
            lizhiImg.setVisibility(VISIBLE);
            int  width = isMiniDanmu ? FloatScreenDimens.avatarSize : SmallEffectDimens.ITEM_WIDTH_DP;
            int  height = isMiniDanmu ? FloatScreenDimens.avatarSize : SmallEffectDimens.ITEM_WIDTH_DP;
            ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                    .setFallbackResId(R.drawable.base_ic_lizhi_logo)
                    .setAsBitmap()
                    .build();
            LZImageLoader.getInstance().displayImage(liveDanmu.mPropCover, lizhiImg, options);
        } else {
            // 如果是送荔枝, 则默认展示一个荔枝
            if (liveDanmu.mPropType == 2) {
                lizhiImg.setImageResource(R.drawable.base_ic_lizhi_logo);
                lizhiImg.setVisibility(VISIBLE);
            } else {
                lizhiImg.setVisibility(GONE);
            }
        }
        MethodTracer.o(15652);
    }

    /**
     * 渲染用户名称
     *
     * @param liveDanmu
     */
    private void renderUserName(LiveTrajectoryBean liveDanmu) {
        // Mini mode fills the compact sender and receiver texts; full mode fills the name and
        // content texts, turning a null user, null name or null content into empty text.
        MethodTracer.i(15653);
        if (isMiniDanmu) {
            StringBuilder senderSB = new StringBuilder();
            senderSB.append(liveDanmu.mLiveUser.name == null ? "" : liveDanmu.mLiveUser.name);
            senderNameTv.setText(liveDanmu.mLiveUser.name != null ? liveDanmu.mLiveUser.name : "");
            receiverNameTv.setText(liveDanmu.receiverName);
        } else {
            nameTv.setText(liveDanmu.mLiveUser == null || liveDanmu.mLiveUser.name == null ? "" : liveDanmu.mLiveUser.name);
            contentTv.setText(liveDanmu.mContent != null ? liveDanmu.mContent : "");
        }
        MethodTracer.o(15653);
    }

    private void renderEffect(LiveTrajectoryBean liveDanmu) {
        MethodTracer.i(15649);
        // A null bean leaves all effect and colour state as it was.
        if (liveDanmu == null) {
            MethodTracer.o(15649);
            return;
        }

        // The whole bean is serialised to JSON for the log on every render.
        String danmuStr = JsonUtils2.toJson(liveDanmu);
        Logz.tag(TAG).i("-- render content effect，liveDanmu = %s -- ", danmuStr);
        boolean hasRelation = liveDanmu.relationName != null && !liveDanmu.relationName.isEmpty();
        // Colour strings from the bean replace the stored ones only when non-empty; because they
        // are fields, a later bean without its own colour keeps whichever value was set last, not
        // the default.
        if (liveDanmu.mLiveGiftTrajectoryResource != null) {
            if (!StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getNormalBackgroundColor())) {
                normalBackgroundColor = liveDanmu.mLiveGiftTrajectoryResource.getNormalBackgroundColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getUserRelationTextColor())) {
                userRelationTextColor = liveDanmu.mLiveGiftTrajectoryResource.getUserRelationTextColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getContentTextColor())) {
                contentTextColor = liveDanmu.mLiveGiftTrajectoryResource.getContentTextColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getPropNumberTextColor())) {
                propNumberTextColor = liveDanmu.mLiveGiftTrajectoryResource.getPropNumberTextColor();
            }
        }
        // 存在礼物素材
        if (liveDanmu.mLiveGiftTrajectoryResource != null && liveDanmu.mLiveGiftTrajectoryResource.getType() != 1
                && liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig() != null && !StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig().getResourceURL())) {
            Logz.tag(TAG).i("-- assets effect --");
            hasAssetsEffect = true;

            // Background cleared so the effect animation alone forms the backdrop.
            itemView.setBackground(null);
            EffectState effectState = createAssetsEffect(liveDanmu);
            if (effectState != null) {
                effectView.setVisibility(VISIBLE);
                effectView.playAnim(effectState);
                Logz.tag(TAG).i("-- play assets effect --");
            }
            ((MarginLayoutParams) miniDanmuContent.getLayoutParams()).setMarginStart(ScreenUtils.dpToPx(65.0f));
        } else {
            Logz.tag(TAG).i("-- default effect --");
            // Default row: a pill filled with normalBackgroundColor and a 50 dp corner radius, or
            // a fixed drawable when a relation name is present.
            if (!hasRelation) {
                Drawable shapeDrawable = ShapeUtils.getShape(0)
                        .setSolidColor(normalBackgroundColor)
                        .setCornerRadius(DensityUtils2.dpToPx(50.0f))
                        .build();
                itemView.setBackground(shapeDrawable);
            } else {
                itemView.setBackgroundResource(R.drawable.live_bg_buddy_danmu);
            }
            // Reset so bind sizes this bean as a plain row.
            hasAssetsEffect = false;

            // Hidden only; a running effect is stopped in startExit.
            effectView.setVisibility(GONE);
            ((MarginLayoutParams) miniDanmuContent.getLayoutParams()).setMarginStart(ScreenUtils.dpToPx(16.0f));
        }

        // Each colour group is parsed in its own try, so a malformed string leaves just that group
        // on its previous colour; Color.parseColor takes #RRGGBB or #AARRGGBB strings.
        String tempColor = contentTextColor;
        try {
            senderNameTv.setTextColor(Color.parseColor(tempColor));
            giftGiveTv.setTextColor(Color.parseColor(tempColor));
            receiverNameTv.setTextColor(Color.parseColor(tempColor));
            giftSendDescTv.setTextColor(Color.parseColor(tempColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This parsed count colour overrides the normal or special colour that bind set just
        // before calling renderEffect.
        tempColor = propNumberTextColor;
        try {
            lizhiNumTv.setTextColor(Color.parseColor(tempColor));
            lizhiXTv.setTextColor(Color.parseColor(tempColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Relation rows show the name cut to 6 characters, indent the compact text by 6 dp and
        // colour the name with userRelationTextColor; other rows hide the name and reset the
        // indent to 0.
        if (hasRelation) {
            ((MarginLayoutParams) miniTxtContent.getLayoutParams()).setMarginStart(ScreenUtils.dpToPx(6.0f));
            relationNameTv.setVisibility(VISIBLE);
            relationNameTv.setText(truncateRelationName(liveDanmu.relationName));

            tempColor = userRelationTextColor;
            try {
                relationNameTv.setTextColor(Color.parseColor(tempColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            relationNameTv.setVisibility(GONE);

            ((MarginLayoutParams) miniTxtContent.getLayoutParams()).setMarginStart(0);
        }

        MethodTracer.o(15649);
    }

    /**
     * Keeps at most the first 6 chars, e.g. "abcdefgh" becomes "abcdef"; String.length counts
     * UTF-16 units, so a 6-unit limit may hold fewer visible symbols.
     */
    private String truncateRelationName(String relationName) {
        MethodTracer.i(15650);
        StringBuilder result = new StringBuilder();
        if (StringUtils.isEmpty(relationName) || relationName.length() <= 6) {
            result.append(relationName);
        } else {
            // 6个字符后不显示
            result.append(relationName, 0, 6);
        }
        String finalResult = result.toString();
        MethodTracer.o(15650);
        return finalResult;
    }

    /**
     * Returns null unless the bean has a resource config with a non-empty URL. The state plays
     * that URL in a loop with its repeat count cleared, uses the dynamic entities converted from
     * the config, also kept in dynamicEntity, and a display config whose text comes from the
     * shared effect memory cache, shown, not animated and not clickable.
     */
    private EffectState createAssetsEffect(LiveTrajectoryBean liveDanmu) {
        MethodTracer.i(15651);
        // 礼物特效
        if (liveDanmu != null && liveDanmu.mLiveGiftTrajectoryResource != null && liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig() != null && !StringUtils.isEmpty(liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig().getResourceURL())) {
            EffectState effectState = new EffectState(liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig().getResourceURL());

            dynamicEntity = EffectUtils.convertToWalrusEntity(liveDanmu.mLiveGiftTrajectoryResource.getResourceConfig().getEffectDynamicEntityList());
            DisplayConfig displayConfig = new DisplayConfig();
            displayConfig.setText(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getSendGiftTrajectory());
            displayConfig.setShown(true);
            displayConfig.setAnimated(false);
            displayConfig.setClickable(false);

            effectState.setCallback(displayConfig);
            effectState.setEntity(dynamicEntity);
            effectState.setLooping(true);
            effectState.clearRepeatCount();
            MethodTracer.o(15651);
            return effectState;
        }
        MethodTracer.o(15651);
        return null;
    }

    /**
     * Starting values in Color.parseColor format; renderEffect overwrites them from each bean and
     * nothing resets them.
     */
    private String normalBackgroundColor = "#875AFF";
    private String userRelationTextColor = "#FFF8E1";
    private String contentTextColor = "#E5FFFFFF";
    private String propNumberTextColor = "#FFF6A7";

    /**
     * Inflated without attaching to rightLayout, so the caller adds it; styleNumberText leaves it
     * invisible and shifted right by translationOffset, so nothing shows until its spring
     * activates.
     */
    private LiveLizhiText inflateNumberText(@ColorInt int lightColor, @ColorInt int darkColor, @ColorInt int textColor) {
        MethodTracer.i(15654);
        LiveLizhiText lizhiText = (LiveLizhiText) LayoutInflater.from(getContext())
                .inflate(R.layout.live_view_hit_lizhi_text, rightLayout, false);
        styleNumberText(lizhiText, lightColor, darkColor, textColor);
        MethodTracer.o(15654);
        return lizhiText;
    }

    private void styleNumberText(LiveLizhiText lizhiText, @ColorInt int lightColor, @ColorInt int darkColor, @ColorInt int textColor) {
        MethodTracer.i(15655);
        lizhiText.setTextColor(textColor);
        // Text size follows mini mode at the moment of inflation; setMiniDanmu later resizes only
        // the current count text.
        lizhiText.setTextSize(isMiniDanmu ? FloatScreenDimens.textSizeLarge : SmallEffectDimens.TEXT_SIZE);
        lizhiText.setVisibility(INVISIBLE);
        lizhiText.setTranslationX(translationOffset);
        lizhiText.setGravity(Gravity.CENTER);
        MethodTracer.o(15655);
    }

    private void startShowAnimation() {
        MethodTracer.i(15656);
        // Hidden and moved one screen width right before the springs start, so the row is not
        // drawn at its previous place; the entry spring's activation makes it visible.
        setVisibility(INVISIBLE);
        ViewAnimUtils.setTranslationX(this, screenWidth);
        lizhiNumTv.setVisibility(VISIBLE);
        startEnterAnimation();
        startNumberAnimation();
        MethodTracer.o(15656);
    }

    private void startEnterAnimation() {
        MethodTracer.i(15661);
        // Tension 100 and friction 7 through rebound's Origami conversion. Translation is screen
        // width * (1 - value), e.g. value 0.5 on a 1080 px screen gives 540 px; at a value of 1 or
        // more it is zero or negative and isShowing turns false.
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 7));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.i(15640);
                super.onSpringActivate(spring);
                isShowing = true;
                LiveTrajectoryLayout.this.setVisibility(VISIBLE);
                MethodTracer.o(15640);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15639);
                // This local shadows the static screenWidth and re-reads the current screen width
                // on every update.
                float screenWidth = (float) (ScreenUtils.getScreenWidth(getContext()) * (1 - spring.getCurrentValue()));
                if (screenWidth <= 0) {
                    isShowing = false;
                }
                ViewAnimUtils.setTranslationX(LiveTrajectoryLayout.this, screenWidth);
                MethodTracer.o(15639);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.i(15641);
                super.onSpringAtRest(spring);
                spring.destroy();
                MethodTracer.o(15641);
            }
        });
        // The spring runs from its start value 0 towards 1; destroying it at rest releases it from
        // the spring system.
        spring.setEndValue(1);

        MethodTracer.o(15661);
    }

    private void startNumberAnimation() {
        MethodTracer.i(15662);
        // Clears a timeout that might still be pending from a previous bean on this row.
        cancelTimeOut();

        lizhiNumTv.setTranslationX(translationOffset);
        lizhiNumTv.setLiveDanmu(trajectoryBean);
        lizhiNumTv.startSpring(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.i(15643);
                super.onSpringActivate(spring);
                LiveTrajectoryLayout.this.setVisibility(View.VISIBLE);
                if (liveDanmuListener != null) {
                    // start(index) tells the listener which lane began showing a gift.
                    liveDanmuListener.start(index);
                }

                MethodTracer.o(15643);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15642);
                Logz.tag(TAG).i("mLizhiNumTv animVale = %s", spring.getCurrentValue());
                ViewAnimUtils.setTranslationX(LiveTrajectoryLayout.this.lizhiNumTv, (float) (translationOffset * (1 - spring.getCurrentValue())));
                MethodTracer.o(15642);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                // The listener gets show with the full sum once the count settles. mType 0 rows
                // that are not exiting post the first count step after getFirstDelay(); other
                // types post the step only when transactionId is 0 or less, and always start the
                // 6-second timeout.
                MethodTracer.i(15644);
                super.onSpringAtRest(spring);
                lizhiNumTv.showStar();
                if (liveDanmuListener != null) {
                    liveDanmuListener.show(index, trajectoryBean.getCurPropSum());
                }

                if (trajectoryBean.mType == 0) {
                    if (isExiting) {
                        startExit();
                    } else {
                        mainHandler.postDelayed(nextPropRunnable, trajectoryBean.getFirstDelay());
                    }
                } else {
                    if (trajectoryBean.transactionId <= 0) {
                        mainHandler.postDelayed(nextPropRunnable, trajectoryBean.getFirstDelay());
                    }
                    scheduleTimeOut();
                }
                MethodTracer.o(15644);
            }
        }, fireWorkListener, this);
        MethodTracer.o(15662);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        MethodTracer.i(15667);
        // Logs the row size on every draw pass.
        Logger2.debug("%s , mWidth %d, mHeight %d", "LiveDanmuLayout", getWidth(), getHeight());
        super.dispatchDraw(canvas);
        MethodTracer.o(15667);
    }

    /**
     * Animates a new sum beside the current one: the new text slides in from the right while the
     * old one fades, then replaces it. The bean's curPropSum is updated before the spring starts,
     * so canHit sees the new total at once; the timeout is cancelled now and rescheduled when the
     * spring settles.
     */
    public void showNewCount(int curPropSum, final int nextDelay) {
        MethodTracer.i(15647);
        Logz.tag(TAG).i("-- 礼物连击，propCount = %s -- ", curPropSum);
        cancelTimeOut();
        int type = normalColor;
        int lightColor = normalLightColor;
        int darkColor = normalDarkColor;
        if (trajectoryBean.mType == 1) {
            type = specialColor;
            lightColor = specialLightColor;
            darkColor = specialDarkColor;
        }

        // 不少于8888的礼物用普通颜色
        if (trajectoryBean.isNoLessThan8888()) {
            type = normalColor;
            lightColor = normalLightColor;
            darkColor = normalDarkColor;
        }

        final LiveLizhiText lizhiText = inflateNumberText(lightColor, darkColor, type);

        // The parsed count colour wins when it is valid; otherwise the normal or special colour
        // from inflation stays.
        String tempColor = propNumberTextColor;
        try {
            lizhiText.setTextColor(Color.parseColor(tempColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        lizhiText.setFontText(String.valueOf(curPropSum));

        // Trims texts left by an earlier showNewCount whose spring has not settled. Each pass
        // removes the child at baseChildCount - 1, so the newest pending text drops into that
        // slot, e.g. base 3 with 4 children removes the child at 2 once and the former child at 3
        // becomes lizhiNumTv.
        int childCount = rightLayout.getChildCount();
        if (childCount > baseChildCount) {
            for (int i = baseChildCount; i < childCount; i++) {
                LiveLizhiText childAt = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
                childAt.showStar();
                rightLayout.removeView(childAt);
            }
            lizhiNumTv = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        rightLayout.addView(lizhiText, lp);

        trajectoryBean.curPropSum = curPropSum;
        lizhiText.setLiveDanmu(trajectoryBean);

        lizhiText.startSpring(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.i(15631);
                super.onSpringActivate(spring);
                // Old text is restored to full alpha and rest position in case an interrupted
                // earlier swap left it faded or shifted; mType 1 reports propStep as soon as the
                // new count starts.
                lizhiText.setVisibility(VISIBLE);
                lizhiNumTv.setAlpha(1);
                lizhiNumTv.setTranslationX(0);
                if (trajectoryBean != null && trajectoryBean.mType == 1) {
                    if (liveDanmuListener != null) {
                        liveDanmuListener.show(index, trajectoryBean.propStep);
                    }
                }
                MethodTracer.o(15631);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15629);
                // Updates only while active, so an exiting row keeps its texts as they are. With
                // an offset of 120 px and a value of 0.25 the new text sits at 90 px and the old
                // one at alpha 0.75.
                if (isActive) {
                    float currentValue = (float) (1 - spring.getCurrentValue());
                    lizhiText.setTranslationX((translationOffset) * currentValue);
                    lizhiNumTv.setAlpha(currentValue);
                }
                MethodTracer.o(15629);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.i(15630);
                super.onSpringAtRest(spring);
                // The swap happens only on a still-active row, because the exit paths trim extra
                // texts themselves; mType 0 then posts the next step after nextDelay. mType 0
                // reports propStep either way, and the timeout is rescheduled even for a row that
                // is no longer active.
                if (isActive) {
                    lizhiText.showStar();
                    rightLayout.removeView(lizhiNumTv);
                    lizhiNumTv = lizhiText;
                    if (trajectoryBean.mType == 0) {
                        mainHandler.postDelayed(nextPropRunnable, nextDelay);
                    }
                }
                if (trajectoryBean != null && trajectoryBean.mType == 0) {
                    if (liveDanmuListener != null) {
                        liveDanmuListener.show(index, trajectoryBean.propStep);
                    }
                }
                scheduleTimeOut();
                MethodTracer.o(15630);
            }
        }, fireWorkListener, this);
        MethodTracer.o(15647);

    }

    /**
     * 判断是否可以叠加
     *
     * @param lizhiCount
     * @return
     */
    public boolean canHit(int lizhiCount) {
        // True when the row is inactive or unbound; otherwise true only when the stored sum is
        // below lizhiCount, e.g. 10 against 15 gives true and 15 against 15 gives false.
        MethodTracer.i(15665);
        if (isActive && trajectoryBean != null) {
            Logger2.debug("LiveHitLayout - mLiveDanmu.curPropSum = %s   lizhiCount = %s", trajectoryBean.curPropSum, lizhiCount);
            Logger2.debug("LiveHitLayout - return %s", trajectoryBean.curPropSum < lizhiCount);
            MethodTracer.o(15665);
            return trajectoryBean.curPropSum < lizhiCount;
        }
        Logger2.debug("LiveHitLayout - default return true");
        MethodTracer.o(15665);
        return true;
    }

    /**
     * 开始退出
     */
    public void startExit() {
        MethodTracer.i(15658);
        // Only an active row starts an exit; a second call while the slide runs returns here.
        if (!isActive) {
            MethodTracer.o(15658);
            return;
        }

        // Stops a looping asset effect so it does not keep playing on a row that is sliding away.
        if (effectView.isRunning()) {
            effectView.stopAnim();
        }

        // isActive drops at once, so canHit, getCurrLizhiCount and showNewCount's swap treat the
        // row as gone before the slide finishes.
        mainHandler.removeCallbacks(nextPropRunnable);
        isExiting = true;
        isActive = false;

        Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.i(15634);
                super.onSpringActivate(spring);
                MethodTracer.o(15634);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15632);
                float animVale = (float) spring.getCurrentValue();
                // Moves left by value * slideDistance, e.g. value 0.5 with 1100 px travel gives
                // -550 px.
                ViewAnimUtils.setTranslationX(LiveTrajectoryLayout.this, -animVale * slideDistance);
                MethodTracer.o(15632);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.i(15633);
                super.onSpringAtRest(spring);
                spring.destroy();

                // The row is fully off screen; clearing isQueued makes a later forceExit return
                // early until the next bind.
                isQueued = false;
                int childCount = rightLayout.getChildCount();
                if (childCount > baseChildCount) {
                    // Each pass removes the child at baseChildCount - 1, so the newest remaining
                    // text ends in the count slot that lizhiNumTv is re-pointed to below.
                    for (int i = baseChildCount; i < childCount; i++) {
                        LiveLizhiText lizhiText = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
                        lizhiText.showStar();
                        rightLayout.removeView(lizhiText);
                    }
                }
                lizhiNumTv = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
                if (liveDanmuListener != null) {
                    // end(false, index) tells the listener the lane is free again without a lane
                    // change.
                    liveDanmuListener.end(false, index);
                }
                MethodTracer.o(15633);
            }
        });
        spring.setEndValue(1);
        MethodTracer.o(15658);
    }

    /**
     * 强制退出
     */
    public void forceExit() {
        MethodTracer.i(15659);
        // Proceeds while either flag is set, so it also runs when startExit has already cleared
        // isActive but its slide has not ended; unlike startExit it does not check the asset
        // effect.
        if (!isActive && !isQueued) {
            MethodTracer.o(15659);
            return;
        }
        mainHandler.removeCallbacks(nextPropRunnable);
        isExiting = true;
        isActive = false;

        Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15635);
                float animVale = (float) spring.getCurrentValue();
                ViewAnimUtils.setTranslationX(LiveTrajectoryLayout.this, -animVale * slideDistance);
                MethodTracer.o(15635);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.i(15636);
                super.onSpringAtRest(spring);
                spring.destroy();

                // Same clean-up as in startExit: the row leaves the queue, extra texts are trimmed
                // and the listener is told the lane is free.
                isQueued = false;
                int childCount = rightLayout.getChildCount();
                if (childCount > baseChildCount) {
                    for (int i = baseChildCount; i < childCount; i++) {
                        LiveLizhiText lizhiText = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
                        lizhiText.showStar();
                        rightLayout.removeView(lizhiText);
                    }
                }
                lizhiNumTv = (LiveLizhiText) rightLayout.getChildAt(baseChildCount - 1);
                if (liveDanmuListener != null) {
                    liveDanmuListener.end(false, index);
                }
                MethodTracer.o(15636);
            }
        });
        spring.setEndValue(1);
        MethodTracer.o(15659);
    }

    /**
     * 滑动到指定 top
     *
     * @param index     即将移动到的弹道索引
     * @param targetTop
     * @return
     */
    public boolean slideTo(int index, int targetTop) {
        // For an active row whose top margin is greater than targetTop, animates the margin down
        // to targetTop and returns true; otherwise returns false and nothing moves.
        MethodTracer.i(15660);
        if (itemView == null) {
            MethodTracer.o(15660);
            return false;
        }

        final MarginLayoutParams marginParams = itemView.getLayoutParams() != null
                ? (MarginLayoutParams) itemView.getLayoutParams() : null;
        if (marginParams == null || (isActive && marginParams.topMargin > targetTop)) {
            // Example: topMargin 200 and targetTop 80 give a distance of 120, so at spring value
            // 0.5 the margin is 80 + 60 = 140.
            int distance = marginParams.topMargin - targetTop;
            Spring spring = springSystem.createSpring();
            spring.addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    MethodTracer.i(15637);
                    float animVale = (float) spring.getCurrentValue();
                    marginParams.topMargin = targetTop + (int) (distance * (1 - animVale));
                    itemView.setLayoutParams(marginParams);
                    MethodTracer.o(15637);
                }

                @Override
                public void onSpringAtRest(Spring spring) {
                    MethodTracer.i(15638);
                    super.onSpringAtRest(spring);
                    spring.destroy();
                    if (liveDanmuListener != null) {
                        // The old lane index is reported before setIndex stores the new one, so
                        // the listener learns which lane the row left.
                        liveDanmuListener.end(true, LiveTrajectoryLayout.this.index);
                    }
                    setIndex(index);
                    MethodTracer.o(15638);
                }
            });
            spring.setEndValue(1);
            MethodTracer.o(15660);
            return true;
        }
        MethodTracer.o(15660);
        return false;
    }

    /**
     * 弹道序号
     *
     * @return
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置 监听
     *
     * @param liveDanmuListener
     */
    public void setLiveDanmuListener(LiveDanmuListener liveDanmuListener) {
        this.liveDanmuListener = liveDanmuListener;
    }

    public int getCurrLizhiCount() {
        // Returns 0 for an inactive or unbound row, so a leaving row reports no count.
        if (isActive && trajectoryBean != null) {
            return trajectoryBean.curPropSum;
        }
        return 0;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * 重启超时倒计时
     */
    private void scheduleTimeOut() {
        // Restarts a 6000 ms countdown on the view's own queue; if it runs out, onTimeOut calls
        // forceExit.
        MethodTracer.i(15664);
        cancelTimeOut();
        postDelayed(timeOutRunnable, 6000);
        MethodTracer.o(15664);
    }

    private void cancelTimeOut() {
        MethodTracer.i(15663);
        if (timeOutRunnable != null) {
            removeCallbacks(timeOutRunnable);
        }
        MethodTracer.o(15663);
    }

    /**
     * Initialised with the instance, before the constructor body runs, so it is set by the time
     * any method above can schedule or cancel it.
     */
    private Runnable timeOutRunnable = () -> {
        onTimeOut();
    };

    private boolean isGiftView = true;

    public void setShowFireWorkListener(LiveLizhiText.FireWorkListener fireWorkListener) {
        this.fireWorkListener = fireWorkListener;
    }

    /**
     * 是否更新了当前礼物
     *
     * @param transactionId
     * @param propCount
     * @return
     */
    public boolean updatePropCountIfMatch(long transactionId, long propCount) {
        // Matches only an active row whose bean carries this transaction id, and -1 never matches.
        // mPropCount only grows, e.g. 5 then 3 leaves 5, and a match returns true even when the
        // count was not raised; the long value is narrowed to int.
        if (isActive && trajectoryBean != null) {
            if (trajectoryBean.transactionId != -1 && trajectoryBean.transactionId == transactionId) {
                if (propCount > trajectoryBean.mPropCount) {
                    trajectoryBean.mPropCount = (int) propCount;
                }
                return true;
            }
        }
        return false;
    }

    public void setMiniDanmu(boolean miniDanmu) {
        MethodTracer.i(15668);
        // Acts only when the mode actually changes: full-mode views and the compact line swap
        // visibility, the X text, gift image and current count text are resized, and the name and
        // cover are re-rendered for the new mode.
        if (isMiniDanmu != miniDanmu) {
            isMiniDanmu = miniDanmu;
            userIconView.setVisibility(isMiniDanmu ? GONE : VISIBLE);
            userLevelLayout.setVisibility(isMiniDanmu ? GONE : VISIBLE);
            nameTv.setVisibility(isMiniDanmu ? GONE : VISIBLE);
            contentTv.setVisibility(isMiniDanmu ? GONE : VISIBLE);

            miniTxtContent.setVisibility(isMiniDanmu ? VISIBLE : GONE);

            lizhiXTv.setTextSize(isMiniDanmu ? FloatScreenDimens.textSizeSmall : SmallEffectDimens.CORNER_RADIUS);
            lizhiImg.getLayoutParams().height = isMiniDanmu ? FloatScreenDimens.avatarMargin : SmallEffectDimens.ITEM_HEIGHT_DP;
            lizhiImg.getLayoutParams().width = isMiniDanmu ? FloatScreenDimens.avatarMargin : SmallEffectDimens.ITEM_HEIGHT_DP;

            if (lizhiNumTv != null) {
                lizhiNumTv.setTextSize(isMiniDanmu ? FloatScreenDimens.textSizeLarge : SmallEffectDimens.TEXT_SIZE);
                FrameLayout.LayoutParams lizhiNumTvLp = (FrameLayout.LayoutParams) lizhiNumTv.getLayoutParams();
                lizhiNumTvLp.width = isMiniDanmu ? FloatScreenDimens.giftIconSize : SmallEffectDimens.MAX_WIDTH_DP;
                lizhiNumTv.setLayoutParams(lizhiNumTvLp);
            }

            if (trajectoryBean != null) {
                renderUserName(trajectoryBean);
            }

            if (trajectoryBean != null) {
                renderPropCover(trajectoryBean);
            }

            // Full-mode texts are emptied in mini mode, so leaving mini mode shows them blank
            // until renderUserName above fills them again.
            if (isMiniDanmu) {
                nameTv.setText("");
                contentTv.setText("");
            }
        }

        MethodTracer.o(15668);
    }

    @Deprecated
    public void setDanmuLayoutBackgroundColor(@ColorInt int colorId) {
    }

    /**
     * start fires when the count spring activates; show carries the full sum when the first count
     * settles and propStep for later counts; end(false, index) follows an exit slide and end(true,
     * oldIndex) follows a lane move; onUserHeadClick comes from the avatar.
     */
    public interface LiveDanmuListener {
        void start(int index);

        void show(int index, int propCount);

        void end(boolean isChange, int index);

        boolean isEmpty(int index);

        /**
         * 头像点击事件
         *
         * @param index 弹道索引
         * @param item  礼物消息bean
         */
        void onUserHeadClick(int index, LiveTrajectoryBean item);
    }

    /**
     * 头像点击事件
     *
     * @param liveDanmu
     * @param view
     */
    private void onHeadClick(LiveTrajectoryBean liveDanmu, View view) {
        MethodTracer.i(15669);
        // The listener call sits between the click trace start and its report, so the report
        // covers the handling of the click.
        CobraClickReport.startTrace(view);
        if (liveDanmuListener != null) {
            liveDanmuListener.onUserHeadClick(index, liveDanmu);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(15669);
    }

}
