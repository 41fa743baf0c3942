package calvatra;

/**
 * Handles the calls of the proxies one ServiceProxyFactory makes; it reads the factory's service.
 */
public class ServiceHandler {
    public ServiceProxyFactory factory;

    public ServiceHandler(ServiceProxyFactory factory) {
        this.factory = factory;
    }
}
