/*
 * Implements the live-room bottom input bar. The bar switches between a collapsed row of chat,
 * gift, link/apply, mic and more-menu buttons and an expanded text editor with send, emoji and
 * fan-medal panels. Three flags coordinate the switch: keyboardOpen, keyboardWaiting and
 * bottomPanelOpen. onSoftKeyboardOpen expands the bar and restoreCollapsedState collapses it, and
 * a global layout listener calls them when the bar's screen position jumps by a quarter of the
 * screen. The editorStyle attribute decides whether init builds the more-menu popup and emotion
 * presenter or the larger game-mic layout. The view registers with EventBus and acts as its own
 * LifecycleOwner for LiveData observers, moving to STARTED in init and to DESTROYED in
 * releaseResources when it is detached.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.zalnera.livebusiness.kotlin.common.listeners.FunModeTypeObserver;
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.mvvm.viewmodel.ControlMoreMenuViewModel;
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreContainer;
import com.zentezo.zalnera.livebusiness.kotlin.message.adapter.SayHiAdapter;
import com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.viewmodel.TrendSayHiSampleViewModel;
import com.zentezo.zalnera.livebusiness.kotlin.utils.SayHiUtils;
import com.zalnera.common.manager.guard.ActionGuardManager;
import com.dorvinia.cylavik.common.base.router.AppRouter.AppConfigHolder;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.FanMedalConfig;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.MessageUtils;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.dorvinia.cylavik.common.base.utils.image.ImageLoaderHolder;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.component.LiveEmotionsComponent;
import com.dorvinia.cylavik.livebusiness.common.events.bus.LiveFirstGuardEvent;
import com.dorvinia.cylavik.livebusiness.common.events.bus.LiveNoEmotionEvent;
import com.dorvinia.cylavik.livebusiness.common.events.bus.LiveUserRoleUpdateEvent;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.common.models.bean.FansMedal;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;
import com.dorvinia.cylavik.livebusiness.common.presenters.LiveEmotionsPresenter;
import com.dorvinia.cylavik.livebusiness.common.role.LiveRoleHelper;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.utils.LiveDimenUtils;
import com.dorvinia.cylavik.livebusiness.fanmedal.models.events.LiveFanMedalChangeEvent;
import com.dorvinia.cylavik.livebusiness.fanmedal.mvp.models.FanMedalModel;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.LiveFunWaitingUser;
import com.dorvinia.cylavik.livebusiness.funroom.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.funroom.models.events.SeatSitChangeEvent;
import com.dorvinia.cylavik.livebusiness.funroom.models.events.WaitingUsersEvent;
import com.dorvinia.cylavik.livebusiness.live.models.bean.LiveRoomData;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.live_operation.view.LiveFansMedalContainer;
import com.dorvinia.cylavik.livebusiness.liveroom.events.LiveUserInfoPanelEvent;
import com.dorvinia.cylavik.livebusiness.liveroom.events.RedPointEvent;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ICustomLayout supplies getLayoutId and init. LiveEmotionsComponent.IView receives emotion lists
 * through setLiveEmotions. FunModeTypeObserver delivers onFunModeChange. LifecycleOwner lets
 * LiveData observers be bound to this view.
 */
public class LiveEmojiMsgEditor extends LinearLayout implements ICustomLayout, LiveEmotionsComponent.IView, FunModeTypeObserver, LifecycleOwner {
    private final String logTag = "LiveEmojiMsgEditor";
    private Context context;
    private LifecycleRegistry lifecycleRegistry;
    private OnPPEmotionClickListener ppEmotionClickListener;
    /**
     * Set by the more-menu LiveData observer. When collapsed, a true value shows the more button.
     * When expanded, it makes the button INVISIBLE rather than GONE, so the row keeps its space.
     */
    private boolean hasMoreMenu;
    private OnGamePlayMicClickListener gamePlayMicClickListener;
    /**
     * Read from the editorStyle styleable attribute in init, where 0 is the default. It can be
     * changed later through setEditorStytle.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_CHAT = 1;
    /**
     * Created only for STYLE_NORMAL, together with controlMoreViewModel. onShowMore returns early
     * while it is null, so in chat style the more menu never opens.
     */
    private LiveControlMoreContainer controlMoreContainer;

    public interface OnPPEmotionClickListener {
        void onPPEmotionClick();
    }

    @BindView(R.id.item_jockey_chat)
    FontTextView mIconFontJockeyChat;
    @BindView(R.id.baon_sayhi_layout)
    RelativeLayout mSayHiLayout;
    @BindView(R.id.sayhi_recyceview)
    RecyclerView mSayHiRecyclerView;
    @BindView(R.id.item_line_mic)
    IconFontTextView mIconFontMyLiveMic;
    @BindView(R.id.rl_ctr_more_btn)
    RelativeLayout mRlCtrMoreBtn;

    @BindView(R.id.iv_my_live_medal_icon)
    ImageView mMedalIcon;

    /**
     * The game-mode mic button. It takes the link entry's place in chat style, in game rooms while
     * the live-mic flag holds, or after onFunModeChange(5).
     */
    @BindView(R.id.plsy_game_operation_mic)
    View playGameOperationMic;
    /**
     * Unread-message badge. It is driven only by the callback that observeMessageCount registers.
     */
    @BindView(R.id.fl_message_red_point)
    TextView mMessageRedPoint;

    /**
     * Boxed Boolean that starts false and is written only through setOpenLive. It feeds
     * isLiveMicEnabled.
     */
    private Boolean isOpenLive = false;
    public void setOpenLive(Boolean openLive) {
        isOpenLive = openLive;
    }

    /**
     * Both conditions must hold for the collapsed bar to show the game mic button instead of the
     * link layout in normal style.
     */
    private boolean isLiveMicEnabled(){
        return isOpenLive && FunModeManager.getInstance().isGameRoom();
    }

    private boolean isReady = true;


    /**
     * Container for the emoji and medal panels. Any child that is not GONE counts as an open
     * panel.
     */
    @BindView(R.id.bottom_layout)
    ViewGroup mBottomLayout;
    @BindView(R.id.content_edit)
    FixBytesEditText mContentEdit;

    @BindView(R.id.emoji_btn)
    TextView mEmojiBtn;
    @BindView(R.id.emoji_btn_2)
    FontTextView mEmojiBtn2;
    @BindView(R.id.emoji_wiget)
    EmojiRelativeLayout mEmojiRelativeLayout;
    @BindView(R.id.tv_game_icon)
    IconFontTextView mGameMicIcon;
    @BindView(R.id.tv_game_text)
    TextView mGameMicText;
    @BindView(R.id.iv_live_edit_gift)
    ImageView mGiftImg;
    @BindView(R.id.ll_chat)
    LinearLayout mChatBtn;
    @BindView(R.id.live_line_icon)
    IconFontTextView mLinkIconText;
    @BindView(R.id.ll_live_line)
    LinearLayout mLinkLayout;
    @BindView(R.id.my_seat_apply_tip_point)
    View mApplyTipPoint;
    @BindView(R.id.live_line_text)
    TextView mLinkText;
    @BindView(R.id.medal_container)
    LiveFansMedalContainer mMedalContainer;
    @BindView(R.id.send_btn)
    View mSendBtn;
    @BindView(R.id.send_icon)
    TextView mSendBtnIcon;
    @BindView(R.id.send_text)
    TextView mSendBtnText;
    @BindView(R.id.items_layout)
    View mItemsLayout;
    @BindView(R.id.root_layout)
    View mRootLayout;
    @BindView(R.id.iv_close_icon)
    LinearLayout mCloseIc;
    /**
     * Stored by bindSendAndLinkListeners so that say-hi item clicks can send. releaseResources
     * clears it.
     */
    private EmojiMsgEditor.OnSendListener sendListener;


    /**
     * Returns true while a delayed panel show is pending, even though the panel is still GONE.
     * Example: toggleEmojiPanel posts the emoji panel with a 100 ms delay, and during that gap
     * bottomPanelOpen is true. A keyboard-close layout pass in that window therefore does not
     * collapse the bar.
     */
    private boolean isBottomPanelShowing() {
        if (bottomPanelOpen) {
            return true;
        }
        for (int i = 0, len = mBottomLayout.getChildCount(); i < len; i++) {
            View v = mBottomLayout.getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by hideBottomPanelsExcept with a non-null view and by a delayed showPanelDelayed. It is
     * cleared when the panel actually becomes visible or when all panels are hidden.
     */
    private boolean bottomPanelOpen = false;
    /**
     * Set just before the keyboard is requested, and while true it blocks restoreCollapsedState.
     * onSoftKeyboardOpen clears it when no panel is showing, and showPanelDelayed always clears
     * it.
     */
    private boolean keyboardWaiting = false;
    /**
     * The last state handed to keyboardStateListener. renderLinkStyle reads it so that a role
     * update while typing does not bring back the chat button.
     */
    private boolean keyboardOpen = false;

    /**
     * Holds the runnable posted by showPanelDelayed, which makes a panel visible.
     * cancelHideRunnable removes it before a new one is posted and on release.
     */
    private Runnable hideRunnable;
    private EditorTimerJob timerJob;
    /**
     * Set only in onSuccess, so a failed request is retried on the next keyboard open.
     * resetMedalPanel clears it to force a refetch.
     */
    private boolean medalsFetched = false;
    private LiveEmotionsPresenter emotionPresenter;
    private LiveInputListener liveInputListener;
    ValueAnimator animator;

    /**
     * Static so that MarginAnimatorUpdateListener can also call it. It compares whole epoch
     * seconds with entrance2.enableTime. Example: enableTime 1000 at 999 999 ms gives 999, so the
     * result is false, and one millisecond later it gives 1000, so the result is true.
     */
    static boolean isFanMedalEnabled() {
        BusinessGroupEntity entity = AppConfigHolder.hostService.getBusinessGroupEntity();
        if (entity == null || AppConfigHolder.hostService.getBusinessGroupEntity().live == null) {
            return false;
        }
        FanMedalConfig config = AppConfigHolder.hostService.getBusinessGroupEntity().live.fanMedal;
        return config != null && config.entrance2 != null
            && System.currentTimeMillis() / 1000 >= config.entrance2.enableTime;
    }

    /**
     * Called on every keyboard open while logged in; the flag turns later calls into no-ops once
     * one response has succeeded. The result arrives in onSuccess, which shows the first medal
     * whose jockey id equals the selected jockey id.
     */
    private void fetchFanMedal() {
        if (medalsFetched) {
            return;
        }
        if (isFanMedalEnabled()) {
            if (medalModel == null) {
                medalModel = new FanMedalModel();
            }
            medalModel.fetchMedals().c(io.reactivex.h.d.a_2.a()).a(io.reactivex.h.d.a_2.a()).subscribe(new BaseSubscriber<LZLiveBusinessPtlbuf.ResponseMyFanMedals>() {

                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseMyFanMedals responseMyFanMedals) {
                    LiveEmojiMsgEditor.this.medalsFetched = true;
                    // A selected jockey id of 0 or below means nothing is shown. medalsFetched is
                    // already true at this point, so no retry follows.
                    if (responseMyFanMedals.getMedalsList() == null || responseMyFanMedals.getSelectedJockeyId() <= 0) return;
                    long jockId = responseMyFanMedals.getSelectedJockeyId();
                    if (responseMyFanMedals.getMedalsCount() > 0) {
                        for (LZModelsPtlbuf.fanMedal item : responseMyFanMedals.getMedalsList()) {
                            if (item.getJockeyId() == jockId) {
                                showFanMedal(FansMedal.from(item));
                                break;
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * 当软键盘关闭后的处理
     */
    private void onSoftKeyboardClosed() {
        // Reached from the global layout listener when the bar moves down by at least
        // KEYBOARD_THRESHOLD.
        Logger2.debug("handleSoftKeyboardClose", new Object[0]);
        restoreCollapsedState(); // 回到初始状态
    }

    /**
     * 当软键盘打开后的处理
     */
    private void onSoftKeyboardOpened() {
        // Reached from the global layout listener when the bar moves up by at least
        // KEYBOARD_THRESHOLD.
        Logger2.debug("handleSoftKeyboardOpen", new Object[0]);
        onSoftKeyboardOpen();
    }

    /**
     * The checks run in a fixed order: action guard, then container presence (normal style only),
     * then login. Only after all three pass does it refresh the emotions and menu data and show
     * the popup.
     */
    @OnClick(R.id.ll_ev_tip)
    void onShowMore() {
        if (ActionGuardManager.Companion.shouldIntercept(getContext())) {
            return;
        }
        if (controlMoreContainer == null){
            return;
        }
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            AppConfigHolder.hostService.loginEntranceUtilStartActivity(getContext());
            return;
        }
        // This view is registered on EventBus, so the event comes back to
        // onLiveNoEmotionEventEvent, which asks the presenter for emotions with liveId 0 and type
        // 1.
        EventBus.getDefault().post(new LiveNoEmotionEvent(0L, 1));
        if (controlMoreViewModel != null){
            controlMoreViewModel.requestLiveControlMoreMenu(LiveSessionManager.getInstance().getLiveId());
        }
        // The popup is built once and reused. Being focusable and outside-touchable lets a tap
        // outside dismiss it, and the dismiss listener restores full window alpha and makes this
        // bar visible again.
        if (moreMenuPopup == null){
            controlMoreContainer.setVisibility(View.VISIBLE);
            moreMenuPopup = new PopupWindow(controlMoreContainer, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            moreMenuPopup.setBackgroundDrawable(new ColorDrawable(0));
            moreMenuPopup.setOutsideTouchable(true);
            moreMenuPopup.setTouchable(true);
            moreMenuPopup.setFocusable(true);
            moreMenuPopup.setAnimationStyle(R.style.mypopwindow_dialog_anim_style);
            moreMenuPopup.setOnDismissListener(()->{
                //变回不透明
                setWindowAlpha(1f);
                setVisibility(VISIBLE);
            });
        }
        // The isShowing check keeps a second tap from dimming the window again or showing the
        // popup twice.
        if (!moreMenuPopup.isShowing()){
            //使背景变暗
            setWindowAlpha(0.8f);
            moreMenuPopup.showAtLocation(this, Gravity.BOTTOM,0,0);
        }
        com.wbtech.ums.b_2.b(getContext(), "EVENT_LIVE_MORE");
        if (liveInputListener != null){
            liveInputListener.onGetLiveUserInfor();
        }
    }
    /**
     * Static, so it is resolved once from the application context when the class loads. It does
     * not follow later configuration changes.
     */
    private static final int MEDAL_ICON_HEIGHT = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.live_input_medal_height);
    /**
     * Fallback medal width used when the badge aspect is not positive. Example: a height of 60 px
     * gives 180 px.
     */
    private static final int MEDAL_ICON_MAX_WIDTH = MEDAL_ICON_HEIGHT * 3;
    /**
     * A quarter of the screen height, computed once. Example: a 2400 px tall screen gives 600 px,
     * so the bar must move at least 600 px between layout passes to count as the keyboard opening
     * or closing.
     */
    private static final int KEYBOARD_THRESHOLD = DensityUtils.getScreenHeight(AppContextHolder.getContext()) / 4;
    private FansMedal currentMedal;
    private FanMedalModel medalModel;
    /**
     * Written only by setCallIconStatus and read through isCallIconActive.
     */
    private boolean callIconActive = false;
    private boolean callIconPending = false;
    /**
     * Only showEditor touches it: it is filled from the jockey id when zero and then set back to 0
     * through setLiveId.
     */
    private long liveId;
    /**
     * Mic states for setCallIconStatus. ON and PENDING get the same treatment there.
     */
    public static final int MIC_STATE_OFF = 0;
    public static final int MIC_STATE_ON = 1;
    public static final int MIC_STATE_PENDING = 2;

    private PopupWindow moreMenuPopup;
    private ControlMoreMenuViewModel controlMoreViewModel;
    private SayHiAdapter sayHiAdapter;
    private TrendSayHiSampleViewModel sayHiViewModel;


    private int editorStyle;

    public boolean isNormalStyle(){
        return editorStyle == STYLE_NORMAL;
    }

    public boolean isFunStyle(){
        return editorStyle == STYLE_CHAT;
    }

    /**
     * Re-requests menu data only while the container is visible. The container starts GONE and
     * becomes VISIBLE the first time onShowMore builds the popup, so no refetch happens before the
     * menu is first opened. The view model and the container are created together, so the
     * container is non-null whenever the view model is.
     */
    private void refreshControlMoreMenu(){
        if (controlMoreViewModel != null && controlMoreContainer.getVisibility() == VISIBLE) {
            controlMoreViewModel.requestLiveControlMoreMenu(LiveSessionManager.getInstance().getLiveId());
        }
    }

    /**
     * Runs from initEditor inside init, after the lifecycle was marked STARTED. The LiveData
     * observer is therefore active at once and gets the latest menu data as soon as it is set.
     */
    private void setupStyleViews(){
        if (isFunStyle()){
            hideLinkLayout();
            adjustGameMicLayout();
        }
        if (isNormalStyle()){
            controlMoreContainer = new LiveControlMoreContainer(getContext());
            controlMoreContainer.setVisibility(GONE);
            controlMoreViewModel = new ControlMoreMenuViewModel();
            controlMoreViewModel.requestLiveControlMoreMenu(LiveSessionManager.getInstance().getLiveId());
            // An empty or null menu hides the more button and clears hasMoreMenu, which
            // restoreCollapsedState and onSoftKeyboardOpen read later.
            controlMoreViewModel.getMenuGroupData().observe(this, data -> {
                //更新弹窗数据
                controlMoreContainer.setData(data);
                if (data != null && data.size() > 0) {
                    hasMoreMenu = true;
                    mRlCtrMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    hasMoreMenu = false;
                    mRlCtrMoreBtn.setVisibility(View.GONE);
                }
            });
            controlMoreContainer.setListener(new LiveControlMoreContainer.OnControlMoreListener() {
                @Override
                public void clickLiveEmotion(@e.c.a.e_2 SeatEmotionInfo item) {
                    if (item == null){
                        return;
                    }
                    if (liveInputListener != null){
                        liveInputListener.onEmotionClick(item);
                    }
                    LikeMomentStatistics.postEvent(getContext(), "EVENT_LIVE_MORE_EXPRESSION", item.emotionId);
                }

                @Override
                public void hidePupWindow() {
                    if (moreMenuPopup != null){
                        moreMenuPopup.dismiss();
                    }
                }
            });
            // Initial fetch with liveId 0 and type 0. Results come back through setLiveEmotions
            // and are forwarded to emotionSourceListener.
            emotionPresenter = new LiveEmotionsPresenter(this);
            emotionPresenter.getLiveEmotions(0,0);
        }

    }

    /**
     * In a game room every role gets the plain join style. Otherwise host, jockey and room manager
     * get the apply style with a waiting count, and everyone else gets the join style with the
     * chat button.
     */
    private void renderLinkStyle(){
        if (FunModeManager.getInstance().isGameRoom()){
            renderNormalLinkStyle();
        } else {
            if (LiveRoleHelper.isRoomHost()
                || LiveRoleHelper.isJockey()
                || LiveRoleHelper.isRoomManager()) {
                renderHostOrJockcyStyle();
            } else {
                mLinkIconText.setVisibility(View.VISIBLE);

                // The chat button is shown only while collapsed, meaning no panel is showing and
                // the keyboard is not marked open.
                if (!isBottomPanelShowing() && !keyboardOpen) {
                    mChatBtn.setVisibility(View.VISIBLE);
                } else {
                    mChatBtn.setVisibility(View.GONE);
                }

                mIconFontJockeyChat.setVisibility(View.GONE);
                mIconFontMyLiveMic.setVisibility(View.GONE);
                renderNormalLinkStyle();
            }
        }
    }

    /**
     * The NORMAL tag makes getLiveFunWaitingUsers skip count updates, so the join text is not
     * overwritten.
     */
    private void renderNormalLinkStyle() {
        Logz.d("renderNormalStyle 开始渲染...");
        mLinkLayout.setTag(LINK_TAG_NORMAL);
        mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
        mLinkText.setText(getResources().getString(R.string.live_ediotr_opreation_join));
        mLinkIconText.setVisibility(View.GONE);
        mApplyTipPoint.setVisibility(View.GONE);
    }

    /**
     * The APPLY tag lets later waiting-user events refresh the count. The personal mic button is
     * shown only to the jockey, not to host or manager.
     */
    private void renderHostOrJockcyStyle() {
        Logz.d("renderHostOrJockcyStyle 开始渲染...");
        mChatBtn.setVisibility(View.GONE);
        mIconFontJockeyChat.setVisibility(View.VISIBLE);
        mLinkIconText.setVisibility(View.GONE);
        mLinkLayout.setTag(LINK_TAG_APPLY);
        mIconFontMyLiveMic.setVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
        mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
        mLinkText.setText(getResources().getString(R.string.live_ediotr_opreation_apply));
        refreshApplyCount();
    }

    /**
     * getLiveFunWaitingUsers compares tags with == against these same constants, and setTag stores
     * the constant objects themselves, so the reference check matches.
     */
    private static final String LINK_TAG_NORMAL = "0";
    private static final String LINK_TAG_APPLY = "1";
    /**
     * Re-renders the link row and refreshes the more menu, so both follow the new role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        renderLinkStyle();
        refreshControlMoreMenu();
    }

    /**
     * A negative count is treated as unknown and shows the plain apply text. Example: count 3
     * shows the formatted text with 3 and the tip dot, while count 0 shows the text with 0 and
     * hides the dot.
     */
    private void refreshApplyCount() {

        // 申请排麦人数
        int count = FunModeManager.getInstance().getWaitingUserCount(LiveSessionManager.getInstance().getLiveId());
        Logz.d("申请排麦人数: %d", count);
        if (count >= 0) {
            mLinkText.setText(String.format(getResources().getString(R.string.live_ediotr_opreation_apply_num), count));
            mLinkIconText.setVisibility(View.GONE);

            mApplyTipPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } else {
            mLinkText.setText(getResources().getString(R.string.live_ediotr_opreation_apply));
            mLinkIconText.setVisibility(View.GONE);
            mApplyTipPoint.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers calls made before ButterKnife binding. The more button is hidden
     * together with the link entry.
     */
    private void hideLinkLayout(){
        if (mLinkLayout != null) {
            mLinkLayout.setVisibility(View.GONE);
            mRlCtrMoreBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after ButterKnife.bind because it touches bound views. The plain chat button goes
     * through ActionGuardManager and the login check, while the jockey chat button only checks
     * login.
     */
    private void bindListeners(){
        mMedalContainer.setOnMedalListener(new LiveFansMedalContainer.OnMedalListener() {
            @Override
            public void onGetMedalClick() {
                // The user-info panel event is posted after the reset, with the current live and
                // jockey ids from LiveSessionManager.
                resetMedalPanel();//点击浏览profile时重置一下medal面板

                EventBus.getDefault()
                        .post(new LiveUserInfoPanelEvent(true, 0,
                                3, 0,
                                LiveSessionManager.getInstance().getLiveId(),LiveSessionManager.getInstance().getJockeyId()));
            }
        });
        //发弹幕入口
        mChatBtn.setOnClickListener(v -> {
            if (ActionGuardManager.Companion.shouldIntercept(getContext())) {
                return;
            }
            if (!SessionManager.getSessionHelper().isLoggedIn()) {
                AppConfigHolder.hostService.loginEntranceUtilStartActivity(getContext());
                return;
            }

            showEditor();
        });
        mIconFontJockeyChat.setOnClickListener(v -> {
            if (!SessionManager.getSessionHelper().isLoggedIn()) {
                AppConfigHolder.hostService.loginEntranceUtilStartActivity(getContext());
                return;
            }
            showEditor();
        });

        mCloseIc.setOnClickListener(v -> mSayHiLayout.setVisibility(GONE));
    }

    /**
     * The list scrolls horizontally, and every item, including the last, gets a 12 dp right
     * offset. A tap sends the current input followed by the sample. Example: input "hi " and
     * sample "welcome" send "hi welcome". The edit text is not cleared here.
     */
    private void initSayHi(){
        sayHiAdapter = new SayHiAdapter();
        sayHiViewModel = new TrendSayHiSampleViewModel();
        mSayHiRecyclerView.setAdapter(sayHiAdapter);
        mSayHiRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
       //rv(将相邻的 Item 间隔 12dp)
        mSayHiRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = LiveDimenUtils.dpToPx(context, 12f);
            }
        });
        //点击 item 发送
        sayHiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ( sendListener != null && mContentEdit != null && sayHiAdapter != null && sayHiAdapter.getData() != null) {
                sendListener.onSend(mContentEdit.getText() + sayHiAdapter.getData().get(position));
            }
        });
    }

    /**
     * The right margin and the remaining-words counter are set before the style views are built.
     * renderLinkStyle runs last so that the link row reflects the current role.
     */
    private void initEditor(){
        mContentEdit.setMarginRight(DensityUtils.dpToPx(getContext(), 0f));
        mContentEdit.setShowLeftWords(false);
        setupStyleViews();
        renderLinkStyle();
    }

    /**
     * The presenter exists only in normal style, so in chat style the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNoEmotionEventEvent(LiveNoEmotionEvent event) {
        if (emotionPresenter != null) {
            emotionPresenter.getLiveEmotions(event.liveId, event.type);
        }
    }

    /**
     * Reacts only to events for the current live, and only while the link layout carries the APPLY
     * tag set by renderHostOrJockcyStyle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunWaitingUsers(WaitingUsersEvent event) {
        if (event != null && event.data != null) {
            if (((LiveFunWaitingUser) event.data).liveId == LiveSessionManager.getInstance().getLiveId()) {
                Logz.i("收到申请排麦");
                if (mLinkLayout != null && mLinkLayout.getTag() == LINK_TAG_APPLY) {
                    refreshApplyCount();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFristGuardEvent(LiveFirstGuardEvent event) {
        Logger2.debug("%s", "接收首次守护团事件 ");
    }

    /**
     * For a selected medal, it redraws when there is no current medal, or when the new medal has a
     * badge whose URL differs from the current one (or the current medal has no badge).
     * Deselection clears currentMedal and restores the default icon at 48×20 dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFanMedalChangeEvent(LiveFanMedalChangeEvent event) {
        if (event.isSelected) {
            if ((currentMedal == null) || (event.data != null &&
                event.data != currentMedal && ((FansMedal) event.data).badge != null
                && (currentMedal.badge == null
                || !((FansMedal) event.data).badge.badgeUrl.equals(currentMedal.badge.badgeUrl)))) {
                showFanMedal((FansMedal) event.data);
            }
        } else {
            currentMedal = null;
            ViewGroup.LayoutParams mIconParams = mMedalIcon.getLayoutParams();
            mIconParams.width = DensityUtils.dpToPx(48);
            mIconParams.height = DensityUtils.dpToPx(20);
            mMedalIcon.setImageResource(R.drawable.live_medal_icon_text_default);
            mMedalIcon.setLayoutParams(mIconParams);
        }


    }


    /**
     * currentMedal is updated even when the badge URL is empty, in which case the icon is left
     * unchanged. The width follows height divided by aspect. Example: height 60 px and aspect 0.5
     * give 120 px, and the view is 8 dp wider than that. A non-positive aspect falls back to
     * MEDAL_ICON_MAX_WIDTH.
     */
    private void showFanMedal(FansMedal medal) {
        currentMedal = medal;
        String url = medal.badge != null ? medal.badge.badgeUrl : null;
        if (!StringUtils.isEmpty(url)) {
            float ratio = medal.badge.badgeAspect;
            int width = ratio > 0 ? (int) (MEDAL_ICON_HEIGHT / ratio) : MEDAL_ICON_MAX_WIDTH;
            // Clears the previous badge before the view is resized, so the old image is not
            // stretched while the new one loads behind the placeholder.
            mMedalIcon.setImageResource(0);
            ViewGroup.LayoutParams mIconParams = mMedalIcon.getLayoutParams();
            mIconParams.width = DensityUtils.dpToPx(8) + width;
            mIconParams.height = MEDAL_ICON_HEIGHT;
            mMedalIcon.setLayoutParams(mIconParams);
            ImageLoaderHolder.getInstance().load(url)
                    .fitCenter()
                    .dontAnimate()
                    .resize(width, MEDAL_ICON_HEIGHT)
                    .placeholder(R.drawable.live_medal_icon_default)
                    .into(mMedalIcon);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftUpdateEvent(RedPointEvent event) {
        Logger2.debug("收到礼物更新事件(新增)", new Object[0]);
        if(event.hasNewGift.booleanValue()) {
            if (vRedPoint.getVisibility() != View.VISIBLE) {
                vRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            vRedPoint.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(SeatSitChangeEvent event) {
        if (event.userId > 0 && event.userId == SessionManager.getSessionHelper().getUid()){
            refreshControlMoreMenu();
        }
    }

    public boolean isCallIconActive() {
        return callIconActive;
    }
    /**
     * Needs the same view that was passed to addLayoutListener. Nulling the field lets
     * addLayoutListener register a fresh listener afterwards. Before Jelly Bean the older method
     * name is used.
     */
    public void removeLayoutListener(View view) {
        if (globalLayoutListener != null && view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                observer.removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                observer.removeGlobalOnLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }
    }

    /**
     * At most one listener at a time: addLayoutListener does nothing while this field is set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Treats a visible send icon as the expanded state, which onSoftKeyboardOpen sets and
     * restoreCollapsedState clears, or any open bottom panel.
     */
    private boolean isKeyboradOpen() {
        return mSendBtnIcon.getVisibility() == View.VISIBLE || isBottomPanelShowing();
    }

    /**
     * Must be called after init. It wires the edit text touch, send, gift, link and emoji
     * controls, and keeps listener for say-hi sends.
     */
    public void bindSendAndLinkListeners(EmojiMsgEditor.OnSendListener listener, OnClickListener giftClickListener, OnClickListener linkClickListener) {
        mContentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event != null) {
                    int action = event.getActionMasked();
                    // Acts only on ACTION_UP, so a single tap triggers the expansion once rather
                    // than on every move event.
                    if (action == MotionEvent.ACTION_UP){
                        if (!SessionManager.getSessionHelper().isLoggedIn()) {
                            AppConfigHolder.hostService.loginEntranceUtilStartActivity(getContext());
                            return false;
                        }
                        // Set before the keyboard is requested so a layout pass or panel hide does
                        // not collapse the bar. Open panels are closed.
                        keyboardWaiting = true;
                        if (isBottomPanelShowing()) {
                            hideBottomPanelsExcept(null);
                        }
                        ViewUtils.showSoftKeyboard(mContentEdit);
                        onSoftKeyboardOpen();
                    }
                }
                // Returning false lets the EditText still handle the touch itself, including focus
                // and cursor placement.
                return false;
            }
        });
        sendListener = listener;
        //发送按钮
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Sends the current Editable as it is. The text is not cleared here.
                    listener.onSend(mContentEdit.getText());
                }
            }
        });


        //送礼按钮
        mGiftImg.setOnClickListener(giftClickListener);
        //申请排麦
        mLinkLayout.setOnClickListener(linkClickListener);

        mEmojiBtn.setOnClickListener(v -> toggleEmojiPanel());

        // The second emoji button first forces the editor into view and hides say-hi, game mic and
        // link before toggling the panel.
        mEmojiBtn2.setOnClickListener(v -> {
            setVisibility(View.VISIBLE);
            mContentEdit.setVisibility(View.VISIBLE);
            mSayHiLayout.setVisibility(View.GONE);
            playGameOperationMic.setVisibility(View.GONE);
            mLinkLayout.setVisibility(View.GONE);
            toggleEmojiPanel();
        });

        //表情点击监听
        mEmojiRelativeLayout.setChatContentListner(new EmojiRelativeLayout.SendContentListener() {
            @Override
            public void appendEditText(SpannableString sendContent) {
                mContentEdit.append(sendContent);
            }

            @Override
            public Editable getEditText() {
                return mContentEdit.getText();
            }

            @Override
            public int getSelectionStart() {
                return mContentEdit.getSelectionStart();
            }
        });
    }
    /**
     * Dot toggled by onLiveGiftUpdateEvent.
     */
    @BindView(R.id.vew_apply_red_point)
    View vRedPoint;

    public EditText getEditText() {
        return mContentEdit;
    }

    /**
     * Registration happens only in init, so after this runs a reattached view no longer receives
     * EventBus events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseResources();
    }

    /**
     * Any running job is removed first, so at most one timer belongs to this view. With isOnMic
     * false the method only stops the timer. startTime is compared with System.currentTimeMillis.
     */
    public void startTimer(boolean isOnMic, long startTime) {
        if (timerJob != null) {
            LiveJobManager.getInstance().removeJob(timerJob);
        }

        if (isOnMic) {
            timerJob = new EditorTimerJob(this, startTime);
            LiveJobManager.getInstance().addJob(timerJob);
        }
    }

    /**
     * Timer job scheduled through LiveJobManager, which keeps the target editor. Each run writes
     * elapsed mm:ss into the link text.
     */
    private static class EditorTimerJob extends LiveJobManager.LiveTimerJob<LiveEmojiMsgEditor> {
        private static long period = 1L;
        private long startTime;
        private DecimalFormat formatter;

        EditorTimerJob(LiveEmojiMsgEditor target, long startTime) {
            super(target, period, true, false);
            this.startTime = startTime;
            // The "#00" pattern pads to two digits, so 5 becomes "05".
            formatter = new DecimalFormat("#00");
        }

        @Override
        public void execute(LiveEmojiMsgEditor target) {
            // Minutes wrap at 60 and hours are dropped. Example: a duration of 3 725 000 ms gives
            // 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "02:05".
            long duration = System.currentTimeMillis() - startTime;
            long min = duration / 60000 % 60;
            long sec = duration / 1000 % 60;
            target.updateLinkText(formatter.format(min) + ":" + formatter.format(sec));
        }
    }

    /**
     * Called only from EditorTimerJob. Outside the collapsed normal style the text still changes,
     * but the layout's visibility is left as it was.
     */
    private void updateLinkText(String text) {
        mLinkText.setText(text);
        // Empty text hides the link entry; any text shows it in the collapsed normal-style bar.
        if (!StringUtils.isNotEmpty(text)) {
            mLinkLayout.setVisibility(View.GONE);
        } else if (isNormalStyle() && mContentEdit.getVisibility() == GONE) {
            mLinkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null content becomes an empty string. If the editor ends up holding fewer characters than
     * content, setSelection throws; the error is only logged and the cursor stays where it was.
     */
    public void setContentText(String content, boolean moveCursorToEnd) {
        if (content == null) {
            content = "";
        }
        mContentEdit.setText(content);
        if (moveCursorToEnd) {
            try {
                mContentEdit.setSelection(content.length());
            } catch (Exception e) {
                Logger2.error("EmojiMsgEditor.setText" + e);
            }
        }
    }

    public void setOnEmotionSourceListenter(OnEmotionSourceListenter listenter) {
        emotionSourceListener = listenter;
    }

    /**
     * Presenter callback. Without a listener the list is dropped.
     */
    @Override
    public void setLiveEmotions(List<SeatEmotionInfo> data) {
        if (emotionSourceListener != null) {
            emotionSourceListener.onSource(data);
        }
    }

    /**
     * The listener is attached to the given view's tree but measures this bar's screen top. On the
     * first pass preTop is -1, so it only records the position. Example with a 600 px threshold: a
     * top of 2200 then 1300 gives -900, so the keyboard opened; 1300 then 2200 gives +900, so it
     * closed; a move of 200 px is ignored.
     */
    public void addLayoutListener(View view) {
        if (view == null)return;

        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Persists between callbacks so that each pass can compare against the previous
                // top.
                private int[] location = {-1, -1};

                @Override
                public void onGlobalLayout() {
                    int preTop = location[1];
                    LiveEmojiMsgEditor.this.getLocationOnScreen(location);
                    if (preTop > 0) {
                        int distance = location[1] - preTop;
                        if (Math.abs(distance) >= KEYBOARD_THRESHOLD) {
                            if (distance < 0) {
                                onSoftKeyboardOpened();
                            } else {
                                onSoftKeyboardClosed();
                            }
                        }
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_emoji_msg_editor;
    }

    /**
     * Marking DESTROYED removes the LiveData observers bound to this view. The timer job, EventBus
     * registration, pending panel show and click listeners are dropped too. The global layout
     * listener is not touched here and still needs removeLayoutListener.
     */
    public void releaseResources() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        }
        if (timerJob != null) {
            LiveJobManager.getInstance().removeJob(timerJob);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelHideRunnable();
        if (mGiftImg != null){
            mGiftImg.setOnClickListener(null);
        }
        if (mLinkLayout != null){
            mLinkLayout.setOnClickListener(null);
        }
        sendListener = null;
    }


    public void setOnKeyboardStateChange(OnKeyboardStateChange keyboardStateChange) {
        keyboardStateListener = keyboardStateChange;
    }

    public void setLivePresenterListener(LiveInputListener listener) {
        liveInputListener = listener;
    }

    /**
     * The link icon is always shown with resId first, then adjusted by branch. ic_seat_slim
     * re-renders the role style, which may hide the icon again. ic_mic and silence move the icon
     * to the personal mic button for host roles outside game rooms. The waiting id shows waiting
     * text without an icon. Any other id keeps just the icon.
     */
    public void setLineIconText(@StringRes int resId) {
        mLinkIconText.setVisibility(View.VISIBLE);
        mLinkIconText.setText(resId);
        if (resId == R.string.ic_seat_slim) {
            renderLinkStyle();
        }
        else if (resId == R.string.ic_live_talk_chat_icon) {
        }
        else if (resId == R.string.ic_mic) {
            // In game rooms the role branch is skipped, and the code falls through to icon-only
            // with empty link text.
            if (!FunModeManager.getInstance().isGameRoom()) {
                if (LiveRoleHelper.isRoomHost()
                    || LiveRoleHelper.isJockey()
                    || LiveRoleHelper.isRoomManager()) {
                    mChatBtn.setVisibility(View.GONE);
                    mLinkIconText.setVisibility(View.GONE);

                    mIconFontJockeyChat.setVisibility(View.VISIBLE);
                    mIconFontMyLiveMic.setText(resId);
                    mIconFontMyLiveMic.setVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
                    mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
                    return;
                } else {
                    mChatBtn.setVisibility(View.VISIBLE);
                    mLinkIconText.setVisibility(View.VISIBLE);
                    mIconFontMyLiveMic.setVisibility(View.GONE);
                    mIconFontJockeyChat.setVisibility(View.GONE);
                }
            }
            mLinkIconText.setText(resId);
            mLinkText.setText("");
            mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
        } else if (resId == R.string.ic_live_control_silence) {
            if (!FunModeManager.getInstance().isGameRoom()) {
                if (LiveRoleHelper.isRoomHost()
                    || LiveRoleHelper.isJockey()
                    || LiveRoleHelper.isRoomManager()) {
                    mChatBtn.setVisibility(View.GONE);
                    mLinkIconText.setVisibility(View.GONE);

                    mIconFontJockeyChat.setVisibility(View.VISIBLE);
                    mIconFontMyLiveMic.setText(resId);
                    mIconFontMyLiveMic.setVisibility(LiveRoleHelper.isJockey() ? View.VISIBLE : View.GONE);
                    mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
                    return;
                } else {
                    mChatBtn.setVisibility(View.VISIBLE);
                    mLinkIconText.setVisibility(View.VISIBLE);
                    mIconFontMyLiveMic.setVisibility(View.GONE);
                    mIconFontJockeyChat.setVisibility(View.GONE);
                }
            }
            mLinkIconText.setText(resId);
            mLinkText.setText("");
            mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));
        } else if (resId == R.string.ic_seat_online_wating) {
            mLinkIconText.setVisibility(View.GONE);
            mLinkText.setText(getResources().getString(R.string.online_waiting2));
            mLinkLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_layout));

        }
    }

    /**
     * OFF only clears the flag and leaves the icon as it is. Values outside the three constants
     * are ignored.
     */
    public void setCallIconStatus(int mode) {
        if(mode == MIC_STATE_OFF) {
            callIconActive = false;
        } else if(mode == MIC_STATE_ON || mode == MIC_STATE_PENDING){
            setLineIconText(R.string.ic_live_talk_chating_icon);
            callIconActive = true;
        }
    }

    /**
     * Makes the personal mic button visible if it is GONE. The listener is also kept for the game
     * mic button that showGameOperationMic wires.
     */
    public void setMyLiveMicClickListenter(OnClickListener listener) {
        if (mIconFontMyLiveMic != null) {
            if (mIconFontMyLiveMic.GONE == mIconFontMyLiveMic.getVisibility()) {
                mIconFontMyLiveMic.setVisibility(View.VISIBLE);
            }
            mIconFontMyLiveMic.setOnClickListener(listener);
        }
        myLiveMicClickListener = listener;
    }

    /**
     * In game rooms the flag is inverted and passed to setGoomRoomMicString, where true means
     * silenced. Example: isOpen false sets the silence icon.
     */
    public void setMyLiveMicStatus(boolean isOpen) {
        if (FunModeManager.getInstance().isGameRoom()) {
            setGoomRoomMicString(!isOpen);
            return;
        }
        if (mIconFontMyLiveMic != null) {
            if (mIconFontMyLiveMic.GONE == mIconFontMyLiveMic.getVisibility()) {
                mIconFontMyLiveMic.setVisibility(View.VISIBLE);
            }
            if (!isOpen) {
                mIconFontMyLiveMic.setText(getResources().getString(R.string.ic_live_control_silence));
            } else {

                mIconFontMyLiveMic.setText(getResources().getString(R.string.ic_mic));
            }
        }
    }

    public void setEditFocusChangeListener(OnFocusChangeListener listener) {
        mContentEdit.setOnFocusChangeListener(listener);
    }

    public void setShowLeftWordsWhenLessThanZero(boolean show) {
        mContentEdit.setShowLeftWordsWhenLessThanZero(show);
    }

    /**
     * Returns whether a panel was open and has now been closed, collapsing the bar in that case.
     */
    public boolean collapseBottomPanel() {
        if (isBottomPanelShowing()) {
            hideBottomPanelsExcept(null);
            restoreCollapsedState();
            return true;
        }
        return false;
    }

    /**
     * Sets keyboardOpen to false first. A listener returning true takes over, and then no views
     * change. The bar collapses only when no panel is showing and no keyboard request is pending;
     * otherwise the method returns false.
     */
    public boolean restoreCollapsedState() {
        keyboardOpen = false;
        if (keyboardStateListener != null && keyboardStateListener.onChange(keyboardOpen)) {
            return true;
        }

        if (!isBottomPanelShowing() && !keyboardWaiting) {
            if (!LiveRoleHelper.isRoomHost()
                && !LiveRoleHelper.isJockey()
                && !LiveRoleHelper.isRoomManager()) {
                mChatBtn.setVisibility(View.VISIBLE);
            }else {
                mChatBtn.setVisibility(View.GONE);
            }
            if (hasMoreMenu){
                mRlCtrMoreBtn.setVisibility(View.VISIBLE);
            }else {
                mRlCtrMoreBtn.setVisibility(View.GONE);
            }
            mGiftImg.setVisibility(View.VISIBLE);

            mSendBtnText.setVisibility(View.GONE);
            mSendBtnIcon.setVisibility(View.GONE);
            mEmojiBtn.setVisibility(View.GONE);
            mSendBtn.setVisibility(View.GONE);
            // Chat style, or a game room while the live-mic flag holds, brings back the game mic.
            // Plain normal style brings back the link entry.
            if (isFunStyle() || isLiveMicEnabled()){
                playGameOperationMic.setVisibility(View.VISIBLE);
            } else if(isNormalStyle()){
                mLinkLayout.setVisibility(View.VISIBLE);
            }
            mContentEdit.setVisibility(View.GONE);
            mSayHiLayout.setVisibility(View.GONE);
            // The collapsed editor gets a 12 dp right margin and 3 dp left padding. The item row
            // animates its right margin back to 0.
            mContentEdit.setMarginRight(DensityUtils.dpToPx(getContext(), 12f));
            DensityUtils.dpToPx(getContext(), 3f);
            mContentEdit.setPadding(DensityUtils.dpToPx(getContext(), 3f), 0, 0, 0);
            animateMarginRight(DensityUtils.dpToPx(getContext(), 0f), false);
            return true;
        }
        return false;
    }

    /**
     * Sets keyboardOpen to true, and a listener returning true skips the rest. The send-button
     * check makes the expansion run once, even though both the touch handler and the layout
     * listener call this method. The item row slides out by its own width as a negative right
     * margin.
     */
    public void onSoftKeyboardOpen() {
        Logger2.debug("%s onSoftKeyboardOpen, mSendBtn.getVisibility(): %b, isBottomLayoutShow(): %b, isShowKeyboradWaiting: %b",
            logTag,
            mSendBtn.getVisibility(),
            isBottomPanelShowing(),
            keyboardWaiting
        );
        keyboardOpen = true;
        if (keyboardStateListener != null && keyboardStateListener.onChange(keyboardOpen)) {
            return;
        }
        if (mSendBtn.getVisibility() != View.VISIBLE) {
            mLinkLayout.setVisibility(View.GONE);
            mGiftImg.setVisibility(View.INVISIBLE);
            mSendBtn.setVisibility(View.VISIBLE);

            mSendBtnText.setVisibility(View.VISIBLE);
            mSendBtnIcon.setVisibility(View.VISIBLE);
            mSendBtnIcon.setTextColor(getContext().getResources().getColor(R.color.color_b293ff));
            mContentEdit.setMarginRight(DensityUtils.dpToPx(getContext(), 16f));
            mContentEdit.setPadding(DensityUtils.dpToPx(getContext(), 3f), 0, DensityUtils.dpToPx(getContext(), 80f), 0);
            mEmojiBtn.setVisibility(View.VISIBLE);
            animateMarginRight(-mItemsLayout.getWidth(), true);

            if (hasMoreMenu){
                mRlCtrMoreBtn.setVisibility(View.INVISIBLE);
            }else {
                mRlCtrMoreBtn.setVisibility(View.GONE);
            }
            // An already visible emoji or medal panel is kept while the other panels are hidden,
            // and bottomPanelOpen is set.
            if (mEmojiRelativeLayout.getVisibility() == View.VISIBLE) {
                hideBottomPanelsExcept(mEmojiRelativeLayout);
            }
            if (mMedalContainer.getVisibility() == View.VISIBLE) {
                hideBottomPanelsExcept(mMedalContainer);
            }
            if (liveInputListener != null){
                liveInputListener.onGetLiveUserInfor();
            }
        }
        // The chat button is hidden on every call, including repeats where the expansion block was
        // skipped.
        if (mChatBtn != null) {
            mChatBtn.setVisibility(View.GONE);

        }
        // A panel that is still open keeps keyboardWaiting set, so a later close pass does not
        // collapse the bar.
        if (!isBottomPanelShowing()) {
            keyboardWaiting = false;
        }

        if (SessionManager.getSessionHelper().isLoggedIn()) {
            fetchFanMedal();
        }
    }

    /**
     * Removes the pending panel show but leaves the field set.
     */
    private void cancelHideRunnable() {
        if (hideRunnable != null) {
            LiveEmojiMsgEditor.this.removeCallbacks(hideRunnable);
        }
    }

    /**
     * With a non-null view, bottomPanelOpen becomes true even if that view is still GONE, so
     * isBottomPanelShowing reports a panel as open. With null, every panel is hidden and the flag
     * cleared.
     */
    private void hideBottomPanelsExcept(View exceptView) {
        bottomPanelOpen = exceptView != null;
        int children = mBottomLayout.getChildCount();
        for (int i = 0; i < children; i++) {
            View v = mBottomLayout.getChildAt(i);
            if (v != null) {
                if (v != exceptView) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both callers hide the keyboard first and pass 100 ms. During that delay bottomPanelOpen
     * stays true, so the closing keyboard does not collapse the bar. A delay of 0 or less shows
     * the panel at once.
     */
    private void showPanelDelayed(final View panel, long delay) {
        keyboardWaiting = false;
        hideBottomPanelsExcept(panel);
        if (delay <= 0) {
            panel.setVisibility(View.VISIBLE);
            bottomPanelOpen = false;
        } else {
            bottomPanelOpen = true;
            cancelHideRunnable();
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (panel != null) {
                        panel.setVisibility(View.VISIBLE);
                        bottomPanelOpen = false;
                    }
                }
            };
            LiveEmojiMsgEditor.this.postDelayed(hideRunnable, delay);
        }
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setHintColor(int colorRes) {
        mContentEdit.setHintTextColor(getResources().getColor(colorRes));
    }

    public void setHintText(String content) {
        if (content == null) {
            content = "";
        }
        mContentEdit.setHint(content);
    }

    public void hideApplyTip() {
        if (mApplyTipPoint != null) {
            mApplyTipPoint.setVisibility(GONE);
        }
    }

    public boolean isApplyTipVisible() {
        if (mApplyTipPoint == null) {
            return false;
        }
        return mApplyTipPoint.getVisibility() == VISIBLE;
    }

    /**
     * Points the menu container at the new live and resets the emotion presenter. The liveId field
     * is not changed.
     */
    public void onLiveChanged(long liveId) {
        if (controlMoreContainer != null) {
            controlMoreContainer.setLiveId(liveId);
        }
        if (emotionPresenter != null) {
            emotionPresenter.reset();
        }
    }

    /**
     * 重置medal面板
     * 只会在当前面板打开时修复状态
     */
    public void resetMedalPanel() {
        // Clearing the flag makes the next keyboard open fetch medals again.
        medalsFetched = false;
        if (isKeyboradOpen()) {//键盘或底部面板打开时，主动重置一下状态
            hideBottomPanelsExcept(null);
            ViewUtils.hideSoftKeyboard(mContentEdit, true);
            restoreCollapsedState();
        }
    }

    /**
     * If the medal panel is open, it is closed and the keyboard requested, with keyboardWaiting
     * set first so the hide does not collapse the bar. Otherwise the keyboard is hidden, medals
     * are loaded and the panel appears after 100 ms.
     */
    @OnClick(R.id.iv_my_live_medal_layout)
    public void toggleMedal() {
        if (mMedalContainer.getVisibility() == View.VISIBLE) {
            keyboardWaiting = true;
            hideBottomPanelsExcept(null);
            ViewUtils.showSoftKeyboard(mContentEdit);
        } else {
            ViewUtils.hideSoftKeyboard(getEditText(), true);
            mMedalContainer.loadMedals();
            showPanelDelayed(mMedalContainer, 100L);
        }
        com.wbtech.ums.b_2.b(getContext(), "EVENT_LIVE_SENDWORD_FANSMEDAL_ENTRANCE");
    }

    /**
     * Constructors chain to the three-argument form with null attributes and style 0, which always
     * ends in init.
     */
    public LiveEmojiMsgEditor(Context context) {
        this(context, null);
    }

    public LiveEmojiMsgEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEmojiMsgEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here. The style is read before initEditor needs it, and the lifecycle is
     * STARTED before observers attach. Inflation and binding come before any bound view is used.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        long startTime = System.currentTimeMillis();

        TypedArray styles = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.LiveEmojiMsgEditor,
            defStyleAttr, 0);
        editorStyle = styles.getInteger(R.styleable.LiveEmojiMsgEditor_editorStyle, 0);
        Logz.d("mCurrentStyle:" + editorStyle);
        styles.recycle();

        this.context = context;
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        LinearLayout.inflate(context, getLayoutId(), LiveEmojiMsgEditor.this);
        ButterKnife.bind(LiveEmojiMsgEditor.this);
        if (!EventBus.getDefault().isRegistered(LiveEmojiMsgEditor.this)) {
            EventBus.getDefault().register(LiveEmojiMsgEditor.this);
        }
        initEditor();
        if (attrs != null){
            // Reads an unnamespaced maxBytes attribute and uses 300 when it is absent. Without
            // attributes, the editor keeps FixBytesEditText's own limit.
            int maxBytesLength = attrs.getAttributeIntValue(null, "maxBytes", 300);
            mContentEdit.setMaxBytes(maxBytesLength);
        }

        // The log call pre-increments LiveStudioActivity.mTaskId, so that counter advances each
        // time an editor is built.
        Logger2.debug("LiveStudioActivity Task: TaskId=%s,onCreate,setContentView LiveEmojiMsgEditor 耗时：%s",
            ++LiveStudioActivity.mTaskId, System.currentTimeMillis() - startTime);
        bindListeners();//监听
        // Chat style never registers the unread-message callback.
        if (!isFunStyle()){
            observeMessageCount();
        }
        initSayHi();
    }

    public void appendAtMention(String nick){
         mContentEdit.append("@" + nick + " ");
         mContentEdit.setSelection(mContentEdit.getText().length());
         if (mChatBtn != null){
             mChatBtn.performClick();
         }
    }

    /**
     * A count of 99 or more shows "+99", and a count of 0 or below hides the badge. Example: 5
     * gives 14 dp width and a -5 dp right margin, while 42 gives 25 dp and -10 dp. The cast
     * assumes a RelativeLayout parent.
     */
    public void observeMessageCount() {
        MessageUtils.addMessageCallBack(new MessageUtils.MessageCallBack() {
            @Override
            public void hasNewMessage(int res) {
                if (res > 0) {
                    mMessageRedPoint.setText(String.format("%s", res>=99?"+99":res));
                    if (mMessageRedPoint.getLayoutParams() != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageRedPoint
                            .getLayoutParams();
                        layoutParams.width = res >= 10 ? DensityUtils.dpToPx(25f) : DensityUtils.dpToPx(14f);
                        layoutParams.height = DensityUtils.dpToPx(14f);
                        layoutParams.rightMargin = res >= 10 ? -DensityUtils.dpToPx(10f) : -DensityUtils.dpToPx(5f);
                        mMessageRedPoint.setLayoutParams(layoutParams);
                    }
                    mMessageRedPoint.setVisibility(View.VISIBLE);
                } else {
                    mMessageRedPoint.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Swaps the plain chat button for the jockey chat button.
     */
    public void showJockeyChat() {
        if (mChatBtn != null) {
            mChatBtn.setVisibility(GONE);
        }
        if (mIconFontJockeyChat != null) {
            mIconFontJockeyChat.setVisibility(VISIBLE);
        }
        jockeyChatShown = true;
    }

    /**
     * Type 5 swaps the link entry for the game mic button. Any other type restores the link entry
     * and personal mic button.
     */
    @Override
    public void onFunModeChange(int type) {
        if (type == 5) {
            showGameOperationMic();
        } else {
            restoreLinkLayout();
        }
    }

    private boolean jockeyChatShown;
    /**
     * Expands the bar the same way as a tap on the edit text. With say-hi enabled, the samples
     * LiveData is re-observed, and the layout becomes visible once a list arrives.
     */
    public void showEditor() {
        setVisibility(View.VISIBLE);
        mContentEdit.setVisibility(View.VISIBLE);
        mSayHiLayout.setVisibility(GONE);
        if (SayHiUtils.Companion.isSayHiEnabled()) {
            if (liveId == 0) {
                liveId = LiveSessionManager.getInstance().getJockeyId();
            }

            // Removing earlier observers first stops repeated showEditor calls from stacking
            // callbacks that each reset the adapter.
            sayHiViewModel.getOnSamplesList().removeObservers(this);
            sayHiViewModel.getOnSamplesList().observe(this, new Observer<List<String>>() {
                @Override
                public void onChanged(@Nullable List<String> trendSayHiSampleModel) {
                    mSayHiLayout.setVisibility(View.VISIBLE);
                    sayHiAdapter.setNewData(trendSayHiSampleModel);
                }
            });
            setLiveId(0);
        }
        playGameOperationMic.setVisibility(GONE);
        mLinkLayout.setVisibility(GONE);
        keyboardWaiting = true;
        if (isBottomPanelShowing()) {
            hideBottomPanelsExcept(null);
        }
        ViewUtils.showSoftKeyboard(mContentEdit);
        onSoftKeyboardOpen();
    }

    private OnEmotionSourceListenter emotionSourceListener;

    private OnKeyboardStateChange keyboardStateListener;

    public void focusEditText() {
        mContentEdit.requestFocus();
    }

    /**
     * Hides the link entry, sizes the mic button to 36 dp tall and routes its clicks to the
     * listener from setMyLiveMicClickListenter. The personal mic button is hidden.
     */
    private void showGameOperationMic() {
        mLinkLayout.setVisibility(View.GONE);

        playGameOperationMic.setVisibility(View.VISIBLE);
        if (playGameOperationMic != null) {
            ViewGroup.LayoutParams layoutParams = playGameOperationMic.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(36);
            playGameOperationMic.setLayoutParams(layoutParams);
        }
        playGameOperationMic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLiveMicClickListener != null) {
                    myLiveMicClickListener.onClick(v);
                }
            }
        });
        mIconFontMyLiveMic.setVisibility(View.GONE);
    }

    private View.OnClickListener myLiveMicClickListener;

    /**
     * Reads the Boolean tag set by setGoomRoomMicString, where true means silenced. It defaults to
     * false when no tag is set.
     */
    private boolean isGameMicOn() {
        if (mGameMicText != null && mGameMicText.getTag() != null) {
            return (Boolean) mGameMicText.getTag();
        }
        return false;
    }

    /**
     * Chat style setup: clicks pass the silenced state to gamePlayMicClickListener. The chat and
     * gift buttons grow to 40×40 dp, and the chat button cast requires a LinearLayout parent.
     */
    private void adjustGameMicLayout(){
        playGameOperationMic.setVisibility(View.VISIBLE);
        playGameOperationMic.setOnClickListener(view -> {
            if (gamePlayMicClickListener != null) {
                gamePlayMicClickListener.onGamePlayMicClick(isGameMicOn());
            }
        });
        if (mChatBtn != null) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mChatBtn.getLayoutParams();
            layoutParams1.height = DensityUtils.dpToPx(40f);
            layoutParams1.width = DensityUtils.dpToPx(40f);
            mChatBtn.setLayoutParams(layoutParams1);
        }
        if (mGiftImg != null) {
            ViewGroup.LayoutParams layoutParams1 = mGiftImg.getLayoutParams();
            layoutParams1.height = DensityUtils.dpToPx(40f);
            layoutParams1.width = DensityUtils.dpToPx(40f);
            mGiftImg.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Both states use the same background. Only the icon and the Boolean tag read by isGameMicOn
     * differ.
     */
    public void setGoomRoomMicString(boolean state) {
        if (state) {
            //静音
            playGameOperationMic.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_host_layout));
            mGameMicIcon.setText(R.string.ic_live_control_silence);
            mGameMicText.setTag(true);
        } else {
            playGameOperationMic.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_editor_line_host_layout));
            mGameMicIcon.setText(R.string.ic_mic);
            mGameMicText.setTag(false);
        }
    }

    /**
     * Only a switch to chat style rebuilds the layout. Switching to normal does not create the
     * more menu, which only init builds.
     */
    public void setEditorStytle(int style){
        this.editorStyle = style;
        if (isFunStyle()){
            hideLinkLayout();
            adjustGameMicLayout();
        }
    }

    public interface OnGamePlayMicClickListener{
        void onGamePlayMicClick(boolean isSilenceMode);
    }

    public void setOnPPEmotionClickListener(OnPPEmotionClickListener listener){
        ppEmotionClickListener = listener;
    }
    public void setOnGamePlayMicClickListener(OnGamePlayMicClickListener listener){
        gamePlayMicClickListener = listener;
    }

    /**
     * When the panel is open, keyboardWaiting is set before the keyboard request and panel hide,
     * so the bar stays expanded. Otherwise the keyboard is hidden and the panel shown after 100
     * ms.
     */
    private void toggleEmojiPanel() {
        if (mEmojiRelativeLayout.getVisibility() == View.VISIBLE) {
            keyboardWaiting = true;
            ViewUtils.showSoftKeyboard(mContentEdit);
            hideBottomPanelsExcept(null);
        } else {
            ViewUtils.hideSoftKeyboard(mContentEdit, true);
            showPanelDelayed(mEmojiRelativeLayout, 100L);
        }
        com.wbtech.ums.b_2.b(getContext(), "EVENT_LIVE_INPUT_EMOJI");
    }

    /**
     * Ends and cancels any running animator, then posts the new animation, so it starts on a later
     * UI-thread message rather than inside this call.
     */
    private void animateMarginRight(int marginRight, boolean isOpen) {
        Logger2.debug("%s performEditorAnimator, marginRight: %d, isOpen: %b", logTag, marginRight, isOpen);
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
            animator = null;
        }
        post(new EditorMarginRunnable(this, marginRight, isOpen));
    }

    /**
     * The link entry is restored only while the editor is collapsed, that is, while the edit text
     * is GONE.
     */
    private void restoreLinkLayout(){
        if (mContentEdit.getVisibility() == GONE) {
            mLinkLayout.setVisibility(View.VISIBLE);
        }
        playGameOperationMic.setVisibility(View.GONE);
        mIconFontMyLiveMic.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the alpha of the top activity's window from ActivityStackManager, which can differ
     * from this view's window. Failures are only logged.
     */
    private void setWindowAlpha(float alpha){
        try {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = alpha;
                activity.getWindow().setAttributes(params);
            }
        }catch (Exception e){
            Logz.e(e);
        }
    }

    public interface OnEmotionSourceListenter {
        void onSource(List<SeatEmotionInfo> seatEmotionInfo);
    }

    /**
     * Returning true takes over the change, and this view then skips its own expand or collapse
     * work.
     */
    public interface OnKeyboardStateChange {
        boolean onChange(boolean isShow);
    }

    public void onLiveRoomUpdate(long liveId, LiveRoomData liveRoom, boolean shouldRefreshAudioRoom) {

    }

    public void onLiveStateChanged(boolean isLiving) {

    }

    public interface LiveInputListener {
        void onEmotionClick(SeatEmotionInfo seatEmotionInfo);
        void onGetLiveUserInfor();
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
