/*
 * Singleton bus that routes sync-state results, keyed by an integer type, to methods annotated
 * with SubscriberSync. register scans an object's annotated public methods that take one
 * parameter. It lists the object's SyncSubscriber wrapper under each annotated type, stores the
 * matching methods per wrapper and records the wrapper per class. The constructor creates a
 * SyncStateBusNetwork whose notify listener calls onSyncStateNotify, which invokes the matching
 * methods on the wrapped objects by reflection. Registering a second object of the same class
 * replaces the first. sendSyncParam and requestSyncStates pass their work to the network and log
 * any failure.
 */
package app.sync;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.hy.common.syncstate.model.SyncSubscriber;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.hy.common.syncstate.network.wrapper.SyncStateBusNetwork;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.Logger2;

public class SyncSubscriberBus {

    /**
     * The volatile modifier lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile SyncSubscriberBus instance;

    /**
     * Maps each sync type to its subscriber wrappers. The lists are CopyOnWriteArrayList, so
     * dispatch can iterate a list while another call removes from it.
     */
    public final Map subscribersByType = new HashMap<Integer, List<SyncSubscriber>>();

    /**
     * Holds every annotated method of a wrapper, of all types. dispatch filters them by type when
     * it delivers.
     */
    public final Map methodsBySubscriber = new HashMap<SyncSubscriber, List<Method>>();

    /**
     * Holds one current wrapper per runtime class. It is used by isRegistered, by re-registration
     * and by unregister.
     */
    public final Map subscriberByClass = new HashMap<Class<? extends Object>, SyncSubscriber>();

    public SyncStateBusNetwork network;

    public static SyncSubscriberBus getInstance() {
        MethodTracer.onMethodEnter(44931);
        if (instance == null) {
            synchronized (SyncSubscriberBus.class) {
                try {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    if (instance == null) {
                        instance = new SyncSubscriberBus();
                    }
                } catch (Throwable e) {
                    MethodTracer.onMethodExit(44931);
                    throw e;
                }
            }
        }
        SyncSubscriberBus bus = instance;
        MethodTracer.onMethodExit(44931);
        return bus;
    }

    public SyncSubscriberBus() {
        this.network = new SyncStateBusNetwork();
        // Every result the network pushes is routed through onSyncStateNotify into dispatch.
        this.network.setNotifyListener((type, syncStateResult) -> onSyncStateNotify(type, syncStateResult));
    }

    /**
     * A subscriber is listed once per type, even when several annotated methods share that type.
     */
    public final boolean bindSubscriber(SubscriberSync annotation, SyncSubscriber subscriber) {
        MethodTracer.onMethodEnter(44938);
        boolean bindSuc = false;
        if (annotation != null && subscriber != null) {
            int type = annotation.value();
            List<SyncSubscriber> subscribers = (List) subscribersByType.get(type);
            if (subscribers == null) {
                subscribers = new CopyOnWriteArrayList<SyncSubscriber>();
            }
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
            subscribersByType.put(type, subscribers);
            // Returns true whenever both arguments are non-null, even if the subscriber was
            // already listed for that type.
            bindSuc = true;
        }
        MethodTracer.onMethodExit(44938);
        return bindSuc;
    }

    public final List<Method> findSyncMethods(SyncSubscriber subscriber, Class clazz) {
        MethodTracer.onMethodEnter(44936);
        Method[] methods = clazz.getMethods();
        List<Method> syncMethod = new ArrayList<>();
        for (Method method : methods) {
            try {
                // A method qualifies only if it carries the annotation, is public and takes
                // exactly one parameter, which receives the result. getMethods also returns
                // inherited public methods.
                if (method.getAnnotations() != null && method.isAnnotationPresent(SubscriberSync.class) && (method.getModifiers() & Modifier.PUBLIC) != 0 && method.getParameterTypes().length == 1) {
                    SubscriberSync sync = method.getAnnotation(SubscriberSync.class);
                    // Binding happens during the scan, so subscribersByType gains entries as a
                    // side effect of finding methods. A method that throws during inspection is
                    // skipped.
                    if (sync != null && bindSubscriber(sync, subscriber)) {
                        syncMethod.add(method);
                    }
                }
            } catch (Exception e) {
            }
        }
        MethodTracer.onMethodExit(44936);
        return syncMethod;
    }

    public boolean isRegistered(Object object) {
        MethodTracer.onMethodEnter(44940);
        if (object == null) {
            MethodTracer.onMethodExit(44940);
            return false;
        }
        boolean isRegistered = false;
        try {
            Class<? extends Object> clazz = object.getClass();
            // The lookup is by runtime class, so any instance of a registered class reports true.
            if (subscriberByClass.get(clazz) != null) {
                isRegistered = true;
                Logger2.logFormatted("%s isRegistered %s", clazz.getSimpleName(), Boolean.TRUE);
                MethodTracer.onMethodExit(44940);
                return true;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        Logger2.logFormatted("%s isRegistered %s", object.getClass().getSimpleName(), Boolean.valueOf(isRegistered));
        MethodTracer.onMethodExit(44940);
        return isRegistered;
    }

    public final void storeMethods(SyncSubscriber subscriber, List<Method> methods) {
        MethodTracer.onMethodEnter(44935);
        // Methods are appended to any existing list for this wrapper. register removes the
        // previous wrapper's list before it stores a new one.
        List<Method> value = (CopyOnWriteArrayList) methodsBySubscriber.get(subscriber);
        if (value == null) {
            value = new CopyOnWriteArrayList<>();
        }
        for (Method m : methods) {

            value.add(m);
        }
        methodsBySubscriber.put(subscriber, value);
        MethodTracer.onMethodExit(44935);
    }

    public final void unregisterSubscriber(SyncSubscriber subscriber) {
        MethodTracer.onMethodEnter(44941);
        String scribeName = subscriber.getRealSubscriber() != null ? subscriber.getRealSubscriber().getClass().getSimpleName() : "nullname";
        Set<Map.Entry<Integer, List<SyncSubscriber>>> entries = subscribersByType.entrySet();
        int i = 0;
        // Removes the subscriber from every type list, and i counts how many lists held it. Lists
        // left empty stay in the map.
        for (Map.Entry<Integer, List<SyncSubscriber>> entry : entries) {
            List<SyncSubscriber> subscribers = entry.getValue();
            if (subscribers != null && !subscribers.isEmpty()) {
                if (subscribers.remove(subscriber)) {
                    ++i;
                }
            }
        }
        String.format("%s,ustUnregisterSubscribe result: %d", scribeName, i);
        MethodTracer.onMethodExit(44941);
    }

    public final void onSyncStateNotify(int type, ISyncStateResult result) {
        MethodTracer.onMethodEnter(44942);
        dispatch(type, result);
        StringBuilder bu = (new StringBuilder()).append("onSyncStateNotify: ").append(type).append(", result isnull? ");
        bu.append(result == null);
        MethodTracer.onMethodExit(44942);
    }

    public final void dispatch(int type, ISyncStateResult result) {
        MethodTracer.onMethodEnter(44937);
        // For example, a result of type 12289 goes to each subscriber listed under 12289. Of each
        // subscriber's stored methods, only those annotated with 12289 are invoked, with the
        // result as the argument.
        List<SyncSubscriber> subscribers = (List) subscribersByType.get(type);
        if (subscribers != null && !subscribers.isEmpty()) {
            for (SyncSubscriber subscriber : subscribers) {
                List<Method> methodList = (List) methodsBySubscriber.get(subscriber);
                if (methodList != null && !methodList.isEmpty()) {
                    for (Method method : methodList) {
                        SubscriberSync sync = method.getAnnotation(SubscriberSync.class);
                        if (sync != null && sync.value() == type) {
                            // Wrappers with no real subscriber are skipped. An exception from one
                            // invocation is printed and does not stop the others.
                            if (subscriber.hasRealSubscriber()) {
                                try {
                                    method.invoke(subscriber.getRealSubscriber(), result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        MethodTracer.onMethodExit(44937);
    }

    public void sendSyncParam(ISyncParam param) {
        MethodTracer.onMethodEnter(44933);
        try {
            this.network.sendObreNor(param);
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        MethodTracer.onMethodExit(44933);
    }

    public void requestSyncStates(int... syncTypes) {
        MethodTracer.onMethodEnter(44932);
        try {
            this.network.sendSyncScenes(syncTypes);
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        MethodTracer.onMethodExit(44932);
    }

    public void register(Object object) {
        MethodTracer.onMethodEnter(44934);
        try {
            Class<? extends Object> clazz = object.getClass();
            // Any earlier wrapper for the same class is removed along with its methods and type
            // listings, so the old instance stops receiving results.
            SyncSubscriber previous = (SyncSubscriber) subscriberByClass.remove(clazz);
            if (previous != null) {
                methodsBySubscriber.remove(previous);
                synchronized (this) {
                    unregisterSubscriber(previous);
                }
            }
            SyncSubscriber subscriber = SyncSubscriber.toSyncSubscriber(object);
            List<Method> methods = findSyncMethods(subscriber, clazz);
            (new StringBuilder()).append(clazz.getSimpleName()).append(", methods size: ").append(methods.size());
            // Only classes with at least one qualifying method are recorded, and without such a
            // method findSyncMethods binds nothing.
            if (!methods.isEmpty()) {
                subscriberByClass.put(clazz, subscriber);
                synchronized (this) {
                    try {
                        storeMethods(subscriber, methods);
                    } catch (Throwable e) {
                        MethodTracer.onMethodExit(44934);
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            // Failures, including the NullPointerException from a null object, are logged instead
            // of propagated.
            Logger2.logThrowable(e);
        }
        MethodTracer.onMethodExit(44934);
    }

    public void unregister(Object object) {
        MethodTracer.onMethodEnter(44939);
        try {
            Class clazz = object.getClass();
            String className = clazz.getSimpleName();
            // The removal is keyed by class, so any instance of the class removes the current
            // wrapper, even one registered by a different instance.
            SyncSubscriber subscriber = (SyncSubscriber) subscriberByClass.remove(clazz);
            if (subscriber != null) {
                List methods = (List) methodsBySubscriber.remove(subscriber);
                String.format("%s,remove subscriber result : %d", className, methods == null ? 0 : methods.size());
                synchronized (this) {
                    try {
                        unregisterSubscriber(subscriber);
                    } catch (Throwable e) {
                        MethodTracer.onMethodExit(44939);
                        throw e;
                    }
                }
            }
            subscribersByType.size();
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        MethodTracer.onMethodExit(44939);
    }

}
