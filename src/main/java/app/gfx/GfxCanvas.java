/*
 * Declares an empty public class with no fields or methods.
 */
package app.gfx;

public class GfxCanvas {}
