/*
 * Carries no data; its type alone stands for an empty-list row in the multitype list.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import me.drakeet.multitype.Item;

public class LiveCallListEmptyBean implements Item {
}
