package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0013\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J$\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\t2\u0006\u0010\n\u001a\u00020\u000b2\b\u0010\f\u001a\u0004\u0018\u00010\u0002H\u0016J\u001a\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u000bH\u0016J\u0016\u0010\u0012\u001a\u00020\u00072\u0006\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\u0014\u001a\u00020\u000b\u00a8\u0006\u0015", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/view/adapters/LiveRoomServiceUsersAdapter;",
        "Lcom/zentezo/hy/basic/ui/adapters/base/BaseRecylerAdapter;",
        "Lcom/dorvinia/cylavik/livebusiness/common/models/bean/LiveAllGiftUserBean;", "list", "", "(Ljava/util/List;)V",
        "onBindViewHolder", "", "holder", "Lcom/zentezo/hy/basic/ui/adapters/base/ViewHolder;", "position", "", "data",
        "onCreateViewLayoutID", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "viewType",
        "onSelectChangeFunction", "currPosition", "lastSelPosition", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveRoomServiceUsersAdapter extends BaseRecylerAdapter<LiveAllGiftUserBean> {
    public LiveRoomServiceUsersAdapter(@NotNull List<LiveAllGiftUserBean> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    @NotNull
    public View createItemView(@Nullable ViewGroup viewGroup, int viewType) {
        MethodTracer.begin(73046);
        Intrinsics.checkNotNull(viewGroup);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_view_room_service_item_user, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent!!.context).i\u2026item_user, parent, false)");
        MethodTracer.end(73046);
        return inflate;
    }

    @Override
    public void bindItemView(@Nullable ViewHolder viewHolder, int position, @Nullable LiveAllGiftUserBean allGiftUser) {
        MethodTracer.begin(73047);
        if (allGiftUser != null) {
            Intrinsics.checkNotNull(viewHolder);
            CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.cv_avatar_image_view);
            ShapeTvTextView shapeTvTextView = (ShapeTvTextView) viewHolder.getView(R.id.shape_tv_stroke_view);
            ShapeTvTextView shapeTvTextView2 = (ShapeTvTextView) viewHolder.getView(R.id.shape_tv_seat_view);
            ImageView imageView = viewHolder.getImageView(R.id.iv_seat_selected_view);
            FrameLayout frameLayout = (FrameLayout) viewHolder.getView(R.id.fl_user_holder_view);
            shapeTvTextView.setEnableTouchEvent(false);
            shapeTvTextView2.setEnableTouchEvent(false);
            if (allGiftUser.isSelected) {
                shapeTvTextView.setStroke(DensityUtils.dpToPx(1.0f), ContextCompat.getColor(shapeTvTextView.getContext(), R.color.color_00c3ff));
                shapeTvTextView2.setNormalBackgroundColor(R.color.color_00c3ff);
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
            } else {
                shapeTvTextView.setStroke(DensityUtils.dpToPx(1.0f), ContextCompat.getColor(shapeTvTextView.getContext(), R.color.white_10));
                shapeTvTextView2.setNormalBackgroundColor(R.color.black_60);
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
            }
            LZImageLoader.getInstance().displayImage(allGiftUser.avatar, circleImageView);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format("%s", Arrays.copyOf(new Object[]{Integer.valueOf(allGiftUser.seat + 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            shapeTvTextView2.setText(format);
        }
        MethodTracer.end(73047);
    }

    public final void onSelectChangeFunction(int currPosition, int lastSelPosition) {
        MethodTracer.begin(73048);
        Iterator<LiveAllGiftUserBean> it = this.mDataList.iterator();
        while (it.hasNext()) {
            it.next().isSelected = false;
        }
        this.mDataList.get(currPosition).isSelected = true;
        this.mDataList.get(lastSelPosition).isSelected = false;
        notifyItemChanged(currPosition);
        notifyItemChanged(lastSelPosition);
        MethodTracer.end(73048);
    }
}
