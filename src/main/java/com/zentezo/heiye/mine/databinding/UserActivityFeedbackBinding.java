/*
 * Binds the feedback screen layout to typed view references. inflate builds the view from
 * R.layout.user_activity_feedback and passes its root to bind, which looks up every required child
 * by id and constructs the binding from them. The one-argument inflate delegates to the
 * three-argument one with no parent and no attach. bind fails fast with a NullPointerException
 * naming the first child it cannot find, so a binding object exists only when every view was
 * found. getRoot returns the LinearLayout that bind cast the root view to.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 用户意见反馈布局文件的视图绑定
 **/
public final class UserActivityFeedbackBinding implements ViewBinding {
    /**
     * This is the layout's root, which bind casts to LinearLayout. If the root is of another type,
     * bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button feedbackBtnDel;
    @NonNull
    public final TextView feedbackDefaultTxt;
    @NonNull
    public final ImageView feedbackImgUpload;
    @NonNull
    public final EditText feedbackInputComments;
    @NonNull
    public final EditText feedbackInputContact;
    @NonNull
    public final TextView feedbackPromptTxt;
    @NonNull
    public final RecyclerView feedbackRecyclerview;
    @NonNull
    public final TextView feedbackSelectedTxt;
    @NonNull
    public final Header header;
    @NonNull
    public final ScrollView scroller;

    /**
     * The constructor stores the views as given and performs no lookups or checks, so any caller
     * other than bind must supply matching non-null views itself.
     */
    public UserActivityFeedbackBinding(@NonNull LinearLayout root, @NonNull Button feedbackBtnDel,
                                        @NonNull TextView feedbackDefaultTxt, @NonNull ImageView feedbackImgUpload,
                                        @NonNull EditText feedbackInputComments, @NonNull EditText feedbackInputContact,
                                        @NonNull TextView feedbackPromptTxt, @NonNull RecyclerView feedbackRecyclerview,
                                        @NonNull TextView feedbackSelectedTxt, @NonNull Header header,
                                        @NonNull ScrollView scroller) {
        this.root = root;
        this.feedbackBtnDel = feedbackBtnDel;
        this.feedbackDefaultTxt = feedbackDefaultTxt;
        this.feedbackImgUpload = feedbackImgUpload;
        this.feedbackInputComments = feedbackInputComments;
        this.feedbackInputContact = feedbackInputContact;
        this.feedbackPromptTxt = feedbackPromptTxt;
        this.feedbackRecyclerview = feedbackRecyclerview;
        this.feedbackSelectedTxt = feedbackSelectedTxt;
        this.header = header;
        this.scroller = scroller;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(73266);
        LinearLayout root = this.root;
        MethodTracer.exit(73266);
        return root;
    }

    @NonNull
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(73263);
        // A null parent means the root's layout parameters are not generated from any container,
        // and nothing is attached.
        UserActivityFeedbackBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(73263);
        return inflate;
    }

    @NonNull
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(73264);
        // The view is always inflated detached and added by hand afterwards, so a parent still
        // supplies layout parameters even when attachToParent is false.
        View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        UserActivityFeedbackBinding bind = bind(root);
        MethodTracer.exit(73264);
        return bind;
    }

    @NonNull
    public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
        MethodTracer.enter(73265);
        // id and missingId track the current lookup. A break out of the labelled block jumps
        // straight to the exception, with missingId holding the name of the view that was not
        // found.
        int id;
        String missingId;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first missing view, so only the first
            // absent one is reported. For example, if both feedback_btn_del and header are
            // missing, the message names feedbackBtnDel.
            id = R.id.feedback_btn_del;
            Button feedbackBtnDel = rootView.findViewById(id);
            if (feedbackBtnDel == null) {
                missingId = "feedbackBtnDel";
                break missingId;
            }
            id = R.id.feedback_default_txt;
            TextView feedbackDefaultTxt = rootView.findViewById(id);
            if (feedbackDefaultTxt == null) {
                missingId = "feedbackDefaultTxt";
                break missingId;
            }
            id = R.id.feedback_img_upload;
            ImageView feedbackImgUpload = rootView.findViewById(id);
            if (feedbackImgUpload == null) {
                missingId = "feedbackImgUpload";
                break missingId;
            }
            id = R.id.feedback_input_comments;
            EditText feedbackInputComments = rootView.findViewById(id);
            if (feedbackInputComments == null) {
                missingId = "feedbackInputComments";
                break missingId;
            }
            id = R.id.feedback_input_contact;
            EditText feedbackInputContact = rootView.findViewById(id);
            if (feedbackInputContact == null) {
                missingId = "feedbackInputContact";
                break missingId;
            }
            id = R.id.feedback_prompt_txt;
            TextView feedbackPromptTxt = rootView.findViewById(id);
            if (feedbackPromptTxt == null) {
                missingId = "feedbackPromptTxt";
                break missingId;
            }
            id = R.id.feedback_recyclerview;
            RecyclerView feedbackRecyclerview = rootView.findViewById(id);
            if (feedbackRecyclerview == null) {
                missingId = "feedbackRecyclerview";
                break missingId;
            }
            id = R.id.feedback_selected_txt;
            TextView feedbackSelectedTxt = rootView.findViewById(id);
            if (feedbackSelectedTxt == null) {
                missingId = "feedbackSelectedTxt";
                break missingId;
            }
            id = R.id.header;
            Header header = rootView.findViewById(id);
            if (header == null) {
                missingId = "header";
                break missingId;
            }
            id = R.id.scroller;
            ScrollView scroller = rootView.findViewById(id);
            if (scroller == null) {
                missingId = "scroller";
                break missingId;
            }
            // This point is reached only when all ten lookups succeeded. The root cast assumes the
            // layout's top element is a LinearLayout.
            UserActivityFeedbackBinding userActivityFeedbackBinding = new UserActivityFeedbackBinding((LinearLayout) rootView,
                    feedbackBtnDel, feedbackDefaultTxt, feedbackImgUpload, feedbackInputComments,
                    feedbackInputContact, feedbackPromptTxt, feedbackRecyclerview,
                    feedbackSelectedTxt, header, scroller);
            MethodTracer.exit(73265);
            return userActivityFeedbackBinding;
        }
        // The message is the fixed prefix plus the field name, for example "Missing required view
        // with ID: scroller". The tracer exit runs before the throw so that enter and exit stay
        // balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(73265);
        throw nullPointerException;
    }
}
