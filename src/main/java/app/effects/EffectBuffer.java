/*
 * Declares an empty final class; nothing can extend or configure it.
 */
package app.effects;

public final class EffectBuffer {}
