/*
 * Looks up the badges to show for a given user id.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters;

import com.zentezo.hy.basic.temp.social.bean.UserBadge;

import java.util.List;

public interface UserBadgesGetter {

    List<? extends UserBadge> getUserBadges(long mUserId);
}
