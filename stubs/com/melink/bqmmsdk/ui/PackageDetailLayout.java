// Stand-in for the emoji store SDK's PackageDetailLayout: a vertical layout holding the package page's views (title bar, header, banner, texts, download button, grid, copyright, footer), all empty.
package com.melink.bqmmsdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melink.bqmmsdk.view.detail.DetailHeader;
import com.melink.bqmmsdk.widget.DownloadButton;
import com.melink.bqmmsdk.widget.EmojiGridView;
import com.melink.bqmmsdk.widget.TitleViewFactory;

public class PackageDetailLayout extends LinearLayout {
    public final View titleView;
    public final DetailHeader header;
    public final ImageView bannerView;
    public final TextView nameView;
    public final TextView introView;
    public final DownloadButton downloadButton;
    public final EmojiGridView gridView;
    public final TextView copyrightView;
    public final LinearLayout footerView;

    public PackageDetailLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = TitleViewFactory.create(context);
        header = new DetailHeader(context);
        bannerView = new ImageView(context);
        nameView = new TextView(context);
        introView = new TextView(context);
        downloadButton = new DownloadButton(context);
        gridView = new EmojiGridView(context);
        copyrightView = new TextView(context);
        footerView = new LinearLayout(context);
        addView(titleView);
        addView(header);
        addView(bannerView);
        addView(nameView);
        addView(introView);
        addView(downloadButton);
        addView(gridView);
        addView(copyrightView);
        addView(footerView);
    }
}
