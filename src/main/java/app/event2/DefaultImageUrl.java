/*
 * Supplies an image URL, falling back to a fixed default image when the caller gives none.
 */
package app.event2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.text.StringsKt;

public final class DefaultImageUrl {
    public static final DefaultImageUrl INSTANCE = new DefaultImageUrl();

    public final String getUrlOrDefault(String imageUrl) {
        MethodTracer.i(43893);
        String url = "https://cdn.example/sociality/2024/10/18/3105272517673852988.png";
        // A null, empty or whitespace-only argument keeps the default, so callers never get back a
        // blank URL.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            url = imageUrl;
        }
        MethodTracer.o(43893);
        return url;
    }
}
