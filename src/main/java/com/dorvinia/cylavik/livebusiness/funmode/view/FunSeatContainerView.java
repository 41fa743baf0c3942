/*
 * Shows a live room's fun-mode seats as a grid RecyclerView driven by a MultiTypeAdapter over the
 * LinkedList seats, which is filled in place so the adapter keeps the same list reference. A
 * FunSeatPresenter, built in init and published through PresenterRegistry, pushes seat lists,
 * single seats, speaker states, team-war flags and gift effects back through the
 * FunSeatComponent.IView methods, and each copies data into seat objects before notifying the
 * adapter. EventBus handlers, registered on attach and removed on detach, feed relation shots,
 * avatar widget updates and game join data into the same list. Seat count and grid columns follow
 * the current fun type from FunModeManager, and the stopped flag from onStop/onResume gates
 * whole-list and single-seat updates.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.zalnera.live.service.relation.cache.RelationShotStore;
import com.zalnera.common.manager.interceptor.ClickInterceptor;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.router.ServiceRegistry;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.LongSparseMap;
import com.dorvinia.cylavik.common.base.views.BaseItemViewBinder;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.events.models.LiveShotEvent;
import com.dorvinia.cylavik.livebusiness.common.relation.models.bean.RelationShot;
import com.dorvinia.cylavik.livebusiness.common.relation.models.bean.RelationShotRecord;
import com.dorvinia.cylavik.livebusiness.funmode.component.FunSeatComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.LiveFunSeatSpeaker;
import com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat.GamePlaySeatItemView;
import com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat.typemode.GamePlaySeatData;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.funpanel.seat.typemode.ITypeModel;
import com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat.typemode.PlaySeatTypeModel;
import com.dorvinia.cylavik.livebusiness.funplay.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.funplay.managers.GiftEffectManager;
import com.dorvinia.cylavik.livebusiness.funplay.managers.SpeakerStateManager;
import com.dorvinia.cylavik.livebusiness.funplay.models.cache.PresenterRegistry;
import com.dorvinia.cylavik.livebusiness.funplay.models.events.FunSeatTopRightClickEvent;
import com.dorvinia.cylavik.livebusiness.funplay.presenters.FunSeatPresenter;
import com.dorvinia.cylavik.livebusiness.game.events.JoinGameResultEvent;
import com.dorvinia.cylavik.livebusiness.game.events.UserListUpdateEvent;
import com.dorvinia.cylavik.livebusiness.game.managers.GameBlacklistManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.AvatarWidgetCallback;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.AvatarWidgetPresenter;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.livebusiness.statistics.funseat.FunSeatTracker;
import lantaren.event.LantaRenEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 娱乐模式 座位列表布局
 */
public class FunSeatContainerView extends FrameLayout implements ICustomLayout, FunSeatComponent.IView {
    /**
     * Seat count for fun types with no entry in seatCountByType; also caps the recycled view pools
     * in init.
     */
    private static final int DEFAULT_SEAT_COUNT = 8;
    /**
     * The boolean constructor sets this before init, so FunSeatPresenter is built with it;
     * setIsJockey later changes only this field, which clicks and mergeSeatStates read.
     */
    private boolean isJockey = false;
    @BindView(R.id.rv_funseat)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Backing list of the adapter. It is refilled with clear/addAll or edited by insert/remove,
     * never reassigned after init, so the adapter keeps seeing it.
     */
    private LinkedList<FunSeatInfo> seats;
    /**
     * Starts at 0, so the presenter built in init gets 0 until setLiveId runs; events and relation
     * shots carrying another live id are dropped.
     */
    private long liveId;
    /**
     * Set by onStop and cleared by onResume; while true, onUpdateSeats and onUpdateSeat discard
     * their input.
     */
    private boolean stopped = false;
    private int seatCount = DEFAULT_SEAT_COUNT;
    /**
     * Half the seat count, so the grid has two rows: 8 seats give 4 columns, 6 seats give 3.
     */
    private int spanCount = seatCount / 2;
    /**
     * Set from outside through setViewStatus; 2 makes onAttachedToWindow switch to 1 and call
     * presenter.onRestore, and makes onResume skip presenter.onResume.
     */
    private int viewStatus = 0;
    /**
     * 0 until a logged-in session is read; renderEffects uses it to skip effects sent by this user
     * unless they came from the server.
     */
    private long selfUserId;
    private FunSeatComponent.IPresenter presenter;
    private List<Long> seatUserIds = new ArrayList<>();
    @BindView(R.id.funseat_vs)
    ImageView mFunseatVs;//对战VS
    @BindView(R.id.funseat_top_right_icon)
    IconFontTextView funSeatTopRightIcon;
    /**
     * Added to the grid only while team info is on, see setisTeamWar.
     */
    private SeatSpacingDecoration spacingDecoration;
    private SeatAvatarCallback avatarCallback;
    private AvatarWidgetPresenter avatarPresenter;
    /**
     * Maps a fun type to the model that turns plain seats into type-specific items; filled by
     * initTypeModels.
     */
    private Map<Integer, ITypeModel> typeModels;
    private Map<Integer, Integer> seatCountByType;


    /**
     * Counts seats whose state is 3 or more and raises the FunModeManager maximum when the count
     * is higher; it never lowers it. States [0, 3, 4, 1] give a count of 2, so a stored maximum of
     * 1 becomes 2 while 5 stays 5.
     */
    private void setOnMaxUser(List<FunSeatInfo> seats) {
        int count = 0;
        for (int a = 0; a < seats.size(); a++) {
            if (seats.get(a).state >= 3) {
                count++;
            }
        }

        if (count > FunModeManager.getInstance().getMaxSeatUserCount()) {
            FunModeManager.getInstance().setMaxSeatUserCount(count);
        }
    }

    public FunSeatContainerView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }


    /**
     * Only this constructor can set isJockey before init builds the presenter.
     */
    public FunSeatContainerView(@NonNull Context context, boolean isJockey) {
        super(context);
        this.isJockey = isJockey;
        init(context, null, 0);
    }

    public FunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_live_fun_seat;
    }

    /**
     * Exposes the seat grid to callers that need the RecyclerView itself.
     */
    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        initTypeModels();
        updateLayoutManager();
        seats = makeEmptySeats();
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        // MultiType numbers view types by registration order, so 0 and 1 are the FunSeatInfo and
        // GamePlaySeatData binders from initAdapter, each pool capped at eight views.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, DEFAULT_SEAT_COUNT);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, DEFAULT_SEAT_COUNT);
        // Nested scrolling is off, and the next two statements zero the change duration and
        // disable change animations so the frequent notifyItemChanged calls redraw seats in place;
        // the casts expect the default DefaultItemAnimator to be installed.
        mRecyclerView.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setChangeDuration(0);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        spacingDecoration = new SeatSpacingDecoration();
        // The presenter receives liveId and isJockey as they are now; liveId is still 0 here and
        // arrives later through setLiveId.
        presenter = new FunSeatPresenter(liveId, isJockey);
        presenter.init(context);
        presenter.setView(this);
        funSeatTopRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FunSeatTopRightClickEvent());
            }
        });
        // Published as the current presenter; onStop clears this and onResume sets it again.
        PresenterRegistry.setCurrent(presenter);
        loadSelfUserId();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewStatus == 2) {
            setViewStatus(1);
            presenter.onRestore();
        }
        // EventBus throws when an object registers twice, hence the guard for repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each detach destroys the presenter and stops event delivery; a later attach only calls
        // onRestore when viewStatus is 2.
        super.onDetachedFromWindow();
        presenter.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * @param type 0 记录拍一拍，1 打开关联动作
     */
    @Override
    public void onUserRelationShot(int type, long liveId, RelationShot shot) {
        // Shots for another live room are ignored, and type values other than 0 and 1 do nothing.
        if (liveId != this.liveId) {
            return;
        }
        switch (type) {
            case 0:
                markRelationShot(shot);
                break;
            case 1:
                openRelationAction(shot);
                break;
            default:

        }
    }

    @Override
    public void setIsJockey(boolean isJockey) {
        this.isJockey = isJockey;
    }

    @Override
    public void setLiveId(long liveId) {
        if (this.liveId != liveId) {
            seatUserIds.clear();
            resetSeats();
        }
        this.liveId = liveId;
        presenter.setLiveId(liveId);
    }

    @Override
    public void renderEffects(List<LZModelsPtlbuf.liveGiftEffect> effects) {
        if (effects == null || effects.size() < 0) {
            return;
        }

        for (int i = 0; i < seats.size(); i++) {
            FunSeatInfo info = seats.get(i);
            if (info.state == 3 || info.state == 4) {
                for (LZModelsPtlbuf.liveGiftEffect effect : effects) {
                    Logger2.log("getSenderId==" + (effect.getReceiverId() == info.userId));
                    // The && chain short-circuits, so GiftEffectManager.checkEffect runs only for
                    // effects already matching receiver, scene and sender. With selfUserId 10, an
                    // effect from sender 10 that is not from the server is skipped even if its
                    // receiver is seated.
                    if (effect.getReceiverId() == info.userId && effect.getScene() == 3 && (effect.getSenderId() != selfUserId || effect.getFromServer()) && GiftEffectManager.getInstance().checkEffect(effect.getTransactionId(), effect.getLiveGiftRepeatEffect().getSum())) {
                        info.getGiftEffects().add(LiveGiftEffect.from(effect));
                    }

                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 开启动作反馈
     */
    private void openRelationAction(RelationShot shot) {
        // Reads the relation product config as JSON; an empty string does nothing and a parse
        // error is only printed. The target id is appended to the action url as written, so url
        // "u" and target 42 give "u?targetId=42".
        SignLogger.log(getContext().getString(R.string.live_relation_pat_tip));
        String productSource = ServiceRegistry.AppConfig.configService.getUserRelationProductList();
        if (!TextUtils.isEmpty(productSource)) {
            try {
                Action action = Action.parseJson(new JSONObject(productSource), "");
                action.url = action.url + "?targetId=" + shot.targetUserId;
                ServiceRegistry.AppConfig.actionService.action(action, getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录关联拍一拍
     */
    private void markRelationShot(RelationShot shot) {
        // Saves a record keyed by the sender/target pair with the current time, then updates the
        // first seat holding the target and redraws only that row; if the target is not seated,
        // only the record is stored.
        String key = RelationShotStore.Companion.buildKey(shot.fromUserId, shot.targetUserId);
        RelationShotRecord record = new RelationShotRecord(shot.fromUserId, shot.targetUserId, System.currentTimeMillis());
        RelationShotStore.Companion.save(key, record);
        for (int a = 0; a < seats.size(); a++) {
            FunSeatInfo seat = seats.get(a);
            if (seat.userId == shot.targetUserId) {
                seat.relationShotState = shot.state;
                adapter.notifyItemChanged(a);
                break;
            }
        }
    }

    /**
     * Leaves selfUserId unchanged when nobody is logged in, and any exception is printed and
     * swallowed; called from init and changeLoginId.
     */
    private void loadSelfUserId() {
        try {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper.isLoggedIn()) {
                selfUserId = sessionDBHelper.getUid();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateAvatarWidget(List<Long> seatUserIds) {
        // The presenter is created lazily because onStop releases and nulls it. Scene 1003 is the
        // same scene onLantaRenEvent accepts.
        if (avatarPresenter == null) {
            avatarPresenter = new AvatarWidgetPresenter(1003);
        }
        if (avatarCallback == null) {
            avatarCallback = new SeatAvatarCallback(this);
        }
        // The widget live id comes from LivePlayerHelper, not from this view's liveId field.
        avatarPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        avatarPresenter.setScene(1003);
        avatarPresenter.setCallback(avatarCallback);
        // The same list is stored and requested; results arrive through
        // SeatAvatarCallback.onUsersUpdated, which calls refreshAvatarSeats.
        avatarPresenter.setUserIds(seatUserIds);
        avatarPresenter.requestWidgets(seatUserIds);
    }

    /**
     * Finds the positions of occupied seats (userId > 0) whose user is in userIds and notifies
     * only those rows. Seat users [0, 5, 9, 12] with userIds [9, 5, 7] give positions [1, 2], in
     * seat order.
     */
    private void refreshAvatarSeats(List<Long> userIds) {
        Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Integer>> emitter) throws Exception {
                List<Integer> needUpdatePos = new ArrayList<>();
                // Used as a set keyed by user id for constant-time lookups during the seat scan.
                LongSparseMap<Long> ids = new LongSparseMap<>();
                for (Long id : userIds) {
                    ids.put(id, id);
                }
                for (int a = 0; a < seats.size(); a++) {
                    if (seats.get(a) == null) {
                        continue;
                    }
                    if (seats.get(a) == null) {
                        continue;
                    }
                    if (seats.get(a).userId <= 0) {
                        continue;
                    }
                    Long userId = ids.get(seats.get(a).userId);
                    if (userId != null) {
                        needUpdatePos.add(a);
                    }
                }
                emitter.onNext(needUpdatePos);
                emitter.onComplete();
            }

        }).c(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> needs) {
                        // Positions come from the list as it was during the scan; each row is
                        // notified on its own.
                        for (Integer a : needs) {
                            adapter.notifyItemChanged(a);
                        }
                    }
                });
    }

    @Override
    public FunSeatComponent.IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(FunSeatComponent.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        stopped = true;
        presenter.onStop();
        PresenterRegistry.setCurrent(null);
        if (avatarPresenter != null) {
            avatarPresenter.release();
        }
        avatarPresenter = null;
    }

    @Override
    public void onResume() {
        // A view in status 2 is left for onAttachedToWindow to restore, so presenter.onResume is
        // skipped here.
        stopped = false;
        if (viewStatus != 2) {
            presenter.onResume();
        }
        PresenterRegistry.setCurrent(presenter);
    }

    /**
     * 直播间数据变更
     */
    @Override
    public void onUpdateSeats(List<FunSeatInfo> seats) {
        if (!stopped) {
            // updateLayoutManager runs first so trimming uses the seat count of the current fun
            // type; the trim removes entries from the caller's own list.
            updateLayoutManager();
            List<FunSeatInfo> newSeats = convertSeatModels(trimToSeatCount(seats));
            // From here the parameter names the new list, while this.seats is still the old list
            // until the clear below, which is what the effect carry-over and mergeSeatStates read.
            seats = newSeats;
            seats = mergeSeatStates(seats);
            List<Long> ids = new ArrayList<>();
            // Gift effects still queued on the previous seats are carried over to the new seat
            // with the same userId. The ids sent to the avatar widget come from the new seat
            // list, and empty seats (userId <= 0) are skipped.
            for (int a = 0; a < this.seats.size(); a++) {
                if (this.seats.get(a).getGiftEffects().size() != 0) {
                    for (FunSeatInfo item : seats) {
                        if (item.userId == this.seats.get(a).userId) {
                            item.setGiftEffects(this.seats.get(a).getGiftEffects());
                        }
                    }
                }
            }
            for (FunSeatInfo item : seats) {
                if (item.userId > 0) {
                    ids.add(item.userId);
                }
            }
            setOnMaxUser(seats);
            // Refills the same list instead of assigning, so the adapter's reference stays valid.
            this.seats.clear();
            this.seats.addAll(seats);
            adapter.notifyDataSetChanged();
            updateAvatarWidget(ids);
        }
    }

    @Override
    public void onUpdateSeat(FunSeatInfo seat) {
        if (!stopped) {
            int index = -1;
            for (int a = 0, seatsSize = seats.size(); a < seatsSize; a++) {
                FunSeatInfo oldSeat = seats.get(a);
                if (oldSeat.seatIndex == seat.seatIndex) {
                    index = a;
                    seat.hasTeamInfo = oldSeat.hasTeamInfo;
                    seat.teamLive = oldSeat.teamLive;
                    seats.add(index, seat);
                    break;
                }
            }
            if (index != -1) {
                // the old seat was shifted one place back by the insert
                seats.remove(index + 1);
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void changeLoginId() {
        loadSelfUserId();
    }

    /**
     * Returns the input unchanged when it is null or empty, or when the fun type has no model;
     * otherwise builds a new list from makeDefalut on each entry, so null entries are dropped and
     * the result can be shorter.
     */
    private List<FunSeatInfo> convertSeatModels(List<FunSeatInfo> seats) {
        if (seats == null || seats.size() == 0) {
            return seats;
        }
        int funtype = FunModeManager.getInstance().getFunType();
        if (typeModels == null || !typeModels.containsKey(funtype)) {
            return seats;
        }
        ITypeModel typModel = typeModels.get(funtype);
        Logz.i("数据源样式转化，当前的玩法；%d", funtype);
        List<FunSeatInfo> newSeats = new ArrayList<>(seats.size());
        if (typModel != null) {
            for (int a = 0; a < seats.size(); a++) {
                FunSeatInfo temp = seats.get(a);
                if (temp != null) {
                    newSeats.add(typModel.makeDefalut(temp));
                }
            }
            return newSeats;
        } else {
            return seats;
        }
    }

    /**
     * Edits and returns the same list. speakAction 2 sets speakState 2; speakAction 1 does so only
     * when the teacher id is positive and the teacher is also in the speaker map, so teacher 0
     * leaves the state as it was.
     */
    private List<FunSeatInfo> mergeSeatStates(List<FunSeatInfo> seats) {
        Map<Long, LiveFunSeatSpeaker> spearkers = SpeakerStateManager.getInstance().getSpeakers();
        long teacheId;
        // The host looks up the teacher through MyLiveManager's live id, the audience through
        // LivePlayerHelper's.
        if (isJockey) {
            long liveUserId = MyLiveManager.getInstance().getLiveId();
            teacheId = FunModeManager.getInstance().getJockeyTeacherId(liveUserId);
        } else {
            long userId = LivePlayerHelper.getInstance().getLiveId();
            teacheId = FunModeManager.getInstance().getTeacherId(userId);
        }
        for (int i = 0; i < seats.size(); i++) {
            FunSeatInfo seat = seats.get(i);
            if (spearkers.containsKey(seat.speakerId)) {
                if (spearkers.get(seat.speakerId).speakAction == 1) {
                    if (teacheId > 0 && spearkers.containsKey(teacheId)) {
                        seat.speakState = 2;
                    }
                } else if (spearkers.get(seat.speakerId).speakAction == 2) {
                    seat.speakState = 2;
                }
            }
            // Team flags are copied by list position from the old seats, not matched by user.
            if (this.seats != null && i < this.seats.size() && this.seats.get(i) != null) {
                seat.hasTeamInfo = this.seats.get(i).hasTeamInfo;
                seat.teamLive = this.seats.get(i).teamLive;
            }
        }

        return seats;
    }

    public void setFunSeatTopRightIconVisible(int visibility) {
        // Accepts the View visibility constants and does nothing if the icon is not bound.
        if (funSeatTopRightIcon == null) {
            return;
        }
        funSeatTopRightIcon.setVisibility(visibility);
    }

    @Override
    public void setisTeamWar(final boolean bHasTeamInfo, final boolean isTeamLive) {
        // The seat flags are changed in a posted runnable, after the current UI message, while the
        // VS image and decoration below change at once.
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    for (FunSeatInfo seat : seats) {
                        seat.hasTeamInfo = bHasTeamInfo;
                        seat.teamLive = isTeamLive;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        if (bHasTeamInfo) {
            mFunseatVs.setVisibility(View.VISIBLE);
            // Removing before adding keeps repeated true calls from stacking the decoration twice.
            mRecyclerView.removeItemDecoration(spacingDecoration);
            mRecyclerView.addItemDecoration(spacingDecoration);
        } else {
            mFunseatVs.setVisibility(View.GONE);
            mRecyclerView.removeItemDecoration(spacingDecoration);
        }
    }

    @Override
    public void setTeamWarMyLive(final boolean isTeamWarMyLive) {
        // Changes only teamLive on every seat, again in a posted runnable.
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    for (FunSeatInfo seat : seats) {
                        seat.teamLive = isTeamWarMyLive;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setSpeakerStatus(List<LiveFunSeatSpeaker> seats) {
        if (CollectionUtils.isEmpty(seats)) {
            return;
        }
        final List<Integer> changePos = new ArrayList<>();
        for (int a = 0; a < this.seats.size(); a++) {
            FunSeatInfo seat = this.seats.get(a);
            LiveFunSeatSpeaker target = null;
            for (LiveFunSeatSpeaker temp : seats) {
                // An entry without a speaker id is matched by seatIndex and gets the seat's
                // speaker and user ids written into it, changing the caller's object before it
                // reaches SpeakerStateManager.
                if (temp.speakerId == 0) {
                    if (temp.seatIndex == seat.seatIndex) {
                        temp.speakerId = seat.speakerId;
                        temp.userId = seat.userId;
                        target = temp;
                    }
                } else {
                    if (temp.speakerId == seat.speakerId) {
                        target = temp;
                    }
                }
            }
            if (target != null && target.speakState != this.seats.get(a).speakState && !this.seats.get(a).speakLocked) {
                changePos.add(a);
                if (target.speakState == 1) {
                    this.seats.get(a).speakState = 1;
                } else {
                    this.seats.get(a).speakState = 0;
                }

                SpeakerStateManager.getInstance().update(target);
            }

        }
        // States are set at once, but the rows are redrawn together in one posted runnable.
        if (changePos.size() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        for (Integer a : changePos) {
                            adapter.notifyItemChanged(a);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public void resetSeats() {
        seats.clear();
        seats.addAll(makeEmptySeats());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Forwards the updated user list to refreshAvatarSeats on the host view handed to
     * onUsersUpdated.
     */
    private static class SeatAvatarCallback extends AvatarWidgetCallback<FunSeatContainerView> {

        public SeatAvatarCallback(FunSeatContainerView hostView) {
            super(hostView);
        }


        @Override
        public void onUsersUpdated(@NonNull FunSeatContainerView view, List<Long> seatUserIds) {
            view.refreshAvatarSeats(seatUserIds);
        }

    }

    /**
     * Uses position modulo 4, so it assumes four columns: columns 1 and 2 get 16dp on their facing
     * sides, a 32dp gap in the middle. Position 5 gives 1 and a right inset; positions 0 and 3 get
     * none.
     */
    private static class SeatSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            int remain = position % 4;
            switch (remain) {
                case 1:
                    outRect.right = DensityUtils.dpToPx(16);
                    break;
                case 2:
                    outRect.left = DensityUtils.dpToPx(16);
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveShotEvent(LiveShotEvent liveShotEvent) {
        if (liveShotEvent == null) {
            return;
        }
        if (liveShotEvent.liveId != liveId) {
            return;
        }
        List<RelationShot> information = (List<RelationShot>) liveShotEvent.shots;
        // Counts seat updates; changedPos keeps the last updated position, used only when the
        // count is 1.
        int invalidUserId = 0;

        int changedPos = 0;
        for (int a = 0; a < information.size(); a++) {
            RelationShot shot = information.get(a);
            // 自己不显示这个提示
            for (int b = 0; b < seats.size(); b++) {
                FunSeatInfo seat = seats.get(b);
                if (seat.userId == shot.targetUserId && shot.fromUserId != SessionManager.getSessionHelper().getUid()) {
                    seat.relationShotState = shot.state;
                    invalidUserId++;
                    changedPos = b;
                    break;
                }
            }
        }
        if (invalidUserId == 1) {
            adapter.notifyItemChanged(changedPos);
        } else if (invalidUserId > 1) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cuts the given list in place from the end down to seatCount and returns the same list; 10
     * seats with a count of 8 lose the last 2.
     */
    private List<FunSeatInfo> trimToSeatCount(List<FunSeatInfo> seats) {
        if (seats != null && seats.size() > seatCount) {
            Logz.i("onUpdateSeats 超过最大的坐席 %d", seats.size());
            int remain = seats.size() - seatCount;
            for (int a = 0; a < remain; a++) {
                seats.remove(seats.size() - 1);
            }
            Logz.i("onUpdateSeats 处理完成 %d", seats.size());
        }
        return seats;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(LantaRenEvent event) {
        Logger2.logf("event is %s", event);
        if (event.getType() == 7) {
            if (event.scene == 1003) {
                List<Long> result = event.userIds;
                if (result != null && result.size() > 0) {
                    refreshAvatarSeats(event.userIds);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameUpdateJoinNumEvent(UserListUpdateEvent userListUpdateEvent) {
        Logz.d("更新邀请人数 " + userListUpdateEvent.userId);
        if (userListUpdateEvent == null || userListUpdateEvent.liveId != liveId) {
            Logz.d("更新邀请人数错误");
            return;
        }
        boolean needUpdate = false;
        for (FunSeatInfo info : seats) {
            if (info != null && info.userId == userListUpdateEvent.userId) {
                if (info.gameRoomInfo != null) {
                    info.gameRoomInfo.joinCount = userListUpdateEvent.count;
                    needUpdate = true;
                    break;
                }
            }
        }
        if (needUpdate) {
            adapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameUpdateJoinStateEvent(JoinGameResultEvent event) {
        Logz.d("更新邀请状态 " + event.userId);
        if (event == null || event.liveId != liveId) {
            Logz.d("更新邀请状态错误");
            return;
        }
        boolean needUpdate = false;
        for (FunSeatInfo info : seats) {
            if (info != null && info.userId == event.userId) {
                if (info.gameRoomInfo != null) {
                    info.gameRoomInfo.joined = event.joined;
                    needUpdate = true;
                    GameBlacklistManager.getInstance().update(info.userId, event.joined);
                    break;
                }
            }
        }
        if (needUpdate) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fun type 4 maps to GamePlaySeatData and 3 to PlaySeatTypeModel; only type 4 gets its own
     * seat count, 6, and every other type uses DEFAULT_SEAT_COUNT.
     */
    private void initTypeModels() {
        Logz.d("开始配置样式...");
        if (typeModels == null) {
            typeModels = new HashMap<>();
        }
        typeModels.put(4, new GamePlaySeatData());
        typeModels.put(3, new PlaySeatTypeModel());

        Logz.d("开始配置坐席默认数量");
        if (seatCountByType == null) {
            seatCountByType = new HashMap<>();
        }
        seatCountByType.put(4, 6);
    }

    /**
     * Two binders share the list. Plain seat clicks pass through ClickInterceptor, are tracked as
     * "game" or "guest_seat" and send seatIndex; game seat clicks skip both and send the adapter
     * position.
     */
    private void initAdapter() {
        adapter = new MultiTypeAdapter(seats);
        adapter.register(FunSeatInfo.class, new BaseItemViewBinder<FunSeatInfo, FunSeatItemView>() {

            @Override
            protected FunSeatItemView createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return new FunSeatItemView(parent.getContext());
            }

            // Double clicks on plain seats do nothing.
            @Override
            protected void onItemDoubleClick(FunSeatItemView view, int oldPost, FunSeatInfo item) {

            }

            @Override
            protected void onItemClick(FunSeatItemView view, final int position, final FunSeatInfo item) {
                super.onItemClick(view, position, item);
                if (ClickInterceptor.Companion.intercept(FunSeatContainerView.this.getContext())) {
                    return;
                }
                if (item != null) {
                    if (FunModeManager.getInstance().isPlayGameMode()) {
                        FunSeatTracker.getInstance().onSeatClick("game");
                    } else {
                        FunSeatTracker.getInstance().onSeatClick("guest_seat");
                    }
                    // The callback redraws the clicked position captured at bind time, whatever
                    // the Boolean result.
                    presenter.onFunSeatItemClick(item, view, liveId, isJockey, item.seatIndex, new BaseCallback<Boolean>() {
                        @Override
                        public void onResponse(Boolean success) {
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
        adapter.register(GamePlaySeatData.class, new BaseItemViewBinder<GamePlaySeatData, GamePlaySeatItemView>() {

            @Override
            protected GamePlaySeatItemView createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return new GamePlaySeatItemView(parent.getContext());
            }

            @Override
            protected void onItemDoubleClick(GamePlaySeatItemView view, int oldPost, GamePlaySeatData item) {
                SignLogger.log("双击：" + oldPost);
            }

            @Override
            protected void onItemClick(GamePlaySeatItemView view, final int position, GamePlaySeatData item) {
                super.onItemClick(view, position, item);
                if (item != null) {
                    presenter.onPlayGameSeatItemClick(item, view, liveId, isJockey, position, new BaseCallback<Boolean>() {
                        @Override
                        public void onResponse(Boolean success) {
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds seatCount placeholders, GamePlaySeatData for fun type 4 and FunSeatInfo.createEmpty
     * otherwise, using the count from the latest updateLayoutManager.
     */
    private LinkedList<FunSeatInfo> makeEmptySeats() {
        int funtype = FunModeManager.getInstance().getFunType();
        Logz.i("makeEmptyList funtype ;%d", funtype);
        LinkedList<FunSeatInfo> list = new LinkedList<>();
        for (int a = 0; a < seatCount; a++) {
            if (funtype == 4) {
                list.add(new GamePlaySeatData());
            } else {
                list.add(FunSeatInfo.createEmpty());
            }
        }
        return list;
    }


    /**
     * Puts in a new GridLayoutManager when the seat count for the current fun type differs or no
     * manager exists yet, which is the first call from init, and returns whether it did; type 4
     * gives 6 seats in 3 columns, others 8 in 4. The seat list itself is not resized here.
     */
    private boolean updateLayoutManager() {
        int modeType = FunModeManager.getInstance().getFunType();
        int seatType = seatCountByType.containsKey(modeType) ? seatCountByType.get(modeType) : DEFAULT_SEAT_COUNT;
        if (seatType != seatCount || mRecyclerView.getLayoutManager() == null) {
            Logz.d("玩法配置发生变化");
            seatCount = seatType;
            spanCount = seatCount / 2;
            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            }
            return true;
        }
        return false;
    }


}
