/*
 * Parses template-message share params: a required withShareTicket flag, optional
 * isUpdatableMessage and activityId fields, and a parameter list that becomes one ParameterEntry
 * per element.
 */
package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateParams extends ParamsBase {

    public static class ParameterEntry {
    }

    /**
     * After a successful parseParams this is never null: it is empty when no list is given.
     */
    public ParameterEntry[] parameters;

    @Override
    public void show() {
        MethodTracer.i(65528);
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65528);
    }

    @Override
    public void parseParams(JSONObject json) throws JSONException {
        MethodTracer.i(65527);
        // getBoolean throws JSONException when withShareTicket is absent or not a boolean, which
        // stops the whole parse.
        json.getBoolean("withShareTicket");
        json.optBoolean("isUpdatableMessage");
        json.optString("activityId");
        JSONObject jsonTemplateInfo = json.optJSONObject("templateInfo");
        JSONArray jsonParameterList;
        // templateInfo takes precedence: if it exists but has no parameterList, the top-level list
        // is not checked and parameters ends up empty.
        if (jsonTemplateInfo != null) {
            jsonParameterList = jsonTemplateInfo.optJSONArray("parameterList");
        } else {
            jsonParameterList = json.optJSONArray("parameterList");
        }
        if (jsonParameterList != null && jsonParameterList.length() > 0) {
            parameters = new ParameterEntry[jsonParameterList.length()];
            for (int i = 0; i < jsonParameterList.length(); i++) {
                JSONObject object = jsonParameterList.optJSONObject(i);
                ParameterEntry parameterEntry = new ParameterEntry();
                // An element that lacks name or value throws JSONException, which leaves
                // parameters filled only up to that element.
                object.getString("name");
                object.getString("value");
                parameters[i] = parameterEntry;
            }
        } else {
            parameters = new ParameterEntry[0];
        }
        MethodTracer.o(65527);
    }
}
