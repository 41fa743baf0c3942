/*
 * Binds the choice-song button layout, exposing an image view, a LinearLayoutCompat and a
 * FontTextView next to the root view. inflate adds the layout's views into the parent it is given
 * and then calls bind on that parent. bind resolves the three ids in a fixed order and builds the
 * binding only if all are found; otherwise it throws a NullPointerException naming the missing id.
 * Both static methods pair each exit with a MethodTracer.o call matching their MethodTracer.i
 * call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexSingButtonViewChoiceSongBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView entranceIcon;
    @NonNull
    public final LinearLayoutCompat singSongEntrance;
    @NonNull
    public final FontTextView songCount;

    public LiveLanmeBexSingButtonViewChoiceSongBinding(@NonNull View rootView, @NonNull ImageView entranceIcon, @NonNull LinearLayoutCompat singSongEntrance, @NonNull FontTextView songCount) {
        this.rootView = rootView;
        this.entranceIcon = entranceIcon;
        this.singSongEntrance = singSongEntrance;
        this.songCount = songCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveLanmeBexSingButtonViewChoiceSongBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18904);
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(18904);
            throw exception;
        } else {
            // The views are attached directly to parent, so parent becomes the binding's root and
            // must already be the intended container.
            inflater.inflate(R.layout.live_room_seating_sing_button_view_choice_song, parent);
            LiveLanmeBexSingButtonViewChoiceSongBinding binding =  bind(parent);
            MethodTracer.o(18904);
            return binding;
        }
    }

    @NonNull
    public static LiveLanmeBexSingButtonViewChoiceSongBinding bind(@NonNull View rootView) {
        MethodTracer.i(18905);
        // The lookups run entrance icon, then entrance container, then song count, and stop at the
        // first miss; a view of another class under one of these ids fails the cast with a
        // ClassCastException instead.
        int id = com.dorvinia.cylavik.livebusiness.R.id.liveIvEntrance;
        ImageView entranceIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (entranceIcon != null) {
            id = com.dorvinia.cylavik.livebusiness.R.id.llSingSongEntrance;
            LinearLayoutCompat singSongEntrance = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
            if (singSongEntrance != null) {
                id = com.dorvinia.cylavik.livebusiness.R.id.tvSongCount;
                FontTextView songCount = (FontTextView)ViewBindings.findChildViewById(rootView, id);
                if (songCount != null) {

                    LiveLanmeBexSingButtonViewChoiceSongBinding binding = new LiveLanmeBexSingButtonViewChoiceSongBinding(rootView, entranceIcon, singSongEntrance, songCount);
                    MethodTracer.o(18905);
                    return binding;
                }
            }
        }
        // Because id is reassigned before each lookup, it names the view that was missing: for
        // example, if tvSongCount alone is absent, the message ends with the resource name of
        // tvSongCount.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18905);
        throw exception;
    }
}
