/*
 * Stores and reads unsent comment drafts through UnsendCommentStorage. Each draft is keyed by the
 * logged-in user's uid, a target uid and a type. updateSession writes or deletes a draft, and
 * getSessionValue reads it back under the same key.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.storage2.UnsendCommentStorage;
import common.StringUtils;

/**
 * Session记录工具
 */
public class SessionUtils {

    public static void updateSession(String text, long uid, int type) {
        MethodTracer.i(51148);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // No helper or no login resolves to 0, so drafts made while logged out all share owner 0.
        long currentUid = (null != sessionDBHelper && sessionDBHelper.isLoggedIn()) ? sessionDBHelper.getUid() : 0;
        // Empty text deletes the stored draft rather than saving an empty one.
        if (StringUtils.isEmpty(text)) {
            UnsendCommentStorage.getInstance().deleteComment(currentUid, uid, type);
            MethodTracer.o(51148);
            return;
        }
        UnsendCommentStorage.getInstance().saveComment(currentUid, uid, text, type);
        MethodTracer.o(51148);
    }

    /**
     * 获得Session值
     */
    public static String getSessionValue(long uid, int type) {
        MethodTracer.i(51147);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        long currentUid = (null != sessionHelper && sessionHelper.isLoggedIn()) ? sessionHelper.getUid() : 0;
        String comment = UnsendCommentStorage.getInstance().getComment(currentUid, uid, type);
        MethodTracer.o(51147);
        return comment;
    }
}
