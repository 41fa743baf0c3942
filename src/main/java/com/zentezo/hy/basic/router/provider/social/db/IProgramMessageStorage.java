/*
 * Declares storage for program comment messages. It lists, adds, deletes and counts unread ones,
 * updates read state for all messages or for one program id, and manages paired change listeners.
 */
package com.zentezo.hy.basic.router.provider.social.db;

import com.zentezo.hy.basic.bean.GeneralCommentMessage;
import com.zentezo.hy.basic.temp.social.listener.ProgramMessageDBListener;

import java.util.List;

/**
 * 栏目消息存储信息
 */
public interface IProgramMessageStorage {
    //获取栏目消息列表
    List<GeneralCommentMessage> getProgramMessages();

    /**
     * Takes the same GeneralCommentMessage type that getProgramMessages returns and
     * deleteProgramMessage accepts.
     */
    void addProgramMessage(GeneralCommentMessage programMessage);

    /**
     * 获取所有未读的信息的数量
     *
     * @return
     */
    int getUnReadCount();

    // 更新消息已读状态
    void updateMsgReadState();

    // 清空栏目信息
    void removeAllMsg();

    // 按栏目id更新已读状态
    void updateProgramMsgReadState(long programId);

    // 删除栏目信息
    void deleteProgramMessage(GeneralCommentMessage programMessage);

    // 数据库变更监听
    void addChangeListener(ProgramMessageDBListener listener);

    /**
     * Counterpart of addChangeListener for the same ProgramMessageDBListener type.
     */
    void removeChangeListener(ProgramMessageDBListener listener);
}
