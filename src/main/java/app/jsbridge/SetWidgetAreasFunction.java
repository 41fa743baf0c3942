/*
 * Passes the click and slide widget rectangles sent by the page to an activity that implements
 * WidgetFunctionInterface. parseWidgetAreas turns each JSON array into WidgetArea objects, and
 * invoke hands each list to its setter before reporting true.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class SetWidgetAreasFunction extends JSFunction {
    /**
     * Each array item becomes one WidgetArea. Keys x, y, w and h are read with getInt, and a
     * missing key leaves that field as the new object set it. A failing item stops the loop and is
     * logged, but the areas read before it are still returned, so [{"x":1,"y":2,"w":3,"h":4},
     * "text"] yields one area. A null array yields an empty list, so the result is never null.
     */
    public final List<WidgetArea> parseWidgetAreas(JSONArray jsonArray) {
        MethodTracer.i(45580);
        List<WidgetArea> widgetAreas = new ArrayList<WidgetArea>();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    WidgetArea widgetArea = new WidgetArea();
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item.has("x")) {
                        widgetArea.x = item.getInt("x");
                    }
                    if (item.has("y")) {
                        widgetArea.y = item.getInt("y");
                    }
                    if (item.has("w")) {
                        widgetArea.w = item.getInt("w");
                    }
                    if (item.has("h")) {
                        widgetArea.h = item.getInt("h");
                    }

                    widgetAreas.add(widgetArea);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }

        MethodTracer.o(45580);
        return widgetAreas;
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45579);
        if (baseActivity != null) {
            try {
                // An activity without the interface gets no reply at all.
                if (baseActivity instanceof WidgetFunctionInterface) {
                    if (params.has("clickWidgets")) {
                        List<WidgetArea> clickWidgets = parseWidgetAreas(params.getJSONArray("clickWidgets"));
                        if (clickWidgets != null) {
                            ((WidgetFunctionInterface) baseActivity).setClickWidgetsAreas(clickWidgets);
                        }
                    }

                    // Click areas are applied first. If reading slideWidgets throws, for instance
                    // because it is not an array, the click areas stay set while false is sent.
                    if (params.has("slideWidgets")) {
                        List<WidgetArea> slideWidgets = parseWidgetAreas(params.getJSONArray("slideWidgets"));
                        if (slideWidgets != null) {
                            ((WidgetFunctionInterface) baseActivity).setSlideWidgetsAreas(slideWidgets);
                        }
                    }

                    sendStatus(true);
                }
            } catch (Exception e) {
                Logger2.error(e);
                sendStatus(false);
            }
        }

        MethodTracer.o(45579);
    }
}
