/*
 * Converts a liveCarouselRoom protobuf message into a mutable holder of queue id, state, client
 * type, speaking state and user info. It also answers whether an entry has a user and whether that
 * user is the signed-in one. parse copies only the fields the message reports as set and leaves
 * the rest at Java defaults, and it never fills speakState. toDemo builds a fixed sample entry.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

/**
 * 页面功能：实体对应LZModelsPtlbuf.liveCarouselRoom
 *
 */
public class LiveCarouselRoom {

    public int  uniqueId;              //int32 | 队列ID
    public int  state;                 //int32
    public int  callClient;            //int32 | 客户端类型
    public int  speakState;
    public UserPlus userPlus;          //userPlus   | 用户信息
    public boolean isJockey;


    public LiveCarouselRoom() {
    }

    public LiveCarouselRoom(UserPlus userPlus, boolean isJockey, int state) {
        this.userPlus = userPlus;
        this.isJockey = isJockey;
        this.state = state;
    }

    /**
     * The int cast keeps only the low 32 bits if the message value is wider than int.
     */
    public static LiveCarouselRoom parse(LZModelsPtlbuf.liveCarouselRoom room) {
        MethodTracer.i(17358);
        LiveCarouselRoom liveFunCallForm = new LiveCarouselRoom();
        if (room.hasIsJockey()) {
            liveFunCallForm.isJockey = room.getIsJockey();
        }
        if (room.hasUniqueId()) {
            liveFunCallForm.uniqueId = (int) room.getUniqueId();
        }
        if (room.hasUserInfo()) {
            liveFunCallForm.userPlus = UserPlus.copyFrom(room.getUserInfo());
        }
        if (room.hasState()) {
            liveFunCallForm.state = room.getState();
        }
        if (room.hasCallClient()) {
            liveFunCallForm.callClient = room.getCallClient();
        }
        MethodTracer.o(17358);
        return liveFunCallForm;
    }

    /**
     * Returns a sample jockey entry with state 4 and a fixed name, id and portrait. The url
     * assignment assumes SimpleUser's constructor already created portrait.
     */
    public static LiveCarouselRoom toDemo() {
        MethodTracer.i(17359);
        LiveCarouselRoom user = new LiveCarouselRoom();
        SimpleUser simpleUser = new SimpleUser();
        UserPlus userPlus = new UserPlus();
        simpleUser.name = "测试账号";
        user.userPlus = userPlus;
        simpleUser.gender = 0;
        simpleUser.userId = 2631997626721144364L;
        simpleUser.portrait.url = "http://pic1.win4000.com/wallpaper/1/53881d9c200c0.jpg";
        userPlus.user = simpleUser;
        user.isJockey = true;
        user.state = 4;
        MethodTracer.o(17359);
        return user;
    }

    /**
     * A missing userPlus, a missing user, or a user id of 0 or less all count as no user.
     */
    public boolean hasUser() {
        return userPlus != null && userPlus.user != null && userPlus.user.userId > 0;
    }

    /**
     * 是否为当前登录用户
     */
    public boolean isSelf() {
        // hasUser is checked first, so a missing user is never dereferenced and an entry without a
        // user never matches the session uid, even when getUid returns 0.
        MethodTracer.i(17357);
        boolean result = hasUser() && userPlus.user.userId == SessionManager.getSessionHelper().getUid();
        MethodTracer.o(17357);
        return result;
    }

}
