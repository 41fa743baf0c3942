package com.zentezo.hy.live.component.roomGift.effectGift.util;

import com.zentezo.hy.basic.temp.live.bean.LiveWebPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import live.floatsvga.LiveWebItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Web effect pushes whose effect file was not on disk yet. When the package download finishes,
 * redispatchEffect posts them again, so the comment presenter handles them as fresh pushes.
 */
public final class PendingEffectQueue {

    private static final List<LiveWebItem> PENDING = new ArrayList<>();

    private PendingEffectQueue() {
    }

    public static void addPendingEffect(LiveWebItem item) {
        if (item == null || !(item.data instanceof LiveWebPackage)) {
            return;
        }
        synchronized (PENDING) {
            PENDING.add(item);
        }
    }

    /**
     * Takes every queued push of this package (SVGA packages are matched by svgaPackageId, others
     * by packageId) out of the queue and posts it again, in the order it was queued.
     */
    public static void redispatchEffect(long packageId) {
        List<LiveWebItem> ready = new ArrayList<>();
        synchronized (PENDING) {
            Iterator<LiveWebItem> iterator = PENDING.iterator();
            while (iterator.hasNext()) {
                LiveWebItem item = iterator.next();
                LiveWebPackage webPackage = item.data;
                long id = webPackage.isSvga() ? webPackage.svgaPackageId : webPackage.packageId;
                if (id == packageId) {
                    iterator.remove();
                    ready.add(item);
                }
            }
        }
        for (LiveWebItem item : ready) {
            EventBus.getDefault().post(item);
        }
    }
}
