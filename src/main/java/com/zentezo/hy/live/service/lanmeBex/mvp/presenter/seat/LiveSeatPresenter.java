/*
 * Presents a live room's seat grid: EventBus seat-list updates are filtered by room id, cleaned
 * up, given cached user profiles, stored in seatList and pushed to the bound view, and any seat
 * users still missing a profile are fetched over the network. A tap on a seat leads one of two
 * ways. Admins and jockeys get a popup menu built from int option codes, and the chosen entry goes
 * through handleMenuAction to platformService calls or further events. Other viewers get events
 * for the user card, the gift panel, taking or switching seats, or a login screen. init(context)
 * must run before taps are handled, because it registers the presenter on EventBus and sets
 * context and platformService. bindView supplies the view, and onDestroy unregisters.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentActivity;

import seatoperation.LiveFunSeatItemClickEvent;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.common.utils.LiveEventReporter;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.main.manager.LiveRoomMemberMainLiveRolePropertyManager;
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase.LiveLanmeBexFenvaNiaSeatListUseCase;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.event.LiveCommentUpdateContentEvent;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.hy.live.service.lanmeBex.bean.DailogListBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.event.LiveLanmeBexUserInfoLoadFinishEvent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatContract;
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import analytics.CobubTracker;

import app.common.Logger2;
import app.common.MainThread2;
import app.common.ResourceStrings;
import app.text.JsonUtils2;
import app.user2.LiveUserCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.event.LiveBooleanEvent;
import live.model.LiveSeatState;
import live.room.message.RoleMessage;
import live.seating.IntValueHolder;
import live.seating.IntegerWrapper;
import live.seating.LiveFunDefault;
import live.seating.LiveFunLongIntWrapper;
import live.seating.LiveFunSeatListWrapper;
import live.seating.LiveFunSeatWrapper;
import live.util.LiveUtils;

import liveroom.RoomInfoHolder;
import liveroom.LiveCpRoomGuestSeatItemClickEvent;

import platform.LivePlatformService;

import navigation.LoginNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import role.LiveRoomRoleChecker;
import role.UserRoleManager;

import od.DensityUtils2;

/**
 * 座位列表
 */
public class LiveSeatPresenter extends BasePresenter implements LiveISeatContract.IPresenter {

    /**
     * Prefix for this presenter's log lines.
     */
    public final String logTag = "FunSeatPresenter";
    /**
     * Set by bindView/attachView and cleared by unBindView. Every call on the view checks it for
     * null, so events that arrive while unbound still update seatList but draw nothing.
     */
    public LiveISeatContract.IView seatView;
    /**
     * Taken from the hosting FragmentActivity in init. Mic, lock and host-permission actions all
     * call it, so init must run before any menu option is chosen.
     */
    public LiveILanmeBexPlatformService platformService;
    /**
     * Set in init. onFunSeatItemClick returns at once while it is null, so taps before init do
     * nothing.
     */
    public Context context;
    /**
     * Room filter: seat-list updates whose version differs, and my-seat events whose longValue
     * differs, are ignored.
     */
    public long liveId = 0;
    /**
     * Latest room info from a RoomInfoHolder event; it is also handed to the view's countdown.
     */
    public LiveCpRoomInfo cpRoomInfo;
    /**
     * Whether the user holds role 6 in the current room id. refreshHostState and role-update
     * events write it, and guest rooms keep it false.
     */
    public boolean isHost = false;
    /**
     * Starts from the constructor argument, but refreshAdminState overwrites it with the
     * admin-role result on each management check. The click path reads that fresh value straight
     * after.
     */
    public boolean isGuestRoom = false;
    /**
     * Filtered seats from the last accepted update. It is cleared and refilled in place, so the
     * same list object is handed to LiveSeatManager and the info cache.
     */
    public List seatList;
    /**
     * User ids already reported through the profile option. The contains check limits each id to
     * one report for the life of this presenter.
     */
    public List pendingUserIds = new ArrayList();
    /**
     * Cleared whenever a LiveFunDefault event arrives.
     */
    public LiveICallSeatMode callSeatMode;
    /**
     * Created lazily on the first accepted seat list and reused after that.
     */
    public LiveLanmeBexFenvaNiaSeatListUseCase fenvaNiaSeatListUseCase;
    /**
     * Most recent popup. performItemClick dismisses it before running the chosen action.
     */
    public PopupWindow popupWindow;


    // 弹框按钮编号
    public final int OPTION_USER_PROFILE = 0;

    public final int OPTION_CLOSE_MIC = 1;

    public final int OPTION_OFF_MIC = 2;

    public final int OPTION_CANCEL = 3;

    public final int OPTION_LOCK_SEAT = 4;

    public final int OPTION_SEND_GIFT = 5;

    public final int OPTION_SET_HOST = 6;

    public final int OPTION_CANCEL_HOST = 7;

    public final int OPTION_SWITCH = 8;
    public final int OPTION_SWITCH_MIC = 9;

    /**
     * Option codes double as DailogListBean.position values, and the popup lists them in array
     * order. hostMenuTypes serves the mode-six seat 0 and non-dating rooms for jockeys;
     * guestMenuTypes is the plain lock/cancel set.
     */
    public int[] hostMenuTypes = {OPTION_SWITCH, OPTION_LOCK_SEAT, OPTION_CANCEL};
    public int[] guestMenuTypes = {OPTION_LOCK_SEAT, OPTION_CANCEL};
    /**
     * Used for dating rooms when the stricter guest-seat condition in getDatingMenuTypesForSeat
     * does not hold.
     */
    public int[] switchMenuTypes = {OPTION_SWITCH_MIC, OPTION_LOCK_SEAT, OPTION_CANCEL};
    /**
     * Menu for occupied seats. In mode eight a clone gets index 1, the send-gift entry, replaced
     * by -1, which buildMenuItems skips.
     */
    public int[] fullMenuTypes = {OPTION_USER_PROFILE, OPTION_SEND_GIFT, OPTION_CLOSE_MIC, OPTION_OFF_MIC, OPTION_CANCEL};
    /**
     * Index 2 is the host slot. onFunSeatItemClick writes either set-host or cancel-host into it
     * for each tapped seat.
     */
    public int[] hostSeatMenuTypes = {OPTION_USER_PROFILE, OPTION_SEND_GIFT, OPTION_SET_HOST, OPTION_CLOSE_MIC, OPTION_OFF_MIC, OPTION_CANCEL};

    /**
     * Fetches profiles for seat users who have none cached; it is shut down in onDestroy.
     */
    public LiveUserInfoNetworkService userInfoService;

    public LiveISeatNetworkService seatService;

    /**
     * Plain value kept for the contract's getter and setter.
     */
    public long lastSelectedProductId;

    public LiveSeatPresenter(long liveId, boolean isGuest) {
        this.isGuestRoom = isGuest;
        this.liveId = liveId;
        seatList = new ArrayList();
        userInfoService = new LiveUserInfoNetworkService();
        seatService = new LiveSeatNetworkService();
        // Short-circuit: for a guest room refreshHostState is not called and isHost keeps its
        // default false. Otherwise the role-6 check runs once at construction.
        setHostState(isGuest || refreshHostState());
    }

    /**
     * Stores into isHost, and returns, whether the user holds role 6 in the player's current room;
     * guest rooms are forced to false. The result is also logged.
     */
    private boolean refreshHostState() {
        MethodTracer.i(17629);
        if (!isGuestRoom) {
            isHost = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 6);
        } else {
            isHost = false;
        }
        Logger2.log("%s isHost %b", logTag, isHost);
        boolean isSeatModeActive = isHost;
        MethodTracer.o(17629);

        return isSeatModeActive;
    }

    public final void setHostState(boolean isHost) {
    }

    /**
     * 自身身份是否为主播/管理员
     *
     * @return
     */
    public final boolean isSeatModeActive() {
        MethodTracer.i(17631);
        // The result comes only from LiveRoomRoleChecker.isJockey(). onFunSeatItemClick combines
        // it with refreshAdminState so that either role opens the management menu.
        boolean isSeatModeActive = LiveRoomRoleChecker.isJockey();
        MethodTracer.o(17631);

        return isSeatModeActive;
    }

    /**
     * 自身身份是否为房管
     *
     * @return
     */
    public final boolean refreshAdminState() {
        MethodTracer.i(17630);
        // Role 1 checked against the room id currently held by LivePlayerHelper.
        boolean adminState = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 1);
        isGuestRoom = adminState;
        MethodTracer.o(17630);
        return adminState;
    }

    /**
     * 座位点击事件处理
     *
     * @param seat             座位信息
     * @param view
     * @param liveId
     * @param hasAvatarClicked 是头像被点击到
     * @param playActionTag
     */
    @Override
    public void onFunSeatItemClick(LiveFunSeat seat, View view, long liveId, boolean hasAvatarClicked, int playActionTag, LiveIDataCallback cb) {
        // Records click analytics first, then takes one path: cross-room PK target seats only open
        // a user card; admins and jockeys get an option popup; everyone else gets events for the
        // user card, the gift panel or taking a seat. Each early return closes the MethodTracer
        // pair with the same id.
        MethodTracer.i(17619);
        if (context == null || seat == null) {
            MethodTracer.o(17619);
            return;
        }
        // Fires for every tap, empty seats included. The per-user event adds the seat as a 1-based
        // string, so seat 0 is reported as "1".
        LiveLanvoTixServiceManager.get().getLanmeBexService().seatMenuClickCustomEvent(liveId);
        if (seat.userId > 0) {
            LiveLanvoTixServiceManager.get().getLanmeBexService().seatAppClickEvent(liveId, seat.userId, String.valueOf(seat.seat + 1));
        }
        // A PK target seat never shows a management menu. An occupied one opens the user card with
        // source 2, and an empty one does nothing.
        if (seat.isTargetSeat4CrossRoomPK) {
            if (seat.userId > 0) {
                LiveComponentProvider.Companion.get().getMemberComponent().startUserInfoCardActivity(context,
                        seat.userId, LivePlayerHelper.getInstance().getLiveId(),
                        LivePlayerHelper.getInstance().getRoomId(),
                        2, null);
            }
            MethodTracer.o(17619);
            return;
        }
        // refreshAdminState runs first and also rewrites isGuestRoom, which the menu choice below
        // reads. The jockey check runs only when the admin check fails.
        if (refreshAdminState() || isSeatModeActive()) {
            // 管理员 身份及主播可以管理麦位
            setHostState(true);
            int[] menuTypes = null;
            // The seat whose user id equals the player's channel id gets a short menu. In mode ten
            // with isGuestRoom set, only profile and cancel remain; otherwise send gift sits
            // between them.
            if (LivePlayerHelper.getInstance().getChannelId() == seat.userId) {
                if (LiveRoomSeatManager.getInstance().isModeTen() && isGuestRoom) {
                    // 本人麦位
                    menuTypes = new int[]{OPTION_USER_PROFILE, OPTION_CANCEL};
                } else {
                    menuTypes = new int[]{OPTION_USER_PROFILE, OPTION_SEND_GIFT, OPTION_CANCEL};
                }

            } else if (isGuestRoom) {
                if (LiveRoomSeatManager.getInstance().isModeEight()) {
                    menuTypes = fullMenuTypes;
                } else {
                    menuTypes = hostSeatMenuTypes;
                    // Example: seat.roomHost true gives {0,5,7,1,2,3}, so the third entry reads
                    // cancel-host; false keeps set-host (6) there. This writes into the shared
                    // hostSeatMenuTypes field.
                    menuTypes[2] = (seat.roomHost ? OPTION_CANCEL_HOST : OPTION_SET_HOST);
                }
            } else {
                menuTypes = fullMenuTypes;
            }
            // Cloning before the write keeps the preset arrays unchanged. Example: fullMenuTypes
            // {0,5,1,2,3} becomes {0,-1,1,2,3}, which shows profile, close mic, off mic and
            // cancel.
            if (LiveRoomSeatManager.getInstance().isModeEight()) {
                menuTypes = menuTypes.clone();
                menuTypes[1] = -1;
            }

            // 空座位使用的选项
            int[] seatMenuTypes;
            // Empty-seat options: jockeys get the dating-aware set and admins the plain one. Both
            // are computed on every tap but only used when the seat has no user.
            if (!LiveRoomRoleChecker.isJockey()) {
                seatMenuTypes = getMenuTypesForSeat(seat);
            } else {
                seatMenuTypes = getDatingMenuTypesForSeat(seat);
            }

            // User id 0 marks an empty seat, and its menu is replaced by the empty-seat options.
            // Those are null in mode eight, so buildMenuItems returns null and no popup opens.
            if (seat.userId != 0) {
                CobubTracker.trackEvent(context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGEUSER");
            } else {
                CobubTracker.trackEvent(context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGESEAT");
                LiveRotationLanvoTix.trackSeatManage(LivePlayerHelper.getInstance().getLiveId());
                menuTypes = seatMenuTypes;
            }

            // 匿名屏蔽送礼、设置主持、取消主持选项
            if (seat.isAnonymous()) {
                menuTypes = removeSeatMenuTypes(menuTypes);
                // Example: {0,5,6,1,2,3} is reduced to {0,1,2,3} and still shows. Only when cancel
                // alone remains does the tap end without a popup.
                if (menuTypes.length == 1 && menuTypes[0] == OPTION_CANCEL) {
                    // 只有取消，不弹框
                    MethodTracer.o(17619);
                    return;
                }
            }

            // Labels are taken from the beans in the same order, so a row's position in the popup
            // indexes straight back into menuItems.
            final List menuItems = buildMenuItems(context, seat, menuTypes);
            String[] menuTexts = extractShowTexts(menuItems);
            // The user id is captured when the popup opens, and the chosen action targets that
            // user.
            final long userId = seat.userId;
            if (menuItems != null && menuTexts != null) {
                showPopupMenu(menuTexts, view, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                        MethodTracer.i(17610);
                        if (context != null) {
                            // Order: the action runs first, then off-mic tracking, then the
                            // profile report. position here is the seat index, not the row index.
                            handleMenuAction(context, (DailogListBean) menuItems.get(position), seat.seat, userId, cb);
                            trackMicOffClick(context, (DailogListBean) menuItems.get(position), seat.seat, seat.userId, seat);
                            recordPendingUser((DailogListBean) menuItems.get(position), seat);
                        }
                        MethodTracer.o(17610);
                    }
                });
            }
        } else {
            // Viewer path: no menu; occupied seats and empty seats are told apart by userId.
            setHostState(false);
            if (seat.userId > 0) {
                // Anonymous occupants skip the gift shortcut and only raise the seat-click event.
                if (seat.isAnonymous()) {
                    EventBus.getDefault().post(new LiveFunSeatItemClickEvent(seat.userId));
                    MethodTracer.o(17619);
                    return;
                }

                // Only with layout type 0, outside mode eight and while the role-property panel is
                // not showing does a tap open the gift panel (a LiveSeatState aimed at this user).
                // Otherwise the seat-click event is posted.
                if (LiveRoomSeatManager.getInstance().getLayoutType() == 0 &&
                        !LiveRoomSeatManager.getInstance().isModeEight() &&
                        !LiveRoomMemberMainLiveRolePropertyManager.get().getShowing()) {
                    CobubTracker.trackEvent(context, "EVENT_LIVE_ENTERTAINMENT_SENDGIFT");
                    LiveRotationLanvoTix.trackSendGiftClick(this.liveId);
                    LiveSeatState state = new LiveSeatState(true, 1, 3
                            , 1, 1, liveId, seat.userId);
                    // The state's label is filled from the player's current error message before
                    // posting.
                    state.label = LivePlayerHelper.getInstance().getErrorMessage();
                    EventBus.getDefault().post(state);
                } else {
                    EventBus.getDefault().post(new LiveFunSeatItemClickEvent(seat.userId));
                }
            } else {
                // A positive session id gates the seat request; without one, the login screen
                // opens instead.
                if (LiveUtils.getSessionId() > 0) {
                    if (LiveRoomSeatManager.getInstance().isModeEight()) {
                        EventBus.getDefault().post(new LiveCpRoomGuestSeatItemClickEvent());
                        MethodTracer.o(17619);
                        return;

                    } else if (LiveRoomSeatManager.getInstance().isModeSix() && seat.seat == 0) {
                        SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_dating_host_seat_tips));
                        MethodTracer.o(17619);
                        return;
                    }
                    // A user already seated posts IntegerWrapper (the switch request); otherwise
                    // IntValueHolder (take the seat). This matches OPTION_SWITCH_MIC and
                    // OPTION_SWITCH in handleMenuAction.
                    if (LiveSeatManager.INSTANCE.isSelfOnSeat()) {
                        EventBus.getDefault().post(new IntegerWrapper(seat.seat));
                    } else {
                        EventBus.getDefault().post(new IntValueHolder(seat.seat));
                    }
                } else {
                    if (context instanceof Activity) {
                        // Request code 4098; nothing opens when the context is not an Activity.
                        LoginNavigator.openLoginForResult((Activity) context, 4098);
                    }
                }
            }
        }
        MethodTracer.o(17619);
    }


    /**
     * 登录成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(final LiveBooleanEvent event) {
        MethodTracer.i(17625);
        // Only a true payload triggers the view's login refresh; false is ignored.
        boolean state = event.data;
        if (state && seatView != null) {
            seatView.changeLoginId();
        }
        MethodTracer.o(17625);
    }

    /**
     * 刷新座位列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatListUpdate(LiveFunSeatListWrapper event) {
        MethodTracer.i(17626);
        // Updates are taken only when the list is non-empty and the event's version equals liveId,
        // so lists for another room or empty lists leave the current seats untouched.
        if (null != event
                && null != event.data
                && !((List) event.data).isEmpty()
                && liveId == event.version) {
            // 更新座位列表
            if (fenvaNiaSeatListUseCase == null) {
                fenvaNiaSeatListUseCase = new LiveLanmeBexFenvaNiaSeatListUseCase();
            }
            // Seats come from the use case's filter, not the raw event list.
            List seats = fenvaNiaSeatListUseCase.filterSeats((List) event.data);
            for (LiveFunSeat seat : (List<LiveFunSeat>) seats) {
                // A cache miss leaves liveUser null, and fetchMissingSeatUsers below collects
                // exactly those seats.
                LiveUser cache = LiveUserCache.getInstance().getUser(seat.userId);
                seat.liveUser = cache;
            }

            // Clearing and refilling in place keeps seatList the same object that LiveSeatManager
            // and the info cache hold.
            seatList.clear();
            seatList.addAll(seats);
            LiveSeatManager.INSTANCE.setSeats(seatList);
            if (seatView != null) {

                // In mode eight with more than two seats, the view gets only the first two;
                // example: 9 filtered seats gives subList(0,2). seatList still keeps all of them.
                if (LiveRoomSeatManager.getInstance().isModeEight() && seatList.size() > 2) {
                    LiveCpRoomLogUtil.Companion.get().logDebug(JsonUtils2.toJson(seatList));
                    seatView.onUpdateSeats(seatList.subList(0, 2));
                } else {
                    seatView.onUpdateSeats(seatList);
                }
            }

            // Order: cache the list, request missing profiles, then compare the user's on-seat
            // state with the previous update.
            MiteViaInfoCacheManager.Companion.get().saveSeatList((List<LiveFunSeat>) seatList);
            fetchMissingSeatUsers();
            updateUserOnSeatState();
        }
        MethodTracer.o(17626);
    }

    /**
     * 更新座位信息(过期,使用onSeatListUpdate)
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatUpdate(LiveFunSeatWrapper event) {
        MethodTracer.i(17624);
        // Single-seat path; the profile fetch below runs even when the event is null.
        if (null != event && null != event.data && seatView != null) {
            // 更新座位
            seatView.onUpdateSeat((LiveFunSeat) event.data);
        }
        fetchMissingSeatUsers();
        MethodTracer.o(17624);
    }


    /**
     * 我在座位上的状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLiveFunMySeatStateEvent(LiveFunLongIntWrapper event) {
        // Runs on an EventBus background thread and only drives the mic-duration tracking.
        MethodTracer.i(17640);
        if (event != null && event.longValue != liveId) {
            MethodTracer.o(17640);
            return;
        }
        // In mode four, an intValue of -1 means leaving the room and is dropped.
        if (LiveRoomSeatManager.getInstance().isModeFour() && event.intValue == -1) {
            // 过滤离开房间的消息
            MethodTracer.o(17640);
            return;
        }

        if (!LiveRoomSeatManager.getInstance().isInRoom()) {
            MethodTracer.o(17640);
            return;
        }

        // 3 starts mic timing, and 4 and 1 both stop it; other values are ignored.
        switch ((Integer) event.data) {
            // 开麦
            case 3:
                LiveDurationLanvoTix.onMicOpened();
                break;
            // 关麦
            case 4:
                LiveDurationLanvoTix.onMicClosed();
                break;
            // 1 stops timing the same way 4 does.
            case 1:
                LiveDurationLanvoTix.onMicClosed();
                break;
            default:
                break;
        }
        MethodTracer.o(17640);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCpRoomInfoUpdateEvent(RoomInfoHolder roomInfoHolder) {
        MethodTracer.i(17627);
        // Room info is stored first, then handed to the view's countdown when a view is bound.
        cpRoomInfo = roomInfoHolder.getRoomInfo();
        if (seatView != null) {
            seatView.onUpdateCpRoomCountdown(cpRoomInfo);
        }
        MethodTracer.o(17627);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunUpMicModeChangeEvent(final LiveFunDefault event) {
        // Any mode change drops the stored call-seat mode.
        callSeatMode = null;
    }

    /**
     * 身份变更，刷新主播状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLiveUserRoleUpdateEvent(RoleMessage event) {
        // Runs on an EventBus async thread. Guest rooms ignore role updates; otherwise isHost
        // changes only when role 6 for the current room differs from its stored value.
        MethodTracer.i(17639);
        Logger2.log("%s onLiveUserRoleUpdateEvent", logTag);
        Object roleChecker = event.data;
        if (roleChecker != null && !isGuestRoom) {
            boolean hostRole = ((LiveRoomRoleChecker) roleChecker).hasRole(LivePlayerHelper.getInstance().getRoomId(), 6);
            if (isHost != hostRole) {
                isHost = hostRole;
                setHostState(hostRole);
            }
        }
        MethodTracer.o(17639);
    }


    /**
     * 设置页面View接口
     */
    @Override
    public void bindView(LiveISeatContract.IView view) {
        MethodTracer.i(17644);
        // Only stores the view; seats are not redrawn here.
        attachView(view);
        MethodTracer.o(17644);
    }


    /**
     * 释放方法
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(17616);
        // The parent's teardown runs first, then the profile service is stopped and the presenter
        // leaves EventBus. The isRegistered guard keeps unregister from running when register
        // never did.
        super.onDestroy();
        if (userInfoService != null) {
            userInfoService.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(17616);
    }


    @Override
    public void unBindView() {
        // Pending popups and delayed refreshes still run afterwards, but their view calls are
        // skipped on null.
        this.seatView = null;
    }

    @Override
    public void init(Context context) {
        MethodTracer.i(17615);
        // The guard lets init and onRestore both register without double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast requires the context to be a FragmentActivity; the platform contract is looked
        // up for that activity.
        platformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract((FragmentActivity) context);
        this.context = context;
        MethodTracer.o(17615);
    }

    @Override
    public void onRestore() {
        MethodTracer.i(17617);
        // Registers again after a restore.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(17617);
    }

    @Override
    public void onStartLogic() {

    }

    @Override
    public void onStopLogic() {

    }


    @Override
    public void onResume() {
        MethodTracer.i(17618);

        // With seats already known, the view is redrawn 16 ms later on the main handler.
        // refreshSeatViews checks the view when it runs, not when it is posted.
        if (!seatList.isEmpty()) {
            MainThread2.mainHandler.postDelayed(() -> {
                refreshSeatViews();
            }, 16);
        }
        MethodTracer.o(17618);
    }

    /**
     * Redraws from seatList with the same mode-eight two-seat limit as onSeatListUpdate, without
     * re-filtering or fetching.
     */
    public final void refreshSeatViews() {
        MethodTracer.i(17646);
        if (seatView != null) {
            if (LiveRoomSeatManager.getInstance().isModeEight() && seatList.size() > 2) {
                seatView.onUpdateSeats(seatList.subList(0, 2));
            } else {
                seatView.onUpdateSeats(seatList);
            }
        }
        MethodTracer.o(17646);
    }

    @Override
    public void onStop() {
    }


    @Override
    public void reportEvent(int eventId) {
    }


    public void attachView(LiveISeatContract.IView view) {
        this.seatView = view;
    }

    @Override
    public Object getView() {
        MethodTracer.i(17643);
        LiveISeatContract.IView vIew = getSeatView();
        MethodTracer.o(17643);
        return vIew;
    }

    @Override
    public void setLiveId(long liveId) {
        // Changes the key that later seat events are matched against.
        this.liveId = liveId;
    }

    public LiveISeatContract.IView getSeatView() {
        return seatView;
    }

    /**
     * Returns null when any input is missing or empty, and the caller then shows no popup. Each
     * known code becomes one bean with position = code and status = seat.state. Unknown codes such
     * as -1 are skipped by continue, so the list can be shorter than the array.
     */
    public final List buildMenuItems(Context context, LiveFunSeat seat, int[] menuTypes) {
        MethodTracer.i(17634);
        if (context == null || seat == null || menuTypes == null || menuTypes.length == 0) {
            MethodTracer.o(17634);
            return null;
        }
        int menuTypeCount = menuTypes.length;
        List menuItems = new ArrayList();
        for (int i = 0; i < menuTypeCount; i++) {
            DailogListBean dailogListBean = new DailogListBean();
            dailogListBean.position = menuTypes[i];
            dailogListBean.status = seat.state;
            switch (dailogListBean.position) {
                case OPTION_USER_PROFILE:
                    dailogListBean.showText = context.getString(R.string.user_profile_tab_profile);
                    break;
                case OPTION_CLOSE_MIC:
                    dailogListBean.status = seat.state;
                    // State 3 gives the close-mic label, anything else open-mic. handleMenuAction
                    // reads the same status to choose operation 3 or 4.
                    if (dailogListBean.status == 3) {
                        dailogListBean.showText = context.getString(R.string.live_close_mic);
                    } else {
                        dailogListBean.showText = context.getString(R.string.live_open_mic);
                    }
                    break;
                case OPTION_SWITCH_MIC:
                    dailogListBean.showText = context.getString(R.string.live_switch_mic_txt);
                    break;
                case OPTION_OFF_MIC:
                    dailogListBean.status = seat.state;
                    dailogListBean.showText = context.getString(R.string.live_off_mic);
                    break;
                case OPTION_CANCEL:
                    dailogListBean.showText = context.getString(R.string.cancel);
                    break;
                case OPTION_LOCK_SEAT:
                    dailogListBean.status = seat.state;
                    // State 2 marks a locked seat, so the label offers unlocking; handleMenuAction
                    // sends operation 2 for it and 1 otherwise.
                    if (dailogListBean.status == 2) {
                        dailogListBean.showText = context.getString(R.string.live_cancel_lock_seat);
                    } else {
                        dailogListBean.showText = context.getString(R.string.live_lock_seat);
                    }
                    break;
                case OPTION_SEND_GIFT:
                    dailogListBean.showText = context.getString(R.string.live_fun_seat_send_gift);
                    break;
                case OPTION_SET_HOST:
                    dailogListBean.showText = context.getString(R.string.live_fun_seat_set_host);
                    break;
                case OPTION_CANCEL_HOST:
                    dailogListBean.showText = context.getString(R.string.live_fun_seat_cancel_host);
                    break;
                case OPTION_SWITCH:
                    dailogListBean.showText = context.getString(R.string.to_mic_txt);
                    break;
                // continue skips the add below, so this code gets no row.
                default:
                    continue;
            }
            menuItems.add(dailogListBean);
        }
        MethodTracer.o(17634);
        return menuItems;
    }


    /**
     * Reports only the off-mic option, keyed by room and the passed user id.
     */
    public final void trackMicOffClick(Context context, DailogListBean dailogListBean, int position, long userId, LiveFunSeat seat) {
        MethodTracer.i(17638);
        if (dailogListBean == null || seat == null) {
            MethodTracer.o(17638);
            return;
        }
        if (dailogListBean.position == OPTION_OFF_MIC) {
            LiveLanvoTixServiceManager.get().getLanmeBexService().seatMenuMicOffClickCustomEvent(liveId, userId);
        }
        MethodTracer.o(17638);
    }

    /**
     * Reports only the profile option. Seat 7 is never reported, and each user id at most once,
     * because pendingUserIds keeps them.
     */
    public final void recordPendingUser(DailogListBean dailogListBean, LiveFunSeat seat) {
        MethodTracer.i(17623);
        if (dailogListBean == null) {
            MethodTracer.o(17623);
            return;
        }
        if (dailogListBean.position != OPTION_USER_PROFILE) {
            MethodTracer.o(17623);
            return;
        }
        if (seat.seat != 7 && !pendingUserIds.contains(seat.userId)) {
            pendingUserIds.add(seat.userId);
            LiveEventReporter.reportLiveUserEvent("" + LivePlayerHelper.getInstance().getLiveId(), "" + seat.userId);
        }
        MethodTracer.o(17623);
    }

    /**
     * Maps the chosen bean's position to an action. The position parameter is the seat index, used
     * for locking and switching; userId targets mic and host actions. cb is passed on to
     * platformService.
     */
    public final void handleMenuAction(Context context, DailogListBean dailogListBean, int position, long userId, LiveIDataCallback cb) {
        MethodTracer.i(17636);
        if (dailogListBean == null) {
            MethodTracer.o(17636);
            return;
        }
        switch (dailogListBean.position) {
            case OPTION_USER_PROFILE:
                if (LiveRoomSeatManager.getInstance().canShowGuide()) {
                    CobubTracker.trackEvent(this.context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGEUSER_USERCARD");
                }
                EventBus.getDefault().post(new LiveFunSeatItemClickEvent(userId));
                break;
            case OPTION_CLOSE_MIC:
                // Status 3 sends operation 3 (close mic); any other status sends 4 (open mic) for
                // the same user.
                if (dailogListBean.status == 3) {
                    // 关麦
                    platformService.fetchLiveSeatGuestManager(liveId, 3, userId, cb);
                    if (LiveRoomSeatManager.getInstance().canShowGuide()) {
                        CobubTracker.trackEvent(this.context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGEUSER_CLOSEMIC");
                    }
                } else {
                    // 开麦
                    platformService.fetchLiveSeatGuestManager(liveId, 4, userId, cb);
                    if (LiveRoomSeatManager.getInstance().canShowGuide()) {
                        CobubTracker.trackEvent(this.context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGEUSER_OPENMIC");
                    }
                }
                break;
            case OPTION_OFF_MIC:
                if (LiveRoomSeatManager.getInstance().canShowGuide()) {
                    CobubTracker.trackEvent(this.context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGEUSER_REMOVEMIC");
                }
                // 下麦前二次确认
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        CommonDialog.showTwoButtonConfirmDialog(context,
                                context.getResources().getString(R.string.tips),
                                context.getResources().getString(R.string.live_fun_off_line),
                                context.getResources().getString(R.string.live_fun_no),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                },
                                context.getResources().getString(R.string.live_fun_yes),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MethodTracer.i(17611);
                                        platformService.fetchLiveSeatGuestManager(liveId, 2, userId, cb);
                                        MethodTracer.o(17611);
                                    }
                                })
                                .show(activity.getSupportFragmentManager(),
                                        SpiderDialogUtil.INSTANCE.formatNow());
                    }
                }
                break;
            case OPTION_LOCK_SEAT:
                // Status 2 sends lock operation 2 (unlock); anything else sends 1 (lock) for the
                // seat index.
                if (dailogListBean.status == 2) {
                    // 解锁了位置
                    platformService.fetchLockSeat(liveId, 2, position, cb);
                    LiveRotationLanvoTix.trackSeatLocking(liveId, "解锁");
                } else {
                    // 锁了位置
                    platformService.fetchLockSeat(liveId, 1, position, cb);
                    if (LiveRoomSeatManager.getInstance().canShowGuide()) {
                        CobubTracker.trackEvent(this.context, "EVENT_ANCHOR_ENTERTAINMENT_MANAGESEAT_LOCK");
                    }
                    LiveRotationLanvoTix.trackSeatLocking(liveId, "锁定");
                }
                break;
            case OPTION_SEND_GIFT:
                // 发送礼物
                EventBus.getDefault().post(new LiveSeatState(true, 1, 3, 1, 1, liveId, userId));
                LiveRotationLanvoTix.trackSendGiftClick(liveId);
                break;
            case OPTION_SET_HOST:
                //设置主持人
                showHostPermissionDialog(userId, true, cb);
                break;
            case OPTION_CANCEL_HOST:
                //取消持人
                showHostPermissionDialog(userId, false, cb);
                break;
            case OPTION_SWITCH:
                // Switch posts IntValueHolder and switch-mic posts IntegerWrapper, each carrying
                // the seat index.
                EventBus.getDefault().post(new IntValueHolder(position));
                break;
            case OPTION_SWITCH_MIC:
                EventBus.getDefault().post(new IntegerWrapper(position));
                break;
            default:
                break;
        }
        MethodTracer.o(17636);
    }

    /**
     * 修改主持权限弹窗
     *
     * @param isSetHostPermission true：设置主持人权限；false：取消主持人权限
     */
    public final void showHostPermissionDialog(final long userId, final boolean isSetHostPermission, final LiveIDataCallback cb) {
        // The nickname comes from the user cache, or is empty on a miss, and fills the message
        // format. The flag picks the title, the message and the permission change sent on confirm.
        // Nothing is shown when the activity is finishing, destroyed or not a FragmentActivity.
        MethodTracer.i(17637);
        LiveUser user = LiveUserCache.getInstance().getUser(userId);
        String nickName = user != null ? user.name : "";
        if (context instanceof FragmentActivity
                && !((FragmentActivity) context).isFinishing()
                && !((FragmentActivity) context).isDestroyed()) {
            CommonDialog.showTwoButtonConfirmDialog(context,
                    context.getResources().getString(isSetHostPermission ? R.string.live_fun_seat_set_host : R.string.live_fun_seat_cancel_host),
                    context.getResources().getString(isSetHostPermission ? R.string.live_fun_seat_set_host_msg : R.string.live_fun_seat_cancel_host_msg, nickName),
                    context.getResources().getString(R.string.live_fun_no),
                    null,
                    context.getResources().getString(R.string.live_fun_yes),
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(17612);
                            platformService.changeHostPermission(userId, isSetHostPermission, cb);
                            MethodTracer.o(17612);
                        }
                    })
                    .show(((FragmentActivity) context).getSupportFragmentManager(),
                            SpiderDialogUtil.INSTANCE.formatNow());
        }

        MethodTracer.o(17637);
    }

    /**
     * Null or empty input is returned as is. Otherwise it copies in order all codes except send
     * gift, set host and cancel host, then trims the array to the kept count; example
     * {0,5,6,1,2,3} gives {0,1,2,3}.
     */
    public final int[] removeSeatMenuTypes(int[] menuTypes) {
        MethodTracer.i(17622);
        if (menuTypes == null || menuTypes.length == 0) {
            MethodTracer.o(17622);
            return menuTypes;
        }
        //过滤送礼、设置主持、取消主持
        int blackCount = menuTypes.length;
        int[] temp = new int[menuTypes.length];
        int availableIndex = 0;
        for (int i = 0; i < blackCount; i++) {
            if (menuTypes[i] != OPTION_SEND_GIFT
                    && menuTypes[i] != OPTION_SET_HOST
                    && menuTypes[i] != OPTION_CANCEL_HOST) {
                temp[availableIndex++] = menuTypes[i];
            }
        }
        int[] tempArray = new int[availableIndex];
        System.arraycopy(temp, 0, tempArray, 0, availableIndex);

        MethodTracer.o(17622);
        return tempArray;
    }

    /**
     * Options for an empty seat when the user is not a jockey. The mode-six seat-0 check comes
     * first, so it wins over the other modes. Mode eight gives null (no popup), mode ten gives
     * switch and cancel, and the rest get lock and cancel.
     */
    public final int[] getMenuTypesForSeat(LiveFunSeat seat) {
        MethodTracer.i(17620);
        int[] menuTypes = null;
        if (LiveRoomSeatManager.getInstance().isModeSix() && seat.seat == 0) {
            menuTypes = hostMenuTypes;
        } else if (LiveRoomSeatManager.getInstance().isModeEight()) {
            menuTypes = null;
        } else if (LiveRoomSeatManager.getInstance().isModeTen()) {
            menuTypes = new int[]{OPTION_SWITCH, OPTION_CANCEL};
        } else {
            menuTypes = guestMenuTypes;
        }
        MethodTracer.o(17620);
        return menuTypes;
    }

    /**
     * In dating rooms, seats above 0 get lock and cancel while the user is the dating host and the
     * dating status is positive; otherwise they get switch-mic, lock and cancel. Outside dating
     * rooms the checks mirror getMenuTypesForSeat, except that the default set is hostMenuTypes.
     */
    public final int[] getDatingMenuTypesForSeat(LiveFunSeat seat) {
        MethodTracer.i(17621);
        int[] menuTypes = null;
        if (LiveRoomSeatManager.getInstance().isDatingRoom(liveId)) {
            if (seat.seat > 0 && MiteViaHelper.Companion.get().isDatingHost() && MiteViaManager.Companion.get().getDatingStatus() > 0) {
                menuTypes = guestMenuTypes;
            } else {
                menuTypes = switchMenuTypes;
            }
        } else {
            if (LiveRoomSeatManager.getInstance().isModeEight()) {
                menuTypes = null;
            } else if (LiveRoomSeatManager.getInstance().isModeTen()) {
                menuTypes = new int[]{OPTION_SWITCH, OPTION_CANCEL};
            } else {
                menuTypes = hostMenuTypes;
            }
        }
        MethodTracer.o(17621);
        return menuTypes;
    }

    /**
     * Null passes through as null, and labels keep the bean order.
     */
    public final String[] extractShowTexts(List menuItems) {
        MethodTracer.i(17635);
        if (menuItems == null) {
            MethodTracer.o(17635);
            return null;
        }
        String[] texts = new String[menuItems.size()];
        for (int i = 0; i < menuItems.size(); i++) {
            texts[i] = ((DailogListBean) menuItems.get(i)).showText;
        }
        MethodTracer.o(17635);
        return texts;
    }

    /**
     * Builds a ListView of plain text rows inside a PopupWindow and sets its width from
     * measurePopupWidth. It places the popup by the anchor's screen position when that is usable
     * and falls back to a drop-down otherwise. Row clicks are handled on each row view rather than
     * through the ListView.
     */
    public final void showPopupMenu(String[] menuTexts, View anchorView, final AdapterView.OnItemClickListener itemClickListener) {
        MethodTracer.i(17641);

        popupWindow = new PopupWindow();
        ListView listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.drawable.base_bg_bubble_live_operation);
        ArrayAdapter adapter = new ArrayAdapter(context, 0, menuTexts) {
            // 10 dp vertical padding per row, converted once per adapter.
            private final int padding = DensityUtils2.dpToPx(10f);

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                MethodTracer.i(17613);
                // Rows are created only when none is recycled. Styling and the click listener are
                // attached once, and only the text changes on reuse.
                if (convertView == null) {
                    TextView textView = new TextView(parent.getContext());
                    convertView = textView;
                    textView.setTextSize(12f);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(0, padding, 0, padding); // Set padding here
                    textView.setTextColor(Color.BLACK); // Set text color here

                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is looked up at click time, so a recycled row reports
                            // its current position rather than the one it was built for.
                            performItemClick(itemClickListener, listView, listView.getPositionForView(v), v);
                        }
                    });
                }
                ((TextView) convertView).setText((CharSequence) getItem(position));

                MethodTracer.o(17613);

                return convertView;
            }

            // Dismisses the popup before running the action, and brackets the action with the
            // click trace start and report.
            private void performItemClick(AdapterView.OnItemClickListener itemClickListener, ListView listView, int position, View v) {
                MethodTracer.i(17614);
                CobraClickReport.startTrace(v);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                itemClickListener.onItemClick(listView, v, position, getItemId(position));
                CobraClickReport.reportSafely(0);
                MethodTracer.o(17614);
            }
        };
        listView.setAdapter(adapter);
        // The width is set on the popup explicitly; the height wraps the list content.
        int width = (int) measurePopupWidth(menuTexts);
        listView.measure(0, 0);
        listView.setVerticalScrollBarEnabled(false);
        popupWindow.setContentView(listView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // To dismiss the popup window when touching outside
        popupWindow.setElevation(DensityUtils2.dpToPx(4.f));
        try {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // A zero or negative x or y is treated as unusable and triggers the drop-down
            // fallback. Example: anchor at (300,500) sized 200x100 with width 300 gives x =
            // 300+100-150 = 250 and y = 500 + (100/4)*2.8 = 570.
            if (x > 0 && y > 0) {
                x += anchorView.getWidth() / 2 - width / 2;
                y = y + (int) (anchorView.getHeight() / 4 * 2.8f);
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
            } else {
                // Fallback offsets: horizontally centred on the anchor and raised by height*1.2/4;
                // example height 100 gives -30 px.
                PopupWindowCompat.showAsDropDown(popupWindow, anchorView, anchorView.getWidth() / 2 - width / 2, (int) (-anchorView.getHeight() * 1.2f / 4), Gravity.CENTER_HORIZONTAL);
            }
        } catch (Exception e) {
            Logz.e(e);
            // Any exception while locating or showing the popup is logged and falls back to the
            // same drop-down.
            PopupWindowCompat.showAsDropDown(popupWindow, anchorView, anchorView.getWidth() / 2 - width / 2, (int) (-anchorView.getHeight() * 1.2f / 4), Gravity.CENTER_HORIZONTAL);
        }

        MethodTracer.o(17641);
    }

    /**
     * Picks the longest label by character count, not by drawn width, and measures it at 16 sp,
     * while the rows draw at 12 sp. It adds 8 dp on each side and never returns less than 88 dp;
     * example: a 60 px label with 8 dp = 24 px gives 108 px, then the floor applies if 88 dp is
     * larger.
     */
    public final float measurePopupWidth(String[] menuTexts) {
        MethodTracer.i(17642);
        String longestText = "";
        for (int i = 0; i < menuTexts.length; i++) {
            if (menuTexts[i].length() > longestText.length()) {
                longestText = menuTexts[i];
            }
        }

        Paint textPaint = new Paint();
        textPaint.setTextSize(DensityUtils2.spToPx(context, 16));
        float width = textPaint.measureText(longestText) + DensityUtils2.dpToPx(8.f) * 2;

        if (width < DensityUtils2.dpToPx(88.f)) {
            width = DensityUtils2.dpToPx(88.f);
        }
        MethodTracer.o(17642);
        return width;
    }

    public final void fetchMissingSeatUsers() {
        MethodTracer.i(17632);
        List userIds = new ArrayList();
        // Only occupied seats (userId > 0) with no attached profile are requested. The network
        // call is skipped when none are found.
        for (LiveFunSeat seat : (List<LiveFunSeat>) seatList) {
            if (seat.liveUser == null && seat.userId > 0) {
                userIds.add(seat.userId);
            }
        }
        if (!userIds.isEmpty()) {
            userInfoService.fetchLiveUserInfoSaveCache(liveId, 0,
                    userIds,
                    new Function1<LiveUserInfoResponse, Unit>() {
                        @Override
                        public Unit invoke(LiveUserInfoResponse response) {
                            // The response goes to onUserInfoFetched, which attaches the users to
                            // the seats.
                            return onUserInfoFetched(response);
                        }
                    }
            );
        }
        MethodTracer.o(17632);
    }

    public final Unit onUserInfoFetched(LiveUserInfoResponse response) {
        MethodTracer.i(17645);
        // An empty user list changes nothing and triggers no redraw.
        if (!response.getUserList().isEmpty()) {
            applyLiveUsers(response.getUserList());
        }
        MethodTracer.o(17645);
        return null;
    }

    /**
     * Attaches each fetched user to every matching seat in seatList and in the seat manager's room
     * data, so both copies agree. Then it posts the load-finished event, redraws and caches the
     * updated list. The work is users times seats.
     */
    public final void applyLiveUsers(List result) {
        MethodTracer.i(17633);
        List<LiveFunSeat> changed = new ArrayList();
        List<LiveFunSeat> allSeats = LiveRoomSeatManager.getInstance().getLiveData(liveId).seats;
        for (Object liveUser : result) {
            for (LiveFunSeat seat : (List<LiveFunSeat>) seatList) {
                if (seat.userId == ((LiveUser) liveUser).id) {
                    seat.liveUser = (LiveUser) liveUser;
                    changed.add(seat);
                }
            }

            for (LiveFunSeat seat2 : allSeats) {
                if (seat2.userId == ((LiveUser) liveUser).id) {
                    seat2.liveUser = (LiveUser) liveUser;
                }
            }
        }
        LiveLanmeBexUserInfoLoadFinishEvent.Companion.post();
        refreshSeatViews();

        MiteViaInfoCacheManager.Companion.get().saveSeatList((List<LiveFunSeat>) seatList);

        MethodTracer.o(17633);
    }

    /**
     * On-seat result from the previous check, used to spot a step-down.
     */
    public boolean wasUserOnSeat = false;

    public final void updateUserOnSeatState() {
        MethodTracer.i(17628);
        // Skipped when there is no logged-in uid or no seats, so an empty update never counts as
        // leaving the seat.
        if (SessionManager.getInstance() != null && SessionManager.getSessionHelper().getUid() > 0 && seatList != null && !seatList.isEmpty()) {
            boolean userOnSeat = false;
            long sessionUserId = SessionManager.getSessionHelper().getUid();

            for (LiveFunSeat seat : (List<LiveFunSeat>) seatList) {
                if (sessionUserId == seat.userId) {
                    userOnSeat = true;
                    break;
                }
            }

            // 自己从麦上下来时通知评论区
            if (wasUserOnSeat && !userOnSeat) {
                EventBus.getDefault().post(new LiveCommentUpdateContentEvent(2));
            }

            wasUserOnSeat = userOnSeat;
        }
        MethodTracer.o(17628);
    }

    @Override
    public void setLastSelectedProductId(long productId) {
        this.lastSelectedProductId = productId;
    }

    @Override
    public long getLastSelectedProductId() {
        return this.lastSelectedProductId;
    }
}
