package com.zentezo.social.component.session.officialRecommend.ui.adapter.itemView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.common.utils.CommSvgaResEasyUtil;
import com.dorvinia.cylavik.socialbusiness.R;

import svgautil.SvgaPlayHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 运营推荐房 item
 */
@kotlin.Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\bH\u0002J\u0010\u0010\n\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a8\u0006\r"}, d2 = {"Lcom/zentezo/social/component/session/officialRecommend/ui/adapter/itemView/SocialOfficialRecommendItemView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "ctx", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "onAttachedToWindow", "", "renderSvgaIvWave", "renderView", "bean", "Lcom/zentezo/social/component/session/officialRecommend/bean/SocialOfficialRecommendBean;", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SocialOfficialRecommendItemView extends androidx.constraintlayout.widget.ConstraintLayout {
    
    public SocialOfficialRecommendItemView(@org.jetbrains.annotations.NotNull()
    android.content.Context ctx, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(ctx, attrs);
        ViewGroup.inflate(getContext(), R.layout.social_item_view_official_recommend, this);
    }
    
    public final void renderView(@org.jetbrains.annotations.Nullable()
    com.zentezo.social.component.session.officialRecommend.bean.SocialOfficialRecommendBean bean) {
        MethodTracer.enter(104851);
        if (bean != null) {
            CommSvgaResEasyUtil svgaResUtil = CommSvgaResEasyUtil.INSTANCE;
            Context context = getContext();
            RoundedImageView ivRoomCover = (RoundedImageView) findViewById(R.id.ivRoomCover);
            svgaResUtil.loadImage(context, ivRoomCover, bean.getCover(), null);
            ((TextView) findViewById(R.id.tvRoomName)).setText(bean.getName());
            Integer gender = bean.getGender();
            // 0 = male, 1 = female; any other value clears the gender icon
            int genderBgRes;
            if (gender != null && gender.intValue() == 0) {
                genderBgRes = R.drawable.social_bg_official_recommend_male;
            } else if (gender != null && gender.intValue() == 1) {
                genderBgRes = R.drawable.social_bg_official_recommend_female;
            } else {
                genderBgRes = -1;
            }
            if (genderBgRes > 0) {
                ((ImageView) findViewById(R.id.ivGender)).setImageResource(genderBgRes);
            } else {
                ((ImageView) findViewById(R.id.ivGender)).setImageDrawable(null);
            }
        }
        MethodTracer.exit(104851);
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        MethodTracer.enter(104850);
        super.onAttachedToWindow();
        renderSvgaIvWave();
        MethodTracer.exit(104850);
    }
    
    private final void renderSvgaIvWave() {
        MethodTracer.enter(104852);
        SVGAImageView svgaIvWave = (SVGAImageView) findViewById(R.id.svgaIvWave);
        if (svgaIvWave != null
                && svgaIvWave.getVisibility() == View.VISIBLE
                && !svgaIvWave.isAnimating()) {
            SvgaPlayHelper.INSTANCE.playAssetSvga(svgaIvWave, "svga/anim_wave_white.svga", true);
        }
        MethodTracer.exit(104852);
    }
}
