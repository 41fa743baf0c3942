/*
 * Fills the seventeen view fields of a conversation list item from its inflated layout and nulls
 * all seventeen in unbind. Every lookup is required and typed, so a missing id or a view of the
 * wrong class makes the constructor throw before the item can be used. No listeners are set, so
 * unbind only releases view references. Construction comes first and unbind may run once.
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

public class ConversationListItem_ViewBinding implements Unbinder {
    public ConversationListItem target;

    @UiThread
    public ConversationListItem_ViewBinding(ConversationListItem target, View source) {
        this.target = target;
        // A typed lookup casts with the class given, so the layout view may be that class or a
        // subclass, and anything else throws.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portrait_image_view, "field 'portraitImageView'", RoundedImageView.class);
        target.portraitIconView = Utils.findRequiredViewAsType(source, R.id.portrait_icon_view, "field 'portraitIconView'", IconFontTextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
        target.stateIconView = Utils.findRequiredViewAsType(source, R.id.state_icon_view, "field 'stateIconView'", IconFontTextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
        target.unreadCountView = Utils.findRequiredViewAsType(source, R.id.unread_count_view, "field 'unreadCountView'", TextView.class);
        // The id portrait_fromsource_view maps to fromSourceView, so renaming either the id or the
        // field means changing this line.
        target.fromSourceView = Utils.findRequiredViewAsType(source, R.id.portrait_fromsource_view, "field 'fromSourceView'", TextView.class);
        target.officeView = Utils.findRequiredViewAsType(source, R.id.office_view, "field 'officeView'", TextView.class);
        target.playingLabel = Utils.findRequiredViewAsType(source, R.id.llyt_playing_label, "field 'playingLabel'", LinearLayout.class);
        // These three lookups need SVGAImageView views at the ids svgaImageView,
        // svga_fast_come_label and svga_wait_answer_label.
        target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'mSVGAImageView'", SVGAImageView.class);
        target.mFastComeLabel = Utils.findRequiredViewAsType(source, R.id.svga_fast_come_label, "field 'mFastComeLabel'", SVGAImageView.class);
        target.mWaitingAnswerLabel = Utils.findRequiredViewAsType(source, R.id.svga_wait_answer_label, "field 'mWaitingAnswerLabel'", SVGAImageView.class);
        // The container llRelationship and its two texts tvLevel and tvRelation fill three related
        // fields.
        target.mRelationship = Utils.findRequiredViewAsType(source, R.id.llRelationship, "field 'mRelationship'", LinearLayout.class);
        target.mRelationshipLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mRelationshipLevel'", TextView.class);
        target.mRelationshipName = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'mRelationshipName'", TextView.class);
        // Adding a view to the item means adding a lookup here and a matching null in unbind.
        target.ivMarkIcon = Utils.findRequiredViewAsType(source, R.id.ivMarkIcon, "field 'ivMarkIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(120912);
        ConversationListItem target = this.target;
        // A null target means unbind already ran, so the call throws after closing the trace.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(120912);
            throw ex;
        }
        // target is cleared first so a repeated call sees null.
        this.target = null;
        target.portraitImageView = null;
        target.portraitIconView = null;
        target.titleView = null;
        target.timeView = null;
        target.stateIconView = null;
        target.contentView = null;
        target.unreadCountView = null;
        target.fromSourceView = null;
        target.officeView = null;
        target.playingLabel = null;
        target.mSVGAImageView = null;
        target.mFastComeLabel = null;
        target.mWaitingAnswerLabel = null;
        target.mRelationship = null;
        target.mRelationshipLevel = null;
        target.mRelationshipName = null;
        // These nulls mirror the constructor one for one, and any field left out would keep its
        // view alive as long as the item.
        target.ivMarkIcon = null;
        MethodTracer.exit(120912);
    }
}
