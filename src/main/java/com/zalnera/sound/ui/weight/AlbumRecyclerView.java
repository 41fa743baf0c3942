/*
 * Shows a horizontal strip of square album photos and opens a full-screen preview when one is
 * tapped. bindAlumData copies the given media list into mData and calls initAblumnView. On the
 * first call, initAblumnView sets up the layout manager, a spacing decoration and an AlbumAdapter
 * over that same mData list; on later calls it only hands mData back to the adapter. Each
 * thumbnail is sized to mGridWidth, which the constructor computes so four cells fit the available
 * width. A tap collects the URLs of all items in mData, opens the preview at the tapped position
 * and reports a click event carrying mPlayerUserId.
 */
package com.zalnera.sound.ui.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zalnera.sound.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import follow.FollowUtil;
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo;
import app.analytics2.AnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 声音相册RecyclerView
 */
public final class AlbumRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CommonMediaInfo, BaseViewHolder> mAdapter;

    //每行item padding
    private int mPadding = DensityUtils.dpToPx(4f);
    /**
     * Divisor for mGridWidth only; it does not limit how many items the horizontal list holds.
     */
    private int mColumn = 4;
    private int mGridWidth;
    private Function3<? super View, ? super Integer, ? super Boolean, Unit> mItemClickListener;
    /**
     * Backing list given to the adapter and read by the item decoration and the click handler; it
     * is refilled in place, never replaced.
     */
    private List<CommonMediaInfo> mData = new ArrayList<>();
    /**
     * Sent with the photo click event; stays empty until bindAlumData runs.
     */
    private String mPlayerUserId = "";

    public AlbumRecyclerView(@NotNull Context context) {
        this(context, null);
    }

    public AlbumRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates the layout into this view and computes mGridWidth once. For example, at density 3
     * on a 1080 px screen it is (1080 - 330 - 3×12 - 48) / 4 = 666 / 4 = 166 px after integer
     * division.
     */
    public AlbumRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sound_albumn_recycler_view, this);
        mRecyclerView = findViewById(R.id.albumRecyclerView);
        //(屏幕宽度 - cell内左右间距 - 四张图片之间的3个间距 - 评论移动两端左右间距) / 4
        mGridWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(110) - mPadding * 3 - DensityUtils.dpToPx(16)) / mColumn;
    }


    /**
     * Clears mData before adding, so repeated binds replace the photos rather than append to them.
     */
    public void bindAlumData(@NotNull List<CommonMediaInfo> album, @NotNull String playerUserId) {
        MethodTracer.onMethodEnter(48190);
        mData.clear();
        mData.addAll(album);
        mPlayerUserId = playerUserId;
        initAblumnView();
        MethodTracer.onMethodExit(48190);
    }

    private void initAblumnView() {
        MethodTracer.onMethodEnter(48191);
        // Setup runs only while no adapter exists, so the layout manager and decoration are added
        // once.
        if (mAdapter == null) {
            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }

            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                        MethodTracer.onMethodEnter(47471);
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item except the last gets a right gap of mPadding, so no space
                        // trails the final photo. With 3 items, positions 0 and 1 get mPadding and
                        // position 2 gets 0. The size is read from mData at layout time.
                        if (parent.getChildAdapterPosition(view) == mData.size() - 1) {
                            outRect.right = 0;
                        } else {
                            outRect.right = mPadding;
                        }
                        outRect.left = 0;
                        outRect.top = 0;
                        outRect.bottom = 0;
                        MethodTracer.onMethodExit(47471);
                    }
                });
            }


            mAdapter = new AlbumAdapter(R.layout.sound_view_item_album, mData);
            if (mRecyclerView != null)
                mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter != null) {
                // Later binds pass the same mData list back so the adapter refreshes with its new
                // contents.
                mAdapter.setNewData(mData);
            }
        }


        if (mAdapter != null) {
            // Set again on every bind, replacing the previous listener. Position indexes the URL
            // list, which is built from mData in the same order as the adapter's items.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                MethodTracer.onMethodEnter(48194);
                List<String> list = new ArrayList<>();
                for (CommonMediaInfo imageBean : mData) {
                    list.add(String.valueOf(imageBean.getUrl()));
                }
                FollowUtil.previewImages(getContext(), list, position);
                postClickEvent();
                MethodTracer.onMethodExit(48194);
            });
        }
        MethodTracer.onMethodExit(48191);
    }

    /**
     * mPlayerUserId is the only value in the reported event that comes from this view's state.
     */
    private void postClickEvent() {
        MethodTracer.onMethodEnter(48192);
        AnalyticsReporter.trackAppClick(
                "相片",
                "家族成员分发列表",
                "im",
                "",
                "",
                "",
                "",
                "",
                "",
                mPlayerUserId,
                "",
                "",
                "24",
                "",
                "",
                1
        );
        MethodTracer.onMethodExit(48192);
    }

    public void setOnItemClickListener(@NotNull Function3<? super View, ? super Integer, ? super Boolean, Unit> listener) {
        MethodTracer.onMethodEnter(48193);
        this.mItemClickListener = listener;
        MethodTracer.onMethodExit(48193);
    }

    public void release() {

    }

    public final class AlbumAdapter extends BaseQuickAdapter<CommonMediaInfo, BaseViewHolder> {

        public AlbumAdapter(int layoutResId, @Nullable List<CommonMediaInfo> data) {
            super(layoutResId, data);
        }

        /**
         * Forces the image view to an mGridWidth square, reusing its existing layout params when
         * present, then loads the item's URL through LZImageLoader.
         */
        @Override
        public void convert(@Nullable BaseViewHolder helper, @Nullable CommonMediaInfo item) {
            MethodTracer.onMethodEnter(53057);
            ImageView ivAlbum = helper == null ? null : helper.getView(R.id.ivAlbum);
            ViewGroup.LayoutParams params = ivAlbum == null ? null : ivAlbum.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(mGridWidth, mGridWidth);
            } else {
                params.width = mGridWidth;
                params.height = mGridWidth;
            }
            if (ivAlbum != null) {
                ivAlbum.setLayoutParams(params);
            }
            LZImageLoader.getInstance().displayImage(item == null ? null : item.getUrl(), ivAlbum);
            MethodTracer.onMethodExit(53057);
        }
    }

    public static final String TAG = "AlbumRecyclerView";

}
