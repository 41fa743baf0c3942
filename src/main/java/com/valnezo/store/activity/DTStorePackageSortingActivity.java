/*
 * Shows the installed sticker packages in a reorderable list and saves the order the user sets. On
 * startup, initData queues a background load through BackgroundTasks.runWithLoader; results go to
 * a SortingLoadCallback, and the activity registers itself for package added, removed and
 * reordered callbacks. Static accessors expose the adapter, content view, sort list and change
 * flag to code outside the class. Confirming collects the package ids in list order, saves them on
 * a background task only if sortChanged is set, and then closes the screen. Add and remove
 * callbacks always reload the list; an order-change callback reloads it only until the user has
 * confirmed.
 */
package com.valnezo.store.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.sdk.util.ActivityHelper;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.data.model.event.DownloadEvent;
import com.valnezo.store.loader.AuthorPackageLoader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.baseframe.ui.KJActivity;
import com.melink.bqmmsdk.adapter.PackageSortAdapter;
import com.melink.bqmmsdk.resourceutil.LocalizedStrings;
import com.melink.bqmmsdk.views.PackageSortingView;
import com.melink.bqmmsdk.widget.ThemeColors;
import com.melink.bqmmsdk.widget.list.SortableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tracking.UiActionTracker;

public class DTStorePackageSortingActivity extends KJActivity implements AuthorPackageLoader.AuthorLoadListener {

    private PackageSortingView contentView;
    private TextView titleText;
    private LinearLayout backButton;
    private TextView sortButton;
    private ProgressDialog progressDialog;

    private PackageSortAdapter packageData;
    private SortableListView sortManager;
    /**
     * Set only through setSortChanged; while it stays false, confirming closes the screen without
     * saving any order.
     */
    private boolean sortChanged = false;
    /**
     * Built at field initialization with this activity, then attached to sortManager in
     * initWidget.
     */
    private SortableListView.OnSortListener sortListener = new SortChangeListener(this);
    /**
     * Set on the first confirm and never cleared, so later onPackageOrderChanged callbacks no
     * longer reload the list.
     */
    private boolean sortStarted = false;

    public static PackageSortAdapter getPackageData(DTStorePackageSortingActivity activity) {
        return activity.packageData;
    }

    public static PackageSortingView getContentView(DTStorePackageSortingActivity activity) {
        return activity.contentView;
    }

    public static SortableListView getSortManager(DTStorePackageSortingActivity activity) {
        return activity.sortManager;
    }

    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static PackageSortAdapter setPackageData(DTStorePackageSortingActivity activity, PackageSortAdapter packageData) {
        activity.packageData = packageData;
        return packageData;
    }

    public static boolean setSortChanged(DTStorePackageSortingActivity activity, boolean sortChanged) {
        activity.sortChanged = sortChanged;
        return sortChanged;
    }

    /**
     * initWidget reads contentView.titleView and contentView.sortListView, so contentView must be
     * created here before initWidget runs.
     */
    @Override
    public void setRootView() {
        MethodTracer.h(87449);
        contentView = new PackageSortingView(this);
        setContentView(contentView);
        MethodTracer.k(87449);
    }

    @Override
    public void initData() {
        MethodTracer.h(87450);
        super.initData();
        // Only this first load passes the activity as listener; the reloads started from the
        // package callbacks pass null instead.
        startSort(this);
        MethodTracer.k(87450);
    }

    @Override
    public void initWidget() {
        MethodTracer.h(87451);
        super.initWidget();

        // The title view's tag maps view names to ids; a missing key returns null, and unboxing it
        // for findViewById throws NullPointerException.
        Map<String, Integer> ids = (Map<String, Integer>) contentView.titleView.getTag();
        backButton = (LinearLayout) contentView.findViewById(ids.get("titleViewButtonBack"));
        sortButton = (TextView) contentView.findViewById(ids.get("titleViewTextViewSort"));
        titleText = (TextView)contentView.findViewById(ids.get("titleViewTextViewText"));
        sortManager = contentView.sortListView;

        backButton.setClickable(true);
        backButton.setOnClickListener(new SortingBackClickListener(this));

        // The dialog cannot be dismissed by touching outside it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("更新中……");
        progressDialog.setCanceledOnTouchOutside(false);

        sortButton.setText(LocalizedStrings.current.sortFinish);
        // 0xff1ac6df is passed as the fallback color for the theme key.
        sortButton.setTextColor(ThemeColors.getColor("bqmm_sort_finish_button_color", 0xff1ac6df));
        sortButton.setVisibility(View.VISIBLE);
        sortButton.setOnClickListener(v -> onSortClick(v));

        titleText.setText(LocalizedStrings.current.sortTitle);

        sortManager.setOnSortListener(sortListener);
        MethodTracer.k(87451);
    }

    /**
     * Reads sortChanged and packageData, so it relies on the load callback having set the adapter
     * before the user confirms a changed order.
     */
    private void onSortClick(View view) {
        MethodTracer.h(87460);
        UiActionTracker.onClickStart(this);

        progressDialog.show();
        // Set even when nothing moved, so any confirm stops later order-change reloads.
        sortStarted = true;
        // the new order is only saved when the user actually moved a package
        if (sortChanged) {
            // The ids are copied on the calling thread in the adapter's current order, e.g.
            // packages A, C, B give [A, C, B]; only the loader call runs in the background task.
            List<DownloadEvent> sortData = packageData.getPackages();
            ArrayList<String> packageIds = new ArrayList<>(sortData.size());
            for (DownloadEvent downloadEvent : sortData) {
                packageIds.add(downloadEvent.packageId);
            }
            BackgroundTasks.runWithLoader(l -> applyPackageOrder(packageIds, l));
        }
        progressDialog.dismiss();
        // Closing goes through onBackPressed, so a confirm is also reported to UiActionTracker as
        // a back action.
        onBackPressed();
        UiActionTracker.onClickEnd(0);
        MethodTracer.k(87460);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(87448);
        super.onCreate(savedInstanceState);

        ActivityHelper.onActivityCreate(this);
        MethodTracer.k(87448);
    }

    @Override
    public void onResume() {
        MethodTracer.h(87452);
        super.onResume();
        MethodTracer.k(87452);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.h(87463);
        super.onBackPressed();
        UiActionTracker.onBack();
        MethodTracer.k(87463);
    }

    /**
     * Each call queues a new background load; the listener argument is forwarded unchanged to
     * loadPackages.
     */
    private void startSort(AuthorPackageLoader.AuthorLoadListener authorLoadListener) {
        MethodTracer.h(87453);
        BackgroundTasks.runWithLoader(l -> doSort(authorLoadListener, l));
        MethodTracer.k(87453);
    }

    /**
     * Static because it needs only the id list and the loader supplied by the background task.
     */
    private static void applyPackageOrder(ArrayList<String> packageIds, AuthorPackageLoader loader) {
        MethodTracer.h(87462);
        loader.updatePackageOrder(packageIds);
        MethodTracer.k(87462);
    }

    private void doSort(AuthorPackageLoader.AuthorLoadListener authorLoadListener, AuthorPackageLoader loader) {
        MethodTracer.h(87458);
        // A new SortingLoadCallback is created for every load and given this activity.
        loader.loadPackages(new SortingLoadCallback(this), authorLoadListener);
        MethodTracer.k(87458);
    }

    /**
     * Any removal triggers a full reload without registering the listener again.
     */
    @Override
    public void onPackageRemoved(DownloadEvent data) {
        MethodTracer.h(87455);
        startSort(null);
        MethodTracer.k(87455);
    }

    @Override
    public void onPackageAdded(DownloadEvent data) {
        MethodTracer.h(87454);
        startSort(null);
        MethodTracer.k(87454);
    }

    @Override
    public void onPackageOrderChanged(ArrayList<String> orderedPackages) {
        MethodTracer.h(87457);
        // skip reloading once the user has confirmed an order of their own
        if (!sortStarted) {
            startSort(null);
        }
        MethodTracer.k(87457);
    }
}
