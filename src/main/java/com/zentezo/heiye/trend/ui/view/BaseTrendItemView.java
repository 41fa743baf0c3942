/*
 * Abstract feed card for one trend post. The constructor inflates the shared card layout and has
 * the subclass build its type-specific body inside the content container through
 * renderTrendInfo(ViewGroup). Callers set the hide flags, pageCode and listener, then call
 * setData. setData fills the header (avatar, status, age, gender, live state, location, time,
 * follow and delete buttons) and the bottom bar (counts, like, comment, chat, share, browse
 * count), then passes the TrendInfo to renderTrendInfo(TrendInfo). Click handlers are static
 * methods that take the card and the post; each tracks an event only when pageCode is above 0,
 * then forwards to OnOperationClickListener, a presenter or a router. Like and follow results come
 * back through LikeCallback and an inline follow callback, which update the same views and change
 * the TrendInfo in memory.
 */
package com.zentezo.heiye.trend.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.mvvm.component.ISocialCommon;
import com.zentezo.heiye.trend.provider.CommonPresenter;
import com.zentezo.heiye.trend.provider.LikeOperationPresenter;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.user.bean.PPUserStatus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import shared.core.base.common.service.ActionHost;
import shared.core.base.common.service.chat.LiveRouter;
import shared.core.base.common.utils.TimeUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import image.loader.SvgaLoader;
import shared.core.social.trend.domain.like.LikeOperationHelper;
import com.zentezo.heiye.trend.bean.TrendInfo;
import shared.sdk.platform.tools.util.TextUtil;
import shared.sdk.platform.tools.util.account.session.current.UserSession;

/**
 * 动态卡片基础组件
 */
public abstract class BaseTrendItemView extends LinearLayout {

    /**
     * Used for every like and unlike request from this card. requestLikeOperation reads it at tap
     * time, so replacing it through setMLikePresenter affects only later taps.
     */
    @NotNull
    public LikeOperationPresenter mLikePresenter = new LikeOperationPresenter();//点赞presenter
    /**
     * Used only by onFollowClick to send the follow request for the post's author.
     */
    @NotNull
    public CommonPresenter mFollowPresenter = new CommonPresenter();//关注presenter
    /**
     * Receives delete, content, comment and share taps. When it is null, those taps do nothing
     * beyond their tracking events.
     */
    @Nullable
    public OnOperationClickListener onMoreItemClickListener;//更多点击监听
    /**
     * The three hide flags default to true and are read only while setData renders. They must be
     * set before setData to affect the post being bound.
     */
    public boolean isHideDownArrow = true;//是否隐藏移除动态
    /**
     * Besides the live status badge, this flag also hides the private chat entry in renderBottom,
     * so setting it to false can show both.
     */
    public boolean isHideLiveState = true;//是否隐藏直播状态
    /**
     * Applied in renderHeader after renderFollow, so true hides the follow button even for posts
     * that are neither followed nor mine. With false, renderFollow alone decides.
     */
    public boolean isHideFollowView = true;//是否隐藏关注
    /**
     * Page identifier sent with each tracking event. At the default 0, or any value not above 0,
     * all tracking in the click handlers is skipped, but navigation and listener calls still run.
     */
    public int pageCode;//统计页面标示


    public BaseTrendItemView(@NotNull Context context) {
       this(context,null);
    }

    public BaseTrendItemView(@NotNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public BaseTrendItemView(@NotNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.social_trend_item_view, this);
        // The layout is inflated first so the content container exists. renderTrendInfo(ViewGroup)
        // then runs inside the superclass constructor, before the subclass's own field
        // initializers and constructor body, so implementations cannot rely on subclass fields.
        renderTrendInfo((LinearLayout) findViewById(R.id.social_trend_type_content));
    }

    public final boolean isHideDownArrow() {
        return isHideDownArrow;
    }

    public final void setHideDownArrow(boolean isHideDownArrow) {
        this.isHideDownArrow = isHideDownArrow;
    }

    public final boolean isHideFollowView() {
        return isHideFollowView;
    }

    public final void setHideFollowView(boolean isHideFollowView) {
        this.isHideFollowView = isHideFollowView;
    }

    public final boolean isHideLiveState() {
        return isHideLiveState;
    }

    public final void setHideLiveState(boolean isHideLiveState) {
        this.isHideLiveState = isHideLiveState;
    }

    @NotNull
    public final CommonPresenter getMFollowPresenter() {
        return mFollowPresenter;
    }

    public final void setMFollowPresenter(@NotNull CommonPresenter mFollowPresenter) {
        this.mFollowPresenter = mFollowPresenter;
    }

    @NotNull
    public final LikeOperationPresenter getMLikePresenter() {
        return mLikePresenter;
    }

    public final void setMLikePresenter(@NotNull LikeOperationPresenter mLikePresenter) {
        this.mLikePresenter = mLikePresenter;
    }

    @Nullable
    public final OnOperationClickListener getOnMoreItemClickListener() {
        return onMoreItemClickListener;
    }

    public final void setOnMoreItemClickListener(@Nullable OnOperationClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    public final int getPageCode() {
        return pageCode;
    }

    public final void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    /**
     * 获取类型动态样式view
     */
    @NotNull
    public abstract View renderTrendInfo(@NotNull ViewGroup viewGroup);

    /**
     * 渲染动态类型内容
     */
    public abstract void renderTrendInfo(@NotNull TrendInfo info);

    /**
     * 界面回收
     */
    public void onRecycle() {

    }

    /**
     * 渲染头部信息
     */
    private void renderHeader(TrendInfo trendInfo) {
        // 头像框
        if (trendInfo != null && trendInfo.getAvatarWeight() != null ) {
            // The frame is touched only when the post carries an avatar weight. findViewById may
            // return null, hence the check.
            AvatarFrameView frameView = (AvatarFrameView) findViewById(R.id.head_frame_view);
            if (frameView != null) {
                frameView.setAvatarWeight(trendInfo.getAvatarWeight());
            }
        }
        // 在线状态
        if (trendInfo != null && trendInfo.getUserStatus() != null) {
            // The online dot shows only when the status reports online. A missing status or a null
            // post hides it.
            ViewExtKt.visibleOrGone(findViewById(R.id.indicator_online), trendInfo.getUserStatus().isOnlineStatus());
        } else {
            // 无状态时隐藏在线标识
            ViewExtKt.gone(findViewById(R.id.indicator_online));
        }
        // With a null post, user, age, gender and live state are skipped entirely. Location is
        // then hidden, the publish time is blanked, and renderFollow leaves the follow button as
        // it was.
        if (trendInfo != null) {
            // 用户信息
            SimpleUser user = trendInfo.getUser();
            if (user != null) {
                //设置用户信息
                ((UserIconHollowImageView) findViewById(R.id.social_trend_user_cover)).setUser(user);
                ((UserIconHollowImageView) findViewById(R.id.social_trend_user_cover)).setOnClickListener(view -> onAvatarClick(BaseTrendItemView.this, user, view));
                ((EmojiTextView) findViewById(R.id.social_trend_user_name)).setEmojiText(user.name + "");
                // The age text is the plain decimal of user.age, so the sign decides the branch.
                // For example, 23 shows "23" and sets circle to false, while -1 hides the age view
                // and keeps circle true.
                String age = String.valueOf(user.age);
                // Tells the gender renderer whether the badge stands alone or sits beside the age.
                // Alone it gets the round background and no padding; beside the age it gets the
                // pill background with 4dp side padding.
                boolean circle = true;
                if (!TextUtil.isEmpty(age)) {
                    if (user.age >= 0) {
                        ((TextView) findViewById(R.id.social_trend_item_age)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.social_trend_item_age)).setText(age);
                        circle = false;
                    } else {
                        ((TextView) findViewById(R.id.social_trend_item_age)).setVisibility(View.GONE);
                    }
                } else {
                    ((TextView) findViewById(R.id.social_trend_item_age)).setVisibility(View.GONE);
                }
                // 是否展示直播通告状态
                if (!isHideLiveState()) {
                    // Reached only when the post has a user, so posts without one never update the
                    // live badge.
                    renderLiveState(trendInfo);
                }
                //设置性别
                if (user.gender == 0) { //男性
                    // Gender 0 picks the boy style. Every other value, including unknown codes,
                    // falls to the girl style.
                    renderBoyGenderView(circle);
                } else {
                    rederGirlGenderView(circle);
                }
            }
        }
        //位置信息
        if (trendInfo != null && trendInfo.getLocation() != null) {
            // A non-null location shows the text; null hides the view.
            ViewExtKt.visible(findViewById(R.id.social_trend_location));
            ((TextView) findViewById(R.id.social_trend_location)).setText(trendInfo.getLocation());
        } else {
            ViewExtKt.gone(findViewById(R.id.social_trend_location));
        }
        //发布时间
        ((TextView) findViewById(R.id.social_trend__publish_time)).setText(trendInfo == null ? null : TimeUtils.formatTime(getContext(), trendInfo.getPublishTime()));
        // 关注按钮
        renderFollow(trendInfo);
        //删除按钮
        if (!isHideDownArrow && trendInfo != null && trendInfo.isMine()) {
            (findViewById(R.id.tv_delete)).setVisibility(VISIBLE);
            ((IconFontTextView) findViewById(R.id.tv_delete)).setOnClickListener(view -> onMoreClick(BaseTrendItemView.this, trendInfo, view));
        } else {
            ((IconFontTextView) findViewById(R.id.tv_delete)).setVisibility(GONE);
        }
        // 隐藏关注按钮
        if (isHideFollowView) {
            ((LinearLayout) findViewById(R.id.trend_card_item_header_follow)).setVisibility(GONE);
        }
    }

    // 直播状态展示
    public final void renderLiveState(@NotNull TrendInfo trendInfo) {
        // Public so it can also be called on its own. A null status hides the whole badge and
        // installs no click handler.
        PPUserStatus status = trendInfo.getUserStatus();
        if (status != null) {
            // 是否展示直播通告状态
            ViewExtKt.visibleOrGone((LinearLayout) findViewById(R.id.trend_card_item_live_state), !isHideLiveState());
            // Only codes 1 and 2 keep the badge visible, with a blue or grey looping wave and
            // matching text colors; any other code hides it. The status text and the click handler
            // are still set in every case.
            switch (status.getStatusCode()) {
                case 1:
                    SvgaLoader.load(((SVGAImageView) findViewById(R.id.trend_card_item_live_state_ic)), "svga/anim_wave_blue.svga", true);
                    ((TextView) findViewById(R.id.trend_card_item_live_state_tv)).setTextColor(getResources().getColor(R.color.color_00c3ff));
                    ((IconFontTextView) findViewById(R.id.trend_card_item_live_state_tag)).setTextColor(getResources().getColor(R.color.color_00c3ff));
                    break;
                case 2:
                    SvgaLoader.load(((SVGAImageView) findViewById(R.id.trend_card_item_live_state_ic)), "svga/anim_wave_grey.svga", true);
                    ((TextView) findViewById(R.id.trend_card_item_live_state_tv)).setTextColor(getResources().getColor(R.color.black_30));
                    ((IconFontTextView) findViewById(R.id.trend_card_item_live_state_tag)).setTextColor(getResources().getColor(R.color.black_30));
                    break;
                default:
                    ((LinearLayout) findViewById(R.id.trend_card_item_live_state)).setVisibility(GONE);
                    break;
            }
            ((TextView) findViewById(R.id.trend_card_item_live_state_tv)).setText(status.getStatus());
            ((LinearLayout) findViewById(R.id.trend_card_item_live_state)).setOnClickListener((v) -> {
                // 规范跳转处理
                if (!TextUtil.isEmpty(status.getStatusActionJson())) {
                    // An empty action string is skipped before parsing. Malformed JSON is logged
                    // and leaves action null, so the tap then does nothing.
                    Action action = null;
                    try {
                        action = Action.parseJson(new JSONObject(status.getStatusActionJson()), "");
                    } catch (JSONException e) {
                        Logz.Companion.e(e);
                    }
                    // The action service is read at tap time. When it is absent, nothing is
                    // dispatched and nothing is tracked.
                    final IActionService actionService = ActionHost.ActionDispatcher.actionService;
                    if (action != null && actionService != null) {
                        actionService.action(action, getContext(), "");
                        //只有直播才会上报直播埋点
                        if (action.type == 16) {
                            // Reached only for type 16 actions. The live home report is reset with
                            // the author's id as tgtUid, or a null id when the post has no user.
                            // The live click event is tracked afterwards only when pageCode is
                            // above 0.
                            final ILiveCommonModuleService liveService = ActionHost.LiveModule.liveCommonService;
                            if (liveService != null) {
                                SimpleUser user = trendInfo.getUser();
                                liveService.resetLiveHomeReport("",
                                        "trend", LiveHomeExposureSource.ComeServerSource.get(3, Collections.singletonMap("tgtUid", user == null ? null : Long.valueOf(user.userId))));
                            }
                            if (getPageCode() > 0) {
                                Map<String, String> params = new LinkedHashMap<>();
                                // liveId comes from the parsed action's id, and buttonName is the
                                // status text shown on the badge.
                                params.put("liveId", String.valueOf(action.id));
                                params.put("buttonName", status.getStatus());
                                params.put("page", String.valueOf(getPageCode()));
                                try {
                                    SpiderLanvoTixManager.Companion.getInstance().track("EVENT_MOMENT_FEED_LIVE_CLICK", params == null ? new JSONObject(): new JSONObject(params), false);
                                } catch (Throwable th) {
                                    // 埋点异常不影响跳转
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // 动态无直播通告，直接隐藏
            ViewExtKt.gone(findViewById(R.id.trend_card_item_live_state));
        }
    }

    // 渲染性别
    private void renderBoyGenderView(boolean isCircle) {
        // Sets the badge background and padding from isCircle, then the boy icon glyph. Any
        // exception on the way is caught and ignored, so the badge may keep its previous look.
        try {
            if (isCircle) {
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.base_trend_card_item_gender_boy_circle));
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setPadding(0, 0, 0, 0);
            }else {
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.base_trend_card_item_gender_boy));
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setPadding(DensityUtils.dpToPx(4.0F), 0, DensityUtils.dpToPx(4.0F), 0);
            }
            ((IconFontTextView) findViewById(R.id.social_trend_item_gender)).setText(getContext().getString(R.string.common_trend_card_item_gender_ic_boy));
        }catch (Exception e){
        }
    }

    // 渲染性别
    private void rederGirlGenderView(boolean isCircle) {
        // Same steps as renderBoyGenderView, using the girl drawables and glyph.
        try {
            if (isCircle) {
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.base_trend_card_item_gender_girl_circle));
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setPadding(0, 0, 0, 0);
            }else {
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.base_trend_card_item_gender_girl));
                ((LinearLayout) findViewById(R.id.trend_card_item_gender_layout)).setPadding(DensityUtils.dpToPx(4.0F), 0, DensityUtils.dpToPx(4.0F), 0);
            }
            ((IconFontTextView) findViewById(R.id.social_trend_item_gender)).setText(getContext().getString(R.string.common_trend_card_item_gender_ic_girl));
        }catch (Exception e){
        }
    }

    //渲染关注按钮
    private void renderFollow(TrendInfo trendInfo) {
        // A null post leaves the follow button untouched.
        if (trendInfo != null) {
            // The button is re-enabled and restyled here because a follow success on this card
            // disables it and changes its text. Hiding tv_delete here is then overridden by
            // renderHeader's delete block, which shows it only for own posts when isHideDownArrow
            // is false. renderHeader also hides this layout afterwards whenever isHideFollowView
            // is true.
            if (!trendInfo.isFollowed() && !trendInfo.isMine()) {
                //显示关注按钮
                ((IconFontTextView) (findViewById(R.id.tv_delete))).setVisibility(GONE);
                ((IconFontTextView) (findViewById(R.id.trend_card_item_header_follow_icon))).setVisibility(VISIBLE);
                ((LinearLayout) (findViewById(R.id.trend_card_item_header_follow))).setVisibility(VISIBLE);
                ((LinearLayout) (findViewById(R.id.trend_card_item_header_follow))).setBackgroundResource(R.drawable.base_trend_card_item_header_follow_selector);
                ((LinearLayout) (findViewById(R.id.trend_card_item_header_follow))).setEnabled(true);
                ((TextView) (findViewById(R.id.trend_card_item_header_follow_text))).setTextColor(getResources().getColor(R.color.white));
                ((TextView) (findViewById(R.id.trend_card_item_header_follow_text))).setText(R.string.followLabel);
                ((LinearLayout) (findViewById(R.id.trend_card_item_header_follow))).setOnClickListener(view -> onFollowClick(trendInfo, BaseTrendItemView.this, view));
            } else {
                //隐藏关注按钮
                ((LinearLayout) (findViewById(R.id.trend_card_item_header_follow))).setVisibility(GONE);
            }
        }
    }


    /**
     * Used by the delete button of own posts. It does nothing when no listener is set.
     */
    public static final void onMoreClick(BaseTrendItemView baseTrendItemView, TrendInfo trendInfo, View it){
            if (baseTrendItemView.getOnMoreItemClickListener() != null){
                baseTrendItemView.getOnMoreItemClickListener().onMoreItemClick(trendInfo);
            }
    }

    /**
     * 渲染底部操作栏
     */
    private void renderBottom(TrendInfo trendInfo) {
        //点赞数量
        TextView tvLike = (TextView)findViewById(R.id.tv_like_count);
        // trendInfo is dereferenced with no null check, so renderBottom depends on setData's
        // non-null argument.
        if (tvLike != null) {
            int likeCount = trendInfo.getLikeCount();
            // Counts above 999 show as "999+": 999 shows "999" and 1000 shows "999+". The comment
            // and browse counts use the same cap.
            tvLike.setText(likeCount > 999 ? "999+" : String.valueOf(likeCount));
        }
        //评论数量
        TextView tvComment = (TextView) findViewById(R.id.tv_comment_count);
        if (tvComment != null) {
            int commpentCount = trendInfo.getCommentCount();
            tvComment.setText(commpentCount > 999 ? "999+" : String.valueOf(commpentCount));
        }
        //分享数量
        TextView tvShare = (TextView)findViewById(R.id.tv_share_count);
        if (tvShare != null) {
            // The share count is shown without a cap.
            tvShare.setText(String.valueOf(trendInfo.getShareCount()));
        }

        // The icon follows the stored liked flag. onLikeClick later flips both the icon and the
        // flag together.
        if (trendInfo.isLiked()) {//点过赞
            ((ImageView)findViewById(R.id.trend_like_icon)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.social_like_select));
        } else {
            ((ImageView)findViewById(R.id.trend_like_icon)).setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.social_like_normal));
        }
         //点赞动作
        ((LinearLayout)findViewById(R.id.social_trend_like)).setOnClickListener(view -> onLikeClick(BaseTrendItemView.this, trendInfo, view));
        //评论
        ((LinearLayout)findViewById(R.id.social_trend_comment)).setOnClickListener(view -> onCommentClick(BaseTrendItemView.this, trendInfo, view));
        //浏览数，仅自己的动态展示
        if (UserSession.getInstance().isLogin() && trendInfo.getUser() != null && UserSession.getInstance().getUserId() == trendInfo.getUser().userId) {
            // The browse count appears only when the logged-in user's id equals the author's id. A
            // logged-out viewer or a post without a user hides it.
            ViewExtKt.visible(((LinearLayout)findViewById(R.id.ll_browse_count)));
                TextView tvBrowseCount = (TextView)findViewById(R.id.tv_browse_count);
                if (tvBrowseCount != null) {
                    int browseCount = trendInfo.getBrowseCount();
                    tvBrowseCount.setText(browseCount > 999 ? "999+" : String.valueOf(browseCount));
                }
        } else {
            ViewExtKt.gone(((LinearLayout)findViewById(R.id.ll_browse_count)));
        }
        //私聊
        if (isHideLiveState) {
            // Chat visibility is tied to isHideLiveState rather than a flag of its own.
            ViewExtKt.gone(((LinearLayout)findViewById(R.id.ll_chat)));
        } else {
            SimpleUser user = trendInfo.getUser();
            if (user != null) {
                // When shown, chat also needs a logged-in viewer who is not the author, so a user
                // never gets a chat entry on their own post.
                if (UserSession.getInstance().isLogin()
                        && UserSession.getInstance().getUserId() != user.userId) {
                    ViewExtKt.visible(((LinearLayout)findViewById(R.id.ll_chat)));
                    ((LinearLayout)findViewById(R.id.ll_chat)).setOnClickListener(view -> onChatClick(trendInfo, BaseTrendItemView.this,  view));
                } else {
                    ViewExtKt.gone(((LinearLayout)findViewById(R.id.ll_chat)));
                }
            } else {
                ViewExtKt.gone(((LinearLayout)findViewById(R.id.ll_chat)));
            }
        }
        //分享
        ((LinearLayout)findViewById(R.id.social_trend_share)).setOnClickListener(view -> onShareClick2(BaseTrendItemView.this, trendInfo, view));
    }


    /**
     * 设置数据
     */
    public final void setData(@NotNull TrendInfo trendInfo) {
       //渲染头部 包含头像 关注 名字 时间  新增位置定位
        renderHeader(trendInfo);
        //渲染底部评论，点赞，分享
        renderBottom(trendInfo);
        //渲染动态类型样式
        renderTrendInfo(trendInfo);
        //点击动态跳转
        ((LinearLayout)findViewById(R.id.ll_trend_root)).setOnClickListener(view -> onContentClick2(BaseTrendItemView.this, trendInfo, view));
    }


    /**
     * 点击关注
     */
    public static final void onFollowClick(TrendInfo trendInfo, BaseTrendItemView baseTrendItemView, View it) {
        // A logged-out viewer or an already-followed post ends the tap here, with no request and
        // no UI change.
        if (!UserSession.getInstance().isLogin()) { //未登录
            return;
        }
        if (trendInfo.isFollowed()) { //已关注
            return;
        }
        // Without a user there is no target id, so nothing is sent.
        SimpleUser user = trendInfo.getUser();
        if (user != null) {
            long userId = user.userId;
            // Sends the author's id with the fixed arguments 0L, 2 and null. Only the success
            // callback changes the UI.
            baseTrendItemView.getMFollowPresenter().requestPPFollowUser(CommonPresenter.Companion.getModel(), userId, 0L, 2, null, new ISocialCommon.OnFollowCallBack() {
                @Override
                public void onFollowFail() {
                    // Failure only logs, so the follow button stays enabled for another try.
                    Logz.Companion.i("onFollowFail");
                }

                // On success the button becomes a disabled label with the followed text. The
                // in-memory post's follow status is set to 1, and FollowUserTask is queued through
                // RxDB to record the relation locally.
                @Override
                public void onFollowSuccess() {
                    ((IconFontTextView) baseTrendItemView.findViewById(R.id.trend_card_item_header_follow_icon)).setVisibility(GONE);
                    ((LinearLayout) baseTrendItemView.findViewById(R.id.trend_card_item_header_follow)).setVisibility(VISIBLE);
                    ((LinearLayout) baseTrendItemView.findViewById(R.id.trend_card_item_header_follow)).setEnabled(false);
                    ((TextView) baseTrendItemView.findViewById(R.id.trend_card_item_header_follow_text)).setTextColor(baseTrendItemView.getResources().getColor(R.color.white));
                    ((TextView) baseTrendItemView.findViewById(R.id.trend_card_item_header_follow_text)).setText(R.string.has_followed);
                    trendInfo.setFollowStatus(1);
                    RxDB.execute(new FollowUserTask(userId));
                }
            });
        }
    }

    /**
     * 点击头像
     */
    public static final void onAvatarClick(BaseTrendItemView baseTrendItemView, SimpleUser simpleUser, View view) {
        // Tracking runs only when pageCode is above 0, and any tracking error is swallowed. The
        // profile page opens in every case.
        if (baseTrendItemView.getPageCode() > 0) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("toUserId", String.valueOf(simpleUser.userId));
            params.put("page", String.valueOf(baseTrendItemView.getPageCode()));
            try {
                SpiderLanvoTixManager.Companion.getInstance().track("EVENT_MOMENT_FEED_HEAD_CLICK", params == null ? new JSONObject() : new JSONObject(params), false);
            } catch (Throwable th) {
                // 埋点异常不影响跳转
            }
        }
        ActionHost.UserModule.userService.startUserPlusActivity(simpleUser.userId, "");

    }
    // 点击动态内容
    public static final void onContentClick2(BaseTrendItemView baseTrendItemView, TrendInfo trendInfo, View view) {
        // The event carries the post id, the page, and the moment type that
        // TrendInfo.TrendType.getMomentType maps from the post's type.
        if (baseTrendItemView.getPageCode() > 0) {
            Map<String, String> mapOf = new LinkedHashMap<>();
            mapOf.put("momentId", String.valueOf(trendInfo.getId()));
            mapOf.put("page", String.valueOf(baseTrendItemView.getPageCode()));
            mapOf.put("momentType", String.valueOf(TrendInfo.TrendType.getMomentType(trendInfo.getType())));
            try {
                SpiderLanvoTixManager.Companion.getInstance().track("EVENT_PUBLIC_USERHOME_MOMENT_CLICK", mapOf == null ? new JSONObject() : new JSONObject(mapOf), false);
            } catch (Throwable th) {
                // 埋点异常不影响点击回调
            }
        }
        // After tracking, the post goes to the listener, which decides where the tap leads.
        if (baseTrendItemView.getOnMoreItemClickListener() != null){
            baseTrendItemView.getOnMoreItemClickListener().onContentClick(trendInfo);
        }
    }

    /**
     * Share sends no tracking event here; it only forwards to the listener's onShareClick.
     */
    public static final void onShareClick2(BaseTrendItemView baseTrendItemView, TrendInfo trendInfo, View view) {
        OnOperationClickListener listener = baseTrendItemView.getOnMoreItemClickListener();
        if (listener != null) {
            listener.onShareClick(trendInfo);
        }
    }

    //点击评论按钮
    public static final void onCommentClick(BaseTrendItemView baseTrendItemView, TrendInfo trendInfo, View view) {
        // Tracks only the page, then forwards to onCommentBtnClick.
        if (baseTrendItemView.getPageCode() > 0) {
            Map<String, String> mapOf = Collections.singletonMap("page", String.valueOf(baseTrendItemView.getPageCode()));
            try {
                SpiderLanvoTixManager.Companion.getInstance().track("EVENT_MOMENT_FEED_COMMENT_CLICK", mapOf == null ? new JSONObject() : new JSONObject(mapOf), false);
            } catch (Throwable th) {
                // 埋点异常不影响点击回调
            }
        }
        OnOperationClickListener listener = baseTrendItemView.getOnMoreItemClickListener();
        if (listener != null) {
            listener.onCommentBtnClick(trendInfo);
        }
    }

    //点赞按钮事件
    public static final void onLikeClick(BaseTrendItemView baseTrendItemView, TrendInfo trendInfo, View view) {
        if (baseTrendItemView.getPageCode() > 0) {
            // The status label is taken from the state before the toggle, so tapping a liked post
            // reports the unlike string.
            String status =  (trendInfo.isLiked() ? baseTrendItemView.getContext().getResources().getString(R.string.str_unlike): baseTrendItemView.getContext().getResources().getString(R.string.str_like));

            Map<String, String> params = new LinkedHashMap<>();
            params.put("status", status);
            params.put("page", String.valueOf(baseTrendItemView.getPageCode()));
                    try {
                        SpiderLanvoTixManager.Companion.getInstance().track("EVENT_MOMENT_FEED_PRAISE_CLICK", params == null ? new JSONObject(): new JSONObject(params), false);
                    } catch (Throwable th) {
                        // 埋点异常不影响点赞
                    }
        }

        // The icon and liked flag change at once, before the server answers; the count changes
        // only when LikeCallback hears success. For example, with a liked post at 5 likes, a tap
        // sends unlike, shows the normal icon and sets liked to false. On success the count
        // becomes 4.
        if (trendInfo.isLiked()) { //取消点赞
            baseTrendItemView.requestLikeOperation(LikeOperationHelper.LikeSource.getUnlikeOperation(), trendInfo);
            ((ImageView)baseTrendItemView.findViewById(R.id.trend_like_icon)).setImageDrawable(ContextCompat.getDrawable(baseTrendItemView.getContext(),R.drawable.social_like_normal));
            trendInfo.setLiked(false);
        } else { //点赞
            baseTrendItemView.requestLikeOperation(LikeOperationHelper.LikeSource.getLikeOperation(), trendInfo);
            ((ImageView)baseTrendItemView.findViewById(R.id.trend_like_icon)).setImageDrawable(ContextCompat.getDrawable(baseTrendItemView.getContext(),R.drawable.social_like_select));
            trendInfo.setLiked(true);
        }
    }

    public static final void onChatClick(TrendInfo trendInfo, BaseTrendItemView baseTrendItemView, View view) {
        SimpleUser user = trendInfo.getUser();
        // A post without a user does nothing, not even tracking.
        if (user != null) {
            long toId = user.userId;
            if (baseTrendItemView.getPageCode() > 0) {
                Map<String, String> mapOf = Collections.singletonMap("page", String.valueOf(baseTrendItemView.getPageCode()));
                try {
                    SpiderLanvoTixManager.Companion.getInstance().track("EVENT_MOMENT_FEED_CHAT_CLICK", mapOf == null ? new JSONObject(): new JSONObject(mapOf), false);
                } catch (Throwable th) {
                    // 埋点异常不影响跳转
                }
            }
            // Opens a chat with the author's id.
            LiveRouter.UserProfileNavigator.startChat(baseTrendItemView.getContext(), toId, 0);
        }
    }

    /**
     * 请求点赞饭操作
     */
    public final void requestLikeOperation(int operation, @NotNull TrendInfo trendInfo) {
        // Each request gets a new LikeCallback bound to this post and this card. The count update
        // therefore goes to this card's tv_like_count view.
        LikeOperationPresenter likeOperationPresenter = this.mLikePresenter;
        if (likeOperationPresenter != null) {
            // The operation is the like or unlike code from LikeOperationHelper. The trend source
            // and the post id identify what is liked.
            likeOperationPresenter.requestLikeOperation(LikeOperationHelper.LikeSource.getTrendSource(), operation, trendInfo.getId(), 0L, new LikeCallback(trendInfo, BaseTrendItemView.this));
        }
      }

    //事件处理
    public interface OnOperationClickListener {
        // 更多
        void onMoreItemClick(@Nullable TrendInfo info);

        // 内容点击
        void onContentClick(@Nullable TrendInfo info);

        /**
         * Called by the comment button after its tracking event.
         */
        void onCommentBtnClick(@Nullable TrendInfo trendInfo);

        /**
         * Called by the share button, with no tracking before it.
         */
        void onShareClick(@Nullable TrendInfo trendInfo);
    }
}
