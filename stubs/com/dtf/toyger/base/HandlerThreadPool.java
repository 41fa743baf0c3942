// Stand-in for the face verification SDK's HandlerThreadPool: only the set of result image frame hashes the callers add to.
package com.dtf.toyger.base;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HandlerThreadPool {
    public static final Set<String> result_image_frame_hash = Collections.synchronizedSet(new LinkedHashSet<String>());

    private HandlerThreadPool() {
    }
}
