/*
 * Binds the user_dialog_profile_edit_skill_view layout, whose root must be a NestedScrollView, and
 * exposes eleven descendant views as final fields. Both inflate overloads end in bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves the ids one at a time in a fixed
 * order and builds the binding only when all are found; otherwise it throws, naming the first
 * missing id. getRoot and each static method pair a MethodTracer.enter with an exit that carries
 * the same id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.SkillEditItemView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All twelve fields are final and set only in the constructor, so a binding never changes which
 * views it points to.
 */
public final class UserDialogProfileEditSkillViewBinding implements ViewBinding {
    /**
     * The layout root; bind gets it by casting the view it is given, never by an id lookup.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final LinearLayout skillBg;
    /**
     * costVal is one of four SkillEditItemView fields, along with price, title and unit; bind
     * tells them apart only by their ids, this one dp_skill_costVal.
     */
    @NonNull
    public final SkillEditItemView costVal;
    @NonNull
    public final EditText desc;
    @NonNull
    public final TextView descNums;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SkillEditItemView price;
    @NonNull
    public final TextView save;
    @NonNull
    public final IconFontTextView selCover;
    @NonNull
    public final SkillEditItemView title;
    @NonNull
    public final SkillEditItemView unit;

    public UserDialogProfileEditSkillViewBinding(@NonNull NestedScrollView rootScrollView,
                                                  @NonNull LinearLayout skillBg, @NonNull SkillEditItemView costVal, @NonNull EditText desc, @NonNull TextView descNums, @NonNull ImageView coverImage, @NonNull ProgressBar progressBar, @NonNull SkillEditItemView price, @NonNull TextView save, @NonNull IconFontTextView selCover, @NonNull SkillEditItemView title, @NonNull SkillEditItemView unit) {
        this.rootScrollView = rootScrollView;
        this.skillBg = skillBg;
        this.costVal = costVal;
        this.desc = desc;
        this.descNums = descNums;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.price = price;
        this.save = save;
        this.selCover = selCover;
        this.title = title;
        this.unit = unit;
    }

    /**
     * Meets the ViewBinding contract by returning the same root that getRootScrollView returns as
     * a NestedScrollView.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(61394);
        NestedScrollView root = getRootScrollView();
        MethodTracer.exit(61394);
        return root;
    }

    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootScrollView;
    }

    /**
     * Passes a null parent, so the root is inflated without LayoutParams from any container and is
     * left detached.
     */
    @NonNull
    public static UserDialogProfileEditSkillViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(61390);
        UserDialogProfileEditSkillViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(61390);
        return inflate;
    }

    @NonNull
    public static UserDialogProfileEditSkillViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(61391);
        // The false flag keeps the inflater from attaching; parent is still passed so the root
        // gets LayoutParams generated from it.
        View root = inflater.inflate(R.layout.user_dialog_profile_edit_skill_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        UserDialogProfileEditSkillViewBinding bind = bind(root);
        MethodTracer.exit(61391);
        return bind;
    }

    /**
     * The root's own id is never checked, only its type at the cast. Lookups stop at the first
     * failure: if dp_skill_bg is found but dp_skill_costVal is not, the exception names
     * dpSkillCostVal and the remaining nine ids are never searched.
     */
    @NonNull
    public static UserDialogProfileEditSkillViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(61392);
        // Every branch that falls out of the nesting without returning sets this, so it always
        // holds a value by the time the exception is built.
        String missingId;

        LinearLayout skillBg = rootView.findViewById(R.id.dp_skill_bg);
        if (skillBg == null) {
            missingId = "dpSkillBg";
        } else {
            SkillEditItemView costVal = rootView.findViewById(R.id.dp_skill_costVal);
            if (costVal == null) {
                missingId = "dpSkillCostVal";
            } else {
                EditText desc = rootView.findViewById(R.id.dp_skill_desc);
                if (desc == null) {
                    missingId = "dpSkillDesc";
                } else {
                    TextView descNums = rootView.findViewById(R.id.dp_skill_desc_nums);
                    if (descNums == null) {
                        missingId = "dpSkillDescNums";
                    } else {
                        ImageView coverImage = rootView.findViewById(R.id.dp_skill_iv_cover);
                        if (coverImage == null) {
                            missingId = "dpSkillIvCover";
                        } else {
                            ProgressBar progressBar = rootView.findViewById(R.id.dp_skill_pb);
                            if (progressBar == null) {
                                missingId = "dpSkillPb";
                            } else {
                                SkillEditItemView price = rootView.findViewById(R.id.dp_skill_price);
                                if (price == null) {
                                    missingId = "dpSkillPrice";
                                } else {
                                    TextView save = rootView.findViewById(R.id.dp_skill_save);
                                    if (save == null) {
                                        missingId = "dpSkillSave";
                                    } else {
                                        IconFontTextView selCover = rootView.findViewById(R.id.dp_skill_sel_cover);
                                        if (selCover == null) {
                                            missingId = "dpSkillSelCover";
                                        } else {
                                            SkillEditItemView title = rootView.findViewById(R.id.dp_skill_title);
                                            if (title == null) {
                                                missingId = "dpSkillTitle";
                                            } else {
                                                SkillEditItemView unit = rootView.findViewById(R.id.dp_skill_unit);
                                                if (unit == null) {
                                                    missingId = "dpSkillUnit";
                                                } else {
                                                    // Reached only once all eleven lookups succeed; a
                                                    // root that is not a NestedScrollView fails here
                                                    // with ClassCastException rather than the
                                                    // missing-view exception.
                                                    UserDialogProfileEditSkillViewBinding inflate = new UserDialogProfileEditSkillViewBinding((NestedScrollView) rootView,
                                                            skillBg, costVal, desc, descNums, coverImage,
                                                            progressBar, price, save, selCover,
                                                            title, unit);
                                                    MethodTracer.exit(61392);
                                                    return inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout that lacks dp_skill_unit produces "Missing required view with ID:
        // dpSkillUnit".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit runs before the throw, so the enter made at the start of bind is closed on the
        // failure path too.
        MethodTracer.exit(61392);
        throw exception;
    }
}
