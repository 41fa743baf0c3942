/*
 * Builds the short pre-live tag list shown to the view, and fetches and caches the tag groups from
 * the server. The list is made of up to four common-used tags from the model, padded from the
 * cached groups, with the cached "more" tag appended. When padding yields nothing, a fetch starts.
 * On a successful reply the groups and more tag are written to `LiveTagCache`. Common-used tags
 * whose names no longer appear in any group are then pruned. The list is rebuilt without fetching
 * again, and the groups are pushed to the view. `LiveTagCache` is the state shared between these
 * steps, so the order of the cache writes matters.
 */
package com.dorvinia.cylavik.livebusiness.mylive.presenters;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.mylive.bean.CommonUseLiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.bean.LiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.component.LiveTagComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import common.app.module.live.mylive.bean.LiveTagGroup;
import common.app.module.live.mylive.manager.cache.LiveTagCache;
import common.app.module.live.mylive.mvp.model.LiveTagModel;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveTagPresenter extends BasePresenter implements LiveTagComponent.IPresenter  {
    public LiveTagComponent.IModel model;
    public LiveTagComponent.IView view;

    public LiveTagPresenter(LiveTagComponent.IView view) {
        this.view = view;
        model = new LiveTagModel();
    }

    @Override
    public void getCommonUsedTag(boolean hasLiveTagBar) {
        // When the tag bar is present, the cached more tag is appended with the current time and
        // group id -1. The list is only reported when non-empty; otherwise the view hides the
        // section.
        MethodTracer.enter(68214);
        List<CommonUseLiveTag> commonUsedTagList = model.getCommonUsedTag();
        if (hasLiveTagBar) {
            LiveTag liveTag = LiveTagCache.getMoreTag();
            if (liveTag != null) {
                if (commonUsedTagList == null) {
                    commonUsedTagList = new ArrayList<>();
                }
                commonUsedTagList.add(new CommonUseLiveTag(System.currentTimeMillis(), liveTag, -1, false));
            }
        }
        if (commonUsedTagList != null && commonUsedTagList.size() > 0) {
            if (view != null) {
                view.onCommonUsedTagList(commonUsedTagList, AppContextHolder.getContext().getResources().getString(R.string.live_common_use));
            }
        } else {
            view.hideCommonUsedTag();
        }
        MethodTracer.exit(68214);
    }

    @Override
    public void hasNewLiveTagList() {
    }

    @Override
    public void getLiveTagList() {
        // Passes true so that finding no tags locally starts a server fetch.
        buildPreLiveTagList(true);
    }

    /**
     * @param fetchWhenEmpty whether an empty result starts a fetch; false when called from that
     *                       fetch's own success, so an empty reply does not fetch again.
     */
    private void buildPreLiveTagList(boolean fetchWhenEmpty) {
        // Holds at most four tags plus the more tag, so up to five entries. `commonUseTagMap`
        // records chosen ids, which keeps group tags from repeating a common-used one.
        MethodTracer.enter(68215);
        List<CommonUseLiveTag> liveTags = new LinkedList<>();
        Map<Long, CommonUseLiveTag> commonUseTagMap = new HashMap<>();
        int count = 0;
        List<CommonUseLiveTag> commonUseLiveTags = model.getCommonUsedTag();
        if (commonUseLiveTags != null && commonUseLiveTags.size() > 0) {
            // Each of the first four common-used entries counts toward the limit. Only entries
            // that carry a tag are recorded by id for de-duplication.
            for (int i = 0; i < 4 && i < commonUseLiveTags.size(); i++) {
                liveTags.add(commonUseLiveTags.get(i));//前面4个是标签
                if (commonUseLiveTags.get(i) != null && commonUseLiveTags.get(i).liveTag != null) {
                    commonUseTagMap.put(commonUseLiveTags.get(i).liveTag.id, commonUseLiveTags.get(i));
                }
                count++;
            }
        }
        List<LiveTagGroup> liveTagGroups = LiveTagCache.getLiveTagGroups();
        //是否有置顶的标签
        boolean isContainLiveTag = liveTagGroups != null && containsFlaggedGroup(liveTagGroups);
        // Example: with two common-used tags, count is 2, so the first two group tags whose ids
        // differ from those two fill slots three and four.
        if (liveTagGroups != null && count < 4) {
            // 遍历根据约定补齐其它标签
            for (LiveTagGroup group : liveTagGroups) {
                if (group != null && group.liveTags != null && group.liveTags.size() > 0) {
                    //如果置顶的数据不为空，则只从置顶标签里选择
                    if (!isContainLiveTag || group.isTop) {
                        // Lets the outer loop stop once the inner loop meets a tag after all four
                        // slots are filled.
                        boolean shouldReturn = false;
                        for (int i = 0; i < group.liveTags.size(); i++) {
                            if (count < 4) {
                                // New tags are checked only against the common-used ids. A tag id
                                // repeated across groups is not filtered here.
                                if (!commonUseTagMap.containsKey(group.liveTags.get(i).id)) {
                                    // Timestamp 0 separates padded entries from common-used ones,
                                    // which carry their own time.
                                    liveTags.add(new CommonUseLiveTag(0, group.liveTags.get(i), group.groupId, group.isTop));
                                    count++;
                                }
                            }  else {
                                shouldReturn = true;
                                break;
                            }
                        }
                        if (shouldReturn) {
                            break;
                        }
                    }
                }
            }
        }

        if (LiveTagCache.getMoreTag() != null) {
            liveTags.add(new CommonUseLiveTag(0, LiveTagCache.getMoreTag(), 0, false));//更多标签
        }

        if (view != null) {
            view.onGetPreLiveLiveTagList(liveTags);
        }

        // Count 0 means neither the model nor the cached groups gave a tag. The fetch passes true
        // so its success rebuilds the list, and that rebuild passes false so an empty reply cannot
        // loop.
        if (count == 0 && fetchWhenEmpty) {
            //说明本地拿不到直播标签, 去拉取
            requestLiveTagList(true);
        }
        MethodTracer.exit(68215);
    }


    @Override
    public void onDestroy() {
        MethodTracer.enter(68217);
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        MethodTracer.exit(68217);
    }

    @Override
    public void requestLiveTagList(boolean canSetPreLiveTag) {
        MethodTracer.enter(68209);
        // Cached groups are shown at once, and the server reply later replaces them.
        List<LiveTagGroup> list = LiveTagCache.getLiveTagGroups();
        //先用本地的
        if (list != null && list.size() > 0) {
            if (view != null) {
                view.onLiveTagList(list);
            }
        }
        ApiObserver<LZLiveBusinessPtlbuf.ResponseMyLiveTagList> observable = new ApiObserver<LZLiveBusinessPtlbuf.ResponseMyLiveTagList>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseMyLiveTagList responseMyLiveTagList) {
                MethodTracer.enter(97341);
                handleResponse(responseMyLiveTagList);
                MethodTracer.exit(97341);
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable throwable) {
                MethodTracer.enter(97340);
                super.onError(throwable);
                Logger2.error(throwable);
                MethodTracer.exit(97340);
            }

            public void handleResponse(LZLiveBusinessPtlbuf.ResponseMyLiveTagList responseMyLiveTagList) {
                MethodTracer.enter(97339);
                if (responseMyLiveTagList.getRcode() == 0) {
                    // Cache order matters. Pruning reads the groups just saved, and the rebuild
                    // reads both the pruned common-used tags and the new more tag.
                    LiveTagCache.setFetched(true);
                    cacheLiveTagGroups(responseMyLiveTagList);
                    cacheMoreTag(responseMyLiveTagList);
                    pruneCommonUsedTags();
                    if (canSetPreLiveTag) {
                        buildPreLiveTagList(false);
                    }
                    if (view != null) {
                        view.onLiveTagList(LiveTagCache.getLiveTagGroups());
                    }

                    if (view != null) {
                        view.renderMoreTag();
                    }

                }
                MethodTracer.exit(97339);
            }
        };
        model.requestLiveTagList(observable);
        MethodTracer.exit(68209);
    }

    /***
     * 排除过期标签
     */
    private void pruneCommonUsedTags() {
        // Removes common-used tags whose name matches no tag in any cached group, then saves the
        // result. Matching is by name, not id.
        MethodTracer.enter(68210);
        List<LiveTagGroup> liveTagGroups = LiveTagCache.getLiveTagGroups();
        LinkedList<CommonUseLiveTag> commonUseLiveTags = LiveTagCache.getCommonUseLiveTags();
        // With no groups or no common-used tags, nothing is pruned or saved. This keeps the
        // common-used tags when no groups are cached.
        if ((liveTagGroups == null || liveTagGroups.size() == 0) ||
                (commonUseLiveTags == null || commonUseLiveTags.size() == 0)) {
            MethodTracer.exit(68210);
            return;
        }
        // Walking backwards keeps the remaining indices valid after a removal.
        for (int i = commonUseLiveTags.size() - 1; i >= 0; i--) {
            CommonUseLiveTag commonUseLiveTag = commonUseLiveTags.get(i);
            if (commonUseLiveTag.liveTag != null) {
                boolean isRemove = true;
                brk:
                for (LiveTagGroup liveTagGroup : liveTagGroups) {
                    if (liveTagGroup.liveTags != null) {
                        for (int j = 0; j < liveTagGroup.liveTags.size(); j++) {
                            if (liveTagGroup.liveTags.get(j).name.equals(commonUseLiveTag.liveTag.name)) {
                                isRemove = false;
                                break brk;
                            }
                        }
                    }
                }
                if (isRemove) {
                    commonUseLiveTags.remove(commonUseLiveTag);
                }
            }
        }
        LiveTagCache.saveCommonUseLiveTags(commonUseLiveTags);
        MethodTracer.exit(68210);
    }

    /**
     * 缓存更多标签
     */
    private void cacheMoreTag(LZLiveBusinessPtlbuf.ResponseMyLiveTagList response){
        MethodTracer.enter(68212);
        // Without a more tag in the reply, the previously cached one is kept.
        if (response.hasMoreTag()) {
            LiveTag liveTag = new LiveTag(response.getMoreTag());
            LiveTagCache.saveMoreTag(liveTag);
        }
        MethodTracer.exit(68212);
    }


    /**
     * 缓存服务器返回的标签
     */
    private void cacheLiveTagGroups(LZLiveBusinessPtlbuf.ResponseMyLiveTagList response) {
        MethodTracer.enter(68213);
        // An empty group list in the reply leaves the previously cached groups in place, so
        // earlier data is not wiped.
        if (response.getLiveTagGroupsCount() > 0) {
            List<LiveTagGroup> liveTagGroups = new ArrayList<>();
            List<LZModelsPtlbuf.liveTagGroup> list = response.getLiveTagGroupsList();
            for(LZModelsPtlbuf.liveTagGroup tagGroup : list){
                LiveTagGroup liveTagGroup = LiveTagGroup.from(tagGroup);
                liveTagGroups.add(liveTagGroup);
            }
            LiveTagCache.saveLiveTagGroups(liveTagGroups);
        }
        MethodTracer.exit(68213);
    }

    /**
     * @return true表示是否有置顶分组
     * @param liveTagGroups 标签组
     */
    private boolean containsFlaggedGroup(List<LiveTagGroup> liveTagGroups) {
        // Returns true at the first pinned group with a non-null tag list, even an empty one. Null
        // groups are skipped.
        MethodTracer.enter(68216);
        for (LiveTagGroup liveTagGroup : liveTagGroups) {
            if (liveTagGroup != null) {
                if (liveTagGroup.isTop) {//这组标签属于置顶种类的
                    if (liveTagGroup.liveTags != null) {
                        MethodTracer.exit(68216);
                        return true;
                    }
                }
            }
        }
        MethodTracer.exit(68216);
        return false;
    }
}
