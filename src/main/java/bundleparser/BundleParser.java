package bundleparser;

import android.os.Bundle;

import com.dorvinia.cylavik.lzlogan.common.LogzConstant;
import com.dorvinia.cylavik.lzlogan.common.LogzUtils;
import com.dorvinia.cylavik.lzlogan.parser.IParser;

/**
 * Gives a Bundle as its class name, then one "key = value" line per entry.
 */
public class BundleParser implements IParser<Bundle> {

    @Override
    public String parseString(Bundle bundle) {
        StringBuilder sb = new StringBuilder(bundle.getClass().getName());
        for (String key : bundle.keySet()) {
            sb.append(LogzConstant.SEPARATOR)
                    .append(key)
                    .append(" = ")
                    .append(LogzUtils.objectToString(bundle.get(key), 1));
        }
        return sb.toString();
    }
}
