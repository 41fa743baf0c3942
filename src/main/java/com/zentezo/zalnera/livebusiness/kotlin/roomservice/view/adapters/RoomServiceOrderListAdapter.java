package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.router.provider.user.IUserModuleService;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.UserConsumptionCard;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.infra.common.router.ActionHost;
import app.platform.infra.common.utils.image.AvatarImageLoader;

import java.util.Arrays;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0013\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J$\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\t2\u0006\u0010\n\u001a\u00020\u000b2\b\u0010\f\u001a\u0004\u0018\u00010\u0002H\u0016J\u001a\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u000bH\u0016\u00a8\u0006\u0012", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/view/adapters/RoomServiceOrderListAdapter;",
        "Lcom/zentezo/hy/basic/ui/adapters/base/BaseRecylerAdapter;",
        "Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/model/UserConsumptionCard;", "list", "",
        "(Ljava/util/List;)V", "onBindViewHolder", "", "holder", "Lcom/zentezo/hy/basic/ui/adapters/base/ViewHolder;",
        "position", "", "data", "onCreateViewLayoutID", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;",
        "viewType", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class RoomServiceOrderListAdapter extends BaseRecylerAdapter<UserConsumptionCard> {
    public RoomServiceOrderListAdapter(@NotNull List<UserConsumptionCard> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    @NotNull
    public View onCreateViewLayoutID(@Nullable ViewGroup viewGroup, int viewType) {
        MethodTracer.begin(100599);
        Intrinsics.checkNotNull(viewGroup);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_item_room_service_order_list_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent!!.context).i\u2026st_layout, parent, false)");
        MethodTracer.end(100599);
        return inflate;
    }

    @Override
    public void onBindViewHolder(@Nullable ViewHolder viewHolder, final int position, @Nullable final UserConsumptionCard userConsumptionCard) {
        MethodTracer.begin(100600);
        if (userConsumptionCard != null) {
            Intrinsics.checkNotNull(viewHolder);
            TextView textView = (TextView) viewHolder.getView(R.id.tv_service_num);
            CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.tv_service_user_avatar);
            TextView textView2 = (TextView) viewHolder.getView(R.id.tv_setvice_time);
            TextView textView3 = (TextView) viewHolder.getView(R.id.tv_setvice_user_name);
            TextView textView4 = (TextView) viewHolder.getView(R.id.tv_setvice_user_desc);
            GenderAndAgeLayout genderAndAgeLayout = (GenderAndAgeLayout) viewHolder.getView(R.id.v_service_user_gender);
            RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(R.id.rl_service_layout);
            TextView textView5 = (TextView) viewHolder.getView(R.id.tv_service_end);
            viewHolder.getConvertView().setOnClickListener(null);
            if (TextUtils.isEmpty(userConsumptionCard.getEndTime())) {
                relativeLayout.setVisibility(0);
                textView5.setVisibility(8);
                if (userConsumptionCard.getUser() != null) {
                    SimpleUser user = userConsumptionCard.getUser();
                    Intrinsics.checkNotNull(user);
                    AvatarImageLoader.load(user.portrait.thumb.file, circleImageView);
                    SimpleUser user2 = userConsumptionCard.getUser();
                    Intrinsics.checkNotNull(user2);
                    textView3.setText(user2.name);
                    SimpleUser user3 = userConsumptionCard.getUser();
                    Intrinsics.checkNotNull(user3);
                    genderAndAgeLayout.setGenderAlone(user3.gender);
                    viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            RoomServiceOrderListAdapter.onUserClick(userConsumptionCard, view);
                        }
                    });
                }
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = String.format("%s", Arrays.copyOf(new Object[]{Integer.valueOf(position + 1)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                textView4.setText(userConsumptionCard.getDesc());
                textView2.setText(userConsumptionCard.getServiceTime());
            } else {
                relativeLayout.setVisibility(8);
                textView5.setVisibility(0);
                textView5.setText(userConsumptionCard.getEndTime());
            }
        }
        MethodTracer.end(100600);
    }

    // Opens the profile page of the card's user
    public static final void onUserClick(UserConsumptionCard userConsumptionCard, View view) {
        MethodTracer.begin(100601);
        IUserModuleService iUserModuleService = ActionHost.UserModule.userModuleService;
        SimpleUser user = userConsumptionCard.getUser();
        Intrinsics.checkNotNull(user);
        iUserModuleService.startUserPlusActivity(user.userId, "");
        MethodTracer.end(100601);
    }
}
