/*
 * Each instance is one reusable banner row that shows a gift message from a LiveDanmu. bind fills
 * the row with the avatar, levels, names, gift image, colours and either an animated effect
 * resource or a drawn background, then slides it in from the right with Rebound springs while a
 * count text springs in. Repeated gifts go through showGiftCombo, which lays a new count text over
 * the old one and swaps it in once its spring is at rest. hide and release slide the row off to
 * the left, and slideToTop moves it up to a new slot; each of these reports back through
 * LiveDanmuListener. State is shared through mActive, mReady, mHiding, mLiveDanmu and mLizhiNumTv,
 * and the springs need mSpringSystem, which exists only after the view is attached.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.effect.impl.LiveBigEffectConfigParser;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.views.LiveLizhiText;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.text.JsonUtils2;
import app.core.basic.common.ui.drawable.ShapeDrawableFactory;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.core.basic.effect.player.bean.WalrusEffectAnimation;
import app.core.basic.effect.player.bean.WalrusEffectConfig;
import app.core.basic.live.gift.effect.bean.EffectInfo;
import app.core.basic.live.gift.effect.bean.EffectItem;
import app.core.render.dynamic.text.TextStyleConfig;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.common.live.gift.danmu.bean.LiveDanmu;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import app.platform.common.sdk.utils.view.ViewUtils;
import app.view.helper.ViewPropertyHelper;

import java.util.List;

/**
 * Works as a slot that callers reuse: isIdle reports it free once hide or release clears mActive,
 * and bind then fills it with a new LiveDanmu.
 */
public class LiveDanmuLayout extends FrameLayout {
    /***********************   动画相关 **************************/
    public static final int MAX_NAME_LENGTH = 6;
    /**
     * Read once when the class loads, from the application context. startEnterAnim uses it as the
     * starting offset, and bind uses it for the full-width effect size.
     */
    public static final float SCREEN_WIDTH = DensityUtils.getScreenWidth(AppContextHolder.getContext());
    public static final int RIGHT_LAYOUT_WIDTH = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.danmu_right_layout_width);
    public static final int LIZHI_NUM_MARGIN_LEFT = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.live_danmu_lizhi_num_margin_left);
    /**
     * A count text shifted by this amount sits one full right-panel width to the right of its
     * resting place; the springs move it back to 0.
     */
    public static final int HIDDEN_TRANSLATION = RIGHT_LAYOUT_WIDTH;

    /************************   基本数据   ***************************/
    public int mIndex;                         //当前这一条 Danmu 所属的索引

    /**
     * mActive is true from bind until hide or release starts. mReady stays true until the exit
     * spring is at rest, so release still runs while an exit slide started by hide is under way.
     */
    public boolean mActive;                    //是否正在使用
    public boolean mReady;                     //是否正在初始化
    /**
     * Set by renderEffect and read later in bind to choose between full-screen-width sizing and
     * the wrapped, margined row.
     */
    public boolean mHasAssetEffect;            //资源特效
    public long mLiveId;
    public final String mPlaceholder = "";

    public boolean mEnabled = true;

    /**
     * These colour strings are parsed with Color.parseColor. renderEffect overwrites one only when
     * the new effectInfo has a non-empty value for it, so a danmu without a colour keeps the
     * colour of the previous bind.
     */
    public String mBgColor = "";
    public String mRelationColor = "";
    public String mTextColor = "";
    public String mNumColor = "";

    /**
     * The parser loads bitmaps for image items in buildEffect. The dynamic entity is one shared
     * object that is cleared and refilled for each effect.
     */
    public LiveBigEffectConfigParser mEffectParser = new LiveBigEffectConfigParser();
    public WalrusDynamicEntity mDynamicEntity = new WalrusDynamicEntity();
    /**
     * Runs only mHideRunnable. mTimeoutRunnable is posted on the view itself, so removing
     * callbacks here does not cancel it; cancelTimeout does that.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());         //显示时间管理

    /****************************   时间  *****************************/
    public Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // For type 0 a positive remaining time replays the combo and schedules this runnable
            // again. For example, a remaining time of 1500 calls showGiftCombo(count, 1500), and
            // its at-rest handler posts this runnable after 1500 ms. The loop ends when the
            // remaining time reaches 0 or less. Other types hide at once.
            MethodTracer.enter(96425);
            if (mLiveDanmu.type == 0) {
                int remainingTime = mLiveDanmu.getRemainingTime();
                if (remainingTime > 0) {
                    showGiftCombo(mLiveDanmu.getCount(), remainingTime);
                } else {
                    hide();
                }
            } else {
                hide();
            }
            MethodTracer.exit(96425);
        }
    };
    /**
     * Posted by restartTimeout with a 6000 ms delay, so the row is released after six seconds
     * without another count animation coming to rest.
     */
    public Runnable mTimeoutRunnable = () -> {
        MethodTracer.enter(110063);
        Logger2.debug("---- mTimeOutRunnable ");
        release();
        MethodTracer.exit(110063);
    };


    /*****************************    View *****************************/
    @BindView(R2.id.itemView)
    public ConstraintLayout mItemView;
    @BindView(R2.id.live_danmu_right_layout)
    public FrameLayout mRightLayout;
    @BindView(R2.id.live_danmu_ico_img)
    public UserIconHollowImageView mIcoImg;
    @BindView(R2.id.live_danmu_name_tv)
    public TextView mNameTv;
    @BindView(R2.id.live_danmu_relation_name)
    public LiveLizhiText mTvUserRelationName;
    @BindView(R2.id.live_danmu_content_tv)
    public TextView mContentTv;

    @BindView(R2.id.live_danmu_lizhi_num_tv)
    public LiveLizhiText mLizhiNumTv;
    @BindView(R2.id.live_lizhi_img)
    public ImageView mLizhiImg;
    @BindView(R2.id.live_danmu_lizhi_x)
    public LiveLizhiText mLizhiXTv;
    @BindView(R2.id.live_danmu_level_layout)
    public LiveUserLevelLayout mLiveUserLevelLayout;
    @BindView(R2.id.hyEffectView)
    public HyEffectView mHyEffectView;

    @BindView(R2.id.llMiniDanmuContent)
    public LinearLayoutCompat mLlMiniDanMuContent;
    @BindView(R2.id.llMiniTxtContent)
    public LinearLayoutCompat mLlMiniTxtContent;
    @BindView(R2.id.tvSenderName)
    public EmojiTextView mTvSenderName;
    @BindView(R2.id.tvGiftGive)
    public TextView mTvGiftGive;
    @BindView(R2.id.tvGiftSendDesc)
    public TextView mTvGiftSendDesc;
    @BindView(R2.id.tvReceiverName)
    public EmojiTextView mTvReceiverName;

    public LiveLizhiText.FireWorkListener mFireWorkListener;
    /**
     * Screen width plus 20dp, so that the exit translation carries the whole row past the left
     * edge.
     */
    public int mSlideDistance; //滑出控件的距离
    public LiveDanmuListener mListener;
    /**
     * The number of children mRightLayout has right after inflation. Children at or beyond this
     * index are count texts added at runtime.
     */
    public int mBaseChildCount;

    /**
     * Null until onAttachedToWindow, so hide, release, slideToTop and the entrance animation need
     * the view to be attached.
     */
    public SpringSystem mSpringSystem;
    /**
     * Set when the background spring starts and cleared once its translation reaches zero or less.
     */
    public boolean mShowing;

    public boolean mMiniMode = false;

    /* ======================================================================================
     *                                     Default Values
     * ====================================================================================== */

    public static class Dimens {
        public static final String emptyValueA = "";
        public static final String emptyValueB = "";
        public static final String emptyValueC = "";
        public static final String emptyValueD = "";

        public static class NormalDimens {
            /**
             * dpToPx runs when the nested class is first loaded, so these pixel values follow the
             * density at that moment.
             */
            public static int itemHeight = DensityUtils.dpToPx(56);
            public static int lizhiImageSize = DensityUtils.dpToPx(36);
            public static float largeTextSize = 20.0f;
            public static float numberTextSize = 36.0f;
            public static int numberWidth = DensityUtils.dpToPx(100);
        }

        public static class MiniDimens {
            public static int itemHeight = DensityUtils.dpToPx(32);
            public static int lizhiImageSize = DensityUtils.dpToPx(20);
            public static float smallTextSize = 10.0f;
            public static float numberTextSize = 12.0f;
            public static int numberWidth = DensityUtils.dpToPx(24);
        }
    }

    //default values
    public int mNumColorA;    //数字文本A
    public int mNumColorB;    //数字文本B
    public int mNumColorC;    //数字文本C
    /**
     * The buddy colours replace the number colours for type 1 danmu, unless the danmu is the
     * user's own.
     */
    public int mBuddyColorA;    //数字文本A
    public int mBuddyColorB;    //数字文本B
    public int mBuddyColorC;    //数字文本C

    public LiveDanmu mLiveDanmu;//Danmu 所需要绑定的数据

    public LiveDanmuLayout(Context context) {
        this(context, null);
    }

    public LiveDanmuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs first, so the bound views exist before anything else touches them. The six
     * colours are then read once from resources.
     */
    public LiveDanmuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        //color
        Resources resources = getResources();
        mNumColorA = resources.getColor(R.color.color_fe5656);
        mNumColorB = resources.getColor(R.color.color_ff8888);
        mNumColorC = resources.getColor(R.color.color_fe5555);
        mBuddyColorA = resources.getColor(R.color.color_f0c228);
        mBuddyColorB = resources.getColor(R.color.color_fff952);
        mBuddyColorC = resources.getColor(R.color.color_f0bf25);
    }

    private void initView(Context context) {
        MethodTracer.enter(110038);
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Inflates straight into this FrameLayout, so the ButterKnife bindings on the next line
        // resolve against these children.
        FrameLayout.inflate(context, R.layout.live_view_danmu, this);
        ButterKnife.bind(this);
        mItemView.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSlideDistance = screenWidth + DensityUtils.dpToPx(20.0f);//偏移20像素
        // Recorded right after inflation, so that later counts can tell the runtime-added count
        // texts apart from the layout's own children.
        mBaseChildCount = mRightLayout.getChildCount();
        MethodTracer.exit(110038);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.enter(110059);
        // Logs the size on every draw pass, then draws the children as normal.
        Logger2.debug("%s , mWidth %d, mHeight %d", "LiveDanmuLayout", getWidth(), getHeight());
        super.dispatchDraw(canvas);
        MethodTracer.exit(110059);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(110037);
        super.onAttachedToWindow();
        // A new spring system is made on each attach. Springs created before a re-attach stay tied
        // to the old system.
        mSpringSystem = SpringSystem.create(); //弹簧系统创建
        MethodTracer.exit(110037);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(110058);
        super.onDetachedFromWindow();
        // Only pending callbacks are cancelled here; springs already running are left alone.
        mHandler.removeCallbacks(mHideRunnable);
        cancelTimeout();
        MethodTracer.exit(110058);
    }

    public boolean isIdle() {
        return !mActive;
    }

    /**
     * 是否正在显示类型为 1 的弹幕，且位于索引 1
     */
    public boolean isFirstSlotActive() {
        // True only for an active type 1 danmu that occupies index 1.
        return mActive && mLiveDanmu != null && mLiveDanmu.type == 1 && mIndex == 1;
    }

    public int getCurrLizhiCount() {
        // curPropSum is the count last passed to showGiftCombo. An idle slot reports 0.
        if (mActive && mLiveDanmu != null) return mLiveDanmu.curPropSum;
        return 0;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setLiveDanmuListener(LiveDanmuListener listener) {
        this.mListener = listener;
    }

    public void setLiveId(long id) {
        this.mLiveId = id;
    }

    public void setMiniDanmu(boolean goToMiniMode) {
        MethodTracer.enter(110060);
        // Does nothing when the mode does not change, so repeated calls do not re-render.
        if (mMiniMode != goToMiniMode) {
            mMiniMode = goToMiniMode;
            //icon levels
            mIcoImg.setVisibility(mMiniMode ? GONE : VISIBLE);
            mLiveUserLevelLayout.setVisibility(mMiniMode ? GONE : VISIBLE);
            //name sender, message content, num x, lizhi image,
            mNameTv.setVisibility(mMiniMode ? GONE : VISIBLE);
            mContentTv.setVisibility(mMiniMode ? GONE : VISIBLE);

            mLlMiniTxtContent.setVisibility(mMiniMode ? VISIBLE : GONE);

            //紧凑模式下，x 的大小为 -> 10
            mLizhiXTv.setTextSize(mMiniMode ? Dimens.MiniDimens.smallTextSize : Dimens.NormalDimens.largeTextSize);

            mLizhiImg.getLayoutParams().height = mMiniMode ? Dimens.MiniDimens.lizhiImageSize : Dimens.NormalDimens.lizhiImageSize;
            mLizhiImg.getLayoutParams().width = mMiniMode ? Dimens.MiniDimens.lizhiImageSize : Dimens.NormalDimens.lizhiImageSize;
            //紧凑模式下，数字的大小为 -> 12f, 且 width 为 24dp
            if (mLizhiNumTv != null) {
                mLizhiNumTv.setTextSize(mMiniMode ? Dimens.MiniDimens.numberTextSize : Dimens.NormalDimens.numberTextSize);
                // LayoutParams resolves to FrameLayout.LayoutParams here, which matches
                // mRightLayout, the FrameLayout that holds the count text.
                LayoutParams numTextParams = (LayoutParams) mLizhiNumTv.getLayoutParams();
                numTextParams.width = mMiniMode ? Dimens.MiniDimens.numberWidth : Dimens.NormalDimens.numberWidth;
                mLizhiNumTv.setLayoutParams(numTextParams);
            }

            if (mLiveDanmu != null) {
                // The names and the gift image for the current danmu are rendered again, so that
                // they use the views and sizes of the new mode. The avatar and levels from bind
                // are not rendered again.
                renderNames(mLiveDanmu);
            }

            if (mLiveDanmu != null) {
                renderGiftImage(mLiveDanmu);
            }

            //紧凑模式下清空名字和内容
            if (mMiniMode) {
                mNameTv.setText(Dimens.emptyValueB);
                mContentTv.setText(Dimens.emptyValueD);
            }
        }

        MethodTracer.exit(110060);
    }

    public void setShowFireWorkListener(LiveLizhiText.FireWorkListener listener) {
        this.mFireWorkListener = listener;
    }

    /**
     * 重复显示某一条礼物
     *
     * @param startAt 初始多少
     */
    public void showGiftCombo(int startAt, final int delay) {
        // Shows a new count for the current danmu. It cancels the pending timeout, picks colours,
        // builds a fresh count text set to startAt, adds it over the existing one and springs it
        // in. At rest it replaces mLizhiNumTv, reschedules the hide for type 0 using delay, and
        // restarts the timeout.
        MethodTracer.enter(110039);
        Logz.tag("LiveDanmuLayout").i("-- 礼物连击，propCount = %s -- ", startAt);
        cancelTimeout();
        //定义三种颜色
        int A = mNumColorA, B = mNumColorB, C = mNumColorC;
        if (mLiveDanmu.type == 1) {
            A = mBuddyColorA;
            B = mBuddyColorB;
            C = mBuddyColorC;
        }

        // This check comes after the type check, so the user's own gifts keep the number colours
        // even when the type is 1.
        if (mLiveDanmu.isSelf()) {
            A = mNumColorA;
            B = mNumColorB;
            C = mNumColorC;
        }

        //一个动画只负责一个数字控件，如果有多个，就移除出去。这样到最后只能保证一个View在显示
        final LiveLizhiText text = createTextView(B, C, A);
        try {
            // A colour from effectInfo overrides A. If it cannot be parsed, the exception is
            // caught and A stays.
            text.setTextColor(Color.parseColor(mNumColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        text.setFontText(String.valueOf(startAt));

        final int childCount = mRightLayout.getChildCount();
        // This happens when an earlier combo text is still attached, for example when a new combo
        // arrives before the previous spring came to rest.
        if (childCount > mBaseChildCount) {
            for (int i = mBaseChildCount, len = mRightLayout.getChildCount(); i < len; i++) {
                LiveLizhiText lizhiText = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
                lizhiText.stopAnim();
                mRightLayout.removeView(lizhiText);
            }

            mLizhiNumTv = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
        }

        //将这个数字控件添加到容器中，准备开始执行入场动画
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.gravity = Gravity.CENTER;// 保持居中
        // Added last, so it draws above the current count text while it slides in.
        mRightLayout.addView(text, params);
        // canAcceptLizhi compares incoming counts against this value.
        mLiveDanmu.curPropSum = startAt;
        text.setLiveDanmu(mLiveDanmu);

        text.startAnim(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(103567);
                super.onSpringActivate(spring);
                text.setVisibility(View.VISIBLE);
                // The old text is reset to fully visible and unshifted at the start, and
                // onSpringUpdate then fades it out.
                mLizhiNumTv.setAlpha(1f);
                mLizhiNumTv.setTranslationX(0);

                // Type 1 reports show when the spring starts; type 0 reports it at rest, further
                // down.
                if (mLiveDanmu != null && mLiveDanmu.type == 1 && mListener != null) {
                    mListener.show(getIndex(), mLiveDanmu.showCount);
                }
                MethodTracer.exit(103567);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(103566);
                super.onSpringAtRest(spring);
                //需要移除当前 LizhiText
                if (mActive) {
                    text.stopAnim();
                    mRightLayout.removeView(mLizhiNumTv);
                    mLizhiNumTv = text;

                    if (mLiveDanmu.type == 0) {
                        // Rescheduling mHideRunnable here keeps the combo loop of mHideRunnable
                        // going for type 0.
                        mHandler.postDelayed(mHideRunnable, delay);
                    }
                }

                if (mLiveDanmu != null && mLiveDanmu.type == 0 && mListener != null) {
                    mListener.show(getIndex(), mLiveDanmu.showCount);
                }

                //再次触发timeout
                restartTimeout();
                MethodTracer.exit(103566);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(103565);

                if (mActive) {
                    // The spring moves from 0 to 1, so animVale goes from 1 to 0. With a right
                    // panel of 200px and a spring value of 0.25, the new text sits at 150px and
                    // the old one has alpha 0.75.
                    float animVale = (float) (1 - spring.getCurrentValue());
                    text.setTranslationX(HIDDEN_TRANSLATION * animVale);
                    mLizhiNumTv.setAlpha(animVale);
                }
                MethodTracer.exit(103565);
            }
        }, mFireWorkListener, this);
        MethodTracer.exit(110039);
    }

    /**
     * 记录当前 LiveDanmuLayout 是否可用
     */
    public boolean isDanmuEnabled() {
        return mEnabled;
    }

    /**
     * 绑定数据到 LiveDanmuLayout, 开始显示动画
     *
     * @param liveDanmu 数据源
     */
    public void bind(final LiveDanmu liveDanmu, int marginTop) {
        // Fills the row from liveDanmu, resets the count-text children, colours and effect, marks
        // the slot active and ready, sizes the row at marginTop, and starts the entrance
        // animation.
        MethodTracer.enter(110040);
        mLiveDanmu = liveDanmu;
        // The gift image is rendered before the mode check, because mini mode shows it too.
        renderGiftImage(liveDanmu);

        // The avatar, levels and click handler are set only in normal mode. setMiniDanmu does not
        // redo this part when switching back.
        if (!mMiniMode) {
            //头像，等级
            SimpleUser user = LiveUser.toSimpleUser(liveDanmu.user);
            mIcoImg.setUser(user);

            if (liveDanmu.userLevels != null && !liveDanmu.userLevels.isEmpty()) {
                mLiveUserLevelLayout.setVisibility(VISIBLE);
                mLiveUserLevelLayout.renderView(null, liveDanmu.userLevels);
            } else {
                mLiveUserLevelLayout.setVisibility(GONE);
            }

            if (null != liveDanmu.user) {
                // This runs whenever the user is present, after the userLevels branch above has
                // set the visibility.
                mLiveUserLevelLayout.renderViewByLiveUserInfo(liveDanmu.user);
                if (null != liveDanmu.user.icons) {
                    for (BadgeImage badgeImage : liveDanmu.user.icons) {
                        Logger2.info("", badgeImage.toString());
                    }
                }
            }

            //点击事件
            mIcoImg.setOnClickListener(v -> {
                MethodTracer.enter(110062);
                if (mListener != null) {
                    mListener.onUserHeadClick(mIndex, liveDanmu);
                }
                MethodTracer.exit(110062);
            });
        }

        //定义三种颜色
        int A = mNumColorA, B = mNumColorB, C = mNumColorC;
        if (liveDanmu.type == 1) {
            A = mBuddyColorA;
            B = mBuddyColorB;
            C = mBuddyColorC;
        }

        if (liveDanmu.isSelf()) {
            A = mNumColorA;
            B = mNumColorB;
            C = mNumColorC;
        }

        //一个动画只负责一个数字控件，如果有多个，就移除出去。这样到最后只能保证一个View在显示
        final int childCount = mRightLayout.getChildCount();
        if (childCount > mBaseChildCount) {
            for (int i = mBaseChildCount; i < childCount; i++) {
                LiveLizhiText text = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount);
                text.stopAnim();
                mRightLayout.removeView(text);
            }
        }

        //如果少于基础数量，就创建一个并添加
        if (mRightLayout.getChildCount() < mBaseChildCount) {
            LiveLizhiText text = createTextView(B, C, A);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;// 保持居中
            mRightLayout.addView(text, params);
        }

        //找到拿出当前控件的引用
        mLizhiNumTv = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
        mLizhiNumTv.setTextColor(A);
        mLizhiXTv.setTextColor(A);

        // This must come after mLizhiNumTv is chosen, because renderEffect colours it and replaces
        // colour A whenever the effect's number colour parses.
        renderEffect(liveDanmu);
        renderNames(liveDanmu);
        mLizhiXTv.setText(Dimens.emptyValueA);
        mLizhiNumTv.setFontText(String.valueOf(liveDanmu.getCount()));

        mLiveDanmu.owner = this;
        // The flags are reset before the entrance starts. A false mHiding makes startNumberAnim
        // schedule a delayed hide for type 0 instead of hiding at once.
        mHiding = false;
        mActive = true;
        mReady = true;

        MarginLayoutParams params = (MarginLayoutParams) mItemView.getLayoutParams();
        params.topMargin = marginTop;

        // The effect row spans the screen width, and its height is the width divided by the ratio.
        // A width of 1080px gives 1080 / 5.681818 ≈ 190px for both the row and the effect view.
        if (mHasAssetEffect) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            ConstraintLayout.LayoutParams effectViewParams = (ConstraintLayout.LayoutParams) mHyEffectView.getLayoutParams();
            float aspectRatio = 5.681818f;  // 动态resource 的宽高
            int height = (int) (SCREEN_WIDTH / aspectRatio);
            effectViewParams.width = (int) SCREEN_WIDTH;
            effectViewParams.height = height;
            params.width = (int) SCREEN_WIDTH;
            params.height = height;
            mHyEffectView.setLayoutParams(effectViewParams);
        } else {
            params.leftMargin = DensityUtils.dpToPx(16.0f);
            params.rightMargin = DensityUtils.dpToPx(16.0f);
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = (mMiniMode ? Dimens.MiniDimens.itemHeight : Dimens.NormalDimens.itemHeight);
        }
        mItemView.setLayoutParams(params);
        startEnterAnim();
        MethodTracer.exit(110040);
    }

    private void renderEffect(LiveDanmu liveDanmu) {
        // Chooses the row's look from effectInfo. It stores any non-empty colours, then either
        // plays the effect resource or draws a background, applies the text and number colours,
        // and shows or hides the relation name.
        MethodTracer.enter(110041);

        if (liveDanmu == null) {
            MethodTracer.exit(110041);
            return;
        }

        Logz.tag("LiveDanmuLayout").i("-- render content effect，liveDanmu = %s -- ", JsonUtils2.toJson(liveDanmu));
        // A relation counts as present only when relationName is non-null and non-empty.
        boolean hasUserRelation = (liveDanmu.relationName != null && !liveDanmu.relationName.isEmpty());
        if (liveDanmu.effectInfo != null) {
            if (!StringUtils.isEmpty(liveDanmu.effectInfo.getBgColor())) {
                mBgColor = liveDanmu.effectInfo.getBgColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.effectInfo.getRelationColor())) {
                mRelationColor = liveDanmu.effectInfo.getRelationColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.effectInfo.getTextColor())) {
                mTextColor = liveDanmu.effectInfo.getTextColor();
            }
            if (!StringUtils.isEmpty(liveDanmu.effectInfo.getNumColor())) {
                mNumColor = liveDanmu.effectInfo.getNumColor();
            }
        }

        // The effect path needs an effect type other than 1 and a non-empty resource URL. Any
        // other case falls back to a drawn background.
        if (liveDanmu.effectInfo != null
                && (liveDanmu.effectInfo.getEffectType() != 1 && liveDanmu.effectInfo.getEffectResource() != null
                    && !StringUtils.isEmpty(liveDanmu.effectInfo.getEffectResource().getUrl()))) {
            Logz.tag("LiveDanmuLayout").i("-- assets effect --");
            mHasAssetEffect = true;
            // The background is cleared so the effect view provides the look.
            mItemView.setBackground(null);
            WalrusEffectAnimation effectAnimation = buildEffect(liveDanmu);
            if (null != effectAnimation) {
                mHyEffectView.setVisibility(VISIBLE);
                mHyEffectView.play(effectAnimation);
                Logz.tag("LiveDanmuLayout").i("-- play assets effect --");

            }
            ((MarginLayoutParams) mLlMiniDanMuContent.getLayoutParams()).setMarginStart(DensityUtils.dpToPx(65));

        } else {
            Logz.tag("LiveDanmuLayout").i("-- default effect --");
            Drawable bg;
            // Without a relation the row is a rectangle filled with mBgColor and given 50dp
            // corners. With a relation a fixed drawable is used.
            if (!hasUserRelation) {
                bg = ShapeDrawableFactory.create(GradientDrawable.RECTANGLE)
                        .solidColor(mBgColor)
                        .cornerRadius((float) ViewUtils.dpToPx(50.0f))
                        .build();
                mItemView.setBackground(bg);
            } else {
                mItemView.setBackgroundResource(R.drawable.live_bg_buddy_danmu);
            }

            mHasAssetEffect = false;
            mHyEffectView.setVisibility(GONE);
            ((MarginLayoutParams) mLlMiniDanMuContent.getLayoutParams()).setMarginStart(DensityUtils.dpToPx(16));
        }

        // All four views use the same string, so an unparsable value leaves every one of them with
        // its previous colour.
        try {
            mTvSenderName.setTextColor(Color.parseColor(mTextColor));
            mTvGiftGive.setTextColor(Color.parseColor(mTextColor));
            mTvReceiverName.setTextColor(Color.parseColor(mTextColor));
            mTvGiftSendDesc.setTextColor(Color.parseColor(mTextColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // This overrides the colour A that bind set just before calling here.
            mLizhiNumTv.setTextColor(Color.parseColor(mNumColor));
            mLizhiXTv.setTextColor(Color.parseColor(mNumColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasUserRelation) {
            ((MarginLayoutParams) mLlMiniTxtContent.getLayoutParams()).setMarginStart(DensityUtils.dpToPx(6));
            mTvUserRelationName.setVisibility(VISIBLE);
            // A long relation name is cut to MAX_NAME_LENGTH characters.
            mTvUserRelationName.setText(truncateName(liveDanmu.relationName));
            try {
                mTvUserRelationName.setTextColor(Color.parseColor(mRelationColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTvUserRelationName.setVisibility(GONE);
            ((MarginLayoutParams) mLlMiniTxtContent.getLayoutParams()).setMarginStart(0);
        }

        MethodTracer.exit(110041);
    }

    private String truncateName(String relationName) {
        // Keeps the first MAX_NAME_LENGTH characters, so "abcdefgh" becomes "abcdef".
        // StringBuilder.append writes null as the text "null", but the only caller passes a
        // non-empty name.
        MethodTracer.enter(110042);
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(relationName) && relationName.length() > MAX_NAME_LENGTH) {
            builder.append(relationName.substring(0, MAX_NAME_LENGTH));
        } else {
            builder.append(relationName);
        }
        String builderStr = builder.toString();
        MethodTracer.exit(110042);
        return builderStr;
    }

    private void renderNames(LiveDanmu liveDanmu) {
        // liveDanmu.user is dereferenced without a check, so callers must supply a user. Mini mode
        // fills the sender and receiver views; normal mode fills the name and content.
        MethodTracer.enter(110045);
        if (mMiniMode) {
            StringBuilder tvSender = new StringBuilder((liveDanmu.user.name != null ? liveDanmu.user.name : Dimens.emptyValueD));
            tvSender.append((liveDanmu.content != null ? liveDanmu.content : Dimens.emptyValueC));

            mTvSenderName.setText(liveDanmu.user.name != null ? liveDanmu.user.name : Dimens.emptyValueB);
            mTvReceiverName.setText(liveDanmu.receiverName);
        } else {
            mNameTv.setText(liveDanmu.user.name != null ? liveDanmu.user.name : Dimens.emptyValueA);
            mContentTv.setText(liveDanmu.content != null ? liveDanmu.content : Dimens.emptyValueC);
        }
        MethodTracer.exit(110045);
    }

    private void renderGiftImage(LiveDanmu danmu) {
        MethodTracer.enter(110044);
        // A URL is loaded into mLizhiImg with the logo as placeholder, resized to the current
        // mode's square size and centre-cropped.
        if (!StringUtils.isEmpty(danmu.giftImageUrl)) {
            mLizhiImg.setVisibility(VISIBLE);
            int height = mMiniMode ? Dimens.MiniDimens.lizhiImageSize : Dimens.NormalDimens.lizhiImageSize;
            int width = mMiniMode ? Dimens.MiniDimens.lizhiImageSize : Dimens.NormalDimens.lizhiImageSize;
            ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                    .placeholder(R.drawable.base_ic_lizhi_logo)
                    .resize(width, height)
                    .centerCrop()
                    .build();
            LZImageLoader.getInstance().displayImage(
                    danmu.giftImageUrl,
                    mLizhiImg,
                    imageLoaderOptions
            );
        } else {
            //类型为 2 时显示lizhi图标,否则隐藏此控件
            if (danmu.giftImageType == 2) {
                mLizhiImg.setImageResource(R.drawable.base_ic_lizhi_logo);
                mLizhiImg.setVisibility(VISIBLE);
            } else {
                mLizhiImg.setVisibility(GONE);
            }
        }
        MethodTracer.exit(110044);
    }

    /**
     * Set to true by hide and release and to false by bind. startNumberAnim reads it for type 0 to
     * hide at once rather than wait for the delay.
     */
    public boolean mHiding;


    public void hide() {
        // Returns early on an inactive slot, so a second call does not start another exit spring.
        // It stops the effect, cancels the pending hide and slides the row left. At rest it clears
        // mReady, trims the count texts and reports end(false, index).
        MethodTracer.enter(110050);
        if (!mActive) {
            MethodTracer.exit(110050);
            return;
        }

        if (mHyEffectView.isRunning()) {
            mHyEffectView.stopAnim();
        }

        mHandler.removeCallbacks(mHideRunnable);
        mHiding = true;
        mActive = false;

        Spring spring = mSpringSystem.createSpring(); //隐藏释放animator
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(105431);
                super.onSpringActivate(spring);
                MethodTracer.exit(105431);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(105430);
                super.onSpringAtRest(spring);
                spring.destroy();
                mReady = false;
                for (int i = mBaseChildCount, len = mRightLayout.getChildCount(); i < len; i++) {
                    LiveLizhiText lizhiText = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
                    lizhiText.stopAnim();
                    mRightLayout.removeView(lizhiText);
                }

                mLizhiNumTv = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
                if (mListener != null) {
                    mListener.end(false, getIndex());
                }
                MethodTracer.exit(105430);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(105429);
                float scrollPercent = (float) spring.getCurrentValue();
                // The translation grows with the spring value. With mSlideDistance at 1100px and a
                // value of 0.5, the row sits at -550px.
                ViewPropertyHelper.setTranslationX(LiveDanmuLayout.this, -scrollPercent * mSlideDistance);
                MethodTracer.exit(105429);
            }
        });
        // A new Rebound spring starts at 0, so moving the end value to 1 starts the animation.
        spring.setEndValue(1);
        MethodTracer.exit(110050);
    }

    /**
     * 释放数据和状态
     */
    public void release() {
        // Works like hide, but it also proceeds when only mReady is true, such as while an exit
        // slide is still running. It does not stop the effect view. The 6-second timeout calls it.
        MethodTracer.enter(110051);
        if (!mActive && !mReady) {
            MethodTracer.exit(110051);
            return;
        }

        mHandler.removeCallbacks(mHideRunnable);
        mHiding = true;
        mActive = false;

        Spring spring = mSpringSystem.createSpring(); //隐藏释放animator
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(104107);
                super.onSpringAtRest(spring);
                spring.destroy();
                mReady = false;
                for (int i = mBaseChildCount, len = mRightLayout.getChildCount(); i < len; i++) {
                    LiveLizhiText lizhiText = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
                    lizhiText.stopAnim();
                    mRightLayout.removeView(lizhiText);
                }

                //剩下的一个设为mLizhiNumTv
                mLizhiNumTv = (LiveLizhiText) mRightLayout.getChildAt(mBaseChildCount - 1);
                if (mListener != null) {
                    mListener.end(false, getIndex());
                }
                MethodTracer.exit(104107);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(104106);
                float scrollPercent = (float) spring.getCurrentValue();
                ViewPropertyHelper.setTranslationX(LiveDanmuLayout.this, -scrollPercent * mSlideDistance);
                MethodTracer.exit(104106);
            }
        });
        spring.setEndValue(1);
        MethodTracer.exit(110051);
    }

    @Nullable
    private WalrusEffectAnimation buildEffect(LiveDanmu liveDanmu) {
        // Returns null when there is no resource URL. Otherwise it builds the animation from the
        // URL and fills the shared dynamic entity from the resource items. Type 1 items get an
        // image URL plus a bitmap that is loaded later; type 2 items get text with a size and
        // colour.
        MethodTracer.enter(110043);
        if (liveDanmu != null && liveDanmu.effectInfo != null && liveDanmu.effectInfo.getEffectResource() != null && !StringUtils.isEmpty(liveDanmu.effectInfo.getEffectResource().getUrl())) {
            final WalrusEffectAnimation walrusAssetDrawable = new WalrusEffectAnimation(liveDanmu.effectInfo.getEffectResource().getUrl());
            List<EffectItem> effectItems = liveDanmu.effectInfo.getEffectResource().getItems();
            // Cleared so that keys from the previous danmu do not carry over into this effect.
            mDynamicEntity.clear();
            // getItems is used without a null check, so the resource must supply a list.
            if (!effectItems.isEmpty()) {
                EffectItem item;
                for (int i = 0; i < effectItems.size(); i++) {
                    item = effectItems.get(i);
                    String key = StringUtils.isBlank(item.getKey()) ? Dimens.emptyValueD : item.getKey();
                    String value = StringUtils.isBlank(item.getValue()) ? Dimens.emptyValueD : item.getValue();
                    if (item.getType() == 1) {
                        mDynamicEntity.setImageUrl(key, value);
                        final String imageKey = key;
                        // The bitmap arrives later through the callback and is stored under the
                        // same key that the URL was registered with.
                        mEffectParser.loadBitmap(value, bitmap -> {
                            MethodTracer.enter(110061);
                            mDynamicEntity.setImage(imageKey, bitmap);
                            MethodTracer.exit(110061);
                            return null;
                        });
                    }

                    if (item.getType() == 2) {
                        TextStyleConfig config = new TextStyleConfig();

                        try {
                            // Size and colour share one try block, so a size that fails to parse
                            // also skips the colour. Text size falls back to "14" when it is
                            // empty.
                            config.setTextSize(Float.valueOf(Float.parseFloat(StringUtils.isEmpty(item.getTextSize()) ? "14" : item.getTextSize())));
                            config.setTextColor(Integer.valueOf(Color.parseColor(StringUtils.isEmpty(item.getTextColor()) ? Dimens.emptyValueD : item.getTextColor())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDynamicEntity.setText(key, value, config);
                    }
                }
            }

            WalrusEffectConfig config = new WalrusEffectConfig();
            config.setEffectKey("KEY_LIVE_GIFT_TRAJECTORY_EFFECT");
            config.setAutoPlay(true);
            config.setMute(false);
            config.setClearAfterStop(false);
            walrusAssetDrawable.applyConfig(config);
            walrusAssetDrawable.setDynamicEntity(mDynamicEntity);
            walrusAssetDrawable.setLoop(-1);
            MethodTracer.exit(110043);
            return walrusAssetDrawable;
        }

        MethodTracer.exit(110043);
        return null;
    }

    /**
     * 创建礼物数量控件
     */
    private LiveLizhiText createTextView(@ColorInt int textColorB, @ColorInt int textColorC, @ColorInt int textColorA) {
        MethodTracer.enter(110046);
        // Inflating with mRightLayout and false gives the text FrameLayout params without
        // attaching it; callers add it themselves.
        LiveLizhiText lizhiText = (LiveLizhiText) LayoutInflater.from(getContext())
                .inflate(R.layout.live_view_hit_lizhi_text, mRightLayout, false);
        applyTextStyle(lizhiText, textColorB, textColorC, textColorA);
        MethodTracer.exit(110046);
        return lizhiText;
    }

    private void applyTextStyle(LiveLizhiText numberText, @ColorInt int textColorB, @ColorInt int tetxColorC, @ColorInt int textColorA) {
        // The text starts invisible and shifted right by HIDDEN_TRANSLATION, so nothing shows
        // until an entrance spring moves it in.
        MethodTracer.enter(110047);
        numberText.setTextColor(textColorA);
        numberText.setTextSize(mMiniMode ? Dimens.MiniDimens.numberTextSize : Dimens.NormalDimens.numberTextSize);
        numberText.setVisibility(INVISIBLE);
        numberText.setTranslationX(HIDDEN_TRANSLATION);
        numberText.setGravity(Gravity.CENTER);
        MethodTracer.exit(110047);
    }

    /**
     * 更新时间和状态
     *
     * @param duration
     */
    public boolean updateDuration(long liveId, long duration) {
        // Only an active danmu with a matching liveId other than -1 is updated. maxDuration only
        // ever grows: with 3000 stored, 5000 replaces it, while 2000 leaves it unchanged and still
        // returns true. The value is cast to int.
        if (!mActive || mLiveDanmu == null || mLiveDanmu.liveId == -1L || mLiveDanmu.liveId != liveId) {
            return false;
        }
        if (duration > mLiveDanmu.maxDuration) {
            mLiveDanmu.maxDuration = (int) duration;
        }
        return true;
    }

    /**
     * 更新时间和状态
     *
     * @param liveId
     * @param timeout
     */
    public boolean updateTimeout(long liveId, long timeout) {
        // Type 0 schedules its own hide, so it is rejected here. A positive timeout posts
        // mHideRunnable, which hides any type other than 0; zero or less hides at once.
        MethodTracer.enter(110049);

        if (!mActive || mLiveDanmu == null
                || mLiveDanmu.liveId != liveId
                || mLiveDanmu.type == 0) {
            MethodTracer.exit(110049);
            return false;
        }
        if (timeout > 0) {
            mHandler.postDelayed(mHideRunnable, timeout);
        } else {
            hide();
        }
        MethodTracer.exit(110049);
        return true;
    }

    /**
     * 将 LiveDanmuLayout 移到相应的位置
     *
     * @param newIndex       目标位置索引
     * @param targetMarginTo 目标要放置的 topMargin
     */
    public boolean slideToTop(final int newIndex, final int targetMarginTo) {
        // Moves the row up only. It returns false when the row is inactive or already at or above
        // the target. The top margin is animated from its current value down to targetMarginTo.
        MethodTracer.enter(110052);
        if (mItemView == null) {
            MethodTracer.exit(110052);
            return false;
        }

        final MarginLayoutParams layoutParams = (mItemView.getLayoutParams() != null
                ? (MarginLayoutParams) mItemView.getLayoutParams()
                : null);

        if (layoutParams == null || !mActive || layoutParams.topMargin <= targetMarginTo) {
            MethodTracer.exit(110052);
            return false;
        }

        final int slideDistance = layoutParams.topMargin - targetMarginTo;
        Spring spring = mSpringSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(81876);
                float scrollPercent = (float) spring.getCurrentValue();
                // With a top margin of 120 and a target of 40, slideDistance is 80, so at a spring
                // value of 0.5 the margin is 80.
                layoutParams.topMargin = targetMarginTo + (int) (slideDistance * (1 - scrollPercent));
                mItemView.setLayoutParams(layoutParams);
                MethodTracer.exit(81876);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(81877);
                super.onSpringAtRest(spring);
                spring.destroy();
                if (mListener != null) {
                    // The listener is called before setIndex, so end(true, …) receives the old
                    // index.
                    mListener.end(true, getIndex());
                }
                setIndex(newIndex);
                MethodTracer.exit(81877);
            }
        });
        spring.setEndValue(1);
        MethodTracer.exit(110052);
        return true;
    }

    /**
     * 初始化数字ui、背景动画、背景动画大小位置
     */
    private void startEnterAnim() {
        // The row is hidden and pushed one screen width to the right before the springs start, so
        // it never appears in its final place first. The background and number springs then run at
        // the same time.
        MethodTracer.enter(110048);
        setVisibility(INVISIBLE);
        ViewPropertyHelper.setTranslationX(LiveDanmuLayout.this, SCREEN_WIDTH);
        mLizhiNumTv.setVisibility(VISIBLE);
        startBackgroundAnim();
        startNumberAnim();
        MethodTracer.exit(110048);
    }

    /**
     * 背景入场动画
     */
    private void startBackgroundAnim() {
        // Slides the whole row from one screen width to 0. Here the width is read on each frame
        // rather than taken from SCREEN_WIDTH.
        MethodTracer.enter(110053);
        //背景动画
        final Spring spring = mSpringSystem.createSpring();
        // Tension 100 with friction 7 gives the spring little damping, so the row can move past
        // its resting point before it settles.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 7));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(98006);
                super.onSpringActivate(spring);
                mShowing = true;
                setVisibility(VISIBLE);
                MethodTracer.exit(98006);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(98007);
                super.onSpringAtRest(spring);
                spring.destroy();
                MethodTracer.exit(98007);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(98005);
                float item_view_translation = (float) (DensityUtils.getScreenWidth(getContext()) * (1 - spring.getCurrentValue()));
                if (item_view_translation <= 0f) {
                    mShowing = false;
                }
                ViewPropertyHelper.setTranslationX(LiveDanmuLayout.this, item_view_translation);
                MethodTracer.exit(98005);
            }
        });
        spring.setEndValue(1);
        MethodTracer.exit(110053);
    }

    private void startNumberAnim() {
        // Springs the count text in from HIDDEN_TRANSLATION. Its start reports start(index), and
        // its rest reports show with the count and then arranges the hide.
        MethodTracer.enter(110054);
        cancelTimeout();
        mLizhiNumTv.setTranslationX(HIDDEN_TRANSLATION);
        mLizhiNumTv.setLiveDanmu(mLiveDanmu);
        mLizhiNumTv.startAnim(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(104253);
                super.onSpringActivate(spring);

                setVisibility(VISIBLE);

                //通知业务层开始 START
                if (mListener != null) {
                    mListener.start(getIndex());
                }
                MethodTracer.exit(104253);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(104254);
                super.onSpringAtRest(spring);
                mLizhiNumTv.stopAnim();

                //显示 SHOW
                if (mListener != null) {
                    mListener.show(getIndex(), mLiveDanmu.getCount());
                }

                //类型为 0 时延时执行隐藏
                if (mLiveDanmu.type == 0) {
                    //正在隐藏则直接隐藏，否则延时隐藏
                    if (mHiding) {
                        hide();
                    } else {
                        // Type 0 waits getDelayMillis before mHideRunnable runs; from there the
                        // combo loop or hide takes over.
                        mHandler.postDelayed(mHideRunnable, mLiveDanmu.getDelayMillis());
                    }
                }
                else {
                    // Other types schedule a hide here only when liveId is zero or less. Otherwise
                    // they depend on updateTimeout or the 6-second timeout.
                    if (mLiveDanmu.liveId <= 0) {
                        mHandler.postDelayed(mHideRunnable, mLiveDanmu.getDelayMillis());
                    }

                    restartTimeout();
                }
                MethodTracer.exit(104254);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(104252);
                Logz.tag("LiveDanmuLayout").i("mLizhiNumTv animVale = %s", spring.getCurrentValue());
                ViewPropertyHelper.setTranslationX(mLizhiNumTv, (float) (HIDDEN_TRANSLATION * (1 - spring.getCurrentValue())));
                MethodTracer.exit(104252);
            }
        }, mFireWorkListener, this);
        MethodTracer.exit(110054);
    }

    private void restartTimeout() {
        MethodTracer.enter(110056);
        cancelTimeout();
        // Cancelling first keeps at most one timeout pending, and each call pushes the release
        // back to six seconds from now.
        postDelayed(mTimeoutRunnable, 6000L);
        MethodTracer.exit(110056);
    }

    private void cancelTimeout() {
        MethodTracer.enter(110055);
        if (this.mTimeoutRunnable != null) {
            this.removeCallbacks(this.mTimeoutRunnable);
        }
        MethodTracer.exit(110055);
    }

    /**
     * 判断是否可以继续接收礼物
     * @param lizhiCount 礼物数量
     */
    public boolean canAcceptLizhi(int lizhiCount) {
        // An idle slot accepts any count. An active one accepts only a count strictly above
        // curPropSum: with curPropSum at 10, a count of 11 returns true and 10 returns false.
        MethodTracer.enter(110057);
        if (mActive && mLiveDanmu != null) {
            Logger2.debug("LiveHitLayout - mLiveDanmu.curPropSum = %s   lizhiCount = %s", mLiveDanmu.curPropSum, lizhiCount);
            boolean b = mLiveDanmu.curPropSum < lizhiCount;
            Logger2.debug("LiveHitLayout - return %s", b);
            MethodTracer.exit(110057);
            return b;
        }
        Logger2.debug("LiveHitLayout - default return true");
        MethodTracer.exit(110057);
        return true;
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    @Deprecated
    public void setDanmuLayoutBackgroundColor(@ColorInt int color) {
    }

    /* ======================================================================================
     *                                Listeners && Callbacks
     * ====================================================================================== */

    public interface LiveDanmuListener {
        /**
         * Called when the number spring of the entrance animation starts.
         */
        void start(final int index);

        /**
         * slideToTop passes true as the first argument, and hide and release pass false. The
         * second argument is always the slot's index before any setIndex.
         */
        void end(boolean timeOut, final int newIndex);

        boolean isEmpty(int target);

        /**
         * Receives the slot's index and a count: getCount at the end of the entrance, or showCount
         * during combos.
         */
        void show(int index, int count);

        void onUserHeadClick(int index, LiveDanmu liveDanmu);
    }

}
