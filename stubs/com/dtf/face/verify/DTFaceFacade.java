// Stand-in for the dtf face SDK's DTFaceFacade: only the shared extras map the callers pass on.
package com.dtf.face.verify;

import java.util.HashMap;
import java.util.Map;

public final class DTFaceFacade {
    public static final Map<String, Object> S_EXTRAS = new HashMap<String, Object>();

    private DTFaceFacade() {
    }
}
