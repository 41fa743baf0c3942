/*
 * Shows one entry of a fans-medal ranking: a rank number colored by top-three status, a circular
 * avatar, an emoji-capable name, a score with a text suffix and a medal sized from its aspect
 * ratio. Every constructor ends in init, which inflates and binds the children and sets a
 * full-width, 60 dp row; setData then writes one item into them.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.zentezo.hy.basic.bean.BadgeImage;
import app.effect3.ImageLoaderHelper;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveFansMedalBean;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class MyLiveFansMedalItemView extends ConstraintLayout implements ICustomLayout, IItemView<LiveFansMedalBean> {
    /**
     * Both are converted to pixels once at class initialization; medalHeight is the fixed medal
     * height from which setData derives the medal width.
     */
    private static final int itemHeight = DensityUtils.dpToPx(60.0f);
    private static final int medalHeight = DensityUtils.dpToPx(20.0f);

    @BindView(6030)
    ImageView mAvatar;
    @BindView(6032)
    EmojiTextView mName;
    @BindView(6034)
    TextView mScore;
    @BindView(6031)
    ImageView mMedal;
    @BindView(6033)
    TextView mRank;

    /**
     * The shorter constructors pass null attributes and style 0 to the three-argument one, so init
     * runs once per instance.
     */
    public MyLiveFansMedalItemView(Context context) {
        this(context, null);
    }

    public MyLiveFansMedalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLiveFansMedalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(int position, LiveFansMedalBean rankListItem) {
        // A null item returns early and leaves every view showing what it held before.
        if (rankListItem == null) return;
        // Ranks of 3 or less, zero and negatives included, get color_fe5353; for example, rank 3
        // is highlighted and rank 4 gets the other color.
        if (rankListItem.rank <= 3) {
            mRank.setTextColor(getResources().getColor(R.color.color_fe5353));
        } else {
            mRank.setTextColor(getResources().getColor(R.color.color_4d000000));
        }
        // Appending an empty string passes text, because an int alone would select the resource-id
        // overload of setText.
        mRank.setText(rankListItem.rank + "");
        ImageLoaderHelper.newBuilder().load(rankListItem.portrait == null ? "" : rankListItem.portrait).circle().useDefaultOptions()
                .centerCrop().crossFade().placeholder(R.drawable.default_user_cover).into(mAvatar);
        mName.setEmojiText(StringUtils.isEmpty(rankListItem.name) ? "" : rankListItem.name);
        mScore.setText(rankListItem.score + getResources().getString(R.string.live_my_fans_medal_exp));

        BadgeImage badgeImage = rankListItem.badgeImage;
        // The medal is cleared first, so an earlier item's badge does not linger when this item
        // has no badge or a non-positive aspect; the earlier size is kept.
        mMedal.setImageDrawable(null);
        if (badgeImage != null) {
            float aspect = badgeImage.badgeAspect;
            if (aspect > 0) {
                // badgeAspect is used as height over width: medalHeight 60 px with aspect 0.5
                // gives a width of 120 px, and the cast truncates any fraction.
                int width = (int) (medalHeight / aspect);
                ViewGroup.LayoutParams params = mMedal.getLayoutParams();
                params.width = width;
                params.height = medalHeight;
                mMedal.setLayoutParams(params);
                ImageLoaderHelper.newBuilder().load(rankListItem.badgeImage.badgeUrl).useDefaultOptions()
                        .centerCrop().crossFade().placeholder(R.color.transparent).into(mMedal);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mylive_item_fans_medal;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflation must come before ButterKnife.bind, which looks up the children it just added.
        View.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams params = generateDefaultLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = itemHeight;
        setLayoutParams(params);
    }
}
