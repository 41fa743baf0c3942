/*
 * Renders one seat of a fun-mode seat grid from a FunSeatInfo: avatar, name, like count, status
 * icons, speaking wave, received gifts, emotions, MVP badge and a beat SVGA effect. setData stores
 * the seat index and model in fields that the helpers and EventBus handlers read later, then
 * refreshes each sub-view in a fixed order. EventBus registration follows window attachment, and
 * an emotion event hides the gift layout until the emotion view reports that it has finished.
 * Touches become a delayed single click or an immediate double click through a main-thread
 * Handler. When the seat holds the companion uid, a one-shot layout listener posts the seat's
 * screen position for the guest guide.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.common.glide.GlideImageLoader;
import com.dorvinia.cylavik.common.base.listeners.live.ICustomDoubleClickLayout;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.events.EmotionEvent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;
import com.dorvinia.cylavik.livebusiness.funseat.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.guide.events.GuestGuideApplySeatFinishEvent;
import com.dorvinia.cylavik.livebusiness.guide.events.SeatPositionEvent;
import com.dorvinia.cylavik.livebusiness.guide.managers.GuestGuideManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import common.StringUtils;
import app.common.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the custom-layout contract (getLayoutId plus init), double-click listener
 * registration and item binding through setData; the constructors chain down to the three-argument
 * one, which inflates and binds the layout.
 */
public class FunSeatItemView extends ConstraintLayout implements ICustomLayout, ICustomDoubleClickLayout, IItemView<FunSeatInfo> {

    @BindView(R.id.ll_seat_like_layout)
    LinearLayout mLikeLayout;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.iv_avatar_back)
    ImageView mAvatarBack;
    @BindView(R.id.receive_gift_layout)
    FunModeReceiveGiftLayout mReceiveGiftLayout;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_status)
    TextView mStatusView;
    @BindView(R.id.tv_selection_status)
    TextView mLikeStatusView;
    @BindView(R.id.tv_like_less_imag)
    FontTextView mLikeIcon;
    @BindView(R.id.tv_like_count)
    TextView mLikeCount;
    @BindView(R.id.gbl_avatar_layout)
    GradientBorderLayout mAvatarBorder;
    @BindView(R.id.avw_view)
    AvatarWidgetView mAvatarWidgetView;
    @BindView(R.id.ie_view)
    FunSeatItemEmotionView mFunSeatItemEmojiView;
    @BindView(R.id.wave_back)
    ImageView mWaveBack;
    @BindView(R.id.wave_front)
    ImageView mWaveFront;
    @BindView(R.id.iv_my_like_icon)
    ImageView mMyLikeIcon;
    @BindView(R.id.fun_seat_mvp)
    ImageView mFunSeatMvp;
    @BindView(R.id.iv_mic_disabled)
    ImageView ivMicDisabled;
    @BindView(R.id.svgaImageViewBeat)
    SVGAImageView svgaImageViewBeat;
    //认证
    @BindView(R.id.live_ent_centertication_host)
    ShapeTvTextView mLiveEntCenterticationHost;



    /**
     * Seat heights are computed once at class load; updateLayoutHeight uses collapsedHeight only
     * when teamWarMode is true and teamWarFullLayout is false, and expandedHeight in every other
     * case.
     */
    private static final int collapsedHeight = com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(100.0f);;
    private static final int expandedHeight = DensityUtils.dpToPx(110.0f);
    private static final int paddingLarge = com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(12.0f);
    private static final int paddingMedium = com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(10.0f);
    private static final int borderWidthThin = com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(1.0f);
    private static final int avatarWidth = DensityUtils.dpToPx(60f);
    private static final int avatarHeight = DensityUtils.dpToPx(60f);
    /**
     * Shared by the my-like border and the team-war border, so both draw in this same color.
     */
    private static final int defaultBorderColor = Color.parseColor("#26ffffff");

    /**
     * Set through setOnDoubleClickListener and may stay null; onTouchEvent checks it before
     * calling.
     */
    private ICustomDoubleClickLayout.OnDoubleClickListener doubleClickListener;
    /**
     * Keeps repeated setData calls from stacking global layout listeners; it is cleared again only
     * when the listener has posted its position and removed itself.
     */
    private boolean layoutListenerAdded;

    private int seatIndex;
    /**
     * Null until the first setData; isSelectingSeat, updateWaveAnimation, updateAvatarBorder and
     * two of the event handlers read it directly, so they rely on setData having run first.
     */
    private FunSeatInfo seatData;
    private Context context;
    /**
     * Created lazily by ensureWaveDrawables and then reused across setData calls, with only their
     * color reset each time.
     */
    private GradientDrawable waveBackDrawable;
    private GradientDrawable waveFrontDrawable;

    /**
     * Kept so that stopWaveAnimation can cancel them; each startWaveAnimation replaces both with
     * freshly loaded instances.
     */
    private Animation waveBackAnimation = null;
    private Animation waveFrontAnimation = null;

    private final String waveColorOne = "#8858ff";
    private final String waveColorTwo = "#8858ff";
    private final String waveColorThree = "#8858ff";
    private final String waveColorFour = "#8858ff";

    // 点击状态管理
    private long tapState = 0; // 0:初始/第一次点击, 1:第二次点击
    /**
     * Set on the first ACTION_DOWN of a tap pair; the second ACTION_UP is timed against it, so the
     * double-click window starts at the first press, not the first release.
     */
    private long lastTouchDownTime = 0;

    // 双击延迟等待时间
    private long doubleClickInterval = 300;

    /**
     * Runs the delayed single click on the main thread; onDetachedFromWindow empties its queue so
     * a pending click cannot fire after the view leaves the window.
     */
    private Handler handler;

    public FunSeatItemView(Context context) {
        this(context, null);
    }

    public FunSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before init so that it exists before any touch can reach onTouchEvent.
        handler = new Handler(Looper.getMainLooper());
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fun_mode_seat;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the inflated child ids.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        this.context = context;


        // 设置布局参数
        LayoutParams params = generateDefaultLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        // Starts at the expanded height; updateLayoutHeight replaces these params on every setData
        // and may switch to the collapsed height.
        params.height = expandedHeight;
        setLayoutParams(params);

        // Counterpart of onLiveEmotionEvent: when an emotion ends, the gift layout comes back and
        // the emotionPlaying flag is cleared on the current model.
        mFunSeatItemEmojiView.setEmotionListener(new FunSeatItemEmotionView.emotionListener() {
            @Override
            public void emotionFinish() {
                mReceiveGiftLayout.showGiftLayout();
                seatData.emotionPlaying = false;
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach are paired: attaching registers for events, and detaching unregisters,
        // hides the avatar widget and drops pending touch callbacks.
        refreshLikeState();
        registerEventBus();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
        mAvatarWidgetView.hideWidget();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The isRegistered check lets this be called again without error, since EventBus throws when
     * the same subscriber registers twice.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Order matters: updateSeatContent sets the like views first, and updateLayoutHeight later may
     * hide them again for a collapsed seat.
     */
    @Override
    public void setData(int position, FunSeatInfo funSeatInfoModel) {

        this.seatIndex = position;
        this.seatData = funSeatInfoModel;
        updateSeatContent();
        updateSeatStatusView();
        // While the guide bubble is showing, the border is left alone so that the highlight set by
        // onShowGuestGuideEventEvent survives a refresh; onGuestGuideApplySeatFinishEvent
        // reapplies the normal border later.
        if (!GuestGuideManager.getInstance().isBubbleShowing()) {
            updateAvatarBorder(position, funSeatInfoModel.teamWarMode, funSeatInfoModel.teamWarFullLayout);
        }
        mAvatarWidgetView.showWidget(1003, funSeatInfoModel.userId);
        // The selecting badge takes precedence: while the seat is selecting, the wave animation is
        // neither started nor stopped here.
        if (isSelectingSeat()) {
            updateSelectingStatus();
        } else {
            updateWaveAnimation();
        }
        mReceiveGiftLayout.setReceiveId(funSeatInfoModel.userId);

        // Status 1 or 2 clears gifts and stops any emotion, 3 or 4 shows the gifts stored on the
        // model, and any other status leaves the gift layout as it was.
        if (funSeatInfoModel.status == 1
                || funSeatInfoModel.status == 2) {
            mReceiveGiftLayout.clearGifts();
            mFunSeatItemEmojiView.stop();
        } else if (funSeatInfoModel.status == 3
                || funSeatInfoModel.status == 4) { //显示过往gift
            mReceiveGiftLayout.showGifts(funSeatInfoModel.getGiftList());
        }

        updateLayoutHeight(funSeatInfoModel.teamWarMode, funSeatInfoModel.teamWarFullLayout);
        mReceiveGiftLayout.updateTeamWarState(funSeatInfoModel.teamWarMode, funSeatInfoModel.teamWarFullLayout);

        setMvp(funSeatInfoModel.isMvp);

        //关于引导
        postSeatLayoutIfMine(position, funSeatInfoModel);

        // 有特效地址时播放特效
        if (!StringUtils.isEmpty(funSeatInfoModel.beatSvgaUrl)) {
            // playBeatSvga clears beatSvgaUrl on the model, so binding the same model again does
            // not replay the effect.
            playBeatSvga(funSeatInfoModel.beatSvgaUrl);
        }

    }


    /**
     * Acts only when the seat's userId equals the companion uid and the guide is neither showing a
     * bubble nor finished. It then adds at most one global layout listener, which waits until
     * layout gives a visible position and a non-zero size before posting a SeatPositionEvent.
     */
    private void postSeatLayoutIfMine(final int position, final FunSeatInfo funSeatInfoModel) {
        final long seatUserId = funSeatInfoModel.userId;
        final long myUid = LiveSessionManager.getInstance().getCompanionUid();
        Logz.d("陪陪分发 => 在坐席中找陪陪，陪陪Uid：" + myUid);
        if (seatUserId == myUid) {
            if (GuestGuideManager.getInstance().isBubbleShowing()) {
                Logz.d("陪陪分发 => 气泡正在显示，不重复显示");
                return;
            }
            if (GuestGuideManager.getInstance().isGuideFinished()) {
                Logz.d("陪陪分发 => 引导流程已结束，不重复引导");
                return;
            }
            Logz.d("陪陪分发 => 在坐席上找到了陪陪，Uid：" + myUid + "，坐席位置在：" + position);
            if (!layoutListenerAdded) {
                // Layout passes can report zero values before the seat is placed or shown, so the
                // listener keeps running until top, width and height are all positive, then
                // removes itself.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 测量坐席的全局位置
                        int[] seatGlobalLocation = new int[2];
                        getViewLocation(FunSeatItemView.this, seatGlobalLocation);
                        int left = seatGlobalLocation[0];
                        int top = seatGlobalLocation[1];
                        // 测量头像的全局位置
                        int[] glocation = new int[2];
                        getViewLocation(FunSeatItemView.this.mAvatarBorder, glocation);
                        int x = glocation[0];
                        int y = glocation[1];
                        // These carry the view's width and height, not edge coordinates; for
                        // example, a seat at left 40 and top 600 measuring 180 by 330 posts (40,
                        // 600, avatarX, avatarY, 180, 330).
                        int right = getWidth();
                        int bottom = getHeight();
                        if (top > 0) { //位置返回不为0，且可视
                            if (right > 0 && bottom > 0) {
                                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                EventBus.getDefault().post(new SeatPositionEvent(left, top, x, y, right, bottom));
                                Logz.d("FunSeatItemView => position：" + position + " ，left：" + left + " ，top：" + top);
                                layoutListenerAdded = false;
                            }
                        }
                    }
                });
                layoutListenerAdded = true;
            }
        }
    }

    /**
     * Uses the global visible rect, so a partly hidden view reports the top-left corner of its
     * visible part rather than of its full bounds.
     */
    private void getViewLocation(View view, int[] location) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        location[0] = rect.left;
        location[1] = rect.top;
    }

    /**
     * A seat counts as occupied only when seatData is non-null and userId is greater than zero;
     * otherwise it shows as an empty numbered seat with the like views hidden.
     */
    private void updateSeatContent() {
        if (seatData != null && seatData.userId > 0) {
            mAvatar.setVisibility(View.VISIBLE);
            // The placeholder resource is loaded before the portrait URL; with no liveUser the URL
            // is an empty string, so the placeholder is requested first in either case.
            GlideImageLoader.INSTANCE.loadResource(context, R.drawable.default_user_cover, mAvatar, avatarWidth, avatarHeight);
            GlideImageLoader.INSTANCE.loadUrl(context, seatData.liveUser != null ? seatData.liveUser.portrait : "",
                    mAvatar,
                    avatarWidth,
                    avatarHeight);

            if (seatData.liveUser != null) {
                mNameView.setText(seatData.liveUser.name);
                ensureWaveDrawables();

                // Gender 0 takes the first color pair and any other value takes the second; both
                // branches assign the drawables as backgrounds of the two wave views.
                if (seatData.liveUser.gender == 0) {
                    waveBackDrawable.setColor(Color.parseColor(waveColorOne));
                    waveFrontDrawable.setColor(Color.parseColor(waveColorTwo));
                    mWaveBack.setBackground(waveBackDrawable);
                    mWaveFront.setBackground(waveFrontDrawable);
                } else  {
                    waveBackDrawable.setColor(Color.parseColor(waveColorThree));
                    waveFrontDrawable.setColor(Color.parseColor(waveColorFour));
                    mWaveBack.setBackground(waveBackDrawable);
                    mWaveFront.setBackground(waveFrontDrawable);
                }
            }

            mLikeLayout.setVisibility(View.VISIBLE);
            mLikeIcon.setVisibility(View.VISIBLE);
            mLikeCount.setVisibility(View.VISIBLE);
            mLikeCount.setText(String.valueOf(seatData.likeCount));
            //认证
            mLiveEntCenterticationHost.setVisibility(seatData.certified?VISIBLE:GONE);
            refreshLikeState();
        } else {
            mAvatar.setVisibility(View.GONE);
            GlideImageLoader.INSTANCE.loadResource(context, R.drawable.default_user_cover, mAvatar, avatarWidth, avatarHeight);
            // The label is 1-based, so seatIndex 0 is formatted with 1 into
            // live_fun_seat_position.
            mNameView.setText(getResources().getString(R.string.live_fun_seat_position, seatIndex + 1));
            mLikeIcon.setVisibility(View.INVISIBLE);
            mLikeCount.setVisibility(View.INVISIBLE);
            mLikeLayout.setVisibility(View.GONE);
            //认证
            mLiveEntCenterticationHost.setVisibility(GONE);
        }
    }

    /**
     * Builds both wave backgrounds as 50dp ovals the first time they are needed; later calls do
     * nothing.
     */
    private void ensureWaveDrawables() {
        if (waveBackDrawable == null) {
            waveBackDrawable = new GradientDrawable();
            waveBackDrawable.setShape(GradientDrawable.OVAL);
            waveBackDrawable.setSize(DensityUtils.dpToPx(50f), DensityUtils.dpToPx(50f));
        }
        if (waveFrontDrawable == null) {
            waveFrontDrawable = new GradientDrawable();
            waveFrontDrawable.setShape(GradientDrawable.OVAL);
            waveFrontDrawable.setSize(DensityUtils.dpToPx(50f), DensityUtils.dpToPx(50f));
        }
    }

    /**
     * isSelectingSeat is checked again here, so a call on a non-selecting seat hides the badge.
     */
    private void updateSelectingStatus() {
        if (isSelectingSeat()) {
            mLikeStatusView.setVisibility(VISIBLE);

            // 设置字体大小为 11sp
            mLikeStatusView.setTextSize(11);

            // 设置字体颜色
            mLikeStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10bfaf));

            // 标题文案
            mLikeStatusView.setText(R.string.live_fun_seat_selecting);

            // 设置背景 drawable
            mLikeStatusView.setBackgroundResource(R.drawable.bg_circle_80000000);
        } else {
            mLikeStatusView.setVisibility(GONE);
        }
    }

    /**
     * speakState 2 leaves the current wave as it is; otherwise the wave runs only when speakState
     * is 1 and status is 3, and every other combination stops it.
     */
    private void updateWaveAnimation() {
        if (seatData.speakState == 2) {
            return;
        }
        if (seatData.speakState == 1 && seatData.status == 3) {
            startWaveAnimation();
        } else {
            stopWaveAnimation();
        }
    }

    /**
     * Every status view is hidden first and then one is chosen: 2 shows the lock text, 4 shows the
     * mic-disabled icon, 3 shows nothing and any other value shows the seat text. The like-status
     * badge hidden here is shown again by updateSelectingStatus when selecting.
     */
    private void updateSeatStatusView() {
        ivMicDisabled.setVisibility(View.GONE);
        mStatusView.setVisibility(View.GONE);

        mLikeStatusView.setVisibility(GONE);
        switch (seatData.status) {
            case 2:
                mStatusView.setVisibility(VISIBLE);
                mStatusView.setText(R.string.ic_lock);
                break;
            case 4:
                ivMicDisabled.setVisibility(View.VISIBLE);
                break;
            case 3:
                mStatusView.setVisibility(GONE);
                break;
            default:
                mStatusView.setVisibility(VISIBLE);
                mStatusView.setText(R.string.ic_seat);
                break;
        }
    }

    /**
     * True only when likeMoment is present and reports that it is selecting; a null likeMoment
     * counts as not selecting.
     */
    public boolean isSelectingSeat() {
        return seatData.likeMoment != null && seatData.likeMoment.isSelecting();
    }

    /**
     * Both views get the same zoom animation, but the front one starts 300 ms after the back one,
     * so the two rings pulse out of phase.
     */
    public void startWaveAnimation() {
        waveBackAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        waveFrontAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        mWaveBack.setVisibility(VISIBLE);
        mWaveFront.setVisibility(VISIBLE);
        mWaveBack.setAnimation(waveBackAnimation);
        mWaveFront.setAnimation(waveFrontAnimation);
        waveBackAnimation.startNow();
        waveFrontAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
    }

    /**
     * The null checks let this run before any animation has started, which happens when an idle
     * seat is first bound; the wave views always end up hidden.
     */
    public void stopWaveAnimation() {
        if (waveBackAnimation != null) {
            waveBackAnimation.cancel();
        }
        if (waveFrontAnimation != null) {
            waveFrontAnimation.cancel();
        }
        mWaveBack.clearAnimation();
        mWaveBack.setVisibility(GONE);
        mWaveFront.clearAnimation();
        mWaveFront.setVisibility(GONE);
    }

    /**
     * Every seat view receives each SeatPositionEvent, including the one it posted itself; only
     * the seat whose userId equals a positive companion uid switches to a 2dp border in the guide
     * color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGuestGuideEventEvent(SeatPositionEvent seatPositionEvent) {
        final long seatUserId = seatData.userId; // 当前 seat 已设置的 userId
        final long myUid = LiveSessionManager.getInstance().getCompanionUid();

        // 判断当前座位用户是否为 myUid 对应的用户
        final boolean isCurrentUserSeat = myUid > 0 && seatUserId == myUid;
        if (isCurrentUserSeat) {
            mAvatarBorder.setBorderWidth(DensityUtils.dpToPx(2f));
            int color = Color.parseColor("#FF278E");
            mAvatarBorder.setBorderColors(color, color);
        }
    }

    /**
     * Called with teamWarMode and teamWarFullLayout. For example, (true, false) gives
     * collapsedHeight with the like views hidden, while (true, true) or (false, any) gives
     * expandedHeight, with the like views shown only for an occupied seat.
     */
    private void updateLayoutHeight(boolean isOnSeatMute, boolean shouldHideOnMute) {
        // 检查是否需要收缩高度
        if (isOnSeatMute && !shouldHideOnMute) {
            // 收缩状态：高度变小，隐藏点赞相关视图
            ViewGroup.LayoutParams params = generateDefaultLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = collapsedHeight;
            setLayoutParams(params);

            // 隐藏点赞相关UI
            mLikeIcon.setVisibility(View.INVISIBLE);
            mLikeCount.setVisibility(View.INVISIBLE);
            mLikeLayout.setVisibility(View.GONE);

        } else {
            // 展开状态：恢复原始高度
            ViewGroup.LayoutParams params = generateDefaultLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = expandedHeight;
            setLayoutParams(params);

            // 显示点赞相关UI（根据实际数据状态）
            if (seatData != null && seatData.userId > 0) {
                mLikeIcon.setVisibility(View.VISIBLE);
                mLikeCount.setVisibility(View.VISIBLE);
                mLikeLayout.setVisibility(View.VISIBLE);
            } else {
                // 空座位时隐藏点赞相关UI
                mLikeIcon.setVisibility(View.INVISIBLE);
                mLikeCount.setVisibility(View.INVISIBLE);
                mLikeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEmotionEvent(EmotionEvent emotionEvent) {

        // Matching is done on liveUser.id against the event's userId, so a seat without liveUser
        // ignores every emotion; the gift layout stays hidden until the emotion view's finish
        // callback.
        if (emotionEvent.emotion != null && seatData != null && seatData.liveUser != null && seatData.liveUser.id == emotionEvent.userId) {
            mReceiveGiftLayout.hideGiftLayout();
            mFunSeatItemEmojiView.play(emotionEvent.emotion);

            seatData.emotionPlaying = true;
            Logger2.log("emotion - onLiveEmotionEvent", new Object[0]);
        }
    }

    /**
     * After the guide's apply-seat flow ends, the normal border is reapplied for the stored index
     * and model, replacing the guide highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestGuideApplySeatFinishEvent(GuestGuideApplySeatFinishEvent applySeatFinishEvent) {
        updateAvatarBorder(seatIndex, seatData.teamWarMode, seatData.teamWarFullLayout);
    }

    /**
     * Priority for the border: the seat of the user recorded as my like in FunModeManager, then
     * team-war mode, then no border. The top margin is 12dp only for a team-war seat that is not
     * mine and not in full layout, otherwise 16dp; for example (isMySeat false, isMute true,
     * isSelfSeatClosed false) gives 12dp.
     */
    private void updateAvatarBorder(int position, boolean isMute, boolean isSelfSeatClosed) {
        // 判断座位用户是否与 FunModeManager 记录的用户一致
        final boolean isMySeat = seatData.userId > 0 &&
                FunModeManager.getInstance().getMyLikeUserId() > 0 &&
                FunModeManager.getInstance().getMyLikeUserId() == seatData.userId;

        // 处理边框颜色
        if (isMySeat) {
            applyMyAvatarBorder();
        } else if (isMute) {
            setTeamWarAvatarBorder(position);
            mMyLikeIcon.setVisibility(View.GONE);
        } else {
            mAvatarBorder.setBorderWidth(0);
            mMyLikeIcon.setVisibility(View.GONE);
        }

        // 调整布局边距
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mAvatarBorder.getLayoutParams();

        if (!isMySeat && !isSelfSeatClosed && isMute) {
            // 调整上边距
            layoutParams.setMargins(0, com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(12f), 0, 0);
        } else {
            layoutParams.setMargins(0, com.dorvinia.cylavik.common.base.utils.DensityUtils.dpToPx(16f), 0, 0);
        }
    }

    /**
     * A 2dp border plus the my-like icon marks the seat of the user this viewer liked.
     */
    private void applyMyAvatarBorder() {
        mAvatarBorder.setBorderColors(defaultBorderColor, defaultBorderColor);
        mAvatarBorder.setBorderWidth(DensityUtils.dpToPx(2f));
        mMyLikeIcon.setVisibility(View.VISIBLE);

    }

    /**
     * Gives a 2dp border in defaultBorderColor; every position value reaches the same branch.
     */
    private void setTeamWarAvatarBorder(int position) {
        mAvatarBorder.setBorderWidth(DensityUtils.dpToPx(2f));
        switch (position) {
            case 0:
            case 1:
            case 4:
            case 5:
            default:
                mAvatarBorder.setBorderColors(defaultBorderColor, defaultBorderColor);
                break;
        }
    }

    private void refreshLikeState() {
        if (seatData != null) {
            int likeCount = seatData.likeCount;
        }
    }

    private void setMvp(boolean isMvp) {
        if (isMvp) {
            mFunSeatMvp.setVisibility(VISIBLE);
        } else {
            mFunSeatMvp.setVisibility(GONE);
        }
    }

    /**
     * Two-state tap detector. The first UP sets tapState to 1 and schedules a single click after
     * doubleClickInterval / 2, which is 150 ms. A second DOWN within that time cancels it, and its
     * UP counts as a double click if it comes no more than 300 ms after the first DOWN. If the
     * second DOWN comes later, the single click has already fired and reset the state, so that tap
     * starts a new pair.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 第一次点击处理
                if (tapState == 0) {
                    lastTouchDownTime = System.currentTimeMillis();
                } else if (tapState == 1) {
                    // 第二次点击，取消延迟的单击
                    handler.removeCallbacksAndMessages(null);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (tapState == 0) {
                    // 第一次点击，设置状态等待双击
                    tapState++;
                    // The platform may reuse the original event after dispatch, so a copy is kept
                    // for the delayed replay and recycled once the replay has run.
                    final MotionEvent upCopy = MotionEvent.obtain(event);
                    handler.postDelayed(() -> {
                        // 超过双击时间，执行单击
                        resetTapState();
                        // Replaying the UP into the superclass lets View's normal release
                        // handling, including its click listener, run late.
                        super.onTouchEvent(upCopy);
                        upCopy.recycle();
                    }, doubleClickInterval / 2);

                    // 暂时消费事件，等待可能的双击
                    return true;

                } else if (tapState == 1) {
                    // 第二次点击到来
                    if (System.currentTimeMillis() - lastTouchDownTime <= doubleClickInterval) {
                        // 确认为双击
                        if (doubleClickListener != null) {
                            doubleClickListener.onDoubleClick(this);
                        }

                        // 延迟重置按下状态
                        postDelayed(() -> setPressed(false), ViewConfiguration.getPressedStateDuration());

                        resetTapState();
                        return true;

                    } else {
                        // 超过双击间隔，重置状态
                        resetTapState();
                    }
                }
                break;
        }

        // 让父类处理触摸事件（长按等）
        return super.onTouchEvent(event);
    }

    /**
     * Puts the detector back to the first-tap state; it is called after a single click, after a
     * double click and after a second tap that came too late.
     */
    private void resetTapState() {
        tapState = 0;
        lastTouchDownTime = 0;
    }

    @Override
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    // 播放特效动画，并清空已保存的特效地址
    public void playBeatSvga(String svgaUrl) {
        seatData.beatSvgaUrl = "";
        SVGAUtil.loadAnimation(svgaImageViewBeat, svgaUrl,true);
    }
}
