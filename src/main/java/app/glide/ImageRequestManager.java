/*
 * Subclasses Glide's RequestManager so that each builder entry point overridden here returns a
 * GlideRequestBuilder, and options passed to y are turned into GlideRequestOptions first. Calls
 * pass through two layers. The overridden one-letter methods and the load overloads forward to the
 * named public methods. Those named methods call the superclass's one-letter methods through super
 * and cast the result. asClass is the only method that constructs a builder itself.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {

    /**
     * Passes all four arguments straight to RequestManager; the class adds no fields of its own.
     */
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder asClass(Class resourceClass) {
        MethodTracer.i(146052);
        // Built directly from the inherited fields a and b, this manager and the requested class;
        // the override of a(Class) forwards here.
        GlideRequestBuilder result = new GlideRequestBuilder(this.a, this, resourceClass,
                this.b);
        MethodTracer.o(146052);
        return result;
    }

    public GlideRequestBuilder asBitmap() {
        MethodTracer.i(146057);
        // The call must go through super, not this class's override: calling b() directly would
        // re-enter the override, which calls asBitmap again and recurses until the stack
        // overflows. The cast throws ClassCastException if the superclass returns any other
        // RequestBuilder type.
        GlideRequestBuilder result = (GlideRequestBuilder) super.b();
        MethodTracer.o(146057);
        return result;
    }

    public GlideRequestBuilder asGif() {
        MethodTracer.i(146059);
        // This method uses the same super-call-and-cast pattern as asBitmap, paired with the c()
        // override.
        GlideRequestBuilder result = (GlideRequestBuilder)super.c();
        MethodTracer.o(146059);
        return result;
    }

    public GlideRequestBuilder asFile() {
        MethodTracer.i(146058);
        GlideRequestBuilder result = (GlideRequestBuilder)super.d();
        MethodTracer.o(146058);
        return result;
    }

    public GlideRequestBuilder asDrawable() {
        MethodTracer.i(146069);
        GlideRequestBuilder result = (GlideRequestBuilder)super.h();
        MethodTracer.o(146069);
        return result;
    }

    public GlideRequestBuilder loadBitmap(Bitmap bitmap) {
        MethodTracer.i(146060);
        // Each load method calls the superclass method its paired override forwards from: l for
        // Bitmap, m for Drawable, n for Uri, o for File, p for Integer, q for Object, r for
        // String, s for URL and t for byte[].
        GlideRequestBuilder result = (GlideRequestBuilder)super.l(bitmap);
        MethodTracer.o(146060);
        return result;
    }

    public GlideRequestBuilder loadDrawable(Drawable drawable) {
        MethodTracer.i(146061);
        GlideRequestBuilder result = (GlideRequestBuilder)super.m(drawable);
        MethodTracer.o(146061);
        return result;
    }

    public GlideRequestBuilder loadUri(Uri uri) {
        MethodTracer.i(146063);
        GlideRequestBuilder result = (GlideRequestBuilder)super.n(uri);
        MethodTracer.o(146063);
        return result;
    }

    public GlideRequestBuilder loadFile(File file) {
        MethodTracer.i(146064);
        GlideRequestBuilder result = (GlideRequestBuilder)super.o(file);
        MethodTracer.o(146064);
        return result;
    }

    public GlideRequestBuilder loadResourceId(Integer resourceId) {
        MethodTracer.i(146065);
        // The id stays a boxed Integer, so a null id reaches the superclass without failing at
        // unboxing here.
        GlideRequestBuilder result = (GlideRequestBuilder) super.p(resourceId);
        MethodTracer.o(146065);
        return result;
    }

    public GlideRequestBuilder loadObject(Object model) {
        MethodTracer.i(146068);
        // Takes any model type; the typed overloads above map to their own superclass methods
        // instead of going through this one.
        GlideRequestBuilder result = (GlideRequestBuilder)super.q(model);
        MethodTracer.o(146068);
        return result;
    }

    public GlideRequestBuilder loadString(String string) {
        MethodTracer.i(146062);
        GlideRequestBuilder result = (GlideRequestBuilder)super.r(string);
        MethodTracer.o(146062);
        return result;
    }

    public GlideRequestBuilder loadUrl(URL url) {
        MethodTracer.i(146066);
        GlideRequestBuilder result = (GlideRequestBuilder)super.s(url);
        MethodTracer.o(146066);
        return result;
    }

    public GlideRequestBuilder loadBytes(byte[] bytes) {
        MethodTracer.i(146067);
        GlideRequestBuilder result = (GlideRequestBuilder)super.t(bytes);
        MethodTracer.o(146067);
        return result;
    }

    @Override
    public RequestBuilder a(Class resourceClass) {
        MethodTracer.i(146073);
        // The declared return type stays RequestBuilder to match the superclass signature, while
        // the value is the GlideRequestBuilder from asClass.
        RequestBuilder result = this.asClass(resourceClass);
        MethodTracer.o(146073);
        return result;
    }

    @Override
    public RequestBuilder b() {
        MethodTracer.i(146088);
        // This override and asBitmap call each other only through the super call inside asBitmap,
        // which is what stops the recursion.
        RequestBuilder result = this.asBitmap();
        MethodTracer.o(146088);
        return result;
    }

    @Override
    public RequestBuilder c() {
        MethodTracer.i(146086);
        RequestBuilder result = this.asGif();
        MethodTracer.o(146086);
        return result;
    }

    @Override
    public RequestBuilder d() {
        MethodTracer.i(146087);
        RequestBuilder result = this.asFile();
        MethodTracer.o(146087);
        return result;
    }

    @Override
    public RequestBuilder h() {
        MethodTracer.i(146076);
        RequestBuilder result = this.asDrawable();
        MethodTracer.o(146076);
        return result;
    }

    @Override
    public RequestBuilder l(Bitmap bitmap) {
        MethodTracer.i(146085);
        // Each one-letter override from here on passes its argument unchanged to its named
        // counterpart.
        RequestBuilder result = this.loadBitmap(bitmap);
        MethodTracer.o(146085);
        return result;
    }

    @Override
    public Object load(Bitmap bitmap) {
        MethodTracer.i(146101);
        // The load overloads are declared to return Object, but each returns the value of the
        // matching named method.
        GlideRequestBuilder result = this.loadBitmap(bitmap);
        MethodTracer.o(146101);
        return result;
    }

    @Override
    public RequestBuilder m(Drawable drawable) {
        MethodTracer.i(146084);
        RequestBuilder result = this.loadDrawable(drawable);
        MethodTracer.o(146084);
        return result;
    }

    @Override
    public RequestBuilder n(Uri uri) {
        MethodTracer.i(146082);
        RequestBuilder result = this.loadUri(uri);
        MethodTracer.o(146082);
        return result;
    }

    @Override
    public RequestBuilder o(File file) {
        MethodTracer.i(146081);
        RequestBuilder result = this.loadFile(file);
        MethodTracer.o(146081);
        return result;
    }

    @Override
    public RequestBuilder p(Integer resourceId) {
        MethodTracer.i(146080);
        RequestBuilder result = this.loadResourceId(resourceId);
        MethodTracer.o(146080);
        return result;
    }

    @Override
    public RequestBuilder q(Object model) {
        MethodTracer.i(146077);
        RequestBuilder result = this.loadObject(model);
        MethodTracer.o(146077);
        return result;
    }

    @Override
    public Object load(Object model) {
        MethodTracer.i(146093);
        // Overloads are chosen by static type, so a String held in an Object variable comes here
        // and goes to loadObject, not to loadString.
        GlideRequestBuilder result = this.loadObject(model);
        MethodTracer.o(146093);
        return result;
    }

    @Override
    public RequestBuilder r(String string) {
        MethodTracer.i(146083);
        RequestBuilder result = this.loadString(string);
        MethodTracer.o(146083);
        return result;
    }

    @Override
    public RequestBuilder s(URL url) {
        MethodTracer.i(146079);
        RequestBuilder result = this.loadUrl(url);
        MethodTracer.o(146079);
        return result;
    }

    @Override
    public RequestBuilder t(byte[] bytes) {
        MethodTracer.i(146078);
        RequestBuilder result = this.loadBytes(bytes);
        MethodTracer.o(146078);
        return result;
    }

    @Override
    public Object load(Drawable drawable) {
        MethodTracer.i(146100);
        GlideRequestBuilder result = this.loadDrawable(drawable);
        MethodTracer.o(146100);
        return result;
    }

    @Override
    public Object load(Uri uri) {
        MethodTracer.i(146098);
        GlideRequestBuilder result = this.loadUri(uri);
        MethodTracer.o(146098);
        return result;
    }

    @Override
    public Object load(File file) {
        MethodTracer.i(146097);
        GlideRequestBuilder result = this.loadFile(file);
        MethodTracer.o(146097);
        return result;
    }

    @Override
    public Object load(Integer resourceId) {
        MethodTracer.i(146096);
        // Routed through loadResourceId, which keeps the Integer boxed.
        GlideRequestBuilder result = this.loadResourceId(resourceId);
        MethodTracer.o(146096);
        return result;
    }

    @Override
    public Object load(URL url) {
        MethodTracer.i(146095);
        GlideRequestBuilder result = this.loadUrl(url);
        MethodTracer.o(146095);
        return result;
    }

    @Override
    public Object load(byte[] bytes) {
        MethodTracer.i(146094);
        GlideRequestBuilder result = this.loadBytes(bytes);
        MethodTracer.o(146094);
        return result;
    }

    @Override
    public Object load(String string) {
        MethodTracer.i(146099);
        GlideRequestBuilder result = this.loadString(string);
        MethodTracer.o(146099);
        return result;
    }

    @Override
    public void y(RequestOptions options) {
        MethodTracer.i(146072);
        // Options that are already GlideRequestOptions pass through as they are. Any other
        // RequestOptions is applied to a new GlideRequestOptions before reaching the superclass. A
        // null value fails instanceof and takes the second branch.
        if (options instanceof GlideRequestOptions) {
            super.y(options);
        } else {
            super.y((new GlideRequestOptions()).applyOptions(options));
        }

        MethodTracer.o(146072);
    }
}
