/*
 * Holds one page of followed users for the follow list, with isLastPage marking the final page.
 */
package com.zentezo.hy.live.service.roomMember.bean.response;

import com.zentezo.hy.live.service.roomMember.bean.LiveFollowUser;

import java.util.ArrayList;
import java.util.List;

public class LiveMyFollowUserListResponse {

    public List<LiveFollowUser> userList = new ArrayList<>();

    public boolean isLastPage;
}
