// Stand-in for the emoji store SDK's EmojiDetailView: a vertical layout holding the emoji page's views (title bar, web view, package info, sticker grid, error layout), all empty.
package com.melink.bqmmsdk.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melink.bqmmsdk.widget.DownloadButton;
import com.melink.bqmmsdk.widget.StickerGridView;
import com.melink.bqmmsdk.widget.TitleViewFactory;

public class EmojiDetailView extends LinearLayout {
    public final View titleView;
    public final WebView webView;
    public final RelativeLayout contentLayout;
    public final LinearLayout packageInfoLayout;
    public final ImageView coverView;
    public final TextView nameView;
    public final TextView introView;
    public final ImageView promotionView;
    public final DownloadButton downloadButton;
    public final StickerGridView stickerGrid;
    public final ProgressBar loadingProgress;
    public final RelativeLayout errorLayout;
    public final Button retryButton;

    public EmojiDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = TitleViewFactory.create(context);
        addView(titleView);

        webView = new WebView(context);
        webView.setVisibility(GONE);
        addView(webView);

        contentLayout = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        stickerGrid = new StickerGridView(context);
        column.addView(stickerGrid);
        packageInfoLayout = new LinearLayout(context);
        coverView = new ImageView(context);
        nameView = new TextView(context);
        introView = new TextView(context);
        promotionView = new ImageView(context);
        promotionView.setVisibility(GONE);
        downloadButton = new DownloadButton(context);
        packageInfoLayout.addView(coverView);
        packageInfoLayout.addView(nameView);
        packageInfoLayout.addView(introView);
        packageInfoLayout.addView(promotionView);
        packageInfoLayout.addView(downloadButton);
        column.addView(packageInfoLayout);
        contentLayout.addView(column);
        loadingProgress = new ProgressBar(context);
        loadingProgress.setVisibility(GONE);
        contentLayout.addView(loadingProgress);
        addView(contentLayout);

        errorLayout = new RelativeLayout(context);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        errorLayout.addView(retryButton);
        errorLayout.setVisibility(GONE);
        addView(errorLayout);
    }
}
