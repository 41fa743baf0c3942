/*
 * Shows an author's page: a title bar, then a header with the avatar, name and description taken
 * from the launching intent, then an expandable list with one category of that author's emoji
 * packages and their download buttons. The package lookup starts through
 * EmojiPackage.findByAuthor. The download done and error callbacks reload the installed package
 * set on a background loader and reapply it on the UI thread through applyDownloadStates. A
 * DownloadObserver is registered only between onResume and onPause; it copies live download
 * progress into the shared categoryBean and redraws the button of the matching visible row. The
 * adapter field stays null until applyDownloadStates first builds it, and the observer ignores
 * updates until then.
 */
package com.valnezo.store.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.common.thread.UiThread;
import com.valnezo.sdk.util.ActivityHelper;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.data.AuthorPackageLoader;
import com.valnezo.store.event.api.model.DownloadEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.bqmmsdk.adapter.PackageCategoryAdapter;
import com.melink.bqmmsdk.bean.EmojiPackage;
import com.melink.bqmmsdk.bean.PackageCategoryBean;
import com.melink.bqmmsdk.download.DownloadManager;
import com.melink.bqmmsdk.download.task.DownloadProgress;
import com.melink.bqmmsdk.download.task.DownloadProgressListener;
import com.melink.bqmmsdk.resourceutil.StringResources;
import com.melink.bqmmsdk.utils.DownloadStateStore;
import com.melink.bqmmsdk.utils.ImageLoader;
import com.melink.bqmmsdk.view.DownloadButton;
import com.melink.bqmmsdk.view.ThemeColors;
import com.melink.bqmmsdk.widget.AuthorHeaderView;
import com.melink.bqmmsdk.widget.TitleViewFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import selection.SelectedPackage;

public class DTStoreAuthorHomepageActivity extends Activity implements AuthorPackageLoader.AuthorLoadListener {
    private ExpandableListView listView;
    private PackageCategoryAdapter adapter;
    private PackageCategoryAdapter.ItemCallback adapterCallback;
    /**
     * The listener is created with the activity but holds it only weakly, so the DownloadManager
     * singleton keeping the listener does not keep this activity alive.
     */
    private DownloadProgressListener downloadObserver = new DownloadObserver(this);
    /**
     * The category is shared by applyDownloadStates and DownloadObserver, which both rewrite the
     * downstate and download progress of its packages.
     */
    private PackageCategoryBean categoryBean = new PackageCategoryBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.begin(88608);
        super.onCreate(savedInstanceState);
        ActivityHelper.prepare(this);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //根布局
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        //标题栏
        View titleLayout = TitleViewFactory.create(this);
        rootLayout.addView(titleLayout);
        //其他内容
        listView = new ExpandableListView(this);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setScrollingCacheEnabled(true);
        listView.setGroupIndicator(null);
        listView.setBackgroundColor(Color.WHITE);

        //头
        AuthorHeaderView headerView = new AuthorHeaderView(this);
        // A list header needs AbsListView.LayoutParams, and it is added before any adapter is set;
        // it takes flat position 0, which toListPosition relies on.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(headerView);

        rootLayout.addView(listView);

        //显示
        setContentView(rootLayout);

        //事件处理
        //返回按钮
        Map viewIDs = (Map) titleLayout.getTag();
        // The title layout carries a Map in its tag from view name to id, and each value is cast
        // to int, so a missing key would throw when a null is unboxed.
        final LinearLayout backView = titleLayout.findViewById((int) viewIDs.get("titleViewButtonBack"));
        backView.setClickable(true);
        backView.setOnClickListener(new AuthorPageBackListener(this));
        //标题文字
        TextView textText = titleLayout.findViewById((int) viewIDs.get("titleViewTextViewText"));
        textText.setText("表情作者主页");

        //设置数据
        String author = getIntent().getStringExtra("author_guid");
        // Any of these extras may be absent; the name is set as it comes.
        String author_avatar_url = getIntent().getStringExtra("author_icon");
        String author_name = getIntent().getStringExtra("author_name");
        String author_desc = getIntent().getStringExtra("author_description");
        ImageLoader.with(headerView.avatarView).load((Object) author_avatar_url);
        headerView.nameView.setText(author_name);
        // TextUtils.isEmpty is also true for null, so a missing or empty description hides its
        // view instead of leaving a blank line.
        if (!TextUtils.isEmpty(author_desc)) {
            headerView.descriptionView.setText(author_desc);
        } else {
            headerView.descriptionView.setVisibility(View.GONE);
        }

        // The lookup of the author's packages starts here and answers through
        // AuthorPackagesCallback, which holds this activity.
        EmojiPackage.findByAuthor(author, new AuthorPackagesCallback(this));

        adapterCallback = new AuthorNameCallback(this, author_name);
        categoryBean.setCategoryName("表情专辑");
        // The list first gets an empty adapter that is not stored in the adapter field, so the
        // field stays null and DownloadObserver ignores progress until applyDownloadStates builds
        // the real one.
        listView.setAdapter(new PackageCategoryAdapter(this, new ArrayList<>(), null, adapterCallback));
        MethodTracer.end(88608);
    }

    @Override
    public void onResume() {
        MethodTracer.begin(88615);
        super.onResume();
        // The observer is attached only while the screen is resumed, and onPause removes the same
        // instance.
        DownloadManager.getInstance().addObserver(downloadObserver);
        MethodTracer.end(88615);
    }

    @Override
    public void onPause() {
        MethodTracer.begin(88617);
        super.onPause();
        DownloadManager.getInstance().removeObserver(downloadObserver);
        MethodTracer.end(88617);
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(88618);
        super.onDestroy();
        MethodTracer.end(88618);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.begin(88627);
        super.onBackPressed();
        // The shared selection is cleared after the default back handling has begun finishing the
        // activity.
        SelectedPackage.clear();
        MethodTracer.end(88627);
    }

    /**
     * This is left empty, so package change notices do not refresh this screen.
     */
    @Override
    public void onPackagesChanged(ArrayList<String> packages) {
        // do nothing...
    }

    @Override
    public void onDownloadError(DownloadEvent event) {
        MethodTracer.begin(88620);
        // Both done and error rebuild the view from the installed package list, with a null
        // listener passed on to the loader query.
        loadPackages((AuthorPackageLoader.AuthorLoadListener) null);
        MethodTracer.end(88620);
    }

    @Override
    public void onDownloadDone(DownloadEvent event) {
        MethodTracer.begin(88619);
        loadPackages((AuthorPackageLoader.AuthorLoadListener) null);
        MethodTracer.end(88619);
    }

    private void refreshPackagesAsync(ArrayList<String> installedPackages) {
        MethodTracer.begin(88622);
        // The list is copied into a HashSet on the calling thread before posting, which gives
        // quick membership checks and keeps the UI task apart from later changes to the original
        // list.
        HashSet<String> states = new HashSet<>(installedPackages);
        UiThread.run(() -> {
            refreshPackages(states);
        });
        MethodTracer.end(88622);
    }

    private void refreshPackages(HashSet<String> installedPackages) {
        MethodTracer.begin(88623);
        applyDownloadStates(installedPackages);
        MethodTracer.end(88623);
    }

    private void loadPackages(AuthorPackageLoader.AuthorLoadListener callback) {
        MethodTracer.begin(88609);
        // The query runs with a loader from BackgroundTasks, and its result reaches the UI thread
        // through refreshPackagesAsync before any view is touched.
        BackgroundTasks.runWithLoader((loader) -> {
            loadPackagesFrom(callback, loader);
        });
        MethodTracer.end(88609);
    }

    private void loadPackagesFrom(AuthorPackageLoader.AuthorLoadListener callback, AuthorPackageLoader loader) {
        MethodTracer.begin(88621);
        loader.queryInstalledPackages(states -> {
            refreshPackagesAsync(states);
        }, callback);
        MethodTracer.end(88621);
    }

    private void applyDownloadStates(HashSet<String> installedPackages) {
        MethodTracer.begin(88610);
        for (int i = 0; i < categoryBean.getEmojiPackages().size(); i++) {
            EmojiPackage emojiPackage = (EmojiPackage) categoryBean.getEmojiPackages().get(i);

            // Every package is reset to 0 unless it is already 2, and a 1 left by DownloadObserver
            // after a finished download also drops back to 0 here. After this pass a package holds
            // only 0 or 2, and the installed set passed below is the other per-package input to
            // the adapter.
            if (emojiPackage.getDownstate() == null || !emojiPackage.getDownstate().equals("2")) {
                ((EmojiPackage) categoryBean.getEmojiPackages().get(i)).setDownstate("0");
            }
            // A package that DownloadStateStore still reports as downloading is forced to 2. For
            // example, downstate 1 with store state downloading ends at 2, while downstate 1 with
            // any other store state ends at 0.
            String downstate = DownloadStateStore.getInstance().getState(emojiPackage.getGuid());
            if (downstate != null && downstate.equals("downloading")) {
                emojiPackage.setDownstate("2");
            }
        }

        // The first pass builds the real adapter around a one-element list and expands group 0 so
        // the packages appear as child rows; later passes only swap the installed set and redraw.
        if (adapter == null) {
            List<PackageCategoryBean> list = new ArrayList<>(1);
            list.add(categoryBean);
            adapter = new PackageCategoryAdapter(this, list, null, adapterCallback);
            adapter.setInstalledPackages(installedPackages);
            listView.setAdapter(adapter);
            listView.expandGroup(0);
        } else {
            adapter.setInstalledPackages(installedPackages);
            adapter.notifyDataSetChanged();
        }
        MethodTracer.end(88610);
    }

    private int indexOfPackage(String guid) {
        MethodTracer.begin(88611);
        for (int i = 0; i < categoryBean.getEmojiPackages().size(); i++) {
            EmojiPackage emojiPackage = (EmojiPackage) categoryBean.getEmojiPackages().get(i);
            // A linear search returns the index of the first package whose guid matches, or -1
            // when none does.
            if (emojiPackage.getGuid().equals(guid)) {
                MethodTracer.end(88611);
                return i;
            }
        }
        MethodTracer.end(88611);
        return -1;
    }

    private int toListPosition(int itemIndex) {
        // Flat list positions are offset by two because position 0 is the author header and
        // position 1 is the row of the only group, so package 0 sits at 2 and package 5 at 7.
        return itemIndex + 2;
    }

    private void updateDownloadButton(int packageIndex, DownloadProgress downloadProgress, boolean visible, float progress) {
        MethodTracer.begin(88613);
        // Only rows on screen have child views, so the update is dropped for a package whose row
        // lies outside the visible range.
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();

        if (toListPosition(packageIndex) == -1) {
            MethodTracer.end(88613);
            return;
        }
        if (toListPosition(packageIndex) <= lastPosition && toListPosition(packageIndex) >= firstPosition) {
            // Child views are counted from the first visible row: with first visible position 3
            // and package 4, the flat position is 6 and the child index is 3.
            View childView = listView.getChildAt(toListPosition(packageIndex) - firstPosition);
            View downloadbutton = childView.findViewById(0x22000004);
            // The method acts only when the view with this id exists in the row and is a
            // DownloadButton.
            if (downloadbutton != null && downloadbutton instanceof DownloadButton) {
                if (visible) {
                    ((DownloadButton) downloadbutton).setProgressState(1);
                    // A downloadpro of -1 means nothing has arrived yet, and the percentage is
                    // skipped; otherwise a progress of 0.42 shows as 42 after Math.round(0.42 *
                    // 100).
                    if (((EmojiPackage) categoryBean.getEmojiPackages().get(packageIndex)).getDownloadpro() != -1) {
                        ((DownloadButton) downloadbutton).setProgressText(StringResources.Download.downloading, Math.round(progress * 100f));
                        ((DownloadButton) downloadbutton).setProgressColor(ThemeColors.get("bqmm_download_button_progress_color", 0xffffffff));
                        ((DownloadButton) downloadbutton).setProgressBackgroundColor(ThemeColors.get("bqmm_download_button_progress_background_color", 0xffffffff));
                    }
                    // The button stays disabled while a download runs, so it cannot be pressed
                    // again from this row.
                    downloadbutton.setEnabled(false);
                } else {
                    // When visible is false, DONE shows the downloaded look and keeps the button
                    // disabled, FAIL resets it to the enabled download look, and any other state
                    // changes nothing.
                    if (downloadProgress.state.equals(DownloadProgress.State.DONE)) {
                        downloadbutton.setEnabled(false);
                        ((DownloadButton) downloadbutton).setProgressText(StringResources.Download.finished, 0.0F);
                        ((DownloadButton) downloadbutton).setButtonText(StringResources.Download.downloaded);
                        ((DownloadButton) downloadbutton).setTextColor(ThemeColors.get("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
                        ((DownloadButton) downloadbutton).setBorderColor(ThemeColors.get("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
                        downloadbutton.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_downloaded", 0xffffffff));
                        ((DownloadButton) downloadbutton).setProgressState(0);
                    } else {
                        if (downloadProgress.state.equals(DownloadProgress.State.FAIL)) {
                            ((DownloadButton) downloadbutton).setProgressState(0);
                            downloadbutton.setEnabled(true);
                            ((DownloadButton) downloadbutton).setButtonText(StringResources.Download.download);
                            ((DownloadButton) downloadbutton).setTextColor(ThemeColors.get("bqmm_download_button_text_color_download", 0xff1ac6df));
                            ((DownloadButton) downloadbutton).setBorderColor(ThemeColors.get("bqmm_download_button_border_color_download", 0xffbcbcbc));
                            downloadbutton.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_download", 0xffffffff));
                        }
                    }
                }
            }
        }
        MethodTracer.end(88613);
    }

    /**
     * These static accessors let the nested DownloadObserver reach the activity's private members
     * through the activity it gets from its weak reference.
     */
    public static PackageCategoryAdapter getAdapter(DTStoreAuthorHomepageActivity activity) {
        return activity.adapter;
    }

    public static PackageCategoryBean getCategoryBean(DTStoreAuthorHomepageActivity activity) {
        return activity.categoryBean;
    }

    public static int findPackageIndex(DTStoreAuthorHomepageActivity activity, String guid) {
        MethodTracer.begin(88625);
        int index = activity.indexOfPackage(guid);
        MethodTracer.end(88625);
        return index;
    }

    public static void refreshDownloadButton(DTStoreAuthorHomepageActivity activity, int packageIndex,
            DownloadProgress downloadProgress, boolean visible, float progress) {
        MethodTracer.begin(88626);
        activity.updateDownloadButton(packageIndex, downloadProgress, visible, progress);
        MethodTracer.end(88626);
    }

    public static void reloadPackages(DTStoreAuthorHomepageActivity activity,
            AuthorPackageLoader.AuthorLoadListener callback) {
        MethodTracer.begin(88624);
        activity.loadPackages(callback);
        MethodTracer.end(88624);
    }

    public static class DownloadObserver implements DownloadProgressListener {
        /**
         * The reference is weak so that the registration with DownloadManager does not keep a
         * destroyed activity in memory; once get() returns null, each update ends early.
         */
        WeakReference<DTStoreAuthorHomepageActivity> activityRef;

        public DownloadObserver(DTStoreAuthorHomepageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void notifyUpdate(DownloadProgress downloadProgress) {
            MethodTracer.begin(88663);

            if (this.activityRef == null) {
                MethodTracer.end(88663);
                return;
            }

            DTStoreAuthorHomepageActivity activity = this.activityRef.get();
            if (activity == null) {
                MethodTracer.end(88663);
                return;
            }

            // A null adapter means applyDownloadStates has not run yet, so there is no category
            // list to update.
            if (DTStoreAuthorHomepageActivity.getAdapter(activity) == null) {
                MethodTracer.end(88663);
                return;
            }

            int packageIndex = DTStoreAuthorHomepageActivity.findPackageIndex(activity, downloadProgress.getEmojiPackage().getGuid());
            // Progress for a package that is not in this category finds no index and is dropped.
            if (packageIndex == -1) {
                MethodTracer.end(88663);
                return;
            }

            // -1 stands for no known progress, and it is the value that DONE and FAIL pass along.
            float currentProgress = -1;
            if (downloadProgress.state.equals(DownloadProgress.State.DOWNLOADING)) {
                // Progress is the downloaded size over the total size, and it is set back to -1
                // while nothing has been downloaded, which later hides the percentage text.
                currentProgress = (float) (downloadProgress.getDownloadedSize() / downloadProgress.getTotalSize());
                if (downloadProgress.getDownloadedSize() == 0) currentProgress = -1;
                ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownloadpro(currentProgress);
                ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownstate("2");
                // The model is updated before the row is redrawn, because updateDownloadButton
                // reads downloadpro from the same package to decide whether to show the
                // percentage.
                DTStoreAuthorHomepageActivity.refreshDownloadButton(activity, packageIndex, downloadProgress, true, currentProgress);
            } else {
                // A finished download marks the package 1 and clears its progress; a later
                // applyDownloadStates pass turns that 1 back into 0.
                if (downloadProgress.state.equals(DownloadProgress.State.DONE)) {
                    ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownstate("1");
                    ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownloadpro(-1);
                    DTStoreAuthorHomepageActivity.refreshDownloadButton(activity, packageIndex, downloadProgress, false, currentProgress);
                } else {
                    // A failed download returns the package to 0 with no progress, and the button
                    // is enabled again so the download can be retried.
                    if (downloadProgress.state.equals(DownloadProgress.State.FAIL)) {
                        ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownstate("0");
                        ((EmojiPackage) DTStoreAuthorHomepageActivity.getCategoryBean(activity).getEmojiPackages().get(packageIndex)).setDownloadpro(-1);
                        DTStoreAuthorHomepageActivity.refreshDownloadButton(activity, packageIndex, downloadProgress, false, currentProgress);
                    }
                }
            }
            MethodTracer.end(88663);
        }
    }

}
