/*
 * Looks up the four views of a conversation header item and stores them in its fields, then clears
 * those fields on unbind. There is no click wiring, so unbind only drops references, and a second
 * unbind throws.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public class ConversationHeaderItem_ViewBinding implements Unbinder {
    public ConversationHeaderItem target;

    @UiThread
    public ConversationHeaderItem_ViewBinding(ConversationHeaderItem target, View source) {
        this.target = target;
        // The quoted names in these error texts, such as mHeaderPanel, differ from the fields
        // actually assigned, so a lookup failure reports those names.
        target.panel = Utils.findRequiredViewAsType(source, R.id.llHeaderPanel, "field 'mHeaderPanel'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'mHeaderIcon'", ImageView.class);
        target.unreadCountView = Utils.findRequiredViewAsType(source, R.id.header_unread_count_view, "field 'mBadgeView'", FontTextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'mHeaderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(120898);
        ConversationHeaderItem target = this.target;
        // A second unbind finds target null and throws after closing the trace.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(120898);
            throw ex;
        }
        // target is cleared before the fields so any later unbind sees null.
        this.target = null;
        target.panel = null;
        target.icon = null;
        target.unreadCountView = null;
        target.titleView = null;
        MethodTracer.exit(120898);
    }
}
