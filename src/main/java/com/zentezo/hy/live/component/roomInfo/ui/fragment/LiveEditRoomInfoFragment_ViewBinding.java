/*
 * Connects a LiveEditRoomInfoFragment to the views of its inflated layout. The constructor looks
 * up each required view in source by resource id and stores it in a field of the fragment. It also
 * attaches debounced click listeners that forward taps on the delete, save and cover views to
 * deleteLiveTitle, onEditSaveClick and onEditCoverClick. unbind reverses this once: it nulls the
 * fragment's view fields and detaches the three listeners through the views this object kept.
 */
package com.zentezo.hy.live.component.roomInfo.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveEditRoomInfoFragment_ViewBinding implements Unbinder {
    public LiveEditRoomInfoFragment target;
    /**
     * The three clickable views are kept here as well as on the target, so unbind can still detach
     * their listeners after it has nulled the target's fields.
     */
    public View ftvDeleteView;
    public View tvSaveView;
    public View ivInfoCoverView;

    @UiThread
    public LiveEditRoomInfoFragment_ViewBinding(final LiveEditRoomInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // or the view has another class. A layout that drops one of these ids therefore fails
        // here, not later as a null access. Fields set before the failing lookup stay assigned.
        target.editTitleInput = Utils.findRequiredViewAsType(source, R.id.edit_zalnera_edit_title_input, "field 'editTitleInput'", EditText.class);
        target.editNotifyInput = Utils.findRequiredViewAsType(source, R.id.edit_zalnera_edit_notify_input, "field 'editNotifyInput'", EditText.class);
        target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_zalnera_edit_title_state, "field 'tvTitleState'", TextView.class);
        target.tvNotifyState = Utils.findRequiredViewAsType(source, R.id.tv_zalnera_edit_notify_state, "field 'tvNotifyState'", TextView.class);
        target.tvTitleReset = Utils.findRequiredViewAsType(source, R.id.tvTitleReset, "field 'tvTitleReset'", TextView.class);
        // The find and the cast are separate steps because the raw view is also needed for the
        // listener. The description names both the field and the method, so an error points at
        // both.
        view = Utils.findRequiredView(source, R.id.ftv_delete, "field 'ftvDelete' and method 'deleteLiveTitle'");
        target.ftvDelete = Utils.castView(view, R.id.ftv_delete, "field 'ftvDelete'", FontTextView.class);
        ftvDeleteView = view;
        // ButterKnife's debouncing listener clears one enabled flag that all such listeners share,
        // then posts its reset to the view. A second tap in the same frame, on this view or any
        // other debounced view, is ignored, so a double tap calls deleteLiveTitle only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the forwarded call with the same id. The
                // clicked view v is not passed on to the fragment.
                MethodTracer.enter(113424);
                target.deleteLiveTitle();
                MethodTracer.exit(113424);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_zalnera_edit_save, "field 'tvSave' and method 'onEditSaveClick'");
        target.tvSave = Utils.castView(view, R.id.stv_zalnera_edit_save, "field 'tvSave'", ShapeTvTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(113425);
                target.onEditSaveClick();
                MethodTracer.exit(113425);
            }
        });
        target.tvInfoCoverAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvInfoCoverAuditStatus, "field 'tvInfoCoverAuditStatus'", TextView.class);
        target.llRoomLabel = Utils.findRequiredViewAsType(source, R.id.llRoomLabel, "field 'llRoomLabel'", LinearLayout.class);
        target.tvInfoRoomLabel = Utils.findRequiredViewAsType(source, R.id.tvInfoRoomLabel, "field 'tvInfoRoomLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivInfoCover, "field 'ivInfoCover' and method 'onEditCoverClick'");
        target.ivInfoCover = Utils.castView(view, R.id.ivInfoCover, "field 'ivInfoCover'", ImageView.class);
        ivInfoCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(113426);
                target.onEditCoverClick();
                MethodTracer.exit(113426);
            }
        });
        target.fontTvCoverArrow = Utils.findRequiredViewAsType(source, R.id.fontTvCoverArrow, "field 'fontTvCoverArrow'", FontTextView.class);
        target.rcvInfoRoomLabel = Utils.findRequiredViewAsType(source, R.id.rcvInfoRoomLabel, "field 'rcvInfoRoomLabel'", RecyclerView.class);
        target.tvInfoWelcomeTextCount = Utils.findRequiredViewAsType(source, R.id.tvInfoWelcomeTextCount, "field 'tvInfoWelcomeTextCount'", TextView.class);
        target.etInfoWelcomeText = Utils.findRequiredViewAsType(source, R.id.etInfoWelcomeText, "field 'etInfoWelcomeText'", EditText.class);
        target.ivFontRefresh = Utils.findRequiredViewAsType(source, R.id.ivFontRefresh, "field 'ivFontRefresh'", FontTextView.class);
        target.tvWelcomeTextRandom = Utils.findRequiredViewAsType(source, R.id.tvWelcomeTextRandom, "field 'tvWelcomeTextRandom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113427);
        LiveEditRoomInfoFragment target = this.target;
        // A second unbind finds target already null and throws. exit is called before the throw so
        // that every enter still has a matching exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113427);
            throw illegalStateException;
        }
        // Clearing target first means this binding counts as cleared even if a later step in this
        // method fails.
        this.target = null;

        target.editTitleInput = null;
        target.editNotifyInput = null;
        target.tvTitleState = null;
        target.tvNotifyState = null;
        target.tvTitleReset = null;
        target.ftvDelete = null;
        target.tvSave = null;
        target.tvInfoCoverAuditStatus = null;
        target.llRoomLabel = null;
        target.tvInfoRoomLabel = null;
        target.ivInfoCover = null;
        target.fontTvCoverArrow = null;
        target.rcvInfoRoomLabel = null;
        target.tvInfoWelcomeTextCount = null;
        target.etInfoWelcomeText = null;
        target.ivFontRefresh = null;
        target.tvWelcomeTextRandom = null;

        // Each anonymous listener captured the fragment, so leaving a listener on its view would
        // keep the fragment reachable from that view. The stored view is used here because the
        // fragment's own field for it was just nulled.
        ftvDeleteView.setOnClickListener(null);
        ftvDeleteView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivInfoCoverView.setOnClickListener(null);
        ivInfoCoverView = null;
        MethodTracer.exit(113427);
        }
        }
