/*
 * Exposes one tracking entry point that forwards every analytics operation to one shared
 * SensorsTracker: setup, login state, event and install tracking, screen and click tracking,
 * registered properties, collection toggling, profile edits and flushing. Each method wraps its
 * forwarding call in MethodTracer.i and MethodTracer.o with the same numeric id, and adds no
 * checks, buffering or state of its own. Callers reach it through INSTANCE, but because the
 * delegate is static, any instance drives the same underlying tracker.
 */
package app.info2;

import android.content.Context;
import android.view.View;

import app.auth.TrackOptions;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.dorvinia.lizhi.tracker.Tracker;
import com.dorvinia.lizhi.tracker.sensors.SensorsTracker;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Declared final and without an explicit constructor, so the compiler supplies a public
 * no-argument one; extra instances still forward to the same static delegate.
 */
public final class TrackerFacade implements Tracker {

    /**
     * Eagerly created instance that callers use as their Tracker.
     */
    public static final TrackerFacade INSTANCE = new TrackerFacade();
    /**
     * Created once during class initialisation and shared by all methods; being public, other code
     * can call it directly and skip the tracing markers.
     */
    public static final Tracker sensorsTracker = new SensorsTracker();

    @Override
    public void init(Context context, TrackOptions options, SAConfigOptions configOptions) {
        // The entry and exit markers carry matching ids; the exit call runs only when the delegate
        // returns normally, so an exception from the delegate leaves its exit unrecorded.
        MethodTracer.i(93179);
        // Arguments, nulls included, pass through unchanged; any required call order, such as
        // initialising before tracking, is enforced by the delegate, not here.
        sensorsTracker.init(context, options, configOptions);
        MethodTracer.o(93179);
    }


    @Override
    public void login(String loginId) {
        MethodTracer.i(93181);
        sensorsTracker.login(loginId);
        MethodTracer.o(93181);
    }


    /**
     * Same as the single-argument login, but also hands the properties object to the delegate as
     * the same reference.
     */
    @Override
    public void login(String loginId, JSONObject properties) {
        MethodTracer.i(93182);
        sensorsTracker.login(loginId, properties);
        MethodTracer.o(93182);
    }


    @Override
    public void logout() {
        MethodTracer.i(93183);
        sensorsTracker.logout();
        MethodTracer.o(93183);
    }


    @Override
    public void track(String eventName) {
        MethodTracer.i(93184);
        sensorsTracker.track(eventName);
        MethodTracer.o(93184);
    }


    @Override
    public void track(@NotNull String eventName, @NotNull JSONObject properties) {
        MethodTracer.i(93185);
        sensorsTracker.track(eventName, properties);
        MethodTracer.o(93185);
    }


    /**
     * Function0 is Kotlin's zero-argument function type; the facade never invokes it, so when the
     * properties are computed is up to the delegate.
     */
    @Override
    public void track(String eventName, Function0 properties) {
        MethodTracer.i(93186);
        sensorsTracker.track(eventName, properties);
        MethodTracer.o(93186);
    }


    /**
     * The immediate variants mirror the three track overloads one for one and differ only in which
     * delegate method they reach.
     */
    @Override
    public void trackImmediate(String eventName) {
        MethodTracer.i(93187);
        sensorsTracker.trackImmediate(eventName);
        MethodTracer.o(93187);
    }


    @Override
    public void trackImmediate(String eventName, JSONObject properties) {
        MethodTracer.i(93188);
        sensorsTracker.trackImmediate(eventName, properties);
        MethodTracer.o(93188);
    }


    @Override
    public void trackImmediate(String eventName, Function0 properties) {
        MethodTracer.i(93189);
        sensorsTracker.trackImmediate(eventName, properties);
        MethodTracer.o(93189);
    }


    @Override
    public void trackInstall() {
        MethodTracer.i(93190);
        sensorsTracker.trackInstall();
        MethodTracer.o(93190);
    }


    @Override
    public void trackInstall(JSONObject properties) {
        MethodTracer.i(93191);
        sensorsTracker.trackInstall(properties);
        MethodTracer.o(93191);
    }


    @Override
    public void trackViewScreen(Object page) {
        MethodTracer.i(93192);
        sensorsTracker.trackViewScreen(page);
        MethodTracer.o(93192);
    }

    @Override
    public void trackClick(View view) {
        MethodTracer.i(93193);
        sensorsTracker.trackClick(view);
        MethodTracer.o(93193);
    }


    @Override
    public void trackClick(View view, JSONObject properties) {
        MethodTracer.i(93194);
        sensorsTracker.trackClick(view, properties);
        MethodTracer.o(93194);
    }


    @Override
    public void registerProperties(JSONObject properties) {
        MethodTracer.i(93195);
        sensorsTracker.registerProperties(properties);
        MethodTracer.o(93195);
    }


    /**
     * Like registerProperties, but passes a supplier instead of a fixed object, forwarded without
     * being invoked.
     */
    @Override
    public void registerDynamicProperties(Function0 properties) {
        MethodTracer.i(93196);
        sensorsTracker.registerDynamicProperties(properties);
        MethodTracer.o(93196);
    }


    @Override
    public void enableDataCollect(boolean enabled) {
        MethodTracer.i(93197);
        sensorsTracker.enableDataCollect(enabled);
        MethodTracer.o(93197);
    }


    @Override
    public void profileSet(JSONObject properties) {
        MethodTracer.i(93198);
        sensorsTracker.profileSet(properties);
        MethodTracer.o(93198);
    }


    @Override
    public void profileSet(String key, Object value) {
        MethodTracer.i(93199);
        sensorsTracker.profileSet(key, value);
        MethodTracer.o(93199);
    }


    @Override
    public void profileSetOnce(JSONObject properties) {
        MethodTracer.i(93200);
        sensorsTracker.profileSetOnce(properties);
        MethodTracer.o(93200);
    }


    @Override
    public void profileSetOnce(String key, Object value) {
        MethodTracer.i(93201);
        sensorsTracker.profileSetOnce(key, value);
        MethodTracer.o(93201);
    }


    /**
     * Raw Map and Set parameters, here and in profileAppend, are forwarded as they are, so their
     * element types are not checked at compile time.
     */
    @Override
    public void profileIncrement(Map properties) {
        MethodTracer.i(93202);
        sensorsTracker.profileIncrement(properties);
        MethodTracer.o(93202);
    }


    @Override
    public void profileIncrement(String key, Number value) {
        MethodTracer.i(93203);
        sensorsTracker.profileIncrement(key, value);
        MethodTracer.o(93203);
    }


    @Override
    public void profileAppend(String key, String value) {
        MethodTracer.i(93204);
        sensorsTracker.profileAppend(key, value);
        MethodTracer.o(93204);
    }


    @Override
    public void profileAppend(String key, Set valuesArray) {
        MethodTracer.i(93205);
        sensorsTracker.profileAppend(key, valuesArray);
        MethodTracer.o(93205);
    }


    @Override
    public void profileUnset(String key) {
        MethodTracer.i(93206);
        sensorsTracker.profileUnset(key);
        MethodTracer.o(93206);
    }


    @Override
    public void profileDelete() {
        MethodTracer.i(93207);
        sensorsTracker.profileDelete();
        MethodTracer.o(93207);
    }


    /**
     * The facade keeps no queue of its own, so anything flushed is held by the delegate.
     */
    @Override
    public void flush() {
        MethodTracer.i(93180);
        sensorsTracker.flush();
        MethodTracer.o(93180);
    }
}
