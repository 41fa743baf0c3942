/*
 * Renders the live room's anchor header: avatar, name, a line holding an FM prefix plus either the
 * audience count or a status text, a status icon, a PP count and, in carousel rooms, a guest-seat
 * strip. ButterKnife binds the child views after inflation, then callers push state through
 * bindUser, the status setters and setCarouselRoom. Two view tags cache the last shown name and
 * waveband so repeated binds skip redundant work. The fields liveConnected and peopleCount let
 * repeated setLiveStarted calls with unchanged data be ignored, and fmText is shared by every
 * writer of the people/status line.
 */
package com.dorvinia.cylavik.livebusiness.live.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnera.common.utils.StatsReporter;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.emoji.EmojiParser;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.events.bean.JockeyInfoEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunModeInfo;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunHostSeatView;
import com.dorvinia.cylavik.livebusiness.mode.manager.FunModeManager;
import com.dorvinia.cylavik.livebusiness.live.models.bean.CarouselRoomInfo;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import common.StringUtils;
import app.common.Logger2;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间头像布局 主直播间
 */
public class LiveStudioJokeyInfoLayout extends RelativeLayout {


    /**
     * Clearing the waveband tag makes the next bindUser call fire its listener again, and clearing
     * headClickReported lets the next avatar click be reported to stats again.
     */
    public void resetHeadState() {
        mFmAndPeopleNumberTextView.setTag(R.id.live_header_fm_number, "");
        headClickReported = false;
    }

    @BindView(R.id.live_jockey_img)
    UserIconHollowImageView mJockeyCover;

    @BindView(R.id.live_head_name)
    MarqueeControlTextView mNameTextView;

    /**
     * Shows fmText followed by either the formatted audience count or a status message; its tag
     * under live_header_fm_number holds the last bound waveband.
     */
    @BindView(R.id.live_fm_number_and_people_number)
    TextView mFmAndPeopleNumberTextView;

    @BindView(R.id.live_status_icon)
    IconFontTextView mLiveStatusIconView;
    @BindView(R.id.live_jockey_avatar_widgetview)
    AvatarWidgetView mAvatarWidgetView;

    @BindView(R.id.live_jockey_img_frme)
    FrameLayout mJockeyImgFrme;

    @BindView(R.id.live_simple_info_layout)
    View mInfoLayout;

    @BindView(R.id.live_pp__num)
    TextView tvPPNum;

    @BindView(R.id.live_host_seat_view_layout) //嘉宾显示view
    FrameLayout mFunHostSeatLayout;

    @BindView(R.id.live_host_seat_view) //嘉宾显示view
    FunHostSeatView mFunHostSeatView;

    @BindView(R.id.live_host_seat_tab) // 嘉宾席 tab
    ShapeTvTextView mHostSeatTab;

    @BindView(R.id.live_host_seat_layout) //嘉宾席layout
    LinearLayout mHostSeatLayout;

    @BindView(R.id.live_host_seat_name)//嘉宾 name
    MarqueeControlTextView mHostNameTv;

    @BindView(R.id.rl_bg_live_header_personal_info_layout)
    ViewGroup mHeaderInfoLayout;

    @BindView(R.id.live_jockey_tag)
    TextView mJockeyTag;

    /**
     * Set by setCarouselRoom and checked by bindHostSeat, so seat data is only bound while in
     * carousel mode.
     */
    private boolean isCarouselRoom; // 是否走轮播直播间流程的标记
    /**
     * Limits the head-click stats report to one per resetHeadState cycle.
     */
    private boolean headClickReported;

    /**
     * Last audience count shown; setLiveStarted compares against it to skip unchanged updates.
     */
    private long peopleCount;

    public LiveStudioJokeyInfoLayout(Context context) {
        this(context, null);
    }

    public LiveStudioJokeyInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStudioJokeyInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Times the inflate and bind work for the debug log; the log also increments the shared
        // task counter on LiveStudioActivity.
        long startTimeMillis = System.currentTimeMillis();
        initView(context);
        Logger2.debug("LiveStudioActivity Task: TaskId=%s,onCreate,setContentView LiveStudioJokeyInfoLayout 耗时：%s", ++LiveStudioActivity.mTaskId, System.currentTimeMillis() - startTimeMillis);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveStudioJokeyInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this view first, because ButterKnife.bind below looks the
        // children up inside it.
        RelativeLayout.inflate(context, R.layout.view_live_jokey_info, this);
        // -1 is MATCH_PARENT, so the header spans the full width at a fixed 60dp height with an
        // 8dp top margin.
        LayoutParams layoutParams = new LayoutParams(-1, DensityUtils.dpToPx(context, 60.f));
        layoutParams.topMargin = DensityUtils.dpToPx(context, 8.0f);
        setLayoutParams(layoutParams);
        ButterKnife.bind(this);
        showInfoLayouts();
        // The long-press shortcut to the debug effect page exists only in debug builds; returning
        // false leaves the long click unconsumed.
        if (DebugConfig.isDebug) {
            mJockeyCover.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppRouter.AppConfigHolder.debugRouter.toDebugEffectManagerPage(getContext());
                    return false;
                }
            });
        }
    }

    private boolean initialized = false;
    private boolean liveConnected;
    private String fmText = "";

    private void showInfoLayouts() {
        mJockeyImgFrme.setVisibility(VISIBLE);
        mInfoLayout.setVisibility(VISIBLE);
    }

    private void setVisibleCarouselRoomHeader(boolean visible) {
        // 轮播直播间相关view 显示隐藏
        mHostSeatLayout.setVisibility(visible ? VISIBLE : GONE);
        mNameTextView.setVisibility(visible ? GONE : VISIBLE);
        mJockeyCover.setVisibility(visible ? INVISIBLE : VISIBLE); // 轮播里需要保留占位
        mAvatarWidgetView.setVisibility(visible ? INVISIBLE : VISIBLE); // 轮播里需要保留占位
        mFunHostSeatView.setVisibility(visible ? VISIBLE : GONE);
        mFunHostSeatLayout.setVisibility(visible ? VISIBLE : GONE);
        tvPPNum.setVisibility(visible ? GONE : VISIBLE);
        // The background drawable is swapped together with the visibility changes, so the carousel
        // and normal headers each get their own frame.
        mHeaderInfoLayout.setBackground(visible ? ContextCompat.getDrawable(getContext(), R.drawable.bg_live_header_carousel_personal_info)
                : ContextCompat.getDrawable(getContext(), R.drawable.bg_live_header_personal_info));
    }

    /**
     * Rebuilds the whole line from fmText and peopleCount, so it overwrites any status text that
     * setStatusText wrote earlier.
     */
    private void updatePeopleText() {
        String peopleText = String.format(getResources().getString(R.string.live_person_num_simple), formatCount(peopleCount));
        peopleText = fmText + peopleText;
        mFmAndPeopleNumberTextView.setText(peopleText);
    }

    public void setPpNumber(long number) {
        String ppNumber = String.format(getResources().getString(R.string.live_pp_number), formatCount(number));
        tvPPNum.setText(ppNumber);
    }

    /**
     * Values below 10000 come back as plain digits (e.g. 1234 gives "1234"); 10000 to 9999999 are
     * divided by 10000 with one decimal (25000 gives "2.5万"); from 10000000 on they are divided by
     * 10000000 (12345678 gives "1.2千万").
     */
    private String formatCount(long number) {
        String str = "";
        str += number;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (number < 10000 && number >= 1000) {

        } else if (number < 10000000 && number >= 10000) {
            float result = number / 10000.0f;
            try {
                str = decimalFormat.format(result) + "万";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (number >= 10000000) {
            float result = number / 10000000.0f;
            try {
                str = decimalFormat.format(result) + "千万";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (number >= 100000000) {
            float result = number / 100000000.0f;
            try {
                str = decimalFormat.format(result) + "亿";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the avatar widget when the header leaves the window.
        mAvatarWidgetView.hideWidget();
    }

    @OnClick(R.id.live_jockey_img)
    void onHeadClick() {
        long userId = LiveSessionManager.getInstance().getJockeyId();
        // The event is posted on every click, while the stats report below is sent only once per
        // reset.
        EventBus.getDefault().post(new JockeyInfoEvent(userId));
        if (!headClickReported) {
            headClickReported = true;
            StatsReporter.reportHeadClick(LiveSessionManager.getInstance().getLiveId() + "", LiveSessionManager.getInstance().getJockeyId() + "");
        }
    }

    // 名字区点击可以弹开嘉宾信息
    @OnClick(R.id.live_host_seat_name)
    void onHostNickNameClick() {
        // Forwards the name click to the seat view's own click handler, so both targets open the
        // same guest info.
        mFunHostSeatView.performClick();
    }

    /**
     * -2 and -1 replace the people line with the end text; 0 only recolors the icon; any other
     * value just makes the icon visible.
     */
    public void setLiveStatusIcon(int status) {
        mLiveStatusIconView.setVisibility(View.VISIBLE);
        switch (status) {
            case -2: // 结束
            case -1:
                setStatusText(Color.parseColor("#fe5353"), getResources().getString(R.string.live_is_end_hasempty));
                break;
            case 0://直播预告
                mLiveStatusIconView.setTextColor(Color.parseColor("#66625b"));
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the FM prefix but replaces the audience count; a later updatePeopleText puts the count
     * back.
     */
    private void setStatusText(int color, String text) {
        mLiveStatusIconView.setTextColor(color);
        mFmAndPeopleNumberTextView.setText(fmText + text);
    }

    /**
     * Passing true again while already connected does nothing; false only clears the flag, so the
     * next setLiveStarted repaints even with an unchanged count.
     */
    public void setLiveConnected(boolean b) {
        if (b) {
            if (liveConnected) return;
            liveConnected = true;
            mLiveStatusIconView.setVisibility(View.VISIBLE);
            mLiveStatusIconView.setTextColor(Color.parseColor("#00c853"));
        } else {
            liveConnected = false;
        }
    }

    public void showConnectingStatus() {
        // Clearing the flag ensures that a later setLiveStarted or setLiveConnected(true) restores
        // the connected color.
        liveConnected = false;
        setStatusText(Color.parseColor("#fe5353"), getResources().getString(R.string.live_connectting_hasempty));
    }

    public static class HeaderSuccessListener implements onHeaderDisPlayListener {

        public HeaderSuccessListener(long userId) {
            this.userId = userId;
        }

        public long userId;

        public long getUserId() {
            return userId;
        }

        @Override
        public void onSuccess() {
        }
    }

    /**
     * A null userPlus leaves the header unchanged.
     */
    public void bindUser(UserPlus userPlus, @Nullable final HeaderSuccessListener listener) {
        if (userPlus == null) {
            return;
        }
        mJockeyCover.setUser(userPlus.user);
        // The name tag caches the last displayed name so the emoji parse and setText run only when
        // the name changes.
        Object oldName = mNameTextView.getTag();
        String oldNameStr = null;
        if (oldName != null) {
            oldNameStr = (String) oldName;
        }
        String newName = userPlus.user != null ? userPlus.user.name : "";
        //娱乐模式下名字显示为直播名称
        if (FunModeManager.getInstance().isFunModeOn()) {
            Live live = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());
            if (live != null) {
                newName = live.name;
            }
        }

        if (oldNameStr == null || !oldNameStr.equals(newName)) {
            mNameTextView.setText(EmojiParser.getInstance().parse(newName));
            mNameTextView.setTag(newName);
            Logger2.debug(" name = %s", newName);
        }
        // fmText is rebuilt on every bind, and the people line is redrawn at once, replacing any
        // status text.
        fmText = String.format(getResources().getString(R.string.fm), userPlus.waveband);
        updatePeopleText();

        // The listener fires when no waveband has been bound yet or it differs from the last one;
        // e.g. the first bind sees an empty tag and fires, and rebinding the same waveband does
        // not.
        String waveband = (String) mFmAndPeopleNumberTextView.getTag(R.id.live_header_fm_number);
        if (!StringUtils.isNullOrEmpty(waveband) && waveband.equals(userPlus.waveband)) {

        } else if (listener != null) {
            Logger2.debug("listener.onSuccess();");
            listener.onSuccess();
        }
        // The tag is written only after the comparison above, otherwise the comparison would
        // always match and the listener would never fire.
        mFmAndPeopleNumberTextView.setTag(R.id.live_header_fm_number, userPlus.waveband);
    }


    public void updateLiveStatus(int status, long peopleCount, long time) {
        // A negative count or time drops the whole update, including the icon visibility.
        if (peopleCount >= 0 && time >= 0) {
            mLiveStatusIconView.setVisibility(View.VISIBLE);
            switch (status) {
                case -2: // 结束
                case -1:
                    setStatusText(Color.parseColor("#fe5353"), getResources().getString(R.string.live_is_end_hasempty));
                    break;
                case 0://直播预告
                    mLiveStatusIconView.setTextColor(Color.parseColor("#66625b"));
                    break;
                case 1: //直播中
                    setLiveStarted(true, peopleCount, time);
                    break;
                default:
                    break;
            }
        }
    }

    ///设置直播连接状态
    public void setConnectingState(boolean b) {
        if (b) {
            setStatusText(Color.parseColor("#fe5353"), getResources().getString(R.string.live_connectting_hasempty));
        } else {
            // false only recolors the icon; it neither restores the audience count nor sets
            // liveConnected.
            mLiveStatusIconView.setVisibility(View.VISIBLE);
            mLiveStatusIconView.setTextColor(Color.parseColor("#00c853"));
        }
    }

    /**
     * Stores and redraws unconditionally, unlike setLiveStarted, which skips unchanged counts.
     */
    public void setPeopleCount(long peopleCount, long time) {
        this.peopleCount = peopleCount;
        updatePeopleText();
    }

    public void setLiveStarted(boolean start, long peopleCount, long time) {
        if (start) {
            // Skips only when already connected with the same count; e.g. after
            // showConnectingStatus the flag is false, so the same count is redrawn.
            if (liveConnected && this.peopleCount == peopleCount) {

            } else {
                liveConnected = true;
                mLiveStatusIconView.setVisibility(View.VISIBLE);
                mLiveStatusIconView.setTextColor(Color.parseColor("#00c853"));
                this.peopleCount = peopleCount;
                updatePeopleText();
            }

        }
    }

    public void showPreStatus(String timeStr) {
        mLiveStatusIconView.setVisibility(View.VISIBLE);
        setStatusText(Color.parseColor("#66625b"), getResources().getString(R.string.live_is_pre_hasempty));

    }

    public void showAvatarWidget(long widgetId) {
        mAvatarWidgetView.showWidget(1001, widgetId);
    }

    public static interface onHeaderDisPlayListener {
        void onSuccess();
    }

    // 设置轮播间相关逻辑
    public void setCarouselRoom(boolean carouselRoom, @Nullable CarouselRoomInfo carouselRoomInfo) {
        isCarouselRoom = carouselRoom;
        setVisibleCarouselRoomHeader(carouselRoom);
        // The flag is stored first because bindHostSeat returns early unless it is set.
        bindHostSeat(carouselRoomInfo);
    }

    private void bindHostSeat(@Nullable CarouselRoomInfo carouselRoomInfo) {
        // Returning early keeps whatever seat data was bound before.
        if (!isCarouselRoom || carouselRoomInfo == null) {
            return;
        }
        mFunHostSeatView.bindSeatInfo(carouselRoomInfo);
        // An empty seat hides the role tab and shows the placeholder name.
        if (carouselRoomInfo.seatUser == null) {
            mHostSeatTab.setVisibility(GONE);
            mHostNameTv.setText(getResources().getString(R.string.carouselRoom_tab_emptyname));
        } else {
            mHostSeatTab.setVisibility(VISIBLE);
            // isJockey chooses both the tab label and its background color.
            mHostSeatTab.setText(carouselRoomInfo.isJockey ? R.string.carouselRoom_tab_jocky : R.string.carouselRoom_tab_host);
            mHostNameTv.setText(carouselRoomInfo.seatUser.user != null ? carouselRoomInfo.seatUser.user.name + "" : "");
            mHostSeatTab.setNormalBackgroundColor(carouselRoomInfo.isJockey ? R.color.color_ff4560 : R.color.color_01c3ff);
        }
    }

    /**
     * 设置嘉宾席状态
     *
     * @param state
     */
    public void setHostSeatState(int state) {
        // State is forwarded only while the seat view is visible, which
        // setVisibleCarouselRoomHeader allows only in carousel mode.
        if (mFunHostSeatView != null && mFunHostSeatView.getVisibility() == VISIBLE) {
            mFunHostSeatView.onSeatStateChanged(state);
        }
    }

    /**
     * The tag appears only when fun-mode info is given and fun mode is on; it then also writes the
     * live name and the name tag, as bindUser does in fun mode.
     */
    public void updateJockeyTag(FunModeInfo funModeInfo) {
        if (funModeInfo != null && FunModeManager.getInstance().isFunModeOn()) {
            mJockeyTag.setVisibility(VISIBLE);
            //娱乐模式下名字显示为直播名称
            Live live = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());
            if (live != null) {
                String newName = live.name;
                if (mNameTextView != null) {
                    mNameTextView.setText(EmojiParser.getInstance().parse(newName));
                    mNameTextView.setTag(newName);
                }
            }
        } else {
            mJockeyTag.setVisibility(GONE);
        }

    }


}
