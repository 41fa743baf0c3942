package com.zentezo.heiye.trend.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentezo.hy.basic.router.ModuleServiceUtil;

/**
 * A user's name inside a comment: drawn in the given colour without underline; a tap opens that
 * user's profile, as a tap on the comment's avatar does.
 */
public class UserNameClickableSpan extends ClickableSpan {

    private final int color;
    private final long userId;

    public UserNameClickableSpan(int color, long userId) {
        this.color = color;
        this.userId = userId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (userId > 0L) {
            ModuleServiceUtil.HostService.module.startUserPlusActivity(widget.getContext(), userId);
        }
    }
}
