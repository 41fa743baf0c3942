/*
 * Holds one moment as public fields that list adapters read through getters, with a few setters so
 * a page can change the type, like count, like state and follow status in place after an action.
 * The server constructor copies only the trend id, and only when the message carries one. Every
 * other field keeps its Java default (null, 0 or false) until code elsewhere assigns it. isMine
 * checks the author against the session's logged-in uid, and isFollowed reads followStatus.
 */
package com.zentezo.heiye.trend.bean;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.bean.DetailImage;
import com.zentezo.hy.basic.temp.user.bean.PPUserStatus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendAtUser;

import java.util.List;

/**
 * One moment (trend) of the old square: its author, text, media, counters and the moment it
 * forwards. Built from the server's structPPTrendInfo, or locally while a publish is pending.
 */
public class TrendInfo implements ItemBean {

    public long trendId;
    public int type;
    public int state;
    public String content;
    public SimpleUser user;
    public PPUserStatus userStatus;
    public List<DetailImage> images;
    public TrendVoice voice;
    public TrendVedio video;
    public List<TrendAtUser> atUsers;
    public TrendInfo forwardedTrend;
    public String location;
    public long publishTime;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public int browseCount;
    public boolean liked;
    public int followStatus;
    public boolean isLocal;
    /**
     * setMediaIds stores the caller's list itself, so later changes to that list show here.
     */
    public List<Long> mediaIds;

    public TrendInfo() {
    }

    public TrendInfo(ZalneRaBusiness.structPPTrendInfo trendInfo) {
        // With no trend id in the message, trendId stays 0.
        if (trendInfo.hasTrendId()) {
            this.trendId = trendInfo.getTrendId();
        }
    }

    public long getTrendId() {
        return trendId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public SimpleUser getUser() {
        return user;
    }

    public PPUserStatus getUserStatus() {
        return userStatus;
    }

    public List<DetailImage> getImages() {
        return images;
    }

    public TrendVoice getVoice() {
        return voice;
    }

    public List<TrendAtUser> getAtUsers() {
        return atUsers;
    }

    public TrendInfo getForwardedTrend() {
        return forwardedTrend;
    }

    public String getLocation() {
        return location;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Changing the count leaves liked untouched, so a like toggle has to set both.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /** 1 means the viewer follows the author. */
    public boolean isFollowed() {
        // Any other value, such as 0 or 2, reads as not followed.
        return followStatus == 1;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /** True when the author is the logged-in user. */
    public boolean isMine() {
        // A null author gives false before the session is read, which also keeps user.userId from
        // being dereferenced; a logged-out session gives false even if the ids match.
        return user != null && SessionManager.getSession().isLogin()
                && SessionManager.getSession().getSessionUid() == user.userId;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
