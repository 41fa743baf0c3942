/*
 * Empty abstract subclass of JSFunction that declares no members of its own.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;

public abstract class BaseWebFunction extends JSFunction {
}
