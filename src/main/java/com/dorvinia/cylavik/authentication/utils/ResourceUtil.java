/*
 * Resolves a reference string such as "@string/name" to a resource id in the app's own package and
 * returns that string resource's text, or the default when the reference cannot be resolved.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public class ResourceUtil {
    public static String getStringOrDefault(Context cxt, String rs, String defaultStr) {
        MethodTracer.i(63449);
        int rId = getResourceId(cxt, rs);
        // getIdentifier returns 0 when nothing matches, so unknown names fall back to defaultStr.
        if (rId > 0) {
            String resultStr = cxt.getResources().getString(rId);
            MethodTracer.o(63449);
            return resultStr;
        }
        MethodTracer.o(63449);
        return defaultStr;
    }

    public static int getResourceId(Context cxt, String rs) {
        MethodTracer.i(63448);
        // Only text starting with '@' is parsed, so pos is 0 here. The type is the text between
        // '@' and the first '/', and the name is everything after it: "@string/title" gives type
        // "string" and name "title". Text without '/' returns 0.
        if (!TextUtils.isEmpty(rs) && (rs.charAt(0) == '@')) {
            try {
                Resources resources = cxt.getResources();
                int pos = rs.indexOf('@');
                int posSlash = rs.indexOf('/');
                if (pos < 0 || posSlash < 0) {
                    MethodTracer.o(63448);
                    return 0;
                }
                int typeStart = pos + 1;
                String type = rs.substring(typeStart, posSlash);
                int resourceId = resources.getIdentifier(rs.substring(posSlash + 1), type, cxt.getPackageName());
                MethodTracer.o(63448);
                return resourceId;
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.o(63448);
        return 0;
    }
}
