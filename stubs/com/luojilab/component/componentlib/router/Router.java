// Stand-in for the component router's Router: a registry of module services keyed by name, and
// of module components (IApplicationLike classes named by their class name).
package com.luojilab.component.componentlib.router;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final Router INSTANCE = new Router();
    private static final Map<String, IApplicationLike> COMPONENTS = new HashMap<>();

    private final Map<String, Object> services = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            services.put(serviceName, serviceImpl);
        }
    }

    /** The service added under serviceName, or null. */
    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }

    public synchronized void removeService(String serviceName) {
        if (serviceName != null) {
            services.remove(serviceName);
        }
    }

    /**
     * Creates the IApplicationLike named classname (public no-argument constructor) and calls its
     * onCreate, once per class name. A class that can't be loaded or created is skipped.
     */
    public static void registerComponent(String classname) {
        if (classname == null) {
            return;
        }
        IApplicationLike component;
        synchronized (COMPONENTS) {
            if (COMPONENTS.containsKey(classname)) {
                return;
            }
            try {
                component = (IApplicationLike) Class.forName(classname).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                e.printStackTrace();
                return;
            }
            COMPONENTS.put(classname, component);
        }
        component.onCreate();
    }

    /** Calls onStop of the component registered under classname and forgets it. */
    public static void unregisterComponent(String classname) {
        IApplicationLike component;
        synchronized (COMPONENTS) {
            component = classname == null ? null : COMPONENTS.remove(classname);
        }
        if (component != null) {
            component.onStop();
        }
    }
}
