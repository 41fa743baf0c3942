package rx.plugins;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;


/**
 * Optional hooks that can replace the scheduler while it is created and whenever it is requested.
 * <p>
 * Without a hook the given scheduler is used unchanged.
 */
public abstract class SchedulerPlugins {
    
    /**
     * Null means no hook. Each hook is read once into a local before use, so a hook cleared
     * concurrently cannot fail between the null check and the call.
     */
    public static volatile Function schedulerHook;
    public static volatile Function initHook;
    
    /**
     * Utility method for effectively calling {@link Function#apply(Object)}.
     * @param <T> the parameter type
     * @param <R> the return type
     * @param f the function to call
     * @param t the parameter value
     * @return the return value of the function
     */
    public static <T, R> R applyHook(Function<T, R> f, T t) {
        MethodTracer.i(113291);
        try {
            // Errors and runtime exceptions from the hook pass through unchanged, while checked
            // exceptions come out wrapped in a RuntimeException.
            R r = f.apply(t);
            MethodTracer.o(113291);
            return r;
        } catch (Throwable e) {
            { RuntimeException propagated = Exceptions.propagate(e);MethodTracer.o(113291);throw propagated; }
        }
    }
    
    /**
     * Utility method for effectively calling {@link Function#apply(Object)} with a Callable parameter
     * and ensures the result is not null.
     * @param f the function to call
     * @param c the Callable instance
     * @return the result
     */
    public static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> c) {
        MethodTracer.i(113290);
        Scheduler r = applyHook(f, c);
        
        // The hook must return a scheduler. Null is rejected with the same message as a default
        // Callable that returns null.
        if (r == null) {
            NullPointerException e = new NullPointerException("Scheduler Callable returned null");MethodTracer.o(113290);throw e;
        }
        MethodTracer.o(113290);
        return r;
    }

    /**
     * Utility method to execute a Callable and rethrow any exception (as RuntimeException).
     * @param c the Callable instance
     * @return the result
     */
    public static Scheduler callScheduler(Callable<Scheduler> c) {
        MethodTracer.i(113289);
        try {
            Scheduler r = c.call();
            if (r == null) {
                // This exception is caught just below, and as a runtime exception it is rethrown
                // unchanged by propagate.
                NullPointerException e = new NullPointerException("Scheduler Callable returned null");MethodTracer.o(113289);throw e;
            }
            MethodTracer.o(113289);
            return r;
        } catch (Throwable e) {
            { RuntimeException propagated = Exceptions.propagate(e);MethodTracer.o(113289);throw propagated; }
        }
    }

    /**
     * Creates the scheduler from the given Callable, passing it through the init hook if one is set.
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        MethodTracer.i(113286);
        // A null argument is rejected before any hook is consulted.
        if (defaultScheduler == null) {
            NullPointerException nullPointerException = new NullPointerException("scheduler == null");MethodTracer.o(113286);throw nullPointerException;
        }
        Function<Callable<Scheduler>, Scheduler> f = initHook;
        if (f == null) {
            Scheduler scheduler= callScheduler(defaultScheduler);
            MethodTracer.o(113286);
            return scheduler;
        }
        // With a hook set, the Callable is passed in unevaluated and the hook decides whether to
        // call it.
        Scheduler scheduler= applyCallableHook(f, defaultScheduler);
        MethodTracer.o(113286);
        return scheduler;
    }

    /**
     * Returns the given scheduler, or the result of the scheduler hook if one is set.
     */
    public static Scheduler onScheduler(Scheduler defaultScheduler) {
        MethodTracer.i(113287);
        if (defaultScheduler == null) {
            NullPointerException nullPointerException = new NullPointerException("scheduler == null");MethodTracer.o(113287);throw nullPointerException;
        }
        Function<Scheduler, Scheduler> f = schedulerHook;
        if (f == null) {
            MethodTracer.o(113287);
            return defaultScheduler;
        }
        // The hook's result is returned without a null check.
        Scheduler scheduler= applyHook(f, defaultScheduler);
        MethodTracer.o(113287);
        return scheduler;
    }

}
