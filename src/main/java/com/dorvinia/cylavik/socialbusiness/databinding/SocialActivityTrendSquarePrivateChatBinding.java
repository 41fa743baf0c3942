/*
 * Binds the social_activity_trend_square_private_chat layout to one object with a FrameLayout root
 * and thirty-three child views. The children range from plain layouts and text views to an
 * SVGAImageView, two RecyclerViews, a RongYunMessageListView, a ChatUserCardViewV2 and a ViewStub.
 * Callers get an instance from either inflate overload, or from bind on a view that is already
 * inflated. bind resolves every id in one fixed order that follows the field order, and builds the
 * object only when all ids are found. The first null lookup ends the chain with a
 * NullPointerException naming that field.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatUserCardViewV2;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityTrendSquarePrivateChatBinding implements ViewBinding {
    /**
     * The outermost view given to bind; it is cast to FrameLayout only in the final constructor
     * call, after all thirty-three child lookups have passed.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Kept as a plain View, so any view type under R.id.bg_view is accepted. It is the first id
     * checked, so a layout lacking it reports bgView no matter what else is missing.
     */
    @NonNull
    public final View bgView;
    /**
     * TextView from R.id.chat_add_blacklist, the second lookup in bind.
     */
    @NonNull
    public final TextView chatAddBlacklist;
    /**
     * Typed as RoundTextView; a different widget under R.id.chat_follow makes the cast in bind
     * throw ClassCastException instead of the not-found NullPointerException.
     */
    @NonNull
    public final RoundTextView chatFollow;
    /**
     * contentContainer and contentView are both LinearLayouts from separate ids, content_container
     * and content_view, checked in that order as lookups four and five.
     */
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LinearLayout contentView;
    /**
     * Resolved from R.id.flContainer, an id written in camel case like the field, so the error
     * text and the resource name match here.
     */
    @NonNull
    public final FrameLayout flContainer;
    /**
     * A Header widget and the seventh lookup. The three header fields after it are found from the
     * root view, not from inside this widget, so they need only be somewhere under the root.
     */
    @NonNull
    public final Header header;
    /**
     * IconFontTextView under R.id.header_left_button_tv. itTipClose and tvDown share the same
     * type, so a layout that swaps any of these three ids still passes every cast.
     */
    @NonNull
    public final IconFontTextView headerLeftButtonTv;
    /**
     * Typed as FontTextView, unlike the IconFontTextView fields, so the cast in bind checks
     * R.id.header_right_icon against FontTextView.
     */
    @NonNull
    public final FontTextView headerRightIcon;
    /**
     * MarqueeControlTextView from R.id.header_title_tv, the tenth lookup and the last of the
     * header views.
     */
    @NonNull
    public final MarqueeControlTextView headerTitleTv;
    /**
     * AppBarLayout from R.id.home_appbar_layout, checked eleventh.
     */
    @NonNull
    public final AppBarLayout homeAppbarLayout;
    /**
     * IconFontTextView from R.id.it_tip_close, checked twelfth.
     */
    @NonNull
    public final IconFontTextView itTipClose;
    /**
     * Resolved from the camel-case id R.id.ivNewUser as lookup thirteen.
     */
    @NonNull
    public final ImageView ivNewUser;
    /**
     * ivTitle, ivTitleSvga and ivTitleTop are checked back to back as lookups fourteen to sixteen;
     * two are ImageViews and the middle one is an SVGAImageView.
     */
    @NonNull
    public final ImageView ivTitle;
    /**
     * bind only finds and stores this SVGAImageView; nothing here loads or starts an animation on
     * it.
     */
    @NonNull
    public final SVGAImageView ivTitleSvga;
    @NonNull
    public final ImageView ivTitleTop;
    /**
     * Lookup seventeen. Since the lookup order matches the field order of this class, counting
     * fields gives any view's position in the chain.
     */
    @NonNull
    public final LinearLayout llHistoryNewMsg;
    /**
     * llOrder, llSayHi and llTrendPanel are LinearLayouts checked right after llHistoryNewMsg, as
     * lookups eighteen to twenty.
     */
    @NonNull
    public final LinearLayout llOrder;
    @NonNull
    public final LinearLayout llSayHi;
    @NonNull
    public final LinearLayout llTrendPanel;
    /**
     * bind sets no adapter or layout manager on this RecyclerView or on recyclerviewSayHi; any
     * such setup is left to the code that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerviewOrder;
    /**
     * RecyclerView from R.id.recyclerview_say_hi, lookup twenty-two.
     */
    @NonNull
    public final RecyclerView recyclerviewSayHi;
    /**
     * RongYunMessageListView from this module's message widgets, found under R.id.rongYunChatList
     * as lookup twenty-three.
     */
    @NonNull
    public final RongYunMessageListView rongYunChatList;
    /**
     * The only RelativeLayout in the binding, resolved from R.id.stranger_options_bar_layout as
     * lookup twenty-four.
     */
    @NonNull
    public final RelativeLayout strangerOptionsBarLayout;
    /**
     * TextView from R.id.stranger_tips_text, lookup twenty-five.
     */
    @NonNull
    public final TextView strangerTipsText;
    /**
     * An IconFontTextView despite the tv prefix, found under R.id.tv_down as lookup twenty-six.
     */
    @NonNull
    public final IconFontTextView tvDown;
    /**
     * TextView from the camel-case id R.id.tvHistoryNewMsg, lookup twenty-seven.
     */
    @NonNull
    public final TextView tvHistoryNewMsg;
    /**
     * The only EmojiTextView here, found under R.id.tv_pick as lookup twenty-eight; a plain
     * TextView under that id fails the cast.
     */
    @NonNull
    public final EmojiTextView tvPick;
    /**
     * TextView from R.id.tv_test_appkey_show, lookup twenty-nine.
     */
    @NonNull
    public final TextView tvTestAppkeyShow;
    /**
     * TextView from R.id.tvUserOnline, lookup thirty, checked two steps before vUserOnline.
     */
    @NonNull
    public final TextView tvUserOnline;
    /**
     * Declared as ChatUserCardViewV2 and found under R.id.user_header; the constructor parameter
     * that carries it has another name but is assigned straight to this field.
     */
    @NonNull
    public final ChatUserCardViewV2 userHeader;
    /**
     * A plain View like bgView, so its lookup has no cast and only its presence is checked.
     */
    @NonNull
    public final View vUserOnline;
    /**
     * A ViewStub. When it is inflated, Android replaces the stub in its parent with the new
     * layout, and this field keeps pointing at the detached stub, not the inflated view.
     */
    @NonNull
    public final ViewStub vsChatMsgEditor;

    /**
     * Takes thirty-four arguments in field order, root first. Several types repeat (six
     * LinearLayouts, five TextViews, three ImageViews, three IconFontTextViews, two RecyclerViews,
     * two Views), so Java cannot catch swapped arguments of the same type and a reordered call
     * would bind the wrong views without error.
     */
    public SocialActivityTrendSquarePrivateChatBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView, @NonNull RoundTextView roundTextView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout2, @NonNull Header header, @NonNull IconFontTextView iconFontTextView, @NonNull FontTextView fontTextView, @NonNull MarqueeControlTextView marqueeControlTextView, @NonNull AppBarLayout appBarLayout, @NonNull IconFontTextView iconFontTextView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull SVGAImageView sVGAImageView, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RongYunMessageListView rongYunMessageListView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull IconFontTextView iconFontTextView3, @NonNull TextView textView3, @NonNull EmojiTextView emojiTextView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ChatUserCardViewV2 socialChatPrivacyChatUserCardItemView, @NonNull View view2, @NonNull ViewStub viewStub) {
        this.rootView = frameLayout;
        this.bgView = view;
        this.chatAddBlacklist = textView;
        this.chatFollow = roundTextView;
        this.contentContainer = linearLayout;
        this.contentView = linearLayout2;
        this.flContainer = frameLayout2;
        this.header = header;
        this.headerLeftButtonTv = iconFontTextView;
        this.headerRightIcon = fontTextView;
        this.headerTitleTv = marqueeControlTextView;
        this.homeAppbarLayout = appBarLayout;
        this.itTipClose = iconFontTextView2;
        this.ivNewUser = imageView;
        this.ivTitle = imageView2;
        this.ivTitleSvga = sVGAImageView;
        this.ivTitleTop = imageView3;
        this.llHistoryNewMsg = linearLayout3;
        this.llOrder = linearLayout4;
        this.llSayHi = linearLayout5;
        this.llTrendPanel = linearLayout6;
        this.recyclerviewOrder = recyclerView;
        this.recyclerviewSayHi = recyclerView2;
        this.rongYunChatList = rongYunMessageListView;
        this.strangerOptionsBarLayout = relativeLayout;
        this.strangerTipsText = textView2;
        this.tvDown = iconFontTextView3;
        this.tvHistoryNewMsg = textView3;
        this.tvPick = emojiTextView;
        this.tvTestAppkeyShow = textView4;
        this.tvUserOnline = textView5;
        this.userHeader = socialChatPrivacyChatUserCardItemView;
        this.vUserOnline = view2;
        this.vsChatMsgEditor = viewStub;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is attached nowhere
     * until the caller adds getRoot itself.
     */
    @NonNull
    public static SocialActivityTrendSquarePrivateChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.onEnter(116828);
        SocialActivityTrendSquarePrivateChatBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.onExit(116828);
        return inflate;
    }

    /**
     * Inflates against the parent with attachToRoot false so layout params come from it, then
     * attaches only when z is true; z true with a null parent fails in addView with a
     * NullPointerException.
     */
    @NonNull
    public static SocialActivityTrendSquarePrivateChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.onEnter(116829);
        View inflate = layoutInflater.inflate(R.layout.social_activity_trend_square_private_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialActivityTrendSquarePrivateChatBinding bind = bind(inflate);
        MethodTracer.onExit(116829);
        return bind;
    }

    /**
     * Thirty-three nested checks, each entered only when the previous lookup returned non-null.
     * Example: with R.id.ll_order missing, the first seventeen lookups succeed, the eighteenth
     * returns null, str becomes "llOrder", and the fifteen later ids are never queried.
     */
    @NonNull
    public static SocialActivityTrendSquarePrivateChatBinding bind(@NonNull View view) {
        String str;
        MethodTracer.onEnter(116830);
        // No cast here, so R.id.bg_view may hold any View subclass.
        View findViewById = view.findViewById(R.id.bg_view);
        if (findViewById != null) {
            TextView textView = (TextView) view.findViewById(R.id.chat_add_blacklist);
            if (textView != null) {
                RoundTextView roundTextView = (RoundTextView) view.findViewById(R.id.chat_follow);
                if (roundTextView != null) {
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.content_container);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.content_view);
                        if (linearLayout2 != null) {
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flContainer);
                            if (frameLayout != null) {
                                Header header = (Header) view.findViewById(R.id.header);
                                if (header != null) {
                                    IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.header_left_button_tv);
                                    if (iconFontTextView != null) {
                                        FontTextView fontTextView = (FontTextView) view.findViewById(R.id.header_right_icon);
                                        if (fontTextView != null) {
                                            MarqueeControlTextView marqueeControlTextView = (MarqueeControlTextView) view.findViewById(R.id.header_title_tv);
                                            if (marqueeControlTextView != null) {
                                                AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.home_appbar_layout);
                                                if (appBarLayout != null) {
                                                    IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.it_tip_close);
                                                    if (iconFontTextView2 != null) {
                                                        ImageView imageView = (ImageView) view.findViewById(R.id.ivNewUser);
                                                        if (imageView != null) {
                                                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_title);
                                                            if (imageView2 != null) {
                                                                SVGAImageView sVGAImageView = (SVGAImageView) view.findViewById(R.id.iv_title_svga);
                                                                if (sVGAImageView != null) {
                                                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_title_top);
                                                                    if (imageView3 != null) {
                                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.llHistoryNewMsg);
                                                                        if (linearLayout3 != null) {
                                                                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.ll_order);
                                                                            if (linearLayout4 != null) {
                                                                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.ll_say_hi);
                                                                                if (linearLayout5 != null) {
                                                                                    LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.ll_trend_panel);
                                                                                    if (linearLayout6 != null) {
                                                                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_order);
                                                                                        if (recyclerView != null) {
                                                                                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerview_say_hi);
                                                                                            if (recyclerView2 != null) {
                                                                                                RongYunMessageListView rongYunMessageListView = (RongYunMessageListView) view.findViewById(R.id.rongYunChatList);
                                                                                                if (rongYunMessageListView != null) {
                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.stranger_options_bar_layout);
                                                                                                    if (relativeLayout != null) {
                                                                                                        TextView textView2 = (TextView) view.findViewById(R.id.stranger_tips_text);
                                                                                                        if (textView2 != null) {
                                                                                                            IconFontTextView iconFontTextView3 = (IconFontTextView) view.findViewById(R.id.tv_down);
                                                                                                            if (iconFontTextView3 != null) {
                                                                                                                TextView textView3 = (TextView) view.findViewById(R.id.tvHistoryNewMsg);
                                                                                                                if (textView3 != null) {
                                                                                                                    EmojiTextView emojiTextView = (EmojiTextView) view.findViewById(R.id.tv_pick);
                                                                                                                    if (emojiTextView != null) {
                                                                                                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_test_appkey_show);
                                                                                                                        if (textView4 != null) {
                                                                                                                            TextView textView5 = (TextView) view.findViewById(R.id.tvUserOnline);
                                                                                                                            if (textView5 != null) {
                                                                                                                                ChatUserCardViewV2 socialChatPrivacyChatUserCardItemView = (ChatUserCardViewV2) view.findViewById(R.id.user_header);
                                                                                                                                if (socialChatPrivacyChatUserCardItemView != null) {
                                                                                                                                    View findViewById2 = view.findViewById(R.id.vUserOnline);
                                                                                                                                    if (findViewById2 != null) {
                                                                                                                                        // The stub has to still be in the hierarchy when
                                                                                                                                        // bind runs. Once it has been inflated it leaves its
                                                                                                                                        // parent, so a later bind on the same root fails at
                                                                                                                                        // this final lookup.
                                                                                                                                        ViewStub viewStub = (ViewStub) view.findViewById(R.id.vsChatMsgEditor);
                                                                                                                                        if (viewStub != null) {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // succeeded. A root that is not a FrameLayout fails
                                                                                                                                            // with ClassCastException here, after every child
                                                                                                                                            // was already found.
                                                                                                                                            SocialActivityTrendSquarePrivateChatBinding socialActivityTrendSquarePrivateChatBinding = new SocialActivityTrendSquarePrivateChatBinding((FrameLayout) view, findViewById, textView, roundTextView, linearLayout, linearLayout2, frameLayout, header, iconFontTextView, fontTextView, marqueeControlTextView, appBarLayout, iconFontTextView2, imageView, imageView2, sVGAImageView, imageView3, linearLayout3, linearLayout4, linearLayout5, linearLayout6, recyclerView, recyclerView2, rongYunMessageListView, relativeLayout, textView2, iconFontTextView3, textView3, emojiTextView, textView4, textView5, socialChatPrivacyChatUserCardItemView, findViewById2, viewStub);
                                                                                                                                            // Closes the trace on the success path; the failure
                                                                                                                                            // path below does the same before throwing.
                                                                                                                                            MethodTracer.onExit(116830);
                                                                                                                                            return socialActivityTrendSquarePrivateChatBinding;
                                                                                                                                        }
                                                                                                                                        str = "vsChatMsgEditor";
                                                                                                                                    } else {
                                                                                                                                        str = "vUserOnline";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    str = "userHeader";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                str = "tvUserOnline";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            str = "tvTestAppkeyShow";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        str = "tvPick";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    str = "tvHistoryNewMsg";
                                                                                                                }
                                                                                                            } else {
                                                                                                                str = "tvDown";
                                                                                                            }
                                                                                                        } else {
                                                                                                            str = "strangerTipsText";
                                                                                                        }
                                                                                                    } else {
                                                                                                        str = "strangerOptionsBarLayout";
                                                                                                    }
                                                                                                } else {
                                                                                                    str = "rongYunChatList";
                                                                                                }
                                                                                            } else {
                                                                                                str = "recyclerviewSayHi";
                                                                                            }
                                                                                        } else {
                                                                                            str = "recyclerviewOrder";
                                                                                        }
                                                                                    } else {
                                                                                        str = "llTrendPanel";
                                                                                    }
                                                                                } else {
                                                                                    str = "llSayHi";
                                                                                }
                                                                            } else {
                                                                                str = "llOrder";
                                                                            }
                                                                        } else {
                                                                            str = "llHistoryNewMsg";
                                                                        }
                                                                    } else {
                                                                        str = "ivTitleTop";
                                                                    }
                                                                } else {
                                                                    str = "ivTitleSvga";
                                                                }
                                                            } else {
                                                                str = "ivTitle";
                                                            }
                                                        } else {
                                                            str = "ivNewUser";
                                                        }
                                                    } else {
                                                        str = "itTipClose";
                                                    }
                                                } else {
                                                    str = "homeAppbarLayout";
                                                }
                                            } else {
                                                str = "headerTitleTv";
                                            }
                                        } else {
                                            str = "headerRightIcon";
                                        }
                                    } else {
                                        str = "headerLeftButtonTv";
                                    }
                                } else {
                                    str = "header";
                                }
                            } else {
                                str = "flContainer";
                            }
                        } else {
                            str = "contentView";
                        }
                    } else {
                        str = "contentContainer";
                    }
                } else {
                    str = "chatFollow";
                }
            } else {
                str = "chatAddBlacklist";
            }
        } else {
            str = "bgView";
        }
        // For the ll_order example the message reads "Missing required view with ID: llOrder"; the
        // field name is used, not the resource id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        // Pairs the exit with the onEnter at the top of bind before the exception leaves the
        // method.
        MethodTracer.onExit(116830);
        throw nullPointerException;
    }

    /**
     * Returns the FrameLayout root typed as View, to meet the ViewBinding contract.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onEnter(116831);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.onExit(116831);
        return rootLayout;
    }

    /**
     * Untraced accessor returning the root with its concrete FrameLayout type.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
