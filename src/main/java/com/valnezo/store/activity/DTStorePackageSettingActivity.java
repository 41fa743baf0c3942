/*
 * Shows a settings page listing emoji package entries, with a title bar holding back and sort
 * actions and a list footer showing a logo and version text. setRootView builds every view and
 * stores the ones initWidget later wires up, so it must run first. Each onResume, and each
 * download event received or updated, reloads the packages through a loader from the background
 * tasks and passes the result to SettingPackagesCallback. Static accessors let this package's
 * listener classes read and replace the adapter and the package list.
 */
package com.valnezo.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.sdk.helper.ActivityHelper;
import com.valnezo.sdk.widget.asset.AssetDrawables;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.data.AuthorPackageLoader;
import com.valnezo.store.entity.api.model.DownloadEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.baseframe.ui.KJActivity;
import com.melink.baseframe.utils.Dimensions;
import com.melink.bqmmsdk.adapter.PackageSettingAdapter;
import com.melink.bqmmsdk.resourceutil.LocalizedText;
import com.melink.bqmmsdk.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import navigation.BackPressHandler;

/**
 * Of the AuthorLoadListener methods, only the event methods do work; onLoaded is empty.
 */
public class DTStorePackageSettingActivity extends KJActivity
        implements AuthorPackageLoader.AuthorLoadListener {

    private LinearLayout backButton;
    private TextView titleView;
    private TextView sortView;
    /**
     * Starts null and is set only through setPackageAdapter, since nothing in this class creates
     * an adapter.
     */
    private PackageSettingAdapter adapter;
    private ListView listView;
    /**
     * Null until setPackages stores a list.
     */
    private List<DownloadEvent> packages;

    // Accessors used by the listener classes of this package.
    public static PackageSettingAdapter getPackageAdapter(DTStorePackageSettingActivity activity) {
        return activity.adapter;
    }

    public static ListView getPackageListView(DTStorePackageSettingActivity activity) {
        return activity.listView;
    }

    public static PackageSettingAdapter setPackageAdapter(DTStorePackageSettingActivity activity,
                                                          PackageSettingAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static List<DownloadEvent> getPackages(DTStorePackageSettingActivity activity) {
        return activity.packages;
    }

    public static List<DownloadEvent> setPackages(DTStorePackageSettingActivity activity, List<DownloadEvent> packages) {
        activity.packages = packages;
        return packages;
    }

    @Override
    public void onLoaded(ArrayList<String> downloaded) {
    }

    ;

    @Override
    public void onBackPressed() {
        MethodTracer.h(87588);
        // The framework's back handling runs first, then the shared back-press handler is
        // notified.
        super.onBackPressed();

        BackPressHandler.handle();
        MethodTracer.k(87588);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(87578);
        super.onCreate(savedInstanceState);

        ActivityHelper.init(this);
        MethodTracer.k(87578);
    }

    @Override
    public void onDestroy() {
        MethodTracer.h(87584);
        super.onDestroy();
        MethodTracer.k(87584);
    }

    @Override
    public void onResume() {
        MethodTracer.h(87582);
        super.onResume();
        // Passes this activity as the load listener. The event-driven reloads below pass null
        // instead.
        loadPackages(this);
        MethodTracer.k(87582);
    }

    @Override
    public void initData() {
        MethodTracer.h(87580);
        super.initData();
        MethodTracer.k(87580);
    }

    @Override
    public void initWidget() {
        MethodTracer.h(87581);
        super.initWidget();
        // backButton, titleView, listView and sortView are created in setRootView, which has to
        // run before this method or these calls fail on null.
        backButton.setOnClickListener(new SettingBackClickListener(this));

        titleView.setText(LocalizedText.current.packageSettingTitle);

        // Repeats the cache hint from setRootView and clears the background, so the white root
        // layout shows through the list.
        listView.setCacheColorHint(0);
        listView.setBackgroundDrawable(null);
        listView.setBackgroundColor(Color.TRANSPARENT);

        sortView.setOnClickListener(new SettingSortClickListener(this));
        MethodTracer.k(87581);
    }

    @Override
    public void onEventUpdated(DownloadEvent event) {
        MethodTracer.h(87586);
        // Any download event triggers a full reload with no listener attached, so reloads do not
        // chain further listener callbacks from here.
        loadPackages(null);
        MethodTracer.k(87586);
    }

    @Override
    public void onEventReceived(DownloadEvent event) {
        MethodTracer.h(87585);
        loadPackages(null);
        MethodTracer.k(87585);
    }

    private void loadPackages(final AuthorPackageLoader.AuthorLoadListener listener) {
        MethodTracer.h(87583);
        // The loader is only available inside this callback, so the load is deferred to
        // loadPackagesWith.
        BackgroundTasks.withLoader(
                (loader) -> {
                    loadPackagesWith(listener, loader);
                });
        MethodTracer.k(87583);
    }

    private void loadPackagesWith(final AuthorPackageLoader.AuthorLoadListener listener, AuthorPackageLoader loader) {
        MethodTracer.h(87587);
        // Results go to SettingPackagesCallback. The listener is forwarded unchanged: this
        // activity on resume, null on events.
        loader.load(new SettingPackagesCallback(this), listener);
        MethodTracer.k(87587);
    }

    @Override
    public void setRootView() {
        MethodTracer.h(87579);
        LinearLayout layout = new LinearLayout(this);

        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        View titleView = TitleBar.create(this);
        // View ids come from the title bar's tag map. A missing key makes the Integer null, and
        // unboxing it throws.
        @SuppressWarnings("unchecked")
        Map<String, Object> views = (Map<String, Object>) titleView.getTag();
        backButton = (LinearLayout) titleView.findViewById((Integer) views.get("titleViewButtonBack"));
        backButton.setClickable(true);

        // This page makes the sort action visible and gives it the localized sort label.
        sortView = (TextView) titleView.findViewById((Integer) views.get("titleViewTextViewSort"));
        sortView.setVisibility(View.VISIBLE);
        sortView.setText(LocalizedText.current.sortText);

        // The local titleView is the whole bar, while this.titleView is only the bar's text view.
        this.titleView = (TextView) titleView.findViewById((Integer) views.get("titleViewTextViewText"));
        layout.addView(titleView);

        listView = new ListView(this);
        listView.setCacheColorHint(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With normal transcript mode, the list scrolls to new items only when its bottom is
        // already in view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // Horizontal padding only, 14 dp on each side.
        int padding = Dimensions.dp(14);
        listView.setPadding(padding, 0, padding, 0);
        layout.addView(listView);

        RelativeLayout footerView = new RelativeLayout(this);
        View splitLineView = new View(this);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        splitLineView.setBackgroundColor(0xFFBCBCBC);
        splitLineView.setLayoutParams(lineParams);
        footerView.addView(splitLineView);
        int logoWidth = Dimensions.dp(106);
        int logoHeight = Dimensions.dp(14);
        int versionBottomMargin = Dimensions.dp(10);

        ImageView logoImageView = new ImageView(this);
        logoImageView.setImageDrawable(AssetDrawables.load(
                this, "dt_icon_shop_footer.png"));
        // The logo has a fixed 106 by 14 dp size and is centred in the footer.
        RelativeLayout.LayoutParams gameLogoParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        gameLogoParams.alignWithParent = true;
        gameLogoParams.topMargin = Dimensions.dp(24);
        gameLogoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoImageView.setLayoutParams(gameLogoParams);
        footerView.addView(logoImageView);

        String version = "Version 3.2.5";
        TextView versionTextView = new TextView(this);
        versionTextView.setText(version);
        versionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        versionTextView.setTextColor(0xFFC9C9C9);
        RelativeLayout.LayoutParams versionParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin pushes the version text below the logo, and the bottom margin keeps it
        // off the footer's lower edge.
        versionParams.topMargin = Dimensions.dp(54);
        versionParams.bottomMargin = versionBottomMargin;
        versionTextView.setLayoutParams(versionParams);
        footerView.addView(versionTextView);

        // Added as a list footer, so it scrolls with the rows and appears after the last package
        // instead of being pinned to the screen bottom.
        listView.addFooterView(footerView);

        setContentView(layout);
        MethodTracer.k(87579);
    }

}
