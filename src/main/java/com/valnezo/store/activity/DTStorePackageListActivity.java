/*
 * Shows the emoji package store: a banner header above an expandable list with one group per
 * category, with ad rows mixed into the groups. c() binds the views and starts five parallel
 * loads: index packages, the category list and three ad slots. Each load callback keeps the
 * activity in a WeakReference and posts to the main handler. On success, and for ad slots also on
 * failure, it stores its result, sets its flag and calls showWhenReady, which renders once all
 * five flags are true. Rendering fills the header and starts the package loader, whose guid list
 * builds or refreshes the list rows in updateDownloadStates. DownloadObserver, registered only
 * between onResume and onPause, turns each download event into package state and a redraw of the
 * matching visible button.
 */
package com.valnezo.store.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import com.valnezo.ad.collection.ListUtils;
import com.valnezo.ad.core.config.page.BannerItem;
import com.valnezo.ad.core.config.page.PageConfig;
import com.valnezo.ad.core.config.page.PageConfigs;
import com.valnezo.ad.core.config.page.PopupContent;
import com.valnezo.ad.core.config.spec.AdPlacement;
import com.valnezo.ad.core.config.spec.AdSpec;
import com.valnezo.ad.internal.ThreadUtils;
import com.valnezo.ad.render.view.ListItemAd;
import com.valnezo.ad.render.view.PopupAd;
import com.valnezo.base.AdCallback;
import com.valnezo.base.model.AdData;
import com.valnezo.sdk.ConfigStore;
import com.valnezo.sdk.ValnezoSdk;
import com.valnezo.sdk.entry.request.OpenAdRequest;
import com.valnezo.sdk.ui.ActivityStyler;
import com.valnezo.sdk.ui.PopupPresenter;
import com.valnezo.sdk.util.ResourceUser;
import com.valnezo.sdk.widget.asset.AssetDrawables;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.api.ListCallback;
import com.valnezo.store.api.ObjectCallback;
import com.valnezo.store.api.model.CategoryData;
import com.valnezo.store.api.model.IndexData;
import com.valnezo.store.api.request.CategoryListRequest;
import com.valnezo.store.api.request.IndexRequest;
import com.valnezo.store.loader.AuthorPackageLoader;
import com.valnezo.store.task.core.base.StoreTask;
import com.valnezo.store.widget.header.BannerHeaderView;
import com.valnezo.store.widget.list.ListEntry;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.baseframe.ui.KJActivity;
import com.melink.baseframe.utils.DisplayUtils;
import com.melink.baseframe.utils.LogUtils;
import com.melink.bqmmsdk.adapter.StorePackageListAdapter;
import com.melink.bqmmsdk.bean.AdBannerInfoBean;
import com.melink.bqmmsdk.bean.EmojiPackage;
import com.melink.bqmmsdk.bean.PackageCategoryBean;
import com.melink.bqmmsdk.core.DownloadNotifier;
import com.melink.bqmmsdk.core.download.DownloadEvent;
import com.melink.bqmmsdk.core.download.DownloadListener;
import com.melink.bqmmsdk.core.download.DownloadListenerSupport;
import com.melink.bqmmsdk.event.analytics.EventKeys;
import com.melink.bqmmsdk.layout.StoreListLayout;
import com.melink.bqmmsdk.manager.DownloadStateStore;
import com.melink.bqmmsdk.manager.StoreDataConverter;
import com.melink.bqmmsdk.resourceutil.StringResources;
import com.melink.bqmmsdk.view.state.EmptyView;
import com.melink.bqmmsdk.view.state.LoadFailedView;
import com.melink.bqmmsdk.widget.DownloadButton;
import com.melink.bqmmsdk.widget.ThemeColors;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Child clicks open a package, and the AuthorPackageLoader.Listener callbacks rerun the package
 * loader whenever a store task finishes or fails.
 */
public class DTStorePackageListActivity extends KJActivity implements ExpandableListView.OnChildClickListener,
        AuthorPackageLoader.Listener {
    /**
     * Ad specs for the three slots, written directly by the nested ad callbacks. bannerSpec feeds
     * showPackages; the other two give the insert position of the fallback ads in
     * updateDownloadStates.
     */
    AdSpec bannerSpec;
    AdSpec hotSpec;
    AdSpec remainingSpec;
    private EmptyView emptyLayout;
    /**
     * Banner entries from the "bannerPage" config. When non-null they replace the SDK banner
     * request and are placed ahead of the index packages in the header.
     */
    private BannerItem[] bannerItems;
    /**
     * Ad payloads for the three slots. A failed request leaves the payload null, which drops that
     * ad but still lets the page render.
     */
    private AdData bannerData;
    private AdData hotData;
    private AdData remainingData;
    private LoadFailedView failedLayout;
    private ExpandableListView listView;
    private StorePackageListAdapter adapter;
    private BannerHeaderView headerView;
    private View rootView;
    /**
     * Set by IndexCallback before it raises indexLoaded, so showWhenReady can read its package
     * list for the header without a null check.
     */
    private AdBannerInfoBean adBanner;
    /**
     * One row list per category. A row holds either a package index into that category's package
     * list or an inserted ad, so row positions and package indexes differ once ads are in. Built
     * only on the first updateDownloadStates call.
     */
    private ArrayList<List<ListEntry>> groupedPackages;
    /**
     * Readiness flags for the five loads, all checked by showWhenReady. Failed ad loads still set
     * their flag; failed category or index loads set none and show the failure view instead.
     */
    private boolean categoriesLoaded = false;
    private boolean indexLoaded = false;
    private boolean bannerLoaded = false;
    private boolean hotLoaded = false;
    private boolean remainingLoaded = false;
    /**
     * Source data for the list. Rows, click handling and download events all reach packages
     * through it as category index plus package index. CategoryCallback replaces the whole list.
     */
    private List<PackageCategoryBean> categories = new ArrayList<>();
    /**
     * True until the first full render. This keeps onResume from starting the shop visit timer
     * before showWhenReady starts it.
     */
    private boolean firstResume = true;
    /**
     * Added to DownloadNotifier in onResume and removed in onPause, so download events only reach
     * this screen while it is resumed.
     */
    private DownloadListener downloadObserver = new DownloadObserver(this, null);
    /**
     * Makes showStoreOpenAd act at most once per activity instance.
     */
    private boolean storeOpened = false;

    /**
     * The static accessors below let the nested callback classes read and write this activity's
     * private state. Each setter returns the value it stored.
     */
    public static AdData setHotData(DTStorePackageListActivity activity, AdData data) {
        activity.hotData = data;
        return data;
    }

    public static AdData setRemainingData(DTStorePackageListActivity activity, AdData data) {
        activity.remainingData = data;
        return data;
    }

    public static LoadFailedView getFailedLayout(DTStorePackageListActivity activity) {
        return activity.failedLayout;
    }

    /**
     * Each callback first stores its data and flag, then calls this. As a result, only the last of
     * the five results to arrive passes the gate in showWhenReady.
     */
    public static void renderWhenReady(DTStorePackageListActivity activity) {
        MethodTracer.enter(87731);
        activity.showWhenReady();
        MethodTracer.exit(87731);
    }

    public static boolean setRemainingLoaded(DTStorePackageListActivity activity, boolean loaded) {
        activity.remainingLoaded = loaded;
        return loaded;
    }

    @Override
    public void onGuidsUpdated(ArrayList<String> guids) {}

    @Override
    public void onBackPressed() {
        MethodTracer.enter(87734);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(87734);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MethodTracer.enter(87718);
        // Rows with no packageIndex stop here with nothing opened. Package rows carry their index
        // j into the category's package list, so the package is looked up by that index rather
        // than by childPosition, which inserted ad rows shift.
        ListEntry entry = groupedPackages.get(groupPosition).get(childPosition);
        if (entry.packageIndex == null) {
            MethodTracer.exit(87718);
            return false;
        }
        Intent intent = new Intent(this, DTStorePackageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The chosen package goes into the Intent as the serializable extra "EmojiPackages" for
        // DTStorePackageDetailActivity. Both paths return false.
        bundle.putSerializable("EmojiPackages",
                (Serializable) categories.get(groupPosition).getEmojiPackages().get(entry.packageIndex.intValue()));
        intent.putExtras(bundle);
        a(this, intent);
        MethodTracer.exit(87718);
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.enter(87695);
        super.onCreate(bundle);
        ActivityStyler.apply(this);
        MethodTracer.exit(87695);
    }

    @Override
    public void onPause() {
        MethodTracer.enter(87716);
        super.onPause();
        // Paired with addListener in onResume. It ends the visit timer that showWhenReady or a
        // later onResume started.
        DownloadNotifier.getInstance().removeListener(downloadObserver);
        BackgroundTasks.endTiming(EventKeys.Event.visitTimeOnShopPage.toString());
        MethodTracer.exit(87716);
    }

    @Override
    public void onRestart() {
        MethodTracer.enter(87713);
        super.onRestart();
        MethodTracer.exit(87713);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(87714);
        super.onResume();
        DownloadNotifier.getInstance().addListener(downloadObserver);
        // On the first resume the data is not loaded yet, so showWhenReady starts the timer
        // instead. After that, every resume restarts the timer that onPause ended.
        if (!firstResume) {
            BackgroundTasks.startTiming(EventKeys.Event.visitTimeOnShopPage.toString());
        }
        MethodTracer.exit(87714);
    }

    @Override
    public void onStop() {
        MethodTracer.enter(87717);
        super.onStop();
        MethodTracer.exit(87717);
    }

    public static AdData setBannerData(DTStorePackageListActivity activity, AdData data) {
        activity.bannerData = data;
        return data;
    }

    public static List getCategories(DTStorePackageListActivity activity) {
        return activity.categories;
    }

    public static EmptyView getEmptyLayout(DTStorePackageListActivity activity) {
        return activity.emptyLayout;
    }

    public static boolean setBannerLoaded(DTStorePackageListActivity activity, boolean loaded) {
        activity.bannerLoaded = loaded;
        return loaded;
    }

    public static boolean setHotLoaded(DTStorePackageListActivity activity, boolean loaded) {
        activity.hotLoaded = loaded;
        return loaded;
    }

    private void startLoading() {
        MethodTracer.enter(87705);
        loadAll();
        MethodTracer.exit(87705);
    }

    /**
     * Starts five independent loads; their results meet in showWhenReady on the main thread.
     * Apart from categoriesLoaded, which goes with the cleared category list, the loaded flags are
     * not cleared here, so on a retry any other source that finished in an earlier round already
     * counts as loaded.
     */
    private void loadAll() {
        MethodTracer.enter(87706);
        // Clearing the list together with its flag keeps showWhenReady from rendering old
        // categories before the new CategoryCallback answers.
        categories.clear();
        categoriesLoaded = false;
        // IndexCallback fills adBanner and raises indexLoaded; on failure it only shows the
        // failure view.
        new IndexRequest().send("index", new IndexCallback(this, null));
        bannerItems = null;
        // Config banner items take priority. With them the banner slot needs no network ad and is
        // marked loaded at once.
        PageConfigs configs = ConfigStore.getPageConfigs();
        if (configs != null) {
            PageConfig page = configs.getPage("bannerPage");
            if (page != null) {
                bannerItems = page.bannerItems;
            }
        }
        if (bannerItems == null) {
            ValnezoSdk.requestAd(AdPlacement.Slot.STORE_BANNER, new BannerCallback(this, null));
        } else {
            // The SDK banner is dropped so that showPackages takes the config branch.
            bannerData = null;
            bannerLoaded = true;
            showWhenReady();
        }
        // Hot and remaining list ads are requested on every round whatever the config says.
        // updateDownloadStates decides later whether they are used.
        ValnezoSdk.requestAd(AdPlacement.Slot.STORE_LIST_HOT, new HotCallback(this, null));
        ValnezoSdk.requestAd(AdPlacement.Slot.STORE_LIST_REMAINING, new RemainingCallback(this, null));
        new CategoryListRequest().send(new CategoryCallback(this, null));
        MethodTracer.exit(87706);
    }

    private void showWhenReady() {
        MethodTracer.enter(87708);
        // All five sources must have answered. Because ad failures still set their flags, only a
        // missing category or index result can hold the page back.
        if (categoriesLoaded && bannerLoaded && hotLoaded && remainingLoaded && indexLoaded) {
            // Passes this activity as the loader listener, so onTaskFinished and onTaskFailed fire
            // later. The loader's guid list then builds or refreshes the rows through
            // scheduleDownloadUpdate.
            requestStoreData(this);
            reportLoadResult(true);
            // 8 is View.GONE, which hides any failure view left over from an earlier round.
            failedLayout.setVisibility(8);
            showPackages(bannerSpec, bannerData, adBanner.getEmojiPackages());
            emptyLayout.dismiss();
            // Ends the first-load state, so later onResume calls restart the visit timer started
            // on the next line.
            firstResume = false;
            BackgroundTasks.startTiming(EventKeys.Event.visitTimeOnShopPage.toString());
        }
        MethodTracer.exit(87708);
    }

    public static StorePackageListAdapter getAdapter(DTStorePackageListActivity activity) {
        return activity.adapter;
    }

    public static void reportLoadResultFor(DTStorePackageListActivity activity, boolean success) {
        MethodTracer.enter(87733);
        activity.reportLoadResult(success);
        MethodTracer.exit(87733);
    }

    public static boolean setCategoriesLoaded(DTStorePackageListActivity activity, boolean loaded) {
        activity.categoriesLoaded = loaded;
        return loaded;
    }

    private void onBackClick(View view) {
        MethodTracer.enter(87727);
        // The click trace wraps both the back navigation and the analytics event for the back
        // button.
        CobraClickReport.startTrace(this);
        onBackPressed();
        BackgroundTasks.trackEvent(EventKeys.Event.clickBackButtonOnShopPage.toString());
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(87727);
    }

    public void showStoreOpenAd() {
        MethodTracer.enter(87715);
        // storeOpened is set before any lookup, so a second call does nothing even if the first
        // one showed nothing.
        if (!storeOpened) {
            storeOpened = true;
            PageConfigs configs = ConfigStore.getPageConfigs();
            PageConfig page;
            if (configs != null) {
                page = configs.getPage("storePage");
            } else {
                page = null;
            }
            if (page != null) {
                // The popup comes from the "storePage" config and is shown only if pickPopup
                // returns one and shouldShow allows it for this activity.
                PopupAd popup = page.pickPopup(this);
                if (popup != null && popup.shouldShow(this)) {
                    PopupContent content = popup.content;
                    if (content != null) {
                        PopupPresenter.show(this, content, popup.adId, "shop", null, null);
                    }
                    // markShown runs whether or not the popup had content, so a popup without
                    // content still counts as shown.
                    popup.markShown(this);
                }
            } else {
                // Only a missing "storePage" config falls back to the STORE_OPEN ad slot. A config
                // that yields no eligible popup shows nothing.
                ValnezoSdk.requestAd(AdPlacement.Slot.STORE_OPEN, new StoreOpenCallback(this, null));
            }
        }
        MethodTracer.exit(87715);
    }

    public static AdBannerInfoBean setAdBanner(DTStorePackageListActivity activity, AdBannerInfoBean banner) {
        activity.adBanner = banner;
        return banner;
    }

    @Override
    public void b() {
        MethodTracer.enter(87700);
        super.b();
        MethodTracer.exit(87700);
    }

    @Override
    public void c() {
        MethodTracer.enter(87701);
        super.c();
        // View ids are not fixed constants. The root view's tag is a Map from names to Integer
        // ids, and the title view carries its own Map for the title-bar children.
        Map tag = (Map) rootView.getTag();
        Map titleTag = (Map) findViewById((Integer) tag.get("storeListViewTitleView")).getTag();
        // This reads rootView, which a() sets, so a() must have run before this method.
        View backButton = (LinearLayout) rootView.findViewById((Integer) titleTag.get("titleViewButtonBack"));
        backButton.setClickable(true);
        ImageView settingsButton = (ImageView) rootView.findViewById((Integer) titleTag.get("titleViewImageViewAdd"));
        settingsButton.setClickable(true);
        TextView titleText = (TextView) rootView.findViewById((Integer) titleTag.get("titleViewTextViewText"));
        listView = (ExpandableListView) rootView.findViewById((Integer) tag.get("storeListExpandableListView"));
        failedLayout = (LoadFailedView) rootView.findViewById((Integer) tag.get("storeListFailedlLoadLayout"));
        emptyLayout = (EmptyView) rootView.findViewById((Integer) tag.get("storeListEmptyLayout"));
        // Click handlers are routed to private methods so that each can wrap its action in click
        // tracing.
        backButton.setOnClickListener(view -> onBackClick(view));
        settingsButton.setOnClickListener(view -> onSettingsClick(view));
        // 0 is View.VISIBLE; the title bar's add image is used here as the settings button.
        settingsButton.setVisibility(0);
        titleText.setText(StringResources.strings.storeTitle);
        failedLayout.retryButton.setOnClickListener(view -> onRetryClick(view));
        // Transparent divider and selector drawables remove the list's default separators and
        // press highlight.
        listView.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // The banner header is attached here. The adapter comes later, in updateDownloadStates,
        // once data has arrived.
        BannerHeaderView header = headerView = new BannerHeaderView(this);
        listView.addHeaderView(header);
        RelativeLayout footer = new RelativeLayout(this);
        // -1 is MATCH_PARENT for both width and height of the footer.
        footer.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        // The footer icon is 106 by 14 dp, with 10 dp above and below, converted to pixels for the
        // current screen.
        int iconWidth = DisplayUtils.dpToPx(106.0F);
        int iconHeight = DisplayUtils.dpToPx(14.0F);
        int iconMargin = DisplayUtils.dpToPx(10.0F);
        ImageView footerIcon = new ImageView(this);
        footerIcon.setImageDrawable(AssetDrawables.load(this, "dt_icon_shop_footer.png"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        params.alignWithParent = true;
        params.topMargin = iconMargin;
        params.bottomMargin = iconMargin;
        // 13 is RelativeLayout.CENTER_IN_PARENT, which centres the icon in the footer.
        params.addRule(13);
        footerIcon.setLayoutParams(params);
        footer.addView(footerIcon);
        listView.addFooterView(footer);
        listView.setOnChildClickListener(this);
        // Loading starts only after every view is bound, because the callbacks use failedLayout,
        // emptyLayout, listView and headerView.
        startLoading();
        MethodTracer.exit(87701);
    }

    public static String findPackagePositionOf(DTStorePackageListActivity activity, String guid) {
        MethodTracer.enter(87728);
        String position = activity.findPackagePosition(guid);
        MethodTracer.exit(87728);
        return position;
    }

    public static List setCategories(DTStorePackageListActivity activity, List categories) {
        activity.categories = categories;
        return categories;
    }

    private void onRetryClick(View view) {
        MethodTracer.enter(87724);
        CobraClickReport.startTrace(this);
        // The empty view is put into state 2 and the failure view hidden while a new round of
        // loads begins. loadAll clears categoriesLoaded, so the page cannot render until a fresh
        // category result arrives.
        emptyLayout.setState(2);
        loadAll();
        failedLayout.setVisibility(8);
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(87724);
    }

    @Override
    public void d() {
        MethodTracer.enter(87711);
        super.d();
        MethodTracer.exit(87711);
    }

    public static void updateDownloadButtonFor(DTStorePackageListActivity activity, int groupPosition,
            int childPosition, DownloadEvent event, boolean downloading, float progress) {
        MethodTracer.enter(87730);
        activity.updateDownloadButton(groupPosition, childPosition, event, downloading, progress);
        MethodTracer.exit(87730);
    }

    public static boolean setIndexLoaded(DTStorePackageListActivity activity, boolean loaded) {
        activity.indexLoaded = loaded;
        return loaded;
    }

    /**
     * childPosition is a package index within the category, as returned by findPackagePosition,
     * not a row index. The method maps it to its row and updates the row's button only if that row
     * is on screen.
     */
    private void updateDownloadButton(int groupPosition, int childPosition, DownloadEvent event, boolean downloading,
            float progress) {
        MethodTracer.enter(87696);
        // Only rows between these positions have views. An off-screen row is left alone here.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // A -1 from flatPosition means the adapter reported -1 children for an earlier group, so
        // no position can be computed.
        if (flatPosition(groupPosition, childPosition) == -1) {
            MethodTracer.exit(87696);
            return;
        }
        List<ListEntry> group = this.groupedPackages.get(groupPosition);
        // Finds the row holding this package index, since ads ahead of it shift rows. For example,
        // with one ad at row 0, package 2 sits at row 3.
        int entryIndex = 0;
        while (true) {
            if (entryIndex >= group.size()) {
                entryIndex = -1;
                break;
            }
            if (group.get(entryIndex).packageIndex != null
                    && group.get(entryIndex).packageIndex.intValue() == childPosition) {
                break;
            }
            entryIndex++;
        }
        if (entryIndex == -1) {
            MethodTracer.exit(87696);
            return;
        }
        // Example: with first visible 5 and last visible 12, flat position 8 is in range and maps
        // to getChildAt(3).
        if (flatPosition(groupPosition, entryIndex) <= lastVisiblePosition
                && flatPosition(groupPosition, entryIndex) >= firstVisiblePosition) {
            // The row is the visible child at its flat position less the first visible position.
            View view = listView.getChildAt(flatPosition(groupPosition, entryIndex) - firstVisiblePosition).findViewById(570425348);
            if (view instanceof DownloadButton) {
                // While downloading, the button is put into state 1 and disabled so it cannot be
                // pressed again.
                if (downloading) {
                    DownloadButton button = (DownloadButton) view;
                    button.setState(1);
                    // A download progress of -1 means nothing has been received yet
                    // (DownloadObserver sets it), so the progress bar is only drawn once bytes
                    // have arrived.
                    if (((EmojiPackage) categories.get(groupPosition).getEmojiPackages().get(childPosition))
                            .getDownloadpro() != -1.0F) {
                        // progress is a fraction shown as a whole percent; for example, 0.437
                        // becomes 44.
                        button.showProgress(StringResources.strings.downloadingText, Math.round(progress * 100.0F));
                        button.setProgressColor(ThemeColors.get("bqmm_download_button_progress_color", -1));
                        button.setProgressBackgroundColor(
                                ThemeColors.get("bqmm_download_button_progress_background_color", -1));
                    }
                    view.setEnabled(false);
                } else if (event.status.equals(DownloadEvent.Status.DONE)) {
                    // A finished download leaves the button disabled and labelled as downloaded,
                    // using the themed downloaded colours or their defaults.
                    view.setEnabled(false);
                    DownloadButton button = (DownloadButton) view;
                    button.setTextWithProgress(StringResources.strings.progressDoneText, 0.0F);
                    button.setLabel(StringResources.strings.downloadedText);
                    button.setTextColor(ThemeColors.get("bqmm_download_button_text_color_downloaded", -4408132));
                    button.setBorderColor(ThemeColors.get("bqmm_download_button_border_color_downloaded", -4408132));
                    view.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_downloaded",
                            -1));
                    button.setState(0);
                } else if (event.status.equals(DownloadEvent.Status.FAIL)) {
                    ((DownloadButton) view).setState(0);
                    // A failed download re-enables the button and restores the download label and
                    // colours so the user can try again.
                    view.setEnabled(true);
                    DownloadButton button = (DownloadButton) view;
                    button.setLabel(StringResources.strings.downloadText);
                    button.setTextColor(ThemeColors.get("bqmm_download_button_text_color_download", -15022369));
                    button.setBorderColor(ThemeColors.get("bqmm_download_button_border_color_download", -4408132));
                    view.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_download",
                            -1));
                }
            }
        }
        MethodTracer.exit(87696);
    }

    private void scheduleDownloadUpdate(ArrayList<String> guidList) {
        MethodTracer.enter(87722);
        // The guids are copied into a HashSet before posting, so later changes to the loader's
        // list don't affect the update, and lookups in the adapter are by set membership.
        HashSet<String> guids = new HashSet<>(guidList);
        // The list update runs on the main thread because it creates the adapter and touches
        // listView.
        ThreadUtils.runOnMainThread(() -> runDownloadUpdate(guids));
        MethodTracer.exit(87722);
    }

    private void runDownloadUpdate(HashSet<String> guids) {
        MethodTracer.enter(87723);
        updateDownloadStates(guids);
        MethodTracer.exit(87723);
    }

    @Override
    public void onTaskFailed(StoreTask task) {
        MethodTracer.enter(87720);
        // Both task outcomes rerun the package loader with no listener, so the download states and
        // list refresh either way.
        requestStoreData(null);
        MethodTracer.exit(87720);
    }

    /**
     * Returns "group@package" for the first package with this guid, for example "1@4", or null if
     * none matches. DownloadObserver splits the result on "@".
     */
    private String findPackagePosition(String guid) {
        MethodTracer.enter(87697);
        for (int i = 0; i < categories.size(); i++) {
            for (int j = 0; j < categories.get(i).getEmojiPackages().size(); j++) {
                if (((EmojiPackage) categories.get(i).getEmojiPackages().get(j)).getGuid().equals(guid)) {
                    String position = i + "@" + j;
                    MethodTracer.exit(87697);
                    return position;
                }
            }
        }
        MethodTracer.exit(87697);
        return null;
    }

    private void onSettingsClick(View view) {
        MethodTracer.enter(87725);
        // The click trace wraps both the move to DTStorePackageSettingActivity and the settings
        // click event.
        CobraClickReport.startTrace(this);
        a(d, DTStorePackageSettingActivity.class);
        BackgroundTasks.trackEvent(EventKeys.Event.clickSettingButtonOnShopPage.toString());
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(87725);
    }

    // Flat list position of a child: two leading rows, then one row per group plus its children
    private int flatPosition(int groupPosition, int childPosition) {
        MethodTracer.enter(87698);
        int position = 2;
        // Example: with group 0 holding 3 children, (1, 2) gives 2 + 1 + 3 + 2 = 8.
        for (int group = 0; group < groupPosition; group++) {
            position++;
            // -1 children for any earlier group makes the whole position unknown, and callers
            // treat -1 as "skip".
            if (adapter.getChildrenCount(group) == -1) {
                MethodTracer.exit(87698);
                return -1;
            }
            position += adapter.getChildrenCount(group);
        }
        MethodTracer.exit(87698);
        return position + childPosition;
    }

    @Override
    public void a() {
        MethodTracer.enter(87699);
        // rootView is kept because c() looks up every view through its tag.
        setContentView(rootView = StoreListLayout.create(this));
        MethodTracer.exit(87699);
    }

    private void showPackages(AdSpec spec, AdData data, List<EmojiPackage> packages) {
        MethodTracer.enter(87703);
        // This can run from a late callback, so no header is built once d.isDestroyed() is true.
        if (d.isDestroyed()) {
            MethodTracer.exit(87703);
            return;
        }
        // Header items start as the index packages in their given order; any banner ad goes in
        // among them.
        ArrayList<BannerHeaderView.Item> items = new ArrayList<>();
        for (EmojiPackage pkg : packages) {
            items.add(new BannerHeaderView.Item(pkg));
        }
        int adCount = 0;
        int adIndex;
        // Each config banner item k is inserted at index k, so they keep their config order ahead
        // of all packages. For example, 2 items and 3 packages give [b0, b1, p0, p1, p2] with
        // adCount 2 and adIndex 0.
        if (bannerItems != null) {
            for (int k = 0; k < bannerItems.length; k++) {
                items.add(k, new BannerHeaderView.Item(bannerItems[k]));
            }
            adCount = bannerItems.length;
            adIndex = 0;
        } else if (spec != null && data != null) {
            adCount = 1;
            // With no config items, the single SDK banner goes in at its 1-based spec position,
            // and the index ListUtils.insertAt returns tells the header where the ad is.
            adIndex = ListUtils.insertAt(spec.position - 1, items, new BannerHeaderView.Item(spec, data));
        } else {
            // With no banner of either kind, adCount stays 0 and adIndex is -1.
            adIndex = -1;
        }
        headerView.setItems(items, adCount, adIndex);
        MethodTracer.exit(87703);
    }

    private void requestStoreData(AuthorPackageLoader.Listener listener) {
        MethodTracer.enter(87709);
        // The loader is supplied asynchronously by BackgroundTasks; nothing is loaded until it
        // hands one over.
        BackgroundTasks.withPackageLoader(loader -> bindPackageList(listener, loader));
        MethodTracer.exit(87709);
    }

    private void bindPackageList(AuthorPackageLoader.Listener listener, AuthorPackageLoader loader) {
        MethodTracer.enter(87721);
        // The loader reports the guid list through the first lambda and its task outcome through
        // listener, which is this activity after a full render and null on the reruns from
        // onTaskFinished or onTaskFailed.
        loader.load(guidList -> scheduleDownloadUpdate(guidList), listener);
        MethodTracer.exit(87721);
    }

    private void reportLoadResult(boolean success) {
        MethodTracer.enter(87710);
        // true comes from showWhenReady and false from CategoryCallback.showFailure.
        if (success) {
            BackgroundTasks.trackEvent(EventKeys.Event.loadShopPageSuccess.toString());
        } else {
            BackgroundTasks.trackEvent(EventKeys.Event.loadShopPageFail.toString());
        }
        MethodTracer.exit(87710);
    }

    /**
     * Refreshes each package's download state and then builds the list once, or only refreshes the
     * adapter after that. The state codes are those DownloadObserver writes: "0" idle, "1" done,
     * "2" downloading.
     */
    private void updateDownloadStates(HashSet<String> guids) {
        MethodTracer.enter(87712);
        for (int i = 0; i < categories.size(); i++) {
            PackageCategoryBean category = categories.get(i);
            for (int j = 0; j < category.getEmojiPackages().size(); j++) {
                EmojiPackage pkg = (EmojiPackage) category.getEmojiPackages().get(j);
                // Every state other than "2" becomes "0" here, so only packages already marked as
                // downloading keep their state.
                if (pkg.getDownstate() == null || !pkg.getDownstate().equals("2")) {
                    ((EmojiPackage) category.getEmojiPackages().get(j)).setDownstate("0");
                }
                // DownloadStateStore can turn any package back to "2" when it records that package
                // as "downloading".
                String state = DownloadStateStore.getInstance().getState(pkg.getGuid());
                if (state != null && state.equals("downloading")) {
                    pkg.setDownstate("2");
                }
            }
        }
        // A null adapter means this is the first call; it builds one row per package, using its
        // index j, in every category group.
        if (adapter == null) {
            groupedPackages = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                ArrayList<ListEntry> group = new ArrayList<>();
                groupedPackages.add(group);
                PackageCategoryBean category = categories.get(i);
                for (int j = 0; j < category.getEmojiPackages().size(); j++) {
                    group.add(new ListEntry(Integer.valueOf(j)));
                }
            }
            // Ad rows listed in the "innerStorePage" config are placed first; the SDK hot and
            // remaining ads serve only as a fallback for sections the config leaves empty.
            PageConfig page;
            if (ConfigStore.getPageConfigs() != null) {
                page = ConfigStore.getPageConfigs().getPage("innerStorePage");
            } else {
                page = null;
            }
            boolean hotInserted = false;
            boolean remainingInserted = false;
            if (page != null) {
                ArrayList<ListItemAd> listAds = page.getListItems(this);
                // Items are inserted from last to first. So when two items share a position, the
                // one listed earlier ends up in front.
                for (int i = listAds.size() - 1; i >= 0; i--) {
                    ListItemAd listAd = listAds.get(i);
                    // Any section other than "hot" counts as remaining. A config item marks its
                    // section as filled even when its group does not exist.
                    boolean hot = TextUtils.equals(listAd.section, "hot");
                    if (hot) {
                        hotInserted = true;
                    } else {
                        remainingInserted = true;
                    }
                    // "hot" ads go into the first group, all others into the second
                    int groupIndex = hot ? 0 : 1;
                    // With fewer categories than the target group, the ad is dropped.
                    if (groupIndex < groupedPackages.size()) {
                        List<ListEntry> group = groupedPackages.get(groupIndex);
                        int position = listAd.position;
                        // A 1-based position is clamped into the group. With 5 rows, position 3
                        // goes to index 2, position 9 is appended at 5, and 0 or less goes to the
                        // front.
                        group.add(position <= 0 ? 0 : position <= group.size() ? listAd.position - 1 : group.size(),
                                new ListEntry(listAd));
                    }
                }
            }
            // The SDK hot ad is used only if no config item was "hot", there is at least one
            // group, and both its data and spec arrived.
            if (!hotInserted && groupedPackages.size() > 0 && hotData != null && hotSpec != null) {
                List<ListEntry> group = groupedPackages.get(0);
                AdSpec spec = hotSpec;
                ListUtils.insertAt(spec.position - 1, group, new ListEntry(spec, hotData));
            }
            // The SDK remaining ad needs a second group, besides the same checks as the hot ad.
            if (!remainingInserted && groupedPackages.size() > 1 && remainingData != null && remainingSpec != null) {
                List<ListEntry> group = groupedPackages.get(1);
                AdSpec spec = remainingSpec;
                ListUtils.insertAt(spec.position - 1, group, new ListEntry(spec, remainingData));
            }
            (this.adapter = new StorePackageListAdapter(this, categories, groupedPackages,
                    new PackageListHandler(this))).setUpdatableGuids(guids);
            // The adapter is built once, with the current guid set, and set on the list only after
            // all rows, ads included, are in place.
            listView.setAdapter(this.adapter);
            // Every group is expanded so all package rows show without a tap on the category.
            for (int i = 0; i < categories.size(); i++) {
                listView.expandGroup(i);
            }
        } else {
            // Later calls keep the existing rows and adapter, passing only the new guid set and
            // asking for a redraw.
            adapter.setUpdatableGuids(guids);
            this.adapter.notifyDataSetChanged();
        }
        MethodTracer.exit(87712);
    }

    @Override
    public void onTaskFinished(StoreTask task) {
        MethodTracer.enter(87719);
        requestStoreData(null);
        MethodTracer.exit(87719);
    }

    /**
     * Callback for the remaining list-ad slot. Both outcomes are posted to the main handler and
     * applied only while the activity is still alive and not finishing.
     */
    public static class RemainingCallback extends WeakActivityCallback implements AdCallback {
        /**
         * The marker argument is ignored; both constructors end in the WeakActivityCallback
         * constructor.
         */
        public RemainingCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        private void applyResult(AdSpec spec, AdData data) {
            MethodTracer.enter(87894);
            useActivity(activity -> applyToActivity(spec, data, activity));
            MethodTracer.exit(87894);
        }

        /**
         * A failed ad is logged and then counted as loaded with no data, so it never holds back
         * the page.
         */
        @Override
        public void onFailure(int errorCode, String message) {
            MethodTracer.enter(87891);
            Log.w("ValnezoStore", "GAI error " + errorCode + " " + message);
            ThreadUtils.mainHandler.post(() -> applyFailure());
            MethodTracer.exit(87891);
        }

        private RemainingCallback(DTStorePackageListActivity activity) {
            super(activity, null);
        }

        @Override
        public void onLoaded(AdData data, AdSpec spec) {
            MethodTracer.enter(87890);
            // The ad library may answer off the main thread, so the result is posted before any
            // activity state changes.
            ThreadUtils.mainHandler.post(() -> applyResult(spec, data));
            MethodTracer.exit(87890);
        }

        private static void applyToActivity(AdSpec spec, AdData data, DTStorePackageListActivity activity) {
            MethodTracer.enter(87895);
            // The spec is stored before the data and flag, because showWhenReady may render right
            // away and updateDownloadStates needs both.
            activity.remainingSpec = spec;
            DTStorePackageListActivity.setRemainingData(activity, data);
            DTStorePackageListActivity.setRemainingLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(87895);
        }

        private void applyFailure() {
            MethodTracer.enter(87892);
            // useActivity skips the update when the weak reference is gone or the activity is
            // finishing.
            useActivity(activity -> applyEmptyToActivity(activity));
            MethodTracer.exit(87892);
        }

        private static void applyEmptyToActivity(DTStorePackageListActivity activity) {
            MethodTracer.enter(87893);
            DTStorePackageListActivity.setRemainingData(activity, null);
            DTStorePackageListActivity.setRemainingLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(87893);
        }
    }

    /**
     * Same flow as RemainingCallback, for the hot slot. Its spec and data decide the fallback ad
     * in the first group.
     */
    public static class HotCallback extends WeakActivityCallback implements AdCallback {
        public HotCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        private void applyResult(AdSpec spec, AdData data) {
            MethodTracer.enter(87965);
            useActivity(activity -> applyToActivity(spec, data, activity));
            MethodTracer.exit(87965);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            MethodTracer.enter(87962);
            Log.w("ValnezoStore", "GAI error " + errorCode + " " + message);
            ThreadUtils.mainHandler.post(() -> applyFailure());
            MethodTracer.exit(87962);
        }

        private HotCallback(DTStorePackageListActivity activity) {
            super(activity, null);
        }

        @Override
        public void onLoaded(AdData data, AdSpec spec) {
            MethodTracer.enter(87961);
            ThreadUtils.mainHandler.post(() -> applyResult(spec, data));
            MethodTracer.exit(87961);
        }

        private static void applyToActivity(AdSpec spec, AdData data, DTStorePackageListActivity activity) {
            MethodTracer.enter(87966);
            activity.hotSpec = spec;
            DTStorePackageListActivity.setHotData(activity, data);
            DTStorePackageListActivity.setHotLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(87966);
        }

        private void applyFailure() {
            MethodTracer.enter(87963);
            useActivity(activity -> applyEmptyToActivity(activity));
            MethodTracer.exit(87963);
        }

        private static void applyEmptyToActivity(DTStorePackageListActivity activity) {
            MethodTracer.enter(87964);
            DTStorePackageListActivity.setHotData(activity, null);
            DTStorePackageListActivity.setHotLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(87964);
        }
    }

    /**
     * Same flow as RemainingCallback, for the banner slot. This is requested only when no config
     * banner items exist, and its spec and data reach showPackages.
     */
    public static class BannerCallback extends WeakActivityCallback implements AdCallback {
        public BannerCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        private void applyResult(AdSpec spec, AdData data) {
            MethodTracer.enter(88021);
            useActivity(activity -> applyToActivity(spec, data, activity));
            MethodTracer.exit(88021);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            MethodTracer.enter(88018);
            Log.w("ValnezoStore", "GAI error " + errorCode + " " + message);
            ThreadUtils.mainHandler.post(() -> applyFailure());
            MethodTracer.exit(88018);
        }

        private BannerCallback(DTStorePackageListActivity activity) {
            super(activity, null);
        }

        @Override
        public void onLoaded(AdData data, AdSpec spec) {
            MethodTracer.enter(88017);
            ThreadUtils.mainHandler.post(() -> applyResult(spec, data));
            MethodTracer.exit(88017);
        }

        private static void applyToActivity(AdSpec spec, AdData data, DTStorePackageListActivity activity) {
            MethodTracer.enter(88022);
            activity.bannerSpec = spec;
            DTStorePackageListActivity.setBannerData(activity, data);
            DTStorePackageListActivity.setBannerLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(88022);
        }

        private void applyFailure() {
            MethodTracer.enter(88019);
            useActivity(activity -> applyEmptyToActivity(activity));
            MethodTracer.exit(88019);
        }

        private static void applyEmptyToActivity(DTStorePackageListActivity activity) {
            MethodTracer.enter(88020);
            DTStorePackageListActivity.setBannerData(activity, null);
            DTStorePackageListActivity.setBannerLoaded(activity, true);
            DTStorePackageListActivity.renderWhenReady(activity);
            MethodTracer.exit(88020);
        }
    }

    /**
     * Callback for the STORE_OPEN slot requested by showStoreOpenAd. It is outside the readiness
     * gate, so the page never waits for it.
     */
    public static class StoreOpenCallback extends WeakActivityCallback implements AdCallback {
        public StoreOpenCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        private void applyResult(AdSpec spec, AdData data) {
            MethodTracer.enter(87909);
            useActivity(activity -> openStoreSdk(spec, data, activity));
            MethodTracer.exit(87909);
        }

        /**
         * A failed open ad changes no state.
         */
        @Override
        public void onFailure(int errorCode, String message) {}

        private StoreOpenCallback(DTStorePackageListActivity activity) {
            super(activity, null);
        }

        @Override
        public void onLoaded(AdData data, AdSpec spec) {
            MethodTracer.enter(87908);
            ThreadUtils.mainHandler.post(() -> applyResult(spec, data));
            MethodTracer.exit(87908);
        }

        /**
         * Hands the loaded ad to ValnezoSdk as an OpenAdRequest. Any exception is caught and
         * printed, so this runs on the main thread without bringing down the activity.
         */
        private static void openStoreSdk(AdSpec spec, AdData data, DTStorePackageListActivity activity) {
            MethodTracer.enter(87910);
            try {
                ValnezoSdk.submit(new OpenAdRequest(activity, null, null, null, null, null, spec, data,
                        AdPlacement.Slot.STORE_OPEN));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodTracer.exit(87910);
        }
    }

    /**
     * Callback for the category list. It keeps its own WeakReference and, on the main thread,
     * either stores the categories or shows the failure view.
     */
    public static class CategoryCallback extends ListCallback {
        final WeakReference<DTStorePackageListActivity> activityRef;

        public CategoryCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        @Override
        public void onResult(Object result, long version) {
            MethodTracer.enter(87926);
            // The result is cast unchecked to a List of CategoryData.
            onCategoriesLoaded((List) result, version);
            MethodTracer.exit(87926);
        }

        @Override
        public void onFailure(int errorCode, String desc) {
            MethodTracer.enter(87925);
            // Failure leaves categoriesLoaded false, so the page stays unrendered until a retry
            // succeeds.
            LogUtils.log("errorcode =" + errorCode + " " + desc + " when getCategoryList");
            ThreadUtils.mainHandler.post(() -> showFailure());
            MethodTracer.exit(87925);
        }

        private CategoryCallback(DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void onCategoriesLoaded(List<CategoryData> list, long version) {
            MethodTracer.enter(87924);
            // The result is applied on the main thread, where showWhenReady and the list code run.
            ThreadUtils.mainHandler.post(() -> applyCategories(list));
            MethodTracer.exit(87924);
        }

        private void applyCategories(List<CategoryData> list) {
            MethodTracer.enter(87928);
            DTStorePackageListActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The current list is cleared first; with a non-empty result it is then replaced
                // by the converted categories.
                DTStorePackageListActivity.getCategories(activity).clear();
                if (list != null && list.size() > 0) {
                    DTStorePackageListActivity.setCategories(activity, StoreDataConverter.toCategories(activity, list));
                    DTStorePackageListActivity.setCategoriesLoaded(activity, true);
                    DTStorePackageListActivity.renderWhenReady(activity);
                } else {
                    // An empty or null result still counts as loaded, so the page renders with no
                    // category groups and no list ads.
                    DTStorePackageListActivity.setCategoriesLoaded(activity, true);
                    DTStorePackageListActivity.renderWhenReady(activity);
                }
            }
            MethodTracer.exit(87928);
        }

        private void showFailure() {
            MethodTracer.enter(87927);
            DTStorePackageListActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The empty view is dismissed and the failure view, with its retry button, is
                // shown (0 is View.VISIBLE); a load-failure event is then reported.
                DTStorePackageListActivity.getEmptyLayout(activity).dismiss();
                DTStorePackageListActivity.getFailedLayout(activity).setVisibility(0);
                DTStorePackageListActivity.reportLoadResultFor(activity, false);
            }
            MethodTracer.exit(87927);
        }
    }

    /**
     * Callback for the index request, which gives the header's package list. It keeps its own
     * WeakReference and works on the main thread.
     */
    public static class IndexCallback extends ObjectCallback {
        final WeakReference<DTStorePackageListActivity> activityRef;

        public IndexCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        @Override
        public void onResult(Object result, long version) {
            MethodTracer.enter(87987);
            onIndexLoaded((IndexData) result, version);
            MethodTracer.exit(87987);
        }

        @Override
        public void onFailure(int errorCode, String desc) {
            MethodTracer.enter(87986);
            ThreadUtils.mainHandler.post(() -> showFailure());
            MethodTracer.exit(87986);
        }

        private IndexCallback(DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void onIndexLoaded(IndexData index, long version) {
            MethodTracer.enter(87985);
            ThreadUtils.mainHandler.post(() -> applyIndex(index));
            MethodTracer.exit(87985);
        }

        private void applyIndex(IndexData index) {
            MethodTracer.enter(87989);
            DTStorePackageListActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // adBanner is set before indexLoaded, so showWhenReady can read its packages.
                DTStorePackageListActivity.setAdBanner(activity, StoreDataConverter.toAdBanner(activity, index));
                DTStorePackageListActivity.setIndexLoaded(activity, true);
                DTStorePackageListActivity.renderWhenReady(activity);
            }
            MethodTracer.exit(87989);
        }

        private void showFailure() {
            MethodTracer.enter(87988);
            DTStorePackageListActivity activity = activityRef.get();
            // Shows the failure view the same way as CategoryCallback.showFailure, but sends no
            // load-result event.
            if (activity != null && !activity.isFinishing()) {
                DTStorePackageListActivity.getEmptyLayout(activity).dismiss();
                DTStorePackageListActivity.getFailedLayout(activity).setVisibility(0);
            }
            MethodTracer.exit(87988);
        }
    }

    /**
     * Base for the ad callbacks. It holds the activity weakly, so a pending ad request does not
     * keep a closed activity alive.
     */
    public static class WeakActivityCallback {
        final WeakReference<DTStorePackageListActivity> activityRef;

        public WeakActivityCallback(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        public void useActivity(ResourceUser<DTStorePackageListActivity> user) {
            MethodTracer.enter(87826);
            DTStorePackageListActivity activity = activityRef.get();
            // A cleared reference or a finishing activity silently drops the update.
            if (activity != null && !activity.isFinishing()) {
                user.useResource(activity);
            }
            MethodTracer.exit(87826);
        }

        private WeakActivityCallback(DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Turns download events into package state and button updates. It holds the activity weakly
     * and registers and unregisters with the resume cycle.
     */
    public static class DownloadObserver implements DownloadListener {
        private final WeakReference<DTStorePackageListActivity> activityRef;

        public DownloadObserver(DTStorePackageListActivity activity, PackageListHandler marker) {
            this(activity);
        }

        @Override
        public void notifyUpdate(DownloadEvent event) {
            MethodTracer.enter(87842);
            DTStorePackageListActivity activity = activityRef.get();
            // Events are ignored until the adapter exists, that is, until the first list build in
            // updateDownloadStates.
            if (activity != null && DTStorePackageListActivity.getAdapter(activity) != null) {
                String position = DTStorePackageListActivity.findPackagePositionOf(activity,
                        event.getEmojiPackage().getGuid());
                if (position == null) {
                    MethodTracer.exit(87842);
                    return;
                }
                // Splits the "group@package" string from findPackagePosition back into the two
                // indexes.
                int groupPosition = Integer.valueOf(position.split("@")[0]);
                int childPosition = Integer.valueOf(position.split("@")[1]);
                if (event.status.equals(DownloadEvent.Status.DOWNLOADING)) {
                    // Progress is the downloaded size divided by the total size. It is forced to
                    // -1 while nothing has been downloaded, so updateDownloadButton shows no
                    // progress bar yet.
                    float progress = event.getDownloadedSize() / event.getTotalSize();
                    if (event.getDownloadedSize() == 0.0F) {
                        progress = -1.0F;
                    }
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownloadpro(progress);
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownstate("2");
                    // The package is marked "2" (downloading) with its progress before the visible
                    // button is updated from the same values.
                    DTStorePackageListActivity.updateDownloadButtonFor(activity, groupPosition, childPosition, event,
                            true, progress);
                } else if (event.status.equals(DownloadEvent.Status.DONE)) {
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownstate("1");
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownloadpro(-1.0F);
                    // A finished download marks the package "1" and resets its progress to -1
                    // before the button update.
                    DTStorePackageListActivity.updateDownloadButtonFor(activity, groupPosition, childPosition, event,
                            false, -1.0F);
                } else if (event.status.equals(DownloadEvent.Status.FAIL)) {
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownstate("0");
                    ((EmojiPackage) ((PackageCategoryBean) DTStorePackageListActivity.getCategories(activity)
                            .get(groupPosition)).getEmojiPackages().get(childPosition)).setDownloadpro(-1.0F);
                    // A failed download marks the package "0" and resets its progress, so the
                    // button goes back to its download state.
                    DTStorePackageListActivity.updateDownloadButtonFor(activity, groupPosition, childPosition, event,
                            false, -1.0F);
                }
            }
            MethodTracer.exit(87842);
        }

        @Override
        public void update(Observable observable, Object data) {
            // The java.util.Observer entry point is forwarded to DownloadListenerSupport with this
            // listener.
            DownloadListenerSupport.update(this, observable, data);
        }

        private DownloadObserver(DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
