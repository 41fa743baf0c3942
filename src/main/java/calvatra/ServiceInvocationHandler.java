/*
 * Holds a service target, its interface type and a ServiceHandler for use as a
 * java.lang.reflect.Proxy invocation handler.
 */
package calvatra;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ServiceInvocationHandler implements InvocationHandler {
    public ServiceHandler handler;
    public ServiceInterface target;
    public Class<?> interfaceType;

    public ServiceInvocationHandler(ServiceInterface target, Class<?> interfaceType, ServiceHandler handler) {
        this.target = target;
        this.interfaceType = interfaceType;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Every proxied call, whatever the method or arguments, ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
