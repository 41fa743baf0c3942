package com.zalnera.common.events;

/**
 * Posted on the event bus when a web page asks for the order entrance's status to be refreshed.
 */
public class OrderEntranceStatusEvent {
}
