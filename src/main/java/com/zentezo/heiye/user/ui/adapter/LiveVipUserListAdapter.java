/*
 * Lists VIP users of a live room, one row per StructLZPPVipUser, via the base recycler adapter's
 * createItemView and bindItemView hooks. Each row shows a round avatar, an emoji-capable name, a
 * gender-and-age badge, an optional grade badge and the VIP medal. Tapping the avatar or the name
 * opens that user's profile with the "livehome" source. createItemView stores the parent's
 * context, which bindUser needs for drawables and strings, so a row must be created before it is
 * bound.
 */
package com.zentezo.heiye.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.library.LZImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.effect3.ImageLoaderHelper;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import java.util.List;

public class LiveVipUserListAdapter extends BaseRecylerAdapter<StructLZPPVipUser> {

    /**
     * Set from the parent in createItemView; null until the first row is created.
     */
    public Context context;

    public LiveVipUserListAdapter(List data) {
        super(data);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.start(66794);
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_live_vip_user_list, parent, false);
        MethodTracer.end(66794);
        return view;
    }

    @Override
    public void bindItemView(ViewHolder holder, int adapterPosition, StructLZPPVipUser structLZPPVipUser) {
        MethodTracer.start(66796);
        bindUser(holder, adapterPosition, structLZPPVipUser);
        MethodTracer.end(66796);
    }

    /**
     * Null users are left unbound.
     */
    public void bindUser(ViewHolder holder, int adapterPosition, StructLZPPVipUser structLZPPVipUser) {
        MethodTracer.start(66795);
        if (structLZPPVipUser != null) {
            CircleImageView civAvatar = (CircleImageView) holder.getView(R.id.item_live_vip_user_icon);
            EmojiTextView tvName = (EmojiTextView) holder.getView(R.id.item_live_vip_user_name);
            IconFontTextView tvGenderAndAge = (IconFontTextView) holder.getView(R.id.item_live_vip_user_gender_and_age);
            ImageView ivGrade = holder.getImageView(R.id.item_live_vip_user_grade);
            ImageView ivMedal = holder.getImageView(R.id.item_live_vip_user_medal);

            // Loads the portrait as a cropped circle with a fade-in, using the default cover while
            // loading and on failure.
            ImageLoaderHelper.newBuilder().load(structLZPPVipUser.portrait).circle().centerCrop().crossFade().placeholder(R.drawable.base_default_user_cover)
                    .error(R.drawable.base_default_user_cover).into(civAvatar);

            tvName.setEmojiText(structLZPPVipUser.name);

            // Gender 1 gets the girl background and string; any other value, including 0, falls to
            // the boy style. The age is formatted into the chosen string.
            if (structLZPPVipUser.gender == 1) {
                tvGenderAndAge.setBackground(ContextCompat.getDrawable(context, R.drawable.user_bg_vip_user_item_grade_girl));
                tvGenderAndAge.setText(context.getResources().getString(R.string.user_live_vip_user_list_gender_girl, structLZPPVipUser.age));
            } else {
                tvGenderAndAge.setBackground(ContextCompat.getDrawable(context, R.drawable.user_bg_vip_user_item_grade_boy));
                tvGenderAndAge.setText(context.getResources().getString(R.string.user_live_vip_user_list_gender_boy, structLZPPVipUser.age));
            }

            // The grade badge shows only the first icon's badge; with no icons it is hidden so a
            // recycled row does not keep an old badge.
            if (structLZPPVipUser.icons.size() > 0 && !structLZPPVipUser.icons.isEmpty()) {
                ivGrade.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance().displayImage(structLZPPVipUser.icons.get(0).getBadgeUrl(), ivGrade);
            } else {
                ivGrade.setVisibility(View.GONE);
            }

            // The medal is loaded from vipIcon with no visibility change, unlike the grade badge.
            LZImageLoader.getInstance().displayImage(structLZPPVipUser.vipIcon.getBadgeUrl(), ivMedal);

            // The avatar and the name open the same profile, using the id captured from this user.
            civAvatar.setOnClickListener(v -> {
                MethodTracer.start(66798);
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(structLZPPVipUser.id, "livehome");//跳转到用户主页
                MethodTracer.end(66798);
            });

            tvName.setOnClickListener(v -> {
                MethodTracer.start(66797);
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(structLZPPVipUser.id, "livehome");//跳转到用户主页
                MethodTracer.end(66797);
            });
        }
        MethodTracer.end(66795);
    }
}
