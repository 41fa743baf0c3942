/*
 * Renders the chat order card for an order that is in progress or finished, choosing which of the
 * finish, voice-call and rollback buttons show and how they look from isOfficeService() and
 * isNjMyself(), then wiring their clicks. Pressing finish sends the request from
 * getOrderOperationFinishRequest(), maps the reply's code to a new state and passes it to
 * updateBtnState. That method calls the base class first and then redraws the buttons from the
 * bean's state through renderOperationStatue. Any prompt text in the reply is shown as a toast
 * posted to this view's queue.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.base.ui.common.widget.shape.ShapeDrawableFactory;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import app.social.common.report.order.service.event.OrderFinishReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import reactive.stream.RxFlowable;

import org.jetbrains.annotations.NotNull;

/**
 * 代表状态  进行中、已完成状态面板
 */
public final class GetingOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public GetingOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
        super(context, mOrderPlayMsgBean);
    }

    @Override
    public void init() {
    }

    @Override
    public int getOrderStatusFuctionView() {
        // Status-specific layout resource handed to the base class for this card; the button ids
        // looked up in initView and renderOperationStatue come from it.
        return R.layout.social_view_order_play_msg_chat_geting;
    }

    /**
     * Sends the finish request and updates the card from the reply; when
     * getOrderOperationFinishRequest() returns null nothing is sent and the card stays as it is.
     */
    private void finishOrderService() {
        MethodTracer.enter(116016);

        RxFlowable<ZalneRaBusiness.ResponseUserSkillOrderOperation> orderOperationFinishRequest = getOrderOperationFinishRequest();
        if (orderOperationFinishRequest != null) {
            // Each reply delivered by the stream reaches handleResponse through onNext;
            // onSubscribe, onError and onComplete change nothing on the card.
            orderOperationFinishRequest.subscribe(new Observer<ZalneRaBusiness.ResponseUserSkillOrderOperation>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    MethodTracer.enter(115664);
                    MethodTracer.exit(115664);
                }

                // Not an Observer callback; onNext delegates here. Code 0 marks the order
                // completed and reports the finish, while 1001 and 1002 also mark it completed but
                // report nothing. Code 999 moves it to EXPIRED and 1051 to DEF. Any other code
                // leaves the state untouched, yet its prompt is still shown.
                public void handleResponse(@NotNull ZalneRaBusiness.ResponseUserSkillOrderOperation response) {
                    MethodTracer.enter(115665);
                    if (response.getRcode() == 0) {
                        updateBtnState(OrderPlayMsgBean.Companion.getSTARTED_COMPLETED());
                        OrderPlayMsgBean mOrderPlayMsgBean = getMOrderPlayMsgBean();
                        // The report needs the bean's payer uid, order id and status, so it is
                        // skipped when no bean is held.
                        if (mOrderPlayMsgBean != null) {
                            OrderFinishReporter.onOrderFinished(mOrderPlayMsgBean.getPayUid(), mOrderPlayMsgBean.getOrderId(), mOrderPlayMsgBean.getStatus());
                        }
                    } else if (response.getRcode() == 1002 || response.getRcode() == 1001) {
                        updateBtnState(OrderPlayMsgBean.Companion.getSTARTED_COMPLETED());
                    } else if (response.getRcode() == 999) {
                        updateBtnState(OrderPlayMsgBean.Companion.getEXPIRED());
                    } else if (response.getRcode() == 1051) {
                        updateBtnState(OrderPlayMsgBean.Companion.getDEF());
                    }

                    // Posting runs the toast on the UI thread after the state change, whichever
                    // thread delivered the reply.
                    post(() -> {
                        MethodTracer.enter(115667);
                        if (response.hasPrompt()) {
                            ToastUtils.show(AppContextHolder.getContext(), response.getPrompt().getMsg());
                        }
                        MethodTracer.exit(115667);
                    });
                    MethodTracer.exit(115665);
                }

                @Override
                public void onNext(@NotNull ZalneRaBusiness.ResponseUserSkillOrderOperation response) {
                    MethodTracer.enter(115668);
                    handleResponse(response);
                    MethodTracer.exit(115668);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    MethodTracer.enter(115666);
                    MethodTracer.exit(115666);
                }

                @Override
                public void onComplete() {
                }
            });
        }

        MethodTracer.exit(116016);
    }


    /**
     * Restyles the buttons from the bean's current state. Completed and expired both disable the
     * finish button with a black_30 background of radius 18 and a matching label. Rollback does
     * the same to the rollback button and whitens its text, while represented only changes the
     * rollback label. Any other state, or a missing bean, leaves the views as initView set them.
     */
    private void renderOperationStatue() {
        MethodTracer.enter(116018);

        OrderPlayMsgBean mOrderPlayMsgBean = getMOrderPlayMsgBean();
        if (mOrderPlayMsgBean != null) {
            TextView mMsgFinisiService = (TextView) findViewById(R.id.mMsgFinisiService);
            TextView msgOrderRollback = (TextView) findViewById(R.id.msgOrderRollback);
            int state = mOrderPlayMsgBean.getState();
            if (state == OrderPlayMsgBean.Companion.getSTARTED_COMPLETED()) {
                ShapeDrawableFactory.shape(0).cornerRadius(18f).solidColor(com.dorvinia.cylavik.socialbusiness.R.color.black_30).into(mMsgFinisiService);
                if (mMsgFinisiService != null) {
                    mMsgFinisiService.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_finished));
                }

                if (mMsgFinisiService != null) {
                    mMsgFinisiService.setEnabled(false);
                }

            } else if (state == OrderPlayMsgBean.Companion.getEXPIRED()) {
                ShapeDrawableFactory.shape(0).cornerRadius(18f).solidColor(com.dorvinia.cylavik.socialbusiness.R.color.black_30).into(mMsgFinisiService);
                if (mMsgFinisiService != null) {
                    mMsgFinisiService.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_expired));
                }

                if (mMsgFinisiService != null) {
                    mMsgFinisiService.setEnabled(false);
                }
            } else if (state == OrderPlayMsgBean.Companion.getROLLBACK()) {
                ShapeDrawableFactory.shape(0).cornerRadius(18f).solidColor(com.dorvinia.cylavik.socialbusiness.R.color.black_30).into(msgOrderRollback);
                msgOrderRollback.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_rollback));
                msgOrderRollback.setTextColor(ResourceStrings.getColor(R.color.white));
                if (msgOrderRollback != null) {
                    msgOrderRollback.setEnabled(false);
                }
            } else if (state == OrderPlayMsgBean.Companion.getREPESENTED()) {
                // When isNjMySelf() is true the label reads as represented; otherwise it shows the
                // rolled-back tip.
                msgOrderRollback.setText(ResourceStrings.getString(mOrderPlayMsgBean.isNjMySelf() ?
                        R.string.social_ordersheet_msg_represented :
                        R.string.social_order_rollbacked_btn_tip));

            }
        }
        MethodTracer.exit(116018);
    }


    /**
     * Sets visibility, colours and labels once, then attaches the click handlers. The finish
     * button starts hidden and is shown again only for an office service when isNjMyself() holds;
     * in that branch the rollback button is hidden and its label goes to showMoreBtn instead.
     * Without an office service the voice-call button is hidden and only the rollback label
     * depends on isNjMyself().
     */
    @Override
    public void initView(@NotNull View parent) {
        MethodTracer.enter(116015);
        TextView mMsgFinisiService = (TextView) findViewById(R.id.mMsgFinisiService);
        LinearLayout mMsgVoiceCallBtn = (LinearLayout) findViewById(R.id.mMsgVoiceCallBtn);
        TextView msgOrderRollback = (TextView) findViewById(R.id.msgOrderRollback);
        TextView mMsgVoiceCallIcon = (IconFontTextView) findViewById(R.id.mMsgVoiceCallIcon);
        TextView mMsgVoiceCallText = (TextView) findViewById(R.id.mMsgVoiceCallText);

        // Hidden by default; only the office-service branch with isNjMyself() makes it visible.
        if (mMsgFinisiService != null) {
            ViewExtKt.gone(mMsgFinisiService);
        }

        if (isOfficeService()) {
            if (mMsgVoiceCallBtn != null) {
                ViewExtKt.visible(mMsgVoiceCallBtn);
            }

            if (isNjMyself()) {
                ViewExtKt.gone(msgOrderRollback);

                if (mMsgFinisiService != null) {
                    ViewExtKt.visible(mMsgFinisiService);
                }

                if (mMsgVoiceCallBtn != null) {
                    // The colours here are the inverse of the other branch: 3dbeff-coloured icon
                    // and text on this background, white icon and text there.
                    mMsgVoiceCallBtn.setBackgroundResource(R.drawable.base_bg_3dbeff_inside_radius18);
                }
                if (mMsgVoiceCallIcon != null) {
                    mMsgVoiceCallIcon.setTextColor(ResourceStrings.getColor(R.color.color_3dbeff));
                }
                if (mMsgVoiceCallText != null) {
                    mMsgVoiceCallText.setTextColor(ResourceStrings.getColor(R.color.color_3dbeff));
                }

                if (msgOrderRollback != null) {
                    msgOrderRollback.setText(ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip));
                }

                // The rollback label is passed to showMoreBtn because the rollback button itself
                // is hidden in this branch.
                showMoreBtn(ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip));
            } else {
                if (msgOrderRollback != null) {
                    ViewExtKt.visible(msgOrderRollback);
                }

                if (mMsgVoiceCallBtn != null) {
                    mMsgVoiceCallBtn.setBackgroundResource(R.drawable.base_bg_3dbeff_radius18);
                }
                if (mMsgVoiceCallIcon != null) {
                    mMsgVoiceCallIcon.setTextColor(ResourceStrings.getColor(R.color.white));
                }
                if (mMsgVoiceCallText != null) {
                    mMsgVoiceCallText.setTextColor(ResourceStrings.getColor(R.color.white));
                }

                if (msgOrderRollback != null) {
                    msgOrderRollback.setText(ResourceStrings.getString(R.string.social_order_rollback_btn_tip));
                }
            }
        } else {
            if (mMsgVoiceCallBtn != null) {
                ViewExtKt.gone(mMsgVoiceCallBtn);
            }

            if (isNjMyself()) {
                if (msgOrderRollback != null) {
                    msgOrderRollback.setText(ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip));
                }
            } else {
                if (msgOrderRollback != null) {
                    msgOrderRollback.setText(ResourceStrings.getString(R.string.social_order_rollback_btn_tip));
                }
            }
        }


        // Each listener goes through one of the static on...Click helpers below, which forward to
        // the matching action on this view.
        if (mMsgFinisiService != null) {
            mMsgFinisiService.setOnClickListener(v -> onFinishServiceClick(this, v));
        }

        if (mMsgVoiceCallBtn != null) {
            mMsgVoiceCallBtn.setOnClickListener(v -> onVoiceCallClick(this, v));
        }

        if (msgOrderRollback != null) {
            msgOrderRollback.setOnClickListener(v -> onRollbackClick(this, v));
        }

        MethodTracer.exit(116015);
    }

    @Override
    public void updateBtnState(int state) {
        MethodTracer.enter(116017);
        // The base class runs first, then the buttons are redrawn; renderOperationStatue reads the
        // state from the bean, not from the state argument.
        super.updateBtnState(state);
        renderOperationStatue();
        MethodTracer.exit(116017);
    }

    /**
     * Handler for the finish button; it forwards to the owner's finishOrderService, which sends
     * the request.
     */
    public static final void onFinishServiceClick(GetingOrderPlayMsgView owner, View v) {
        MethodTracer.enter(116019);
        owner.finishOrderService();
        MethodTracer.exit(116019);
    }

    /**
     * Handler for the voice-call button; it forwards to requestCallVoice on the owner.
     */
    public static final void onVoiceCallClick(GetingOrderPlayMsgView owner, View v) {
        MethodTracer.enter(116020);
        owner.requestCallVoice();
        MethodTracer.exit(116020);
    }

    /**
     * Handler for the rollback button; it forwards to justOrderRollBack on the owner.
     */
    public static final void onRollbackClick(GetingOrderPlayMsgView owner, View v) {
        MethodTracer.enter(116021);
        owner.justOrderRollBack();
        MethodTracer.exit(116021);
    }
}
