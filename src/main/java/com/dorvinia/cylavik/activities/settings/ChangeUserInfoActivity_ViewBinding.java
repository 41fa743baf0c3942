/*
 * Binds the fields of a ChangeUserInfoActivity to views found under a root view and sends clicks
 * on eight profile rows to the activity's onViewClicked. The constructor looks up each required
 * view and stores it in the activity. For each clickable row it also keeps its own reference, so
 * unbind can later detach the listener. unbind nulls every bound activity field, clears the
 * listeners and drops the target, so it may run only once per binding; a second call throws.
 */
package com.dorvinia.cylavik.activities.settings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.Header;

import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView;

/**
 * Implements Butterknife's Unbinder; whoever holds this object calls unbind to release the
 * bindings.
 */
public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private ChangeUserInfoActivity target;

    /**
     * Clickable row views are held here, apart from the typed activity fields, so unbind can still
     * reach them to remove listeners after it nulls the activity's fields.
     */
    private View userNameView;
    private View userGenderView;
    private View userBirthView;
    private View userLocationView;
    private View userSignatureView;
    private View userAvatarView;
    private View userVoiceView;
    private View userStarView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set; otherwise the required lookups below throw.
     */
    @UiThread
    public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException, naming the quoted field, when the
        // id is missing or holds a view of another type. A layout without one of these ids
        // therefore fails at bind time. The header and recyclerView ids resolve from
        // com.zentezo.heiye.R and the rest from com.dorvinia.cylavik.R.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
        target.mUserGalleryFragmentLayout = Utils.findRequiredViewAsType(source, com.dorvinia.cylavik.R.id.user_gallery_fragment_layout, "field 'mUserGalleryFragmentLayout'", FrameLayout.class);

        // Each clickable row is found once as a plain View, then cast for the activity field; the
        // untyped reference gets the listener and is saved for unbind. The message names both the
        // field and the method, so a missing id reports both.
        View view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_name, "field 'mUserName' and method 'onViewClicked'");
        target.mUserName = Utils.castView(view, com.dorvinia.cylavik.R.id.user_name, "field 'mUserName'", InfoChangeMoreItemView.class);
        userNameView = view;
        // Butterknife's debouncing listener drops a repeat click that arrives before its posted
        // re-enable runs, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight rows share this one handler and pass the clicked view, so
                // onViewClicked can tell rows apart only by the view it receives.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_gender, "field 'mUserGender' and method 'onViewClicked'");
        target.mUserGender = Utils.castView(view, com.dorvinia.cylavik.R.id.user_gender, "field 'mUserGender'", InfoChangeMoreItemView.class);
        userGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_birth, "field 'mUserBirth' and method 'onViewClicked'");
        target.mUserBirth = Utils.castView(view, com.dorvinia.cylavik.R.id.user_birth, "field 'mUserBirth'", InfoChangeMoreItemView.class);
        userBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_location, "field 'mUserLocation' and method 'onViewClicked'");
        target.mUserLocation = Utils.castView(view, com.dorvinia.cylavik.R.id.user_location, "field 'mUserLocation'", InfoChangeMoreItemView.class);
        userLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_signature, "field 'mUserSignature' and method 'onViewClicked'");
        target.mUserSignature = Utils.castView(view, com.dorvinia.cylavik.R.id.user_signature, "field 'mUserSignature'", InfoChangeMoreItemView.class);
        userSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_avatar, "field 'mUserAvatar' and method 'onViewClicked'");
        target.mUserAvatar = Utils.castView(view, com.dorvinia.cylavik.R.id.user_avatar, "field 'mUserAvatar'", InfoChangeMoreItemView.class);
        userAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_voice, "field 'mUserVoice' and method 'onViewClicked'");
        target.mUserVoice = Utils.castView(view, com.dorvinia.cylavik.R.id.user_voice, "field 'mUserVoice'", InfoChangeMoreItemView.class);
        userVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, com.dorvinia.cylavik.R.id.user_star, "field 'mUserStar' and method 'onViewClicked'");
        target.mUserStar = Utils.castView(view, com.dorvinia.cylavik.R.id.user_star, "field 'mUserStar'", InfoChangeMoreItemView.class);
        userStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Has no click listener, so unbind only nulls its field and keeps no separate view
        // reference for it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUserInfoActivity target = this.target;
        // A second unbind throws here before touching any field, since the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Only the activity's fields are nulled; the views themselves stay in the layout.
        target.mHeader = null;
        target.mUserGalleryFragmentLayout = null;
        target.mUserName = null;
        target.mUserGender = null;
        target.mUserBirth = null;
        target.mUserLocation = null;
        target.mUserSignature = null;
        target.mUserAvatar = null;
        target.mUserVoice = null;
        target.mUserStar = null;

        target.mRecyclerView = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
        // final target, so the views no longer keep the activity reachable through it.
        userNameView.setOnClickListener(null);
        userNameView = null;
        userGenderView.setOnClickListener(null);
        userGenderView = null;
        userBirthView.setOnClickListener(null);
        userBirthView = null;
        userLocationView.setOnClickListener(null);
        userLocationView = null;
        userSignatureView.setOnClickListener(null);
        userSignatureView = null;
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        userVoiceView.setOnClickListener(null);
        userVoiceView = null;
        userStarView.setOnClickListener(null);
        userStarView = null;
    }
}
