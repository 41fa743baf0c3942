package model;

import me.drakeet.multitype.Item;

/**
 * List item of a followed user's current doing in FollowUserDoingFragment's grid (one of three
 * columns), shown by UserDoingThingItemViewProvider.
 */
public class UserDoingThing implements Item {
}
