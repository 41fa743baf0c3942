/*
 * Binds the views of one ConstraintLayout-rooted card layout to eighteen typed child fields plus
 * the root: a barrier, a flow layout, two HYEffectViews, avatar and background images, a
 * RecyclerView, several text views, three plain icon views and a VoiceRecordView. inflate builds
 * the layout resource and calls bind. bind looks up each child by ID in a fixed order, nesting one
 * check inside the next, and either returns a fully filled binding or throws a
 * NullPointerException naming the first ID it could not find. getRoot and getRootView both return
 * the root, which is stored in the rootLayout field rather than a rootView field.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.VoiceRecordView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialViewChatPrivacyChatMusicianCardBinding implements ViewBinding {

    /**
     * A ConstraintLayout Barrier helper; bind still requires it to be found like any other child.
     */
    public final Barrier barrierUserInfoBottom;

    public final CircleImageView ivAvatar;

    public final ImageView ivBackground;

    /**
     * Filled from R.id.flowLayoutLabel; the field and ID put the words in opposite order, as do
     * labelHyEffectView (hyEffectViewLabel) and musicianHyEffectView (hyEffectViewMusician).
     */
    public final FlowLayout labelFlowLayout;

    public final HYEffectView labelHyEffectView;

    public final HYEffectView musicianHyEffectView;

    /**
     * Filled from R.id.rvPhotoList.
     */
    public final RecyclerView photoList;

    /**
     * Holds the inflated root itself, cast from the view passed to bind; getRootView returns this
     * field.
     */
    public final ConstraintLayout rootLayout;

    public final TextView tvHonor;

    public final TextView tvHonorDesc;

    /**
     * Typed as FontTextView rather than TextView, so bind casts R.id.tvMore to that class and a
     * plain TextView under that ID would throw ClassCastException.
     */
    public final FontTextView tvMore;

    public final TextView tvNickname;

    public final TextView tvSong;

    public final TextView tvSongDesc;

    public final TextView tvVoiceDesc;

    /**
     * This and the other two icon fields are plain Views, so bind stores them without casting.
     */
    public final View viewHonorIcon;

    public final View viewSongIcon;

    public final View viewVoiceIcon;

    /**
     * Filled from R.id.voiceLine and cast to VoiceRecordView.
     */
    public final VoiceRecordView voiceLine;

    /**
     * Only assigns references, with no null checks; the parameter order follows bind's lookup
     * order, with the two layout fields before ivAvatar, not the field declaration order.
     */
    public SocialViewChatPrivacyChatMusicianCardBinding(ConstraintLayout rootLayout, Barrier barrierUserInfoBottom, FlowLayout labelFlowLayout, HYEffectView labelHyEffectView, HYEffectView musicianHyEffectView, CircleImageView ivAvatar, ImageView ivBackground, RecyclerView photoList, TextView tvHonor, TextView tvHonorDesc, FontTextView tvMore, TextView tvNickname, TextView tvSong, TextView tvSongDesc, TextView tvVoiceDesc, View viewHonorIcon, View viewSongIcon, View viewVoiceIcon, VoiceRecordView voiceLine) {
        this.rootLayout = rootLayout;
        this.barrierUserInfoBottom = barrierUserInfoBottom;
        this.labelFlowLayout = labelFlowLayout;
        this.labelHyEffectView = labelHyEffectView;
        this.musicianHyEffectView = musicianHyEffectView;
        this.ivAvatar = ivAvatar;
        this.ivBackground = ivBackground;
        this.photoList = photoList;
        this.tvHonor = tvHonor;
        this.tvHonorDesc = tvHonorDesc;
        this.tvMore = tvMore;
        this.tvNickname = tvNickname;
        this.tvSong = tvSong;
        this.tvSongDesc = tvSongDesc;
        this.tvVoiceDesc = tvVoiceDesc;
        this.viewHonorIcon = viewHonorIcon;
        this.viewSongIcon = viewSongIcon;
        this.viewVoiceIcon = viewVoiceIcon;
        this.voiceLine = voiceLine;
    }

    public static SocialViewChatPrivacyChatMusicianCardBinding bind(View view) {
        // Ends up holding the ID of the first lookup that returned null; because each check is
        // nested in the previous one, nothing after that lookup runs.
        int missingId;
        MethodTracer.i(23796);
        // findChildViewById searches the descendants of view only; if view is not a ViewGroup it
        // returns null, so this first lookup fails and barrierUserInfoBottom is the ID reported.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierUserInfoBottom);
        if (barrier != null) {
            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, R.id.flowLayoutLabel);
            if (flowLayout != null) {
                HYEffectView labelEffectView = (HYEffectView) ViewBindings.findChildViewById(view, R.id.hyEffectViewLabel);
                if (labelEffectView != null) {
                    HYEffectView musicianEffectView = (HYEffectView) ViewBindings.findChildViewById(view, R.id.hyEffectViewMusician);
                    if (musicianEffectView != null) {
                        // Cast to CircleImageView, the avatar class from the imported
                        // circleimageview library.
                        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
                        if (avatar != null) {
                            ImageView background = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
                            if (background != null) {
                                // A RecyclerView is found here but nothing in bind sets its
                                // adapter or layout manager.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPhotoList);
                                if (recyclerView != null) {
                                    TextView honor = (TextView) ViewBindings.findChildViewById(view, R.id.tvHonor);
                                    if (honor != null) {
                                        TextView honorDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvHonorDesc);
                                        if (honorDesc != null) {
                                            FontTextView more = (FontTextView) ViewBindings.findChildViewById(view, R.id.tvMore);
                                            if (more != null) {
                                                TextView nickname = (TextView) ViewBindings.findChildViewById(view, R.id.tvNickname);
                                                if (nickname != null) {
                                                    TextView song = (TextView) ViewBindings.findChildViewById(view, R.id.tvSong);
                                                    if (song != null) {
                                                        TextView songDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvSongDesc);
                                                        if (songDesc != null) {
                                                            TextView voiceDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvVoiceDesc);
                                                            if (voiceDesc != null) {
                                                                // The three icon lookups keep the plain View type,
                                                                // so any view type under these IDs is accepted.
                                                                View honorIcon = ViewBindings.findChildViewById(view, R.id.viewHonorIcon);
                                                                if (honorIcon != null) {
                                                                    View songIcon = ViewBindings.findChildViewById(view, R.id.viewSongIcon);
                                                                    if (songIcon != null) {
                                                                        View voiceIcon = ViewBindings.findChildViewById(view, R.id.viewVoiceIcon);
                                                                        if (voiceIcon != null) {
                                                                            VoiceRecordView voiceRecordView = (VoiceRecordView) ViewBindings.findChildViewById(view, R.id.voiceLine);
                                                                            if (voiceRecordView != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the root cast to ConstraintLayout happens here,
                                                                                // after every child was found.
                                                                                SocialViewChatPrivacyChatMusicianCardBinding binding = new SocialViewChatPrivacyChatMusicianCardBinding((ConstraintLayout) view, barrier, flowLayout, labelEffectView, musicianEffectView, avatar, background, recyclerView, honor, honorDesc, more, nickname, song, songDesc, voiceDesc, honorIcon, songIcon, voiceIcon, voiceRecordView);
                                                                                MethodTracer.o(23796);
                                                                                return binding;
                                                                            }
                                                                            missingId = R.id.voiceLine;
                                                                        } else {
                                                                            missingId = R.id.viewVoiceIcon;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.viewSongIcon;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.viewHonorIcon;
                                                                }
                                                            } else {
                                                                missingId = R.id.tvVoiceDesc;
                                                            }
                                                        } else {
                                                            missingId = R.id.tvSongDesc;
                                                        }
                                                    } else {
                                                        missingId = R.id.tvSong;
                                                    }
                                                } else {
                                                    missingId = R.id.tvNickname;
                                                }
                                            } else {
                                                missingId = R.id.tvMore;
                                            }
                                        } else {
                                            missingId = R.id.tvHonorDesc;
                                        }
                                    } else {
                                        missingId = R.id.tvHonor;
                                    }
                                } else {
                                    missingId = R.id.rvPhotoList;
                                }
                            } else {
                                missingId = R.id.ivBackground;
                            }
                        } else {
                            missingId = R.id.ivAvatar;
                        }
                    } else {
                        missingId = R.id.hyEffectViewMusician;
                    }
                } else {
                    missingId = R.id.hyEffectViewLabel;
                }
            } else {
                missingId = R.id.flowLayoutLabel;
            }
        } else {
            missingId = R.id.barrierUserInfoBottom;
        }
        // Example: if tvNickname is missing while all earlier IDs exist, ten lookups pass, the
        // eleventh sets missingId to R.id.tvNickname, and the message ends with that ID's full
        // resource name from getResourceName. MethodTracer.o runs before the throw so this exit
        // also closes the trace.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        MethodTracer.o(23796);
        throw nullPointerException;
    }

    public static SocialViewChatPrivacyChatMusicianCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23795);
        // Inflating with attachToRoot false lets viewGroup supply layout params without adding the
        // view; it is attached below only when z is true.
        View view = layoutInflater.inflate(R.layout.social_view_chat_privacy_chat_musician_card, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Lookups happen in bind, so a missing child makes inflate throw the same
        // NullPointerException.
        SocialViewChatPrivacyChatMusicianCardBinding binding = bind(view);
        MethodTracer.o(23795);
        return binding;
    }

    @Override
    public View getRoot() {
        // Returns rootLayout through getRootView, widened to View for the ViewBinding interface.
        MethodTracer.i(23797);
        ConstraintLayout root = getRootView();
        MethodTracer.o(23797);
        return root;
    }

    public ConstraintLayout getRootView() {
        return this.rootLayout;
    }
}
