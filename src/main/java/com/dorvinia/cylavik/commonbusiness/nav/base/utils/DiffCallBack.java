/*
 * Compares two lists of multitype Items so DiffUtil can work out the RecyclerView updates between
 * them. Two items count as the same entry only when they share a class and, for live cards, the
 * same liveId or, for ad slots, the same ad id. For matched live cards, a change in name, state,
 * listener total, start time or end time marks the row as changed. Null lists are reported as
 * empty.
 */
package com.dorvinia.cylavik.commonbusiness.nav.base.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.dorvinia.cylavik.common.base.models.bean.ad.AdSlot;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;

import java.util.List;

import me.drakeet.multitype.Item;

public class DiffCallBack extends DiffUtil.Callback {

    private List<Item> newList;
    private List<Item> oldList;

    public DiffCallBack(List<Item> oldList, List<Item> newPhotoLists) {
        this.oldList = oldList;
        this.newList = newPhotoLists;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Two live cards differ if
     * any of the five live fields differ, two ad slots differ if their ad ids differ, and any
     * other pair of the same class keeps the starting value of true.
     */
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Item oldItem = oldList.get(oldPosition);
        Item newItem = newList.get(newPosition);
        boolean isEqual = true;
        if (oldItem.getClass() == newItem.getClass()) {

            if (oldItem instanceof LiveMediaCard) {
                LiveMediaCard oldCard = ((LiveMediaCard) oldItem);
                LiveMediaCard newCard = ((LiveMediaCard) newItem);
                if (!oldCard.live.name.equals(newCard.live.name)
                        || oldCard.live.state != newCard.live.state
                        || oldCard.live.totalListeners != newCard.live.totalListeners
                        || oldCard.live.endTime != newCard.live.endTime
                        || oldCard.live.startTime != newCard.live.startTime) {
                    isEqual = false;
                }
            } else if (oldItem instanceof AdSlot) {
                AdSlot oldAdCard = ((AdSlot) oldItem);
                AdSlot newAdCard = ((AdSlot) newItem);
                if (oldAdCard.ad.id != newAdCard.ad.id) {
                    isEqual = false;
                }
            }
            return isEqual;
        }

        return isEqual;
    }


    /**
     * Items of different classes never match. Live cards match by liveId and ad slots by ad id.
     * Any other same-class pair counts as the same item, so DiffUtil may treat two such items at
     * different positions as one moved row.
     */
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Item oldItem = oldList.get(oldPosition);
        Item newItem = newList.get(newPosition);
        boolean isItemEqual = true;
        if (oldItem.getClass() == newItem.getClass()) {
            if (oldItem instanceof LiveMediaCard) {
                LiveMediaCard oldCard = ((LiveMediaCard) oldItem);
                LiveMediaCard newCard = ((LiveMediaCard) newItem);
                if (oldCard.liveId != newCard.liveId) {
                    isItemEqual = false;
                }
            } else if (oldItem instanceof AdSlot) {
                AdSlot oldAdCard = ((AdSlot) oldItem);
                AdSlot newAdCard = ((AdSlot) newItem);
                if (oldAdCard.ad.id != newAdCard.ad.id) {
                    isItemEqual = false;
                }
            }
            return isItemEqual;
        } else {
            return false;
        }
    }

    /**
     * A null new list is reported as size 0, so DiffUtil diffs against an empty list instead of
     * throwing.
     */
    @Override
    public int getNewListSize() {
        int size = 0;
        if (newList != null) {
            size = newList.size();
        }
        return size;
    }

    /**
     * Same rule as getNewListSize: a null old list counts as empty.
     */
    @Override
    public int getOldListSize() {
        int size = 0;
        if (oldList != null) {
            size = oldList.size();
        }
        return size;
    }

    /**
     * With no payload, DiffUtil sends changed rows to the adapter without partial-bind data, so
     * each changed row is rebound in full.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
