package zalnera.kotlin.profile.adapter;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;
import com.zentezo.heiye.mine.ui.view.UserBaseInfoView;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0007\b\u0016¢\u0006\u0002\u0010\u0004J\u001c\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014¨\u0006\t"}, d2 = {"Lpplive/kotlin/profile/adapter/UserConfigAdapter;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/BaseQuickAdapter;", "Lpplive/kotlin/profile/bean/UserConfigInfo;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/BaseViewHolder;", "()V", "convert", "", "helper", "item", "app_release"}, k = 1, mv = {1, 1, 16})
public final class UserConfigAdapter extends BaseQuickAdapter<UserConfigInfo, BaseViewHolder> {
    public UserConfigAdapter() {
        super(R.layout.user_base_info_view_item);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, @Nullable UserConfigInfo item) {
        UserBaseInfoView baseInfoView;
        if (helper != null) {
            baseInfoView = (UserBaseInfoView) helper.getView(R.id.baseinfoView);
        } else {
            baseInfoView = null;
        }
        if (item != null) {
            String tagName = item.getTagName();
            if (tagName != null && baseInfoView != null) {
                baseInfoView.setTitle(tagName);
            }
        }

        if (item != null) {
            String tagValue = item.getTagValue();
            if (tagValue != null && baseInfoView != null) {
                baseInfoView.setContent(tagValue);
            }
        }

    }
}
