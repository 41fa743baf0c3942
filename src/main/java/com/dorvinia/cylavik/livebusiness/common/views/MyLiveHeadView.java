/*
 * Head bar for the user's own live room: it inflates its layout, wires the exit button to the
 * listener and forwards room data to the embedded jockey info layout. The state set through
 * setConnected decides whether the jockey layout shows a connecting state and whether setScores
 * passes scores on. Scores are always stored in firstCount and secondCount.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunModeInfo;
import com.dorvinia.cylavik.livebusiness.live.views.widget.LiveStudioJokeyInfoLayout;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;

import java.util.List;

public class MyLiveHeadView extends RelativeLayout {

    private IconFontTextView exitButton;

    private LiveStudioJokeyInfoLayout jockeyInfoLayout;

    /**
     * Set by setOnMyLiveHeadViewListener; while it is null, exit clicks do nothing.
     */
    private OnMyLiveHeadViewListener listener;
    //连接状态 true 已连接 false 未连接
    private boolean connected;
    // 连接状态 true 连接中
    private boolean connecting;

    /**
     * Last score given to setScores for this side, kept even while disconnected.
     */
    private long firstCount;

    /**
     * Last opposing score given to setScores.
     */
    private long secondCount;

    private boolean pendingInit = false;

    public MyLiveHeadView(Context context) {
        this(context, null);
    }

    public MyLiveHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_mylive_head, this);
        bindViews();
    }

    private void bindViews() {
        exitButton = findViewById(R.id.live_head_exit);
        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSyvaNoClick();
                }
            }
        });
        // bindViews runs from the two-argument constructor right after inflating, so both view
        // fields are set before any public method can be called.
        jockeyInfoLayout = findViewById(R.id.live_jockey_info);
    }

    public void setOnMyLiveHeadViewListener(OnMyLiveHeadViewListener listener) {
        this.listener = listener;
    }

    public void setJokeyInfo(UserPlus userPlus, LiveStudioJokeyInfoLayout.HeaderSuccessListener listener) {
        jockeyInfoLayout.bindUser(userPlus,listener);
    }

    /**
     * Only the first id in the list is shown as the avatar widget; a null or empty list leaves the
     * current widget as it is.
     */
    public void setTopUserId(List<Long> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        jockeyInfoLayout.showAvatarWidget(result.get(0));
    }

    public void onTick(long remainder) {
    }

    private void resetState() {
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        Logger2.d("renderDisconnect connected=%s", connected);
        if (jockeyInfoLayout != null) {
            // The jockey layout shows its connecting state whenever this view is not connected.
            jockeyInfoLayout.setConnectingState(!connected);
        }
    }

    public void setJokeyStatus(int status) {
        // A status of 1 is never forwarded, so the icon keeps whatever status was set last.
        if (jockeyInfoLayout != null && status != 1) {
            jockeyInfoLayout.setLiveStatusIcon(status);
        }
    }

    public void setConnecting(boolean connecting) {
        Logger2.d("renderConnecting connecting=%s", connecting);
        // Only stored and logged; the jockey layout is not updated here.
        this.connecting = connecting;
    }

    public void setPropCount(long ppCount) {
        jockeyInfoLayout.setPpNumber(ppCount);
    }

    /**
     * Any pending dismissRunnable is removed before posting again, so repeated calls restart the
     * one-second delay instead of queueing several runs.
     */
    public void scheduleDismiss() {
        resetState();
        DebugConfig.handler.removeCallbacks(dismissRunnable);
        DebugConfig.handler.postDelayed(dismissRunnable, 1000L);
    }

    public void setPropRank(LZModelsPtlbuf.propRankIntro propRankIntro) {
        // Writes the same target as setPropCount, with the count taken from the prop rank message.
        jockeyInfoLayout.setPpNumber(propRankIntro.getPropCount());
    }

    public void setScores(long myScore, long oppositScore, long group) {
        firstCount = myScore;
        secondCount = oppositScore;
        // When not connected, the scores are stored but not shown.
        if (connected && jockeyInfoLayout != null) {
            jockeyInfoLayout.setPeopleCount(myScore,oppositScore);
        }
    }

    public void setFunModeData(FunModeInfo funModeInfo) {
        if (jockeyInfoLayout != null) {
            jockeyInfoLayout.updateJockeyTag(funModeInfo);
        }
    }


    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Callbacks for the head bar; in this view only onSyvaNoClick is fired, from the exit button.
     */
    public interface OnMyLiveHeadViewListener {
        void onSyvaNoClick();

        void onShareClick();
    }
}
