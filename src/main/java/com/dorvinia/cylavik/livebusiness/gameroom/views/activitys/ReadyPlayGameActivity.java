/*
 * Shows a short pre-game screen with the two players' avatars and a countdown, then returns the
 * room's live id to the caller. show starts it for a result, refusing rooms that are already
 * queued or already left. initData takes both users from LiveUserCache or, when either is missing,
 * requests them and renders once the request ends. renderUserInfo reports stats and starts the
 * countdown, whose completion sets RESULT_CODE with roomLiveId and finishes. onDestroy removes the
 * room from the queue and stops the countdown and the network listener.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.netbase.NetSceneQueue;
import app.event2.EventBusHelper;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.PortraitLoader;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.managers.users.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.models.network.scenes.UserInfoRequest;
import com.dorvinia.cylavik.livebusiness.gamestate.managers.GameBlacklistManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadyPlayGameActivity extends BaseWrapperActivity implements ITNetSceneEnd {

	public static final int REQUEST_CODE = 0x2000;
	public static final int RESULT_CODE = 0x2001;

	/**
	 * The value shown first; the mapped tick counts down from it to 0.
	 */
	private static int countdownSeconds = 3;

	@BindView(R2.id.cv_left_user_avatar)
	CircleImageView mLeftUserAvatar;

	@BindView(R2.id.cv_right_user_avatar)
	CircleImageView mRightUserAvatar;

	@BindView(R2.id.tv_ready_count)
	TextView tvCounter;

	private UserInfoRequest userInfoRequest;

	private long targetUserId;

	private long roomLiveId;

	//房间id
	private long liveId;

	private Disposable countdownDisposable;

	/**
	 * Static, so it is shared by every instance and blocks a second screen for the same room until
	 * onDestroy removes the id.
	 */
	private static LinkedList<Long> readyRoomIds = new LinkedList<>();

	/**
	 * Left empty so that back cannot skip the countdown; the screen ends through finishWithResult.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ready_play_game;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
		registerListeners();
		super.onCreate(savedInstanceState);
		registerNetScene();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// roomLiveId is boxed to Long here, so the matching value is removed, not the element at
		// that index.
		readyRoomIds.remove(roomLiveId);
		disposeCountdown();
		unregisterNetScene();
	}

	private void registerNetScene() {
		// Registered for scene type 12546; end() then matches only the scene held in
		// userInfoRequest.
		NetSceneQueue.getInstance().addSceneEndListener(12546, this);
	}

	private void unregisterNetScene() {
		NetSceneQueue.getInstance().removeSceneEndListener(12546, this);
	}

	private void registerListeners() {
		EventBusHelper.init(this);
		EventBusHelper.configure(this, false);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		targetUserId = getIntent().getLongExtra("targetUserId", 0);
		roomLiveId = getIntent().getLongExtra("roomLiveId", 0);
		liveId = getIntent().getLongExtra("liveId", 0);
		// An invalid id only shows a toast; loading and the countdown still go ahead.
		if (targetUserId <= 0 || roomLiveId <= 0) {
			Toast.makeText(ReadyPlayGameActivity.this, R.string.toast_ready_play_error, Toast.LENGTH_LONG).show();
		}
		fetchUserInfo();
	}


	private void fetchUserInfo() {
		long myUid = SessionManager.getSessionHelper().getUid();
		long targetUid = targetUserId;
		Logz.i("myUid %s,mTargetUserId:%s", myUid, targetUid);
		LiveUser myUser = LiveUserCache.getInstance().getUser(myUid);
		LiveUser targetUser = LiveUserCache.getInstance().getUser(targetUid);
		if (myUser == null || targetUser == null) {
			List<Long> usersParam = new ArrayList<>();
			usersParam.add(myUid);
			usersParam.add(targetUid);
			// A previous request is cancelled before the field is replaced, so end() matches only
			// the newest one.
			if (userInfoRequest != null) {
				NetSceneQueue.getInstance().cancel(userInfoRequest);
			}
			userInfoRequest = new UserInfoRequest(liveId, usersParam);
			NetSceneQueue.getInstance().send(userInfoRequest);
		} else {
			renderUserInfo(myUser, targetUser);
		}
	}

	/**
	 * Either user may be null; that avatar is skipped, but stats are still reported and the
	 * countdown still starts.
	 */
	private void renderUserInfo(LiveUser myUser, LiveUser targetUser) {
		if (myUser != null) {
			PortraitLoader.load(myUser.portrait, mLeftUserAvatar);
		}
		if (targetUser != null) {
			PortraitLoader.load(targetUser.portrait, mRightUserAvatar);
		}
		GameStatsReporter.report(liveId, myUser, targetUser);
		startCountdown();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {
		// Re-reads the cache whatever errType is. A user still missing is rendered without a portrait.
		if (scene == userInfoRequest) {
			Logz.d("fetch finish,renderUserInfo now");
			long myUid = SessionManager.getSessionHelper().getUid();
			renderUserInfo(LiveUserCache.getInstance().getUser(myUid),
					LiveUserCache.getInstance().getUser(targetUserId));
		}
	}

	/**
	 * The mapping turns ticks 0, 1, 2, 3 into 3, 2, 1, 0 on the counter. On completion, the
	 * subscription is disposed and the screen finishes with its result; onError does nothing.
	 */
	private void startCountdown() {
		Observable.interval(0, 1, TimeUnit.SECONDS)
				.f(countdownSeconds + 1)
				.v(new Function<Long, Long>() {
					@Override
					public Long apply(Long aLong) throws Exception {
						return countdownSeconds - aLong;
					}
				}).c(Schedulers.b())
				.a(io.reactivex.h.d.a_2.a())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept so that onDestroy can cancel a countdown still running when the
						// screen goes away.
						countdownDisposable = d;
					}

					@Override
					public void onNext(Long o) {
						if (tvCounter != null) {
							tvCounter.setText(String.valueOf(o));
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						disposeCountdown();
						finishWithResult();
					}
				});

	}

	/**
	 * Checks for null and an already-disposed state, so the calls from onComplete and onDestroy
	 * can both run.
	 */
	private void disposeCountdown() {
		if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
			countdownDisposable.dispose();
			countdownDisposable = null;
		}
	}

	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("roomLiveId", roomLiveId);
		setResult(RESULT_CODE, intent);
		finish();
	}

	/**
	 * Synchronized so two callers cannot both pass the contains check for the same room. Ids of 0
	 * or below are ignored, as are rooms already queued and rooms the current user has left.
	 */
	public static synchronized void show(Activity activity, long targetUserId, long liveId, long roomLiveId) {
		if (roomLiveId > 0) {
			if (readyRoomIds.contains(roomLiveId)) {
				Logz.d("当前房间已经在队列了... " + roomLiveId);
				return;
			}

			if (GameBlacklistManager.getInstance()
					.hasLeftRoom(SessionManager.getInstance()
							.getUserId(), roomLiveId)) {
				Logz.d("当前已经离开了开黑房... " + roomLiveId);
				return;
			}
			readyRoomIds.add(roomLiveId);
			Intent intent = new Intent(activity, ReadyPlayGameActivity.class);
			intent.putExtra("targetUserId", targetUserId);
			intent.putExtra("liveId", liveId);
			intent.putExtra("roomLiveId", roomLiveId);
			activity.startActivityForResult(intent, REQUEST_CODE);
		}
	}

}
