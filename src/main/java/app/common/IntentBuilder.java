/*
 * Wraps one Android Intent, made in the constructor and kept for the life of the builder. Each
 * setter changes that Intent and returns the builder, so calls can be chained. getIntent and build
 * return the same live object, so changes made after either call still show in it. Every put,
 * withExtra, putExtra and typed putX method ends in Intent.putExtra.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

public class IntentBuilder {
  /**
   * Final, so a builder never switches to another Intent; only the Intent's contents change.
   */
  public final Intent intent;

  public IntentBuilder() {
    this.intent = new Intent();
  }

  /**
   * Makes an explicit Intent aimed at targetClass in the given context's package.
   */
  public IntentBuilder(Context context, Class<?> targetClass) {
    this.intent = new Intent(context, targetClass);
  }

  /**
   * An Intent with only an action; whoever handles that action decides where it goes.
   */
  public IntentBuilder(String action) {
    this.intent = new Intent(action);
  }

  /**
   * Sets the action and the data URI at once.
   */
  public IntentBuilder(String action, Uri uri) {
    this.intent = new Intent(action, uri);
  }

  /**
   * Intent.addFlags ORs these bits into the flags already set, so repeated calls add up instead of
   * replacing each other.
   */
  public IntentBuilder addFlags(int flags) {
    MethodTracer.i(75720);
    this.intent.addFlags(flags);
    MethodTracer.o(75720);
    return this;
  }

  /**
   * Returns the live Intent, not a copy.
   */
  public Intent getIntent() {
    return this.intent;
  }

  /** The Intent being built; the same object getIntent returns. */
  public Intent build() {
    return this.intent;
  }

  /**
   * put, withExtra and putExtra put one extra of the value's own type, as Intent.putExtra does; a name put
   * again replaces its earlier extra.
   */
  public IntentBuilder put(String name, boolean value) {
    this.intent.putExtra(name, value);
    return this;
  }

  /**
   * Which primitive overload runs depends on the declared type: 5 picks int, 5L picks long, 'a'
   * picks char and 1.5 picks double. A byte or short needs a variable of that type or a cast,
   * because a bare number literal is an int.
   */
  public IntentBuilder put(String name, byte value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, char value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, short value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, int value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, long value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, float value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, double value) {
    this.intent.putExtra(name, value);
    return this;
  }

  /**
   * A String argument picks this overload over CharSequence and Serializable because it is the
   * most specific. A bare null value matches several reference overloads and needs a cast to
   * compile.
   */
  public IntentBuilder put(String name, String value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, CharSequence value) {
    this.intent.putExtra(name, value);
    return this;
  }

  /**
   * An object that is both Parcelable and Serializable matches both overloads, so it needs a cast
   * or putParcelable or putSerializable to pick one. A Bundle goes to the Bundle overload, since
   * that is the most specific.
   */
  public IntentBuilder put(String name, Parcelable value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, Serializable value) {
    this.intent.putExtra(name, value);
    return this;
  }

  public IntentBuilder put(String name, Bundle value) {
    this.intent.putExtra(name, value);
    return this;
  }

  /**
   * Passes on to put with the same declared type, so the same overload rules apply.
   */
  public IntentBuilder withExtra(String name, boolean value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, byte value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, char value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, short value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, int value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, long value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, float value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, double value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, String value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, CharSequence value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, Parcelable value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, Serializable value) {
    return put(name, value);
  }

  public IntentBuilder withExtra(String name, Bundle value) {
    return put(name, value);
  }

  /**
   * A second set of aliases for put, named after Intent.putExtra.
   */
  public IntentBuilder putExtra(String name, boolean value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, byte value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, char value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, short value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, int value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, long value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, float value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, double value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, String value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, CharSequence value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, Parcelable value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, Serializable value) {
    return put(name, value);
  }

  public IntentBuilder putExtra(String name, Bundle value) {
    return put(name, value);
  }

  /**
   * The typed putX methods store values just as the matching put overload does. Because the type
   * is in the name, they avoid ambiguous calls.
   */
  public IntentBuilder putBoolean(String name, boolean value) {
    MethodTracer.i(75726);
    this.intent.putExtra(name, value);
    MethodTracer.o(75726);
    return this;
  }

  public IntentBuilder putInt(String name, int value) {
    MethodTracer.i(75724);
    this.intent.putExtra(name, value);
    MethodTracer.o(75724);
    return this;
  }

  public IntentBuilder putLong(String name, long value) {
    MethodTracer.i(75725);
    this.intent.putExtra(name, value);
    MethodTracer.o(75725);
    return this;
  }

  public IntentBuilder putParcelable(String name, Parcelable value) {
    MethodTracer.i(75721);
    this.intent.putExtra(name, value);
    MethodTracer.o(75721);
    return this;
  }

  public IntentBuilder putSerializable(String name, Serializable value) {
    MethodTracer.i(75727);
    this.intent.putExtra(name, value);
    MethodTracer.o(75727);
    return this;
  }

  public IntentBuilder putString(String name, String value) {
    MethodTracer.i(75722);
    this.intent.putExtra(name, value);
    MethodTracer.o(75722);
    return this;
  }

  /**
   * Intent.setData also clears any MIME type set earlier on this Intent.
   */
  public IntentBuilder setData(Uri uri) {
    MethodTracer.i(75719);
    this.intent.setData(uri);
    MethodTracer.o(75719);
    return this;
  }
}
