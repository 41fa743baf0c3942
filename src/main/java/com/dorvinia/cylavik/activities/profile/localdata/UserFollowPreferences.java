/*
 * Keeps a most-recently-visited list of followed user IDs for each logged-in user, in a private
 * SharedPreferences file. Each list is stored as a JSON array under the login ID as key.
 * addMostVisitFollow reads the current list through getMostVisitFollows, moves or inserts the
 * given ID at the front, and writes the whole list back. Reads are capped at seven entries, so the
 * stored array can hold one entry more than a read returns.
 */
package com.dorvinia.cylavik.activities.profile.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * shared preferences for user follow
 *
 * key：登录用户ID
 * value：最常访问的List<Long> 用户ID
 *
 */
public class UserFollowPreferences {

    /**
     * The single shared instance, created lazily by getInstance from the application context.
     */
    private static volatile UserFollowPreferences instance;
    private SharedPreferences preferences;
    private static final int MAX_MOST_VISIT_COUNT = 7;

    private UserFollowPreferences(Context context) {
        // Uses the application context so the long-lived singleton holds no reference to an
        // Activity.
        this.preferences = context.getApplicationContext().getSharedPreferences("_user_follow_preferences", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static UserFollowPreferences getInstance() {
        if (instance == null) {
            final Context appCtx = AppContextHolder.getContext();
            instance = new UserFollowPreferences(appCtx);
        }
        return instance;
    }

    public List<Long> getMostVisitFollows(long loginId) {
        // A missing key gives "", which returns an immutable empty list without parsing.
        String encryptString = preferences.getString(String.valueOf(loginId), "");
        if (StringUtils.isEmpty(encryptString)) {
            return Collections.emptyList();
        } else {
            Type type = new TypeToken<List<Long>>() {
            }.getType();
            List<Long> r = new Gson().fromJson(encryptString, type);
            // Iterates over a copy because removing from r while iterating over r itself would
            // throw ConcurrentModificationException.
            List<Long> copyList = new ArrayList<>(r);
            for (Long userId : copyList) {
                // Drops each entry that CollectionUtils.isNotEmpty rejects; each remove(Object)
                // call takes out the first equal element.
                if (!CollectionUtils.isNotEmpty(userId)) {
                    r.remove(userId);
                }
            }

            if (r.size() > MAX_MOST_VISIT_COUNT) {
                // Returns a view of the first seven entries, most recent first; when eight are
                // stored, the eighth is left out.
                return r.subList(0, MAX_MOST_VISIT_COUNT);
            } else {
                return r;
            }
        }
    }

    public void addMostVisitFollow(long loginId, long userId) {
        Logger2.log("addToMostVisitFollow loginId=%s,userId=%s", loginId, userId);

        // Copies into a mutable list because getMostVisitFollows may return the immutable empty
        // list or a subList view.
        List<Long> result = new LinkedList<>();
        result.addAll(getMostVisitFollows(loginId));
        for (int i = 0; i < result.size(); i++) {
            // Compares by value after unboxing. For example, stored [5,3,9] with userId 3 removes
            // index 1, and the insert below then gives [3,5,9].
            if (result.get(i) == userId) {
                result.remove(i);
                Logger2.log("addToMostVisitFollow remove index=%s", i);
                break;
            }
        }

        result.add(0, userId);
        Logger2.log("addToMostVisitFollow add index=%s,userId=%s", 0, userId);
        Logger2.log("addToMostVisitFollow result=%s", new Gson().toJson(result));
        // commit() writes synchronously on the calling thread, replacing the previous JSON for
        // this login ID.
        preferences.edit().putString(String.valueOf(loginId), new Gson().toJson(result)).commit();
    }
}
