// Stand-in for the dtf face SDK's IFlowCheck: the flow hook the callers hold.
package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

public interface IFlowCheck {
    boolean gotoNextFlow(Context context, String scene, String className, Map intentMap);
}
