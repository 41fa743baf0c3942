/*
 * Receives from the page the screen rectangles of its click and slide widgets and hands them to
 * the hosting activity when that activity implements WidgetFunctionInterface. getWidgetList parses
 * each array into WidgetArea objects, and each of the two setters runs only when the page sent its
 * key. When the activity does not implement the interface, no result is returned to the page at
 * all.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web页面WebView UI位置变化
 */
public class RealWidgetsLayoutChangedFunction extends JSFunction {

    /**
     * Builds one WidgetArea per array element; a missing x, y, w or h leaves that field as
     * WidgetArea initializes it. A parse error stops the loop and returns the areas read so far,
     * e.g. [{"x":1},{"x":"a"}] yields one area. The result is never null; a null array gives an
     * empty list.
     */
    private List<WidgetArea> getWidgetList(JSONArray jsonArray) {
        List<WidgetArea> widgetList = new ArrayList<>();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    WidgetArea widgetArea = new WidgetArea();
                    JSONObject areaJsonObject = jsonArray.getJSONObject(i);
                    if (areaJsonObject.has("x")) {
                        widgetArea.x = areaJsonObject.getInt("x");
                    }

                    if (areaJsonObject.has("y")) {
                        widgetArea.y = areaJsonObject.getInt("y");
                    }

                    if (areaJsonObject.has("w")) {
                        widgetArea.w = areaJsonObject.getInt("w");
                    }

                    if (areaJsonObject.has("h")) {
                        widgetArea.h = areaJsonObject.getInt("h");
                    }

                    widgetList.add(widgetArea);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return widgetList;
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webview, JSONObject params) throws JSONException {
        try {
            if (activity != null && activity instanceof WidgetFunctionInterface) {

                // A key that is present but does not hold an array makes getJSONArray throw, which
                // lands in the catch below and reports failed.
                if (params.has("clickWidgets")) {
                    List<WidgetArea> clickWidgetList = getWidgetList(params.getJSONArray("clickWidgets"));
                    if (clickWidgetList != null) {
                        ((WidgetFunctionInterface) activity).setClickWidgetsAreas(clickWidgetList);
                    }
                }

                if (params.has("slideWidgets")) {
                    List<WidgetArea> slideWidgetList = getWidgetList(params.getJSONArray("slideWidgets"));
                    if (slideWidgetList != null) {
                        ((WidgetFunctionInterface) activity).setSlideWidgetsAreas(slideWidgetList);
                    }
                }

                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            }

        } catch (Exception e) {
            Logger2.error(e);
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
