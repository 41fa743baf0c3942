/*
 * Ties together the eight required views of the room state avatar layout, three of which are
 * HyEffectView instances. inflate attaches the layout to the supplied parent and binds on that
 * parent, which becomes the root. bind resolves the IDs one after another and stops at the first
 * missing one, throwing with its resource name. It builds the binding only once all eight are
 * present. Every static method exits MethodTracer with the same tag it entered with.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.commonbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonViewRoomStateAvatarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Three fields share the HyEffectView type, so only their IDs tell them apart: avatarWidget
     * comes from hyEffectViewAvatarWidget, livingWave from hyEffectViewIconLivingWave and livingBg
     * from hyEffectViewLivingBg.
     */
    @NonNull
    public final HyEffectView avatarWidget;

    @NonNull
    public final HyEffectView livingWave;

    @NonNull
    public final HyEffectView livingBg;

    @NonNull
    public final IconFontTextView waveIcon;

    /**
     * A CircleImageView from R.id.ivAvatar, kept apart from onlineIcon, which is an
     * AppCompatImageView from R.id.ivIconOnline.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView onlineIcon;

    @NonNull
    public final LinearLayout roomStateLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Argument order must follow the field order, because three consecutive parameters share the
     * HyEffectView type and a swap would still compile.
     */
    public CommonViewRoomStateAvatarBinding(@NonNull View rootView, @NonNull HyEffectView avatarWidget,
                                               @NonNull HyEffectView livingWave,
                                               @NonNull HyEffectView livingBg,
                                               @NonNull IconFontTextView waveIcon,
                                               @NonNull CircleImageView avatar,
                                               @NonNull AppCompatImageView onlineIcon,
                                               @NonNull LinearLayout roomStateLayout,
                                               @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarWidget = avatarWidget;
        this.livingWave = livingWave;
        this.livingBg = livingBg;
        this.waveIcon = waveIcon;
        this.avatar = avatar;
        this.onlineIcon = onlineIcon;
        this.roomStateLayout = roomStateLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewRoomStateAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        MethodTracer.enter(107762);
        // @NonNull is not checked at runtime, so a null parent is turned into an exception with
        // the message parent before inflating.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107762);
            throw npe;
        }
        // Attaches the inflated views to parent, so bind works on parent and getRoot later returns
        // it.
        inflater.inflate(R.layout.common_view_room_state_avatar, parent);
        CommonViewRoomStateAvatarBinding it = CommonViewRoomStateAvatarBinding.bind(parent);
        MethodTracer.exit(107762);
        return it;
    }

    @NonNull
    public static CommonViewRoomStateAvatarBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107763);
        int id;
        // Each lookup assigns id first so that the shared error path after the block can name the
        // missing view. For example, if ivAvatar is absent, id stays R.id.ivAvatar and the later
        // IDs are never searched.
        missingId: {
            id = R.id.hyEffectViewAvatarWidget;
            HyEffectView avatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (avatarWidget == null) {
                break missingId;
            }

            id = R.id.hyEffectViewIconLivingWave;
            HyEffectView livingWave = ViewBindings.findChildViewById(rootView, id);
            if (livingWave == null) {
                break missingId;
            }

            id = R.id.hyEffectViewLivingBg;
            HyEffectView livingBg = ViewBindings.findChildViewById(rootView, id);
            if (livingBg == null) {
                break missingId;
            }

            id = R.id.iftvWave;
            IconFontTextView waveIcon = ViewBindings.findChildViewById(rootView, id);
            if (waveIcon == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // A view with this ID that is not a CircleImageView would throw ClassCastException
            // here, because findChildViewById returns a generic type.
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivIconOnline;
            AppCompatImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (onlineIcon == null) {
                break missingId;
            }

            id = R.id.llRoomState;
            LinearLayout roomStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomStateLayout == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            CommonViewRoomStateAvatarBinding it = new CommonViewRoomStateAvatarBinding(rootView,
                    avatarWidget, livingWave, livingBg, waveIcon, avatar, onlineIcon, roomStateLayout,
                    nameText);
            MethodTracer.exit(107763);
            return it;
        }
        // getResourceName gives the readable resource name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107763);
        throw nPE;
    }
}
