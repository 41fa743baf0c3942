/*
 * Wraps a BaseMedia with its display state for a picker list: a checked flag, a count label and a
 * limit.
 */
package app.picker.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

/**
 * 媒体项封装类
 */
public class MediaItem {
    public BaseMedia media;
    public String text;
    public boolean checked;
    public int limit;

    public MediaItem(int limit){
        this.limit = limit;
    }

    public MediaItem(BaseMedia media) {
        // Wrapping a media item fixes the limit at 2, while the int constructor leaves media null.
        this.limit = 2;
        this.media = media;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getText() {
        return text;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCountText(int count) {
        MethodTracer.i(95528);
        // Counts of zero or below give an empty label. For example, 3 gives "3" and 0 gives "".
        this.text = count > 0 ? count + "" : "";
        MethodTracer.o(95528);
    }
}
