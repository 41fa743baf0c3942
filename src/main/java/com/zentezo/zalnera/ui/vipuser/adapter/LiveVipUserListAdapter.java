/*
 * Turns VIP user records into RecyclerView rows. createItemView inflates the row layout and stores
 * the parent's context, which bindItemView later uses for drawables and strings, so a row must be
 * created before any binding. bindItemView fills each row with the portrait, the name, a
 * gender-and-age label, the first badge and the VIP medal. It also makes the portrait and the name
 * open the user's profile screen.
 */
package com.zentezo.zalnera.ui.vipuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zentezo.heiye.R;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import app.effect3.ImageLoaderHelper;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.library.LZImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 贵宾列表适配器
 */
public class LiveVipUserListAdapter extends BaseRecylerAdapter<StructLZPPVipUser> {
    /**
     * Set in createItemView from the RecyclerView's context; null until the first row is created.
     */
    private Context context;

    public LiveVipUserListAdapter(List<StructLZPPVipUser> list) {
        super(list);
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_live_vip_user_list, viewGroup, false);
    }

    @Override
    public void bindItemView(ViewHolder recyclerViewHolder, int position, StructLZPPVipUser item) {
        // A null item leaves the row as it was, so a recycled row keeps the previous item's
        // content.
        if (item == null) {
            return;
        }
        CircleImageView iconIv = (CircleImageView) recyclerViewHolder.getView(R.id.item_live_vip_user_icon);
        EmojiTextView nameIv = (EmojiTextView) recyclerViewHolder.getView(R.id.item_live_vip_user_name);
        IconFontTextView genderAndAgeIfv = (IconFontTextView) recyclerViewHolder.getView(R.id.item_live_vip_user_gender_and_age);
        ImageView gradeIv = recyclerViewHolder.getImageView(R.id.item_live_vip_user_grade);
        ImageView medalIv = recyclerViewHolder.getImageView(R.id.item_live_vip_user_medal);

        // Loads the portrait as a center-cropped bitmap without animation, showing the default
        // cover while loading and on error.
        ImageLoaderHelper.newBuilder().load(item.portrait)
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.default_user_cover)
                .error(R.drawable.default_user_cover)
                .into(iconIv);

        nameIv.setEmojiText(item.name);

        // Gender 1 picks the girl background and string. Every other value, including 0 or unknown
        // codes, gets the boy style. The age is formatted into the chosen string, so age 22 with
        // gender 1 uses the girl format with 22.
        if (item.gender == 1) {
            genderAndAgeIfv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_vip_user_item_grade_girl));
            genderAndAgeIfv.setText(context.getResources().getString(R.string.live_vip_user_list_gender_girl, item.age));
        } else {
            genderAndAgeIfv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_vip_user_item_grade_boy));
            genderAndAgeIfv.setText(context.getResources().getString(R.string.live_vip_user_list_gender_boy, item.age));
        }
        // Only the first badge is shown. gradeIv is hidden when the icon list is empty.
        if (item.icons.size() > 0 && !item.icons.isEmpty()) {
            gradeIv.setVisibility(View.VISIBLE);
            LZImageLoader.getInstance().displayImage(item.icons.get(0).getBadgeUrl(), gradeIv);
        } else {
            gradeIv.setVisibility(View.GONE);
        }
        // No null check here, so every item must carry a vipIcon.
        LZImageLoader.getInstance().displayImage(item.vipIcon.getBadgeUrl(), medalIv);

        // The portrait and the name open the same profile screen for item.id, both passing
        // "livehome" as the second argument.
        iconIv.setOnClickListener(v -> ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(item.id, "livehome"));
        nameIv.setOnClickListener(v -> ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(item.id, "livehome"));
    }
}
