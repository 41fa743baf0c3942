/*
 * Main-thread half of the parcel load, posted by ParcelFetchTask. It marks the parcel bit in the
 * popup's loadedFlags, resolves parcelInfo from the fetched list, and then refreshes the popup's
 * parcels. A null list is passed through as null. Only a non-null list also creates the gift
 * adapter when the popup has none.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter;
import app.common.Logger2;

import java.util.List;

class ParcelResultTask implements Runnable {
    final ParcelFetchTask fetchTask;

    ParcelResultTask(ParcelFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override public void run() {
        // Bit 1 is set before the null check, so a null list still counts as loaded.
        fetchTask.popup.loadedFlags |= 1;
        List list = fetchTask.list;
        if (list == null) {
            Logger2.d("parcel - 包裹为空", new Object[0]);
            fetchTask.popup.parcelInfo = LizhiHandlePopu.resolveParcel(fetchTask.popup,false, null);
            LizhiHandlePopu.refreshParcels(fetchTask.popup,true);
            return;
        }
        Logger2.d("parcel - 获取包裹成功", new Object[0]);
        fetchTask.popup.parcelInfo = LizhiHandlePopu.resolveParcel(fetchTask.popup,false, list);
        if (fetchTask.popup.giftAdapter == null) {
            fetchTask.popup.giftAdapter = new GiftViewPagerAdapter(fetchTask.popup.context, fetchTask.popup.clickListener);
        }
        LizhiHandlePopu.refreshParcels(fetchTask.popup,true);
    }
}
