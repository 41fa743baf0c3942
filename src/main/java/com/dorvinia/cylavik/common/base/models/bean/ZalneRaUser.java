package com.dorvinia.cylavik.common.base.models.bean;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

import fm.lizhi.hy.live.protocol.LiveRoomManagerSuperPermissionInfo;

import java.util.List;

/**
 * A user as the live room's lists show it (managers, banned and kicked users, match results):
 * id, name, portrait, gender and age, badge icons, and for a room manager the recommend-card
 * permission and the super-permission info.
 */
public class ZalneRaUser implements ItemBean {

    public long id;
    public String name;
    public String portrait;
    // 0: male, other: female
    public int gender;
    public int age;
    public List<BadgeImage> icons;
    // 1: no recommend-card permission, 2: has it
    public int recommendCardPermission;
    public LiveRoomManagerSuperPermissionInfo superPermissionInfo;

    public ZalneRaUser() {
    }

    public boolean isMan() {
        return gender == 0;
    }
}
