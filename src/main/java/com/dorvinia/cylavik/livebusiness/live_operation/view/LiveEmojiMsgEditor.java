/*
 * Live-room bottom bar that switches between a collapsed row (chat entry, link or mic button, gift
 * entry, more menu) and an expanded input row (text editor, send button, bullet-screen switch,
 * emoji panel and fan medal panel). Construction inflates and binds the layout, registers with
 * EventBus and makes the view its own LifecycleOwner so it can observe activity-scoped view
 * models. showInputArea and onSoftKeyboardOpen expand the bar; hideInputArea, closeBottomPanels
 * and handleBackPressed collapse it, while isKeyboardShowWaiting, isBottomViewShown and
 * isKeyboardOpen keep the keyboard and the panels in step. The host must call bindSendListeners,
 * and release runs on detach.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.temp.live.bean.FanMedalConfig;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.utils.MessageUtils;
import com.zentezo.hy.live.component.roomChat.ui.dialog.LiveChatNobleOpenDialog;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatBulletScreenSwitch;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.mvvm.vm.LiveChatViewModel;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomCp.helper.LiveCpHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.zalnera.livebusiness.kotlin.common.listeners.FunModeTypeObserver;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegateImpl;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.live_gift.manager.internal.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_operation.bean.LiveMenuExtraData;
import com.dorvinia.cylavik.livebusiness.live_operation.mvvm.vm.ControlMoreMenuViewModel;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import core.analytics.event.EventTracker;
import app.common.AppContextHolder;
import app.common.Logger2;
import core.base.common.foundation.util.ResourceStringHelper;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import core.base.common.live.component.event.bus.LiveEmotionEvent;
import core.base.common.live.component.event.bus.LiveFirstGuardEvent;
import core.base.common.live.component.event.bus.LiveMoreMenuOpenEvent;
import core.base.common.live.component.event.bus.PictureSendTracker;
import core.base.common.live.component.medal.model.FanMedalBadge;
import core.base.common.live.component.permission.LivePermissionManager;
import core.base.common.live.component.publicscreen.cache.PublicScreenRequestCache;
import core.base.common.live.component.stat.EventStatReporter;
import core.base.common.live.fans.data.model.FanMedalItem;
import core.base.common.live.fans.data.repository.FanMedalRequester;
import core.base.common.live.fans.event.bus.LiveFanMedalChangeEvent;
import core.base.common.live.menu.model.LiveMenuItem;
import core.base.common.live.notice.event.FanMedalEntranceEvent;
import core.base.common.live.notice.event.LiveGiftUpdateEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import core.platform.business.account.entrance.login.check.LoginChecker;
import core.platform.business.account.entrance.recharge.event.FirstRechargePayResultEvent;
import core.platform.business.common.image.loader.core.ImageLoader;
import core.platform.business.common.router.navigator.entry.LoginStarter;
import core.platform.business.common.router.navigator.entry.UserProfileNavigator;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import core.platform.business.common.router.service.SocialModuleServiceUtil;
import core.platform.business.common.rx.observer.SimpleObserver;
import core.platform.business.common.utils.KeyboardUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import core.platform.business.common.utils.font.IconFontHelper;
import core.platform.business.common.utils.thread.MainThreadHelper;
import core.platform.business.common.widget.edit.EditTextHelper;
import core.platform.business.liveroom.room.chat.platform.provider.ChatPlatformProvider;
import core.platform.business.liveroom.room.fun.manager.FunModeManager;
import core.platform.business.liveroom.room.role.event.LiveUserRoleFirstUpdateEvent;
import core.platform.business.liveroom.room.role.event.LiveUserRoleUpdateEvent;
import core.platform.business.liveroom.room.role.helper.LiveRoleHelper;
import core.platform.business.liveroom.seat.fun.event.FunSeatResetEvent;
import core.platform.business.liveroom.seat.fun.event.FunSeatSitEvent;
import core.platform.business.liveroom.seat.fun.event.WaitingUsersEvent;
import core.platform.im.send.chat.limit.throttle.SendThrottle;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.platform.ui.emoji.data.model.DynamicEmoji;
import core.platform.ui.emoji.data.model.DynamicEmojiGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own lifecycle owner through lifecycleRegistry, so LiveData observers registered with
 * this view stay active only between init and release. The ICustomLayout methods init and
 * getLayoutId build the content, and onFunModeChange from FunModeTypeObserver re-lays out the bar
 * when the fun mode changes.
 */
public class LiveEmojiMsgEditor extends LinearLayout implements ICustomLayout, FunModeTypeObserver, LifecycleOwner {
    public final String TAG = "LiveEmojiMsgEditor";
    public static final long DELAYED_TIME = 10L;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_MANAGER = 2;
    /**
     * Stored as the tag of mLinkLayout. getLiveFunWaitingUsers compares the tag with
     * LINK_TAG_MANAGER by reference, so a tag only matches when it was set from these very
     * constants and not from an equal string built elsewhere.
     */
    public static final String LINK_TAG_NORMAL = "0";
    public static final String LINK_TAG_MANAGER = "1";

    //粉丝勋章icon尺寸
    public static final int HEIGHT_MEDAL_IMAGE = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.live_input_medal_height);
    /**
     * Fallback medal width used by setFanMedal when the badge gives no positive aspect; for a
     * height of 60 px it is 180 px.
     */
    public static final int WIDTH_MEDAL_IMAGE = HEIGHT_MEDAL_IMAGE * 3;

    @BindView(R2.id.emoji_msg_editor_layout)
    public View mRootLayout;

    @BindView(R2.id.editor_items_layout)
    public View mItemsLayout;

    @BindView(R2.id.rl_ctr_more_btn)
    public RelativeLayout mRlCtrMoreBtn;

    @BindView(R2.id.flGift)
    public FrameLayout flGift;

    @BindView(R2.id.send_gift_img)
    public SVGAImageView mGiftSvga;

    @BindView(R2.id.tv_unread_msg)
    public TextView mMessageRedPoint;

    @BindView(R2.id.v_red_point)
    public View vRedPoint;

    @BindView(R2.id.live_line_icon)
    public LinearLayout mLinkLayout;

    @BindView(R2.id.editor_line_layout_icon)
    public IconFontTextView mLinkIconText;
    @BindView(R2.id.link_text)
    public TextView mLinkText;

    @BindView(R2.id.live_line_mylive_mic_btn)
    public IconFontTextView mIconFontMyLiveMic;

    @BindView(R2.id.live_line_chat_btn)
    public LinearLayout mChatBtn;
    @BindView(R2.id.llChatBtnJockey)
    public LinearLayout llChatBtnJockey;

    @BindView(R2.id.editor_content)
    public FixBytesEditText mContentEdit;

    @BindView(R2.id.emoji_btn)
    public TextView mEmojiBtn;

    @BindView(R2.id.send_btn)
    public View mSendBtn;

    @BindView(R2.id.editor_send_btn_text)
    public TextView mSendBtnText;

    /**
     * Holds the bottom panels. isBottomLayoutShow treats any child that is not GONE as an open
     * panel, and hideBottomViewsExcept hides every child except the one kept.
     */
    @BindView(R2.id.bottom_layout)
    public ViewGroup mBottomLayout;

    @BindView(R2.id.emoji_layout)
    public SpiderDynamicEmojiLayout spiderDynamicEmojiLayout;

    @BindView(R2.id.medal_container)
    public LiveFansMedalContainer mMedalContainer;
    @BindView(R2.id.svgaIvWelfare)
    public SVGAImageView svgaIvWelfare;
    @BindView(R2.id.liveChatBulletScreenSwitch)
    public LiveChatBulletScreenSwitch liveChatBulletScreenSwitch;
    @BindView(R2.id.v_apply_tip_point)
    public View mApplyTipPoint;

    @BindView(R2.id.medal_icon)
    public ImageView mMedalIcon;

    @BindView(R2.id.tvChatAudience)
    public TextView tvChatAudience;
    @BindView(R2.id.fontTvChatAudience)
    public FontTextView fontTvChatAudience;
    @BindView(R2.id.ivChatAudience)
    public ImageView ivChatAudience;
    @BindView(R2.id.tvChatJockey)
    public TextView tvChatJockey;
    @BindView(R2.id.fontTvChatJockey)
    public FontTextView fontTvChatJockey;
    @BindView(R2.id.ivChatJockey)
    public ImageView ivChatJockey;
    @BindView(R2.id.icSendImage)
    public IconFontTextView icSendImage;

    /**
     * Checked only in performEditorAnimator, which ends and cancels a running animation and drops
     * the reference before it changes the margin.
     */
    public ValueAnimator animator;

    public LiveEmojiMsgEditor.LiveInputListener inputListener;
    public LiveIRoomChatPlatformService chatPlatformService;
    /**
     * Last runnable posted by showViewDelayed. It is kept so cancelDelayedShow can remove it,
     * which leaves at most one delayed panel reveal pending at a time.
     */
    public Runnable delayedRunnable;
    /**
     * Created on the first onShowMore and reused afterwards; its dismiss listener makes this view
     * visible again.
     */
    public PopupWindow morePopupWindow;
    public LiveControlMoreContainer controlMoreContainer;
    /**
     * Marked STARTED in init and DESTROYED in release. Observers registered with this owner
     * receive values only in between and are removed on destroy.
     */
    public LifecycleRegistry lifecycleRegistry;
    public FanMedalBadge currentMedal;
    /**
     * Set by the room-management menu observer. hideInputArea restores the more button to VISIBLE,
     * and onSoftKeyboardOpen sets it to INVISIBLE, only while this is true; otherwise both set it
     * to GONE.
     */
    public boolean hasMoreMenuItems;
    public LiveNewUserWelfareManager welfareManager;
    public OnKeyboardStateChange keyboardStateListener;
    /**
     * True while a panel reveal is pending in showViewDelayed, or after hideBottomViewsExcept has
     * kept a view. It lets isBottomLayoutShow report a panel before the panel has actually become
     * visible.
     */
    public boolean isBottomViewShown = false;
    /**
     * Set just before the soft keyboard is requested. While it is set, hideInputArea does not
     * collapse the bar, which covers the gap between the request and onSoftKeyboardOpen. It is
     * cleared by onSoftKeyboardOpen when no panel is open, and by showViewDelayed and
     * closeBottomPanels.
     */
    public boolean isKeyboardShowWaiting = false;
    /**
     * True from onSoftKeyboardOpen until hideInputArea. renderHostOrJockeyStyle reads it so that a
     * role update while typing does not bring back the chat entry buttons.
     */
    public boolean isKeyboardOpen = false;
    /**
     * Set only in the success callback of fetchFanMedal, so a failed request leaves it false and
     * the next keyboard open retries. closeBottomPanels resets it, which makes every fresh open
     * fetch the medals again.
     */
    public boolean isFanMedalLoaded = false;
    /**
     * Last state reported by the new-user welfare listener. Every call to updateChatButtonStyle
     * outside that listener passes it, choosing between the active and the plain chat button
     * style.
     */
    public boolean isWelfareActive = false;
    public FanMedalRequester fanMedalRequester;
    public ControlMoreMenuViewModel controlMoreViewModel;
    /**
     * Rebuilt from the menu group LiveData in observeMenuExtraData. Only the presence of the
     * send-picture key is read here: it decides whether icSendImage is shown when the editor
     * expands.
     */
    public final Map<Integer, Integer> menuExtraMap = new HashMap<>();
    public LiveEmojiMsgEditor.OnEmotionSourceListenter emotionSourceListener;
    public LiveChatViewModel chatViewModel;
    /**
     * Changed only by setCallIconStatus: status 0 clears it, 1 and 2 set it, and any other status
     * leaves it unchanged.
     */
    public boolean talkCalling = false;

    public LiveEmojiMsgEditor(Context context) {
        this(context, null);
    }

    public LiveEmojiMsgEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. init runs after super, so the LinearLayout exists
     * before children are inflated into it, and because init casts the context, it must be a
     * FragmentActivity.
     */
    public LiveEmojiMsgEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 取消延迟显示的runnable
     */
    private void cancelDelayedShow() {
        MethodTracer.enter(60141);
        // Only the stored runnable is removed; the field keeps its value, so a second call just
        // removes a runnable that is no longer queued.
        if (delayedRunnable != null) {
            removeCallbacks(delayedRunnable);
        }
        MethodTracer.exit(60141);
    }

    @Override
    public @NonNull
    Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Shows the mic-queue state on the link button. A negative count, or a user who is neither
     * jockey nor manager, gets the plain apply text, no tip point, and icon or text depending on
     * whether FunModeManager is on the current live. Otherwise the count goes into the apply-num
     * format and the tip point is shown when it is above zero: with 3 applicants a jockey sees the
     * formatted text with 3 and the tip point, with 0 the tip point stays hidden. setLinkTxt can
     * still replace the text when the player mode is 2.
     */
    private void updateApplyLinkState() {
        MethodTracer.enter(60190);
        int updateNum = FunModeManager.getInstance().getApplyCount(LivePlayerHelper.getInstance().getLiveId());
        Logz.i("申请排麦人数: %d", updateNum);
        if (updateNum < 0 || (!LiveRoleHelper.isJockey() && !LiveRoleHelper.isManager())) {
            setLinkTxt(ResourceStringHelper.getString(R.string.live_ediotr_opreation_apply));
            mApplyTipPoint.setVisibility(View.GONE);
            if (!FunModeManager.getInstance().isSameLive(FunModeManager.getInstance().getCurrentLiveId())) {
                mLinkIconText.setVisibility(View.GONE);
                mLinkText.setVisibility(View.VISIBLE);
            } else {
                mLinkIconText.setVisibility(View.VISIBLE);
                mLinkText.setVisibility(View.GONE);
            }
        } else {
            setLinkTxt(String.format(getResources().getString(R.string.live_ediotr_opreation_apply_num), updateNum));
            mLinkIconText.setVisibility(View.GONE);
            mApplyTipPoint.setVisibility(updateNum > 0 ? View.VISIBLE : View.GONE);
        }
        MethodTracer.exit(60190);
    }

    /**
     * The order of steps matters: the lifecycle is created and started before initViews, whose
     * menu observer uses this view as owner, and the layout is inflated and bound before any view
     * field is read. initNewUserWelfare runs before initListeners, because the welfare listener is
     * installed only when welfareManager already exists.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.enter(60115);
        long start = System.currentTimeMillis();
        lifecycleRegistry = new LifecycleRegistry(this);
        // STARTED makes LiveData observers registered with this owner active at once, so they
        // receive values without waiting for a host lifecycle.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        // The ViewModel is scoped to the activity, so other components of the same activity share
        // this LiveChatViewModel, including its bullet-screen info. The cast throws if the view is
        // built with any other context.
        chatViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(LiveChatViewModel.class);
        setOrientation(VERTICAL);
        setClickable(true);
        LinearLayout.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Guarded so a second init on the same instance does not make EventBus throw for a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // maxBytes is read from the attributes with a null namespace and defaults to 300 bytes;
        // without attributes the editor keeps its own limit.
        if (attrs != null) {
            mContentEdit.setMaxBytes(
                    attrs.getAttributeIntValue(null, "maxBytes", 300));
        }
        mContentEdit.setMarginRight(DensityUtils.dp2px(20f));
        Logger2.log("LiveStudioActivity Task: onCreate,setContentView LiveEmojiMsgEditor 耗时：%s", System.currentTimeMillis() - start);

        initNewUserWelfare();
        initListeners();
        observeMessageRedPoint();
        if (mLinkIconText != null) {
            setTextStyle(mLinkIconText);
        }
        MethodTracer.exit(60115);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_emoji_msg_editor;
    }


    public interface LiveInputListener {

        void onGetLiveUserInfor();

        void onEmotionClick(LiveEmotion emotion);

        void onDynamicEmojiClick(DynamicEmoji emoji);
    }

    public interface OnEmotionSourceListenter {
        void onSource(List<LiveEmotion> emotions);
    }

    public interface OnKeyboardStateChange {
        boolean onChange(boolean isOpen);
    }

    /**
     * Creates the more-menu container hidden and requests menus 3 and 4 for the current live. The
     * room-management observer fills the container and shows the more button only for a non-empty
     * list; a null or empty list hides it and clears hasMoreMenuItems, though setData still
     * receives the list. The container's listener forwards emotion clicks to inputListener and
     * dismisses the popup. It ends by loading the emotion list with live id 0 and partition 0.
     */
    private void initControlMoreMenu() {
        MethodTracer.enter(60121);
        controlMoreContainer = new LiveControlMoreContainer(getContext());
        controlMoreContainer.setVisibility(GONE);
        controlMoreViewModel = ViewModelProviders.of((FragmentActivity) getContext())
                .get(ControlMoreMenuViewModel.class);
        controlMoreViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
        controlMoreViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
        controlMoreViewModel.getRoomManagementLiveData().observe(this, menuItems -> {
            MethodTracer.enter(60233);
            controlMoreContainer.setData(menuItems);
            if (menuItems != null && menuItems.size() > 0) {
                hasMoreMenuItems = true;
                mRlCtrMoreBtn.setVisibility(VISIBLE);
            } else {
                hasMoreMenuItems = false;
                mRlCtrMoreBtn.setVisibility(GONE);
            }
            MethodTracer.exit(60233);
        });
        controlMoreContainer.setListener(new LiveControlMoreContainer.OnControlMoreListener() {
            // A null emotion returns before either the listener or the stat event is reached.
            @Override
            public void clickLiveEmotion(@u.e.b.e_2 LiveEmotion liveEmotion) {
                MethodTracer.enter(99086);
                if (liveEmotion == null) {
                    MethodTracer.exit(99086);
                    return;
                }
                if (inputListener != null) {
                    inputListener.onEmotionClick(liveEmotion);
                }
                EventStatReporter.onEvent(getContext(), "EVENT_LIVE_MORE_EXPRESSION", liveEmotion.emotionId);
                MethodTracer.exit(99086);
            }

            @Override
            public void hidePupWindow() {
                MethodTracer.enter(99087);
                if (morePopupWindow != null) {
                    morePopupWindow.dismiss();
                }
                MethodTracer.exit(99087);
            }
        });
        loadEmotionList(0L, 0);
        MethodTracer.exit(60121);
    }

    /**
     * Jockeys and managers get the manager tag, the mic icon (jockeys only) and the jockey chat
     * button, which appears only while no panel is open and the keyboard is closed; the apply text
     * and queue count are then refreshed. Everyone else gets the audience chat button under the
     * same condition, loses the jockey button and the mic icon, and goes through
     * renderNormalStyle.
     */
    private void renderHostOrJockeyStyle() {
        MethodTracer.enter(60187);
        if (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager()) {
            Logz.d("renderHostOrJockcyStyle 开始渲染...");
            mChatBtn.setVisibility(View.GONE);
            mLinkIconText.setVisibility(View.GONE);
            mLinkLayout.setTag(LINK_TAG_MANAGER);
            setMyLiveMicVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
            mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
            mLinkText.setVisibility(VISIBLE);
            if (!isBottomLayoutShow() && !isKeyboardOpen) {
                llChatBtnJockey.setVisibility(View.VISIBLE);
                updateChatButtonStyle(true, isWelfareActive);

            }
            setLinkTxt(getResources().getString(R.string.live_ediotr_opreation_apply));
            updateApplyLinkState();
        } else {
            if (!isBottomLayoutShow() && !isKeyboardOpen) {
                mChatBtn.setVisibility(VISIBLE);
                updateChatButtonStyle(false, isWelfareActive);
            } else {
                mChatBtn.setVisibility(View.GONE);
            }
            llChatBtnJockey.setVisibility(View.GONE);
            this.mLinkIconText.setVisibility(View.VISIBLE);
            setMyLiveMicVisibility(View.GONE);
            renderNormalStyle();
        }
        MethodTracer.exit(60187);

    }

    /**
     * Tagging the link layout as normal stops getLiveFunWaitingUsers from updating it. The apply
     * count in FunModeManager is reset to 0 and the tip point hidden. When FunModeManager is not
     * on the current live, the mic glyph and the join text are both shown; otherwise only the icon
     * is.
     */
    private void renderNormalStyle() {
        MethodTracer.enter(60189);
        Logz.d("renderNormalStyle 开始渲染...");
        mLinkLayout.setTag(LINK_TAG_NORMAL);
        mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
        mApplyTipPoint.setVisibility(GONE);
        FunModeManager.getInstance().setApplyCount(0L);
        FunModeManager.getInstance().getPlayerMode();
        if (!FunModeManager.getInstance().isSameLive(FunModeManager.getInstance().getCurrentLiveId())) {
            mLinkIconText.setVisibility(View.VISIBLE);
            IconFontHelper.setIconFont(mLinkIconText);
            mLinkIconText.setText(R.string.ic_live_mic);
            mLinkText.setVisibility(View.VISIBLE);
            setLinkTxt(getResources().getString(R.string.live_ediotr_opreation_join));
        } else {
            mLinkIconText.setVisibility(View.VISIBLE);
            mLinkText.setVisibility(View.GONE);
        }
        MethodTracer.exit(60189);
    }


    /**
     * The gift entry is hidden in fun mode and the more button's right margin is set to 10 dp
     * there, against 6 dp with the gift entry visible. The mic icon is re-evaluated at the end,
     * shown only for jockeys.
     */
    private void refreshFunModeLayout() {
        MethodTracer.enter(60179);
        // A GONE editor means the bar is collapsed, so the link layout is asked back into view;
        // with goneIcon false, setLinkLayoutVisibility changes it only outside fun mode.
        if (mContentEdit.getVisibility() == View.GONE) {
            setLinkLayoutVisibility(View.VISIBLE, false);
        }
        if (FunModeManager.getInstance().isFunMode()) {
            flGift.setVisibility(View.GONE);
            if (FunModeManager.getInstance().isSameLive(LivePlayerHelper.getInstance().getLiveId())) {
                setLinkLayoutVisibility(View.VISIBLE, false);
            } else {
                setLinkLayoutVisibility(View.GONE, false);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRlCtrMoreBtn.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(10f);
            mRlCtrMoreBtn.setLayoutParams(layoutParams);
        } else {
            flGift.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRlCtrMoreBtn.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(6f);
            mRlCtrMoreBtn.setLayoutParams(layoutParams);
        }
        setMyLiveMicVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
        MethodTracer.exit(60179);
    }

    /**
     * When the emoji panel is open, the keyboard takes over: the send text returns,
     * isKeyboardShowWaiting is set so hideInputArea cannot collapse the bar meanwhile, and all
     * panels are hidden. When it is closed, the keyboard is hidden and the panel is revealed 100
     * ms later through showViewDelayed, giving the keyboard time to go first. The report flags
     * whether the user holds a seat, which is a seat index other than -1.
     */
    private void toggleEmojiPanel() {
        MethodTracer.enter(60133);
        llChatBtnJockey.setVisibility(GONE);
        if (spiderDynamicEmojiLayout.getVisibility() == VISIBLE) {
            mSendBtnText.setVisibility(VISIBLE);
            isKeyboardShowWaiting = true;
            KeyboardUtils.showSoftKeyboard(mContentEdit);
            hideBottomViewsExcept(null);
        } else {
            mSendBtnText.setVisibility(GONE);
            KeyboardUtils.hideSoftKeyboard(mContentEdit, true);
            showViewDelayed(spiderDynamicEmojiLayout, 100L);
        }
        LiveLanvoTixServiceManager.getInstance().getChatLanvoTixService().reportInteractEmotionEntranceAppClick(String.valueOf(LivePlayerHelper.getInstance().getLiveId()), FunModeManager.getInstance().getMySeatIndex() != -1);
        EventTracker.onEvent(getContext(), "EVENT_LIVE_INPUT_EMOJI");
        MethodTracer.exit(60133);

    }

    /**
     * Existing observers are removed first, so opening the keyboard repeatedly does not stack
     * observers that would each rebuild the map. LiveData hands an already-set value to a newly
     * active observer, so the map is filled before onSoftKeyboardOpen checks it when data is
     * present. The map is cleared on each update, so entries for removed menu items disappear.
     */
    private void observeMenuExtraData() {
        MethodTracer.enter(60160);
        controlMoreViewModel.getMenuGroupLiveData().removeObservers(this);
        controlMoreViewModel.getMenuGroupLiveData()
                .observe(this, menuItems -> {
                    MethodTracer.enter(60198);
                    menuExtraMap.clear();
                    // The loop starts at index 1, so the first item of the group never contributes
                    // a key.
                    for (int i = 1; i < menuItems.size(); i++) {
                        LiveMenuExtraData liveMenuExtraData = null;
                        // Each LiveMenuItem's action JSON is parsed and its extra data read; a
                        // parse error is printed and only that item is skipped.
                        try {
                            if (menuItems.get(i) instanceof LiveMenuItem) {
                                LiveMenuItem menu = (LiveMenuItem) menuItems.get(i);
                                Action action = Action.parseJson(new JSONObject(menu.getActionJson()), "");
                                liveMenuExtraData = LiveMenuExtraData.parseExtraData(action.extraData);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (liveMenuExtraData != null) {
                            // itemId 1 records the send-picture key, and emotionId 2 or 1 records
                            // the second or first emotion key; one item can add more than one key.
                            if (liveMenuExtraData.getItemId() == 1) {
                                menuExtraMap.put(LiveMenuExtraData.Companion.getSendPictureKey(), liveMenuExtraData.getItemId());
                            }
                            if (liveMenuExtraData.getEmotionId() == 2) {
                                menuExtraMap.put(LiveMenuExtraData.Companion.getSecondEmotionKey(), liveMenuExtraData.getEmotionId());
                            }
                            if (liveMenuExtraData.getEmotionId() == 1) {
                                menuExtraMap.put(LiveMenuExtraData.Companion.getFirstEmotionKey(), liveMenuExtraData.getEmotionId());
                            }
                        }
                    }
                    MethodTracer.exit(60198);
                });
        MethodTracer.exit(60160);
    }

    /**
     * Re-requests menu 4 only; before initControlMoreMenu has created the view model it does
     * nothing.
     */
    private void getSendRequestPublicScreenMenu() {
        MethodTracer.enter(60126);
        if (controlMoreViewModel != null) {
            controlMoreViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
        }
        MethodTracer.exit(60126);
    }

    /**
     * Throttles the menu 4 request per user and live through PublicScreenRequestCache with a 10000
     * ms cooldown. The first request stores the time and fires. Later ones fire only when more
     * than 10000 ms have passed: with a request at 0, one at 4000 ms is skipped without touching
     * the stored time, so one at 12000 ms is 12000 ms apart and fires. A logged-in user gets the
     * input area whether or not the request fires; anyone else is sent to login.
     */
    private void handlePublicScreenRequest() {
        MethodTracer.enter(60125);
        if (SessionManager.getSession() != null && SessionManager.getSession().isLogin()) {
            String key = PublicScreenRequestCache.buildKey(SessionManager.getInstance().getUserId(), LivePlayerHelper.getInstance().getLiveId());
            if (!PublicScreenRequestCache.contains(key)) {
                Logz.tag(TAG).i("发公屏 ：首次触发服务端请求，liveId = " + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + SessionManager.getInstance().getUserId());
                PublicScreenRequestCache.put(key, System.currentTimeMillis());
                getSendRequestPublicScreenMenu();
            } else {
                long durationMillis = System.currentTimeMillis() - PublicScreenRequestCache.getLastRequestTime(key);
                if (durationMillis <= 10000L) {
                    Logz.tag(TAG).i("发公屏 ：冷却时间为 10000毫秒，当前仅过去 " + durationMillis + "毫秒，liveId = " + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + SessionManager.getInstance().getUserId());
                } else {
                    Logz.tag(TAG).i("发公屏 ：触发服务端请求，liveId = " + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + SessionManager.getInstance().getUserId());
                    PublicScreenRequestCache.refresh(key);
                    getSendRequestPublicScreenMenu();
                }
            }
            showInputArea();
        } else {
            LoginStarter.startLogin(getContext());
        }
        MethodTracer.exit(60125);
    }

    /**
     * Asks the speak checker for the current room; when speaking is banned it shows the banned
     * toast and returns false, and callers stop there.
     */
    private boolean canSpeak() {
        MethodTracer.enter(60127);
        if (!LivePermissionManager.getInstance().getSpeakChecker().canSpeak(LivePlayerHelper.getInstance().getRoomId())) {
            SpiderToastManagerKt.showToast(getResources().getString(R.string.live_permission_u_r_banned_talk_now));
            MethodTracer.exit(60127);
            return false;
        }
        MethodTracer.exit(60127);
        return true;
    }

    /**
     * Runs at most once until isFanMedalLoaded is reset, and only while the medal entrance is
     * enabled; the requester is created once and reused. A successful response marks the fetch
     * done even when no medal is selected. When there are medals and the selected jockey id is
     * positive, the first medal for that jockey is shown through setFanMedal; otherwise the
     * current icon stays.
     */
    private void fetchFanMedal() {
        MethodTracer.enter(60134);
        if (isFanMedalLoaded) {
            MethodTracer.exit(60134);
            return;
        }
        if (isFanMedalEntranceEnabled()) {
            if (fanMedalRequester == null) {
                fanMedalRequester = new FanMedalRequester();
            }
            fanMedalRequester.fetchMedals().c(k.d.h.d.a.a()).a(k.d.h.d.a.a()).subscribe(new SimpleObserver<LZLiveBusinessPtlbuf.ResponseMyFanMedals>() {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseMyFanMedals response) {
                    MethodTracer.enter(89486);
                    isFanMedalLoaded = true;
                    if (response.getMedalsCount() > 0 && response.getSelectedJockeyId() > 0) {
                        long selecetedJockeyId = response.getSelectedJockeyId();
                        for (LZModelsPtlbuf.fanMedal medal : response.getMedalsList()) {
                            if (medal.getJockeyId() == selecetedJockeyId) {
                                setFanMedal(FanMedalBadge.from(medal));
                                break;
                            }
                        }
                    }
                    MethodTracer.exit(89486);
                }
            });
        }
        MethodTracer.exit(60134);
    }

    /**
     * Paints the text with a two-colour vertical gradient spanning one line height, repeated for
     * each further line. Any exception is printed and the text keeps its plain paint.
     */
    private void setTextStyle(TextView textView) {
        MethodTracer.enter(60116);
        try {
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getLineHeight(),
                    new int[]{Color.parseColor("#FFECFE"), Color.parseColor("#F5B6FF")},
                    null, Shader.TileMode.REPEAT);
            textView.getPaint().setShader(linearGradient);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodTracer.exit(60116);
    }

    /**
     * Wires the listeners that do not depend on the host. The audience chat button checks the
     * login interceptor first, while the jockey button relies on the login check inside
     * handlePublicScreenRequest. The picture button needs speak permission, then reports and
     * closes the panels. The welfare listener stores its flag and restyles the button for the
     * current role, returning null for its callback type.
     */
    private void initListeners() {
        MethodTracer.enter(60123);
        mMedalContainer.setOnMedalListener(new LiveFansMedalContainer.MedalGuideListenerAdapter() {
            @Override
            public void onGetMedalClick() {
                MethodTracer.enter(96010);
                closeBottomPanels();
                // closeBottomPanels runs before the event is posted, so the medal entrance opens
                // with the editor collapsing.
                EventBus.getDefault().post(new FanMedalEntranceEvent(true, 0, 3, 0,
                        LivePlayerHelper.getInstance().getLiveId(), SessionManager.getInstance().getUserId()));
                MethodTracer.exit(96010);
            }
        });
        mChatBtn.setOnClickListener(view -> {
            MethodTracer.enter(60227);
            if (LoginChecker.Companion.isIntercepted(getContext())) {
                MethodTracer.exit(60227);
                return;
            }
            chatViewModel.onChatEntranceClick();
            handlePublicScreenRequest();
            MethodTracer.exit(60227);
        });

        llChatBtnJockey.setOnClickListener(view -> {
            MethodTracer.enter(60225);
            chatViewModel.onChatEntranceClick();
            handlePublicScreenRequest();
            MethodTracer.exit(60225);
        });
        icSendImage.setOnClickListener(v -> {
            MethodTracer.enter(60223);
            if (!canSpeak()) {
                MethodTracer.exit(60223);
                return;
            }
            PictureSendTracker.report();
            LiveLanvoTixServiceManager.getInstance().getPictureLanvoTixService().sendPictureAppClick(LivePlayerHelper.getInstance().getLiveId());
            closeBottomPanels();
            MethodTracer.exit(60223);
        });

        if (welfareManager != null) {
            welfareManager.setOnNewUserWelfareListener((bool) -> {
                MethodTracer.enter(60220);
                isWelfareActive = bool;
                if (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager()) {
                    llChatBtnJockey.setVisibility(View.VISIBLE);
                    mChatBtn.setVisibility(View.GONE);
                    updateChatButtonStyle(true, bool);
                } else {
                    llChatBtnJockey.setVisibility(View.GONE);
                    mChatBtn.setVisibility(VISIBLE);
                    updateChatButtonStyle(false, bool);
                }
                MethodTracer.exit(60220);
                return null;
            });
        }

        // The returned boolean is the switch's answer to the state change. For status 0 the
        // bullet-screen info is read: none gives false; permission 2 closes the panels, opens the
        // noble dialog 200 ms later (the delay closeBottomPanels uses before collapsing) and
        // returns false; any other permission reports, copies the info's hint into the editor and
        // returns true. Other statuses restore the default chat hint and return true.
        liveChatBulletScreenSwitch.setStateChangeActionListener(status -> {
            MethodTracer.enter(60210);
            if (status == 0) {
                LiveChatBulletScreenInfo info = (LiveChatBulletScreenInfo) chatViewModel.getBulletScreenInfoLiveData().getValue();
                if (info != null) {
                    if (info.getBulletScreenPermission() == 2) {
                        closeBottomPanels();
                        MainThreadHelper.INSTANCE.postDelayed(() -> {
                            MethodTracer.enter(60216);
                            LiveChatNobleOpenDialog mSendNobleDialog = new LiveChatNobleOpenDialog((FragmentActivity) getContext(), info);
                            mSendNobleDialog.showDialog();
                            LiveLanvoTixServiceManager.getInstance().getChatLanvoTixService().liveBulletScreenOpenAppClick(LivePlayerHelper.getInstance().getLiveId(), 2);
                            MethodTracer.exit(60216);
                        }, 200L);
                        MethodTracer.exit(60210);
                        return false;
                    } else {
                        LiveLanvoTixServiceManager.getInstance().getChatLanvoTixService().liveBulletScreenOpenAppClick(LivePlayerHelper.getInstance().getLiveId(), 1);
                        mContentEdit.setHint(info.getHintText());
                        MethodTracer.exit(60210);
                        return true;
                    }
                } else {
                    MethodTracer.exit(60210);
                    return false;
                }
            } else {
                mContentEdit.setHint(ResourceStringHelper.getString(R.string.live_chat_hint_text));
                MethodTracer.exit(60210);
                return true;
            }
        });
        MethodTracer.exit(60123);
    }

    /**
     * The manager is created only once and only with a FragmentActivity context; without one,
     * initListeners installs no welfare listener. The entrance request here passes true, while
     * onLiveFirstRechargePayResult passes false.
     */
    private void initNewUserWelfare() {
        MethodTracer.enter(60194);
        if (welfareManager == null && getContext() instanceof FragmentActivity) {
            welfareManager = new LiveNewUserWelfareManager((FragmentActivity) getContext(), 1,
                    svgaIvWelfare, LivePlayerHelper.getInstance().getLiveId());
        }
        if (welfareManager != null) {
            welfareManager.reqFirstRechargeEntranceInfo(true);
        }
        MethodTracer.exit(60194);
    }

    /**
     * A pending delayed reveal counts as shown. Otherwise a child that is INVISIBLE also counts,
     * because only GONE children are treated as closed.
     */
    private boolean isBottomLayoutShow() {
        MethodTracer.enter(60158);
        if (isBottomViewShown) {
            MethodTracer.exit(60158);
            return true;
        }
        int count = mBottomLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mBottomLayout.getChildAt(i);
            if (child.getVisibility() != GONE) {
                MethodTracer.exit(60158);
                return true;
            }
        }
        MethodTracer.exit(60158);
        return false;
    }

    /**
     * A visible send text marks the expanded editor, so this is true while typing even with no
     * panel open.
     */
    private boolean isPanelShow() {
        MethodTracer.enter(60156);
        boolean shown = mSendBtnText.getVisibility() == VISIBLE || isBottomLayoutShow();
        MethodTracer.exit(60156);
        return shown;
    }


    /**
     * The gift entry starts hidden in fun mode, and the editor's remaining-words counter is turned
     * off.
     */
    private void initViews() {
        MethodTracer.enter(60119);
        flGift.setVisibility(FunModeManager.getInstance().isFunMode() ? View.GONE : View.VISIBLE);
        mContentEdit.setShowLeftWords(false);
        initControlMoreMenu();
        renderHostOrJockeyStyle();
        PPResxManager.INSTANCE.loadSvga(mGiftSvga, "key_svga_live_room_gift_entrance", true);
        MethodTracer.exit(60119);
    }

    /**
     * Any missing level of the host configuration, or a missing second entrance, returns false.
     * enableTime is compared in whole seconds: with enableTime 1000, a clock of 999500 ms gives
     * 999 and false, and 1000000 ms gives 1000 and true.
     */
    public static boolean isFanMedalEntranceEnabled() {
        MethodTracer.enter(60114);
        if (ModuleServiceUtil.hostService.getBusinessGroupEntity() == null
                || ModuleServiceUtil.hostService.getBusinessGroupEntity().live == null) {
            MethodTracer.exit(60114);
            return false;
        }
        FanMedalConfig fanMedalConfig = ModuleServiceUtil.hostService.getBusinessGroupEntity().live.fanMedal;
        if (fanMedalConfig == null || fanMedalConfig.entrance2 == null) {
            MethodTracer.exit(60114);
            return false;
        }
        boolean enable = System.currentTimeMillis() / 1000 >= fanMedalConfig.entrance2.enableTime;
        MethodTracer.exit(60114);
        return enable;
    }


    /**
     * Menu 3 is re-requested only while the more container is visible; menu 4 is requested
     * whenever the view model exists.
     */
    private void refreshControlMoreMenu() {
        MethodTracer.enter(60188);
        if (controlMoreViewModel != null && controlMoreContainer.getVisibility() == VISIBLE) {
            controlMoreViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
        }
        if (controlMoreViewModel != null) {
            controlMoreViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
        }
        MethodTracer.exit(60188);
    }

    /**
     * Shows the gift red point when the event reports something new and hides it otherwise; the
     * check avoids setting a state the point already has.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LiveGiftUpdateEventonLiveGiftUpdateEvent(LiveGiftUpdateEvent event) {
        MethodTracer.enter(60137);
        Logger2.log("收到礼物更新事件(新增)");
        if (event.hasNew) {
            if (vRedPoint.getVisibility() != View.VISIBLE) {
                vRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            vRedPoint.setVisibility(View.GONE);
        }
        MethodTracer.exit(60137);
    }


    /**
     * The payload is cast to the waiting-users bean and ignored for any other live. The queue text
     * is refreshed only while the link layout carries the manager tag constant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunWaitingUsers(WaitingUsersEvent event) {
        MethodTracer.enter(60184);
        if (event != null && event.data != null) {
            LiveFunWaitingUsersBean waitingUsersBean = (LiveFunWaitingUsersBean) event.data;
            if (waitingUsersBean.liveId == LivePlayerHelper.getInstance().getLiveId()) {
                Logz.d("收到申请排麦");
                if (mLinkLayout != null && mLinkLayout.getTag() == LINK_TAG_MANAGER) {
                    updateApplyLinkState();
                }
            }
        }
        MethodTracer.exit(60184);
    }

    /**
     * Marking the lifecycle DESTROYED removes every LiveData observer owned by this view.
     * Unregistering EventBus stops the subscribers, the pending panel reveal is removed, and the
     * gift and link click listeners are cleared.
     */
    public void release() {
        MethodTracer.enter(60176);
        if (null != lifecycleRegistry) {
            lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelDelayedShow();
        if (mGiftSvga != null) {
            mGiftSvga.setOnClickListener(null);
        }
        if (mLinkLayout != null) {
            mLinkLayout.setOnClickListener(null);
        }
        MethodTracer.exit(60176);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(60168);
        super.onDetachedFromWindow();
        release();
        MethodTracer.exit(60168);
    }

    /**
     * Back is consumed only while a panel counts as shown; then every panel is hidden and a
     * collapse is attempted, and true is returned even when hideInputArea declines.
     */
    public boolean handleBackPressed() {
        MethodTracer.enter(60154);
        if (isBottomLayoutShow()) {
            hideBottomViewsExcept(null);
            hideInputArea();
            MethodTracer.exit(60154);
            return true;
        }
        MethodTracer.exit(60154);
        return false;
    }

    public boolean getTalkCalling() {
        return talkCalling;
    }

    /**
     * isKeyboardOpen is cleared before anything else, even when the listener intercepts. A
     * keyboard state listener returning true takes over and nothing here is restored. The bar
     * collapses only with no panel open and no keyboard pending: root height 56 dp, no background,
     * role-based chat button, more button per hasMoreMenuItems, link layout via goneIcon true,
     * editor widgets hidden and items margin back to 0. Returns true when collapsed or
     * intercepted, false when the collapse was skipped.
     */
    public boolean hideInputArea() {
        MethodTracer.enter(60161);
        isKeyboardOpen = false;
        if (null != keyboardStateListener && keyboardStateListener.onChange(false)) {
            MethodTracer.exit(60161);
            return true;
        }
        liveChatBulletScreenSwitch.close();
        if (!isBottomLayoutShow() && !isKeyboardShowWaiting) {
            //只有不在等键盘弹出 并且底部布局(除了键盘) 都不显示的情况下 ，才能触发收起
            ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getContext(), 56f);
            mRootLayout.setLayoutParams(layoutParams);
            mRootLayout.setBackground(null);
            if (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager()) {
                mChatBtn.setVisibility(View.GONE);
                llChatBtnJockey.setVisibility(View.VISIBLE);
                updateChatButtonStyle(true, isWelfareActive);
            } else {
                mChatBtn.setVisibility(View.VISIBLE);
                llChatBtnJockey.setVisibility(View.GONE);
                updateChatButtonStyle(false, isWelfareActive);

            }
            if (hasMoreMenuItems) {
                mRlCtrMoreBtn.setVisibility(View.VISIBLE);
            } else {
                mRlCtrMoreBtn.setVisibility(View.GONE);
            }
            setLinkLayoutVisibility(View.VISIBLE, true);
            mGiftSvga.setVisibility(View.VISIBLE);
            mSendBtnText.setVisibility(GONE);
            mEmojiBtn.setVisibility(View.GONE);
            mSendBtn.setVisibility(View.GONE);
            liveChatBulletScreenSwitch.setVisibility(GONE);
            mContentEdit.setVisibility(View.GONE);
            mContentEdit.setMarginRight(DensityUtils.dp2px(getContext(), 20f));

            performEditorAnimator(DensityUtils.dp2px(getContext(), 0f), false);
            MethodTracer.exit(60161);
            return true;
        } else {
            MethodTracer.exit(60161);
            return false;
        }

    }

    /**
     * Passing null hides every panel and clears isBottomViewShown; passing a view marks a panel as
     * shown and hides all its siblings. The kept view's own visibility is not touched.
     */
    private void hideBottomViewsExcept(View view) {
        MethodTracer.enter(60157);
        isBottomViewShown = null != view;
        int count = mBottomLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mBottomLayout.getChildAt(i);
            if (child != null && child != view) {
                child.setVisibility(View.GONE);
            }
        }
        MethodTracer.exit(60157);
    }

    /**
     * A keyboard state listener returning true handles the event alone, after isKeyboardOpen is
     * set. The expansion block runs only when the send button is not yet visible, so repeated
     * calls while expanded skip it; the chat button hiding, waiting-flag update and medal fetch
     * below run on every call that is not intercepted.
     */
    public void onSoftKeyboardOpen() {
        MethodTracer.enter(60159);
        Logz.i("%s onSoftKeyboardOpen, mSendBtn.getVisibility(): %b, isBottomLayoutShow(): %b, isShowKeyboradWaiting: %b",
                TAG, mSendBtn.getVisibility(), isBottomLayoutShow(), isKeyboardShowWaiting);
        isKeyboardOpen = true;
        if (null != keyboardStateListener && keyboardStateListener.onChange(true)) {
            MethodTracer.exit(60159);
            return;
        }
        boolean isJustHide = mSendBtn.getVisibility() != View.VISIBLE;
        if (isJustHide) {
            // Observation precedes the key check so an already-loaded menu group fills
            // menuExtraMap before icSendImage is decided.
            observeMenuExtraData();
            if (menuExtraMap.containsKey(LiveMenuExtraData.Companion.getSendPictureKey())) {
                icSendImage.setVisibility(View.VISIBLE);
            } else {
                icSendImage.setVisibility(View.GONE);
            }
            mRootLayout.setBackgroundResource(R.drawable.live_chat_msg_editor_bg);
            setLinkLayoutVisibility(View.GONE, true);
            // INVISIBLE rather than GONE keeps the gift entry's space, so the row does not shift
            // while the editor is open.
            mGiftSvga.setVisibility(View.INVISIBLE);
            mSendBtn.setVisibility(View.VISIBLE);
            liveChatBulletScreenSwitch.setVisibility(View.VISIBLE);
            mSendBtnText.setVisibility(VISIBLE);
            mContentEdit.setMarginRight(DensityUtils.dp2px(getContext(), 20f));
            mEmojiBtn.setVisibility(View.VISIBLE);

            // A negative right margin equal to the items layout's width pushes the items row past
            // the right edge while the editor is open; hideInputArea sets it back to 0.
            performEditorAnimator(-mItemsLayout.getWidth(), true);
            // The send button's enabled state is taken from the text already in the editor,
            // trimmed, so whitespace alone leaves it disabled.
            updateSendButton(!StringUtils.isEmpty(mContentEdit.getText().toString().trim()));

            if (hasMoreMenuItems) {
                mRlCtrMoreBtn.setVisibility(View.INVISIBLE);
            } else {
                mRlCtrMoreBtn.setVisibility(View.GONE);
            }
            // If the emoji panel or the medal panel was already open, only that one is kept; the
            // medal check comes second, so it wins when both are visible.
            if (spiderDynamicEmojiLayout.getVisibility() == VISIBLE) {
                hideBottomViewsExcept(spiderDynamicEmojiLayout);
            }
            if (mMedalContainer.getVisibility() == VISIBLE) {
                hideBottomViewsExcept(mMedalContainer);
            }
            if (inputListener != null) {
                inputListener.onGetLiveUserInfor();
            }
        }
        if (spiderDynamicEmojiLayout.getVisibility() != VISIBLE) {
            mSendBtnText.setVisibility(VISIBLE);
        }
        if (null != llChatBtnJockey) {
            llChatBtnJockey.setVisibility(GONE);
        }
        if (null != mChatBtn) {
            mChatBtn.setVisibility(GONE);
        }
        // The keyboard wait ends here only when no panel is open; with a panel showing, the flag
        // stays set.
        if (!isBottomLayoutShow()) {
            isKeyboardShowWaiting = false;
        }
        if (SessionManager.getSession().isLogin()) {
            fetchFanMedal();
        }
        MethodTracer.exit(60159);
    }


    /**
     * Expands the bar at once instead of waiting for the system keyboard callback: the keyboard is
     * requested and onSoftKeyboardOpen is called directly. A later system callback finds the send
     * button already visible and skips the expansion block.
     */
    public void showInputArea() {
        MethodTracer.enter(60128);
        setVisibility(View.VISIBLE);
        mContentEdit.setVisibility(View.VISIBLE);
        setLinkLayoutVisibility(View.GONE, true);
        llChatBtnJockey.setVisibility(GONE);
        isKeyboardShowWaiting = true;
        if (isBottomLayoutShow()) {
            hideBottomViewsExcept(null);
        }
        KeyboardUtils.showSoftKeyboard(mContentEdit);
        onSoftKeyboardOpen();
        MethodTracer.exit(60128);
    }

    /**
     * Null checks let this run even when the buttons were not bound.
     */
    public void showJockeyChatButton() {
        MethodTracer.enter(60120);
        if (null != mChatBtn) {
            mChatBtn.setVisibility(View.GONE);
        }
        if (null != llChatBtnJockey) {
            llChatBtnJockey.setVisibility(View.VISIBLE);
            updateChatButtonStyle(true, isWelfareActive);
        }
        MethodTracer.exit(60120);

    }

    /**
     * Hides the apply tip point when it is bound; the delayed panel reveal is not touched.
     */
    public void cancelDelayedShowPublic() {
        MethodTracer.enter(60192);
        if (mApplyTipPoint != null) {
            mApplyTipPoint.setVisibility(GONE);
        }
        MethodTracer.exit(60192);
    }

    /**
     * The host must call this once to make the bar usable: it wires editor touch, send, text
     * watching, gift, link, emoji and back handling. giftClickListener is called on every gift tap
     * without a null check, so it must not be null, while linkClickListener may be null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindSendListeners(EmojiMsgEditor.OnSendListener listener,
                                  View.OnClickListener giftClickListener, View.OnClickListener linkClickListener) {
        MethodTracer.enter(60129);
        // On ACTION_UP a logged-out user is sent to login; a logged-in one gets any panel hidden,
        // the keyboard requested and the bar expanded. Returning false lets the EditText still
        // handle the touch, so focus and cursor placement keep working.
        mContentEdit.setOnTouchListener((v, event) -> {
            MethodTracer.enter(60207);
            if (null != event && event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (!SessionManager.getSession().isLogin()) {
                    LoginStarter.startLogin(getContext());
                } else {
                    isKeyboardShowWaiting = true;
                    if (isBottomLayoutShow()) {
                        hideBottomViewsExcept(null);
                    }
                    KeyboardUtils.showSoftKeyboard(mContentEdit);
                    onSoftKeyboardOpen();
                }
            }
            MethodTracer.exit(60207);
            return false;
        });

        updateSendButton(!StringUtils.isEmpty(mContentEdit.getText().toString().trim()));

        mSendBtn.setOnClickListener(view -> {
            MethodTracer.enter(60204);
            // SendThrottle allows a send only after enough time since the last accepted one. The
            // bullet switch turns the message type from 0 into 88, and with the switch open and a
            // known count of 0 or less nothing is sent. The send time is recorded only when onSend
            // returns true, so a rejected send does not start a new cooldown.
            if (listener != null) {
                // 防止快速点击多次发送
                if (!SendThrottle.isTooFrequent()) {
                    int messageType = 0;
                    if (liveChatBulletScreenSwitch.isOpen()) {
                        messageType = 88;
                    }
                    LiveChatBulletScreenInfo info = (LiveChatBulletScreenInfo) chatViewModel.getBulletScreenInfoLiveData().getValue();
                    // 弹幕开关开启且剩余次数为0时不发送
                    if (messageType == 88
                            && info != null && info.getCount() <= 0) {
                        SpiderToastManagerKt.showToast(ResourceStringHelper.getString(R.string.live_bullet_screen_use_up));
                        MethodTracer.exit(60204);
                        return;
                    }
                    if (listener.onSend(mContentEdit.getText(), messageType)) {
                        SendThrottle.updateLastSendTime(System.currentTimeMillis());
                    }
                } else {
                    SpiderToastManagerKt.showToast("您发言太快啦");
                }
            }
            MethodTracer.exit(60204);
        });

        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodTracer.enter(91912);
                Logz.tag("LiveChange").i("content:" + s);
                // Trimming before the emptiness check keeps the send button disabled for text that
                // is only spaces or line breaks.
                updateSendButton(!StringUtils.isEmpty(s.toString().trim()));
                MethodTracer.exit(91912);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mGiftSvga.setOnClickListener(view -> {
            MethodTracer.enter(60202);
            giftClickListener.onClick(view);
            MethodTracer.exit(60202);
        });

        mLinkLayout.setOnClickListener(linkClickListener);

        mEmojiBtn.setOnClickListener(view -> {
            MethodTracer.enter(60201);
            toggleEmojiPanel();
            MethodTracer.exit(60201);
        });

        spiderDynamicEmojiLayout.bindDynamicEmojiFetchDelegate(new DynamicEmojiFetchDelegateImpl());
        spiderDynamicEmojiLayout.setEmojiStateListener(new SpiderDynamicEmojiLayout.EmojiStateListener() {
            @Override
            public void selectEmoji(@NonNull DynamicEmoji emoji, long mediaId) {
                MethodTracer.enter(98908);
                // Type 1 goes to the dynamic emoji handler and type 2 becomes a LiveEmotion; any
                // other type is only reported. The report carries whether the user is seated along
                // with the emoji id and media id.
                if (emoji.getType() == 1) {
                    handleDynamicEmojiSelect(emoji);
                } else if (emoji.getType() == 2) {
                    handleEmotionSelect(emoji);
                }
                LiveLanvoTixServiceManager.getInstance().getChatLanvoTixService().reportInteractEmotionSendAppClick(String.valueOf(LivePlayerHelper.getInstance().getLiveId()), FunModeManager.getInstance().getMySeatIndex() != -1, String.valueOf(emoji.getId()), String.valueOf(mediaId));
                MethodTracer.exit(98908);
            }

            @Override
            public void selectEmojiGroup(@NonNull DynamicEmojiGroup emojiGroup) {
                MethodTracer.enter(98909);
                LiveLanvoTixServiceManager.getInstance().getChatLanvoTixService().reportEmotionPanelViewScreen(0, String.valueOf(LivePlayerHelper.getInstance().getLiveId()), String.valueOf(emojiGroup.getGroupId()));
                MethodTracer.exit(98909);
            }
        });

        // Back from the emoji panel follows the same path as the hardware back key.
        spiderDynamicEmojiLayout.setOnBackListener(() -> {
            MethodTracer.enter(60200);
            handleBackPressed();
            MethodTracer.exit(60200);
            return null;
        });
        MethodTracer.exit(60129);
    }


    /**
     * Needs speak permission before anything else. A logged-in user's choice becomes a LiveEmotion
     * carrying only the emoji id, and a logged-out user is sent to the host login page. The panels
     * close in both cases.
     */
    private void handleEmotionSelect(DynamicEmoji emoji) {
        MethodTracer.enter(60131);
        if (!canSpeak()) {
            MethodTracer.exit(60131);
            return;
        }
        if (SessionManager.getSession().isLogin()) {
            LiveEmotion emotion = new LiveEmotion();
            emotion.emotionId = emoji.getId();
            if (inputListener != null) {
                inputListener.onEmotionClick(emotion);
            }
        } else {
            ModuleServiceUtil.hostService.loginEntranceUtilStartActivity(getContext());
        }
        closeBottomPanels();
        MethodTracer.exit(60131);
    }

    /**
     * A disabled send button keeps its label at 30 percent opacity; enabling restores full
     * opacity.
     */
    private void updateSendButton(boolean value) {
        MethodTracer.enter(60132);
        mSendBtn.setEnabled(value);
        if (value) {
            mSendBtnText.setAlpha(1);
        } else {
            mSendBtnText.setAlpha(0.3f);
        }
        MethodTracer.exit(60132);
    }


    /**
     * 调整输入区右边距并刷新勋章入口
     *
     * @param marginRight 输入区右边距
     * @param open        是否展开输入
     */
    private void performEditorAnimator(int marginRight, boolean open) {
        MethodTracer.enter(60164);
        Logger2.log("%s performEditorAnimator, marginRight: %d, isOpen: %b", TAG, marginRight, open);

        //结束正在执行的动画
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
            animator = null;
        }

        // The margin is written into the items layout's current params object. The medal icon
        // becomes INVISIBLE instead of GONE when the entrance is off, so its slot keeps its width.
        RelativeLayout.LayoutParams contentMargin = (RelativeLayout.LayoutParams) mItemsLayout.getLayoutParams();
        contentMargin.rightMargin = marginRight;
        boolean isShowMedal = isFanMedalEntranceEnabled();
        mMedalIcon.setVisibility(isShowMedal ? View.VISIBLE : View.INVISIBLE);

        MethodTracer.exit(60164);
    }

    /**
     * Four cases: the flag picks the jockey or the audience button, and the active state shows the
     * image with the gradient background instead of the font glyph and text on the plain
     * background.
     */
    private void updateChatButtonStyle(Boolean isJockey, boolean isActive) {
        MethodTracer.enter(60124);
        if (isJockey) {
            if (isActive) {
                fontTvChatJockey.setVisibility(View.GONE);
                tvChatJockey.setVisibility(View.GONE);
                ivChatJockey.setVisibility(View.VISIBLE);
                llChatBtnJockey.setBackgroundResource(R.drawable.live_shape_50dp_gradient_linear_a567ff_6a3eff);
            } else {
                fontTvChatJockey.setVisibility(View.VISIBLE);
                tvChatJockey.setVisibility(View.VISIBLE);
                ivChatJockey.setVisibility(View.GONE);
                llChatBtnJockey.setBackgroundResource(R.drawable.live_shape_20dp_solid_1affffff);
            }
        } else {
            if (isActive) {
                fontTvChatAudience.setVisibility(View.GONE);
                tvChatAudience.setVisibility(View.GONE);
                ivChatAudience.setVisibility(View.VISIBLE);
                mChatBtn.setBackgroundResource(R.drawable.live_shape_50dp_gradient_linear_a567ff_6a3eff);
            } else {
                fontTvChatAudience.setVisibility(View.VISIBLE);
                tvChatAudience.setVisibility(View.VISIBLE);
                ivChatAudience.setVisibility(View.GONE);
                mChatBtn.setBackgroundResource(R.drawable.live_shape_20dp_solid_1affffff);
            }
        }
        MethodTracer.exit(60124);
    }

    /**
     * Same guards as handleEmotionSelect, but the DynamicEmoji itself is passed to the listener
     * instead of a LiveEmotion.
     */
    private void handleDynamicEmojiSelect(DynamicEmoji emoji) {
        MethodTracer.enter(60130);
        if (!canSpeak()) {
            MethodTracer.exit(60130);
            return;
        }
        if (SessionManager.getSession().isLogin()) {
            if (inputListener != null) {
                inputListener.onDynamicEmojiClick(emoji);
            }
        } else {
            ModuleServiceUtil.hostService.loginEntranceUtilStartActivity(getContext());
        }
        closeBottomPanels();
        MethodTracer.exit(60130);
    }

    /**
     * The badge is stored even when it has no image, and a null or blank URL leaves the icon
     * unchanged. The aspect is treated as height over width: with a 60 px height and aspect 0.5
     * the image is 120 px wide, and with no positive aspect it falls back to 180 px. The view adds
     * 8 dp for a 4 dp margin each side. Clearing the image first makes the placeholder show while
     * loading.
     */
    private void setFanMedal(FanMedalBadge badge) {
        MethodTracer.enter(60139);
        currentMedal = badge;

        String imageUrl = null;
        if (badge.badgeImage != null) {
            imageUrl = badge.badgeImage.badgeUrl;
        }
        if (!StringUtils.isBlank(imageUrl)) {
            float ratio = badge.badgeImage.badgeAspect;
            int width = WIDTH_MEDAL_IMAGE;
            if (ratio > 0) {
                width = (int) (HEIGHT_MEDAL_IMAGE / ratio);
            }
            mMedalIcon.setImageResource(0);
            ViewGroup.LayoutParams lp = mMedalIcon.getLayoutParams();
            lp.width = width + DensityUtils.dp2px(8f);//2边各加4个dp的边距
            lp.height = HEIGHT_MEDAL_IMAGE;
            mMedalIcon.setLayoutParams(lp);
            ImageLoader.getInstance().load(imageUrl).centerCrop().dontAnimate().resize(width, HEIGHT_MEDAL_IMAGE)
                    .placeholder(R.drawable.live_medal_icon_default).into(mMedalIcon);
        }
        MethodTracer.exit(60139);
    }


    /**
     * 隐藏其他底部view，delay毫秒后显示view
     *
     * @param view  要显示的view
     * @param delay 单位ms
     */
    private void showViewDelayed(View view, long delay) {
        MethodTracer.enter(60140);
        // Clearing the keyboard wait means a panel is replacing the keyboard. With a positive
        // delay isBottomViewShown stays true until the runnable shows the view, and any earlier
        // pending reveal is cancelled, so only the latest request takes effect.
        isKeyboardShowWaiting = false;
        hideBottomViewsExcept(view);
        if (delay <= 0) {
            view.setVisibility(View.VISIBLE);
            isBottomViewShown = false;
        } else {
            isBottomViewShown = true;
            cancelDelayedShow();
            postDelayed(delayedRunnable = () -> {
                MethodTracer.enter(60199);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    isBottomViewShown = false;
                }
                MethodTracer.exit(60199);
            }, delay);
        }
        MethodTracer.exit(60140);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFristGuardEvent(LiveFirstGuardEvent event) {
        MethodTracer.enter(60138);
        Logger2.log("%s", "接收首次守护团事件 ");
        MethodTracer.exit(60138);
    }

    /**
     * After a first-recharge payment the entrance info is fetched again, with false where init
     * passes true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFirstRechargePayResult(FirstRechargePayResultEvent event) {
        MethodTracer.enter(60195);
        if (welfareManager != null) {
            welfareManager.reqFirstRechargeEntranceInfo(false);
        }
        MethodTracer.exit(60195);
    }

    /**
     * When showing, the new medal is skipped if a medal is already set and the new one is null,
     * the same object, has no image, or has the same image URL; in any other case it replaces the
     * current one. When hiding, the stored medal is cleared and the icon returns to the default
     * text image at 48 by 20 dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFanMedalChangeEvent(LiveFanMedalChangeEvent event) {
        MethodTracer.enter(60135);
        if (event.isShow) {
            boolean showMedal = true;
            if (currentMedal != null
                    && (event.medal == null || event.medal == currentMedal
                    || event.medal.badgeImage == null || (currentMedal.badgeImage != null
                    && event.medal.badgeImage.badgeUrl != null && event.medal.badgeImage.badgeUrl
                    .equals(currentMedal.badgeImage.badgeUrl)))) {
                showMedal = false;
            }
            if (showMedal) {
                setFanMedal(event.medal);
            }
        } else {
            currentMedal = null;
            ViewGroup.LayoutParams layoutParams = mMedalIcon.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(48f);//默认宽度
            layoutParams.height = DensityUtils.dp2px(20f);
            mMedalIcon.setImageResource(R.drawable.live_medal_icon_text_default);
            mMedalIcon.setLayoutParams(layoutParams);
        }
        MethodTracer.exit(60135);

    }

    public void insertMention(String content) {
        MethodTracer.enter(60166);
        mContentEdit.append("@" + content + " ");
        EditTextHelper.moveCursorToEnd(mContentEdit);
        if (null != mChatBtn) {
            mChatBtn.performClick();
        }
        MethodTracer.exit(60166);
    }

    /**
     * Passes the live id to the more-menu container and resets the emotion request performance id
     * of the chat platform service, when each exists.
     */
    public void setLiveId(long liveId) {
        MethodTracer.enter(60175);
        if (controlMoreContainer != null) {
            controlMoreContainer.setLiveId(liveId);
        }
        if (chatPlatformService != null) {
            chatPlatformService.resetGetEmotionsPerformanceId();
        }
        MethodTracer.exit(60175);
    }

    public void setFunModeTypeOborverd(long id, FanMedalItem medalItem, boolean flag) {
    }

    @Override
    public void onFunModeChange(int mode) {
        MethodTracer.enter(60178);
        refreshFunModeLayout();
        MethodTracer.exit(60178);
    }

    /**
     * Roles may arrive after init, so both role events re-render the link area and re-request the
     * more menus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleFirstUpdateEvent(LiveUserRoleFirstUpdateEvent event) {
        MethodTracer.enter(60183);
        Logz.d("--拉取用户权限--isManager=" + LiveRoleHelper.isManager());
        renderHostOrJockeyStyle();
        refreshControlMoreMenu();
        MethodTracer.exit(60183);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        MethodTracer.enter(60182);
        Logz.d("--用户权限变更--isManager=" + LiveRoleHelper.isManager());
        renderHostOrJockeyStyle();
        refreshControlMoreMenu();
        MethodTracer.exit(60182);
    }


    /**
     * FunModeManager is reset before re-rendering, so the link area is drawn from the cleared seat
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(FunSeatResetEvent event) {
        MethodTracer.enter(60186);
        FunModeManager.getInstance().reset();
        renderHostOrJockeyStyle();
        MethodTracer.exit(60186);
    }

    /**
     * Only the current user's own sit, with a positive user id, re-requests the menus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(FunSeatSitEvent event) {
        MethodTracer.enter(60185);
        if (event.userId > 0 && event.userId == SessionManager.getSession().getUid()) {
            refreshControlMoreMenu();
        }
        MethodTracer.exit(60185);
    }

    /**
     * Also reached from onShowMore, which posts a LiveEmotionEvent with live id 0 and partition 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNoEmotionEventEvent(LiveEmotionEvent event) {
        MethodTracer.enter(60136);
        loadEmotionList(event.liveId, event.partition);
        MethodTracer.exit(60136);
    }

    /**
     * The chat platform service is obtained on the first call that has a FragmentActivity context
     * and reused; without it nothing loads. The result is cast to a LiveEmotion list and passed on
     * only when a source listener is set.
     */
    private void loadEmotionList(long liveId, int partition) {
        MethodTracer.enter(60122);
        if (chatPlatformService == null && getContext() instanceof FragmentActivity) {
            chatPlatformService = (LiveIRoomChatPlatformService) ChatPlatformProvider.with((FragmentActivity) getContext());
        }
        if (chatPlatformService != null) {
            chatPlatformService.getEmotionList(liveId, partition, (emotions) -> {
                MethodTracer.enter(60230);
                if (emotionSourceListener != null) {
                    emotionSourceListener.onSource((List<LiveEmotion>) emotions);
                }
                MethodTracer.exit(60230);
                return null;
            });
        }
        MethodTracer.exit(60122);
    }

    /**
     * Affects only the mic icon: hidden maps to GONE, otherwise the icon shows unless a dating
     * session is running.
     */
    public void setBottomLayoutHidden(boolean hidden) {
        MethodTracer.enter(60181);
        setMyLiveMicVisibility(hidden ? View.GONE : View.VISIBLE);
        MethodTracer.exit(60181);
    }

    /**
     * GONE and INVISIBLE both become GONE. A visible request is refused while MiteViaHelper
     * reports a dating session.
     */
    private void setMyLiveMicVisibility(int visibility) {
        MethodTracer.enter(60180);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mIconFontMyLiveMic.setVisibility(GONE);
        } else {
            if (MiteViaHelper.Companion.getInstance().isDating()) {
                mIconFontMyLiveMic.setVisibility(GONE);
            } else {
                mIconFontMyLiveMic.setVisibility(VISIBLE);
            }
        }
        MethodTracer.exit(60180);
    }

    /**
     * Only statuses 1 and 2 change the link icon, to the chatting glyph; status 0 clears the call
     * flag and leaves the icon as it is.
     */
    public void setCallIconStatus(final int status) {
        MethodTracer.enter(60148);
        switch (status) {
            case 0:
                talkCalling = false;
                break;
            case 1:
            case 2:
                setLineIconText(R.string.ic_live_talk_chating_icon);
                talkCalling = true;
                break;
            default:
                break;
        }
        MethodTracer.exit(60148);
    }


    /**
     * Uses a fixed font key for the glyph, so callers that need another font must call
     * setLineIcon.
     */
    public void setLineIconText(@StringRes int iconFont) {
        MethodTracer.enter(60152);
        setLineIcon(iconFont, "key_font_cylavik");
        MethodTracer.exit(60152);
    }

    /**
     * Applies the glyph first, then adjusts the layout per icon. The slim seat icon re-renders the
     * whole role style; the talk chat icon keeps just the glyph. The mic and silence icons restyle
     * for jockeys and managers only when the user is not seated, and the waiting icon switches to
     * text. Any other icon keeps the glyph with no layout change.
     */
    public void setLineIcon(@StringRes int iconFont, String fontKey) {
        MethodTracer.enter(60153);
        IconFontHelper.setIconFont(mLinkIconText, fontKey);
        mLinkIconText.setVisibility(View.VISIBLE);
        mLinkIconText.setText(iconFont);
        if (iconFont == R.string.ic_seat_slim) {
            renderHostOrJockeyStyle();
        } else if (iconFont != R.string.ic_live_talk_chat_icon) {
            if (iconFont == R.string.ic_mic) {
                // An unseated jockey or manager gets the jockey chat button and the glyph on the
                // mic icon, then returns early, so the shared icon-only styling below is skipped
                // for them.
                if (!FunModeManager.getInstance().isOnSeat()) {
                    if (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager()) {
                        mChatBtn.setVisibility(View.GONE);
                        mLinkIconText.setVisibility(View.GONE);
                        llChatBtnJockey.setVisibility(View.VISIBLE);
                        updateChatButtonStyle(true, isWelfareActive);
                        mIconFontMyLiveMic.setText(iconFont);
                        setMyLiveMicVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
                        mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
                        MethodTracer.exit(60153);
                        return;
                    }
                    mChatBtn.setVisibility(VISIBLE);
                    mLinkIconText.setVisibility(View.VISIBLE);
                    setMyLiveMicVisibility(View.GONE);
                    llChatBtnJockey.setVisibility(View.GONE);
                    updateChatButtonStyle(false, isWelfareActive);
                }
                this.mLinkIconText.setVisibility(View.VISIBLE);
                this.mLinkIconText.setText(iconFont);
                // setLinkTxt then makes the text view visible again, holding an empty string.
                mLinkText.setVisibility(View.GONE);
                setLinkTxt("");
                mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
            } else if (iconFont == R.string.ic_live_control_silence) {
                // Unlike the mic case, jockeys and managers here also refresh the queue count and
                // fall through to set the glyph below.
                if (!FunModeManager.getInstance().isOnSeat()) {
                    if (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager()) {
                        updateApplyLinkState();
                        mChatBtn.setVisibility(View.GONE);
                        mLinkIconText.setVisibility(View.GONE);
                        llChatBtnJockey.setVisibility(View.VISIBLE);
                        updateChatButtonStyle(true, isWelfareActive);
                        mIconFontMyLiveMic.setText(iconFont);
                        setMyLiveMicVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
                    } else {
                        mChatBtn.setVisibility(VISIBLE);
                        mLinkText.setVisibility(VISIBLE);
                        mLinkIconText.setVisibility(View.VISIBLE);
                        setMyLiveMicVisibility(View.GONE);
                        llChatBtnJockey.setVisibility(View.GONE);
                        updateChatButtonStyle(false, isWelfareActive);
                        setLinkTxt("");
                    }
                }
                this.mLinkIconText.setText(iconFont);
                mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
            } else if (iconFont == R.string.ic_seat_online_wating) {
                this.mLinkIconText.setVisibility(View.GONE);
                mLinkText.setVisibility(View.VISIBLE);
                setLinkTxt(getResources().getString(R.string.live_online_waiting2));
                mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
            }
        }
        MethodTracer.exit(60153);
    }

    /**
     * Makes the text view visible in all cases. In player mode 2 jockeys and managers always see
     * the free-mode string and no icon, whatever is passed, while others see the argument. In
     * other modes the waiting string is swapped for the count text for jockeys and managers with a
     * count of 0 or more: with 5 applicants it becomes the apply-num text with 5 and the tip point
     * shows.
     */
    private void setLinkTxt(String linkTxt) {
        MethodTracer.enter(60191);
        mLinkText.setVisibility(View.VISIBLE);
        if (FunModeManager.getInstance().getPlayerMode() == 2) {
            if (LiveRoleHelper.isManager() || LiveRoleHelper.isJockey()) {
                mLinkIconText.setVisibility(View.GONE);
                mLinkText.setText(ResourceStringHelper.getString(R.string.live_str_fun_call_mode_free));
            } else {
                mLinkText.setText(linkTxt);
            }
        } else {
            if (getResources().getString(R.string.live_online_waiting2).equals(linkTxt)) {
                int updateNum = FunModeManager.getInstance().getApplyCount(LivePlayerHelper.getInstance().getLiveId());
                Logz.i("申请排麦人数: %d", updateNum);
                if (updateNum >= 0 && (LiveRoleHelper.isJockey() || LiveRoleHelper.isManager())) {
                    linkTxt = String.format(getResources().getString(R.string.live_ediotr_opreation_apply_num), updateNum);
                    mLinkIconText.setVisibility(View.GONE);
                    mApplyTipPoint.setVisibility(updateNum > 0 ? View.VISIBLE : View.GONE);
                }

            }
            mLinkText.setText(linkTxt);
        }
        MethodTracer.exit(60191);
    }

    private void updateLinkText(String linkTxt) {
        MethodTracer.enter(60169);
        setLinkTxt(linkTxt);
        if (!StringUtils.isEmpty(linkTxt)) {
            setLinkLayoutVisibility(View.GONE, false);
        } else {
            setLinkLayoutVisibility(View.VISIBLE, false);
        }
        MethodTracer.exit(60169);
    }

    /**
     * The icon is first made visible if it was GONE (still refused during a dating session), then
     * given the listener.
     */
    public void setMyLiveMicClickListenter(View.OnClickListener clickListener) {
        MethodTracer.enter(60117);
        if (null != mIconFontMyLiveMic) {
            if (View.GONE == mIconFontMyLiveMic.getVisibility()) {
                setMyLiveMicVisibility(View.VISIBLE);
            }
            mIconFontMyLiveMic.setOnClickListener(clickListener);
        }
        MethodTracer.exit(60117);
    }

    /**
     * Shows the icon if it was GONE, then picks the silence glyph for a closed mic and the mic
     * glyph for an open one.
     */
    public void setMyLiveMicStatus(boolean isOpen) {
        MethodTracer.enter(60118);
        if (null != mIconFontMyLiveMic) {
            if (View.GONE == mIconFontMyLiveMic.getVisibility()) {
                setMyLiveMicVisibility(View.VISIBLE);
            }
            if (!isOpen) {
                mIconFontMyLiveMic.setText(getResources().getString(R.string.ic_live_control_silence));
            } else {
                mIconFontMyLiveMic.setText(getResources().getString(R.string.ic_mic));
            }
        }
        MethodTracer.exit(60118);
    }


    /**
     * Outside fun mode the visibility is applied as given. In fun mode it is applied only when
     * goneIcon is true, and then only in CP mode; otherwise the layout is forced GONE. goneIcon
     * false in fun mode leaves the layout untouched.
     */
    public void setLinkLayoutVisibility(int visible, boolean goneIcon) {
        MethodTracer.enter(60149);
        if (!FunModeManager.getInstance().isFunMode()) {
            mLinkLayout.setVisibility(visible);
        } else {
            if (goneIcon) {
                if (LiveCpHelper.Companion.getInstance().isCpMode()) {
                    mLinkLayout.setVisibility(visible);
                } else {
                    mLinkLayout.setVisibility(View.GONE);
                }
            }
        }
        MethodTracer.exit(60149);
    }

    /**
     * Unlike setLinkLayoutVisibility, this and showLinkLayout ignore the fun mode rules.
     */
    public void hideLinkLayout() {
        MethodTracer.enter(60150);
        mLinkLayout.setVisibility(View.GONE);
        MethodTracer.exit(60150);
    }

    public void showLinkLayout() {
        MethodTracer.enter(60151);
        mLinkLayout.setVisibility(View.VISIBLE);
        MethodTracer.exit(60151);
    }

    public void setLivePresenterListener(LiveEmojiMsgEditor.LiveInputListener listener) {
        inputListener = listener;
    }


    /**
     * Resets isFanMedalLoaded even when nothing is open. When the editor or a panel shows, the
     * panels and keyboard are hidden and the keyboard wait cleared, so hideInputArea, run 200 ms
     * later once the keyboard has gone, is free to collapse the bar.
     */
    public void closeBottomPanels() {
        MethodTracer.enter(60155);
        isFanMedalLoaded = false;
        if (isPanelShow()) {
            hideBottomViewsExcept(null);
            KeyboardUtils.hideSoftKeyboard(mContentEdit, true);
            isKeyboardShowWaiting = false;
            MainThreadHelper.INSTANCE.postDelayed(() -> hideInputArea(), 200L);
        }
        MethodTracer.exit(60155);
    }

    public EditText getEditText() {
        return mContentEdit;
    }

    /**
     * Null becomes an empty string. With moveToEnd the cursor goes after the last character; if
     * setting the selection throws, the error is logged and the text stays.
     */
    public void setContentText(String text, boolean moveToEnd) {
        MethodTracer.enter(60144);
        text = (text == null ? "" : text);
        mContentEdit.setText(text);
        if (moveToEnd) {
            try {
                mContentEdit.setSelection(text.length());
            } catch (Exception exception) {
                Logger2.error("EmojiMsgEditor.setText" + exception);
            }
        }
        MethodTracer.exit(60144);
    }

    public void requestContentFocus() {
        MethodTracer.enter(60143);
        mContentEdit.requestFocus();
        MethodTracer.exit(60143);
    }

    public void setHintText(String hintText) {
        MethodTracer.enter(60145);
        hintText = (hintText == null ? "" : hintText);
        mContentEdit.setHint(hintText);
        MethodTracer.exit(60145);
    }

    /**
     * Expects a colour resource id, not a colour value; the id is resolved through the resources.
     */
    public void setHintColor(int color) {
        MethodTracer.enter(60146);
        mContentEdit.setHintTextColor(getResources().getColor(color));
        MethodTracer.exit(60146);
    }

    public void setEditFocusChangeListener(OnFocusChangeListener listener) {
        MethodTracer.enter(60142);
        mContentEdit.setOnFocusChangeListener(listener);
        MethodTracer.exit(60142);
    }

    public void setShowLeftWordsWhenLessThanZero(boolean isShow) {
        MethodTracer.enter(60147);
        mContentEdit.setShowLeftWordsWhenLessThanZero(isShow);
        MethodTracer.exit(60147);
    }

    public void setOnKeyboardStateChange(OnKeyboardStateChange stateChange) {
        keyboardStateListener = stateChange;
    }

    /**
     * Mirrors toggleEmojiPanel for the medal panel: an open panel gives way to the keyboard with
     * the wait flag set, while a closed one hides the keyboard, starts the medal fetch and is
     * revealed 100 ms later.
     */
    @OnClick(R2.id.medal_layout)
    public void toggleMedal() {
        MethodTracer.enter(60172);
        if (mMedalContainer.getVisibility() == VISIBLE) {
            isKeyboardShowWaiting = true;
            hideBottomViewsExcept(null);
            KeyboardUtils.showSoftKeyboard(mContentEdit);
        } else {
            KeyboardUtils.hideSoftKeyboard(getEditText(), true);
            mMedalContainer.fetchMedals();
            showViewDelayed(mMedalContainer, 100L);
        }
        EventTracker.onEvent(getContext(), "EVENT_LIVE_SENDWORD_FANSMEDAL_ENTRANCE");
        MethodTracer.exit(60172);
    }

    /**
     * Stops for the login interceptor, a missing container or a logged-out user. The posted
     * LiveEmotionEvent reaches onLiveNoEmotionEventEvent of this view, loading partition 1. The
     * popup is built once with a transparent background so outside touches dismiss it, and it is
     * shown at the bottom only when it is not already showing.
     */
    @OnClick(R2.id.live_control_more)
    public void onShowMore() {
        MethodTracer.enter(60163);
        if (LoginChecker.Companion.isIntercepted(getContext())) {
            MethodTracer.exit(60163);
            return;
        }
        if (controlMoreContainer == null) {
            MethodTracer.exit(60163);
            return;
        }

        if (!SessionManager.getSession().isLogin()) {
            LoginStarter.startLogin(getContext());
            MethodTracer.exit(60163);
            return;
        }

        EventBus.getDefault().post(new LiveEmotionEvent(0L, 1));
        EventBus.getDefault().post(new LiveMoreMenuOpenEvent());
        if (controlMoreViewModel != null) {
            controlMoreViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
        }
        if (morePopupWindow == null) {
            controlMoreContainer.setVisibility(VISIBLE);
            morePopupWindow = new PopupWindow(controlMoreContainer,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            morePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            morePopupWindow.setOutsideTouchable(true);
            morePopupWindow.setTouchable(true);
            morePopupWindow.setFocusable(true);
            morePopupWindow.setAnimationStyle(R.style.mypopwindow_dialog_anim_style);
            morePopupWindow.setOnDismissListener(() -> {
                MethodTracer.enter(60197);
                setVisibility(VISIBLE);
                MethodTracer.exit(60197);
            });

        }
        if (!morePopupWindow.isShowing()) {
            morePopupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        }
        EventTracker.onEvent(getContext(), "EVENT_LIVE_MORE");
        if (inputListener != null) {
            inputListener.onGetLiveUserInfor();
        }
        MethodTracer.exit(60163);
    }

    /**
     * After the login interceptor, the conversation list opens only when the message service
     * exists, but the click is tracked either way.
     */
    @OnClick(R2.id.live_line_private_chat_btn)
    public void onPriavteConversation() {
        MethodTracer.enter(60162);
        //跳转到我的私信列表
        if (LoginChecker.Companion.isIntercepted(getContext())) {
            MethodTracer.exit(60162);
            return;
        }
        if (SocialModuleServiceUtil.messageService != null) {
            UserProfileNavigator.openConversationList(getContext());
        }
        EventTracker.onEvent(getContext(), "EVENT_LIVE_LIVEHOME_MESSAGE_ENTRANCE_CLICK");
        MethodTracer.exit(60162);
    }


    public void setOnEmotionSourceListenter(LiveEmojiMsgEditor.OnEmotionSourceListenter listener) {
        emotionSourceListener = listener;
    }

    /**
     * False when the tip point was not bound.
     */
    public boolean isApplyTipVisible() {
        MethodTracer.enter(60193);
        if (mApplyTipPoint == null) {
            MethodTracer.exit(60193);
            return false;
        }
        boolean isVisible = mApplyTipPoint.getVisibility() == View.VISIBLE;
        MethodTracer.exit(60193);
        return isVisible;
    }

    /**
     * Counts of 99 and above show "+99". The badge is 25 dp wide for counts of 10 or more and 14
     * dp below, with a negative right margin of 10 or 5 dp so it overhangs its anchor: 7 gives "7"
     * at 14 dp and -5 dp, 42 gives 25 dp and -10 dp. Zero or less hides the badge. The params are
     * cast to RelativeLayout params, so the badge's parent must be a RelativeLayout.
     */
    public void observeMessageRedPoint() {
        MethodTracer.enter(60177);
        MessageUtils.observeUnreadCount(pmCount -> {
            MethodTracer.enter(60196);
            if (pmCount > 0) {
                mMessageRedPoint.setText(String.format("%s", pmCount >= 99 ? "+99" : pmCount));
                if (mMessageRedPoint.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageRedPoint.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(pmCount >= 10 ? 25f : 14f);
                    layoutParams.height = DensityUtils.dp2px(14f);
                    layoutParams.rightMargin = -DensityUtils.dp2px(pmCount >= 10 ? 10f : 5f);
                    mMessageRedPoint.setLayoutParams(layoutParams);
                }
                mMessageRedPoint.setVisibility(VISIBLE);
            } else {
                mMessageRedPoint.setVisibility(View.GONE);
            }
            MethodTracer.exit(60196);
        }, false);
        MethodTracer.exit(60177);
    }

}
