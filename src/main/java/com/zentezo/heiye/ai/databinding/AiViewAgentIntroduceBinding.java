/*
 * Holds typed references to the agent introduction views, which sit under a FrameLayout root. An
 * instance comes from inflate, which builds the view tree and passes it to bind, or from bind
 * directly when the tree already exists. bind resolves seven required children by ID, and the
 * instance keeps them in final fields that are set once at construction. bind, inflate and getRoot
 * each wrap their work in MethodTracer.i and MethodTracer.o calls that share one number, and the o
 * call runs before every return and before the throw.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

public final class AiViewAgentIntroduceBinding implements ViewBinding {

    /**
     * The same view object that bind received, held as a FrameLayout; getRoot and getRootLayout
     * both return it.
     */
    public final FrameLayout rootView;

    public final LinearLayoutCompat llAgentMore;

    public final TextView tvAgentIntroduce;

    public final TextView tvAgentIntroduceContent;

    public final TextView tvAgentMore;

    public final TextView tvAgentQuotes;

    public final TextView tvAgentQuotesContent;

    public final View viewMore;

    public AiViewAgentIntroduceBinding(FrameLayout rootView, LinearLayoutCompat llAgentMore, TextView tvAgentIntroduce, TextView tvAgentIntroduceContent, TextView tvAgentMore, TextView tvAgentQuotes, TextView tvAgentQuotesContent, View viewMore) {
        this.rootView = rootView;
        this.llAgentMore = llAgentMore;
        this.tvAgentIntroduce = tvAgentIntroduce;
        this.tvAgentIntroduceContent = tvAgentIntroduceContent;
        this.tvAgentMore = tvAgentMore;
        this.tvAgentQuotes = tvAgentQuotes;
        this.tvAgentQuotesContent = tvAgentQuotesContent;
        this.viewMore = viewMore;
    }

    /**
     * Looks up the children one at a time in a fixed order and stops at the first one that is
     * absent. The passed view must itself be a FrameLayout, because it is cast to one once every
     * child is found; any other type throws ClassCastException.
     */
    public static AiViewAgentIntroduceBinding bind(View view) {
        MethodTracer.i(39477);
        // id always holds the ID tried last, so a failed lookup is reported under that exact view.
        // For example, if the first three children are found but R.id.tvAgentMore is not, the
        // message names tvAgentMore.
        int id = R.id.llAgentMore;
        LinearLayoutCompat llAgentMore = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (llAgentMore != null) {
            id = R.id.tvAgentIntroduce;
            TextView tvAgentIntroduce = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAgentIntroduce != null) {
                id = R.id.tvAgentIntroduceContent;
                TextView tvAgentIntroduceContent = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAgentIntroduceContent != null) {
                    id = R.id.tvAgentMore;
                    TextView tvAgentMore = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAgentMore != null) {
                        id = R.id.tvAgentQuotes;
                        TextView tvAgentQuotes = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAgentQuotes != null) {
                            id = R.id.tvAgentQuotesContent;
                            TextView tvAgentQuotesContent = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAgentQuotesContent != null) {
                                id = R.id.viewMore;
                                // viewMore is kept as a plain View with no cast, so a view of any
                                // type with this ID is accepted.
                                View viewMore = ViewBindings.findChildViewById(view, id);
                                if (viewMore != null) {
                                    AiViewAgentIntroduceBinding aiViewAgentIntroduceBinding = new AiViewAgentIntroduceBinding((FrameLayout) view, llAgentMore, tvAgentIntroduce, tvAgentIntroduceContent, tvAgentMore, tvAgentQuotes, tvAgentQuotesContent, viewMore);
                                    MethodTracer.o(39477);
                                    return aiViewAgentIntroduceBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message is built from the resource name
        // of id, and the tracer exit is recorded before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39477);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(39478);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(39478);
        return rootLayout;
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * attachToParent must be false when viewGroup is null, or addView throws a
     * NullPointerException.
     */
    public static AiViewAgentIntroduceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(39476);
        // Inflating with attachToRoot false lets viewGroup supply layout parameters for the new
        // root without adding it; the add is then done by hand, and only when asked.
        View inflate = layoutInflater.inflate(R.layout.ai_view_agent_introduce, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        AiViewAgentIntroduceBinding bind = bind(inflate);
        MethodTracer.o(39476);
        return bind;
    }
}
