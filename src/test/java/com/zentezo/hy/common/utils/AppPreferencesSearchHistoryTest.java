/*
 * Checks AppPreferences' search history by adding words under "search_history" and reading the
 * list back. The first test shows that a word added again leaves its old place and is appended,
 * and that the list is capped at MAX_SEARCH_HISTORY by dropping the oldest; the second shows that
 * adding an empty string clears the history.
 */
package com.zentezo.hy.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The home search's history, kept by AppPreferences under "search_history", oldest first, as the history views (which reverse it) read it. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesSearchHistoryTest {

    @Test
    public void aWordSearchedAgainMovesLastAndTheOldestBeyondTenAreDropped() {
        AppPreferences.addSearchHistory("search_history", "cats");
        AppPreferences.addSearchHistory("search_history", "dogs");
        AppPreferences.addSearchHistory("search_history", "cats");
        assertEquals(Arrays.asList("dogs", "cats"), AppPreferences.loadSearchHistory("search_history"));

        // After "dogs" and "cats", ten more words make twelve; the cap keeps w1 to w10 and drops
        // dogs and cats, as the three assertions below check.
        for (int i = 1; i <= 10; i++) AppPreferences.addSearchHistory("search_history", "w" + i);
        assertEquals(AppPreferences.MAX_SEARCH_HISTORY, AppPreferences.loadSearchHistory("search_history").size());
        assertEquals("w1", AppPreferences.loadSearchHistory("search_history").get(0));
        assertEquals("w10", AppPreferences.loadSearchHistory("search_history").get(9));
    }

    @Test
    public void clearingTheHistoryLeavesItEmpty() {
        AppPreferences.addSearchHistory("search_history", "cats");
        // An empty word clears the history instead of being stored.
        AppPreferences.addSearchHistory("search_history", "");
        assertTrue(AppPreferences.loadSearchHistory("search_history").isEmpty());
    }
}
