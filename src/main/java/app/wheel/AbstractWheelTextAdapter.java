/*
 * Subclasses supply the item count and text; getItem turns one index into a TextView, reusing a
 * recycled view when it can.
 */
package app.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are text: each item is a TextView showing getItemText(index).
 */
public abstract class AbstractWheelTextAdapter extends ObservableWheelAdapter {
    public Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes outside 0 to getItemsCount()-1 give no view, so getItemText is only asked for
        // valid positions.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is reused only if it is a TextView; any other view is dropped and a new
        // TextView is built on the stored context.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItemText(index);
        // A null text shows as an empty string, so a reused view never keeps its old text.
        textView.setText(text == null ? "" : text);
        return textView;
    }
}
