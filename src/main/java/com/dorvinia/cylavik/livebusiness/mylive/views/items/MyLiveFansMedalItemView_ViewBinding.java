/*
 * Fills the five view fields of MyLiveFansMedalItemView by finding each child by resource id under
 * a source view, type-checked against its field, and nulls them again on unbind. The target
 * reference marks the bound state: it is set in the constructor and cleared in unbind.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class MyLiveFansMedalItemView_ViewBinding implements Unbinder {
    private MyLiveFansMedalItemView target;

    @UiThread
    public MyLiveFansMedalItemView_ViewBinding(MyLiveFansMedalItemView target) {
        // The target serves as its own search root, which matches a view that inflated its
        // children into itself.
        this(target, target);
    }

    @UiThread
    public MyLiveFansMedalItemView_ViewBinding(MyLiveFansMedalItemView target, View source) {
        this.target = target;
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.my_fans_medal_item_avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.my_fans_medal_item_name, "field 'mName'", EmojiTextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.my_fans_medal_item_score, "field 'mScore'", TextView.class);
        target.mMedal = Utils.findRequiredViewAsType(source, R.id.my_fans_medal_item_medal, "field 'mMedal'", ImageView.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.my_fans_medal_item_rank, "field 'mRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLiveFansMedalItemView target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mAvatar = null;
            target.mName = null;
            target.mScore = null;
            target.mMedal = null;
            target.mRank = null;
        }
    }
}
