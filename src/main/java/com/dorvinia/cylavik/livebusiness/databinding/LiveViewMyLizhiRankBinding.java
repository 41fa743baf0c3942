/*
 * Holds typed references to the views of the live_view_my_lizhi_rank layout: an ImageView and two
 * TextViews. inflate adds the layout's content directly to a required parent and binds against
 * that parent, so getRoot returns the caller's container. bind alone works on any view whose
 * descendants carry the three IDs. A missing view makes bind throw NullPointerException naming the
 * first field not found. Traced methods pair MethodTracer.enter and exit with one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMyLizhiRankBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView myImgRadioCover;

    @NonNull
    public final TextView txtLichiCount;

    @NonNull
    public final TextView txtRadioLichiRank;

    public LiveViewMyLizhiRankBinding(@NonNull View rootView, @NonNull ImageView myImgRadioCover,
                                       @NonNull TextView txtLichiCount, @NonNull TextView txtRadioLichiRank) {
        this.rootView = rootView;
        this.myImgRadioCover = myImgRadioCover;
        this.txtLichiCount = txtLichiCount;
        this.txtRadioLichiRank = txtRadioLichiRank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveViewMyLizhiRankBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(89475);
        // A null parent fails here with the message parent before the layout is inflated, even
        // though the parameter is annotated @NonNull.
        if (parent != null) {
            // Attaches the content to parent and returns parent, so the lookups in bind search the
            // parent's whole subtree, including any views it held before.
            inflater.inflate(R.layout.live_view_my_lizhi_rank, parent);
            LiveViewMyLizhiRankBinding bind = bind(parent);
            MethodTracer.exit(89475);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(89475);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewMyLizhiRankBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(89476);
        // Checks go myImgRadioCover, txtLichiCount, txtRadioLichiRank; for a view lacking all
        // three, the message is Missing required view with ID: myImgRadioCover.
        ImageView myImgRadioCover = (ImageView) rootView.findViewById(R.id.my_img_radio_cover);
        if (myImgRadioCover != null) {
            TextView txtLichiCount = (TextView) rootView.findViewById(R.id.txt_lichi_count);
            if (txtLichiCount != null) {
                TextView txtRadioLichiRank = (TextView) rootView.findViewById(R.id.txt_radio_lichi_rank);
                if (txtRadioLichiRank != null) {
                    LiveViewMyLizhiRankBinding liveViewMyLizhiRankBinding = new LiveViewMyLizhiRankBinding(rootView, myImgRadioCover, txtLichiCount, txtRadioLichiRank);
                    MethodTracer.exit(89476);
                    return liveViewMyLizhiRankBinding;
                }
                missingId = "txtRadioLichiRank";
            } else {
                missingId = "txtLichiCount";
            }
        } else {
            missingId = "myImgRadioCover";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(89476);
        throw nullPointerException;
    }
}
