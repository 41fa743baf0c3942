/*
 * Lazily creates and caches one instance per class, keyed by class name, in a ConcurrentHashMap
 * shared through INSTANCE.
 */
package app.registry;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.MainThread2;

public class ComponentRegistry {
    public boolean enabled = true;
    public Map cache;
    public ComponentRegistry() {
        this.cache = new ConcurrentHashMap();
    }


    /**
     * Both flags are checked before the cache, so disabling either hides even cached instances. A
     * miss needs a public no-argument constructor and an AccompanyModuleBase type; on failure the
     * exception is logged, nothing is cached and null is returned, so the next call tries again.
     */
    public AccompanyModuleBase getCachedInstance(Class clazz) {
        MethodTracer.i(48478);
        if(!MainThread2.enabled) {
            MethodTracer.o(48478);
            return null;
        }

        if(!enabled) {
            MethodTracer.o(48478);
            return null;
        }

        if(cache.containsKey(clazz.getName())) {
            AccompanyModuleBase instance = (AccompanyModuleBase) cache.get(clazz.getName());
            MethodTracer.o(48478);
            return instance;
        }

        try {
            AccompanyModuleBase instance = (AccompanyModuleBase) clazz.newInstance();
            cache.put(clazz.getName(), instance);
            MethodTracer.o(48478);
            return instance;
        } catch (Exception exception) {
            Logz.e(exception);
        }

        MethodTracer.o(48478);
        return null;
    }

    public  static  ComponentRegistry  INSTANCE=new ComponentRegistry();
}
