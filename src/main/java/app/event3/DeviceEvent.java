/*
 * An event that carries device context: names, identifiers, versions, model, network type and an
 * integer brand code, on top of BaseEvent's id and timestamp. Callers get a builder from
 * builder(), chain setters, then call build(). build() passes the builder to the constructor,
 * which first lets BaseEvent check the id and attributes and then copies each field. toMap writes
 * the event into a MapPayload under short keys, and BaseEvent.writeTo adds the id and timestamp
 * last.
 */
package app.event3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.payload.MapPayload;

public class DeviceEvent extends BaseEvent {
    public final String eventName;
    public final String title;
    public final String deviceId;
    public final String platformVersion;
    public final String packageName;
    public final String sessionId;
    public final String model;
    public final String networkType;
    public final int brandCode;

    /**
     * Values are copied once, here, so reassigning builder fields afterwards does not alter an
     * event already built. A string field stays null when its setter was never called.
     */
    public DeviceEvent(EventBuilder builder) {
        super(builder);
        this.title = EventBuilder.titleOf(builder);
        this.deviceId = EventBuilder.deviceIdOf(builder);
        this.eventName = EventBuilder.eventNameOf(builder);
        this.platformVersion = EventBuilder.platformVersionOf(builder);
        this.packageName = EventBuilder.packageNameOf(builder);
        this.sessionId = EventBuilder.sessionIdOf(builder);
        this.model = EventBuilder.modelOf(builder);
        this.networkType = EventBuilder.networkTypeOf(builder);
        this.brandCode = EventBuilder.brandCodeOf(builder);
    }

    /**
     * Returns the one concrete builder. Its self() is what lets the inherited setters return this
     * same object.
     */
    public static EventBuilder builder() {
        MethodTracer.i(101287);
        BuilderImpl impl = new BuilderImpl();
        MethodTracer.o(101287);
        return impl;
    }

    /**
     * Strings are stored with payload.a, while the brand code is boxed and stored with put.
     * writeTo then adds "ei" and "ts" to the same payload object, which is what gets returned.
     */
    public MapPayload toMap() {
        MethodTracer.i(101288);
        MapPayload payload = new MapPayload();
        payload.a("en", eventName);
        payload.a("ti", title);
        payload.a("di", deviceId);
        payload.a("pv", platformVersion);
        payload.a("pn", packageName);
        payload.a("si", sessionId);
        payload.a("ms", model);
        payload.a("ect", networkType);
        payload.put("br", Integer.valueOf(brandCode));
        MapPayload result = writeTo(payload);
        MethodTracer.o(101288);
        return result;
    }

    /**
     * Concrete builder that implements the abstract self(), so the setter chain has an instance to
     * return.
     */
    public static class BuilderImpl extends EventBuilder {
        public BuilderImpl() {
        }

        @Override
        public Builder self() {
            // Returns this builder through castSelf. The base setters rely on it to return their
            // receiver.
            MethodTracer.i(101286);
            EventBuilder builder = castSelf();
            MethodTracer.o(101286);
            return builder;
        }

        public BuilderImpl castSelf() {
            return this;
        }
    }

    /**
     * Holds the device fields until build(). Each setter stores its value and returns self() cast
     * to EventBuilder. Calls can therefore be chained in any order, and when a setter is repeated
     * the last value wins.
     */
    public static abstract class EventBuilder extends Builder {
        public String eventName;
        public String title;
        public String deviceId;
        public String platformVersion;
        public String packageName;
        public String sessionId;
        public String model;
        public String networkType;
        public int brandCode;

        public EventBuilder() {
            // The brand code is 0 unless setBrandCode is called. The string fields default to
            // null.
            this.brandCode = 0;
        }

        public EventBuilder setEventName(String value) {
            MethodTracer.i(101276);
            eventName = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101276);
            return builder;
        }

        public EventBuilder setTitle(String value) {
            MethodTracer.i(101277);
            title = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101277);
            return builder;
        }

        public EventBuilder setDeviceId(String value) {
            MethodTracer.i(101278);
            deviceId = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101278);
            return builder;
        }

        public EventBuilder setPlatformVersion(String value) {
            MethodTracer.i(101279);
            platformVersion = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101279);
            return builder;
        }

        public EventBuilder setPackageName(String value) {
            MethodTracer.i(101280);
            packageName = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101280);
            return builder;
        }

        public EventBuilder setSessionId(String value) {
            MethodTracer.i(101281);
            sessionId = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101281);
            return builder;
        }

        public EventBuilder setModel(String value) {
            MethodTracer.i(101282);
            model = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101282);
            return builder;
        }

        public EventBuilder setNetworkType(String value) {
            MethodTracer.i(101283);
            networkType = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101283);
            return builder;
        }

        public EventBuilder setBrandCode(int value) {
            MethodTracer.i(101284);
            brandCode = value;
            EventBuilder builder = (EventBuilder) self();
            MethodTracer.o(101284);
            return builder;
        }

        /**
         * Each call makes a new event from the builder's current values. Events built from one
         * builder share the single id the builder generated and the same attribute list object.
         */
        public DeviceEvent build() {
            MethodTracer.i(101285);
            DeviceEvent event = new DeviceEvent(this);
            MethodTracer.o(101285);
            return event;
        }

        /**
         * These static readers let the DeviceEvent constructor pull each builder field by passing
         * the builder in explicitly.
         */
        public static String titleOf(EventBuilder eventBuilder) {
            return eventBuilder.title;
        }

        public static String deviceIdOf(EventBuilder eventBuilder) {
            return eventBuilder.deviceId;
        }

        public static String eventNameOf(EventBuilder eventBuilder) {
            return eventBuilder.eventName;
        }

        public static String platformVersionOf(EventBuilder eventBuilder) {
            return eventBuilder.platformVersion;
        }

        public static String packageNameOf(EventBuilder eventBuilder) {
            return eventBuilder.packageName;
        }

        public static String sessionIdOf(EventBuilder eventBuilder) {
            return eventBuilder.sessionId;
        }

        public static String modelOf(EventBuilder eventBuilder) {
            return eventBuilder.model;
        }

        public static String networkTypeOf(EventBuilder eventBuilder) {
            return eventBuilder.networkType;
        }

        public static int brandCodeOf(EventBuilder eventBuilder) {
            return eventBuilder.brandCode;
        }
    }
}
