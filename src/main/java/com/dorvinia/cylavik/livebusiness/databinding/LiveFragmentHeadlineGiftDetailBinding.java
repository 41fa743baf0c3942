/*
 * Turns the gift detail layout into an object holding typed references to its sixteen required
 * child views and its FrameLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks every child up by id in a fixed order and refuses to build the object if any one is
 * absent, so every field of a returned instance refers to a view found in that hierarchy. inflate,
 * bind and getRoot are each wrapped in a MethodTracer enter and exit pair that share one numeric
 * id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.headline.view.HeadlineGiftExplainView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Holds no state beyond the final view references set once in the constructor, so an instance
 * stays tied to the one hierarchy it was bound to; binding a fresh inflation needs a new instance.
 */
public final class LiveFragmentHeadlineGiftDetailBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot and getRootLayout both return this
     * same object.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentBg;
    @NonNull
    public final TextView countPeople;
    @NonNull
    public final TextView giftCount;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView goWatch;
    @NonNull
    public final TextView goldCoinPrice;
    @NonNull
    public final HeadlineGiftExplainView headlineGiftExplain;
    @NonNull
    public final TextView lootTip;
    @NonNull
    public final TextView oneKeyLoot;
    @NonNull
    public final IconFontTextView queryBtn;
    @NonNull
    public final CircleImageView receiverAvatar;
    @NonNull
    public final TextView receiverUsername;
    @NonNull
    public final CircleImageView senderAvatar;
    @NonNull
    public final TextView senderUsername;
    @NonNull
    public final TextView state;

    /**
     * Stores the references without checking them; the non-null guarantee comes from bind, so code
     * calling this constructor directly must pass views it has already looked up itself.
     */
    public LiveFragmentHeadlineGiftDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentBg, @NonNull TextView countPeople, @NonNull TextView giftCount, @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView goWatch, @NonNull TextView goldCoinPrice, @NonNull HeadlineGiftExplainView headlineGiftExplain, @NonNull TextView lootTip, @NonNull TextView oneKeyLoot, @NonNull IconFontTextView queryBtn, @NonNull CircleImageView receiverAvatar, @NonNull TextView receiverUsername, @NonNull CircleImageView senderAvatar, @NonNull TextView senderUsername, @NonNull TextView state) {
        this.rootView = rootView;
        this.contentBg = contentBg;
        this.countPeople = countPeople;
        this.giftCount = giftCount;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.goWatch = goWatch;
        this.goldCoinPrice = goldCoinPrice;
        this.headlineGiftExplain = headlineGiftExplain;
        this.lootTip = lootTip;
        this.oneKeyLoot = oneKeyLoot;
        this.queryBtn = queryBtn;
        this.receiverAvatar = receiverAvatar;
        this.receiverUsername = receiverUsername;
        this.senderAvatar = senderAvatar;
        this.senderUsername = senderUsername;
        this.state = state;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
     * layout params generated by a parent and has to be added to a container by the caller.
     */
    @NonNull
    public static LiveFragmentHeadlineGiftDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(93404);
        LiveFragmentHeadlineGiftDetailBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(93404);
        return binding;
    }

    /**
     * Inflates the layout and binds it; when z is true the new root is also appended to viewGroup,
     * which then must not be null or addView fails with a NullPointerException.
     */
    @NonNull
    public static LiveFragmentHeadlineGiftDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(93405);
        // attachToRoot is always false here: passing viewGroup only lets it generate layout params
        // for the root, and the optional add happens below so that the inflated root itself, not
        // the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.live_fragment_headline_gift_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional addView, so the child lookups run on the same inflated
        // tree whether or not it was attached.
        LiveFragmentHeadlineGiftDetailBinding bind = bind(inflate);
        MethodTracer.exit(93405);
        return bind;
    }

    /**
     * Checks each required id with findViewById, which searches the view itself and all its
     * descendants, and nests each null check inside the previous one. Success returns a new
     * binding; the first absent id stops the search and its name goes into a NullPointerException,
     * so later missing views are not reported. The cast of the root to FrameLayout only happens
     * after all lookups succeed, so a wrong root type shows up as a ClassCastException only when
     * no child is missing.
     */
    @NonNull
    public static LiveFragmentHeadlineGiftDetailBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(93406);
        // Lookup order also decides which name is reported; for example, if content_bg exists but
        // count_people does not, the message ends in countPeople even if gift_icon is also
        // missing.
        FrameLayout contentBg = (FrameLayout) view.findViewById(R.id.content_bg);
        if (contentBg != null) {
            TextView countPeople = (TextView) view.findViewById(R.id.count_people);
            if (countPeople != null) {
                TextView giftCount = (TextView) view.findViewById(R.id.gift_count);
                if (giftCount != null) {
                    ImageView giftIcon = (ImageView) view.findViewById(R.id.gift_icon);
                    if (giftIcon != null) {
                        TextView giftName = (TextView) view.findViewById(R.id.gift_name);
                        if (giftName != null) {
                            TextView goWatch = (TextView) view.findViewById(R.id.go_watch);
                            if (goWatch != null) {
                                TextView goldCoinPrice = (TextView) view.findViewById(R.id.gold_coin_price);
                                if (goldCoinPrice != null) {
                                    // Each found view is cast to its declared class; if an id
                                    // belongs to a view of another type the cast throws
                                    // ClassCastException instead of the missing-view error.
                                    HeadlineGiftExplainView headlineGiftExplain = (HeadlineGiftExplainView) view.findViewById(R.id.headline_gift_explain);
                                    if (headlineGiftExplain != null) {
                                        TextView lootTip = (TextView) view.findViewById(R.id.loot_tip);
                                        if (lootTip != null) {
                                            TextView oneKeyLoot = (TextView) view.findViewById(R.id.one_key_loot);
                                            if (oneKeyLoot != null) {
                                                IconFontTextView queryBtn = (IconFontTextView) view.findViewById(R.id.query_btn);
                                                if (queryBtn != null) {
                                                    CircleImageView receiverAvatar = (CircleImageView) view.findViewById(R.id.receiver_avatar);
                                                    if (receiverAvatar != null) {
                                                        TextView receiverUsername = (TextView) view.findViewById(R.id.receiver_username);
                                                        if (receiverUsername != null) {
                                                            CircleImageView senderAvatar = (CircleImageView) view.findViewById(R.id.sender_avatar);
                                                            if (senderAvatar != null) {
                                                                TextView senderUsername = (TextView) view.findViewById(R.id.sender_username);
                                                                if (senderUsername != null) {
                                                                    TextView state = (TextView) view.findViewById(R.id.state);
                                                                    if (state != null) {
                                                                        // Reached only when all sixteen lookups succeeded,
                                                                        // so every argument is non-null.
                                                                        LiveFragmentHeadlineGiftDetailBinding liveFragmentHeadlineGiftDetailBinding = new LiveFragmentHeadlineGiftDetailBinding((FrameLayout) view, contentBg, countPeople, giftCount, giftIcon, giftName, goWatch, goldCoinPrice, headlineGiftExplain, lootTip, oneKeyLoot, queryBtn, receiverAvatar, receiverUsername, senderAvatar, senderUsername, state);
                                                                        MethodTracer.exit(93406);
                                                                        return liveFragmentHeadlineGiftDetailBinding;
                                                                    }
                                                                    // Each else branch records the camel-case name of
                                                                    // the lookup that failed; only one branch runs, so
                                                                    // str is always set before the throw below.
                                                                    str = "state";
                                                                } else {
                                                                    str = "senderUsername";
                                                                }
                                                            } else {
                                                                str = "senderAvatar";
                                                            }
                                                        } else {
                                                            str = "receiverUsername";
                                                        }
                                                    } else {
                                                        str = "receiverAvatar";
                                                    }
                                                } else {
                                                    str = "queryBtn";
                                                }
                                            } else {
                                                str = "oneKeyLoot";
                                            }
                                        } else {
                                            str = "lootTip";
                                        }
                                    } else {
                                        str = "headlineGiftExplain";
                                    }
                                } else {
                                    str = "goldCoinPrice";
                                }
                            } else {
                                str = "goWatch";
                            }
                        } else {
                            str = "giftName";
                        }
                    } else {
                        str = "giftIcon";
                    }
                } else {
                    str = "giftCount";
                }
            } else {
                str = "countPeople";
            }
        } else {
            str = "contentBg";
        }
        // The tracer exit runs before the throw so the enter of this call is still closed on the
        // failure path, matching the exit before the successful return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(93406);
        throw nullPointerException;
    }

    /**
     * Returns the root with its concrete FrameLayout type, unlike getRoot, and without any tracer
     * calls.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Implements the ViewBinding contract by returning the same root as getRootLayout, typed as
     * plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(93407);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.exit(93407);
        return rootLayout;
    }
}
