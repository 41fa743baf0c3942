/*
 * Shows a list of more-option items as pages in a ViewPager, each page a four-column GridView
 * holding up to maxOptionSize items. setMoreOptionList stores the list and rebuilds the pages and
 * the pager adapter. The pager's listener records the visible page, so onItemClick can map a grid
 * position back to its item through that page's adapter and hand it to the registered listener.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.adapters.EmojiViewPagerAdapter;
import app.common.Logger2;
import com.dorvinia.cylavik.share.base.views.ShareMoreOptionsPopWindow;
import com.dorvinia.cylavik.share.base.views.adapter.MoreOptionGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreOptionRalativeLayout extends RelativeLayout implements AdapterView.OnItemClickListener {

    private Context context;
    private ViewPager viewPager;
    private List<ShareMoreOptionsPopWindow.MoreOptionItem> moreOptions = new ArrayList<>();
    /**
     * One GridView per page; pageAdapters holds their adapters at the same indices.
     */
    private ArrayList<View> pageViews;
    private List<MoreOptionGridAdapter> pageAdapters;
    /**
     * Kept in step with the pager. It is reset to 0 on each rebuild and updated in onPageSelected,
     * and onItemClick relies on it to pick the right adapter.
     */
    private int currentPage = 0;
    /**
     * Must be positive because it divides the option count. Changing it has no effect until the
     * next setMoreOptionList.
     */
    private int maxOptionSize = 8;

    public MoreOptionRalativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        RelativeLayout.inflate(context, R.layout.view_emoji_relative_layout, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        this.context = context;

        viewPager = (ViewPager) findViewById(R.id.face_viewpager);
        // The page indicator from the inflated layout is hidden.
        findViewById(R.id.point_viewpager).setVisibility(View.GONE);
    }

    private void setupViewPager() {
        if (viewPager == null) {
            return;
        }

        // The new adapter drops any previous pages, and the pager returns to page 0 to match
        // currentPage.
        viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
        currentPage = 0;
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
            }
        });
    }

    private void buildPages() {
        this.pageViews = new ArrayList<>();
        this.pageAdapters = new ArrayList<>();
        // This is ceiling division. For a maximum of 8: 10 options give 10/8+1 = 2 pages, 16 give
        // exactly 2, and 0 give no pages.
        int pageCount = moreOptions.size() % maxOptionSize == 0 ? moreOptions.size() / maxOptionSize
                : (moreOptions.size() / maxOptionSize + 1);
        for (int i = 0; i < pageCount; ++i) {
            GridView grid = new GridView(context);

            // Each page gets a slice of the list: page 1 of 10 options with a maximum of 8 is
            // subList(8, 10).
            MoreOptionGridAdapter adapter = new MoreOptionGridAdapter(context, moreOptions.subList(i * maxOptionSize,
                    Math.min((i + 1) * maxOptionSize, moreOptions.size())));
            grid.setAdapter(adapter);
            this.pageAdapters.add(adapter);
            grid.setOnItemClickListener(this);

            grid.setNumColumns(4);
            grid.setBackgroundColor(Color.TRANSPARENT);
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            grid.setCacheColorHint(0);
            grid.setPadding(8, 0, 8, 0);
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            grid.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setGravity(Gravity.CENTER);
            this.pageViews.add(grid);
        }
    }

    private void refreshPages() {
        buildPages();
        setupViewPager();
    }

    private MoreOptionsPopWindow.OnMoreOptionItemClickListener itemClickListener;

    public void setOnMoreOptionItemClickListener(MoreOptionsPopWindow.OnMoreOptionItemClickListener listener) {

        itemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Logger2.debug("MoreOptionRalativeLayout arg2=%s,arg3=%s,mListener=%s", position, id, itemClickListener);

        if (itemClickListener != null) {
            // The position is relative to the page, so it is resolved through the current page's
            // adapter. For example, page 1, position 1 is overall item 9 when the maximum is 8.
            MoreOptionGridAdapter adapter = pageAdapters.get(currentPage);
            ShareMoreOptionsPopWindow.MoreOptionItem option = (ShareMoreOptionsPopWindow.MoreOptionItem) adapter.getItem(position);
            itemClickListener.onMoreOptionItemClick(context, option);
        }
    }

    public void setMoreOptionList(List<ShareMoreOptionsPopWindow.MoreOptionItem> options) {
        this.moreOptions = options;
        refreshPages();
    }

    public void setMoreOptionMaxSize(int maxSize) {
        this.maxOptionSize = maxSize;
    }
}
