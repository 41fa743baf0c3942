/*
 * Renders one row of a fans or follow list and routes taps on it. setData stores a
 * UserFansFollowBean in fansFollowBean, and bindUserInfo fills the avatar, name, noble icon,
 * signature and live state from it. Later, the row click and the chat button hand that same stored
 * bean to an OnUserFansItemClickListener. Binding also installs two jump blocks on the avatar
 * view. The first asks CommonLiveNetworkService for the user's live info, then either runs the
 * locked-room pre-enter check or falls back to opening the user's social detail. The second goes
 * straight to that fallback.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.common.bean.BaseUserNobleIcon;
import com.zentezo.hy.basic.common.bean.BaseUserNoblePrivilege;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import com.zentezo.hy.common.common.live.network.CommonLiveNetworkService;
import com.zentezo.hy.common.common.user.bean.UserStatusBean;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

import navigation.SocialNavigator;

import kotlin.Unit;

import common.StringUtils;

import app.effect3.ImageLoaderHelper;

public class HomeFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {


    public HYViewRoomStateAvatarView roomStateAvatarView;
    public SpiderShiningTextView nameView;
    public TextView signatureView;
    public ImageView nobleIconView;
    public TextView privateChatButton;
    public RelativeLayout middleContentLayout;

    /**
     * Bean of the current bind. Click handlers read this field when tapped, so after a rebind they
     * report the new bean, and they do nothing while it is null.
     */
    public UserFansFollowBean fansFollowBean;

    /**
     * Receives row and chat button clicks; both are dropped when it is null.
     */
    public OnUserFansItemClickListener itemClickListener;

    /**
     * Created by requestLiveInfo on the first avatar jump and reused for every later one.
     */
    public CommonLiveNetworkService liveNetworkService;

    private void init() {
        MethodTracer.i(30023);
        inflateViews();
        MethodTracer.o(30023);
    }

    /**
     * Applies the user's font and shining colours to the name. The noble icon is shown only when a
     * privilege exists, its status is 2 or 4, and the icon has a non-empty URL; otherwise the icon
     * is hidden. Callers must already have checked that getUserPlus() and its user are non-null,
     * as bindUserInfo does.
     */
    private void setUserNobleInfo(UserFansFollowBean fansFollowBean) {
        MethodTracer.i(30025);

        SimpleUser user = fansFollowBean.getUserPlus().user;

        nameView.withOption(nameView.getConfigBuilder().setTexts(user.textEffectConfig.getFontColors()).setLabels(user.textEffectConfig.getShiningColors()).build());

        BaseUserNoblePrivilege baseUserNoblePrivilege = user.noblePrivilege;
        if (baseUserNoblePrivilege == null) {
            // 隐藏贵族信息
            nobleIconView.setVisibility(GONE);
            MethodTracer.o(30025);
            return;
        }
        int isFreeze = baseUserNoblePrivilege.getNoble().getNobleStatus();
        BaseUserNobleIcon baseUserNobleIcon = user.noblePrivilege.getNoble().getNobleIcon();

        if (baseUserNobleIcon != null && (2 == isFreeze || 4 == isFreeze) && !TextUtils.isEmpty(baseUserNobleIcon.getUrl())) {
            nobleIconView.setVisibility(VISIBLE);
            ImageLoaderHelper.newBuilder().load(baseUserNobleIcon.getUrl()).into(nobleIconView);
            // Width follows the icon's aspect ratio at the layout's height: aspect 1.5 with height
            // 30 gives width 45, and any fraction is cut off by the int cast. This relies on the
            // layout giving the icon a fixed height.
            ViewGroup.LayoutParams params = nobleIconView.getLayoutParams();
            params.width = (int) (baseUserNobleIcon.getAspect() * params.height);
            nobleIconView.setLayoutParams(params);
        } else {
            // 隐藏贵族信息
            nobleIconView.setVisibility(GONE);
        }
        MethodTracer.o(30025);
    }

    public HomeFansItem(Context context) {
        this(context, null);
    }

    public HomeFansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnClickListener(this);
    }

    /**
     * Inflates the row layout into this view and caches its children. The constructor runs it, so
     * every field is set before any bind, and the chat button forwards to onPrivateChatClick.
     */
    public void inflateViews() {
        MethodTracer.i(30022);
        View.inflate(getContext(), R.layout.user_view_home_fans_item, this);

        roomStateAvatarView = this.findViewById(R.id.roomStateAvatarViewFans);
        nameView = (SpiderShiningTextView) this.findViewById(R.id.user_fans_user_name);
        signatureView = (TextView) this.findViewById(R.id.user_fans_user_fm);
        nobleIconView = this.findViewById(R.id.ivNobleIcon);
        middleContentLayout = findViewById(R.id.llMiddleContent);
        privateChatButton = this.findViewById(R.id.btnPrivateChat);
        privateChatButton.setOnClickListener(v -> onPrivateChatClick(v));
        MethodTracer.o(30022);
    }

    /**
     * Opens the social detail screen for the given user id. It is the fallback when no live room
     * is found or the live info request fails.
     */
    public final void openPrivateChat(long userId){
        MethodTracer.i(30029);
        SocialNavigator.openSocialDetail(getContext(), userId);
        MethodTracer.o(30029);
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.i(30021);
        Context context = getContext();
        MethodTracer.o(30021);
        return context;
    }

    /**
     * Hands the bound bean to the listener's chat callback. Unlike onClick, this path applies no
     * button permission check.
     */
    public final void onPrivateChatClick(View view) {
        MethodTracer.i(30033);
        CobraClickReport.startTrace(view);
        if (null != itemClickListener && null != fansFollowBean) {
            itemClickListener.onUserFansChatBtnClick(fansFollowBean);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(30033);
    }

    /**
     * Result handler for requestLiveInfo. A live id above zero runs the pre-enter check for that
     * room; a null status or an id of zero or below opens the social detail instead. Returns
     * Unit.INSTANCE so the lambdas that call it can yield its result directly.
     */
    public final Unit onLiveInfoLoaded(long userId, UserStatusBean userStatusBean) {
        MethodTracer.i(30032);
        if (userStatusBean != null && userStatusBean.getLiveId() > 0) {
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(getContext(), userStatusBean.getLiveId(), true, null);
        } else {
            openPrivateChat(userId);
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(30032);
        return unit;
    }

    /**
     * Requests the user's live info and passes the result, together with the captured user id, to
     * onLiveInfoLoaded.
     */
    public final Unit requestLiveInfo(long userId){
        MethodTracer.i(30031);
        if (liveNetworkService == null) {
            liveNetworkService = new CommonLiveNetworkService();
        }
        liveNetworkService.getLiveInfoByUserId(userId, (userStatusBean) -> onLiveInfoLoaded(userId, userStatusBean));
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(30031);
        return unit;
    }

    /**
     * Failure jump block: skips the live lookup and opens the social detail directly.
     */
    public final Unit onLiveInfoFailed(long userId){
        MethodTracer.i(30030);
        openPrivateChat(userId);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(30030);
        return unit;
    }

    /**
     * Maps the user's live status to an avatar room state, then installs the jump blocks. Each
     * step is skipped on its own when its data is missing, so the avatar then keeps the state or
     * blocks from an earlier bind.
     */
    public final void updateLiveStatus(UserFansFollowBean sysMessageBean) {
        MethodTracer.i(30028);
        if (sysMessageBean.getUserPlus() != null && sysMessageBean.getUserPlus().userLiveInfo != null) {
            // The initial 1 is always overwritten by the switch. Status 1, 2 and 3 keep their
            // value, 5 maps to 2, and anything else maps to 0. For example, status 5 gives room
            // state 2 and status 4 gives 0.
            int roomState = 1;
            switch (sysMessageBean.getUserPlus().userLiveInfo.getLiveStatus()) {
                case 1:
                    roomState = 1;
                    break;
                case 2:
                    roomState = 2;
                    break;
                case 3:
                    roomState = 3;
                    break;
                case 5:
                    roomState = 2;
                    break;
                default:
                    roomState = 0;
            }
            roomStateAvatarView.setRoomState(roomState);
        }
        if(sysMessageBean.getUserPlus() != null && sysMessageBean.getUserPlus().user != null){
            // Copied to a local so both lambdas capture this bind's id rather than reading the
            // bean later.
            long userId = sysMessageBean.getUserPlus().user.userId;
            roomStateAvatarView.setJumpBlocks(
                    () -> requestLiveInfo(userId),
                    () -> onLiveInfoFailed(userId)
            );
        }
        MethodTracer.o(30028);
    }

    public void bindUserInfo(boolean isEachFollow) {
        MethodTracer.i(30024);
        if (fansFollowBean == null) {
            MethodTracer.o(30024);
            return;
        }
        // Each link of the portrait chain is null-checked. A missing link leaves the URL empty,
        // and the avatar is still loaded with it.
        String userPortraitUrl = "";
        if (fansFollowBean.getUserPlus() != null
                && fansFollowBean.getUserPlus().user != null
                && fansFollowBean.getUserPlus().user.portrait != null
                && fansFollowBean.getUserPlus().user.portrait.thumb != null) {
            userPortraitUrl = fansFollowBean.getUserPlus().user.portrait.thumb.file;
        }
        roomStateAvatarView.loadAvatar(userPortraitUrl);
        // Without a user, only the name and signature are cleared. The noble icon and live state
        // keep whatever an earlier bind set.
        if (fansFollowBean.getUserPlus() == null || fansFollowBean.getUserPlus().user == null) {
            nameView.setText("");
            signatureView.setText("");
            MethodTracer.o(30024);
            return;
        }
        setUserNobleInfo(fansFollowBean);
        // A non-empty remark takes priority over the user's own name.
        if (!StringUtils.isEmpty(fansFollowBean.getUserPlus().user.remark)) {
            nameView.setText(fansFollowBean.getUserPlus().user.remark);
        } else {
            nameView.setText(fansFollowBean.getUserPlus().user.name);
        }
        // Starts from the default signature resource and is replaced only by a non-empty signature
        // in the extra properties.
        String signature = AnyExtKt.string(R.string.user_profile_home_signture_def);
        if (fansFollowBean.getUserPlus().userPlusExProperty != null) {
            if (!StringUtils.isEmpty(fansFollowBean.getUserPlus().userPlusExProperty.signature)) {
                signature = fansFollowBean.getUserPlus().userPlusExProperty.signature;
            }
        }
        signatureView.setText(signature);

        // updateLiveStatus runs on every bind so the jump blocks always follow the bound user.
        updateLiveStatus(fansFollowBean);
        MethodTracer.o(30024);
    }

    public void setData(UserFansFollowBean sysMessageBean, boolean isEachFollow) {
        MethodTracer.i(30026);
        // Stored before binding because bindUserInfo and both click handlers read this field.
        fansFollowBean = sysMessageBean;
        bindUserInfo(isEachFollow);
        MethodTracer.o(30026);
    }

    @Override
    public void onClick(View view) {
        MethodTracer.i(30020);
        CobraClickReport.startTrace(view);
        // A blocked tap still closes the click report before returning, so each started trace is
        // ended.
        if (!ButtonPermissionChecker.check("btn_key_2")) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(30020);
            return;
        }
        if (null != itemClickListener && null != fansFollowBean) {
            itemClickListener.onUserFansItemClick(fansFollowBean);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(30020);
    }

    @Override
    public void onNotify(String action, Object obj) {

    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(30027);
        super.onDetachedFromWindow();
        MethodTracer.o(30027);
    }

    /**
     * Replaces any earlier listener; passing null turns both click callbacks off.
     */
    public void setOnUserFansItemClickListener(OnUserFansItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnUserFansItemClickListener {

        void onUserFansItemClick(UserFansFollowBean fansFollowBean);

        void onUserFansChatBtnClick(UserFansFollowBean fansFollowBean);
    }
}
