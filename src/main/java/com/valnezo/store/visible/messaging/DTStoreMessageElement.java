/*
 * Represents one part of a message as a type and a string value. The Type enum maps the integer
 * codes 0, 1 and 2 to TEXT, EMOJI and STICKER. Elements convert to and from a two-entry JSON array
 * [value, typeCode] and append a text form to a shared StringBuilder.
 */
package com.valnezo.store.visible.messaging;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONArray;
import org.json.JSONException;

public class DTStoreMessageElement {

  public enum Type {
    TEXT(0),
    EMOJI(1),
    STICKER(2);

    private final int mIntValue;

    private Type(int intValue) {
      this.mIntValue = intValue;
    }

    /**
     * Any code other than 1 or 2 maps to TEXT, e.g. 7 and -1 both give TEXT.
     */
    public static Type fromIntValue(int intValue) {
      switch (intValue) {
        case 1:
          return EMOJI;
        case 2:
          return STICKER;
        default:
          return TEXT;
      }
    }
  }

  public final Type type;
  public final String value;

  public DTStoreMessageElement(Type type, String value) {
    this.type = type;
    this.value = value;
  }

  // expects [value, typeCode]
  public static DTStoreMessageElement fromJSONArray(JSONArray jsonArray) {
    MethodTracer.h(82353);
    // Fewer than two entries gives null; entries after the second are ignored.
    if (jsonArray == null || jsonArray.length() < 2) {
      MethodTracer.k(82353);
      return null;
    }
    try {
      String value = jsonArray.getString(0);
      // A type entry that is not a number throws JSONException, and the method returns null.
      Type type = Type.fromIntValue(jsonArray.getInt(1));
      DTStoreMessageElement dtStoreMessageElement = new DTStoreMessageElement(type, value);
      MethodTracer.k(82353);
      return dtStoreMessageElement;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MethodTracer.k(82353);
    return null;
  }

  public JSONArray toJSONArray() {
    MethodTracer.h(82352);
    JSONArray jsonArray = new JSONArray();
    jsonArray.put(value);
    // The enum's private mIntValue is readable here because Type is nested in this class.
    jsonArray.put(type.mIntValue);
    MethodTracer.k(82352);
    return jsonArray;
  }

  public void toString(StringBuilder builder) {
    MethodTracer.h(82354);
    // Text is appended as is; other types are wrapped in brackets, e.g. EMOJI with value smile
    // appends [smile].
    if (type == Type.TEXT) {
      builder.append(value);
    } else {
      builder.append('[')
             .append(value)
             .append(']');
    }
    MethodTracer.k(82354);
  }
}
