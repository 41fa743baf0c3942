package com.zentezo.hy.live.component.common.contract;

/**
 * Callbacks a live fragment raises to its host. exitRoom leaves the room, while miniRoom keeps it
 * running in minimized form.
 */
public interface LiveFragmentListener {
    
    /**
     * 关注/取消关注的点击事件
     *
     * @param actionType         订阅还是取消订阅
     * @param isSuccess          是否关注成功,false,取消关注/关注失败
     * @param isOnTopFragent     当前是否处于最上层
     * @param isLiveCard         是否处于直播卡片上订阅
     * @param isSetupFragmentBtn 是否设置fragment内的关注按钮
     */
    void onLiveFragmentSubscribeBtnDidPress(int actionType, boolean isSuccess, boolean isOnTopFragent, boolean isLiveCard, boolean isSetupFragmentBtn);
    
    /**
     * 退出直播间
     */
    void exitRoom();
    
    /**
     * 暂时不退出，迷你化
     */
    void miniRoom();
    
    /**
     * 是否有必要保存推荐列表数据
     */
    void shouldSaveRecommendData();
}
