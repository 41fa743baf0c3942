/*
 * Caches child views per root view. obtain stores one ViewHolder as the view's tag, and getView
 * looks each id up with findViewById once, then serves it from the SparseArray.
 */
package app.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ViewHolder {
    public SparseArray tags;
    public View rootView;

    public ViewHolder(View view) {
        rootView = view;
        tags = new SparseArray();
        // The SparseArray is set as the tag first, and obtain then replaces it with the holder. A
        // view wrapped by calling this constructor directly therefore makes a later obtain throw
        // ClassCastException.
        rootView.setTag(tags);
    }

    public static ViewHolder obtain(View view) {
        MethodTracer.i(49091);
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MethodTracer.o(49091);
        return holder;
    }

    public View getView(int resId) {

        MethodTracer.i(49092);
        View view = (View) tags.get(resId);
        // A null cached entry triggers a new lookup: if findViewById finds nothing, null is stored
        // and the search repeats on the next call.
        if (view == null) {
            view = rootView.findViewById(resId);
            tags.put(resId, view);
        }
        MethodTracer.o(49092);
        return view;
    }

    public TextView getTextView(int viewId) {
        MethodTracer.i(49093);
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        TextView textView = (TextView) getView(viewId);
        MethodTracer.o(49093);
        return textView;
    }

    public ImageView getImageView(int viewId) {
        MethodTracer.i(49095);
        ImageView imageView = (ImageView) getView(viewId);
        MethodTracer.o(49095);
        return imageView;
    }

    public View getRootView() {

        return rootView;
    }


}
