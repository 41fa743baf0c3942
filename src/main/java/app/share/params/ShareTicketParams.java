package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import base.ParamsBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request parameters carrying a share ticket and an optional timeout.
 */
public final class ShareTicketParams extends ParamsBase {

    @Override
    public void prepare() {
        MethodTracer.i(65521);
        host.getClass();
        // host is dereferenced first, so a null host throws before the base prepare runs.
        super.prepare();
        MethodTracer.o(65521);
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {
        MethodTracer.i(65520);
        // getString throws JSONException when "shareTicket" is absent; a missing timeout reads as
        // 0.
        jsonObject.getString("shareTicket");
        jsonObject.optInt("timeout");
        MethodTracer.o(65520);
    }
}
