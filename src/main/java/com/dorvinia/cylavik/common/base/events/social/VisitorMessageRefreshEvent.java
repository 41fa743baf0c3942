package com.dorvinia.cylavik.common.base.events.social;

/**
 * Posted on the event bus when the recent-visitors conversation changes; subscribers carry no data
 * from it and re-read the visitors entry they show.
 */
public class VisitorMessageRefreshEvent {
}
