package com.zalnera.common.events;

/**
 * Posted on the event bus to bring the home page to its room tab.
 */
public class NavHomePageEvent {
}
