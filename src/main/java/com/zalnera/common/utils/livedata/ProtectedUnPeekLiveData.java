package com.zalnera.common.utils.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A lifecycle-aware observable that can be updated via {@link #setValue},
 * which protect the subscribers receive the only latest event.
 *
 * for example
 *
 * private final MutableLiveData<String> liveData = new MutableLiveData();
 *
 * liveData.observe(subscriberA, new Observer<String>() {...});
 *
 * //live data equals to "abc"
 * liveData.setValue("abc");
 *
 * liveData.observe(subscriberB, new Observer<String>() {...});
 *
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    /**
     * Version before the first setValue. A wrapper holding -1 passes the version check once any
     * setValue has happened, so the value already held is delivered to it.
     */
    private static final int INITIAL_VERSION = -1;
    /**
     * containing the live data version
     */
    private final AtomicInteger version = new AtomicInteger(INITIAL_VERSION);

    /**
     * Set by UnPeekLiveData.Builder and read on every dispatch in ObserverWrapper.onChanged. When
     * false, null values, including those from setNullValue, are never passed to observers.
     */
    boolean allowNullValue;

    /**
     * {@inheritDoc}
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        MethodTracer.begin(86066);
        // Captures the current version, so the value already held is not replayed. For example,
        // setValue("abc") makes the version 0, and a new observer stores 0. The replay of "abc"
        // fails the check 0 > 0, and only the next setValue (version 1) reaches it.
        super.observe(owner, wrapObserver(observer, version.get()));
        MethodTracer.end(86066);
    }

    /**
     * {@inheritDoc}
     *
     * @param observer The Observer that will receive the events
     */
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        MethodTracer.begin(86067);
        super.observeForever(wrapObserver(observer, version.get()));
        MethodTracer.end(86067);
    }

    /**
     * {@inheritDoc}
     *
     * @param observer The Observer to receive events.
     */
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        MethodTracer.begin(86071);
        // True only when the passed observer is itself an ObserverWrapper. It is then removed as
        // is.
        if (observer.getClass().isAssignableFrom(ObserverWrapper.class)) {
            super.removeObserver(observer);
        } else {
            // A fresh wrapper finds the registered one because LiveData matches observers with
            // equals, and wrapper equality ignores subscribeVersion.
            super.removeObserver(wrapObserver(observer, INITIAL_VERSION));
        }
        MethodTracer.end(86071);
    }

    /**
     * {@inheritDoc}
     *
     * @param value The new value
     */
    @Override
    public void setValue(T value) {
        MethodTracer.begin(86070);
        // Incremented before super.setValue because dispatch to active observers is synchronous.
        // Incrementing afterwards would make observers subscribed at the previous version drop
        // this value.
        version.getAndIncrement();
        super.setValue(value);
        MethodTracer.end(86070);
    }

    /**
     * Adds the given observer to the observers list within the lifespan of the given
     * owner. The events are dispatched on the main thread. If LiveData already has data
     * set, it will be delivered to the observer.
     * <p>
     * The observer will only receive events if the owner is in {@link Lifecycle.State#STARTED}
     * or {@link Lifecycle.State#RESUMED} state (active).
     * <p>
     * If the owner moves to the {@link Lifecycle.State#DESTROYED} state, the observer will
     * automatically be removed.
     * <p>
     * When data changes while the {@code owner} is not active, it will not receive any updates.
     * If it becomes active again, it will receive the last available data automatically.
     * <p>
     * LiveData keeps a strong reference to the observer and the owner as long as the
     * given LifecycleOwner is not destroyed. When it is destroyed, LiveData removes references to
     * the observer &amp; the owner.
     * <p>
     * If the given owner is already in {@link Lifecycle.State#DESTROYED} state, LiveData
     * ignores the call.
     * <p>
     * If the given owner, observer tuple is already in the list, the call is ignored.
     * If the observer is already in the list with another owner, LiveData throws an
     * {@link IllegalArgumentException}.
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    public void observeIgnoringVersion(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        MethodTracer.begin(86068);
        // With -1 the check passes whenever any setValue has happened, so the current value is
        // delivered on subscription, as with plain LiveData.
        super.observe(owner, wrapObserver(observer, INITIAL_VERSION));
        MethodTracer.end(86068);
    }

    /**
     * Adds the given observer to the observers list. This call is similar to
     * {@link LiveData#observe(LifecycleOwner, Observer)} with a LifecycleOwner, which
     * is always active. This means that the given observer will receive all events and will never
     * be automatically removed. You should manually call {@link #removeObserver(Observer)} to stop
     * listening this LiveData.
     * While LiveData has one of such observers, it will be considered
     * as active.
     * <p>
     * If the observer was already added with an owner to this LiveData, LiveData throws an
     * {@link IllegalArgumentException}.
     *
     * @param observer The observer that will receive the events
     */
    public void observeForeverIgnoringVersion(@NonNull Observer<? super T> observer) {
        MethodTracer.begin(86069);
        super.observeForever(wrapObserver(observer, INITIAL_VERSION));
        MethodTracer.end(86069);
    }

    /**
     * wrap the observer as a proxy , which control whether the data can be dispatched
     * @param observer The observer that will receive the events
     * @param subscribeVersion the live data version
     * @return an observer implemented by proxy mode
     */
    private ObserverWrapper wrapObserver(@NonNull Observer<? super T> observer, int subscribeVersion) {
        MethodTracer.begin(86072);
        ObserverWrapper wrapper = new ObserverWrapper(observer, subscribeVersion);
        MethodTracer.end(86072);
        return wrapper;
    }


    /**
     * set the live data to be null
     */
    public void setNullValue() {
        MethodTracer.begin(86074);
        // Does not bump the version. Observers subscribed at the current version still skip this
        // null, and others get it only when allowNullValue is true.
        super.setValue(null);
        MethodTracer.end(86074);
    }


    /**
     * Filters delivery per subscriber. Equality and hash depend only on the wrapped observer, so
     * the same observer maps to one LiveData entry whatever version it was wrapped with.
     */
    class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;

        private int subscribeVersion = INITIAL_VERSION;

        ObserverWrapper(@NonNull Observer<? super T> observer, int subscribeVersion) {
            this.observer = observer;
            this.subscribeVersion = subscribeVersion;
        }

        @Override
        public boolean equals(Object o) {
            MethodTracer.begin(89450);
            if (this == o) {
                MethodTracer.end(89450);
                return true;
            }
            if (o != null) {
                Class oClass = o.getClass();
                if (ObserverWrapper.class == oClass) {
                    ObserverWrapper otherWrapper = (ObserverWrapper) o;
                    // Compares the wrapped observer only, so removeObserver can match a new
                    // wrapper against the registered one.
                    boolean equals = Objects.equals(observer, otherWrapper.observer);
                    MethodTracer.end(89450);
                    return equals;
                }
            }
            MethodTracer.end(89450);
            return false;
        }

        @Override
        public int hashCode() {
            MethodTracer.begin(89451);
            // Kept consistent with equals, which uses only the observer.
            int hash = Objects.hash(observer);
            MethodTracer.end(89451);
            return hash;
        }

        @Override
        public void onChanged(T t) {
            MethodTracer.begin(89449);
            // Delivers only values set after this wrapper's subscription, and drops null unless
            // allowNullValue is set.
            if (version.get() > subscribeVersion && (t != null || allowNullValue)) {
                observer.onChanged(t);
            }
            MethodTracer.end(89449);
        }
    }
}
