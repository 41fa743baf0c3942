/*
 * Declares an empty public class that other classes may extend.
 */
package app.timer;

public class TimerEntry {}
