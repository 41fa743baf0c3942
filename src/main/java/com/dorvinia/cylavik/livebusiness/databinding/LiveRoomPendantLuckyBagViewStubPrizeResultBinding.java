/*
 * Wraps the lucky-bag prize result layout. inflate creates the layout under a parent, adds it only
 * on request, and passes the new view to bind. bind looks up eleven child views by ID: an image,
 * five text views and five plain views. It stores them with the root ConstraintLayout in final
 * fields. A missing ID stops the lookups and raises a NullPointerException naming that ID, so a
 * binding only exists when every listed view is present. getRoot returns the stored root through
 * getRootLayout between paired tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantLuckyBagViewStubPrizeResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

	@NonNull
	public final AppCompatImageView prizeIcon;
	@NonNull
	public final AppCompatTextView confirmText;
	@NonNull
	public final AppCompatTextView jumpAudienceText;
	@NonNull
	public final AppCompatTextView prizeNameText;
	@NonNull
	public final AppCompatTextView prizeValuesText;
	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final View emptyView;
	@NonNull
	public final View iconLeftView;
	@NonNull
	public final View iconRightView;
	@NonNull
	public final View prizeBackgroundView;
	@NonNull
	public final View valuesIconView;

	@Override
	@NonNull
	public View getRoot() {
		// Entry and exit are traced with the same tag around the accessor call, so even this read
		// is recorded as a complete call.
		MethodTracer.i(18741);
		ConstraintLayout root = getRootLayout();
		MethodTracer.o(18741);
		return root;
	}
	/**
	 * The constructor only stores references. bind has already checked that each argument is
	 * non-null, and it is the path that guarantees that here.
	 */
	public LiveRoomPendantLuckyBagViewStubPrizeResultBinding(@NonNull ConstraintLayout rootLayout,
															  @NonNull AppCompatImageView prizeIcon, @NonNull AppCompatTextView confirmText,
															  @NonNull AppCompatTextView jumpAudienceText, @NonNull AppCompatTextView prizeNameText,
															  @NonNull AppCompatTextView prizeValuesText, @NonNull AppCompatTextView titleText,
															  @NonNull View emptyView, @NonNull View iconLeftView, @NonNull View iconRightView,
															  @NonNull View prizeBackgroundView, @NonNull View valuesIconView) {
        this.rootLayout = rootLayout;
		this.prizeIcon = prizeIcon;
		this.confirmText = confirmText;
		this.jumpAudienceText = jumpAudienceText;
		this.prizeNameText = prizeNameText;
		this.prizeValuesText = prizeValuesText;
		this.titleText = titleText;
		this.emptyView = emptyView;
		this.iconLeftView = iconLeftView;
		this.iconRightView = iconRightView;
		this.prizeBackgroundView = prizeBackgroundView;
		this.valuesIconView = valuesIconView;
    }

    @NonNull
    public static LiveRoomPendantLuckyBagViewStubPrizeResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @NonNull ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18739);
        // The parent supplies layout params without attaching the view, because attachToRoot is
        // false. addView is called only when attachToParent is true, which keeps the inflated view
        // as the root that bind receives.
        View view = inflater.inflate(R.layout.live_room_pendant_lucky_bag_view_stub_prize_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomPendantLuckyBagViewStubPrizeResultBinding binding = bind(view);
        MethodTracer.o(18739);
        return binding;
    }

    @NonNull
    public static LiveRoomPendantLuckyBagViewStubPrizeResultBinding bind(@NonNull View rootView) {
        MethodTracer.i(18740);
        int id;
        // Each null lookup sets id and breaks out of this block. Falling off its end never
        // happens, because the block ends in a return.
        missingId:
        {
            // Lookups run top to bottom and stop at the first null. For example, with ivPrizeIcon
            // found and tvConfirm missing, id becomes R.id.tvConfirm and none of the later nine
            // IDs are checked.
            AppCompatImageView prizeIcon = ViewBindings.findChildViewById(rootView, R.id.ivPrizeIcon);
            if (prizeIcon == null) {
                id = R.id.ivPrizeIcon;
                break missingId;
            }
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
            if (confirmText == null) {
                id = R.id.tvConfirm;
                break missingId;
            }
            AppCompatTextView jumpAudienceText = ViewBindings.findChildViewById(rootView, R.id.tvJumpAudience);
            if (jumpAudienceText == null) {
                id = R.id.tvJumpAudience;
                break missingId;
            }
            AppCompatTextView prizeNameText = ViewBindings.findChildViewById(rootView, R.id.tvPrizeName);
            if (prizeNameText == null) {
                id = R.id.tvPrizeName;
                break missingId;
            }
            AppCompatTextView prizeValuesText = ViewBindings.findChildViewById(rootView, R.id.tvPrizeValues);
            if (prizeValuesText == null) {
                id = R.id.tvPrizeValues;
                break missingId;
            }
            // tvTitle, viewIconLeft and viewIconRight are the same ID names that the audience
            // binding uses. findChildViewById searches only under rootView, so each binding gets
            // the views of its own layout.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            // viewEmpty, viewPrizeBackground and viewValuesIcon are bound as plain View, so the
            // binding exposes no type-specific methods for them.
            View emptyView = ViewBindings.findChildViewById(rootView, R.id.viewEmpty);
            if (emptyView == null) {
                id = R.id.viewEmpty;
                break missingId;
            }
            View iconLeftView = ViewBindings.findChildViewById(rootView, R.id.viewIconLeft);
            if (iconLeftView == null) {
                id = R.id.viewIconLeft;
                break missingId;
            }
            View iconRightView = ViewBindings.findChildViewById(rootView, R.id.viewIconRight);
            if (iconRightView == null) {
                id = R.id.viewIconRight;
                break missingId;
            }
            View prizeBackgroundView = ViewBindings.findChildViewById(rootView, R.id.viewPrizeBackground);
            if (prizeBackgroundView == null) {
                id = R.id.viewPrizeBackground;
                break missingId;
            }
            View valuesIconView = ViewBindings.findChildViewById(rootView, R.id.viewValuesIcon);
            if (valuesIconView == null) {
                id = R.id.viewValuesIcon;
                break missingId;
            }
            // The cast requires a ConstraintLayout root. It runs only after all eleven lookups
            // succeed, so a wrong root type surfaces as ClassCastException rather than as a
            // missing-view error.
            LiveRoomPendantLuckyBagViewStubPrizeResultBinding binding = new LiveRoomPendantLuckyBagViewStubPrizeResultBinding((ConstraintLayout) rootView,
                    prizeIcon, confirmText, jumpAudienceText, prizeNameText, prizeValuesText, titleText, emptyView, iconLeftView,
                    iconRightView, prizeBackgroundView, valuesIconView);
            MethodTracer.o(18740);
            return binding;
        }
        // The stored id is converted to its resource name for the message. MethodTracer.o runs
        // before the throw so the tracer sees the exit.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18740);
        throw e;
    }
}
