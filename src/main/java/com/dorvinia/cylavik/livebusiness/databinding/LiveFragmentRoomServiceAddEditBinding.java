/*
 * Binds the room service add/edit form: a RelativeLayout root holding four RoomServiceInputView
 * fields, a title TextView for each, and two ShapeTvTextView buttons, ten children in all. inflate
 * with a LayoutInflater alone inflates without a parent; the three-argument form inflates against
 * an optional parent, may append the result to it, and both then hand the root to bind. bind looks
 * each of the ten ids up in a fixed order and returns a binding only when all are present, so
 * every field of an instance is non-null.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.RoomServiceInputView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentRoomServiceAddEditBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ShapeTvTextView addServiceButton;
    /**
     * Each input view is paired with a title TextView, and bind requires the input and its title
     * as two separate ids.
     */
    @NonNull
    public final RoomServiceInputView addServiceNum;
    @NonNull
    public final TextView addServiceNumTitle;
    @NonNull
    public final RoomServiceInputView addServicePrice;
    @NonNull
    public final TextView addServicePriceTitle;
    @NonNull
    public final RoomServiceInputView addServiceType;
    @NonNull
    public final TextView addServiceTypeTitle;
    @NonNull
    public final RoomServiceInputView addServiceUnit;
    @NonNull
    public final TextView addServiceUnitTitle;
    @NonNull
    public final ShapeTvTextView delServiceButton;

    /**
     * Argument order follows the lookup order in bind; the constructor stores the views without
     * any checks.
     */
    public LiveFragmentRoomServiceAddEditBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTvTextView addServiceButton, @NonNull RoomServiceInputView addServiceNum, @NonNull TextView addServiceNumTitle, @NonNull RoomServiceInputView addServicePrice, @NonNull TextView addServicePriceTitle, @NonNull RoomServiceInputView addServiceType, @NonNull TextView addServiceTypeTitle, @NonNull RoomServiceInputView addServiceUnit, @NonNull TextView addServiceUnitTitle, @NonNull ShapeTvTextView delServiceButton) {
        this.rootView = rootView;
        this.addServiceButton = addServiceButton;
        this.addServiceNum = addServiceNum;
        this.addServiceNumTitle = addServiceNumTitle;
        this.addServicePrice = addServicePrice;
        this.addServicePriceTitle = addServicePriceTitle;
        this.addServiceType = addServiceType;
        this.addServiceTypeTitle = addServiceTypeTitle;
        this.addServiceUnit = addServiceUnit;
        this.addServiceUnitTitle = addServiceUnitTitle;
        this.delServiceButton = delServiceButton;
    }

    @NonNull
    public static LiveFragmentRoomServiceAddEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(110576);
        LiveFragmentRoomServiceAddEditBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(110576);
        return binding;
    }

    @NonNull
    public static LiveFragmentRoomServiceAddEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(110577);
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // viewGroup, which bind needs; attaching, if asked for through z, is done by hand
        // afterwards and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.live_fragment_room_service_add_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveFragmentRoomServiceAddEditBinding bind = bind(inflate);
        MethodTracer.exit(110577);
        return bind;
    }

    /**
     * Checks are nested so that each lookup runs only after the previous one succeeded; the first
     * failure fixes the reported name and skips all later lookups.
     */
    @NonNull
    public static LiveFragmentRoomServiceAddEditBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(110578);
        // Ids here are already camel case, such as tvAddServiceButton, so the names in the error
        // message match the ids exactly, while the fields drop the tv prefix.
        ShapeTvTextView addServiceButton = (ShapeTvTextView) view.findViewById(R.id.tvAddServiceButton);
        if (addServiceButton != null) {
            RoomServiceInputView addServiceNum = (RoomServiceInputView) view.findViewById(R.id.tvAddServiceNum);
            if (addServiceNum != null) {
                TextView addServiceNumTitle = (TextView) view.findViewById(R.id.tvAddServiceNumTitle);
                if (addServiceNumTitle != null) {
                    // Each RoomServiceInputView lookup comes before its title lookup, so a missing
                    // tvAddServicePrice is reported even when tvAddServicePriceTitle is also
                    // missing, because the title check is never reached.
                    RoomServiceInputView addServicePrice = (RoomServiceInputView) view.findViewById(R.id.tvAddServicePrice);
                    if (addServicePrice != null) {
                        TextView addServicePriceTitle = (TextView) view.findViewById(R.id.tvAddServicePriceTitle);
                        if (addServicePriceTitle != null) {
                            RoomServiceInputView addServiceType = (RoomServiceInputView) view.findViewById(R.id.tvAddServiceType);
                            if (addServiceType != null) {
                                TextView addServiceTypeTitle = (TextView) view.findViewById(R.id.tvAddServiceTypeTitle);
                                if (addServiceTypeTitle != null) {
                                    RoomServiceInputView addServiceUnit = (RoomServiceInputView) view.findViewById(R.id.tvAddServiceUnit);
                                    if (addServiceUnit != null) {
                                        TextView addServiceUnitTitle = (TextView) view.findViewById(R.id.tvAddServiceUnitTitle);
                                        if (addServiceUnitTitle != null) {
                                            ShapeTvTextView delServiceButton = (ShapeTvTextView) view.findViewById(R.id.tvDelServiceButton);
                                            if (delServiceButton != null) {
                                                // Reached only after all ten lookups returned
                                                // non-null views; the root is cast to RelativeLayout
                                                // at this point.
                                                LiveFragmentRoomServiceAddEditBinding liveFragmentRoomServiceAddEditBinding = new LiveFragmentRoomServiceAddEditBinding((RelativeLayout) view, addServiceButton, addServiceNum, addServiceNumTitle, addServicePrice, addServicePriceTitle, addServiceType, addServiceTypeTitle, addServiceUnit, addServiceUnitTitle, delServiceButton);
                                                MethodTracer.exit(110578);
                                                return liveFragmentRoomServiceAddEditBinding;
                                            }
                                            // Unwinding the else branches maps each failed check
                                            // back to its id name; exactly one assignment runs
                                            // before the throw.
                                            str = "tvDelServiceButton";
                                        } else {
                                            str = "tvAddServiceUnitTitle";
                                        }
                                    } else {
                                        str = "tvAddServiceUnit";
                                    }
                                } else {
                                    str = "tvAddServiceTypeTitle";
                                }
                            } else {
                                str = "tvAddServiceType";
                            }
                        } else {
                            str = "tvAddServicePriceTitle";
                        }
                    } else {
                        str = "tvAddServicePrice";
                    }
                } else {
                    str = "tvAddServiceNumTitle";
                }
            } else {
                str = "tvAddServiceNum";
            }
        } else {
            str = "tvAddServiceButton";
        }
        // The exception is built before the tracer exit so the trace is closed on this path too,
        // just as on the return path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(110578);
        throw nullPointerException;
    }

    /**
     * Typed access to the root, without tracer calls.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Same root as getRootLayout, typed as View for the ViewBinding interface and wrapped in
     * tracer calls.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(110579);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(110579);
        return rootLayout;
    }
}
