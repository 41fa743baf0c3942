package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;

/**
 * js抽象方法父类
 */
public abstract class AbstractJsFunction extends JSFunction {
}
