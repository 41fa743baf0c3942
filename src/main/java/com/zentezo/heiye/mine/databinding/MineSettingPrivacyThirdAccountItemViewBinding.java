/*
 * Binds a third-account row layout, a ConstraintLayout with an arrow icon, a logo image and three
 * text views, to final fields. inflate builds the row and passes its root to bind. bind casts the
 * root first, then finds the five children by id in a fixed order and either returns the binding
 * or throws, naming the first missing id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class MineSettingPrivacyThirdAccountItemViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final IconFontTextView arrowIcon;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout container;

    public final ImageView logoImage;

    public final TextView bindStateText;

    public final TextView thirdAccountNameText;

    public final TextView userNameText;

    /**
     * Maps from bind's ids as follows: iftvArrow to arrowIcon, ivThirdAccountLogo to logoImage,
     * tvAccountUserName to userNameText, tvBindState to bindStateText and tvThirdAccountName to
     * thirdAccountNameText.
     */
    public MineSettingPrivacyThirdAccountItemViewBinding(ConstraintLayout rootView,
                                                         ConstraintLayout container,
                                                         IconFontTextView arrowIcon,
                                                         ImageView logoImage,
                                                         TextView userNameText,
                                                         TextView bindStateText,
                                                         TextView thirdAccountNameText) {
        this.rootView = rootView;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.logoImage = logoImage;
        this.userNameText = userNameText;
        this.bindStateText = bindStateText;
        this.thirdAccountNameText = thirdAccountNameText;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        // Gives back the same ConstraintLayout as getRootLayout, typed as View.
        MethodTracer.i(29281);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29281);
        return constraintLayout;
    }

    public static MineSettingPrivacyThirdAccountItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29279);
        // Attach set to false makes inflate return the row root itself, which bind casts and
        // searches; attachment, when asked, is done below.
        View root = inflater.inflate(R.layout.mine_setting_privacy_third_account_item_view, parent, false);
        // A true attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        MineSettingPrivacyThirdAccountItemViewBinding bind = bind(root);
        MethodTracer.o(29279);
        return bind;
    }

    public static MineSettingPrivacyThirdAccountItemViewBinding bind(View rootView) {
        MethodTracer.i(29280);
        // Unlike the child views, the root is cast before any lookup, so a root that is not a
        // ConstraintLayout throws ClassCastException before any missing-child check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.iftvArrow;
        IconFontTextView iftvArrow = (IconFontTextView) ViewBindings.findChildViewById(rootView, i);
        if (iftvArrow != null) {
            i = R.id.ivThirdAccountLogo;
            ImageView ivThirdAccountLogo = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivThirdAccountLogo != null) {
                i = R.id.tvAccountUserName;
                TextView tvAccountUserName = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvAccountUserName != null) {
                    i = R.id.tvBindState;
                    TextView tvBindState = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvBindState != null) {
                        i = R.id.tvThirdAccountName;
                        TextView tvThirdAccountName = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvThirdAccountName != null) {
                            MineSettingPrivacyThirdAccountItemViewBinding mineSettingPrivacyThirdAccountItemViewBinding = new MineSettingPrivacyThirdAccountItemViewBinding(constraintLayout, constraintLayout, iftvArrow, ivThirdAccountLogo, tvAccountUserName, tvBindState, tvThirdAccountName);
                            MethodTracer.o(29280);
                            return mineSettingPrivacyThirdAccountItemViewBinding;
                        }
                    }
                }
            }
        }
        // Example: if the arrow and logo are found but tvAccountUserName is absent, i is left at
        // R.id.tvAccountUserName and the message names it; o runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29280);
        throw nullPointerException;
    }
}
