package com.zalnera.common.events;

/**
 * Posted on the event bus when followed users have new trends to show.
 */
public class FollowUserTrendNotifyEvent {
}
