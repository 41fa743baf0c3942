/*
 * Builds the chat card for an order message in two steps. parseBean reads the order JSON from the
 * message content and lays the stored button state from the message extra over it. createView then
 * picks the card class by the order's status, and fills it from the raw message first and from the
 * parsed order second. Parsing errors are logged and never reach the caller, so every message gets
 * some card.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ApplyRollBackOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.BaseChatOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DefOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.FinishOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.GetingOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.RollbackOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.WaitConfirmOrderPlayMsgView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.WillGetOrderPlayMsgView;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OrderPlayMsg;

import org.json.JSONObject;

import app.logging.GsonUtils;
import io.rong.imlib.model.Message;

/**
 * Builds the order card of an order message. The card follows the order's status: 0 waiting to be
 * taken, 1 taken, 2 served, 3 rollback applied for, 4 rolled back, 5 served and waiting for the
 * user's confirmation; any other status gets the plain card. The card button's state comes from
 * the message extra ({"state": n}) when one was stored.
 */
public final class OrderPlayMsgViewFactory {

    /**
     * No instances; the class is only a holder for its static methods.
     */
    private OrderPlayMsgViewFactory() {
    }

    /**
     * The bean is parsed once here and the same object goes both to the card's constructor and to
     * renderBaseInfo.
     */
    public static View createView(Context context, Message message) {
        OrderPlayMsgBean bean = parseBean(message);
        BaseChatOrderPlayMsgView view;
        // Example: a bean with status 1 gets a GetingOrderPlayMsgView, while status 9 matches no
        // case and falls to DefOrderPlayMsgView.
        switch (bean.getStatus()) {
            case 0:
                view = new WillGetOrderPlayMsgView(context, bean);
                break;
            case 1:
                view = new GetingOrderPlayMsgView(context, bean);
                break;
            case 2:
                view = new FinishOrderPlayMsgView(context, bean);
                break;
            case OrderPlayMsgBean.STATUS_ORDER_ROLLBACK_APPLY:
                view = new ApplyRollBackOrderPlayMsgView(context, bean);
                break;
            case OrderPlayMsgBean.STATUS_ORDER_ROLLBACK_COMPLETE:
                view = new RollbackOrderPlayMsgView(context, bean);
                break;
            case OrderPlayMsgBean.STATUS_ORDER_COMPLETE_WAIT_CONFIRM:
                view = new WaitConfirmOrderPlayMsgView(context, bean);
                break;
            default:
                view = new DefOrderPlayMsgView(context, bean);
                break;
        }
        // The message is rendered before the order fields, and both calls run on whichever card
        // was chosen.
        view.renderMessage(message);
        view.renderBaseInfo(bean);
        return view;
    }

    /**
     * Content that is no order JSON gives an empty order with status 0.
     */
    private static OrderPlayMsgBean parseBean(Message message) {
        // Stays null when the content is of another type or when Gson throws, and the fallback
        // below covers both cases.
        OrderPlayMsgBean bean = null;
        // Content of any other message type skips parsing and ends up as the empty order.
        if (message.getContent() instanceof OrderPlayMsg) {
            try {
                // The content string is parsed by Gson into an OrderPlayMsgBean; a malformed
                // string throws and is only logged.
                bean = (OrderPlayMsgBean) GsonUtils.fromJson(((OrderPlayMsg) message.getContent()).getContent(), OrderPlayMsgBean.class);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        // The empty bean keeps createView free of null checks; it is then still open to the state
        // overlay below.
        if (bean == null) {
            bean = new OrderPlayMsgBean();
        }
        // A null or empty extra is skipped. With an extra of {"state":2} the state becomes 2, and
        // with {"other":1} optInt falls back to the bean's current state. An extra that is not
        // JSON throws, is logged, and leaves the state as it was.
        if (!TextUtils.isEmpty(message.getExtra())) {
            try {
                bean.setState(new JSONObject(message.getExtra()).optInt("state", bean.getState()));
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        return bean;
    }
}
