/*
 * A new instance is created for each like or unlike request by
 * BaseTrendItemView.requestLikeOperation. On success it moves the post's like count by one and
 * rewrites the card's tv_like_count with the same 999+ cap as renderBottom. Only the count changes
 * here; onLikeClick has already flipped the icon and liked flag.
 */
package com.zentezo.heiye.trend.ui.view;

import android.widget.TextView;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.mvvm.component.ILikeOperationComponent;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.heiye.trend.bean.TrendInfo;

public final class LikeCallback implements ILikeOperationComponent.onLikeCallBack {
    // trend info
    public final TrendInfo trendInfo;
    public final BaseTrendItemView view;
    public LikeCallback(TrendInfo trendInfo, BaseTrendItemView baseTrendItemView) {
        this.trendInfo = trendInfo;
        this.view = baseTrendItemView;
    }

    @Override
    public void onLikeSucessed() {
        Logz.Companion.d("onLikeSucessed....");
        TrendInfo trendInfo = this.trendInfo;
        if (trendInfo != null) {
            // For example, 999 likes plus one becomes 1000, which displays "999+".
            trendInfo.setLikeCount(trendInfo.getLikeCount() + 1);
        }
        TextView tvLike = (TextView) (this.view.findViewById(R.id.tv_like_count));
        if (tvLike != null) {
            TrendInfo trendInfo1 = this.trendInfo;
            // A null trendInfo displays 0.
            int likeCount = trendInfo1 == null ? 0 : trendInfo1.getLikeCount();
            tvLike.setText(likeCount > 999 ? "999+" : String.valueOf(likeCount));
        }
    }

    @Override
    public void onUnLikeSucessed() {
        Logz.Companion.d("onUnLikeSucessed....");
        TrendInfo trendInfo = this.trendInfo;
        if (trendInfo != null) {
            // Mirrors onLikeSucessed with minus one: 1000 drops to 999, and the text changes from
            // "999+" to "999".
            trendInfo.setLikeCount(trendInfo.getLikeCount() - 1);
        }
        TextView tvLike = (TextView)(this.view.findViewById(R.id.tv_like_count));
        if (tvLike != null) {
            TrendInfo trendInfo1 = this.trendInfo;
            int likeCount = trendInfo1 == null ? 0 : trendInfo1.getLikeCount();
            tvLike.setText(likeCount > 999 ? "999+" : String.valueOf(likeCount));
        }
    }
}
