/*
 * Shows a full-screen list of the signed-in user's conversations of type 7 and opens a chat when
 * one is tapped. createCursorLoader, getLoaderId and getLayoutId supply the data source and
 * layout, and the other overrides answer the base activity's hooks for reading, clearing and
 * clicking conversations. The activity has two modes, chosen by the IS_FROM_LIVE extra. When
 * opened from a live room it uses transparent system bars and a container at 80% of the screen
 * height, and a tap on the background closes it. While the activity exists it keeps
 * ActivityStateUtils.isConversationsShowing set. Outside live-room mode, onResume and onPause
 * toggle ConversationStateHelper's background flag as a pair.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.ext.ResStringExt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ActivityStateUtils;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationStateHelper;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationStatHelper;
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader;

import ui.ViewHelper;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import app.common.IntentBuilder;
import utils.LogHelper;
import resource.ResourceHelper;
import utils.ScreenHelper;

import navigation.ConversationNavigator;

import app.chat.db.ConversationStorage;

/**
 * 陌生人会话页面
 */
@RouteNode(path = "/StrangerConversationsActivity")
public class StrangerConversationsActivity extends BaseConversationsActivity {
    /**
     * Intent extra key: intentFor(context, boolean) writes it and onCreate reads it back into
     * isFromLive.
     */
    public static String IS_FROM_LIVE = "is_from_live";
    /**
     * Stays false unless the extra says otherwise. It controls the window styling, the container
     * size, the chat source label and whether background state is reported.
     */
    public boolean isFromLive = false;

    /**
     * Builds an intent with no IS_FROM_LIVE extra, so onCreate falls back to false.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.begin(133348);
        Intent intent = new IntentBuilder(context, StrangerConversationsActivity.class)
                .build();
        MethodTracer.end(133348);
        return intent;
    }

    public static Intent intentFor(Context context, boolean isFromLive) {
        MethodTracer.begin(133349);
        IntentBuilder intentBuilder = new IntentBuilder(context, StrangerConversationsActivity.class);
        intentBuilder.putExtra(IS_FROM_LIVE, isFromLive);
        Intent intent = intentBuilder.build();
        MethodTracer.end(133349);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.begin(133350);
        // Set before super.onCreate so the flag is already true while the base class creates its
        // views. onDestroy resets it.
        ActivityStateUtils.isConversationsShowing = true;
        super.onCreate(savedInstanceState);
        isFromLive = getIntent().getBooleanExtra(IS_FROM_LIVE, false);
        // The enter animation here pairs with the exit animation set in finish().
        overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_no_anim);
        if (isFromLive) {
            // 从直播间打开时，状态栏和导航栏透明
            Window w = this.getWindow();
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because setStatusBarColor and setNavigationBarColor only take effect under those
            // conditions.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            w.setNavigationBarColor(Color.TRANSPARENT);
        }
        // The base class header is hidden and this layout's own top bar is shown in its place.
        header.setVisibility(View.GONE);
        View topBar = findViewById(com.dorvinia.cylavik.socialbusiness.R.id.rlTopBar);
        topBar.setVisibility(View.VISIBLE);
        TextView ftBack = (TextView) findViewById(com.dorvinia.cylavik.socialbusiness.R.id.ftBack);
        TextView tvTitle = (TextView) findViewById(com.dorvinia.cylavik.socialbusiness.R.id.tvTitle);
        TextView ftMore = (TextView) findViewById(com.dorvinia.cylavik.socialbusiness.R.id.ftMore);
        View viewLine = findViewById(com.dorvinia.cylavik.socialbusiness.R.id.viewLine);
        View viewBg = findViewById(R.id.bg_view);
        ftBack.setOnClickListener(this::onBackClicked);
        ftMore.setOnClickListener(this::onMoreClicked);
        ViewHelper.applyRipple(ftMore);
        tvTitle.setText(ResourceHelper.getString(R.string.say_hi2));
        if (isFromLive) {
            LinearLayout llContentContainer = findViewById(R.id.content_container);
            ViewGroup.LayoutParams layoutParams = llContentContainer.getLayoutParams();
            // 内容区域高度取屏幕高度与状态栏高度之和的 80%
            int pad = ResStringExt.getScreenHeight(this) + ScreenHelper.getStatusBarHeight(getApplicationContext().getApplicationContext());
            layoutParams.height = Math.round(pad * 0.8f);
            llContentContainer.setLayoutParams(layoutParams);
            llContentContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.base_bg_top_liveroom_conversations));
            viewLine.setVisibility(View.GONE);
            // Only in live-room mode does tapping the area outside the container act like the back
            // button.
            viewBg.setOnClickListener(this::onBackgroundClicked);
        }
        refreshHelper.setRefreshEnabled(false);
        MethodTracer.end(133350);
    }

    private void onBackClicked(View view) {
        MethodTracer.begin(133361);
        // Each click handler places its action between startTrace and reportSafely so the click is
        // reported.
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
        MethodTracer.end(133361);
    }

    private void onBackgroundClicked(View view) {
        MethodTracer.begin(133359);
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
        MethodTracer.end(133359);
    }

    private void onMoreClicked(View view) {
        MethodTracer.begin(133360);
        CobraClickReport.startTrace(view);
        ConversationStatHelper.INSTANCE.reportMoreClick();
        showMoreOptions();
        CobraClickReport.reportSafely(0);
        MethodTracer.end(133360);
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(133351);
        super.onDestroy();
        ActivityStateUtils.isConversationsShowing = false;
        MethodTracer.end(133351);
    }

    @Override
    public void onResume() {
        MethodTracer.begin(133352);
        super.onResume();
        // The last-open time is written only when a session exists and is ready. Otherwise the
        // step is skipped silently.
        if (SessionStorage.getInstance() != null && SessionStorage.getInstance().isReady()) {
            RxDB.d(new RxDB.Task<Boolean>() {
                @Override
                public Boolean call() {
                    MethodTracer.begin(133346);
                    // Converts milliseconds to whole seconds before the int cast, so
                    // 1,700,000,000,123 ms becomes 1,700,000,000.
                    SessionStorage.getInstance().updateLastTime((int) (System.currentTimeMillis() / 1000L));
                    MethodTracer.end(133346);
                    return Boolean.TRUE;
                }
            });
        }
        ConversationStorage.getInstance().refresh();
        // Live-room mode never touches the background flag, and onPause uses the same condition,
        // so the two calls stay paired.
        if (!isFromLive) {
            ConversationStateHelper.setInBackground(false);
        }
        MethodTracer.end(133352);
    }

    @Override
    public void onPause() {
        MethodTracer.begin(133353);
        super.onPause();
        if (!isFromLive) {
            ConversationStateHelper.setInBackground(true);
        }
        MethodTracer.end(133353);
    }

    @Override
    public DBCursorLoader createCursorLoader() {
        MethodTracer.begin(133354);
        ConversationStorage conversationManager = ConversationStorage.getInstance();
        // If no session is ready, sessionId stays 0 and the loader filters on session_id=0.
        long sessionId = 0;
        if (SessionStorage.getInstance() != null && SessionStorage.getInstance().isReady()) {
            sessionId = SessionStorage.getInstance().getUserId();
        }
        // Type 7 here must match the type used by clearAllMessages and readAllMessages, so that
        // all three act on the same set of conversations.
        String conversationTable = conversationManager.getConversationsSql(sessionId, new int[]{7}).toString();
        // Wrapped in parentheses so the loader uses whatever getConversationsSql returns as a single
        // table expression.
        conversationTable = "(" + conversationTable + ")";

        LogHelper.log("StrangerConversationsActivity DBCursorLoader table = %s", conversationTable);

        // The session filter is built into the selection string, with no selection arguments, and
        // rows are sorted newest first by time.
        DBCursorLoader loader = new DBCursorLoader(this, conversationManager, conversationTable, null,
                "session_id=" + sessionId, null, "time DESC");
        MethodTracer.end(133354);
        return loader;
    }

    @Override
    public void clearAllMessages() {
        MethodTracer.begin(133356);
        // Goes through loadConversationsByType with the same type that was passed to
        // getConversationsSql. Each loaded conversation is then synced behind a progress dialog.
        loadConversationsByType(7);
        MethodTracer.end(133356);
    }

    @Override
    public void readAllMessages() {
        MethodTracer.begin(133355);
        ConversationStorage.getInstance().markConversationsRead(7);
        MethodTracer.end(133355);
    }

    /**
     * Hiding is a no-op on this screen.
     */
    @Override
    public void onConversationHide(Conversation conversation) {

    }

    /**
     * Pinning to top is a no-op on this screen.
     */
    @Override
    public void onConversationTop(Conversation conversation) {

    }

    @Override
    public void onConversationClick(Conversation conversation) {
        MethodTracer.begin(133357);
        // The chat is told whether it was reached from the live room ("roommessage") or from the
        // normal message list ("message").
        ConversationNavigator.openChat(this, conversation.id, isFromLive ? "roommessage" : "message", isFromLive);
        MethodTracer.end(133357);
    }

    @Override
    public void finish() {
        MethodTracer.begin(133358);
        super.finish();
        // The exit animation is set after super.finish so it overrides the default close
        // transition.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_lefttoright);
        MethodTracer.end(133358);
    }

    @Override
    public boolean supportsScrollState() {
        return true;
    }

    @Override
    public boolean shouldShowTopConversations() {
        // This screen never shows the pinned top conversations.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_activity_conversations;
    }

    @Override
    public void onBackPressed() {
        MethodTracer.begin(133362);
        super.onBackPressed();
        // The back action is reported only after the base class has handled it.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.end(133362);
    }

    @Override
    public int getLoaderId() {
        return 1002;
    }
}
