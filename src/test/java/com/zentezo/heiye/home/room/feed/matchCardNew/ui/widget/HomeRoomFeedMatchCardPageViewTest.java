/*
 * Binds two pages to a match-card page view in a row, with the first card's type held at 0 and the
 * second's changed from 1 to 2, and checks that the view afterwards holds a single
 * HomeRoomFeedMatchCardUserBehaviorCardView.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean;
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardItemBizModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeRoomFeedMatchCardPageViewTest {

    /**
     * Builds a page whose card list holds two cards of the given types, in order.
     */
    private static HomeRoomFeedMatchCardPageItemBean page(int firstType, int secondType) {
        HomeRoomFeedMatchCardPageItemBean page = new HomeRoomFeedMatchCardPageItemBean();
        for (int type : new int[]{firstType, secondType}) {
            HomeRoomFeedMatchCardItemBizModel card = new HomeRoomFeedMatchCardItemBizModel();
            card.setType(type);
            page.getMatchCardList().add(card);
        }
        return page;
    }

    @Test
    public void aSecondCardBesideAnUnknownFirstCardShowsAndCanChangeType() {
        HomeRoomFeedMatchCardPageView view = new HomeRoomFeedMatchCardPageView(RuntimeEnvironment.getApplication());

        view.bindData(page(0, 1), "tab", null);
        // Rebinding the same view is the point: the assertions check what the second bind leaves
        // behind.
        view.bindData(page(0, 2), "tab", null);

        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof HomeRoomFeedMatchCardUserBehaviorCardView);
    }
}
