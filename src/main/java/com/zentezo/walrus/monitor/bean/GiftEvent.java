/*
 * Enumerates gift lifecycle events. Each constant binds one ActionState subclass and an optional
 * integer code, and both stay fixed for that constant. Constants built with the one-argument
 * constructor have a null code; the rest carry a number such as 100, 101, 200, 201, 202, 300 or 0.
 */
package com.zentezo.walrus.monitor.bean;

import app.state.ActionState;
import app.state.BufferingState;
import app.state.CompletedState;
import app.state.FailedState;
import app.state.PausedState;
import app.state.PlayingState;
import app.state.PreparingState;
import app.state.RecoveringState;
import app.state.ReleasingState;
import app.state.ResumingState;
import app.state.RetryingState;
import app.state.SeekingState;
import app.state.StallingState;
import app.state.StartState;
import app.state.StoppedState;

/**
 *    礼物相关事件
 */
public enum GiftEvent {
     createTaskEvent(PausedState.class), //创建任务事件
    unDownloadEvent(ResumingState.class),   //未下载事件
      enterDQEvent(SeekingState.class),     //进入下载队列事件
  enterDQFailEvent(StartState.class, 100),   //进入下载队列失败事件
  startDownloadEvent(PlayingState.class),      //开始下载事件
  downloadFailEvent(StartState.class, 101),    //下载失败事件
 downloadSuccessEvent(BufferingState.class),   //下载完成(成功)事件
      uncompressedEvent(ReleasingState.class), //已解压事件
        uncompressFailEvent(CompletedState.class, 300), //解压失败事件
            enterPQEvent(RecoveringState.class),   //进入执行队列事件
          /**
           * PreparingState is shared by enterPQFailEvent, taskFailEvent and playFailEvent, and
           * StartState is shared by enterDQFailEvent and downloadFailEvent, so only the code tells
           * these events apart.
           */
          enterPQFailEvent(PreparingState.class, 200),//进入执行队列失败事件
      startTaskPrepareEvent(RetryingState.class),   //准备执行任务事件
             startTaskRunEvent(StallingState.class), //开始执行事件
        taskFailEvent(PreparingState.class, 202),     //执行失败事件
           startPlayEvent(StoppedState.class),        //开始绘制事件
          playSuccessEvent(FailedState.class, 0),        //绘制成功(完成)事件
             playFailEvent(PreparingState.class, 201);   //绘制失败事件
    @SuppressWarnings("unchecked")
    GiftEvent(Class<? extends ActionState> state) {
        // The unchecked cast only changes the static type; the same Class object is stored.
        this.state = (Class<ActionState>) state;
        this.code = null;
    }

    @SuppressWarnings("unchecked")
    GiftEvent(Class<? extends ActionState> state, Integer code) {
        this.state = (Class<ActionState>) state;
        this.code = code;
    }

    public final Class<ActionState> state;

    /**
     * Null for events built without a code, so readers must check it before unboxing.
     */
    public final Integer code;

}
