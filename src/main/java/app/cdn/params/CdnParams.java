/*
 * Holds request parameters in a string map and rewrites the URL-valued entries through
 * HttpRedirectUtils.redirectUrl before they are used. Subclasses fill params, and clear empties
 * the map so the object can be reused.
 */
package app.cdn.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils;

import java.util.HashMap;

import app.share.ShareKeys;

public abstract class CdnParams {

    public final HashMap params = new HashMap<String, String>();
    /**
     * 对参数中的链接字段做重定向处理
     */
    public static void encryptParams(HashMap object) {
        // Runs encryptParam on the title, image, page and site URL keys; a key that is absent from
        // the map stays absent and is never added.
        MethodTracer.i(48525);
        encryptParam(object, ShareKeys.KEY_TITLE_URL);
        encryptParam(object, ShareKeys.KEY_IMAGE_URL);
        encryptParam(object, ShareKeys.KEY_URL);
        encryptParam(object, ShareKeys.KEY_SITE_URL);
        MethodTracer.o(48525);
    }

    public static void encryptParam(HashMap object, String key) {
        MethodTracer.i(48526);
        if (object == null) {
            MethodTracer.o(48526);
            return;
        }
        if (object.containsKey(key)) {
            // A present key whose value is not a String makes this cast throw ClassCastException.
            object.put(key, HttpRedirectUtils.redirectUrl((String) object.get(key)));
        }
        MethodTracer.o(48526);
    }

    public void clear() {
        MethodTracer.i(48527);
        params.clear();
        MethodTracer.o(48527);
    }
}
