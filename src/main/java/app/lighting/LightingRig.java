/*
 * Declares an empty final class with no fields or methods.
 */
package app.lighting;

public final class LightingRig {}
