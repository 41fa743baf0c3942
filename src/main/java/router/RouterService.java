package router;

import com.luojilab.component.componentlib.router.Router;

/**
 * Adds and removes module services on the component Router. A service is held under its
 * interface's simple name, the key ModuleServiceUtil looks it up by.
 */
public class RouterService {
    private static final RouterService INSTANCE = new RouterService();

    public static RouterService getInstance() {
        return INSTANCE;
    }

    public void addService(Class<?> serviceClass, Object serviceImpl) {
        if (serviceClass != null) {
            Router.getInstance().addService(serviceClass.getSimpleName(), serviceImpl);
        }
    }

    public void removeService(Class<?> serviceClass) {
        if (serviceClass != null) {
            Router.getInstance().removeService(serviceClass.getSimpleName());
        }
    }
}
