/*
 * Binds a layout that inflate adds directly into the given parent, leaving the parent as the root.
 * bind requires two children, a RecyclerView with id rvGuessYouLike and a TextView with id
 * tvGuessYouLike, and throws a NullPointerException naming the first id it cannot find. getRoot
 * returns the stored view without tracer calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

/**
 * HomeGuessYouLike对应的viewbinding
 */
public final class HomeGuessYouLikeLayoutBinding implements ViewBinding {
    /**
     * When the binding is created by inflate, this holds the caller's parent rather than a view
     * from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView guessList;

    @NonNull
    public final TextView titleText;

    public HomeGuessYouLikeLayoutBinding(@NonNull View rootView,
                                         @NonNull RecyclerView guessList,
                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.guessList = guessList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGuessYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent
    ) {
        MethodTracer.onMethodEnter(32905);
        // The check runs at runtime because @NonNull alone does not stop a null; it fails with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(32905);
            throw nullPointerException;
        }

        // The two-argument inflate with a non-null parent attaches the layout's content to parent,
        // which is why bind is then called with parent.
        inflater.inflate(R.layout.home_guess_you_like_layout, parent);
        HomeGuessYouLikeLayoutBinding binding = bind(parent);
        MethodTracer.onMethodExit(32905);
        return binding;
    }

    @NonNull
    public static HomeGuessYouLikeLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32906);
        int id;
        missingId:
        {
            // The RecyclerView is looked up first. If it exists but tvGuessYouLike does not, id is
            // left at R.id.tvGuessYouLike and the error names that resource.
            id = R.id.rvGuessYouLike;
            RecyclerView guessList = ViewBindings.findChildViewById(rootView, id);
            if (guessList != null) {
                id = R.id.tvGuessYouLike;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is passed through uncast, so no ClassCastException is possible
                    // here.
                    HomeGuessYouLikeLayoutBinding binding = new HomeGuessYouLikeLayoutBinding(rootView, guessList, titleText);
                    MethodTracer.onMethodExit(32906);
                    return binding;
                }
            }
            // Only reached after a null lookup.
            break missingId;
        }
        // getResourceName supplies the readable full name of the missing id for the message.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit 32906 is recorded before the throw so the failure path stays paired with its enter
        // call.
        MethodTracer.onMethodExit(32906);
        throw exception;
    }
}
