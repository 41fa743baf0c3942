/*
 * Turns a raw gift group protocol response into a list of LiveGiftGroup objects, using the group
 * type of the owning GiftGroupResponseObserver. It is the computation-scheduler stage of the
 * pipeline that observer builds.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiftGroup;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GiftGroupParseFunction implements Function<ResponseLiveGiftGroup, List<LiveGiftGroup>> {

    final GiftGroupResponseObserver outer;

    public GiftGroupParseFunction(GiftGroupResponseObserver outer) {
        this.outer = outer;
    }

    public List<LiveGiftGroup> parseGiftGroups(ResponseLiveGiftGroup responseLiveGiftGroup) throws Exception {
        MethodTracer.enter(102459);
        Logger2.log("Schedulers.computation() : " + Thread.currentThread().getName() + " 这里是解析协议数据");
        // A fresh list is handed in on every call, so responses parsed at the same time on
        // different threads never write into one shared list.
        List<LiveGiftGroup> groups = LiveGiftGroup.parseLiveGiftGroups(responseLiveGiftGroup,
                new ArrayList<LiveGiftGroup>(), outer.groupType);
        MethodTracer.exit(102459);
        return groups;
    }

    @Override
    public List<LiveGiftGroup> apply(ResponseLiveGiftGroup responseLiveGiftGroup) throws Exception {
        MethodTracer.enter(102460);
        List<LiveGiftGroup> groups = parseGiftGroups(responseLiveGiftGroup);
        MethodTracer.exit(102460);
        return groups;
    }
}
