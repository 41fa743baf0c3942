/*
 * Declares an empty public class that other classes may extend.
 */
package app.history;

public class HistoryEntry {}
