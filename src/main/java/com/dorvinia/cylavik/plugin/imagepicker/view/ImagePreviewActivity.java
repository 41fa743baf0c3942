/*
 * Shows a swipeable full-screen preview of media items and hands all behaviour to
 * ImagePreviewPresenter. intentFor packs the list and flags into the launch intent. onCreate may
 * set FLAG_SECURE, then binds views, attaches this activity as the click listener and builds the
 * presenter together with the pager adapter. Clicks, the back key and onNewIntent are forwarded to
 * the presenter. onDestroy cancels loading, may clear the static
 * ImageConfigProvider.previewMediaList and destroys the presenter.
 */
package com.dorvinia.cylavik.plugin.imagepicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.BaseActivity;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.PhotoPreviewAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.widget.IconFontTextView;
import com.dorvinia.cylavik.plugin.imagepicker.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

import config.ImageConfigProvider;
import preview2.ImagePreviewPresenter;

/**
 * A Activity to preview the choosed images
 */
@SuppressWarnings("all")
public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_SELECT_ORIGIN_MODEL = "extra_select_origin_model";//传入预览源图过来
    public static final String EXTRA_BIG_DATA_MODEL = "big_data";

    public static final String EXTRA_PREVIEW_LIST = "previewList";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_ENABLE_SELECT_ORIGIN = "extra_enable_select_origin";

    /**
     * Result extras set by the presenter when it finishes; OUTPUT_ISDONE tells a done click apart
     * from a back action.
     */
    public static final String OUTPUT_SELECT_ORIGIN = "selectOrigin";//传出是否选中原图参数
    public static final String OUTPUT_LIST = "outputList";//传出数据
    public static final String OUTPUT_ISDONE = "isDone";//传出当前是点击完成还是返回

    public static final int REQUEST_PREVIEW = 68;

    public PreviewViewPager mPreviewViewPager;//显示的viewpager
    public IconFontTextView mBackView;//返回键
    public TextView mDoneView;  //完成按钮
    public IconFontTextView mDownloadView;//下载按钮
    public IconFontTextView mDeleteView;//删除按钮
    public IconFontTextView mCancelView;//取消按钮
    public IconFontTextView mOriginImageSelector;//原图点击
    public LinearLayout mOriginImageLayout;//原图layout点击
    public TextView mTvOriginImageSelector;//原图选择状态显示
    public FrameLayout mSelectLayout;//选择
    public TextView mSelectTextView;//选中显示数字
    public RelativeLayout mProgressLayout;//进度和大小点击
    public ProgressBar mProgressBar;//进度
    public TextView mTitleView;//Title
    public TextView mProgressShow;//大小显示
    public RelativeLayout mSelectedBar;//色块导航
    public RelativeLayout mToolBar;//工具条


    /**
     * Built in initPreviewPager; until then every click handler returns early.
     */
    public ImagePreviewPresenter previewController;

    static {
        // Runs once when the class loads, before any instance inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void intentFor(Activity activity, int previewModel,
                                 List<BaseMedia> mediaList, int maxSelectNum,
                                 int position, boolean selectOrigin,
                                 boolean isBigData, boolean enableSelectOrigin,
                                 boolean enableGif,boolean enableAnimWebp,boolean enableShowSelectedNum) {
        MethodTracer.i(95714);
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // Only an ArrayList can go into the intent as a Serializable, so any other List type is
        // left out and the preview receives no list extra.
        if (mediaList instanceof ArrayList) {
            intent.putExtra(EXTRA_PREVIEW_SELECT_LIST, (ArrayList) mediaList);
        }
        intent.putExtra("position", position);
        intent.putExtra(EXTRA_BIG_DATA_MODEL, isBigData);
        intent.putExtra(EXTRA_SELECT_ORIGIN_MODEL, selectOrigin);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("preview_model", previewModel);
        intent.putExtra(EXTRA_ENABLE_SELECT_ORIGIN, enableSelectOrigin);
        intent.putExtra("extra_enable_gif", enableGif);
        intent.putExtra("extra_enable_anim_webp", enableAnimWebp);
        intent.putExtra("extra_enable_show_select_num", enableShowSelectedNum);
        // The intent is built even with a null activity, but nothing is launched in that case.
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_PREVIEW);
        }
        MethodTracer.o(95714);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(95715);
        super.onNewIntent(intent);
        // Reads the list from the shared static field instead of from the new intent, so callers
        // must update ImageConfigProvider.previewMediaList before re-launching.
        updateMediaList(ImageConfigProvider.previewMediaList);
        MethodTracer.o(95715);
    }

    public final void updateMediaList(List mediaList) {
        MethodTracer.i(95716);
        if (previewController != null && mediaList != null) {
            // The adapter is rebound after loading so the pager shows the new items. For example,
            // a stored position of 5 with a new list of 3 items moves the page back to 0.
            previewController.loadMediaItems(mediaList);
            previewController.bindAdapter();
            // The page falls back to 0 when the stored position is not less than the new list size.
            previewController.modeController.updatePosition(previewController.position >= mediaList.size() ? 0 : previewController.position);
        }
        MethodTracer.o(95716);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95717);
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording of the preview
        if (!ImageConfigProvider.getConfig().isEnableRotate()) {
            // Both the flag value and the mask are FLAG_SECURE, so only that bit of the window
            // flags changes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_image_preview);

        // The order matters: views must exist before listeners are bound, and the pager must exist
        // before the presenter is attached to it.
        initView();
        bindClickListeners();
        initPreviewPager();

        MethodTracer.o(95717);
    }

    private void bindClickListeners(){
        MethodTracer.i(95718);
        mDownloadView.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mDoneView.setOnClickListener(this);
        mDeleteView.setOnClickListener(this);
        mOriginImageLayout.setOnClickListener(this);
        mSelectLayout.setOnClickListener(this);
        mProgressLayout.setOnClickListener(this);
        MethodTracer.o(95718);
    }

    public void initView() {
        MethodTracer.i(95720);
        mPreviewViewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        mDownloadView = (IconFontTextView) findViewById(R.id.download_tv);
        mBackView = (IconFontTextView) findViewById(R.id.ic_back);
        mDoneView = (TextView) findViewById(R.id.tv_done);
        mDeleteView = (IconFontTextView) findViewById(R.id.delete_text);
        mOriginImageLayout = (LinearLayout) findViewById(R.id.ll_origin_image);
        mSelectLayout = (FrameLayout) findViewById(R.id.fl_select);
        mProgressLayout = (RelativeLayout) findViewById(R.id.show_progress_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        mSelectedBar = (RelativeLayout) findViewById(R.id.select_bar_layout);
        mToolBar = (RelativeLayout) findViewById(R.id.toolbar);

        mOriginImageSelector = (IconFontTextView) findViewById(R.id.ic_origin_image_selector);
        mTvOriginImageSelector = (TextView) findViewById(R.id.tv_origin_image_selector);
        mProgressShow = (TextView) findViewById(R.id.tv_show);
        mCancelView = (IconFontTextView) findViewById(R.id.cancel_iftv);
        mTitleView = (TextView) findViewById(R.id.title_text);

        mSelectTextView = (TextView) findViewById(R.id.tv_select_text);

        MethodTracer.o(95720);
    }

    @Override
    public void onLowMemory() {
        MethodTracer.i(95726);
        super.onLowMemory();
        // Drops Glide's in-memory bitmap cache to free memory for the whole process.
        Glide.get(this).clearMemory();
        MethodTracer.o(95726);
    }

    private void initPreviewPager(){
        MethodTracer.i(95719);
        PhotoPreviewAdapter adapter = new PhotoPreviewAdapter(this);
        // The adapter is shared: the presenter fills it and the pager displays it. The presenter
        // is created first because the starting page comes from its position.
        previewController = new ImagePreviewPresenter(this,adapter);
        mPreviewViewPager.setAdapter(adapter);
        mPreviewViewPager.setCurrentItem(previewController.position);
        mPreviewViewPager.addOnPageChangeListener(previewController.createPageChangeListener());
        // The margin is in pixels and separates neighbouring pages while swiping.
        mPreviewViewPager.setPageMargin(10);
        MethodTracer.o(95719);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTracer.i(95721);
        boolean handled;
        // 4 is KeyEvent.KEYCODE_BACK. The presenter reports a not-done result first, then the
        // default handling runs.
        if (keyCode == 4) {
            if(previewController != null) previewController.finishWithResult(false);
            handled = super.onKeyDown(keyCode, event);
            MethodTracer.o(95721);
            return handled;
        }
        handled = super.onKeyDown(keyCode, event);
        MethodTracer.o(95721);
        return handled;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        MethodTracer.i(95725);
        super.onRestoreInstanceState(savedInstanceState);
        MethodTracer.o(95725);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        MethodTracer.i(95724);
        super.onSaveInstanceState(outState, outPersistentState);
        MethodTracer.o(95724);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95722);
        super.onDestroy();
        if (previewController != null) {
            // Loading is cancelled for every preview model except 2.
            if (previewController.previewModel != 2) {
                previewController.cancelCurrentLoad();
            }

            // In big-data mode the static list is kept when the screen closes; otherwise it is
            // cleared, so a later onNewIntent would find null.
            if (!previewController.bigData) {
                ImageConfigProvider.previewMediaList = null;
            }

            previewController.destroy();
        }
        MethodTracer.o(95722);
    }


    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void onClick(View v) {
        MethodTracer.i(95723);
        CobraClickReport.startTrace(v);
        // Clicks before the presenter exists still close the click trace, which keeps startTrace
        // and reportSafely paired.
        if(previewController == null) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(95723);
            return;
        }
        int id = v.getId();
        // Each view id maps to exactly one presenter call. The done button passes true and the
        // back button passes false; any other id only reports the click.
        if (id == R.id.ic_back) {
            previewController.finishWithResult(false);
        } else if (id== R.id.tv_done) {
            previewController.finishWithResult(true);
        } else if (id == R.id.delete_text) {
            previewController.resumeUpload();
        } else if (id ==  R.id.ll_origin_image) {
            previewController.refreshSelection();
        }else if(id ==  R.id.fl_select) {
            previewController.submitSelection();
        } else if (id== R.id.show_progress_layout) {
            previewController.toggleSelection();
        } else if (id ==  R.id.download_tv) {
            previewController.updateCurrentItem();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(95723);
    }
}
