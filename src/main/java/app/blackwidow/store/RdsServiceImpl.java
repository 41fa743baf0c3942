/*
 * Reports the outcome of each store call as an analytics event through reportEvent inherited from
 * ItemTypeRegistry, one fixed event name per call. Each method builds a Kotlin map with an
 * identifying field plus the error text and code. In every method the parameter named throwable
 * goes under the key "code" and params under "errorMsg", so callers must pass them in that order.
 * orderGoods is the only method that can skip reporting.
 */
package app.blackwidow.store;

import com.zentezo.black.widow.store.bean.BWOrderChannelInfoModel;
import com.zentezo.black.widow.store.contract.BWIRdsServiceContract;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import widowrds.ItemTypeRegistry;

public final class RdsServiceImpl extends ItemTypeRegistry implements BWIRdsServiceContract {
    @Override
    public void getGoodsList(String uid,
                             String throwable,
                             String params) {
        MethodTracer.i(93136);
        // Kotlin's mapOf keeps the order of its pairs, so the keys iterate as uid, errorMsg, code.
        reportEvent( "EVENT_BLACK_WIDOW_GET_GOODS_RESULT_CHANNEL",
                MapsKt.mapOf(
                        TuplesKt.to("uid",uid),
                        TuplesKt.to("errorMsg",params),
                        TuplesKt.to("code",throwable)
                ));
        MethodTracer.o(93136);
    }

    @Override
    public void getShopList(String performanceId,
                            String throwable,
                            String params) {
        MethodTracer.i(93135);
        // Same shape as getGoodsList, but the identifying field is performanceId instead of uid.
        reportEvent( "EVENT_BLACK_WIDOW_GET_SHOP_RESULT_CHANNEL",
                MapsKt.mapOf(
                        TuplesKt.to("performanceId",performanceId),
                        TuplesKt.to("errorMsg",params),
                        TuplesKt.to("code",throwable)
                ));
        MethodTracer.o(93135);
    }

    @Override
    public void orderGoods(BWOrderChannelInfoModel model,
                           String throwable,
                           String params) {
        MethodTracer.i(93137);
        // With a null model no event is sent at all, because the goods and user fields come only
        // from the model; the error text and code are dropped in that case.
        if (model != null) {
            reportEvent("EVENT_BLACK_WIDOW_ORDER_GOODS_RESULT_CHANNEL",
                    MapsKt.mapOf(
                            TuplesKt.to("goodsId",model.getGoodsId()),
                            TuplesKt.to("goodsCoin",model.getGoodsCoin()),
                            TuplesKt.to("goodsValues",model.getGoodsValues()),
                            TuplesKt.to("uid",model.getUserId()),
                            TuplesKt.to("errorMsg",params),
                            TuplesKt.to("code",throwable)
                    ));
        }
        MethodTracer.o(93137);
    }

    @Override
    public void getCurrency(String currency,
                            String throwable,
                            String params) {
        MethodTracer.i(93138);
        // Here the identifying field is the currency string itself.
        reportEvent(
                "EVENT_BLACK_WIDOW_CURRENCY_RESULT_CHANNEL",
                MapsKt.mapOf(
                        TuplesKt.to("currency",currency),
                        TuplesKt.to("errorMsg",params),
                        TuplesKt.to("code",throwable)
                ));
        MethodTracer.o(93138);
    }
}
