/*
 * Declares an empty public class that other classes may extend.
 */
package app.bridge;

public class BridgeBase {}
