/*
 * Binds the recommended-buddy item layout to typed fields. inflate creates
 * R.layout.accompany_buddy_main_item_recommend_buddy and passes it to bind, which looks up ten
 * child views by id in a fixed order. bind passes those views to the constructor together with the
 * root cast to RelativeLayout. When any lookup finds nothing, bind stops at that id and throws a
 * NullPointerException naming its resource, so a binding returned by bind has every field
 * non-null. getRoot and getRootLayout return the same root.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;

public final class AccompanyBuddyMainItemRecommendBuddyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FontTextView iconGender;

    @NonNull
    public final LinearLayout llAge;

    /**
     * Looked up under R.id.ll_chat. Several ids here are snake_case while the fields are
     * camelCase: social_buddy_head maps to socialBuddyHead, and user_fans_ralation_status maps to
     * userFansRalationStatus.
     */
    @NonNull
    public final LinearLayout llChat;

    /**
     * Typed as RelativeLayout, not LinearLayout like llAge and llChat; a view of another type
     * under R.id.llMiddleContent fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final RelativeLayout llMiddleContent;

    @NonNull
    public final TextView socialBuddyDes;

    /**
     * Typed as RoundImageView, and socialBuddyName as EmojiTextView; bind assigns the found views
     * to these library widget types, so the layout must declare those exact classes or subclasses.
     */
    @NonNull
    public final RoundImageView socialBuddyHead;

    @NonNull
    public final EmojiTextView socialBuddyName;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView userFansRalationStatus;

    /**
     * Stores the ten children and the root without any checks; only bind verifies that they exist.
     */
    public AccompanyBuddyMainItemRecommendBuddyBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull ImageView icon, @NonNull FontTextView iconGender,
                                                        @NonNull LinearLayout llAge, @NonNull LinearLayout llChat,
                                                        @NonNull RelativeLayout llMiddleContent, @NonNull TextView socialBuddyDes,
                                                        @NonNull RoundImageView socialBuddyHead,
                                                        @NonNull EmojiTextView socialBuddyName, @NonNull TextView tvChat,
                                                        @NonNull TextView userFansRalationStatus) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconGender = iconGender;
        this.llAge = llAge;
        this.llChat = llChat;
        this.llMiddleContent = llMiddleContent;
        this.socialBuddyDes = socialBuddyDes;
        this.socialBuddyHead = socialBuddyHead;
        this.socialBuddyName = socialBuddyName;
        this.tvChat = tvChat;
        this.userFansRalationStatus = userFansRalationStatus;
    }

    /**
     * Resolves the ten children of rootView in declaration order and stops at the first that is
     * absent. If R.id.social_buddy_des is missing, the first five lookups succeed, the sixth
     * breaks out with id set to it, and the exception names that resource. Paired MethodTracer
     * calls with the same argument bracket entry and both exits.
     */
    @NonNull
    public static AccompanyBuddyMainItemRecommendBuddyBinding bind(@NonNull View rootView) {
        MethodTracer.i(35586);
        // Overwritten before every lookup, so after a break it holds exactly the id that returned
        // null.
        int id;
        // Leaves the block with the id of the first view that could not be found
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconGender;
            FontTextView iconGender = ViewBindings.findChildViewById(rootView, id);
            if (iconGender == null) {
                break missingId;
            }

            id = R.id.llAge;
            LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }

            id = R.id.ll_chat;
            LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.llMiddleContent;
            RelativeLayout llMiddleContent = ViewBindings.findChildViewById(rootView, id);
            if (llMiddleContent == null) {
                break missingId;
            }

            id = R.id.social_buddy_des;
            TextView socialBuddyDes = ViewBindings.findChildViewById(rootView, id);
            if (socialBuddyDes == null) {
                break missingId;
            }

            id = R.id.social_buddy_head;
            RoundImageView socialBuddyHead = ViewBindings.findChildViewById(rootView, id);
            if (socialBuddyHead == null) {
                break missingId;
            }

            id = R.id.social_buddy_name;
            EmojiTextView socialBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (socialBuddyName == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.user_fans_ralation_status;
            TextView userFansRalationStatus = ViewBindings.findChildViewById(rootView, id);
            if (userFansRalationStatus == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded; the cast assumes the layout's root
            // element is a RelativeLayout.
            AccompanyBuddyMainItemRecommendBuddyBinding binding = new AccompanyBuddyMainItemRecommendBuddyBinding(
                    (RelativeLayout) rootView, icon, iconGender, llAge, llChat, llMiddleContent, socialBuddyDes,
                    socialBuddyHead, socialBuddyName, tvChat, userFansRalationStatus);
            MethodTracer.o(35586);
            return binding;

        }
        // Runs only after break missingId; getResourceName turns the numeric id into a readable
        // package:type/entry name for the exception message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        MethodTracer.o(35586);
        throw exception;
    }

    /**
     * Inflates the item without attaching it, so parent only supplies layout params and the
     * returned root is the item itself. The item is added to parent only when attachToParent is
     * true, and then bound.
     */
    @NonNull
    public static AccompanyBuddyMainItemRecommendBuddyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,boolean attachToParent) {
        MethodTracer.i(35585);
        View root = inflater.inflate(R.layout.accompany_buddy_main_item_recommend_buddy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyBuddyMainItemRecommendBuddyBinding binding = bind(root);
        MethodTracer.o(35585);
        return binding;
    }

    /**
     * Gives callers the root as its concrete RelativeLayout type; getRoot returns the same object
     * typed as View.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Implements ViewBinding by delegating to getRootLayout, wrapped in a MethodTracer.i and
     * MethodTracer.o pair with the same argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35587);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(35587);
        return root;
    }
}
