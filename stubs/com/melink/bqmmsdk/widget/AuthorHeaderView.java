// Stand-in for the emoji store SDK's AuthorHeaderView: a vertical layout with an avatar, a name and a description.
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AuthorHeaderView extends LinearLayout {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView descriptionView;

    public AuthorHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        avatarView = new ImageView(context);
        nameView = new TextView(context);
        descriptionView = new TextView(context);
        addView(avatarView);
        addView(nameView);
        addView(descriptionView);
    }
}
