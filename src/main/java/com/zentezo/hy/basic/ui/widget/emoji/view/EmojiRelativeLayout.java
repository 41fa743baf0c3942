/*
 * Shows the emoji pages as a swipeable pager of seven-column grids with a row of page dots, and
 * turns grid taps into edits on a host text field. The constructor inflates the layout, loads the
 * emoji groups from EmojiConversionUtil and runs initViews. initViews binds the views, builds one
 * grid per group between two empty padding pages, builds one dot per page and attaches the pager
 * listener, in that order, since each step reads lists made by the one before. Taps reach the host
 * only through the SendContentListener set with setChatContentListner. The insertedEmojis history,
 * cleared by the host after sending, lets the delete key remove a whole emoji.
 */
package com.zentezo.hy.basic.ui.widget.emoji.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Emoji;
import com.zentezo.hy.basic.ui.adapters.EmojiGridAdapter;
import com.zentezo.hy.basic.ui.adapters.EmojiViewPagerAdapter;
import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.text2.CenteredImageSpan;

import app.common.Logger2;
import common.StringUtils;

import app.emoji.EmojiConversionUtil;

import od.DensityUtils2;

import image.loader.BitmapCache;

public class EmojiRelativeLayout extends RelativeLayout implements AdapterView.OnItemClickListener {
    public Context context;
    public ViewPager viewPager;
    /**
     * One list of emojis per page, taken from EmojiConversionUtil; when it is null only the two
     * padding pages are built.
     */
    public List<List<Emoji>> emojiGroups;
    /**
     * Kept in the same order as emojiGroups, so the adapter for pager position p is at index p -
     * 1.
     */
    public List<EmojiGridAdapter> gridAdapters;
    /**
     * One dot per page view, including hidden dots for the two padding pages, so dot indices match
     * pager positions.
     */
    public ArrayList<ImageView> pointViews;
    public ArrayList<View> pageViews;
    public LinearLayout pointLayout;
    /**
     * Index into gridAdapters of the page on screen, that is, the pager position minus one.
     */
    public int currentPage = 0;

    /**
     * UTF-16 codes of the appended emojis as underscore-joined hex fields, newest last; the delete
     * key consumes it from the end.
     */
    public List<String> insertedEmojis = new LinkedList<>();

    public SendContentListener sendContentListener;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here; 18
     * dp is converted to pixels for the grids' row spacing.
     */
    public int gridSpacing = DensityUtils2.dpToPx(getContext(), 18.0F);

    /**
     * Implemented by the host editor; this panel reads the text and cursor and appends spans only
     * through these calls.
     */
    public interface SendContentListener {
        Editable getEditText();

        void appendEditText(SpannableString spannString);

        int getSelectionStart();
    }

    public EmojiRelativeLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        inflate(paramContext, R.layout.base_view_emoji_relative_layout, this);
        this.context = paramContext;
        this.emojiGroups = EmojiConversionUtil.getInstance().getPages();
        initViews();
    }

    /**
     * Only wraps the inherited call with tracer markers.
     */
    @Override
    public void setVisibility(int paramInt) {
        MethodTracer.i(49937);
        super.setVisibility(paramInt);
        MethodTracer.o(49937);
    }

    public void clearInsertedEmojis() {
        MethodTracer.i(49936);
        insertedEmojis.clear();
        MethodTracer.o(49936);
    }

    public void updatePointSelection(int paramInt) {
        MethodTracer.i(49934);
        if (pointViews != null) {
            // Starts at 1 because dot 0 belongs to the left padding page; the right padding dot is
            // in range but hidden. With 5 dots, position 2 selects dot 2 and clears dots 1, 3 and
            // 4.
            for (int i = 1; i < pointViews.size(); i++) {
                if (paramInt == i) {
                    pointViews.get(i).setBackgroundResource(R.drawable.base_select_point);
                } else {
                    pointViews.get(i).setBackgroundResource(R.drawable.base_unselect_point);
                }
            }
        }
        MethodTracer.o(49934);
    }

    /**
     * 初始化表情列表显示
     */
    public final void initViewPager() {
        MethodTracer.i(49933);
        if (viewPager != null && pageViews != null && pointViews != null) {
            viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
            // Starts on position 1, the first real grid, which matches currentPage 0 and the dot
            // selected in initPointViews.
            viewPager.setCurrentItem(1);
            currentPage = 0;
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    MethodTracer.i(49928);
                    // Keeps the adapter lookup in onItemClick in step with the page shown; a
                    // padding page briefly gives -1 or one past the last adapter until the bounce
                    // below moves the pager off it.
                    currentPage = position - 1;
                    updatePointSelection(position);
                    // Runs only when at least one grid page exists. With 3 groups there are 5
                    // pages: landing on 4 jumps back to 3, landing on 0 jumps to 1, and that
                    // neighbour's dot is selected.
                    if (pageViews != null && pageViews.size() > 2) {
                        //Point : 因为左右两个page添加了emptyView，保证无论如何滑动 滑到pointViews的最左端或者最右端都是第一个Point和最后一个Point
                        //阻止最后一个page继续往左滑动和第一个page继续往右滑动
                        if (position == pointViews.size() - 1 || position == 0) {
                            if (position == 0) {
                                viewPager.setCurrentItem(position + 1);
                                pointViews.get(1).setBackgroundResource(R.drawable.base_select_point);
                            } else {
                                viewPager.setCurrentItem(position - 1);
                                pointViews.get(position - 1).setBackgroundResource(R.drawable.base_select_point);
                            }
                        }
                    }
                    MethodTracer.o(49928);
                }
            });
            MethodTracer.o(49933);
            return;
        }
        // Reached when a view or list is missing; the pager is then left without an adapter.
        Logger2.error("devtag mFaceViewPager is null!");
        MethodTracer.o(49933);
    }

    /**
     * 初始化页数点display
     */
    public final void initPointViews() {
        MethodTracer.i(49932);

        if (pointLayout == null) {
            Logger2.error("devtag mPointLayout is null!");
            MethodTracer.o(49932);
            return;
        }

        // Old dots are removed so that repeated calls do not stack a second row.
        if (pointLayout.getChildCount() > 0) {
            pointLayout.removeAllViews();
        }

        // 图片宽度
        int width = 8;
        // width and margin are raw pixel values, not dp, because layout params take pixels.
        int margin = 10;
        pointViews = new ArrayList<>();
        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.base_unselect_point);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = margin;
                params.rightMargin = margin;
                params.width = width;
                params.height = width;
                pointLayout.addView(imageView, params);
                // Dots for the padding pages are hidden and dot 1 starts selected, matching the
                // pager's start on position 1.
                if (i == 0 || i == pageViews.size() - 1) {
                    imageView.setVisibility(View.GONE);
                }
                //Point : 因为左右两个page添加了emptyView，保证无论如何滑动 滑到pointViews的最左端或者最右端都是第一个Point和最后一个Point
                if (i == 1) {
                    imageView.setBackgroundResource(R.drawable.base_select_point);
                }
                pointViews.add(imageView);
            }
        }
        MethodTracer.o(49932);
    }

    /**
     * 绑定控件
     */
    public final void findViews() {
        MethodTracer.i(49930);
        viewPager = (ViewPager) this.findViewById(R.id.face_viewpager);
        pointLayout = (LinearLayout) this.findViewById(R.id.point_viewpager);
        MethodTracer.o(49930);
    }

    /**
     * 初始化显示EMoji的GridView
     */
    public final void initGridViews() {
        MethodTracer.i(49931);
        pageViews = new ArrayList<>();

        // A blank page before the grids lets the pager detect a swipe past the first grid;
        // initViewPager bounces back from it.
        View emptyView = new View(context);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(emptyView);

        gridAdapters = new ArrayList<>();
        if (emojiGroups != null) {
            for (int i = 0, len = emojiGroups.size(); i < len; i++) {
                // 每页数据源
                List<Emoji> group = emojiGroups.get(i);

                GridView gridView = new GridView(context);
                gridView.setVerticalSpacing(gridSpacing);
                EmojiGridAdapter adapter = new EmojiGridAdapter(context, group);
                gridView.setAdapter(adapter);
                gridAdapters.add(adapter);
                gridView.setOnItemClickListener(this);
                // Seven columns per row; the transparent background, cache hint and selector leave
                // no tap highlight.
                gridView.setNumColumns(7);

                gridView.setBackgroundColor(Color.TRANSPARENT);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setCacheColorHint(0);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

                gridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                pageViews.add(gridView);
            }
        }

        // The matching blank page after the last grid; the pager bounces back from it too.
        View emptyView2 = new View(context);
        emptyView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(emptyView2);
        MethodTracer.o(49931);
    }

    public final void initViews() {
        MethodTracer.i(49929);
        findViews();
        initGridViews();
        initPointViews();
        initViewPager();
        this.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        MethodTracer.o(49929);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodTracer.i(49935);
        // The emoji comes from the adapter for currentPage rather than from the tapped grid's own
        // adapter, so currentPage must match the visible page.
        final Emoji emoji = (Emoji) gridAdapters.get(currentPage).getItem(position);
        // The delete key is recognised by its drawable id.
        if (emoji.getId() == R.drawable.base_face_del_icon) {

            // Nothing is deleted when the cursor is at the start of the text.
            int i = sendContentListener.getSelectionStart();// 获取光标位置
            if (i > 0) {
                if (insertedEmojis != null && insertedEmojis.size() > 0) {
                    String strInsertedEmoji = insertedEmojis.get(insertedEmojis.size() - 1);
                    // Each underscore-separated field is parsed as hex into one char; an entry
                    // "41_42" gives 'A' and 'B'.
                    String[] utf_code = strInsertedEmoji.split("_");
                    char[] utf_char = new char[utf_code.length];
                    for (int j = 0; j < utf_code.length; ++j) {
                        utf_char[j] = (char) Integer.parseInt(utf_code[j], 16);
                    }

                    String source = sendContentListener.getEditText().toString();
                    // Compares the last history entry's units with the chars before the cursor.
                    // On a match, it removes that many chars ending at the cursor and drops the
                    // entry.
                    if (utf_code.length == 2 && i >= 2 &&
                            source.charAt(i - 1) == utf_char[1] &&
                            source.charAt(i - 2) == utf_char[0]) {
                        // With the cursor at 5 and a two-unit entry matching the chars at 3 and 4,
                        // delete(3, 5) removes both and the entry is popped.
                        int leftIndex = i - 2 >= 0 ? i - 2 : 0;
                        sendContentListener.getEditText().delete(leftIndex, i);
                        insertedEmojis.remove(insertedEmojis.size() - 1);
                        MethodTracer.o(49935);
                        return;
                    }
                    // A one-unit entry only needs the char before the cursor, which exists because
                    // i > 0.
                    if (utf_code.length == 1 &&
                            source.charAt(i - 1) == utf_char[0]) {
                        int leftIndex = i - 1 >= 0 ? i - 1 : 0;
                        sendContentListener.getEditText().delete(leftIndex, i);
                        insertedEmojis.remove(insertedEmojis.size() - 1);
                        MethodTracer.o(49935);
                        return;
                    }
                }
                // Fallback when the history is empty or its newest entry does not match the text
                // before the cursor: one char is removed and the history is left unchanged.
                int leftIndex = i - 1 >= 0 ? i - 1 : 0;
                sendContentListener.getEditText().delete(leftIndex, i);

            }
        }
        // Also runs after the delete branch. An emoji with a code is appended only when its bitmap
        // is in BitmapCache, so the history grows only together with the text.
        if (!StringUtils.isNullOrEmpty(emoji.getUtf16())) {
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(emoji.getId());
            if (bitmap != null) {
                CenteredImageSpan span = new CenteredImageSpan(context, bitmap);
                SpannableString spannString = EmojiConversionUtil.getInstance().buildSpannableFromHex(getContext(), span, emoji.getUtf16());
                insertedEmojis.add(emoji.getUtf16());
                // The span goes to the end of the text through the host, whatever the cursor
                // position.
                sendContentListener.appendEditText(spannString);
            }
        }
        MethodTracer.o(49935);

    }

    /**
     * Must be set before any grid tap, because onItemClick calls the listener without a null
     * check.
     */
    public void setChatContentListner(SendContentListener sendContentListener) {
        this.sendContentListener = sendContentListener;
    }

}
