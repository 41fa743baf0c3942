/*
 * Keeps, for each logged-in user, a list of followed user ids ordered by most recent visit, stored
 * as JSON in a private SharedPreferences file keyed by the login id. Adding a visit moves that id
 * to the front of the current filtered list and writes it back. Reading drops ids no longer
 * followed and returns at most the first seven.
 */
package com.zentezo.heiye.mine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import follow.FollowUtil;

public class UserFollowPreferences {

    /**
     * Created lazily by the synchronized getInstance, which binds it to the application context.
     */
    public static volatile UserFollowPreferences INSTANCE;
    public SharedPreferences preferences;

    public UserFollowPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("_user_follow_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized UserFollowPreferences getInstance() {
        MethodTracer.i(30139);
        if (INSTANCE == null) {
            INSTANCE = new UserFollowPreferences(AppContextHolder.getContext());
        }
        UserFollowPreferences userFollowPreferences = INSTANCE;
        MethodTracer.o(30139);
        return userFollowPreferences;
    }

    public void addToMostVisitFollow(long loginUserId, long userId) {
        MethodTracer.i(30141);
        Logger2.log("addToMostVisitFollow loginId=%s,userId=%s", loginUserId, userId);
        List<Long> result = new LinkedList<>();
        // Starts from the filtered, capped list, so unfollowed ids are pruned on write and at most
        // eight ids are stored: seven read plus the new one.
        result.addAll(getMostVisitFollows(loginUserId));
        for (int i = 0; i < result.size(); i++) {
            // The boxed Long is unboxed here, so ids compare by value, and only the first match is
            // removed. Example: [5, 3, 9] with userId 3 becomes [3, 5, 9].
            if (result.get(i) == userId) {
                result.remove(i);
                Logger2.log("addToMostVisitFollow remove index=%s", i);
                break;
            }
        }
        result.add(0, userId);
        Logger2.log("addToMostVisitFollow add index=%s,userId=%s", 0, userId);
        Logger2.log("addToMostVisitFollow result=%s", new Gson().toJson(result));
        // commit writes synchronously on the calling thread.
        this.preferences.edit().putString(String.valueOf(loginUserId), new Gson().toJson(result)).commit();
        MethodTracer.o(30141);
    }

    public List<Long> getMostVisitFollows(long loginUserId) {
        MethodTracer.i(30140);
        String mostVisitFollowJson = preferences.getString(String.valueOf(loginUserId), "");
        if (StringUtils.isEmpty(mostVisitFollowJson)) {
            List<Long> list = Collections.emptyList();
            MethodTracer.o(30140);
            return list;
        }
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> follows = new Gson().fromJson(mostVisitFollowJson, type);
        // Iterates a copy, because removing from the list being iterated would throw
        // ConcurrentModificationException.
        ArrayList<Long> followsClone = new ArrayList<>(follows);
        for (Long follow : followsClone) {
            if (!FollowUtil.isFollowed(follow)) {
                follows.remove(follow);
            }
        }
        List<Long> result = follows;
        if (follows.size() > 7) {
            result = follows.subList(0, 7);
        }
        MethodTracer.o(30140);
        return result;
    }
}
