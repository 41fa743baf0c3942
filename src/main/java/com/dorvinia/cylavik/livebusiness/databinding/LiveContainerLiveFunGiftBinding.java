/*
 * Binds a ConstraintLayout-rooted layout with ten required children, one of which is wrapped in a
 * nested LiveMultipleGiftButtonBinding. The inflate overloads delegate to bind. bind looks up each
 * child in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names that field; otherwise it passes all views to the constructor. Each method body is
 * bracketed by MethodTracer enter and exit calls carrying the same id, and exit is also called
 * before a throw so the pair stays balanced.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveContainerLiveFunGiftBinding implements ViewBinding {
    @NonNull
    public final LZSpringIndicator funGiftIndicator;
    @NonNull
    public final IconFontTextView funGiftPriceIcon;
    @NonNull
    public final ImageView funGiftReceiverAvatar;
    @NonNull
    public final TextView funGiftReceiverHomePage;
    @NonNull
    public final TextView funGiftReceiverName;
    @NonNull
    public final TextView funGiftRecharge;
    /**
     * Holds a nested binding over the send-button view rather than the raw view, so that view's
     * children are reached through this object.
     */
    @NonNull
    public final LiveMultipleGiftButtonBinding funGiftSendBtnContainer;
    @NonNull
    public final TextView funGiftSendToText;
    @NonNull
    public final ViewPager funGiftViewPager;
    @NonNull
    public final TextView funGiftWallet;
    /**
     * Layout root; bind casts the passed view to ConstraintLayout before storing it here.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only assigns fields and checks nothing, so callers other than bind must supply every view
     * themselves.
     */
    public LiveContainerLiveFunGiftBinding(@NonNull ConstraintLayout rootView, @NonNull LZSpringIndicator funGiftIndicator, @NonNull IconFontTextView funGiftPriceIcon, @NonNull ImageView funGiftReceiverAvatar, @NonNull TextView funGiftReceiverHomePage, @NonNull TextView funGiftReceiverName, @NonNull TextView funGiftRecharge, @NonNull LiveMultipleGiftButtonBinding funGiftSendBtnContainer, @NonNull TextView funGiftSendToText, @NonNull ViewPager funGiftViewPager, @NonNull TextView funGiftWallet) {
        this.root = rootView;
        this.funGiftIndicator = funGiftIndicator;
        this.funGiftPriceIcon = funGiftPriceIcon;
        this.funGiftReceiverAvatar = funGiftReceiverAvatar;
        this.funGiftReceiverHomePage = funGiftReceiverHomePage;
        this.funGiftReceiverName = funGiftReceiverName;
        this.funGiftRecharge = funGiftRecharge;
        this.funGiftSendBtnContainer = funGiftSendBtnContainer;
        this.funGiftSendToText = funGiftSendToText;
        this.funGiftViewPager = funGiftViewPager;
        this.funGiftWallet = funGiftWallet;
    }

    @NonNull
    public static LiveContainerLiveFunGiftBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(86798);
        LiveContainerLiveFunGiftBinding inflate = inflate(inflater, (ViewGroup) null, false);
        MethodTracer.onMethodExit(86798);
        return inflate;
    }

    @NonNull
    public static LiveContainerLiveFunGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(86799);
        // attachToRoot is always false here; a given parent only lets the root's layout params be
        // generated, and attaching happens in the next step.
        View root2 = inflater.inflate(R.layout.live_container_live_fun_gift, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root2);
        }
        LiveContainerLiveFunGiftBinding bind = bind(root2);
        MethodTracer.onMethodExit(86799);
        return bind;
    }

    @NonNull
    public static LiveContainerLiveFunGiftBinding bind(@NonNull View rootView) {
        // Set on the failing branch to the field name of the first missing view, and read only on
        // the throw path.
        String missingId;
        MethodTracer.onMethodEnter(86800);
        // Lookups run in field order. For example, if fun_gift_indicator is found but
        // fun_gift_price_icon is not, the remaining lookups are skipped and the message is
        // "Missing required view with ID: funGiftPriceIcon".
        LZSpringIndicator springIndicator = (LZSpringIndicator) rootView.findViewById(R.id.fun_gift_indicator);
        if (springIndicator != null) {
            IconFontTextView iconFontTextView = (IconFontTextView) rootView.findViewById(R.id.fun_gift_price_icon);
            if (iconFontTextView != null) {
                ImageView imageView = (ImageView) rootView.findViewById(R.id.fun_gift_receiver_avatar);
                if (imageView != null) {
                    TextView textView = (TextView) rootView.findViewById(R.id.fun_gift_receiver_home_page);
                    if (textView != null) {
                        TextView textView2 = (TextView) rootView.findViewById(R.id.fun_gift_receiver_name);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) rootView.findViewById(R.id.fun_gift_recharge);
                            if (textView3 != null) {
                                // This view is only checked for null, then handed to
                                // LiveMultipleGiftButtonBinding.bind before the remaining lookups.
                                // That nested bind therefore runs even if a later view turns out
                                // to be missing.
                                View findViewById = rootView.findViewById(R.id.fun_gift_send_btn_container);
                                if (findViewById != null) {
                                    LiveMultipleGiftButtonBinding sendButtonBinding = LiveMultipleGiftButtonBinding.bind(findViewById);
                                    TextView textView4 = (TextView) rootView.findViewById(R.id.fun_gift_send_to_text);
                                    if (textView4 != null) {
                                        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.fun_gift_view_pager);
                                        if (viewPager != null) {
                                            TextView textView5 = (TextView) rootView.findViewById(R.id.fun_gift_wallet);
                                            if (textView5 != null) {
                                                // All ten lookups succeeded. rootView is cast to
                                                // ConstraintLayout here, which fails with
                                                // ClassCastException if the layout root is another
                                                // type.
                                                LiveContainerLiveFunGiftBinding liveContainerLiveFunGiftBinding = new LiveContainerLiveFunGiftBinding((ConstraintLayout) rootView, springIndicator, iconFontTextView, imageView, textView, textView2, textView3, sendButtonBinding, textView4, viewPager, textView5);
                                                MethodTracer.onMethodExit(86800);
                                                return liveContainerLiveFunGiftBinding;
                                            }
                                            missingId = "funGiftWallet";
                                        } else {
                                            missingId = "funGiftViewPager";
                                        }
                                    } else {
                                        missingId = "funGiftSendToText";
                                    }
                                } else {
                                    missingId = "funGiftSendBtnContainer";
                                }
                            } else {
                                missingId = "funGiftRecharge";
                            }
                        } else {
                            missingId = "funGiftReceiverName";
                        }
                    } else {
                        missingId = "funGiftReceiverHomePage";
                    }
                } else {
                    missingId = "funGiftReceiverAvatar";
                }
            } else {
                missingId = "funGiftPriceIcon";
            }
        } else {
            missingId = "funGiftIndicator";
        }
        // Reached from any failed branch; String.concat appends the field name to the fixed
        // prefix.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before throwing so the tracer's enter and exit calls stay paired.
        MethodTracer.onMethodExit(86800);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(86801);
        ConstraintLayout root2 = getRootLayout();
        MethodTracer.onMethodExit(86801);
        return root2;
    }
}
