/*
 * Gives typed access to the six views of one gift page tab item. inflate attaches the layout's
 * views directly to the given parent and then passes that parent to bind, so the parent itself
 * becomes the binding's root. bind looks up each required child in a fixed order and builds the
 * binding only if all six exist. Otherwise it throws, naming the first child that is missing. Each
 * static method opens a trace with MethodTracer.i and closes it with MethodTracer.o using the same
 * number on every exit, including the throwing ones.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelGiftPageTabItemViewBinding implements ViewBinding {
    /**
     * When built through inflate, this is the caller's parent, not a newly created view.
     */
    @NonNull
    public final View rootView;

    /**
     * The field names differ from the layout ids. This one comes from ivGiftIconNew, textLine from
     * textViewLine, groupName from tvGiftGroupName, groupNameHolder from tvGiftGroupNameHolder,
     * line from viewLine and redPoint from viewRedPoint.
     */
    @NonNull
    public final ImageView giftIconNew;

    @NonNull
    public final View textLine;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView groupNameHolder;

    @NonNull
    public final View line;

    @NonNull
    public final View redPoint;

    public LiveRoomGiftGiftPanelGiftPageTabItemViewBinding(@NonNull View rootView, @NonNull ImageView giftIconNew, @NonNull View textLine, @NonNull TextView groupName, @NonNull TextView groupNameHolder, @NonNull View line, @NonNull View redPoint) {
        this.rootView = rootView;
        this.giftIconNew = giftIconNew;
        this.textLine = textLine;
        this.groupName = groupName;
        this.groupNameHolder = groupNameHolder;
        this.line = line;
        this.redPoint = redPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageTabItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18184);
        // A null parent fails here with the message "parent", and the trace is closed before the
        // throw.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18184);
            throw nullPointerException;
        }
        // The two-argument inflate adds the new views to parent, so its return value is ignored
        // and the lookup runs on parent.
        inflater.inflate(R.layout.live_room_gift_gift_panel_gift_page_tab_item_view, parent);
        LiveRoomGiftGiftPanelGiftPageTabItemViewBinding bind = bind(parent);
        MethodTracer.o(18184);
        return bind;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageTabItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18185);
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // missing view.
        int id = R.id.ivGiftIconNew;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.textViewLine;
            View textViewLine = ViewBindings.findChildViewById(rootView, id);
            if (textViewLine != null) {
                id = R.id.tvGiftGroupName;
                TextView tvGiftGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGiftGroupName != null) {
                    id = R.id.tvGiftGroupNameHolder;
                    TextView tvGiftGroupNameHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvGiftGroupNameHolder != null) {
                        id = R.id.viewLine;
                        View viewLine = ViewBindings.findChildViewById(rootView, id);
                        if (viewLine != null) {
                            id = R.id.viewRedPoint;
                            View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
                            if (viewRedPoint != null) {
                                LiveRoomGiftGiftPanelGiftPageTabItemViewBinding liveRoomGiftGiftPanelGiftPageTabItemViewBinding = new LiveRoomGiftGiftPanelGiftPageTabItemViewBinding(rootView, imageView, textViewLine, tvGiftGroupName, tvGiftGroupNameHolder, viewLine, viewRedPoint);
                                MethodTracer.o(18185);
                                return liveRoomGiftGiftPanelGiftPageTabItemViewBinding;
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivGiftIconNew and textViewLine exist but tvGiftGroupName does not, the
        // chain stops at the third check. The message then ends with the full resource name of
        // tvGiftGroupName, and the later views are never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18185);
        throw nullPointerException;
    }
}
