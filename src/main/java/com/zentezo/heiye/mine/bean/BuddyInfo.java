/*
 * Holds one close-friend relation for the buddy list adapter, filled by copyFrom from a
 * CloseFriendRelationInfo protocol message. Most fields are fixed once copied. declaration,
 * countDown, editable, status, lock and style have setters, so a shown row can be updated in
 * place. SelfInfo keeps only the nickname and portrait of the user's own side.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

import fm.lizhi.hy.asset.protocol.CloseFriendConfig;
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo;
import fm.lizhi.hy.live.protocol.RecommendUser;

/**
 * One close-friend relation on the profile's buddy list: a CP card (ITEM_RELATION_CP) or a buddy
 * row (ITEM_RELATION_BUDDY). status 2 is a released relation that can be recovered while
 * countDown runs; lock hides the relation from others.
 */
public class BuddyInfo implements ItemBean {

    /**
     * Chooses the row layout. copyFrom never sets it, so every copied item is a buddy row until
     * setStyle marks it as the CP card.
     */
    public enum ItemStyle {
        ITEM_RELATION_CP,
        ITEM_RELATION_BUDDY,
    }

    /** The logged-in user's own side of the relation, as the CP card shows it. */
    public static class SelfInfo {
        /**
         * Both values are taken as they are from the protocol user and may be null.
         */
        private final String nickName;
        private final String portrait;

        public SelfInfo(String nickName, String portrait) {
            this.nickName = nickName;
            this.portrait = portrait;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    /**
     * The boxed fields stay null when the message lacks them, so readers must check them before
     * unboxing.
     */
    private Long closeFriendRelationId;
    private String relation;
    private String relationImgUrl;
    private Long userId;
    private String userName;
    private String avatar;
    private Integer level;
    private Integer formDay;
    private String declaration;
    private String memorial;
    private Integer intimacyValue;
    private Long countDown;
    private Boolean editable;
    private Integer status;
    private CloseFriendConfig closeFriendConfig;
    /**
     * Null when the message carries no own-side user.
     */
    private SelfInfo mySelfInfo;
    private boolean lock;
    /**
     * Defaults to the buddy row, so an item built without a style still has a layout.
     */
    private ItemStyle style = ItemStyle.ITEM_RELATION_BUDDY;

    /**
     * Copies the protocol fields one to one; a missing lock reads as unlocked. The style stays
     * ITEM_RELATION_BUDDY until the caller sets it.
     */
    public static BuddyInfo copyFrom(CloseFriendRelationInfo info) {
        BuddyInfo buddyInfo = new BuddyInfo();
        // A null message gives an empty item: all references null, lock false and the buddy style.
        if (info == null) {
            return buddyInfo;
        }
        buddyInfo.closeFriendRelationId = info.closeFriendRelationId;
        buddyInfo.relation = info.relation;
        buddyInfo.relationImgUrl = info.relationImgUrl;
        buddyInfo.userId = info.userId;
        buddyInfo.userName = info.userName;
        buddyInfo.avatar = info.avatar;
        buddyInfo.level = info.level;
        buddyInfo.formDay = info.formDay;
        buddyInfo.declaration = info.declaration;
        // The memorial field takes the protocol's memorialImage value.
        buddyInfo.memorial = info.memorialImage;
        buddyInfo.intimacyValue = info.intimacyValue;
        buddyInfo.countDown = info.countDown;
        buddyInfo.editable = info.editable;
        buddyInfo.status = info.status;
        buddyInfo.closeFriendConfig = info.closeFriendConfig;
        RecommendUser self = info.mySelfInfo;
        if (self != null) {
            buddyInfo.mySelfInfo = new SelfInfo(self.nickName, self.portrait);
        }
        // Checking for null first keeps a missing Boolean from being unboxed.
        buddyInfo.lock = info.lock != null && info.lock;
        return buddyInfo;
    }

    public Long getCloseFriendRelationId() {
        return closeFriendRelationId;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationImgUrl() {
        return relationImgUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getFormDay() {
        return formDay;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getMemorial() {
        return memorial;
    }

    public Integer getIntimacyValue() {
        return intimacyValue;
    }

    public Long getCountDown() {
        return countDown;
    }

    /**
     * Lets the shown countdown be replaced without copying the message again.
     */
    public void setCountDown(Long countDown) {
        this.countDown = countDown;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public CloseFriendConfig getCloseFriendConfig() {
        return closeFriendConfig;
    }

    public SelfInfo getMySelfInfo() {
        return mySelfInfo;
    }

    /**
     * lock is a primitive, so unlike the other flags it never reads as null.
     */
    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
    }
}
