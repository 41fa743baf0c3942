/*
 * RecyclerView adapter for a list of VIP users, each shown with a round portrait, an emoji-capable
 * name, a gender-and-age badge, an optional grade icon and a VIP medal. createItemView stores the
 * parent's Context, and the bind code then uses it to load the badge drawables and strings.
 * Tapping the portrait or the name opens that user's profile screen with the source tag
 * "livehome".
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.viewholder.ViewHolder;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.library.LZImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.effect3.ImageLoaderHelper;

public class LiveVipUserListAdapter extends BaseRecylerAdapter<StructLZPPVipUser> {
    /**
     * Set in createItemView and read in bindVipUser, so a bind can only run after at least one
     * item view has been created.
     */
    public Context context;
    public LiveVipUserListAdapter(List<StructLZPPVipUser> datas) {
        super(datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(29962);
        context = parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_live_vip_user_list, parent, false);
        MethodTracer.o(29962);
        return view;
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, StructLZPPVipUser vipUser) {
        MethodTracer.i(29964);
        bindVipUser(holder,position,vipUser);
        MethodTracer.o(29964);
    }

    public void bindVipUser(ViewHolder holder, int position, StructLZPPVipUser vipUser){
        MethodTracer.i(29963);
        if (vipUser!=null){
            // The casts depend on the layout using these widget types for these ids; any other
            // type throws ClassCastException.
            CircleImageView portrait=(CircleImageView)holder.getView(R.id.item_live_vip_user_icon);   //头像
            EmojiTextView userName=(EmojiTextView)holder.getView(R.id.item_live_vip_user_name);      //用户名
            IconFontTextView genderAndAge=(IconFontTextView) holder.getView(R.id.item_live_vip_user_gender_and_age);   //性别和年龄
            ImageView grade=holder.getImageView(R.id.item_live_vip_user_grade);                      //用户等级
            ImageView medal=holder.getImageView(R.id.item_live_vip_user_medal);                      //勋章
            // 加载头像，加载中和失败时显示默认头像
            ImageLoaderHelper.newBuilder()
                    .load(vipUser.portrait)
                    .centerCrop().asBitmap().dontAnimate().placeholder(R.drawable.base_default_user_cover).
                            error(R.drawable.base_default_user_cover).into(portrait);

            userName.setEmojiText(vipUser.name);
            // 性别年龄
            if (vipUser.gender==1) {  //girl
                genderAndAge.setBackground(ContextCompat.getDrawable(context, R.drawable.user_bg_vip_user_item_grade_girl));
                genderAndAge.setText(context.getResources().getString(R.string.user_live_vip_user_list_gender_girl, vipUser.age));
            } else {
                genderAndAge.setBackground(ContextCompat.getDrawable(context, R.drawable.user_bg_vip_user_item_grade_boy));
                genderAndAge.setText(context.getResources().getString(R.string.user_live_vip_user_list_gender_boy, vipUser.age));
            }

            // Both checks test the same thing; a null icons list would throw here. Only the first
            // icon is shown, and the grade view is hidden when the list is empty.
            if (vipUser.icons.size() > 0 && !vipUser.icons.isEmpty()) {
                grade.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance().displayImage(vipUser.icons.get(0).getBadgeUrl(), grade);
            } else {
                grade.setVisibility(View.GONE);
            }
            // Assumes vipIcon is non-null; the medal view's visibility is never changed.
            LZImageLoader.getInstance().displayImage(vipUser.vipIcon.getBadgeUrl(), medal);
            // Listeners are set again on every bind, so each recycled view captures the user it is
            // showing now.
            portrait.setOnClickListener(view->
            onPortraitClick(vipUser,view)
            );
            userName.setOnClickListener(view->
                    onUserNameClick(vipUser,view)
            );
        }
        MethodTracer.o(29963);
    }

    /**
     * Static and identical to onUserNameClick, so both taps send the user id with the same source
     * tag.
     */
    public static void onPortraitClick(StructLZPPVipUser vipUser,View view){
        MethodTracer.i(29966);
        CobraClickReport.startTrace(view);
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(vipUser.id, "livehome");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29966);
    }

    /**
     * Kept separate from onPortraitClick so that each view has its own trace id.
     */
    public static void onUserNameClick(StructLZPPVipUser vipUser,View view){
        MethodTracer.i(29965);
        CobraClickReport.startTrace(view);
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(vipUser.id, "livehome");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29965);
    }

}
