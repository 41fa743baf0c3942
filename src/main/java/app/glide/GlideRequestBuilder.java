/*
 * Subclasses Glide's RequestBuilder so that builder steps hand back this concrete type instead of
 * the base type. Each override here calls a public with-prefixed method of this class, and that
 * method usually calls the matching base version through super, casts the result to
 * GlideRequestBuilder and returns it. The load overloads and clone enter the same chains. Every
 * method body is bracketed by MethodTracer.i and MethodTracer.o with the same numeric id, so a
 * call entering through an override nests two such pairs. The class declares no fields, so all
 * request state lives in the base class.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;
import java.net.URL;

/**
 * Raw types are used throughout, so the generic resource type is unchecked. The with-prefixed
 * methods declare GlideRequestBuilder as their return type, so chained calls keep this subclass's
 * methods without casts at the call site, while the overrides keep the wider base return types.
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Builds a derived builder with a new transcode class, giving the base constructor an existing
     * builder as its source. withThumbnailOnly is the caller here, and it passes File.class and
     * this.
     */
    public GlideRequestBuilder(Class transcodeClass, RequestBuilder other) {
        super(transcodeClass, other);
    }

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The declared return type is Object only because the overridden signature says so. The
     * runtime value is the GlideRequestBuilder from withDrawable, which ends in super.R0. Example:
     * one call runs i(146003), then i(145967) inside withDrawable, then the base call, then
     * o(145967) and finally o(146003).
     */
    @Override
    public Object load(@Nullable Drawable drawable) {
        MethodTracer.i(146003);
        // No try/finally wraps these calls, so if withDrawable throws, MethodTracer.o(146003) is
        // not called. Every method below follows the same shape.
        GlideRequestBuilder builder = withDrawable(drawable);
        MethodTracer.o(146003);
        return builder;
    }

    /**
     * Shares its path with the S0 override: both go through withUri to super.S0, so a change to
     * withUri affects both entry points.
     */
    @Override
    public Object load(@Nullable Uri uri) {
        MethodTracer.i(146001);
        GlideRequestBuilder builder = withUri(uri);
        MethodTracer.o(146001);
        return builder;
    }

    /**
     * Takes the same route as T0: withFile, then super.T0 with the file unchanged, null included.
     */
    @Override
    public Object load(@Nullable File file) {
        MethodTracer.i(146000);
        GlideRequestBuilder builder = withFile(file);
        MethodTracer.o(146000);
        return builder;
    }

    /**
     * The id stays a boxed Integer all the way to super.U0 and is never unboxed here, so a null id
     * does not throw a NullPointerException in this class.
     */
    @Override
    public Object load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        MethodTracer.i(145999);
        GlideRequestBuilder builder = withResourceId(resourceId);
        MethodTracer.o(145999);
        return builder;
    }

    /**
     * Java overload resolution picks this only when the argument's static type matches none of the
     * more specific load overloads, for example a Long. The model then goes through withObject to
     * super.V0.
     */
    @Override
    public Object load(@Nullable Object model) {
        MethodTracer.i(145996);
        GlideRequestBuilder builder = withObject(model);
        MethodTracer.o(145996);
        return builder;
    }

    @Override
    public Object load(@Nullable String string) {
        MethodTracer.i(146002);
        GlideRequestBuilder builder = withString(string);
        MethodTracer.o(146002);
        return builder;
    }

    @Override
    public Object load(@Nullable URL url) {
        MethodTracer.i(145998);
        GlideRequestBuilder builder = withUrl(url);
        MethodTracer.o(145998);
        return builder;
    }

    /**
     * The array reference is handed on as is; no copy is made in this class.
     */
    @Override
    public Object load(@Nullable byte[] model) {
        MethodTracer.i(145997);
        GlideRequestBuilder builder = withBytes(model);
        MethodTracer.o(145997);
        return builder;
    }

    /**
     * Same path as the Q0 override: withBitmap, then super.Q0.
     */
    @Override
    public Object load(@Nullable Bitmap bitmap) {
        MethodTracer.i(146004);
        GlideRequestBuilder builder = withBitmap(bitmap);
        MethodTracer.o(146004);
        return builder;
    }

    /**
     * Calls super.X() rather than X(). An unqualified call would dispatch to this class's X
     * override, which calls back here, and the two would recurse until the stack overflows. The
     * cast assumes the base returns a GlideRequestBuilder; any other runtime type throws
     * ClassCastException. The other with-prefixed methods rely on the same two points.
     */
    @CheckResult
    public GlideRequestBuilder withCopiedOptions() {
        MethodTracer.i(145953);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.X();
        MethodTracer.o(145953);
        return builder;
    }

    /**
     * The flag goes unchanged to super.Y. The Y override routes here too, so both entry points end
     * in the same base call.
     */
    @CheckResult
    public GlideRequestBuilder withBooleanOption(boolean value) {
        MethodTracer.i(145914);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.Y(value);
        MethodTracer.o(145914);
        return builder;
    }

    /**
     * The Z override calls this method, and this method calls super.Z. withCenterInside and
     * withFitCenter below pair with a0 and b0 in the same way.
     */
    @CheckResult
    public GlideRequestBuilder withCenterCrop() {
        MethodTracer.i(145937);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.Z();
        MethodTracer.o(145937);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withCenterInside() {
        MethodTracer.i(145941);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.a0();
        MethodTracer.o(145941);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withFitCenter() {
        MethodTracer.i(145939);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.b0();
        MethodTracer.o(145939);
        return builder;
    }

    /**
     * Width and height are forwarded unchanged to super.e0 with no range check here. For example,
     * 200 and 100 arrive in the base as 200 and 100, and any validation happens there, if at all.
     */
    @CheckResult
    public GlideRequestBuilder withOverrideSize(int width, int height) {
        MethodTracer.i(145925);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.e0(width, height);
        MethodTracer.o(145925);
        return builder;
    }

    /**
     * The single size goes to super.f0, a different base method from the two-argument
     * withOverrideSize.
     */
    @CheckResult
    public GlideRequestBuilder withOverrideDimension(int size) {
        MethodTracer.i(145918);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.f0(size);
        MethodTracer.o(145918);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withFallbackDrawable(@Nullable Drawable drawable) {
        MethodTracer.i(145917);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.g0(drawable);
        MethodTracer.o(145917);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withPriority(@NonNull Priority priority) {
        MethodTracer.i(145916);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.h0(priority);
        MethodTracer.o(145916);
        return builder;
    }

    /**
     * Both arguments are forwarded unchanged to super.n0. The n0 override routes here as well.
     */
    @CheckResult
    public GlideRequestBuilder withOptionValue(@NonNull Option option, @NonNull Object value) {
        MethodTracer.i(145928);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.n0(option, value);
        MethodTracer.o(145928);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withSignature(@NonNull Key key) {
        MethodTracer.i(145927);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.o0(key);
        MethodTracer.o(145927);
        return builder;
    }

    /**
     * Example: p0(0.5f) enters the override with id 146050 and calls this method with 0.5f. This
     * method runs i(145911), super.p0(0.5f) and o(145911), and then the override closes with
     * o(146050).
     */
    @CheckResult
    public GlideRequestBuilder withThumbnailScale(float sizeMultiplier) {
        MethodTracer.i(145911);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.p0(sizeMultiplier);
        MethodTracer.o(145911);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withDontAnimate(boolean dontAnimate) {
        MethodTracer.i(145924);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.q0(dontAnimate);
        MethodTracer.o(145924);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withTheme(Resources.Theme theme) {
        MethodTracer.i(145923);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.r0(theme);
        MethodTracer.o(145923);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withTransformation(@NonNull Transformation transformation) {
        MethodTracer.i(145945);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.s0(transformation);
        MethodTracer.o(145945);
        return builder;
    }

    /**
     * The varargs are forwarded as one array to super.w0. A call with no arguments passes an empty
     * array, not null.
     */
    @CheckResult
    public GlideRequestBuilder withTransformations(@NonNull Transformation... transformations) {
        MethodTracer.i(145946);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.w0(transformations);
        MethodTracer.o(145946);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withSkipMemoryCache(boolean skipMemoryCache) {
        MethodTracer.i(145913);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.x0(skipMemoryCache);
        MethodTracer.o(145913);
        return builder;
    }

    /**
     * Reached from three places: the a override, the z0 override and withThumbnailOnly. All three
     * end in super.z0 with the options unchanged.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder withRequestOptions(BaseRequestOptions requestOptions) {
        MethodTracer.i(145955);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.z0(requestOptions);
        MethodTracer.o(145955);
        return builder;
    }

    /**
     * The g1 override routes here, so the thumbnail builder reaches super.g1 from either entry.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder withThumbnailRequest(RequestBuilder thumbnailRequest) {
        MethodTracer.i(145961);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.g1(thumbnailRequest);
        MethodTracer.o(145961);
        return builder;
    }

    /**
     * The result is a GlideRequestBuilder at runtime, although the declared type is
     * BaseRequestOptions. Callers that need this subclass's methods must cast the result or call
     * withCopiedOptions directly.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public BaseRequestOptions X() {
        MethodTracer.i(146006);
        GlideRequestBuilder builder = withCopiedOptions();
        MethodTracer.o(146006);
        return builder;
    }

    /**
     * Routes to withRequestOptions, which calls super.z0 rather than super.a, so this override
     * never reaches the base a implementation.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public BaseRequestOptions a(BaseRequestOptions o) {
        MethodTracer.i(146007);
        GlideRequestBuilder builder = withRequestOptions(o);
        MethodTracer.o(146007);
        return builder;
    }

    /**
     * Delegates to withBooleanOption, which ends in super.Y with the same flag.
     */
    @Override
    @CheckResult
    public BaseRequestOptions Y(boolean skip) {
        MethodTracer.i(146047);
        GlideRequestBuilder builder = withBooleanOption(skip);
        MethodTracer.o(146047);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions Z() {
        MethodTracer.i(146023);
        GlideRequestBuilder builder = withCenterCrop();
        MethodTracer.o(146023);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions a0() {
        MethodTracer.i(146019);
        GlideRequestBuilder builder = withCenterInside();
        MethodTracer.o(146019);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions b0() {
        MethodTracer.i(146021);
        GlideRequestBuilder builder = withFitCenter();
        MethodTracer.o(146021);
        return builder;
    }

    /**
     * Calls super.c; the c override routes here.
     */
    @CheckResult
    @SuppressWarnings({"unchecked", "JavaDoc"})
    public GlideRequestBuilder withCloneOptions() {
        MethodTracer.i(145938);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.c();
        MethodTracer.o(145938);
        return builder;
    }

    /**
     * Calls super.d; the d override routes here.
     */
    @CheckResult
    @SuppressWarnings({"unchecked", "JavaDoc"})
    public GlideRequestBuilder withCloneThumbnail() {
        MethodTracer.i(145944);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.d();
        MethodTracer.o(145944);
        return builder;
    }

    /**
     * Target of three overrides: e, clone and E0 all end here and therefore in super.E0. None of
     * them reaches the base e or clone directly.
     */
    @CheckResult
    @SuppressWarnings({"unchecked", "JavaDoc"})
    public GlideRequestBuilder withCloneRequest() {
        MethodTracer.i(145974);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.E0();
        MethodTracer.o(145974);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions c() {
        MethodTracer.i(146022);
        GlideRequestBuilder builder = withCloneOptions();
        MethodTracer.o(146022);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions d() {
        MethodTracer.i(146016);
        GlideRequestBuilder builder = withCloneThumbnail();
        MethodTracer.o(146016);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions e() {
        MethodTracer.i(146033);
        GlideRequestBuilder builder = withCloneRequest();
        MethodTracer.o(146033);
        return builder;
    }

    /**
     * Overrides Object.clone with no CloneNotSupportedException in its signature. The copy comes
     * from super.E0 through withCloneRequest, so its runtime class is whatever that base call
     * returns, cast to GlideRequestBuilder.
     */
    @Override
    @CheckResult
    public Object clone() {
        MethodTracer.i(146051);
        GlideRequestBuilder builder = withCloneRequest();
        MethodTracer.o(146051);
        return builder;
    }

    /**
     * The class argument is forwarded through withResourceClass to super.f.
     */
    @Override
    @CheckResult
    public BaseRequestOptions f(@NonNull Class resourceClass) {
        MethodTracer.i(146031);
        GlideRequestBuilder builder = withResourceClass(resourceClass);
        MethodTracer.o(146031);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions e0(int width, int height) {
        MethodTracer.i(146036);
        GlideRequestBuilder builder = withOverrideSize(width, height);
        MethodTracer.o(146036);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions f0(int size) {
        MethodTracer.i(146043);
        GlideRequestBuilder builder = withOverrideDimension(size);
        MethodTracer.o(146043);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions g0(Drawable drawable) {
        MethodTracer.i(146044);
        GlideRequestBuilder builder = withFallbackDrawable(drawable);
        MethodTracer.o(146044);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions h0(@NonNull Priority priority) {
        MethodTracer.i(146045);
        GlideRequestBuilder builder = withPriority(priority);
        MethodTracer.o(146045);
        return builder;
    }

    /**
     * Forwards the strategy through withDiskCacheStrategy to super.h.
     */
    @Override
    @CheckResult
    public BaseRequestOptions h(@NonNull DiskCacheStrategy diskCacheStrategy) {
        MethodTracer.i(146046);
        GlideRequestBuilder builder = withDiskCacheStrategy(diskCacheStrategy);
        MethodTracer.o(146046);
        return builder;
    }

    /**
     * Goes through withAutoClone to super.i.
     */
    @Override
    @CheckResult
    public BaseRequestOptions i() {
        MethodTracer.i(146008);
        GlideRequestBuilder builder = withAutoClone();
        MethodTracer.o(146008);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions j() {
        MethodTracer.i(146009);
        GlideRequestBuilder builder = withCloneWithOptions();
        MethodTracer.o(146009);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions k(@NonNull DownsampleStrategy strategy) {
        MethodTracer.i(146025);
        GlideRequestBuilder builder = withDownsample(strategy);
        MethodTracer.o(146025);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions l(@NonNull Bitmap.CompressFormat format) {
        MethodTracer.i(146030);
        GlideRequestBuilder builder = withCompressFormat(format);
        MethodTracer.o(146030);
        return builder;
    }

    /**
     * Forwards the int unchanged through withErrorPlaceholderId to super.m.
     */
    @Override
    @CheckResult
    public BaseRequestOptions m(int quality) {
        MethodTracer.i(146029);
        GlideRequestBuilder builder = withErrorPlaceholderId(quality);
        MethodTracer.o(146029);
        return builder;
    }

    /**
     * Forwards the transition options through withTransitionOptions to super.h1.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder h1(TransitionOptions transitionOption) {
        MethodTracer.i(145994);
        GlideRequestBuilder builder = withTransitionOptions(transitionOption);
        MethodTracer.o(145994);
        return builder;
    }

    /**
     * P0 and y0 both take a RequestListener but reach different base methods: P0 goes through
     * withRequestListener to super.P0, and y0 goes through withListener to super.y0.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder P0(RequestListener requestListener) {
        MethodTracer.i(145993);
        GlideRequestBuilder builder = withRequestListener(requestListener);
        MethodTracer.o(145993);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public BaseRequestOptions n(int id) {
        MethodTracer.i(146039);
        GlideRequestBuilder builder = withPlaceholderId(id);
        MethodTracer.o(146039);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions o(Drawable drawable) {
        MethodTracer.i(146040);
        GlideRequestBuilder builder = withErrorDrawable(drawable);
        MethodTracer.o(146040);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions q(@NonNull DecodeFormat decodeFormat) {
        MethodTracer.i(146027);
        GlideRequestBuilder builder = withDecodeFormat(decodeFormat);
        MethodTracer.o(146027);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions n0(@NonNull Option option, @NonNull Object value) {
        MethodTracer.i(146032);
        GlideRequestBuilder builder = withOptionValue(option, value);
        MethodTracer.o(146032);
        return builder;
    }

    /**
     * Reaches super.f1 through withSizeMultiplier, a different base method from the one p0
     * reaches, although both take a float.
     */
    @Override
    @CheckResult
    public RequestBuilder f1(float sizeMultiplier) {
        MethodTracer.i(145986);
        GlideRequestBuilder builder = withSizeMultiplier(sizeMultiplier);
        MethodTracer.o(145986);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder y0(RequestListener requestListener) {
        MethodTracer.i(145992);
        GlideRequestBuilder builder = withListener(requestListener);
        MethodTracer.o(145992);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder z0(BaseRequestOptions options) {
        MethodTracer.i(145995);
        GlideRequestBuilder builder = withRequestOptions(options);
        MethodTracer.o(145995);
        return builder;
    }

    /**
     * An array argument matches the varargs parameter of withTransformations directly, so the same
     * array object is passed on rather than wrapped in a new one.
     */
    @Override
    @CheckResult
    public BaseRequestOptions w0(@NonNull Transformation[] transformations) {
        MethodTracer.i(146014);
        GlideRequestBuilder builder = withTransformations(transformations);
        MethodTracer.o(146014);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions s0(@NonNull Transformation transformation) {
        MethodTracer.i(146015);
        GlideRequestBuilder builder = withTransformation(transformation);
        MethodTracer.o(146015);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions r0(Resources.Theme theme) {
        MethodTracer.i(146038);
        GlideRequestBuilder builder = withTheme(theme);
        MethodTracer.o(146038);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions q0(boolean doNotAnimate) {
        MethodTracer.i(146037);
        GlideRequestBuilder builder = withDontAnimate(doNotAnimate);
        MethodTracer.o(146037);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions p0(float sizeMultiplier) {
        MethodTracer.i(146050);
        GlideRequestBuilder builder = withThumbnailScale(sizeMultiplier);
        MethodTracer.o(146050);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions o0(@NonNull Key signature) {
        MethodTracer.i(146034);
        GlideRequestBuilder builder = withSignature(signature);
        MethodTracer.o(146034);
        return builder;
    }

    @Override
    @CheckResult
    public BaseRequestOptions x0(boolean skip) {
        MethodTracer.i(146048);
        GlideRequestBuilder builder = withSkipMemoryCache(skip);
        MethodTracer.o(146048);
        return builder;
    }

    /**
     * Delegates to withThumbnailRequest, which calls super.g1.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder g1(RequestBuilder thumbnailRequest) {
        MethodTracer.i(145989);
        GlideRequestBuilder builder = withThumbnailRequest(thumbnailRequest);
        MethodTracer.o(145989);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder R0(Drawable drawable) {
        MethodTracer.i(145983);
        GlideRequestBuilder builder = withDrawable(drawable);
        MethodTracer.o(145983);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder S0(Uri uri) {
        MethodTracer.i(145981);
        GlideRequestBuilder builder = withUri(uri);
        MethodTracer.o(145981);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder T0(File file) {
        MethodTracer.i(145980);
        GlideRequestBuilder builder = withFile(file);
        MethodTracer.o(145980);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder U0(Integer resourceId) {
        MethodTracer.i(145979);
        GlideRequestBuilder builder = withResourceId(resourceId);
        MethodTracer.o(145979);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder X0(URL url) {
        MethodTracer.i(145978);
        GlideRequestBuilder builder = withUrl(url);
        MethodTracer.o(145978);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder Y0(byte[] model) {
        MethodTracer.i(145977);
        GlideRequestBuilder builder = withBytes(model);
        MethodTracer.o(145977);
        return builder;
    }

    /**
     * Unlike the other overrides, this one never calls the base H0. withThumbnailOnly builds a new
     * GlideRequestBuilder from this one and returns that new object.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder H0() {
        MethodTracer.i(145975);
        GlideRequestBuilder builder = withThumbnailOnly();
        MethodTracer.o(145975);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder E0() {
        MethodTracer.i(145976);
        GlideRequestBuilder builder = withCloneRequest();
        MethodTracer.o(145976);
        return builder;
    }

    /**
     * Routes to withBitmap, the same path that load(Bitmap) takes.
     */
    @Override
    public RequestBuilder Q0(Bitmap drawable) {
        MethodTracer.i(145984);
        GlideRequestBuilder builder = withBitmap(drawable);
        MethodTracer.o(145984);
        return builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public RequestBuilder V0(Object model) {
        MethodTracer.i(145985);
        GlideRequestBuilder builder = withObject(model);
        MethodTracer.o(145985);
        return builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestBuilder W0(String model) {
        MethodTracer.i(145982);
        GlideRequestBuilder builder = withString(model);
        MethodTracer.o(145982);
        return builder;
    }

    // A copy of this request that loads into a File, with the shared options applied.
    public GlideRequestBuilder withThumbnailOnly() {
        // Example: H0 runs i(145975), then this method runs i(145910). It constructs the new
        // builder with File.class and this, then applies RequestBuilder.O through
        // withRequestOptions, which nests i(145955) and o(145955). Last come o(145910) and
        // o(145975).
        MethodTracer.i(145910);
        // The constructor runs first so that the options are applied to the new builder and not to
        // this one. withRequestOptions then calls super.z0 on the new builder.
        GlideRequestBuilder builder = new GlideRequestBuilder(File.class, this)
                .withRequestOptions(RequestBuilder.O);
        MethodTracer.o(145910);
        return builder;
    }

    /**
     * Calls super.j; the j override routes here.
     */
    @CheckResult
    public GlideRequestBuilder withCloneWithOptions() {
        MethodTracer.i(145951);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.j();
        MethodTracer.o(145951);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withResourceClass(@NonNull Class resourceClass) {
        MethodTracer.i(145929);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.f(resourceClass);
        MethodTracer.o(145929);
        return builder;
    }

    /**
     * Calls super.i; the i override routes here.
     */
    @CheckResult
    public GlideRequestBuilder withAutoClone() {
        MethodTracer.i(145952);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.i();
        MethodTracer.o(145952);
        return builder;
    }

    /**
     * The n override routes here, and the id is forwarded unchanged to super.n.
     */
    @CheckResult
    public GlideRequestBuilder withPlaceholderId(int id) {
        MethodTracer.i(145922);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.n(id);
        MethodTracer.o(145922);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withErrorDrawable(Drawable errorDrawable) {
        MethodTracer.i(145921);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.o(errorDrawable);
        MethodTracer.o(145921);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withErrorPlaceholderId(int id) {
        MethodTracer.i(145931);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.m(id);
        MethodTracer.o(145931);
        return builder;
    }

    /**
     * The q override routes here, and the format is forwarded to super.q.
     */
    @CheckResult
    public GlideRequestBuilder withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        MethodTracer.i(145933);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.q(decodeFormat);
        MethodTracer.o(145933);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withDownsample(@NonNull DownsampleStrategy strategy) {
        MethodTracer.i(145935);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.k(strategy);
        MethodTracer.o(145935);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        MethodTracer.i(145930);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.l(format);
        MethodTracer.o(145930);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        MethodTracer.i(145915);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.h(strategy);
        MethodTracer.o(145915);
        return builder;
    }

    /**
     * A null listener is allowed by the annotation and is passed on unchanged to super.P0.
     */
    @CheckResult
    public GlideRequestBuilder withRequestListener(@Nullable RequestListener requestListener) {
        MethodTracer.i(145957);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.P0(requestListener);
        MethodTracer.o(145957);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withTransitionOptions(@NonNull TransitionOptions options) {
        MethodTracer.i(145956);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.h1(options);
        MethodTracer.o(145956);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withListener(@Nullable RequestListener listener) {
        MethodTracer.i(145958);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.y0(listener);
        MethodTracer.o(145958);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withSizeMultiplier(float sizeMultiplier) {
        MethodTracer.i(145964);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.f1(sizeMultiplier);
        MethodTracer.o(145964);
        return builder;
    }

    /**
     * Every load overload and every model override funnels into one of the nine model methods from
     * here down. Each passes its model unchanged, null included, to its base counterpart.
     */
    @CheckResult
    public GlideRequestBuilder withObject(@Nullable Object model) {
        MethodTracer.i(145965);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.V0(model);
        MethodTracer.o(145965);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withBitmap(@Nullable Bitmap bitmap) {
        MethodTracer.i(145966);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.Q0(bitmap);
        MethodTracer.o(145966);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withDrawable(@Nullable Drawable drawable) {
        MethodTracer.i(145967);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.R0(drawable);
        MethodTracer.o(145967);
        return builder;
    }

    /**
     * load(String) and W0 both end here. The string is not trimmed or checked in this class before
     * it reaches super.W0.
     */
    @CheckResult
    public GlideRequestBuilder withString(@Nullable String string) {
        MethodTracer.i(145968);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.W0(string);
        MethodTracer.o(145968);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withUri(@Nullable Uri uri) {
        MethodTracer.i(145969);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.S0(uri);
        MethodTracer.o(145969);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withFile(@Nullable File file) {
        MethodTracer.i(145970);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.T0(file);
        MethodTracer.o(145970);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withResourceId(@Nullable Integer resourceId) {
        MethodTracer.i(145971);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.U0(resourceId);
        MethodTracer.o(145971);
        return builder;
    }

    @CheckResult
    public GlideRequestBuilder withUrl(@Nullable URL url) {
        MethodTracer.i(145972);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.X0(url);
        MethodTracer.o(145972);
        return builder;
    }

    /**
     * load(byte[]) and Y0 both end here, in super.Y0, with the same array reference.
     */
    @CheckResult
    public GlideRequestBuilder withBytes(@Nullable byte[] model) {
        MethodTracer.i(145973);
        GlideRequestBuilder builder = (GlideRequestBuilder) super.Y0(model);
        MethodTracer.o(145973);
        return builder;
    }
}
