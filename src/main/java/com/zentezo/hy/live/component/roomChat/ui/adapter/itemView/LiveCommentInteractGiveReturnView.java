/*
 * A chat-list item view that shows a comment text plus two buttons, give-return and interact,
 * whose labels are painted with a gradient shader. renderView stores the live ID, the target user
 * ID and the two action JSON strings from the bean, and shows or hides both buttons together. The
 * click handlers later read that stored state, run the matching action through the host action
 * service and then report the click to the room chat service. A click before renderView uses IDs
 * of 0 and null actions, so only the report call goes out.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveCommentInteractGiveReturnBean;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class LiveCommentInteractGiveReturnView extends ConstraintLayout {

    /**
     * Action JSON for the give-return button, set by renderView; null or blank means a click runs
     * no action.
     */
    @Nullable
    public String btnGiveReturnAction;

    @Nullable
    public String btnInteractAction;
    /**
     * Sent with every click report; toUserId also fills in gift panel actions that carry no user.
     */
    public long liveId;
    public long toUserId;

    public LiveCommentInteractGiveReturnView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // initView must run first, because initListener looks up buttons inside the layout that
        // initView inflates.
        initView();
        initListener();
    }

    private final void initListener() {
        MethodTracer.begin(90489);
        ((LinearLayout) findViewById(R.id.llGiveReturn)).setOnClickListener(clickedView -> onGiveReturnClick(this, clickedView));
        ((LinearLayout) findViewById(R.id.llInteract)).setOnClickListener(clickedView -> onInteractClick(this, clickedView));
        MethodTracer.end(90489);
    }

    private final void initView() {
        MethodTracer.begin(90487);
        // The layout is inflated into this view itself, so the findViewById calls that follow
        // search its children.
        View.inflate(getContext(), R.layout.live_view_comment_interact, this);
        TextView textView = (TextView) findViewById(R.id.tvGiveReturn);
        Intrinsics.checkNotNullExpressionValue(textView, "tvGiveReturn");
        setTextStyle(textView);
        IconFontTextView iconFontTextView = (IconFontTextView) findViewById(R.id.ifTvGiveReturn);
        Intrinsics.checkNotNullExpressionValue(iconFontTextView, "ifTvGiveReturn");
        setTextStyle(iconFontTextView);
        MethodTracer.end(90487);
    }

    private final void setTextStyle(TextView textView) {
        MethodTracer.begin(90488);
        try {
            // The gradient runs top to bottom over one line height and repeats, so each text line
            // gets the same fade between the two colors.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, textView.getLineHeight(), new int[]{Color.parseColor("#FFECFE"), Color.parseColor("#F5B6FF")}, (float[]) null, Shader.TileMode.REPEAT));
        } catch (Exception exception) {
            // On failure, such as a bad color string, the error is printed and the text keeps its
            // plain paint.
            exception.printStackTrace();
        }
        MethodTracer.end(90488);
    }

    /**
     * The action runs before the report. Because onClickWithAction catches its own errors, the
     * report still goes out when the action is missing, malformed or fails.
     */
    public static final void onGiveReturnClick(LiveCommentInteractGiveReturnView itemView, View clickedView) {
        MethodTracer.begin(90494);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        itemView.onClickWithAction(itemView.btnGiveReturnAction);
        LiveLanvoTixServiceManager.get().getRoomChatService().giveReturnAppClick(itemView.liveId, itemView.toUserId);
        MethodTracer.end(90494);
    }

    public static final void onInteractClick(LiveCommentInteractGiveReturnView itemView, View clickedView) {
        MethodTracer.begin(90496);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        itemView.onClickWithAction(itemView.btnInteractAction);
        LiveLanvoTixServiceManager.get().getRoomChatService().interactAppClick(itemView.liveId, itemView.toUserId);
        MethodTracer.end(90496);
    }

    private final void onClickWithAction(String actionJson) {
        MethodTracer.begin(90490);
        try {
            if (!(actionJson == null || StringsKt.isBlank((CharSequence) actionJson))) {
                // new JSONObject throws on malformed text; the catch below prints the error and
                // the click ends without running an action.
                Action action = Action.parseJson(new JSONObject(actionJson), "");
                // Actions of type 2690 without a user fall back to the target user of this item
                if (!(action == null || action.type != Action.ACTION_TYPE_OPEN_GIFTPANEL || action.userId > 0)) {
                    // For example, a parsed userId of 0 with toUserId 42 becomes 42, while any
                    // positive userId is left unchanged.
                    action.userId = this.toUserId;
                }
                // A null parse result or an absent host action service drops the action silently.
                if (action != null) {
                    IActionService actionService = ModuleServiceUtil.HostService.actionService;
                    if (actionService != null) {
                        actionService.action(action, getContext());
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodTracer.end(90490);
    }

    public final void renderView(long newLiveId, long newToUserId, @Nullable LiveCommentInteractGiveReturnBean liveCommentInteractGiveReturnBean) {
        MethodTracer.begin(90492);
        this.liveId = newLiveId;
        this.toUserId = newToUserId;
        // A null bean updates only the IDs, so the earlier actions, button visibility and text all
        // stay as they were.
        if (liveCommentInteractGiveReturnBean != null) {
            this.btnGiveReturnAction = liveCommentInteractGiveReturnBean.getBtnGiveReturnAction();
            this.btnInteractAction = liveCommentInteractGiveReturnBean.getBtnInteractAction();
            // One flag drives both buttons, so they are always shown or hidden together.
            if (liveCommentInteractGiveReturnBean.getShowBtn()) {
                LinearLayout llInteract = (LinearLayout) findViewById(R.id.llInteract);
                Intrinsics.checkNotNullExpressionValue(llInteract, "llInteract");
                ViewExtKt.visible(llInteract);
                LinearLayout llGiveReturn = (LinearLayout) findViewById(R.id.llGiveReturn);
                Intrinsics.checkNotNullExpressionValue(llGiveReturn, "llGiveReturn");
                ViewExtKt.visible(llGiveReturn);
            } else {
                LinearLayout llInteract = (LinearLayout) findViewById(R.id.llInteract);
                Intrinsics.checkNotNullExpressionValue(llInteract, "llInteract");
                ViewExtKt.gone(llInteract);
                LinearLayout llGiveReturn = (LinearLayout) findViewById(R.id.llGiveReturn);
                Intrinsics.checkNotNullExpressionValue(llGiveReturn, "llGiveReturn");
                ViewExtKt.gone(llGiveReturn);
            }
            ((TextView) findViewById(R.id.tvContent)).setText(liveCommentInteractGiveReturnBean.getContent());
        }
        MethodTracer.end(90492);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
