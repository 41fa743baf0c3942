/*
 * Creates a ServiceHandler bound to this factory in the constructor, so handler is set before
 * create is ever called.
 */
package calvatra;

public class ServiceProxyFactory {
    public ServiceInterface service;
    public ServiceHandler handler;

    public ServiceProxyFactory(ServiceInterface service){
        this.service = service;
        this.handler = new ServiceHandler(this);
    }

    public <T> T create(Class<T> service){
        throw null;
    }
}
