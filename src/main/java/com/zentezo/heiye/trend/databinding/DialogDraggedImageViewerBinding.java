/*
 * Binds the views of the dialog_dragged_image_viewer layout, whose root is a DragViewContainer, to
 * typed final fields. inflate builds that layout, optionally adds it to a parent and passes the
 * root to bind, and bind can also be called on a root inflated elsewhere. bind finds twenty-one
 * required views by id in a fixed order, stops at the first missing one and throws naming it, and
 * otherwise builds the binding from the root and those views. getRoot, the two inflate overloads
 * and bind each open a MethodTracer block with one number and close it before every return or
 * throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.DragViewContainer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All fields are final and set once by the constructor, so a binding always points at the views
 * found when bind ran.
 */
public final class DialogDraggedImageViewerBinding implements ViewBinding {

    @NonNull
    public final DragViewContainer rootView;

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Looked up by R.id.fl_root beneath the root. It has the same type as rootView, so the
     * constructor relies on argument order to tell them apart.
     */
    @NonNull
    public final DragViewContainer container;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView controlImage;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final IconFontTextView arrowButton;

    @NonNull
    public final IconFontTextView closeButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout sayHiLayout;

    /**
     * Looked up by R.id.iv_svga and cast to SVGAImageView, so that id must name a view of that
     * type.
     */
    @NonNull
    public final SVGAImageView svgaImage;

    /**
     * maskView, bottomMaskView, topMaskView and svgaIndicatorView are plain View, so any view type
     * under their ids is accepted.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final View bottomMaskView;

    @NonNull
    public final View topMaskView;

    @NonNull
    public final View svgaIndicatorView;

    @NonNull
    public final LinearLayout userInfoLayout;

    /**
     * Found by R.id.vp; in the error message it is reported as vp, not pager.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout voiceInfoLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Parameters follow bind's lookup order, not the field order. Several groups share a type (two
     * DragViewContainers, four LinearLayouts, two IconFontTextViews, four TextViews, four Views),
     * so misordered arguments in a group compile but bind the wrong views.
     */
    public DialogDraggedImageViewerBinding(@NonNull DragViewContainer rootView, @NonNull FrameLayout contentLayout, @NonNull DragViewContainer container, @NonNull CircleImageView avatarImage, @NonNull ImageView controlImage, @NonNull SVGAImageView svgaImage, @NonNull LinearLayout controlLayout, @NonNull LinearLayout sayHiLayout, @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout voiceInfoLayout, @NonNull RelativeLayout titleLayout, @NonNull IconFontTextView arrowButton, @NonNull IconFontTextView closeButton, @NonNull TextView contentText, @NonNull TextView counterText, @NonNull TextView durationText, @NonNull TextView nameText, @NonNull View maskView, @NonNull View bottomMaskView, @NonNull View topMaskView, @NonNull View svgaIndicatorView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.container = container;
        this.avatarImage = avatarImage;
        this.controlImage = controlImage;
        this.svgaImage = svgaImage;
        this.controlLayout = controlLayout;
        this.sayHiLayout = sayHiLayout;
        this.userInfoLayout = userInfoLayout;
        this.voiceInfoLayout = voiceInfoLayout;
        this.titleLayout = titleLayout;
        this.arrowButton = arrowButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.counterText = counterText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.maskView = maskView;
        this.bottomMaskView = bottomMaskView;
        this.topMaskView = topMaskView;
        this.svgaIndicatorView = svgaIndicatorView;
        this.pager = pager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.begin(64923);
        // Returns the same DragViewContainer as getRootView, widened to View for ViewBinding.
        DragViewContainer rootView = getRootView();
        MethodTracer.end(64923);
        return rootView;
    }

    @NonNull
    public static DialogDraggedImageViewerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.begin(64920);
        // Passes no parent and no attach, so the root comes back detached and the caller must
        // attach it, for example as dialog content.
        DialogDraggedImageViewerBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.end(64920);
        return inflate;
    }

    @NonNull
    public static DialogDraggedImageViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(64921);
        // The inflater never attaches, so it returns the layout's root; passing true would return
        // parent and bind would search the wrong tree.
        View root = layoutInflater.inflate(R.layout.dialog_dragged_image_viewer, parent, false);
        // True here requires a non-null parent, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so on a missing view the exception is thrown with
        // the root already in parent.
        DialogDraggedImageViewerBinding bind = bind(root);
        MethodTracer.end(64921);
        return bind;
    }

    @NonNull
    public DragViewContainer getRootView() {
        return this.rootView;
    }

    @NonNull
    public static DialogDraggedImageViewerBinding bind(@NonNull View view) {
        // Set once by the first failing branch. The name is the layout id in camel case, not the
        // field name: a missing R.id.tv_name reports tvName, not nameText.
        String missingId;
        MethodTracer.begin(64922);
        // Each cast to a concrete type throws ClassCastException if an id names a view of another
        // type, rather than reporting it as missing.
        FrameLayout contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        if (contentLayout != null) {
            // The lookups are nested so that each one runs only after the previous succeeded.
            // Example: if fl_content and fl_root are found but iv_avatar is absent, the message
            // names ivAvatar and none of the remaining nineteen ids is searched.
            DragViewContainer container = (DragViewContainer) view.findViewById(R.id.fl_root);
            if (container != null) {
                CircleImageView avatarImage = (CircleImageView) view.findViewById(R.id.iv_avatar);
                if (avatarImage != null) {
                    ImageView controlImage = (ImageView) view.findViewById(R.id.iv_control);
                    if (controlImage != null) {
                        SVGAImageView svgaImage = (SVGAImageView) view.findViewById(R.id.iv_svga);
                        if (svgaImage != null) {
                            LinearLayout controlLayout = (LinearLayout) view.findViewById(R.id.ll_control);
                            if (controlLayout != null) {
                                LinearLayout sayHiLayout = (LinearLayout) view.findViewById(R.id.ll_say_hi);
                                if (sayHiLayout != null) {
                                    LinearLayout userInfoLayout = (LinearLayout) view.findViewById(R.id.ll_user_info);
                                    if (userInfoLayout != null) {
                                        LinearLayout voiceInfoLayout = (LinearLayout) view.findViewById(R.id.ll_voice_info);
                                        if (voiceInfoLayout != null) {
                                            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
                                            if (titleLayout != null) {
                                                IconFontTextView arrowButton = (IconFontTextView) view.findViewById(R.id.tv_arrow);
                                                if (arrowButton != null) {
                                                    IconFontTextView closeButton = (IconFontTextView) view.findViewById(R.id.tv_close);
                                                    if (closeButton != null) {
                                                        TextView contentText = (TextView) view.findViewById(R.id.tv_content);
                                                        if (contentText != null) {
                                                            TextView counterText = (TextView) view.findViewById(R.id.tv_counter);
                                                            if (counterText != null) {
                                                                TextView durationText = (TextView) view.findViewById(R.id.tv_duration);
                                                                if (durationText != null) {
                                                                    TextView nameText = (TextView) view.findViewById(R.id.tv_name);
                                                                    if (nameText != null) {
                                                                        // These four lookups take plain View, so they check
                                                                        // only presence, not type.
                                                                        View maskView = view.findViewById(R.id.view_mask);
                                                                        if (maskView != null) {
                                                                            View bottomMaskView = view.findViewById(R.id.view_mask_bottom);
                                                                            if (bottomMaskView != null) {
                                                                                View topMaskView = view.findViewById(R.id.view_mask_top);
                                                                                if (topMaskView != null) {
                                                                                    View svgaIndicatorView = view.findViewById(R.id.view_svga_indicator);
                                                                                    if (svgaIndicatorView != null) {
                                                                                        ViewPager pager = (ViewPager) view.findViewById(R.id.vp);
                                                                                        if (pager != null) {
                                                                                            // Reached only when all twenty-one lookups succeed.
                                                                                            // The root itself must be a DragViewContainer, or
                                                                                            // this cast throws ClassCastException.
                                                                                            DialogDraggedImageViewerBinding dialogDraggedImageViewerBinding = new DialogDraggedImageViewerBinding((DragViewContainer) view, contentLayout, container, avatarImage, controlImage, svgaImage, controlLayout, sayHiLayout, userInfoLayout, voiceInfoLayout, titleLayout, arrowButton, closeButton, contentText, counterText, durationText, nameText, maskView, bottomMaskView, topMaskView, svgaIndicatorView, pager);
                                                                                            // Ends the tracer block on the success path,
                                                                                            // matching the begin at the top of bind.
                                                                                            MethodTracer.end(64922);
                                                                                            return dialogDraggedImageViewerBinding;
                                                                                        }
                                                                                        missingId = "vp";
                                                                                    } else {
                                                                                        missingId = "viewSvgaIndicator";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "viewMaskTop";
                                                                                }
                                                                            } else {
                                                                                missingId = "viewMaskBottom";
                                                                            }
                                                                        } else {
                                                                            missingId = "viewMask";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvName";
                                                                    }
                                                                } else {
                                                                    missingId = "tvDuration";
                                                                }
                                                            } else {
                                                                missingId = "tvCounter";
                                                            }
                                                        } else {
                                                            missingId = "tvContent";
                                                        }
                                                    } else {
                                                        missingId = "tvClose";
                                                    }
                                                } else {
                                                    missingId = "tvArrow";
                                                }
                                            } else {
                                                missingId = "rlTitle";
                                            }
                                        } else {
                                            missingId = "llVoiceInfo";
                                        }
                                    } else {
                                        missingId = "llUserInfo";
                                    }
                                } else {
                                    missingId = "llSayHi";
                                }
                            } else {
                                missingId = "llControl";
                            }
                        } else {
                            missingId = "ivSvga";
                        }
                    } else {
                        missingId = "ivControl";
                    }
                } else {
                    missingId = "ivAvatar";
                }
            } else {
                missingId = "flRoot";
            }
        } else {
            missingId = "flContent";
        }
        // A missing view gives a NullPointerException such as Missing required view with ID: vp.
        // The tracer block is closed first so the failure path also ends it.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(64922);
        throw nullPointerException;
    }
}
