/*
 * Binds a topic-choice layout holding a RecyclerView with id recyclerViewTopicSelect and an
 * AppCompatTextView with id tvTitle. inflate writes the layout into a required parent and hands
 * that parent to bind, so the parent becomes the root. bind checks the RecyclerView first and the
 * title second, and throws NullPointerException naming the first id it cannot find.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

public final class SquareTrendPublishViewTopicChooseBinding implements ViewBinding {
    /**
     * This is the searched view, which is the caller's parent when the binding comes from inflate.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView topicSelectRecyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    public SquareTrendPublishViewTopicChooseBinding(@NonNull View rootView, @NonNull RecyclerView topicSelectRecyclerView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.topicSelectRecyclerView = topicSelectRecyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SquareTrendPublishViewTopicChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(38349);
        if (parent != null) {
            // Attaching into parent means this call adds children to parent each time it runs.
            inflater.inflate(R.layout.square_trend_publish_view_topic_choose, parent);
            SquareTrendPublishViewTopicChooseBinding bind = bind(parent);
            MethodTracer.o(38349);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(38349);
        throw nullPointerException;
    }

    @NonNull
    public static SquareTrendPublishViewTopicChooseBinding bind(@NonNull View rootView) {
        MethodTracer.i(38350);
        // Looked up first; if it is missing, tvTitle is never checked and the message names
        // recyclerViewTopicSelect.
        int id = R.id.recyclerViewTopicSelect;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.tvTitle;
            // Only reached after the RecyclerView was found, with id now switched to tvTitle for
            // the failure message.
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                SquareTrendPublishViewTopicChooseBinding squareTrendPublishViewTopicChooseBinding = new SquareTrendPublishViewTopicChooseBinding(rootView, recyclerView, appCompatTextView);
                MethodTracer.o(38350);
                return squareTrendPublishViewTopicChooseBinding;
            }
        }
        // getResourceName resolves whichever of the two ids failed into its resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38350);
        throw nullPointerException;
    }
}
