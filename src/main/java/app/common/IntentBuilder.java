package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

/**
 * Chainable wrapper: every setter returns this builder and writes into the same Intent. getIntent
 * hands that Intent out directly, not a copy.
 */
public class IntentBuilder {
  public final Intent intent;

  public IntentBuilder() {
    this.intent = new Intent();
  }

  public IntentBuilder(Context context, Class<?> targetClass) {
    this.intent = new Intent(context, targetClass);
  }

  public IntentBuilder(String action) {
    this.intent = new Intent(action);
  }

  public IntentBuilder(String action, Uri uri) {
    this.intent = new Intent(action, uri);
  }

  /**
   * Flags are ORed into the existing ones rather than replacing them.
   */
  public IntentBuilder addFlags(int flags) {
    MethodTracer.i(75720);
    this.intent.addFlags(flags);
    MethodTracer.o(75720);
    return this;
  }

  public Intent getIntent() {
    return this.intent;
  }

  /**
   * Putting a name again replaces its earlier extra, whatever the earlier type was.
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
   * Replaces any URI passed to the constructor.
   */
  public IntentBuilder setData(Uri uri) {
    MethodTracer.i(75719);
    this.intent.setData(uri);
    MethodTracer.o(75719);
    return this;
  }
}
