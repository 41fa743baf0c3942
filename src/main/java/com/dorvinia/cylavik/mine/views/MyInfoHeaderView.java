/*
 * Shows the logged-in user's avatar, name, ID, follow, fans and reward counts and two level icons.
 * loadData reads these from the session store and pushes them into the views through setUserInfo,
 * setCounts and setLevelIcons. Construction inflates the layout, lets the generated binding fill
 * the fields and attach click handlers, subscribes to one network op and two notification keys,
 * and installs the ID copy gesture. Values appear only after refresh() or a login or
 * user-info-sync notification. Subscriptions end in onDetachedFromWindow, and taps open the
 * profile, follow list, fans list or reward history.
 */
package com.dorvinia.cylavik.mine.views;

import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.profile.UserFansFollowListActivity;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.follow.type.FollowListType;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.netwoker.scene.NetSceneRequest;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.util.AppSettings;
import com.dorvinia.cylavik.views.utils.ViewUtils;
import com.wbtech.ums.UmsAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoHeaderView extends RelativeLayout implements ICustomLayout, NotificationObserver, ITNetSceneEnd {
    private static final int FIRST_CODE = 1;
    private static final int SECOND_CODE = 2;
    private final String tag = MyInfoHeaderView.class.getSimpleName();

    /**
     * Fields are package-private because MyInfoHeaderView_ViewBinding assigns them directly; they
     * are null until init binds them and again after unbind.
     */
    @BindView(R.id.myAvatar)
    ImageView mAvatar;
    @BindView(R.id.userNameTextView)
    TextView mUserNameTv;
    @BindView(R.id.userWaveTextView)
    TextView mWaveTv;
    /**
     * These ids come from com.zentezo.heiye.R, not the app's R. The binding class must use the same
     * ones.
     */
    @BindView(com.zentezo.heiye.R.id.followCountTextView)
    TextView mFollowCountTv;
    @BindView(com.zentezo.heiye.R.id.fansCountTextView)
    TextView mFansCountTv;
    @BindView(R.id.tvPostReward)
    TextView mTvPostReward;
    @BindView(R.id.tvPostRewardCount)
    TextView mTvPostRewardCount;
    @BindView(R.id.ivRichLevel)
    ImageView mIvRichLevel;
    @BindView(R.id.ivVipLevel)
    ImageView mIvVipLevel;

    private AnimatorSet animatorSet;

    /**
     * Every constructor chains to the three-argument one, so init runs once per instance whichever
     * constructor is used.
     */
    public MyInfoHeaderView(Context context) {
        this(context, null);
    }

    public MyInfoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        // The layout must hold every id the binding looks up as required, or construction fails
        // inside init.
        return R.layout.my_fragment_radio_item_view_2;
    }

    /**
     * The avatar is circle-cropped to 33dp in pixels with the default cover as placeholder. The
     * name is always set, but the ID line only for a non-blank id, so a blank id keeps earlier
     * text; id 12345 shows as ID 12345.
     */
    private void setUserInfo(String cover, String userName, String id) {
        ImageLoaderOptions.Builder options
                = new ImageLoaderOptions.Builder()
                .centerCrop()
                .placeholder(R.drawable.default_user_cover)
                .circle()
                .resize(ViewUtils.dipToPx(getContext(), 33.0F));
        LZImageLoader.getInstance()
                .displayImage(cover, mAvatar, options.build());
        mUserNameTv.setText(userName);
        if (!StringUtils.isBlank(id)) {
            // The long-click copy handler strips this prefix, so the two must change together.
            mWaveTv.setText("ID " + id);
        }
    }

    /**
     * With no session helper or no login nothing changes and the views keep their earlier values.
     * Otherwise values are read by numeric session key: the three strings are cast from getValue,
     * so a non-String value throws ClassCastException, while counts default to 0 and icon URLs to
     * an empty string.
     */
    private void loadData() {
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        Logger2.debug("initData");
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            String id = (String) sessionDBHelper.getValue(70);
            String cover = (String) sessionDBHelper.getValue(4);
            String userName = (String) sessionDBHelper.getValue(2);
            setUserInfo(cover, userName, id);

            int follow = sessionDBHelper.getValueOrDefault(68, 0);
            int fans = sessionDBHelper.getValueOrDefault(69, 0);
            int like = sessionDBHelper.getValueOrDefault(71, 0);
            int postReward = sessionDBHelper.getValueOrDefault(8003, 0);
            int richLevel = sessionDBHelper.getValueOrDefault(8004, 0);
            int vipLevel = sessionDBHelper.getValueOrDefault(8005, 0);

            String richLevelIcon = sessionDBHelper.getValueOrDefault(8006, "");
            String vipLevelIcon = sessionDBHelper.getValueOrDefault(8007, "");


            setCounts(follow, fans, like, postReward);
            setLevelIcons(richLevel, vipLevel, richLevelIcon, vipLevelIcon);
        }
    }

    /**
     * Each registration has a matching removal in onDetachedFromWindow, so keys must be added or
     * removed in both places; op 128 results go to end, the string keys to onNotify.
     */
    private void registerObservers() {
        AppCore.getService().addListener(128, this);
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().addObserver("sync_my_user_plus_info", this);
    }

    /**
     * showGuide is called until enterFollowList marks the follow tips read. The long click copies
     * the label with every ID-plus-space removed, so ID 12345 becomes 12345, and returns false so
     * the event is not reported as consumed.
     */
    private void initCopyListener() {
        if (!AppSettings.isFollowTipsRead()) {
            showGuide();
        }
        if (mWaveTv != null) {
            mWaveTv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", mWaveTv.getText().toString().replace("ID ", "")));
                    Toast.makeText(getContext(), getResources().getString(R.string.clip_success), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
        }
    }

    private void onDataChanged() {
        loadData();
    }

    @Override
    public void onNotify(String action, Object obj) {
        if ("notifiLoginOk".equals(action)
                || "sync_my_user_plus_info".equals(action)) {
            onDataChanged();
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflate(context, getLayoutRes(), this);
        ButterKnife.bind(view);
        registerObservers();
        initCopyListener();
    }

    @Override
    public Context getObserverContext() {
        return getContext();
    }

    @OnClick({R.id.myAvatar, R.id.userNameTextView, R.id.userNameWaveContainer, R.id.mymore})
    void enterMyInfoDetail() {
        long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
        getContext().startActivity(UserPlusHomeActivity.intentFor(getContext(), userId));
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        if (scene == null) {
            return;
        }
        switch (scene.getOp()) {
            case 128:
                NetSceneRequest myUserProfileScene = (NetSceneRequest) scene;
                if ((errType == 0 || errType == 4) && errCode < 246 && myUserProfileScene.response != null) {
                    // 暂无处理
                }
                break;

        }
    }

    @OnClick({com.zentezo.heiye.R.id.followLabel, com.zentezo.heiye.R.id.followCountTextView})
    void enterFollowList() {
        UmsAgent.onEvent(getContext(), "EVENT_MY_FOLLOW");
        long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
        getContext()
                .startActivity(UserFansFollowListActivity.intentFor(getContext(), userId, FollowListType.FOLLOW, true, true, true));
        setFollowGlideTipsVisible(false);
        AppSettings.setFollowTipsRead();
    }

    @OnClick({com.zentezo.heiye.R.id.fansLabel, com.zentezo.heiye.R.id.fansCountTextView})
    void enterFansList() {
        UmsAgent.onEvent(getContext(), "EVENT_MY_FANS");
        long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
        getContext()
                .startActivity(UserFansFollowListActivity.intentFor(getContext(), userId, FollowListType.FANS, false, true, true));
    }


    @OnClick({R.id.tvPostReward, R.id.tvPostRewardCount})
    void enterPostReward() {
        AppRouter.Navigator.INSTANCE
                .navToGiftRewardHistoryPage(getContext());
    }

    /**
     * Counts are shown through string concatenation, so 42 shows as 42 and a negative value keeps
     * its sign.
     */
    public void setCounts(int folloCount, int allFamsCount, int allLikesCount, int giftCount) {
        mFollowCountTv.setText(folloCount + "");
        mFansCountTv.setText(allFamsCount + "");
        mTvPostRewardCount.setText(giftCount + "");
    }


    /**
     * An icon is visible only when its level is above 0 and its URL is non-empty; level 3 with an
     * empty URL, or level 0 with a URL, gives GONE. Visibility is reset on each call, so stale
     * icons vanish.
     */
    public void setLevelIcons(int richLevel, int vipLevel, String richIcon, String vipIcon) {
        if (richLevel > 0) {
            if (!StringUtils.isNullOrEmpty(richIcon)) {
                mIvRichLevel.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance()
                        .displayImage(richIcon, mIvRichLevel);

            } else {
                mIvRichLevel.setVisibility(View.GONE);
            }
        } else {
            mIvRichLevel.setVisibility(View.GONE);
        }

        if (vipLevel > 0) {
            if (!StringUtils.isNullOrEmpty(vipIcon)) {
                mIvVipLevel.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance()
                        .displayImage(vipIcon, mIvVipLevel);
            } else {
                mIvVipLevel.setVisibility(View.GONE);
            }
        } else {
            mIvVipLevel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppCore.getService().removeListener(128, this);
        AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().removeObserver("sync_my_user_plus_info", this);
    }

    private void runAction(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Action action = Action.parseJson(jsonObject, null);
            if (action != null) {
                ActionEngine.getInstance().action(action, getContext(), "");
            }
        } catch (JSONException e) {
            Logger2.error(e);
        }
    }

    /**
     * Public entry to loadData; with the two notifications it is the only way the header gets
     * filled.
     */
    public void refresh() {
        loadData();
    }

    private void showGuide() {

    }

    private void updateFollowTips(boolean hasNewFollow) {

    }

    public void setFollowGlideTipsVisible(boolean visible) {

    }
}
