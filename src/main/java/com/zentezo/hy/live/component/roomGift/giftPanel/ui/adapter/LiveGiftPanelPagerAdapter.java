/*
 * Builds the pages of the in-room gift panel for a ViewPager, where each page holds one slice of
 * one gift group. Callers configure it through chained setters, and giftGroups, groupPageMap
 * (group id to the global page numbers that group owns), pageSize and pageCount must agree.
 * createPage maps a page number to its group through groupPageMap, then cuts that group's items
 * into pageSize-long slices. Depending on which list the group holds, a page becomes a four-column
 * grid of gifts or parcel items, an interactive gift view, or an empty placeholder. The slice is
 * cached by page number for the getGifts, getParcels and getInteractProducts lookups.
 * setPrimaryItem records the visible page and, once per page for each live id, has the items of a
 * grid page report exposure after layout.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveInteractGiftView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播内礼物选择面板Pager适配器
 */
public class LiveGiftPanelPagerAdapter extends PagerAdapter {

    public Context context;
    public OnLiveGiftInteractItemActionListener interactListener;
    public View primaryView;
    public SparseBooleanArray renderedPages;//page是否被渲染 Key.位置，Value.是否渲染

    /**
     * Number of items on one page and the length of each slice in createPage. If it is 0 when
     * pages are built, every slice is empty.
     */
    public int pageSize;
    /**
     * Returned by getCount when groups exist. It is not derived from groupPageMap here, so the
     * caller keeps the two consistent.
     */
    public int pageCount = 0;
    public boolean showPrice = true;
    public long liveId = 0;
    /**
     * Compared with each product id when a gift page is built, to set that product's selected
     * flag. Changing it affects only pages built afterwards.
     */
    public Long selectedProductId = 0L;
    /**
     * The live id for which renderedPages was filled. When liveId differs from it, the record is
     * cleared so exposure is reported again for the new live.
     */
    public long renderedLiveId = 0;

    public List<LiveGiftGroup> giftGroups = new ArrayList<>();
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();//礼物组中包含的页码列表 key：礼物组的id ,value :页码列表

    public Map<Integer, List<LiveGiftProduct>> giftPages = new LinkedHashMap<>();//页码，礼物列表 key：页码,value: 礼物列表
    public Map<Integer, List<LiveParcelProduct>> parcelPages = new LinkedHashMap<>();//页码，礼物列表 key：页码,value: 礼物列表
    public Map<Integer, List<LiveInteractProduct>> interactPages = new LinkedHashMap<>();////页码，礼物列表 key：页码,value: 礼物列表

    public LiveGiftParcelItemClickListener parcelClickListener;

    public LiveGiftPanelPagerAdapter(Context context) {
        this.context = context;
    }

    public LiveGiftPanelPagerAdapter(Context context, boolean showPrice) {
        this.context = context;
        this.showPrice = showPrice;
    }

    public LiveGiftPanelPagerAdapter setParcelClickListener(LiveGiftParcelItemClickListener listener) {
        this.parcelClickListener = listener;
        return this;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setSelectedProductId(long productId) {
        MethodTracer.enter(80859);
        this.selectedProductId = productId;
        MethodTracer.exit(80859);
    }

    /**
     * 获取所有背包礼物
     */
    public List<LiveParcelProduct> getParcels(int position) {
        // Returns the parcel slice cached when that page was built, or null if the page was never
        // built as a parcel page.
        MethodTracer.enter(80874);
        List<LiveParcelProduct> products = null;
        if (parcelPages != null && parcelPages.size() > 0) {
            products = parcelPages.get(position);
        }
        MethodTracer.exit(80874);
        return products;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.enter(80876);
        // The object is the view that instantiateItem added, so removing it undoes that call.
        // Cached slices are kept.
        container.removeView((View) object);
        MethodTracer.exit(80876);
    }

    /**
     * 根据位置获取礼物组中包含的页码列表
     */
    public List<Integer> getPageList(int position) {
        // Returns the full page list of the group that owns this page, which is the same list
        // object stored in the map. Example: with {10: [0, 1], 20: [2, 3, 4]}, page 3 gives [2, 3,
        // 4]. Returns null when no group owns the page.
        MethodTracer.enter(80871);
        List<Integer> pageList = null;
        if (groupPageMap != null && groupPageMap.size() > 0) {
            for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
                List<Integer> value = entry.getValue();
                if (value.contains(position)) {
                    pageList = value;
                    break;
                }
            }
        }
        MethodTracer.exit(80871);
        return pageList;

    }

    /**
     * Index of the page's group within giftGroups. The result is -1 when the group lookup gives
     * null, since indexOf finds no null entry.
     */
    public int getGroupPosition(int position) {
        MethodTracer.enter(80863);
        LiveGiftGroup giftGroup = getGroupForPage(position);
        int contains = giftGroups.indexOf(giftGroup);
        MethodTracer.exit(80863);
        return contains;
    }

    /**
     * 根据页码创建布局
     */
    @Nullable
    public Object createPage(int position) {
        // Finds the group that owns the page, then builds a view for that group's slice.
        // realPosition is the page's index inside the group's own page list, not the global page
        // number.
        MethodTracer.enter(80872);
        View result = null;
        if (groupPageMap != null && groupPageMap.size() > 0) {
            long groupId = 0L;
            List<Integer> pageList = null;
            if (giftGroups != null && giftGroups.size() > 0) {
                // The first map entry whose page list contains the position supplies the group id.
                // The group with that id is then looked up in giftGroups.
                for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
                    List<Integer> value = entry.getValue();
                    pageList = value;
                    if (value.contains(position)) {
                        groupId = entry.getKey();
                        break;
                    }
                }
                LiveGiftGroup giftGroup = null;
                Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
                while (iterator.hasNext()) {
                    LiveGiftGroup next = iterator.next();
                    if (next.getGroupId() == groupId) {
                        giftGroup = next;
                        break;
                    }
                }
                // Gifts take priority over parcels, and parcels over interactive gifts, so a page
                // shows only one kind of item.
                if (giftGroup != null && pageList != null) {
                    List<LiveGiftProduct> gifts = giftGroup.gifts;
                    List<LiveParcelProduct> parcels = giftGroup.parcels;
                    List<LiveInteractProduct> interactProducts = giftGroup.interactGifts;
                    if (null != gifts && gifts.size() > 0) {
                        int realPosition = pageList.indexOf(position);
                        // The slice runs from realPosition*pageSize to
                        // min((realPosition+1)*pageSize, size). Example: pageSize 8, 19 gifts and
                        // group pages [2, 3, 4]; page 4 gives realPosition 2 and subList(16, 19),
                        // the last 3 gifts. subList is a view of the group's list.
                        List<LiveGiftProduct> giftList = gifts.subList(realPosition * pageSize, (realPosition + 1) * pageSize > gifts.size() ? gifts.size() : (realPosition + 1) * pageSize);
                        if (giftPages == null) {
                            giftPages = new LinkedHashMap<>();
                        }
                        giftPages.put(position, giftList);
                        // Sets the flag on every product of this page: true where the id equals
                        // selectedProductId, false on all others, which clears any earlier
                        // selection shown on this page.
                        for (LiveGiftProduct product : giftList) {
                            if (product.getProductId() == selectedProductId) {
                                product.isSelected = true;
                            } else {
                                product.isSelected = false;
                            }
                        }
                        LiveGiftAdapter giftAdapter = new LiveGiftAdapter(showPrice, parcelClickListener);
                        giftAdapter.setLiveId(liveId);
                        giftAdapter.setProducts(giftList);
                        RecyclerView recyclerView = new RecyclerView(context);
                        // Four columns, matching the divisor 4 used in SpacesItemDecoration to
                        // find an item's row.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                        // 8dp converted to pixels becomes the top gap between grid rows.
                        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dpToPx(context, 8.0F)));
                        recyclerView.setAdapter(giftAdapter);
                        giftAdapter.notifyDataSetChanged();
                        result = recyclerView;
                    } else if (null != parcels && parcels.size() > 0) {
                        int realPosition = pageList.indexOf(position);
                        List<LiveParcelProduct> ps = parcels.subList(realPosition * pageSize, (realPosition + 1) * pageSize > parcels.size() ? parcels.size() : (realPosition + 1) * pageSize);
                        if (parcelPages == null) {
                            parcelPages = new LinkedHashMap<>();
                        }
                        parcelPages.put(position, ps);
                        LiveParcelAdapter parcelAdapter = new LiveParcelAdapter(showPrice, parcelClickListener);
                        parcelAdapter.setProducts(ps);
                        RecyclerView recyclerView = new RecyclerView(context);
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dpToPx(context, 8.0F)));
                        recyclerView.setAdapter(parcelAdapter);
                        parcelAdapter.notifyDataSetChanged();
                        result = recyclerView;
                    } else if (interactProducts != null && interactProducts.size() > 0) {  // 直播互动礼物
                        int realPosition = pageList.indexOf(position);
                        List<LiveInteractProduct> ips = interactProducts.subList(realPosition * pageSize, (realPosition + 1) * pageSize > interactProducts.size() ? interactProducts.size() : (realPosition + 1) * pageSize);
                        if (interactPages == null) {
                            interactPages = new LinkedHashMap<>();
                        }
                        interactPages.put(position, ips);
                        // The interact listener is handed over when the view is created, so
                        // setInteractListener must be called before pages are instantiated.
                        LiveInteractGiftView interactGiftView = new LiveInteractGiftView(context, null, -1, interactListener);
                        interactGiftView.setInteractGiftList(ips);
                        result = interactGiftView;
                    } else if (parcels == null || parcels.size() == 0) {
                        result = LayoutInflater.from(context).inflate(R.layout.live_view_parcel_empty, null);
                    } else if (interactProducts == null || interactProducts.size() == 0) {
                        result = LayoutInflater.from(context).inflate(R.layout.live_view_parcel_empty, null);
                    }
                }
            }
        }
        MethodTracer.exit(80872);
        return result;
    }

    @Override
    public int getCount() {
        MethodTracer.enter(80867);
        // Gives zero pages when there are no groups, whatever pageCount holds.
        if (giftGroups == null || giftGroups.size() == 0) {
            MethodTracer.exit(80867);
            return 0;
        }
        int size = pageCount;
        MethodTracer.exit(80867);
        return size;
    }

    public LiveGiftPanelPagerAdapter setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public LiveGiftPanelPagerAdapter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.enter(80869);
        // createPage returns null when no group or page list matches. Nothing is then added to the
        // container, and null becomes the page key.
        Object viewObj = createPage(position);
        if (null != viewObj) {
            container.addView((View) viewObj);
            MethodTracer.exit(80869);
            return viewObj;
        }
        MethodTracer.exit(80869);
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        MethodTracer.enter(80868);
        // Each page is keyed by its own view, so the view and the key object are the same
        // instance.
        boolean isFromObject = view.equals(object);
        MethodTracer.exit(80868);
        return isFromObject;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        MethodTracer.enter(80878);
        // Keeps the current page's view for getPrimaryView.
        primaryView = (View) object;
        if (renderedPages == null) {
            renderedPages = new SparseBooleanArray();
        }
        // Example: page 0 was rendered while liveId was 1. After setLiveId(2), the next call
        // clears the record, so page 0 reports exposure again.
        if (renderedLiveId != liveId) {
            renderedPages.clear();
        }
        // SparseBooleanArray.get returns false for an unknown key, so a page's first time as
        // primary registers the listener. Only grid pages (RecyclerView) register one; interactive
        // and empty pages are just marked.
        if (!renderedPages.get(position)) {
            renderedLiveId = liveId;
            renderedPages.put(position, true);
            if (null != primaryView && primaryView instanceof RecyclerView) {
                addLayoutListener(((RecyclerView) primaryView));
            }
        }
        MethodTracer.exit(80878);
    }

    public LiveGiftPanelPagerAdapter setInteractListener(OnLiveGiftInteractItemActionListener interactListener) {
        this.interactListener = interactListener;
        return this;
    }

    /**
     * 获取所有礼物
     */
    public List<LiveGiftProduct> getGifts(int position) {
        // Only pages that createPage built as gift pages are cached. Entries stay after
        // destroyItem and hold the slice from when the page was built.
        MethodTracer.enter(80873);
        List<LiveGiftProduct> products = null;
        if (giftPages != null && giftPages.size() > 0) {
            products = giftPages.get(position);
        }
        MethodTracer.exit(80873);
        return products;
    }

    /**
     * Keys are group ids matched against LiveGiftGroup.getGroupId. Each value lists global page
     * numbers, and createPage uses a page's index within that list to pick its slice.
     */
    public LiveGiftPanelPagerAdapter setGroupPageMap(Map<Long, List<Integer>> groupPageMap) {
        this.groupPageMap = groupPageMap;
        return this;
    }


    /**
     * 获取所有互动礼物
     */
    public List<LiveInteractProduct> getInteractProducts(int position) {
        MethodTracer.enter(80875);
        List<LiveInteractProduct> products = null;
        if (interactPages != null && interactPages.size() > 0) {
            products = interactPages.get(position);
        }
        MethodTracer.exit(80875);
        return products;
    }

    public List<LiveGiftGroup> getGiftGroups() {
        return giftGroups;
    }

    public LiveGiftPanelPagerAdapter setGiftGroups(List<LiveGiftGroup> giftGroups) {
        this.giftGroups = giftGroups;
        return this;
    }

    public View getPrimaryView() {
        return primaryView;
    }

    /**
     * 判断两个页面的礼物组是不是一样的
     */
    public boolean isDifferentGroup(int pagePosition, int primaryPosition) {
        // Returns true only when both pages resolve to groups with different ids. If either page
        // has no group, the result is false.
        MethodTracer.enter(80861);
        LiveGiftGroup pageGroup = getGroupForPage(pagePosition);
        LiveGiftGroup primaryGroup = getGroupForPage(primaryPosition);
        if (null != pageGroup && null != primaryGroup) {
            if (pageGroup.getGroupId() != primaryGroup.getGroupId()) {
                MethodTracer.exit(80861);
                return true;
            }
        }
        MethodTracer.exit(80861);
        return false;
    }

    /**
     * 根据页码，获取页码对应的礼物组
     */
    public LiveGiftGroup getGroupForPage(int currentPage) {
        // Works in two steps: find the group id that owns the page in groupPageMap, then find the
        // group with that id in giftGroups. If no page list contains the page, groupId stays 0 and
        // the second loop looks for a group with id 0.
        MethodTracer.enter(80865);
        LiveGiftGroup group = null;
        if (groupPageMap != null && groupPageMap.size() > 0) {
            long groupId = 0L;
            for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
                List<Integer> value = entry.getValue();
                if (value.contains(currentPage)) {
                    groupId = entry.getKey();
                    break;
                }
            }
            for (LiveGiftGroup liveGiftGroup : giftGroups) {
                if (liveGiftGroup.getGroupId() == groupId) {
                    group = liveGiftGroup;
                    break;
                }
            }
        }
        MethodTracer.exit(80865);
        return group;
    }

    /**
     * Scans the entries and compares each key with groupId by unboxed value. Returns null when the
     * group has no page list.
     */
    public List<Integer> getPagesForGroup(long groupId) {
        MethodTracer.enter(80870);
        List<Integer> pageList = null;
        if (groupPageMap != null && groupPageMap.size() > 0) {
            for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
                if (entry.getKey() == groupId) {
                    pageList = entry.getValue();
                    break;
                }
            }
        }
        MethodTracer.exit(80870);
        return pageList;
    }


    /**
     * 布局完成后通知当前页中的每个礼物项，并移除监听
     */
    private void addLayoutListener(RecyclerView recyclerView) {
        MethodTracer.enter(80877);
        // Runs after the grid is laid out, when the item views exist. Before that,
        // findViewByPosition would return null for every item.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodTracer.enter(108738);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    // getItemCount counts adapter items, not attached children. Positions that are
                    // not laid out return null and are skipped.
                    int childCount = layoutManager.getItemCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view != null) {
                            if (view instanceof LiveGiftItemView) {
                                LiveGiftItemView itemView = (LiveGiftItemView) view;
                                itemView.reportExposure();
                            }
                        }
                    }
                }
                // The listener removes itself after the first pass, so exposure is reported once
                // per registration and not on every later layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MethodTracer.exit(108738);
            }
        });
        MethodTracer.exit(80877);
    }

    /**
     * Adds vertical gaps between grid rows only, with no side or bottom offsets.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            MethodTracer.enter(89409);
            // Only items in the second row and below get a top spacing; all columns are treated the same.
            if (parent.getChildPosition(view) / 4 >= 1) {
                // Example: with 4 columns, position 5 is in row 1 (5 / 4 = 1) and gets the gap,
                // while positions 0 to 3 get none.
                outRect.top = spacing;
            }
            MethodTracer.exit(89409);
        }
    }

}
