/*
 * Binds the multiple-gift button from a RelativeLayout that is already inflated. It holds a more
 * icon, two RelativeLayout areas for multiple selection and sending, and two TextViews for the
 * count and the send title. bind resolves the five children in a fixed order and passes them to
 * the constructor, throwing a NullPointerException that names the first ID it did not find.
 * getRoot returns the root through getRootLayout, wrapped in tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final IconFontTextView moreIcon;
    @NonNull
    public final RelativeLayout multipleSelectLayout;
    @NonNull
    public final TextView multipleNumberText;
    @NonNull
    public final RelativeLayout sendGiftLayout;
    @NonNull
    public final TextView sendTitleText;

    /**
     * Parameters come in pairs of the same type, with rlMultipleSelect before rlSendGift and
     * tvMultipleNumber before tvSendTitle. bind must pass them in this order, since a swap
     * compiles and binds the wrong views.
     */
    public LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding(@NonNull RelativeLayout rootView,
                                                                         @NonNull IconFontTextView iconMore,
                                                                         @NonNull RelativeLayout rlMultipleSelect,
                                                                         @NonNull RelativeLayout rlSendGift,
                                                                         @NonNull TextView tvMultipleNumber,
                                                                         @NonNull TextView tvSendTitle) {
        this.rootView = rootView;
        // Fields are set from parameters with other names: multipleSelectLayout from
        // rlMultipleSelect, sendGiftLayout from rlSendGift, multipleNumberText from
        // tvMultipleNumber and sendTitleText from tvSendTitle.
        this.moreIcon = iconMore;
        this.multipleSelectLayout = rlMultipleSelect;
        this.sendGiftLayout = rlSendGift;
        this.multipleNumberText = tvMultipleNumber;
        this.sendTitleText = tvSendTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18157);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(18157);
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding bind(@NonNull View rootView) {
        MethodTracer.i(18156);
        // id follows the search. If iconMore, rlMultipleSelect and rlSendGift resolve but
        // tvMultipleNumber does not, the message names tvMultipleNumber, and tvSendTitle is never
        // searched.
        int id = R.id.iconMore;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.iconMore);
        if (iconFontTextView != null) {
            id = R.id.rlMultipleSelect;
            RelativeLayout multipleSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMultipleSelect);
            if (multipleSelect != null) {
                id = R.id.rlSendGift;
                RelativeLayout sendGift = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSendGift);
                if (sendGift != null) {
                    id = R.id.tvMultipleNumber;
                    TextView multipleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMultipleNumber);
                    if (multipleNumber != null) {
                        id = R.id.tvSendTitle;
                        TextView sendTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSendTitle);
                        if (sendTitle != null) {
                            LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding binding =
                                    new LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding((RelativeLayout) rootView,
                                            iconFontTextView, multipleSelect, sendGift, multipleNumber, sendTitle);
                            MethodTracer.o(18156);
                            return binding;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // The exit call comes before the throw so every tracer entry in bind is matched, whether
        // the method returns or fails.
        MethodTracer.o(18156);
        throw nullPointerException;
    }
}
