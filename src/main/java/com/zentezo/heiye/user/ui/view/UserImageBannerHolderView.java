package com.zentezo.heiye.user.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zentezo.heiye.user.R;

import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0012B\u0019\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u0003\u001a\u00020\u0004H\u0014J\u0012\u0010\u000e\u001a\u00020\u00022\b\u0010\u000f\u001a\u0004\u0018\u00010\u0002H\u0002J\u0012\u0010\u0010\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0002H\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\n\u001a\u0004\u0018\u00010\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\u0002X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0013"}, d2 = {"Lcom/zentezo/heiye/user/ui/view/UserImageBannerHolderView;", "Lcom/dorvinia/cylavik/commonbusiness/base/views/convenientbanner/holder/Holder;", "", "itemView", "Landroid/view/View;", "onViewTapListener", "Lcom/zentezo/heiye/user/ui/view/UserImageBannerHolderView$OnImageClickListener;", "(Landroid/view/View;Lcom/zentezo/heiye/user/ui/view/UserImageBannerHolderView$OnImageClickListener;)V", "ivPost", "Landroid/widget/ImageView;", "mOnImageClickListener", "url", "initView", "", "toSafeString", "str", "updateUI", "data", "OnImageClickListener", "user_release"})
public final class UserImageBannerHolderView extends com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder<java.lang.String> {
    @org.jetbrains.annotations.Nullable()
    public android.widget.ImageView ivPost;
    @org.jetbrains.annotations.Nullable()
    public final com.zentezo.heiye.user.ui.view.UserImageBannerHolderView.OnImageClickListener mOnImageClickListener;
    @org.jetbrains.annotations.Nullable()
    public java.lang.String url;
    
    public UserImageBannerHolderView(@org.jetbrains.annotations.Nullable()
    android.view.View itemView, @org.jetbrains.annotations.Nullable()
    com.zentezo.heiye.user.ui.view.UserImageBannerHolderView.OnImageClickListener onViewTapListener) {
        super(itemView);
        this.mOnImageClickListener = onViewTapListener;
        // ivPost is bound by initView, which the Holder constructor calls
        ImageView ivPost = this.ivPost;
        Intrinsics.checkNotNull(ivPost);
        ivPost.setOnClickListener(it -> onPostClick(this, it));
    }
    
    @java.lang.Override()
    public void updateUI(@org.jetbrains.annotations.Nullable()
    java.lang.String data) {
        MethodTracer.d(29007);
        this.url = data;
        if (data != null) {
            ImageView ivPost = this.ivPost;
            if (ivPost != null) {
                Context context = ivPost.getContext();
                if (context != null) {
                    String url = this.url;
                    Intrinsics.checkNotNull(url);
                    ImageView imageView = this.ivPost;
                    Intrinsics.checkNotNull(imageView);
                    GlideImageLoader.INSTANCE.loadImage(context, url, imageView, 8);
                }
            }
        }
        MethodTracer.e(29007);
    }
    
    @java.lang.Override()
    public void initView(@org.jetbrains.annotations.NotNull()
    android.view.View itemView) {
        MethodTracer.d(29006);
        ivPost = (ImageView) itemView.findViewById(R.id.ivPost);
        MethodTracer.e(29006);
    }
    
    public static final void onPostClick(UserImageBannerHolderView holderView, View it) {
        MethodTracer.d(29008);
        OnImageClickListener listener = holderView.mOnImageClickListener;
        if (listener != null) {
            listener.onImageClick(holderView.url);
        }
        MethodTracer.e(29008);
    }
    
    private final java.lang.String toSafeString(java.lang.String text) {
        return text == null ? "" : text;
    }
    
    @kotlin.Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/zentezo/heiye/user/ui/view/UserImageBannerHolderView$OnImageClickListener;", "", "onImageClick", "", "data", "", "user_release"})
    public static abstract interface OnImageClickListener {
        
        public abstract void onImageClick(@org.jetbrains.annotations.Nullable()
        java.lang.String data);
    }
}
