/*
 * Binds the views of the mine_noble_settings_single_select_item_view layout, which has a
 * ConstraintLayout root, to typed final fields. The three-argument inflate funnels into bind. bind
 * finds five required descendants in order and builds the binding only if all exist; otherwise it
 * throws NullPointerException naming the first missing id. getRoot returns the root
 * ConstraintLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineNobleSettingsSingleSelectItemViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View because bind stores the lookup result without a cast, so any view class
     * under dividerView is accepted.
     */
    public final View dividerView;

    public final LinearLayoutCompat selectLayout;

    public final TextView descView;

    public final TextView selectTitleView;

    public final TextView titleView;

    /**
     * bind fills the three TextView parameters in this order: tvDesc, tvSelectTitle, tvTitle.
     * Swapping them still compiles but wires the wrong views.
     */
    public MineNobleSettingsSingleSelectItemViewBinding(ConstraintLayout constraintLayout, View view, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.dividerView = view;
        this.selectLayout = linearLayoutCompat;
        this.descView = textView;
        this.selectTitleView = textView2;
        this.titleView = textView3;
    }

    /**
     * Calls addView only when attachToParent is true, so a null viewGroup is allowed only in the
     * non-attaching case.
     */
    public static MineNobleSettingsSingleSelectItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29007);
        View inflate = layoutInflater.inflate(R.layout.mine_noble_settings_single_select_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MineNobleSettingsSingleSelectItemViewBinding bind = bind(inflate);
        MethodTracer.o(29007);
        return bind;
    }

    /**
     * Stops at the first null lookup, leaving its id in id. For example, if dividerView and
     * llSingleSelect are found but tvDesc is not, the last two lookups are skipped and the message
     * names tvDesc.
     */
    public static MineNobleSettingsSingleSelectItemViewBinding bind(View view) {
        MethodTracer.i(29008);
        int id = R.id.dividerView;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.llSingleSelect;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = R.id.tvDesc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvSelectTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The invite-friend activity binding also looks up tvTitle. Each bind
                        // searches only under the view it is given, so the shared id does not mix
                        // the two layouts.
                        id = R.id.tvTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            MineNobleSettingsSingleSelectItemViewBinding mineNobleSettingsSingleSelectItemViewBinding = new MineNobleSettingsSingleSelectItemViewBinding((ConstraintLayout) view, findChildViewById, linearLayoutCompat, textView, textView2, textView3);
                            MethodTracer.o(29008);
                            return mineNobleSettingsSingleSelectItemViewBinding;
                        }
                    }
                }
            }
        }
        // Reached on any null lookup. MethodTracer.o runs with the entry number before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29008);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29009);
        ConstraintLayout root = getRootView();
        MethodTracer.o(29009);
        return root;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
