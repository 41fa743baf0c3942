/*
 * Binds the collect tab layout, a NestedScrollView root holding a UserPlusCardTitleInfoView and a
 * FrameLayout, to typed fields. Both inflate overloads lead to bind, which looks up the two ids in
 * order and throws a NullPointerException naming the first one missing. Each traced method closes
 * its MethodTracer span on every exit, including the throw.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.UserPlusCardTitleInfoView;

public final class UserProfileCollectFragmentMainBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final UserPlusCardTitleInfoView userCardGiftWall;

    @NonNull
    public final FrameLayout userMineGemType;

    /**
     * Stores the three references without checks, because bind passes only views it has already
     * found.
     */
    public UserProfileCollectFragmentMainBinding(@NonNull NestedScrollView rootView,
            @NonNull UserPlusCardTitleInfoView userCardGiftWall,
            @NonNull FrameLayout userMineGemType) {
        this.rootView = rootView;
        this.userCardGiftWall = userCardGiftWall;
        this.userMineGemType = userMineGemType;
    }

    /**
     * Returns the root as a NestedScrollView, so callers that need that type do not have to cast
     * the result of getRoot.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(112455);
        NestedScrollView view = getRootScrollView();
        MethodTracer.end(112455);
        return view;
    }

    @NonNull
    public static UserProfileCollectFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(112452);
        UserProfileCollectFragmentMainBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(112452);
        return inflate;
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added to it after
     * inflation and not by the inflater, which always receives false.
     */
    @NonNull
    public static UserProfileCollectFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(112453);
        View root = inflater.inflate(R.layout.user_profile_collect_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserProfileCollectFragmentMainBinding bind = bind(root);
        MethodTracer.end(112453);
        return bind;
    }

    /**
     * id always holds the id of the lookup in progress. For example, if userCardGiftWall is found
     * but userMineGemType is not, id is R.id.userMineGemType when the error path reads it.
     */
    @NonNull
    public static UserProfileCollectFragmentMainBinding bind(@NonNull View rootView) {
        MethodTracer.start(112454);
        int id = R.id.userCardGiftWall;
        UserPlusCardTitleInfoView userCardGiftWall = ViewBindings.findChildViewById(rootView, id);
        if (userCardGiftWall != null) {
            id = R.id.userMineGemType;
            FrameLayout userMineGemType = ViewBindings.findChildViewById(rootView, id);
            if (userMineGemType != null) {
                // The cast needs rootView to be a NestedScrollView; otherwise a ClassCastException
                // is thrown even though both children were found.
                UserProfileCollectFragmentMainBinding binding = new UserProfileCollectFragmentMainBinding((NestedScrollView) rootView, userCardGiftWall, userMineGemType);
                MethodTracer.end(112454);
                return binding;
            }
        }
        // The numeric id is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closed before the throw so that the start at the top of bind stays paired on the failure
        // exit.
        MethodTracer.end(112454);
        throw nullPointerException;
    }
}
