/*
 * Builds ViewPager pages for gift groups. Each page is a four-column RecyclerView grid showing one
 * slice of a group's gifts, or of its parcels when the group has no gifts, or an empty-state view
 * when the group has neither. Before pages are created, the caller supplies the page count, the
 * page size, the groups, and a map from group id to the global page positions that group owns.
 * createPage uses the position's index within its group's list to pick the slice, and caches each
 * slice per position in giftPages or parcelPages for later lookup. The selected product id is
 * written onto each gift as its page is built.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftViewPagerAdapter extends PagerAdapter {
    private int pageCount = 0;
    private int pageSize;
    /**
     * Maps groupId to page positions; {7:[0,1], 9:[2]} means group 7 fills pages 0 and 1 and group
     * 9 fills page 2. Scans over this HashMap follow no fixed order.
     */
    private Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    /**
     * Filled as pages are instantiated, so only positions the ViewPager has created have entries.
     * destroyItem does not remove them.
     */
    private Map<Integer, List<LiveGiftProduct>> giftPages = new LinkedHashMap<>();
    private Map<Integer, List<LiveParcelProduct>> parcelPages = new LinkedHashMap<>();
    /**
     * Applied only when a page is created, so changing it does not update pages already
     * instantiated.
     */
    private Long selectedProductId = 0L;
    private Context context;
    private boolean showDetail = true;
    private List<LiveGiftGroup> groups = new ArrayList<>();

    public GiftViewPagerAdapter(Context context) {
        this.context = context;
    }

    public GiftViewPagerAdapter(Context context, boolean showDetail) {
        this.context = context;
        this.showDetail = showDetail;
    }

    private OnLiveGiftParcelItemClickListener parcelClickListener;

    public GiftViewPagerAdapter setParcelClickListener(OnLiveGiftParcelItemClickListener parcelClickListener) {
        this.parcelClickListener = parcelClickListener;
        return this;
    }

    public void setSelectedProductId(long productId) {
        selectedProductId = productId;
    }

    public List<LiveParcelProduct> getParcelsForPage(int position) {
        if (parcelPages != null && parcelPages.size() > 0) {
            // Returns null when nothing is cached yet or when the position has no parcel page,
            // such as a gift page.
            return parcelPages.get(position);
        }
        return null;
    }

    public List<Integer> getPageIndexes(int page) {
        // Returns the whole page list of the group that owns this page, or null if no group lists
        // it.
        if (!(groupPageMap != null && groupPageMap.size() > 0)) {
            return null;
        }
        List<Integer> pageIndexes = null;
        Iterator iterator = groupPageMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<Integer>> entry = (Map.Entry<Long, List<Integer>>) iterator.next();
            pageIndexes = entry.getValue();
            if (pageIndexes.contains(page)) {
                return pageIndexes;
            }
        }
        return null;
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With four columns, items 0 to 3 form the first row and get no top gap; item 4 gives
            // 4/4 = 1, so it and later items get spacing above.
            int pos = parent.getChildPosition(view);

            if ((pos / 4) >= 1) {//表示非第一行，第一行没有上下间隙
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    public GiftViewPagerAdapter setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public GiftViewPagerAdapter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public int getCount() {
        // Returns zero while there are no groups, even if a page count was set, so pages appear
        // only after both setGroups and setPageCount.
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = createPage(position);
        // createPage returns null when the maps or groups are missing or no group matches, and
        // then no view is added.
        if (page != null) {
            View view = (View) page;
            container.addView(view);
            return page;
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches the view returned from instantiateItem, which is the page object itself.
        return view.equals(object);
    }

    @Nullable
    private Object createPage(int position) {
        if (!(groupPageMap != null && groupPageMap.size() > 0)) {
            return null;
        }
        if (!(groups != null && groups.size() > 0)) {
            return null;
        }

        // Stays 0 when no map entry lists this position.
        long groupId = 0;
        List<Integer> pageIndexes = null;
        Iterator iterator = groupPageMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<Integer>> entry = (Map.Entry<Long, List<Integer>>) iterator.next();
            pageIndexes = entry.getValue();
            if (pageIndexes.contains(position)) {
                groupId = entry.getKey();
                break;
            }
        }

        LiveGiftGroup group = null;
        Iterator<LiveGiftGroup> iterator1 = groups.iterator();
        while (iterator1.hasNext()) {
            LiveGiftGroup groupItem = iterator1.next();
            if (groupItem.getGroupId() == groupId) {
                group = groupItem;
                break;
            }
        }

        if (!(group != null && pageIndexes != null)) {
            return null;
        }

        List<LiveGiftProduct> gifts = group.gifts;
        List<LiveParcelProduct> parcels = group.parcels;
        if (gifts != null && gifts.size() > 0) {
            int index = pageIndexes.indexOf(position);
            // The end is capped at the list size. With pageSize 8 and 19 gifts on pages [3,4,5],
            // position 5 has index 2 and gets subList(16, 19), which is three gifts.
            List<LiveGiftProduct> pageGifts = gifts.subList(index * pageSize, (index + 1) * pageSize > gifts.size() ? gifts.size() : (index + 1) * pageSize);
            if (giftPages == null) {
                giftPages = new LinkedHashMap<Integer, List<LiveGiftProduct>>();
            }
            // subList returns a view backed by group.gifts, not a copy.
            giftPages.put(position, pageGifts);
            for (LiveGiftProduct giftProduct : pageGifts) {
                // Marks the gift that matches selectedProductId and clears every other gift on
                // this page, overwriting flags left from earlier builds.
                if (giftProduct.getProductId() == selectedProductId) {
                    giftProduct.isSelected = true;
                } else {
                    giftProduct.isSelected = false;
                }
            }
            GiftAdapter adapter = new GiftAdapter(showDetail, parcelClickListener);
            adapter.setGifts(pageGifts);
            RecyclerView recyclerView = new RecyclerView(context);
            // Four columns, the same number SpacesItemDecoration divides by to find the first row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(layoutManager);
            int space = DensityUtils.dpToPx(context, 8.0F);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space);
            recyclerView.addItemDecoration(spacesItemDecoration);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return recyclerView;
        } else if (parcels != null && parcels.size() > 0){
            int index = pageIndexes.indexOf(position);
            List<LiveParcelProduct> pageParcels = parcels.subList(index * pageSize, (index + 1) * pageSize > parcels.size() ? parcels.size() : (index + 1) * pageSize);
            if (parcelPages == null) {
                parcelPages = new LinkedHashMap<Integer, List<LiveParcelProduct>>();
            }
            parcelPages.put(position, pageParcels);

            ParcelAdapter adapter = new ParcelAdapter(showDetail, parcelClickListener);
            adapter.setProducts(pageParcels);

            RecyclerView recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(layoutManager);
            int space = DensityUtils.dpToPx(context, 8.0F);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space);
            recyclerView.addItemDecoration(spacesItemDecoration);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return recyclerView;
        } else if (parcels == null || parcels.size() == 0) {
            // Reached when the group has neither gifts nor parcels. The view is inflated without a
            // parent, and the container supplies layout params when it is added.
            View view = LayoutInflater.from(context).inflate(R.layout.view_live_parcel_empty, null);
            return view;
        } else {
            return null;
        }
    }

    public GiftViewPagerAdapter setGroupPageMap(Map<Long, List<Integer>> groupPageMap) {
        // Stored by reference. The lookup methods check it for null and return null in that case.
        this.groupPageMap = groupPageMap;
        return this;
    }

    public List<LiveGiftProduct> getGiftsForPage(int position) {
        if (giftPages != null && giftPages.size() > 0) {
            return giftPages.get(position);
        }
        return null;
    }

    public List<LiveGiftGroup> getGroups() {
        return groups;
    }

    public GiftViewPagerAdapter setGroups(List<LiveGiftGroup> groups) {
        this.groups = groups;
        return this;
    }

    public boolean isDifferentGroup(int page1, int page2) {
        LiveGiftGroup group1 = getGroupForPage(page1);
        LiveGiftGroup group2 = getGroupForPage(page2);
        // True only when both pages resolve to groups and their ids differ, so an unknown page
        // gives false.
        boolean result = group1 != null && group2 != null && group1.getGroupId() != group2.getGroupId();
        return result;
    }

    public LiveGiftGroup getGroupForPage(int page) {
        if (!(groupPageMap != null && groupPageMap.size() > 0)) {
            return null;
        }
        // Falls back to id 0 when no entry lists the page; the method then returns a group with id
        // 0 if one exists, else null.
        long groupId = 0;
        for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
            if (entry.getValue().contains(page)) {
                groupId = entry.getKey();
                break;
            }
        }

        for (LiveGiftGroup group : groups) {
            if (group.getGroupId() == groupId) {
                return group;
            }
        }
        return null;
    }

    public List<Integer> getPagesForGroup(long groupId) {
        if (!(groupPageMap != null && groupPageMap.size() > 0)) {
            return null;
        }
        List<Integer> result = null;
        for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
            if (entry.getKey() == groupId) {
                // Returns the list object held in the map, or null when the id is absent.
                result = entry.getValue();
                break;
            }
        }
        return result;
    }
}
