/*
 * Connects a BaseConversationsActivity to the views of an inflated layout. The constructor looks
 * up the header, the conversations list and the empty-state frame and stores them in the
 * activity's fields. It also routes the list's item click and item long click to the activity.
 * unbind must then be called exactly once to drop those references and detach the listeners; a
 * second call throws.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.socialbusiness.R;

public class BaseConversationsActivity_ViewBinding implements Unbinder {
    public BaseConversationsActivity target;
    public View sourceView;

    @UiThread
    public BaseConversationsActivity_ViewBinding(BaseConversationsActivity target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
        // A single lookup serves both the field and the two listeners. The reference is kept in
        // sourceView so unbind can detach those listeners later.
        View view = Utils.findRequiredView(source, R.id.conversations_list_view, "field 'conversationsListView', method 'onItemClick', and method 'onItemLongClick'");
        target.conversationsListView = Utils.castView(view, R.id.conversations_list_view, "field 'conversationsListView'", ListView.class);
        sourceView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodTracer.enter(120748);
                // Only the parent and the position reach the activity; the clicked row view and
                // the row id are dropped.
                target.onItemClick(parent, position);
                MethodTracer.exit(120748);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodTracer.enter(120749);
                // The activity's answer goes back to the list. Returning true marks the long press
                // as handled, so the list does not follow it with a normal item click.
                boolean clicked = target.onItemLongClick(parent, position);
                MethodTracer.exit(120749);
                return clicked;
            }
        });
        target.emptyConversationsView = Utils.findRequiredViewAsType(source, R.id.empty_conversations_view, "field 'emptyConversationsView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(120750);
        // Copying the field to a local lets this.target be nulled at once while the activity's
        // fields are still cleared through the copy.
        BaseConversationsActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The tracer exit is recorded before throwing so each enter keeps a matching exit.
            MethodTracer.exit(120750);
            throw e;
        }
        this.target = null;

        target.header = null;
        target.conversationsListView = null;
        target.emptyConversationsView = null;

        ((AdapterView<?>) sourceView).setOnItemClickListener(null);
        ((AdapterView<?>) sourceView).setOnItemLongClickListener(null);
        // Both listeners were detached from this same list just above, before the reference to it
        // is dropped.
        sourceView = null;
        MethodTracer.exit(120750);
    }
}
