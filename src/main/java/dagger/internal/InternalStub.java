/*
 * Declares an empty final class with no fields or methods.
 */
package dagger.internal;

public final class InternalStub {}
