/*
 * Finishes a parcel load on the thread it is posted to; ParcelLoadTask posts it through
 * MainThreadHelper. It sets bit 1 in the popup's source step and builds the popup's parcel group
 * from the loaded list. When the list is null it builds the group with null instead. When the list
 * is present, it also creates the pager adapter if the popup has none yet. Both paths end by
 * marking the parcel as ready.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LizhiHandlePopu$ParcelLoadTask$ParcelResultTask implements Runnable {
    public final LizhiHandlePopu$ParcelLoadTask loadTask;

    public LizhiHandlePopu$ParcelLoadTask$ParcelResultTask(LizhiHandlePopu$ParcelLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        MethodTracer.enter(105760);
        // The OR sets the lowest bit and keeps the others: a step of 2 becomes 3, and a step of 1
        // stays 1.
        LizhiHandlePopu.setSourceStep(this.loadTask.popup, LizhiHandlePopu.getSourceStep(this.loadTask.popup) | 1);
        Logz.tag((String)"LizhiHandlePopu").d("parcel - 获取包裹成功， sourceStep=%d", LizhiHandlePopu.getSourceStep(this.loadTask.popup));
        // A null list still produces a parcel group and a true ready flag, but returns before any
        // pager adapter is created.
        if (this.loadTask.list == null) {
            Logz.tag((String)"LizhiHandlePopu").d("parcel - 包裹为空");
            LizhiHandlePopu.setParcelGroup(this.loadTask.popup, LizhiHandlePopu.buildParcelGroup(this.loadTask.popup, false, null));
            LizhiHandlePopu.setParcelReady(this.loadTask.popup, true);
            MethodTracer.exit(105760);
            return;
        }
        LizhiHandlePopu.setParcelGroup(this.loadTask.popup, LizhiHandlePopu.buildParcelGroup(this.loadTask.popup, false, this.loadTask.list));
        // The adapter is created only once, and later results reuse it.
        if (LizhiHandlePopu.getPagerAdapter(this.loadTask.popup) == null) {
            LizhiHandlePopu.setPagerAdapter(this.loadTask.popup, new GiftViewPagerAdapter(LizhiHandlePopu.getPagerHost(this.loadTask.popup), LizhiHandlePopu.getPagerSource(this.loadTask.popup)));
        }
        // The ready flag is set last, after the group and the adapter are in place.
        LizhiHandlePopu.setParcelReady(this.loadTask.popup, true);
        MethodTracer.exit(105760);
    }
}
