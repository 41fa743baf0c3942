/*
 * Reports tracking events for a call page and its notification banners. Each method fetches the
 * SpiderLanvoTixManager and fills a SpiderLanvoTixOption.Builder with a fixed exclusive id and a
 * title or element name. Where they are given, it also adds the page business type and id as
 * strings. It then passes the builder's JSON to trackAppViewScreen, trackElementExposure or
 * trackAppClick, with true as the second argument.
 */
package lanvotix.spider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.call.lanvoTix.contract.NorviRioILanvoTixContract;
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;

import org.json.JSONObject;

public final class SpiderLanvoTixReporter implements NorviRioILanvoTixContract {
    public SpiderLanvoTixReporter() {
    }

    @Override
    public void accompanyInCallPageAppViewScreen(int pageBusinessType, long pageBusinessId) {
        MethodTracer.i(40572);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("AVS2024010907");
        builder.setTitle("陪伴集市通话页");
        // Numbers are sent as decimal strings, so a pageBusinessType of 3 goes out as "3".
        builder.setPageBusinessType(String.valueOf(pageBusinessType));
        builder.setPageBusinessId(String.valueOf(pageBusinessId));

        manager.trackAppViewScreen(builder.getJsonObject(), true);
        MethodTracer.o(40572);
    }

    @Override
    public void callWaitingAnswerNotifyElementExposure(int pageBusinessType) {
        MethodTracer.i(40574);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("EE2024010903");
        builder.setElementName("来电提醒横幅");
        builder.setPageBusinessType(String.valueOf(pageBusinessType));
        manager.trackElementExposure(builder.getJsonObject(), true);
        MethodTracer.o(40574);
    }

    @Override
    public void orderPendingNotifyElementExposure() {
        MethodTracer.i(40573);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("EE2024010902");
        builder.setElementName("新订单横幅");
        // This banner event carries no page business type, unlike the incoming-call banner above.
        manager.trackElementExposure(builder.getJsonObject(), true);
        MethodTracer.o(40573);
    }

    @Override
    public void callHangUpConfirmButtonAppClick(int pageBusinessType, long toUserId) {
        try {
            MethodTracer.i(40575);
            SpiderLanvoTixManager manager = SpiderLanvoTixManager.get();
            SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
            builder.setExclusiveId("AC2024010926");
            builder.setTitle("陪伴集市通话页");
            builder.setElementName("确定挂断");
            builder.setPageBusinessType(String.valueOf(pageBusinessType));
            JSONObject jsonObject = builder.getJsonObject();
            // toUserId is written straight into the JSON object the builder returned, not through
            // a builder setter; JSONObject.put declares the checked JSONException, which the
            // surrounding try handles.
            jsonObject.put("toUserId", String.valueOf(toUserId));
            manager.trackAppClick(jsonObject, true);
            MethodTracer.o(40575);
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException at this call, so no throws clause is needed even
            // for a checked throwable; writing throw here lets the compiler treat the catch block
            // as ending the method.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
