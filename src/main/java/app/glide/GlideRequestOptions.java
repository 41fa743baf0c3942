/*
 * Wraps request-option methods inherited from e_2 so that each returns GlideRequestOptions instead
 * of the base type. Every descriptively named public method forwards its arguments to a superclass
 * method through super, casts the result to GlideRequestOptions and returns it. Every override of
 * a short-named base method calls the descriptive method, so both names end in one superclass
 * call. Each method passes a fixed numeric id to MethodTracer.i on entry and to MethodTracer.o
 * just before returning, so the exit is recorded only on a normal return. The class declares no
 * fields, so any state these calls change is inherited.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.d_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.e_2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Cloneable is declared here, but clone further down does not call Object.clone itself; it goes
 * through duplicate, so clone and e() share one path and both produce a GlideRequestOptions when
 * the superclass returns one.
 */
public final class GlideRequestOptions extends e_2 implements Cloneable {

    /**
     * Accepts any a_2, not only this subclass, and passes it unchanged to super.a. The a(a_2)
     * override below also lands here, so a call made through the base type shows that override's
     * id around this method's id in a trace.
     */
    public GlideRequestOptions applyOptions(com.bumptech.glide.request.a_2<?> other) {
        MethodTracer.i(145860);
        // The super prefix is what ends each chain: an unqualified a(other) would dispatch to the
        // override in this class, which calls applyOptions again and recurses until the stack
        // overflows. The same holds for every super call in the class.
        GlideRequestOptions result = (GlideRequestOptions) super.a(other);
        MethodTracer.o(145860);
        return result;
    }

    public GlideRequestOptions copyOptions() {
        MethodTracer.i(145862);
        // The cast succeeds only when super.b returns an instance of this class; any other a_2
        // would raise ClassCastException here, and a null result would pass through the cast
        // unchanged.
        GlideRequestOptions options = (GlideRequestOptions) super.b();
        MethodTracer.o(145862);
        return options;
    }

    public GlideRequestOptions lockOptions() {
        MethodTracer.i(145845);
        GlideRequestOptions options = (GlideRequestOptions) super.c();
        MethodTracer.o(145845);
        return options;
    }

    public GlideRequestOptions copyWithoutAnimation() {
        MethodTracer.i(145851);
        GlideRequestOptions options = (GlideRequestOptions) super.d();
        MethodTracer.o(145851);
        return options;
    }

    /**
     * Common target of clone() and the e() override, so copying through Object.clone or through
     * the base method reaches the same super.e call, with the caller's id wrapped around 145834.
     */
    public GlideRequestOptions duplicate() {
        MethodTracer.i(145834);
        GlideRequestOptions options = (GlideRequestOptions) super.e();
        MethodTracer.o(145834);
        return options;
    }

    /**
     * The raw Class parameter ties the argument to no particular type, so whatever class object is
     * passed reaches super.f unchanged.
     */
    public GlideRequestOptions setResourceClass(Class resourceClass) {
        MethodTracer.i(145836);
        GlideRequestOptions options = (GlideRequestOptions) super.f(resourceClass);
        MethodTracer.o(145836);
        return options;
    }

    public GlideRequestOptions resetOptions() {
        MethodTracer.i(145841);
        GlideRequestOptions options = (GlideRequestOptions) super.g();
        MethodTracer.o(145841);
        return options;
    }

    public GlideRequestOptions setDiskCacheStrategy(d_2 diskCacheStrategy) {
        MethodTracer.i(145821);
        GlideRequestOptions options = (GlideRequestOptions) super.h(diskCacheStrategy);
        MethodTracer.o(145821);
        return options;
    }

    public GlideRequestOptions skipMemoryCache() {
        MethodTracer.i(145859);
        GlideRequestOptions options = (GlideRequestOptions) super.i();
        MethodTracer.o(145859);
        return options;
    }

    public GlideRequestOptions onlyRetrieveFromCache() {
        MethodTracer.i(145858);
        GlideRequestOptions options = (GlideRequestOptions) super.j();
        MethodTracer.o(145858);
        return options;
    }

    public GlideRequestOptions setDownsampleStrategy(DownsampleStrategy strategy) {
        MethodTracer.i(145842);
        GlideRequestOptions options = (GlideRequestOptions) super.k(strategy);
        MethodTracer.o(145842);
        return options;
    }

    /**
     * Takes an int resource id and calls super.n, while setPlaceholder below takes a Drawable and
     * calls super.o; the two are separate superclass calls, not overloads of one.
     */
    public GlideRequestOptions setPlaceholderId(int resourceId) {
        MethodTracer.i(145828);
        GlideRequestOptions options = (GlideRequestOptions) super.n(resourceId);
        MethodTracer.o(145828);
        return options;
    }

    public GlideRequestOptions setPlaceholder(Drawable placeholder) {
        MethodTracer.i(145827);
        GlideRequestOptions options = (GlideRequestOptions) super.o(placeholder);
        MethodTracer.o(145827);
        return options;
    }

    public GlideRequestOptions centerCrop() {
        MethodTracer.i(145847);
        GlideRequestOptions options = (GlideRequestOptions) super.p();
        MethodTracer.o(145847);
        return options;
    }

    public GlideRequestOptions setDecodeFormat(DecodeFormat format) {
        MethodTracer.i(145840);
        GlideRequestOptions options = (GlideRequestOptions) super.q(format);
        MethodTracer.o(145840);
        return options;
    }

    /**
     * Public name for the X() path: code holding a GlideRequestOptions calls this directly, while
     * code typed to a_2 or e_2 calls X() and reaches here through the override.
     */
    public GlideRequestOptions setNoAnimation() {
        MethodTracer.i(145861);
        GlideRequestOptions options = (GlideRequestOptions) super.X();
        MethodTracer.o(145861);
        return options;
    }

    public GlideRequestOptions setUseAnimationPool(boolean toUse) {
        MethodTracer.i(145820);
        GlideRequestOptions options = (GlideRequestOptions) super.Y(toUse);
        MethodTracer.o(145820);
        return options;
    }

    public GlideRequestOptions setSkipCache() {
        MethodTracer.i(145844);
        GlideRequestOptions options = (GlideRequestOptions) super.Z();
        MethodTracer.o(145844);
        return options;
    }

    public GlideRequestOptions setFallbackOption() {
        MethodTracer.i(145848);
        GlideRequestOptions options = (GlideRequestOptions) super.a0();
        MethodTracer.o(145848);
        return options;
    }

    /**
     * Keeps the inherited X() signature, so callers through the base type still get this class's
     * tracing. The object returned is the one setNoAnimation produced, and its super.X() call
     * stops the chain in the superclass instead of looping back here.
     */
    @Override
    public a_2<?> X() {
        MethodTracer.i(145864);
        GlideRequestOptions options = setNoAnimation();
        MethodTracer.o(145864);
        return options;
    }

    public GlideRequestOptions setRetryOnError() {
        MethodTracer.i(145846);
        GlideRequestOptions options = (GlideRequestOptions) super.b0();
        MethodTracer.o(145846);
        return options;
    }

    @Override
    public a_2<?> Y(boolean toUse) {
        MethodTracer.i(145905);
        GlideRequestOptions options = setUseAnimationPool(toUse);
        MethodTracer.o(145905);
        return options;
    }

    /**
     * Both dimensions are forwarded as given; nothing in this class checks their range or order,
     * so zero, negative or swapped values reach super.e0 unchanged.
     */
    public GlideRequestOptions setOverrideSize(int width, int height) {
        MethodTracer.i(145831);
        GlideRequestOptions options = (GlideRequestOptions) super.e0(width, height);
        MethodTracer.o(145831);
        return options;
    }

    @Override
    public a_2<?> Z() {
        MethodTracer.i(145881);
        GlideRequestOptions options = setSkipCache();
        MethodTracer.o(145881);
        return options;
    }

    public GlideRequestOptions setErrorId(int errorId) {
        MethodTracer.i(145824);
        GlideRequestOptions options = (GlideRequestOptions) super.f0(errorId);
        MethodTracer.o(145824);
        return options;
    }

    /**
     * Declared to return a_2 to match the base signature, but the value is whatever applyOptions
     * returned, already cast to GlideRequestOptions.
     */
    @Override
    public a_2<?> a(a_2<?> o) {
        MethodTracer.i(145865);
        GlideRequestOptions result = applyOptions(o);
        MethodTracer.o(145865);
        return result;
    }

    @Override
    public a_2<?> a0() {
        MethodTracer.i(145877);
        GlideRequestOptions options = setFallbackOption();
        MethodTracer.o(145877);
        return options;
    }

    public GlideRequestOptions setErrorPlaceholder(Drawable placeholder) {
        MethodTracer.i(145823);
        GlideRequestOptions options = (GlideRequestOptions) super.g0(placeholder);
        MethodTracer.o(145823);
        return options;
    }

    @Override
    public a_2<?> b() {
        MethodTracer.i(145863);
        GlideRequestOptions options = copyOptions();
        MethodTracer.o(145863);
        return options;
    }

    @Override
    public a_2<?> b0() {
        MethodTracer.i(145879);
        GlideRequestOptions options = setRetryOnError();
        MethodTracer.o(145879);
        return options;
    }

    public GlideRequestOptions setPriority(Priority priority) {
        MethodTracer.i(145822);
        GlideRequestOptions options = (GlideRequestOptions) super.h0(priority);
        MethodTracer.o(145822);
        return options;
    }

    @Override
    public a_2<?> c() {
        MethodTracer.i(145880);
        GlideRequestOptions options = lockOptions();
        MethodTracer.o(145880);
        return options;
    }

    /**
     * Raw Option and Object parameters let the generic n0 override pass its typed pair in after
     * erasure. The match between option and value type is enforced only by n0's signature, so a
     * direct call here can pair any value with any option.
     */
    public GlideRequestOptions setOption(Option option, Object obj) {
        MethodTracer.i(145835);
        GlideRequestOptions options =(GlideRequestOptions) super.n0(option, obj);
        MethodTracer.o(145835);
        return options;
    }

    /**
     * Widens Object.clone to public and returns the duplicate result typed as Object, so callers
     * must cast. It declares no CloneNotSupportedException, so callers need no try block.
     */
    @Override
    public Object clone() {
        MethodTracer.i(145909);
        GlideRequestOptions options = duplicate();
        MethodTracer.o(145909);
        return options;
    }

    @Override
    public a_2<?> d() {
        MethodTracer.i(145874);
        GlideRequestOptions options = copyWithoutAnimation();
        MethodTracer.o(145874);
        return options;
    }

    public GlideRequestOptions setSignature(Key signature) {
        MethodTracer.i(145833);
        GlideRequestOptions options = (GlideRequestOptions) super.o0(signature);
        MethodTracer.o(145833);
        return options;
    }

    /**
     * Second entry into duplicate beside clone; a trace tells the two routes apart only by the
     * outer id, 145891 here or 145909 from clone.
     */
    @Override
    public a_2<?> e() {
        MethodTracer.i(145891);
        GlideRequestOptions options = duplicate();
        MethodTracer.o(145891);
        return options;
    }

    @Override
    public a_2<?> e0(int width, int height) {
        MethodTracer.i(145894);
        GlideRequestOptions options = setOverrideSize(width, height);
        MethodTracer.o(145894);
        return options;
    }

    /**
     * The float goes on with no bounds check in this class, so zero, negative or NaN values are
     * left for super.p0 to handle.
     */
    public GlideRequestOptions setThumbnailMultiplier(float sizeMultiplier) {
        MethodTracer.i(145817);
        GlideRequestOptions options = (GlideRequestOptions) super.p0(sizeMultiplier);
        MethodTracer.o(145817);
        return options;
    }

    @Override
    public a_2<?> f(Class resourceClass) {
        MethodTracer.i(145889);
        GlideRequestOptions options = setResourceClass(resourceClass);
        MethodTracer.o(145889);
        return options;
    }

    @Override
    public a_2<?> f0(int errorId) {
        MethodTracer.i(145901);
        GlideRequestOptions options = setErrorId(errorId);
        MethodTracer.o(145901);
        return options;
    }

    public GlideRequestOptions setIsCacheEnabled(boolean isCacheable) {
        MethodTracer.i(145830);
        GlideRequestOptions options = (GlideRequestOptions) super.q0(isCacheable);
        MethodTracer.o(145830);
        return options;
    }

    @Override
    public a_2<?> g() {
        MethodTracer.i(145884);
        GlideRequestOptions options = resetOptions();
        MethodTracer.o(145884);
        return options;
    }

    @Override
    public a_2<?> g0(Drawable errorDrawable) {
        MethodTracer.i(145902);
        GlideRequestOptions options = setErrorPlaceholder(errorDrawable);
        MethodTracer.o(145902);
        return options;
    }

    public GlideRequestOptions setTheme(Resources.Theme theme) {
        MethodTracer.i(145829);
        GlideRequestOptions options = (GlideRequestOptions) super.r0(theme);
        MethodTracer.o(145829);
        return options;
    }

    @Override
    public a_2<?> h(d_2 diskCacheStrategy) {
        MethodTracer.i(145904);
        GlideRequestOptions options = setDiskCacheStrategy(diskCacheStrategy);
        MethodTracer.o(145904);
        return options;
    }

    @Override
    public a_2<?> h0(Priority priority) {
        MethodTracer.i(145903);
        GlideRequestOptions options = setPriority(priority);
        MethodTracer.o(145903);
        return options;
    }

    public GlideRequestOptions setTransformation(Transformation transformation) {
        MethodTracer.i(145852);
        GlideRequestOptions options = (GlideRequestOptions) super.s0(transformation);
        MethodTracer.o(145852);
        return options;
    }

    @Override
    public a_2<?> i() {
        MethodTracer.i(145866);
        GlideRequestOptions options = skipMemoryCache();
        MethodTracer.o(145866);
        return options;
    }

    /**
     * Final, so subclasses cannot change this path. The varargs array, which is empty when no
     * transformations are given, is handed to super.w0 as one array argument.
     */
    @SuppressWarnings("unchecked")
    public final GlideRequestOptions setTransformations(Transformation... transformation) {
        MethodTracer.i(145853);
        GlideRequestOptions options = (GlideRequestOptions) super.w0(transformation);
        MethodTracer.o(145853);
        return options;
    }

    @Override
    public a_2<?> j() {
        MethodTracer.i(145867);
        GlideRequestOptions options = onlyRetrieveFromCache();
        MethodTracer.o(145867);
        return options;
    }

    public GlideRequestOptions setAllowHardware(boolean allowHardware) {
        MethodTracer.i(145819);
        GlideRequestOptions options = (GlideRequestOptions) super.x0(allowHardware);
        MethodTracer.o(145819);
        return options;
    }

    @Override
    public a_2<?> k(DownsampleStrategy strategy) {
        MethodTracer.i(145883);
        GlideRequestOptions options = setDownsampleStrategy(strategy);
        MethodTracer.o(145883);
        return options;
    }

    @Override
    public a_2<?> n(int resourceId) {
        MethodTracer.i(145897);
        GlideRequestOptions options = setPlaceholderId(resourceId);
        MethodTracer.o(145897);
        return options;
    }

    /**
     * Generic override of the base n0. Once T is erased, option and t fit setOption's raw Option
     * and Object parameters, so the typed pair is forwarded without conversion.
     */
    @Override
    public <T> a_2<?> n0(Option<T> option, T t) {
        MethodTracer.i(145890);
        GlideRequestOptions options = setOption(option, t);
        MethodTracer.o(145890);
        return options;
    }

    @Override
    public a_2<?> o(Drawable placeholder) {
        MethodTracer.i(145898);
        GlideRequestOptions options = setPlaceholder(placeholder);
        MethodTracer.o(145898);
        return options;
    }

    @Override
    public a_2<?> o0(Key signature) {
        MethodTracer.i(145892);
        GlideRequestOptions options = setSignature(signature);
        MethodTracer.o(145892);
        return options;
    }

    @Override
    public a_2<?> p() {
        MethodTracer.i(145878);
        GlideRequestOptions options = centerCrop();
        MethodTracer.o(145878);
        return options;
    }

    @Override
    public a_2<?> p0(float sizeMultiplier) {
        MethodTracer.i(145908);
        GlideRequestOptions options = setThumbnailMultiplier(sizeMultiplier);
        MethodTracer.o(145908);
        return options;
    }

    @Override
    public a_2<?> q(DecodeFormat format) {
        MethodTracer.i(145885);
        GlideRequestOptions options = setDecodeFormat(format);
        MethodTracer.o(145885);
        return options;
    }

    @Override
    public a_2<?> q0(boolean isCacheable) {
        MethodTracer.i(145895);
        GlideRequestOptions options = setIsCacheEnabled(isCacheable);
        MethodTracer.o(145895);
        return options;
    }

    @Override
    public a_2<?> r0(Resources.Theme theme) {
        MethodTracer.i(145896);
        GlideRequestOptions options = setTheme(theme);
        MethodTracer.o(145896);
        return options;
    }

    @Override
    public a_2<?> s0(Transformation transformation) {
        MethodTracer.i(145873);
        GlideRequestOptions options = setTransformation(transformation);
        MethodTracer.o(145873);
        return options;
    }

    /**
     * The transformations array is passed on as the varargs array itself, so setTransformations
     * receives the same array object without repacking, including when it is empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public a_2<?> w0(Transformation... transformations) {
        MethodTracer.i(145872);
        GlideRequestOptions options = setTransformations(transformations);
        MethodTracer.o(145872);
        return options;
    }

    /**
     * Like the other forwarding overrides, this returns the narrowed object under the base return
     * type, so a caller holding only an a_2 must cast to reach the GlideRequestOptions methods.
     */
    @Override
    public a_2<?> x0(boolean allowHardware) {
        MethodTracer.i(145906);
        GlideRequestOptions options = setAllowHardware(allowHardware);
        MethodTracer.o(145906);
        return options;
    }
}
