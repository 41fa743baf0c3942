/*
 * Renders the "will get" order card in a chat and lets the user start the order or roll it back.
 * initView sets up the operation area according to isNjMyself, wires the start and rollback
 * buttons, and then draws both buttons from the state held in the base class's OrderPlayMsgBean.
 * Pressing start opens a confirm dialog on the top activity. The dialog's normal-service choice
 * runs justStartOrderService: it shows a spinner, sends the start request and maps the response
 * code to a new state through updateBtnState. updateBtnState calls the base update first and then
 * renderOperationStatue, so every state change ends in a redraw of the buttons.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.OrderGetConfirmDialog;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import app.common.AppContextHolder;
import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import common.lib.business.core.ui.shape.ShapeDrawableFactory;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.manager.ActivityStack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import reactive.request.RxFlowable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Chat order message view that only overrides the base hooks. The order data lives in the base
 * class and is read through getMOrderPlayMsgBean() and getNjId().
 */
public final class WillGetOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public WillGetOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
        super(context, mOrderPlayMsgBean);
    }

    /**
     * Does nothing; all of this subclass's view setup is done in initView.
     */
    @Override
    public void init() {

    }

    @Override
    public int getOrderStatusFuctionView() {
        // Layout resource for this status, holding the start button, the rollback button, the
        // progress bar and the operation layout looked up below.
        return R.layout.social_view_order_play_msg_chat_willget;
    }

    @Override
    public void initView(@NotNull View parent) {
        // Each MethodTracer.enter has a matching exit on every return path. renderOperationStatue
        // keeps this rule by calling exit before its early return.
        MethodTracer.enter(116314);
        // The branches differ only in whether mOrderOperationLayout is visible and which rollback
        // label is used. In both, the rollback button starts gone, and the same label is set on it
        // and passed to showMoreBtn.
        if (isNjMyself()) {
            FrameLayout frameLayout = findViewById(R.id.mOrderOperationLayout);
            if (frameLayout != null) {
                ViewExtKt.visible(frameLayout);
            }
            TextView textView = findViewById(R.id.msgOrderRollback);
            if (textView != null) {
                ViewExtKt.gone(textView);
            }
            ((TextView) findViewById(R.id.msgOrderRollback)).setText(ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip));
            String string =
                    ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip);
            showMoreBtn(string);
        } else {
            FrameLayout frameLayout = findViewById(R.id.mOrderOperationLayout);
            if (frameLayout != null) {
                ViewExtKt.gone(frameLayout);
            }
            TextView textView = findViewById(R.id.msgOrderRollback);
            if (textView != null) {
                ViewExtKt.gone(textView);
            }
            ((TextView) findViewById(R.id.msgOrderRollback)).setText(ResourceStrings.getString(R.string.social_order_rollback_btn_tip));
            String string = ResourceStrings.getString(R.string.social_order_rollback_btn_tip);
            showMoreBtn(string);
        }
        // Start clicks go through the static bridge onStartButtonClick into startOrderService. If
        // the button is missing from the layout, no listener is attached.
        TextView textView2 = findViewById(R.id.startOrderOperation);
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WillGetOrderPlayMsgView.onStartButtonClick(WillGetOrderPlayMsgView.this, view);
                }
            });
        }
        // Rollback clicks go through onRollbackButtonClick to justOrderRollBack, which this class
        // inherits.
        TextView textView3 = findViewById(R.id.msgOrderRollback);
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WillGetOrderPlayMsgView.onRollbackButtonClick(WillGetOrderPlayMsgView.this, view);
                }
            });
        }
        // Runs after the listeners are attached, so the first display already shows the label,
        // colour and enabled flag that match the bean's current state.
        renderOperationStatue();
        MethodTracer.exit(116314);
    }

    /**
     * Only opens the confirm dialog; nothing is sent to the server until the user picks an option.
     * If there is no usable top activity, the click has no effect.
     */
    private final void startOrderService() {
        MethodTracer.enter(116315);
        Activity activity = ActivityStack.getInstance().getTopActivity();

        // A dialog needs a live window, so a destroyed or finishing activity is skipped instead of
        // being used as the host.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // All three callbacks post the same tracking event with toUserId from getNjId() and
            // differ only in buttonName. Close sends "2", normal service sends "3" and official
            // service sends "1".
            OrderGetConfirmDialog.Companion.show(activity, new OrderGetConfirmDialog.OnOrderGetConfirmDialogListenter() {
                @Override
                public void onCloseClick() {
                    MethodTracer.enter(114194);
                    Map map = MapsKt.mapOf(TuplesKt.to("buttonName", "2"),
                            TuplesKt.to("toUserId", getNjId()));
                    // Any exception from the tracking call is caught and wrapped in a Result that
                    // is then dropped, so a tracking failure never escapes the dialog callback.
                    try {
                        Result.Companion companion = Result.Companion;
                        SpiderLanvoTixManager spiderLanvoTixManager = SpiderLanvoTixManager.Companion.getInstance();
                        JSONObject jsonObject;
                        if (map == null) {
                            jsonObject = null;
                        } else {
                            jsonObject = new JSONObject(map);
                        }
                        spiderLanvoTixManager.postEvent("EVENT_MY_IM_START_DATE_CHOICE_CLICK", jsonObject == null ? new JSONObject() : jsonObject, false);
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        Result.constructor_impl(ResultKt.createFailure(e));
                    }
                    MethodTracer.exit(114194);
                }

                @Override
                public void onNormalServiceClick() {
                    MethodTracer.enter(114192);
                    // The start request is triggered before the tracking event is built, so the
                    // order start does not depend on tracking succeeding.
                    postStartOrderService(WillGetOrderPlayMsgView.this);
                    Map map = MapsKt.mapOf(TuplesKt.to("buttonName", "3"),
                            TuplesKt.to("toUserId", getNjId()));
                    try {
                        Result.Companion companion = Result.Companion;
                        SpiderLanvoTixManager spiderLanvoTixManager = SpiderLanvoTixManager.Companion.getInstance();
                        JSONObject jsonObject;
                        if (map == null) {
                            jsonObject = null;
                        } else {
                            jsonObject = new JSONObject(map);
                        }
                        spiderLanvoTixManager.postEvent("EVENT_MY_IM_START_DATE_CHOICE_CLICK", jsonObject == null ? new JSONObject() : jsonObject, false);
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        Result.constructor_impl(ResultKt.createFailure(e));
                    }
                    MethodTracer.exit(114192);
                }

                @Override
                public void onOfficalServiceClick() {
                    MethodTracer.enter(114193);
                    // This choice asks for a voice call through the base class and does not send
                    // the order start request.
                    requestCallVoice();
                    Map map = MapsKt.mapOf(TuplesKt.to("buttonName", "1"),
                            TuplesKt.to("toUserId", getNjId()));
                    try {
                        Result.Companion companion = Result.Companion;
                        SpiderLanvoTixManager spiderLanvoTixManager = SpiderLanvoTixManager.Companion.getInstance();
                        JSONObject jsonObject;
                        if (map == null) {
                            jsonObject = null;
                        } else {
                            jsonObject = new JSONObject(map);
                        }
                        spiderLanvoTixManager.postEvent("EVENT_MY_IM_START_DATE_CHOICE_CLICK", jsonObject == null ? new JSONObject() : jsonObject, false);
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        Result.constructor_impl(ResultKt.createFailure(e));
                    }
                    MethodTracer.exit(114193);
                }
            });
        }
        MethodTracer.exit(116315);
    }

    /**
     * Sends the start request that the base class supplies. If getOrderOperationStartRequest()
     * returns null, no spinner is shown and nothing changes. The observer drives the UI:
     * onSubscribe shows the spinner, and onNext or onError hides it again.
     */
    private final void justStartOrderService() {
        MethodTracer.enter(116316);
        RxFlowable<ZalneRaBusiness.ResponseUserSkillOrderOperation> orderOperationStartRequest = getOrderOperationStartRequest();
        if (orderOperationStartRequest != null) {
            orderOperationStartRequest.subscribe(new Observer<ZalneRaBusiness.ResponseUserSkillOrderOperation>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    MethodTracer.enter(115123);
                    // The start button is made INVISIBLE rather than GONE, so it keeps its space
                    // while the spinner covers the request.
                    ProgressBar pb = findViewById(R.id.msgOrderPb);
                    if (pb != null) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    TextView startBtn = findViewById(R.id.startOrderOperation);
                    if (startBtn != null) {
                        startBtn.setVisibility(View.INVISIBLE);
                    }
                    MethodTracer.exit(115123);
                }

                @Override
                public void onNext(@NotNull ZalneRaBusiness.ResponseUserSkillOrderOperation response) {
                    MethodTracer.enter(115124);
                    // Codes 0, 1001 and 1002 all mark the order as started, 999 marks it expired
                    // and 1051 returns it to DEF. Any other code leaves the state unchanged and
                    // only restores the button so the user can try again. For example, rcode 1051
                    // leads to updateBtnState(DEF), which redraws an enabled "start" button
                    // through renderOperationStatue.
                    if (response.getRcode() == 0) {
                        // The state branches rely on renderOperationStatue's posted
                        // restoreStartButton to hide the spinner, so only the fallback branch
                        // restores the button itself.
                        updateBtnState(OrderPlayMsgBean.Companion.getSTARTED_COMPLETED());
                    } else if (response.getRcode() == 1001 || response.getRcode() == 1002) {
                        updateBtnState(OrderPlayMsgBean.Companion.getSTARTED_COMPLETED());
                    } else if (response.getRcode() == 999) {
                        updateBtnState(OrderPlayMsgBean.Companion.getEXPIRED());
                    }else if (response.getRcode() == 1051) {
                        updateBtnState(OrderPlayMsgBean.Companion.getDEF());
                    } else {
                        // View changes are posted to the view's message queue because the thread
                        // that onNext runs on depends on how the request is scheduled.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(115126);
                                ProgressBar pb = findViewById(R.id.msgOrderPb);
                                if (pb != null) {
                                    pb.setVisibility(View.GONE);
                                }
                                TextView startBtn = findViewById(R.id.startOrderOperation);
                                if (startBtn != null) {
                                    startBtn.setVisibility(View.VISIBLE);
                                }
                                MethodTracer.exit(115126);
                            }
                        });
                    }
                    // The prompt toast is shown for every code, success included, whenever the
                    // response has a prompt.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.enter(115127);
                            if (response.hasPrompt()) {
                                ToastUtils.show(AppContextHolder.getContext(), response.getPrompt().getMsg());
                            }
                            MethodTracer.exit(115127);
                        }
                    });
                    MethodTracer.exit(115124);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // On failure the state is left unchanged and the start button comes back, so
                    // the user can press it again.
                    MethodTracer.enter(115125);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.enter(115128);
                            ProgressBar pb = findViewById(R.id.msgOrderPb);
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            TextView startBtn = findViewById(R.id.startOrderOperation);
                            if (startBtn != null) {
                                startBtn.setVisibility(View.VISIBLE);
                            }
                            MethodTracer.exit(115128);
                        }
                    });
                    MethodTracer.exit(115125);
                }
            });
        }
        MethodTracer.exit(116316);
    }

    /**
     * Draws the start and rollback buttons from the bean's state. If the start button is absent,
     * the method returns before any restore or styling, and that includes the rollback styling.
     */
    private final void renderOperationStatue() {
        MethodTracer.enter(116318);
        TextView startInfoBtn = findViewById(R.id.startOrderOperation);
        if (startInfoBtn == null) {
            MethodTracer.exit(116318);
            return;
        }
        // Posted rather than run inline, so the spinner is hidden and the start button shown on
        // the view's queue after any request that started earlier.
        post(new Runnable() {
            @Override
            public void run() {
                restoreStartButton(WillGetOrderPlayMsgView.this);
            }
        });
        OrderPlayMsgBean orderPlayMsgBean = getMOrderPlayMsgBean();
        if (orderPlayMsgBean != null) {
            // DEF gives an enabled start button on color_3dbeff. STARTED_COMPLETED and EXPIRED
            // give a disabled black_30 button with their own labels. ROLLBACK restyles only the
            // rollback button. Any other state leaves both buttons as they were, apart from the
            // posted restore.
            int mOrderState = orderPlayMsgBean.getState();
            if (mOrderState == OrderPlayMsgBean.Companion.getDEF()) {
                ShapeDrawableFactory.create(0).cornerRadius(20f)
                        .solidColor(R.color.color_3dbeff).into((TextView) findViewById(R.id.startOrderOperation));
                TextView textView = findViewById(R.id.startOrderOperation);
                if (textView != null) {
                    textView.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_operation_start));
                }
                TextView textView2 = findViewById(R.id.startOrderOperation);
                if (textView2 != null) {
                    textView2.setEnabled(true);
                }
            } else if (mOrderState == OrderPlayMsgBean.Companion.getSTARTED_COMPLETED()) {
                ShapeDrawableFactory.create(0).cornerRadius(20f)
                        .solidColor(R.color.black_30).into((TextView) findViewById(R.id.startOrderOperation));
                TextView textView2 = findViewById(R.id.startOrderOperation);
                if (textView2 != null) {
                    textView2.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_started));
                }
                TextView textView3 = findViewById(R.id.startOrderOperation);
                if (textView3 != null) {
                    textView3.setEnabled(false);
                }
            } else if (mOrderState == OrderPlayMsgBean.Companion.getEXPIRED()) {
                ShapeDrawableFactory.create(0).cornerRadius(20f)
                        .solidColor(R.color.black_30).into((TextView) findViewById(R.id.startOrderOperation));
                TextView textView2 = findViewById(R.id.startOrderOperation);
                if (textView2 != null) {
                    textView2.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_expired));
                }
                TextView textView3 = findViewById(R.id.startOrderOperation);
                if (textView3 != null) {
                    textView3.setEnabled(false);
                }
            } else if (mOrderState == OrderPlayMsgBean.Companion.getROLLBACK()) {
                // The rollback button uses an 18f corner radius, while the start button uses 20f
                // in every state.
                ShapeDrawableFactory.create(0).cornerRadius(18f)
                        .solidColor(R.color.black_30).into((TextView) findViewById(R.id.msgOrderRollback));
                ((TextView) findViewById(R.id.msgOrderRollback)).setText(ResourceStrings.getString(R.string.social_ordersheet_msg_rollback));
                ((TextView) findViewById(R.id.msgOrderRollback)).setTextColor(
                        ResourceStrings.getColor(R.color.white));
                TextView textView4 = findViewById(R.id.msgOrderRollback);
                if (textView4 != null) {
                    textView4.setEnabled(false);
                }
            }
        }
        MethodTracer.exit(116318);
    }

    @Override
    public void updateBtnState(int state) {
        MethodTracer.enter(116317);
        super.updateBtnState(state);
        renderOperationStatue();
        MethodTracer.exit(116317);
    }

    /**
     * Static bridge called from the dialog's normal-service callback; it only forwards to
     * justStartOrderService on the given view.
     */
    public static final void postStartOrderService(WillGetOrderPlayMsgView this$0) {
        MethodTracer.enter(116322);
        this$0.justStartOrderService();
        MethodTracer.exit(116322);
    }

    /**
     * Reverses what onSubscribe did: the spinner is hidden and the start button shown. Each view
     * is null-checked, so a layout without one of them is tolerated.
     */
    public static final void restoreStartButton(WillGetOrderPlayMsgView this$0) {
        MethodTracer.enter(116321);
        ProgressBar pb = this$0.findViewById(R.id.msgOrderPb);
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        TextView startBtn = this$0.findViewById(R.id.startOrderOperation);
        if (startBtn != null) {
            startBtn.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(116321);
    }

    /**
     * Click bridge for the start button; the clicked view is ignored.
     */
    public static final void onStartButtonClick(WillGetOrderPlayMsgView this$0, View it) {
        MethodTracer.enter(116319);
        this$0.startOrderService();
        MethodTracer.exit(116319);
    }

    /**
     * Click bridge for the rollback button; the clicked view is ignored and the work is done by
     * the base class's justOrderRollBack.
     */
    public static final void onRollbackButtonClick(WillGetOrderPlayMsgView this$0, View it) {
        MethodTracer.enter(116320);
        this$0.justOrderRollBack();
        MethodTracer.exit(116320);
    }
}
