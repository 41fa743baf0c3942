package kotlin.jvm.internal;

public final class InternalStub {}
