/*
 * Shows a room's pre-live screen: a status title, the anchor's cover and name, a follow button and
 * a share entry, filled from LiveDataManager, LiveSessionManager and UserStorage. Each constructor
 * runs inflateView, which binds views, refreshes state, registers this view with NetSceneQueue and
 * may send a relations request. release undoes that registration and destroys the share-info
 * requester. Ids arrive after construction through setIds, restoreState or
 * setLiveIdWhenLiveChanged, and only the last of these triggers a refresh. Network completions and
 * share-info callbacks feed back into the refresh and share-update paths, while taps go to the
 * optional LivePreviewListener.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zalnera.common.manager.intercept.ActionInterceptManager;
import app.netbase.NetSceneQueue;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.temp.live.bean.Live;
import app.storage2.UserStorage;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import app.protocol.zalnera.UserRelationsScene;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.component.LiveShareInfoComponent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;
import com.dorvinia.cylavik.livebusiness.common.models.network.scene.UserLatestLiveScene;
import com.dorvinia.cylavik.livebusiness.common.presenters.LiveShareInfoRequester;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.dorvinia.cylavik.livebusiness.common.views.share.LiveShareData;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager;

public class LiveStudioPreStatusView extends RelativeLayout implements ITNetSceneEnd, LiveShareInfoComponent.IView {

    private long liveId;
    private long radioId;
    /**
     * Anchor id used for the relations request; refreshSubscribeButton overwrites it whenever it
     * resolves a nonzero anchor.
     */
    private long userId = 0l;
    private TextView statusTitle;
    private ImageView coverImage;
    private TextView nameText;
    private TextView subscribeButton;

    private LivePreviewListener listener;
    private LinearLayout shareLayout;
    /**
     * Latest non-null value from callBackLiveShareInfo, attached to each share opened from
     * shareLayout.
     */
    private LiveShareInfoBean shareInfo;

    /**
     * Null until the first share click; callBackLiveShareInfo pushes updates only once it is set.
     */
    private IThirdPlatformManager shareManager;
    private LiveShareInfoRequester shareInfoRequester;
    private ImageLoaderOptions coverOptions;
    private RelativeLayout noPlayLayout;
    private View bottomLayout;
    private View bottomLine;
    /**
     * Non-null once a relations request has been sent; registerNetScenes uses it to send at most
     * once.
     */
    private UserRelationsScene netScene;
    private IconFontTextView exitButton;

    /**
     * Each constructor delegates to inflateView, so liveId, radioId and userId still hold their
     * field defaults when the first refresh and share request run.
     */
    public LiveStudioPreStatusView(Context context) {
        super(context);
        inflateView(context);
    }

    public LiveStudioPreStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);

    }

    public LiveStudioPreStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveStudioPreStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
    }


    public View inflateView(Context context) {
        // With this view as the root, the layout is attached here and the returned view is this
        // view.
        View view = inflate(context, R.layout.fragment_live_studio_pre, this);
        Logger2.logFormat("LiveStudioPreStatusFragment mLiveId=%s mRadioId=%s", liveId, radioId);
        // Covers decode as RGB_565, are center-cropped with 4dp rounding on the left corners, and
        // use one shape for both the placeholder and the error image.
        coverOptions = new ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .centerCrop()
                .roundCorner(RoundedCornersTransformation.CornerType.LEFT, DensityUtils.dpToPx(4.0F))
                .placeholder(R.drawable.ic_default_radio_corner_cover_shape)
                .error(R.drawable.ic_default_radio_corner_cover_shape)
                .build();
        // bindViews must run first, because the refresh helpers return early on null views;
        // refreshLiveState can set userId through refreshSubscribeButton, and registerNetScenes
        // then reads that value.
        bindViews(view);
        refreshLiveState();
        attachNetScene();
        registerNetScenes();
        // listener is still null while a constructor runs, so this fires only when inflateView is
        // called after setListener.
        if (null != listener) listener.onFragmentCreateView();
        setClickable(true);
        setBackgroundResource(R.drawable.live_activity_bg);


        return view;
    }

    /**
     * 回收操作
     */
    public void release() {

        // Undoes the four registrations made by attachNetScene, so the queue stops calling end on
        // this view.
        if (shareInfoRequester != null) {
            shareInfoRequester.onDestroy();
        }
        unregisterNetScenes();
    }

    private void bindViews(View view) {
        exitButton = view.findViewById(R.id.live_head_exit);
        statusTitle = view.findViewById(R.id.live_status_title);
        coverImage = view.findViewById(R.id.radio_info_cover);
        nameText = view.findViewById(R.id.radio_info_name);
        subscribeButton = view.findViewById(R.id.radio_info_subscribe);
        noPlayLayout = view.findViewById(R.id.live_no_play_mid_layout);
        shareLayout = view.findViewById(R.id.live_share_layout);
        // The share entry starts hidden, and refreshLiveState keeps it hidden.
        shareLayout.setVisibility(View.GONE);
        bottomLayout = view.findViewById(R.id.live_pre_bottom_layout);
        bottomLine = view.findViewById(R.id.live_pre_bottom_line);
        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.closed();
            }
        });

        subscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) listener.onLivePreviewSubscribeBtnDidPress();
            }
        });

        noPlayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the intercept manager blocks the action.
                if (ActionInterceptManager.Companion.shouldIntercept(v.getContext())) {
                    return;
                }
                // The anchor is the jockey of the session's live if that live is known, otherwise
                // the session user when that id is positive; the user page opens only if
                // UserStorage has that user.
                Live live = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());
                User anchorUser = null;
                if (live != null) {
                    anchorUser = UserStorage.getInstance().getUser(live.jockey);
                } else {
                    long userId = LiveSessionManager.getInstance().getUserId();
                    if (userId > 0) {
                        anchorUser = UserStorage.getInstance().getUser(userId);
                    }
                }
                if (anchorUser != null) {
                    ModuleServiceUtil.HostService.hostModule.startUserPlusActivity(getContext(), anchorUser.id);
                }
            }
        });

        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionInterceptManager.Companion.shouldIntercept(v.getContext())) {
                    return;
                }
                // Sharing needs both ids above zero, and the context must be a BaseActivity or the
                // cast throws ClassCastException.
                if (liveId > 0 && radioId > 0 && getContext() != null) {
                    // The manager is kept so that callBackLiveShareInfo can update this open share
                    // when fresh info arrives from the request below.
                    shareManager = ShareManager.getInstance();
                    LiveShareData liveShareData = new LiveShareData(getContext(), liveId);
                    liveShareData.setShareInfo(shareInfo);
                    shareManager.share((BaseActivity) getContext(), liveShareData, true);
                    shareInfoRequester.requestShareInfo(liveId);
                    LiveBaseUtils.trackEvent(getContext(), "EVENT_LIVE_SHARE", radioId, liveId);
                }
            }
        });

        // Creating the requester here means it exists before any share click can use it.
        initSharePresenter();
    }

    private void initSharePresenter() {
        shareInfoRequester = new LiveShareInfoRequester(this);
        shareInfoRequester.init(getContext());
        // Called from the constructor path, so liveId is still 0 for this first request.
        shareInfoRequester.requestShareInfo(liveId);
    }


    private void refreshHostInfo() {
        refreshSubscribeButton();
        // Looks up the live by the session's live id, not the liveId field that refreshLiveState
        // uses.
        Live live = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());

        User anchorUser = null;
        if (live != null) {
            anchorUser = UserStorage.getInstance().getUser(live.jockey);
        } else {
            long userId = LiveSessionManager.getInstance().getUserId();
            if (userId > 0) {
                anchorUser = UserStorage.getInstance().getUser(userId);
            }
        }
        String coverUrl = "";
        if (anchorUser != null) {
            // coverUrl keeps its initial value unless portrait, thumb and file are all non-null.
            if (null != anchorUser.portrait && null != anchorUser.portrait.thumb && null != anchorUser.portrait.thumb.file) {
                coverUrl = anchorUser.portrait.thumb.file;
            }
            if (nameText != null) {
                nameText.setText(anchorUser.name);
            }
        }
        if (coverImage != null) {
            // Image-loading failures are logged rather than thrown.
            try {
                LZImageLoader.getInstance().displayImage(coverUrl, coverImage, coverOptions);
            } catch (Exception e) {
                Logger2.logException(e);
            }

        }
    }

    private void refreshLiveState() {
        // Status text and host info refresh even when views are missing; only the bottom-bar
        // handling depends on bottomLayout being bound.
        Live live = LiveDataManager.getInstance().getLive(liveId);
        updateStatusText(live);
        refreshHostInfo();
        if (null == bottomLayout) {
            return;
        }
        // With no live the bottom bar is hidden; with a live it is shown, and its divider and
        // share entry are hidden.
        if (live == null) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            if (live != null) {
                bottomLine.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void callBackLiveShareInfo(LiveShareInfoBean shareInfoBean) {
        // A null bean is ignored, keeping the previous shareInfo; the update uses the session's
        // live id, not the liveId field.
        if (shareInfoBean != null) {
            shareInfo = shareInfoBean;
            LiveShareData liveShareData = new LiveShareData(getContext(),
                    LiveSessionManager.getInstance().getLiveId());
            liveShareData.setShareInfo(shareInfoBean);
            if (shareManager != null) {
                shareManager.update(liveShareData);
            }
        }
    }

    public void onLiveChanged(Live live) {
        refreshLiveState();
    }


    private void updateStatusText(Live live) {
        // A missing live maps to -1; states -1 and -2 share one text, 0 uses a string resource, 1
        // uses another text, and any other state leaves the title unchanged.
        int state = -1;
        if (null != live) {
            state = live.state;
        }
        if (statusTitle == null) {
            return;
        }
        switch (state) {
            case -1:
            case -2:
                statusTitle.setText("暂无直播");
                break;
            case 0:
                statusTitle.setText(getContext().getResources().getString(R.string.live_is_beginning));
                break;
            case 1:
                statusTitle.setText("正在直播");
                break;
        }
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Keys missing from the bundle read as 0; nothing is refreshed here.
            liveId = bundle.getLong("key_program_id");
            radioId = bundle.getLong("key_radio_id");
            userId = bundle.getLong("key_user_id");
        }
    }

    /**
     * 告知界面当前直播Id有变化
     */
    public void setLiveIdWhenLiveChanged(long liveId) {
        // Passing the current id does nothing; a new id triggers a full refresh.
        if (this.liveId != liveId) {
            this.liveId = liveId;
            refreshLiveState();
        }
    }

    private void attachNetScene() {
        // Registers for four operation codes, but end acts only on 12343 and 4613.
        NetSceneQueue.getInstance().addNetSceneEndListener(42, this);
        NetSceneQueue.getInstance().addNetSceneEndListener(54, this);
        NetSceneQueue.getInstance().addNetSceneEndListener(12343, this);
        NetSceneQueue.getInstance().addNetSceneEndListener(4613, this);
    }

    private void unregisterNetScenes() {
        NetSceneQueue.getInstance().removeNetSceneEndListener(42, this);
        NetSceneQueue.getInstance().removeNetSceneEndListener(54, this);
        NetSceneQueue.getInstance().removeNetSceneEndListener(12343, this);
        NetSceneQueue.getInstance().removeNetSceneEndListener(4613, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netscene) {
        // A null scene is ignored.
        if (null == netscene) return;

        switch (netscene.getOp()) {

            case 12343:
                // For example, errType 0 with errCode 10 refreshes the button, while errCode 246
                // or higher does nothing.
                if (errType == 0 || errType == 4) {
                    if (errCode >= 246) {

                    } else {
                        refreshSubscribeButton();
                    }
                }
                break;
            case 4613:
                if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
                    UserLatestLiveScene netScene = (UserLatestLiveScene) netscene;
                    LZLiveBusinessPtlbuf.ResponseUserLatestLive response = netScene.getResponse();
                    // Refreshes only for the session user's request with an rcode of 0.
                    if (netScene.userId == LiveSessionManager.getInstance().getUserId() && null != response && response.hasRcode() && response.getRcode() == 0) {
                        refreshLiveState();
                    }

                }
                break;
        }

    }

    public void registerNetScenes() {
        if (null == netScene) {
            // With no anchor id nothing is sent and netScene stays null, so a later call can still
            // send.
            if (userId == 0) return;
            netScene = new UserRelationsScene(SessionManager.getInstance().getSession(), 1, userId);
            NetSceneQueue.getInstance().send(netScene);
        }
    }

    public void setListener(LivePreviewListener listener) {
        this.listener = listener;
    }

    public void refreshSubscribeButton() {
        if (null == subscribeButton) {
            return;
        }

        Live live = LiveDataManager.getInstance().getLive(liveId);

        // The anchor is the jockey of the live for liveId, otherwise the session user; if both
        // give 0, the button is hidden.
        long anchorUserId = live == null ? LiveSessionManager.getInstance().getUserId() : live.jockey;
        subscribeButton.setVisibility(View.VISIBLE);
        if (anchorUserId == 0) {
            subscribeButton.setVisibility(View.GONE);
            return;
        }
        userId = anchorUserId;
        // The subscription check picks the followed or the unfollowed style and text.
        if (NonEmptyUtils.isSubscribed(anchorUserId)) {
            subscribeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.has_sub_button_shape_2));
            subscribeButton.setText(getResources().getString(R.string.live_had_user_plus));
        } else {
            subscribeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sub_button_shape));
            subscribeButton.setText(getResources().getString(R.string.live_user_plus));
        }
    }


    public void setRadioIdFromUser(UserPlus userPlus) {
        // A null user leaves radioId unchanged.
        if (userPlus != null) {
            radioId = userPlus.radioId;
        }
    }

    public void setIds(long liveId, long radioId) {
        // Only stores the ids; no refresh or share request follows.
        this.liveId = liveId;
        this.radioId = radioId;
    }

    /**
     * The host implements this; the view calls each method only when a listener is set.
     */
    public interface LivePreviewListener {
        void closed();

        void onLivePreviewSubscribeBtnDidPress();

        void onFragmentCreateView();

    }

}
