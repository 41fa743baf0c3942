package com.zalnera.common.events;

/**
 * Posted on the event bus to send the home page to its room tab (e.g. from the follow page's
 * empty view).
 */
public class NavHomePageEvent {
}
