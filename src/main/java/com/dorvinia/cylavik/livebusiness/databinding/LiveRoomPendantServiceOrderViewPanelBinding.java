/*
 * Wraps the service order panel layout. inflate builds the layout under a parent, adds it only
 * when asked, and passes the view to bind. bind finds four required children by ID and stores them
 * with the root ConstraintLayout: an open-panel ConstraintLayout, a close icon, a close-panel
 * LinearLayout and the order RecyclerView. If any of them is missing, bind throws a
 * NullPointerException naming the first absent ID, so callers receive either a complete binding or
 * none at all.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantServiceOrderViewPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

	@NonNull
	public final ConstraintLayout openPanelLayout;
	@NonNull
	public final ImageView closeIcon;
	@NonNull
	public final LinearLayout closePanelLayout;

	@NonNull
	public final RecyclerView orderList;

	@Override
	@NonNull
	public View getRoot() {
		// Entry and exit are traced with the same tag around reading the root layout.
		MethodTracer.i(18757);
		ConstraintLayout root = getRootLayout();
		MethodTracer.o(18757);
		return root;
	}
	/**
	 * bind uses these fields only as references to the views it found. The constructor does not
	 * check them itself.
	 */
	public LiveRoomPendantServiceOrderViewPanelBinding(@NonNull ConstraintLayout rootLayout,
														@NonNull ConstraintLayout openPanelLayout, @NonNull ImageView closeIcon,
														@NonNull LinearLayout closePanelLayout, @NonNull RecyclerView orderList) {
        this.rootLayout = rootLayout;
		this.openPanelLayout = openPanelLayout;
		this.closeIcon = closeIcon;
		this.closePanelLayout = closePanelLayout;
		this.orderList = orderList;
    }

    @NonNull
    public static LiveRoomPendantServiceOrderViewPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @NonNull ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18755);
        // The parent is used to build layout params while attachToRoot stays false. addView runs
        // only when attachToParent is true, so the inflated view itself is always the root passed
        // to bind.
        View view = inflater.inflate(R.layout.live_room_pendant_service_order_view_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomPendantServiceOrderViewPanelBinding binding = bind(view);
        MethodTracer.o(18755);
        return binding;
    }

    @NonNull
    public static LiveRoomPendantServiceOrderViewPanelBinding bind(@NonNull View rootView) {
        MethodTracer.i(18756);
        int id;
        // The labeled block gives one success exit. Every lookup that returns null records its ID
        // and breaks out to the error code that follows.
        missingId:
        {
            // Lookups stop at the first null, in this order. For example, if
            // clServiceOrderOpenPanel and ivOrderClose are found but llServiceOrderClosePanel is
            // missing, id becomes R.id.llServiceOrderClosePanel and rvServiceOrder is never
            // checked.
            ConstraintLayout openPanelLayout = ViewBindings.findChildViewById(rootView, R.id.clServiceOrderOpenPanel);
            if (openPanelLayout == null) {
                id = R.id.clServiceOrderOpenPanel;
                break missingId;
            }
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.ivOrderClose);
            if (closeIcon == null) {
                id = R.id.ivOrderClose;
                break missingId;
            }
            LinearLayout closePanelLayout = ViewBindings.findChildViewById(rootView, R.id.llServiceOrderClosePanel);
            if (closePanelLayout == null) {
                id = R.id.llServiceOrderClosePanel;
                break missingId;
            }
            RecyclerView orderList = ViewBindings.findChildViewById(rootView, R.id.rvServiceOrder);
            if (orderList == null) {
                id = R.id.rvServiceOrder;
                break missingId;
            }
            // The root must be a ConstraintLayout. This cast runs only after all four children are
            // found, so a wrong root type raises ClassCastException instead of a missing-view
            // error.
            LiveRoomPendantServiceOrderViewPanelBinding binding = new LiveRoomPendantServiceOrderViewPanelBinding((ConstraintLayout) rootView,
                    openPanelLayout, closeIcon, closePanelLayout, orderList);
            MethodTracer.o(18756);
            return binding;
        }
        // The numeric id is turned into its resource name for the message. The tracer exit is
        // recorded before the throw so it pairs with the entry at the top.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18756);
        throw e;
    }
}
