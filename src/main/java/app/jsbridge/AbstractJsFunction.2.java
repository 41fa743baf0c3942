package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;

public abstract class AbstractJsFunction extends JSFunction {
}
