/*
 * Shows an interaction comment with two buttons, each bound to a JSON action string. The
 * constructor must call initView before initListener, because the listeners are attached to views
 * that inflation creates. renderView stores liveId, toUserId and both action strings in fields,
 * and the click handlers read those fields only when a click happens. So a click before renderView
 * parses no action and reports ids of 0. Each click first runs its parsed action through the host
 * action service, then reports the click to the room chat service.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveCommentInteractGiveReturnView extends ConstraintLayout {

    @Nullable
    public String btnGiveReturnAction;

    @Nullable
    public String btnInteractAction;
    /**
     * Set by renderView and read at click time, both for the reports and to fill in the action's
     * userId.
     */
    public long liveId;
    public long toUserId;

    private final void initListener() {
        MethodTracer.enter(97061);
        ((LinearLayout) findViewById(R.id.llGiveReturn)).setOnClickListener(view -> onGiveReturnClick(this, view));
        ((LinearLayout) findViewById(R.id.llInteract)).setOnClickListener(view -> onInteractClick(this, view));
        MethodTracer.exit(97061);
    }

    /**
     * Static, with the view passed in as owner, so the lambda in initListener only forwards the
     * view it captured.
     */
    public static final void onGiveReturnClick(LiveCommentInteractGiveReturnView owner, View clickedView) {
        MethodTracer.enter(97064);
        owner.onClickWithAction(owner.btnGiveReturnAction);
        LiveLanvoTixServiceManager.get().getRoomChatService().giveReturnAppClick(owner.liveId, owner.toUserId);
        MethodTracer.exit(97064);
    }

    public static final void onInteractClick(LiveCommentInteractGiveReturnView owner, View clickedView) {
        MethodTracer.enter(97065);
        owner.onClickWithAction(owner.btnInteractAction);
        LiveLanvoTixServiceManager.get().getRoomChatService().interactAppClick(owner.liveId, owner.toUserId);
        MethodTracer.exit(97065);
    }

    private final void initView() {
        MethodTracer.enter(97059);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls after it succeed.
        ViewGroup.inflate(getContext(), R.layout.live_view_comment_interact, this);
        TextView tvGiveReturn = (TextView) findViewById(R.id.tvGiveReturn);
        // The icon and the label both get the same gradient, so they match in colour.
        setTextStyle(tvGiveReturn);
        IconFontTextView ifTvGiveReturn = (IconFontTextView) findViewById(R.id.ifTvGiveReturn);
        setTextStyle(ifTvGiveReturn);
        MethodTracer.exit(97059);
    }

    private final void onClickWithAction(String actionString) {
        MethodTracer.enter(97062);
        try {
            // A null or blank string skips parsing, so nothing runs and no exception is thrown.
            if (!(actionString == null || StringsKt.isBlank(actionString))) {
                Action action = Action.parseJson(new JSONObject(actionString), "");
                if (action != null) {
                    // For type 2690, a missing userId is taken from the comment's target. For
                    // example, with toUserId 42 and a parsed userId of 0, the action runs with
                    // userId 42.
                    if (action.type == 2690 && action.userId <= 0) {
                        action.userId = this.toUserId;
                    }
                    IActionService actionService = ModuleServiceUtil.HostService.actionService;
                    // If no action service is registered, the click does nothing here, but the
                    // caller still sends its report.
                    if (actionService != null) {
                        actionService.action(action, getContext());
                    }
                }
            }
        } catch (Exception e) {
            // A malformed JSON string or a failed action is only logged, so a bad action never
            // crashes the click.
            e.printStackTrace();
        }
        MethodTracer.exit(97062);
    }

    private final void setTextStyle(TextView tv) {
        MethodTracer.enter(97060);
        try {
            // The gradient runs vertically from the top to one line height. Null positions space
            // the two colours evenly, and REPEAT gives each further line the same gradient again.
            tv.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, tv.getLineHeight(), new int[]{Color.parseColor("#FFECFE"), Color.parseColor("#F5B6FF")}, (float[]) null, Shader.TileMode.REPEAT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.exit(97060);
    }

    public LiveCommentInteractGiveReturnView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }

    public final void renderView(long liveId, long toUserId, @Nullable LiveCommentInteractGiveReturnBean bean) {
        MethodTracer.enter(97063);
        this.liveId = liveId;
        this.toUserId = toUserId;
        // With a null bean, the ids still change, but the old action strings, button visibility
        // and content remain on screen.
        if (bean != null) {
            this.btnGiveReturnAction = bean.getBtnGiveReturnAction();
            this.btnInteractAction = bean.getBtnInteractAction();
            // showBtn shows or hides both buttons together, never just one of them.
            if (bean.getShowBtn()) {
                LinearLayout llInteract = (LinearLayout) findViewById(R.id.llInteract);
                ViewExtKt.show(llInteract);
                LinearLayout llGiveReturn = (LinearLayout) findViewById(R.id.llGiveReturn);
                ViewExtKt.show(llGiveReturn);
            } else {
                LinearLayout llInteract2 = (LinearLayout) findViewById(R.id.llInteract);
                ViewExtKt.hide(llInteract2);
                LinearLayout llGiveReturn2 = (LinearLayout) findViewById(R.id.llGiveReturn);
                ViewExtKt.hide(llGiveReturn2);
            }
            ((TextView) findViewById(R.id.tvContent)).setText(bean.getContent());
        }
        MethodTracer.exit(97063);
    }
}
