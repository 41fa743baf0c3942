/*
 * Presents an AccompanyBuddyMainInviteCard as a ViewBinding through getRoot, with no inflate or
 * bind; callers must set the public rootView field.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainInviteCard;

public final class AccompanyBuddyMainItemInviteCardBinding implements ViewBinding {
    /**
     * Null until assigned by a caller; getInviteCard and getRoot both return its current value.
     */
    public AccompanyBuddyMainInviteCard rootView;

    public AccompanyBuddyMainInviteCard getInviteCard() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35583);
        AccompanyBuddyMainInviteCard root = getInviteCard();
        MethodTracer.o(35583);
        return root;
    }

}
