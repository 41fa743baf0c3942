/*
 * Gives typed access to the four views of a background-music list row: an index label, a
 * playing-flag image, a duration label and a song-name label. inflate adds the row's views into a
 * given parent and then hands that parent to bind. bind finds each child in a fixed order and
 * either builds the holder or throws, naming the first view it could not find. The tracer calls
 * wrap every method except getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_live_bgmusic_list_item}}
 */
public final class LiveViewLiveBgmusicListItemBinding implements ViewBinding {
    /**
     * Typed as plain View because it is the view handed to bind, often the parent from inflate; no
     * cast is applied.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final VectorDrawableImageView playingFlag;

    @NonNull
    public final TextView songDuration;

    @NonNull
    public final TextView songName;

    public LiveViewLiveBgmusicListItemBinding(@NonNull View root, @NonNull TextView indexText,
            @NonNull VectorDrawableImageView playingFlag, @NonNull TextView songDuration, @NonNull TextView songName) {
        this.root = root;
        this.indexText = indexText;
        this.playingFlag = playingFlag;
        this.songDuration = songDuration;
        this.songName = songName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LiveViewLiveBgmusicListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(104480);
        // The parameter is marked @NonNull but is still checked at run time; a null parent throws
        // a NullPointerException with the message "parent" rather than failing inside the
        // inflater.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so parent itself
            // becomes the root passed to bind and returned by getRoot.
            inflater.inflate(R.layout.live_view_live_bgmusic_list_item, parent);
            LiveViewLiveBgmusicListItemBinding bind = bind(parent);
            MethodTracer.exit(104480);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(104480);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewLiveBgmusicListItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104481);
        String id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss. For example, if the index and
            // flag views are found but the duration view is not, id becomes "songDurationViewId"
            // and the song name is never looked up.
            TextView indexText = rootView.findViewById(R.id.indexViewId);
            if (indexText != null) {
                VectorDrawableImageView playingFlag = rootView.findViewById(R.id.playingFlagViewId);
                if (playingFlag != null) {
                    TextView songDuration = rootView.findViewById(R.id.songDurationViewId);
                    if (songDuration != null) {
                        TextView songName = rootView.findViewById(R.id.songNameViewId);
                        if (songName != null) {
                            LiveViewLiveBgmusicListItemBinding liveViewLiveBgmusicListItemBinding = new LiveViewLiveBgmusicListItemBinding(rootView,
                                    indexText, playingFlag, songDuration, songName);
                            MethodTracer.exit(104481);
                            return liveViewLiveBgmusicListItemBinding;
                        }
                        id = "songNameViewId";
                    } else {
                        id = "songDurationViewId";
                    }
                } else {
                    id = "playingFlagViewId";
                }
            } else {
                id = "indexViewId";
            }
            // Each failure branch sets id before reaching this break, which leaves the block so
            // that one throw below serves all four cases.
            break missingId;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(104481);
        throw nullPointerException;
    }
}
