/*
 * Builds its whole view tree in code, so the same row appears whether it is created with new or
 * inflated from XML. The tree is a vertical layout holding a horizontal row of title and input,
 * with the divider below it. The three child views are public final fields, set once in the
 * constructor. The setters only forward to those views, and callers needing more, such as another
 * input type or focus handling, reach the views directly.
 */
package com.dorvinia.cylavik.authentication.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One labelled input line of the identity form: a title on the left, a single-line input on the
 * right and a thin divider below, whose colour marks an input error.
 */
public class InterpretEditLineItem extends LinearLayout {

    public final TextView titleView;
    public final EditText editText;
    public final View dividerView;

    public InterpretEditLineItem(Context context) {
        // Delegates to the attribute constructor with null attrs, so both paths build the same
        // children.
        this(context, null);
    }

    public InterpretEditLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is given in dp and converted to pixels by density; for example, 12 dp at density
        // 2.75 gives 33 px above and below.
        int rowPadding = (int) (12 * density);
        row.setPadding(0, rowPadding, 0, rowPadding);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Removing the EditText's own background drops its underline, so the divider is the only
        // line drawn under the row.
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A width of zero with weight 1 gives the input all the row width the title leaves.
        LayoutParams editParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        editParams.leftMargin = (int) (16 * density);
        row.addView(editText, editParams);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.LTGRAY);
        // The divider is one dp high but never under one pixel: density 0.75 truncates to 0 and is
        // raised to 1, while density 2.75 gives 2.
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setDescriptionHint(int hintRes) {
        editText.setHint(hintRes);
    }

    public void setDescriptionHint(String hint) {
        editText.setHint(hint);
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Adds rather than replaces: each call registers another watcher on the input, and none is
        // ever removed.
        editText.addTextChangedListener(watcher);
    }

    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * Fills the input with the given text, cursor at its end.
     */
    public void setTitleText(String text) {
        editText.setText(text);
        // A null text still reaches setText; only the cursor move is skipped.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    /**
     * What was typed; never null.
     */
    public String getEditString() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
