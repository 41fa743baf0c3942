/*
 * An EditText that tracks mentioned users and treats each "@name" run in the text as one unit.
 * getAtUsers drops users whose "@name" no longer appears. onSelectionChanged moves a cursor or
 * selection edge out of any "@name" span. The delete-key listener set up in init selects a whole
 * "@name:" token before it can be erased piece by piece. All three read and trim the same atUsers
 * list, which setAtUsers refills.
 */
package com.dorvinia.cylavik.socialbusiness.trends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendAtUser;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SocialTrendRichEditText extends FixBytesEditText {

    private static final String atPrefix = "@";

    /**
     * The list object itself is only cleared and refilled, so callers of getAtUsers hold this same
     * live list.
     */
    private List<TrendAtUser> atUsers = new ArrayList<>();

    public SocialTrendRichEditText(Context context) {
        super(context);
        init();
    }

    /**
     * 获取输入框内容中仍存在的@用户，移除已被删除的@用户
     *
     * @return List
     */
    public List<TrendAtUser> getAtUsers() {
        String editContent = getText().toString();
        Iterator<TrendAtUser> iterator = atUsers.iterator();
        while (iterator.hasNext()) {
            TrendAtUser next = iterator.next();
            // Matching is by substring, so "@Ann" survives while the text still holds "@Anna".
            if (!editContent.contains(atPrefix + next.getName())) {
                iterator.remove();
            }
        }
        // Returns the internal list itself, not a copy.
        return atUsers;
    }

    /**
     * 光标变化监听，当处于@了的区域则将选区设置会起始或结尾位置的
     *
     * @param selStart
     * @param selEnd
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (atUsers == null || atUsers.size() == 0) {
            return;
        }

        for (TrendAtUser atUser : atUsers) {
            String name = atPrefix + atUser.getName();
            int index = 0;
            // Scans every occurrence of the name, resuming after each match's end, until indexOf
            // returns -1.
            while (index != -1) {
                int startIndex = getText().toString().indexOf(name, index);
                int endIndex = startIndex + name.length();
                index = startIndex != -1 ? endIndex : -1;
                // A collapsed cursor strictly inside a span jumps to its end. For text "hi @Bo",
                // with span 3 to 6, a cursor at 4 moves to 6, while 3 and 6 are left alone.
                if (selStart == selEnd) {
                    if (startIndex != -1 && selStart > startIndex && selStart < endIndex) {
                        setSelection(endIndex);
                    }
                } else {
                    // A range selection is widened outward at whichever edge falls inside a span.
                    // The nested onSelectionChanged then sees edges on span boundaries, which the
                    // strict comparisons ignore.
                    if (startIndex != -1 && selStart > startIndex && selStart < endIndex) {
                        setSelection(startIndex, selEnd);
                    }
                    if (startIndex != -1 && selEnd > startIndex && selEnd < endIndex) {
                        setSelection(selStart, endIndex);
                    }
                }
            }
        }
    }

    /**
     * Copies into the existing list; a null argument makes addAll throw.
     */
    public void setAtUsers(List<TrendAtUser> atUsers) {
        this.atUsers.clear();
        this.atUsers.addAll(atUsers);
    }


    private void init() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (atUsers == null || atUsers.size() == 0) {
                    return false;
                }
                // 删除键监听，判断光标是否位于@用户区域内
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int start = getSelectionStart();
                    int end = getSelectionEnd();

                    // For a range deletion, forgets every user whose full "@name" lies inside the
                    // selection, then returns false so the text is still deleted normally.
                    if (start != end) {
                        //多选字符串
                        String multiIdSelectStr = getText().toString().substring(start, end);
                        Iterator<TrendAtUser> iterator = atUsers.iterator();
                        while (iterator.hasNext()) {
                            TrendAtUser next = iterator.next();
                            if (multiIdSelectStr.contains(atPrefix + next.getName())) {
                                iterator.remove();
                            }
                        }
                    } else {
                        getText();
                        String currentContentTextString = getText().toString();

                        for (TrendAtUser atUser : atUsers) {
                            // Only mentions followed by ':' are matched here. For "@Bo:hi" with
                            // the cursor at 4, the match is at 0 with length 4, and 0 < 4 <= 4
                            // holds. The token 0..4 is selected and the key consumed, so the next
                            // press deletes the selection through the range branch.
                            String name = atPrefix + atUser.getName() + ":";
                            int index = 0;
                            while (index != -1) {
                                int searchKeyIndex = currentContentTextString.indexOf(name, index);
                                // start != 0 skips a cursor at the very beginning, where nothing
                                // precedes it.
                                if (searchKeyIndex != -1 && start != 0 && start > searchKeyIndex && start <= searchKeyIndex + name.length()) {
                                    setSelection(searchKeyIndex, searchKeyIndex + name.length());
                                    return true;
                                } else if (searchKeyIndex != -1) {
                                    index = searchKeyIndex + name.length();
                                } else {
                                    index = -1;
                                }
                            }
                        }

                    }
                }
                // Not consumed, so the default single-character delete runs.
                return false;
            }
        });
    }


    public SocialTrendRichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
