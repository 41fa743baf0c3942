/*
 * Holds a chat message as an ordered list of elements and remembers whether any non-text element
 * was ever added. Every add path goes through the two overridden add methods, which set the flag
 * before delegating to ArrayList. fromJSONArray builds a message from an array of [value,
 * typeCode] pairs, skipping pairs that are too short; toJSONArray writes the same shape back.
 * toString joins the elements' text forms.
 */
package com.valnezo.store.visible.messaging;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public class DTStoreMessage extends ArrayList<com.valnezo.store.visible.messaging.DTStoreMessageElement> {

  /**
   * Only ever set to true by the add overrides; removing or clearing elements leaves it true.
   */
  private boolean mContainsEmoji = false;

  public DTStoreMessage() {
    super();
  }

  public DTStoreMessage(int capacity) {
    super(capacity);
  }

  /**
   * Overrides ArrayList.add; a null element throws NullPointerException when its type is read.
   */
  public boolean add(com.valnezo.store.visible.messaging.DTStoreMessageElement dtStoreMessageElement) {
    MethodTracer.h(82371);
    // any non-text element marks the message as containing emoji
    if (dtStoreMessageElement.type != DTStoreMessageElement.Type.TEXT) {
      mContainsEmoji = true;
    }
    boolean b = super.add(dtStoreMessageElement);
    MethodTracer.k(82371);
    return b;
  }

  public void add(int index, com.valnezo.store.visible.messaging.DTStoreMessageElement dtStoreMessageElement) {
    MethodTracer.h(82372);
    if (dtStoreMessageElement.type != DTStoreMessageElement.Type.TEXT) {
      mContainsEmoji = true;
    }
    super.add(index, dtStoreMessageElement);
    MethodTracer.k(82372);
  }

  @Override
  public boolean addAll(Collection<? extends com.valnezo.store.visible.messaging.DTStoreMessageElement> collection) {
    MethodTracer.h(82373);
    int oldCount = size();
    int newCount = collection.size();
    // Reserves room once so the per-element adds below do not grow the array repeatedly.
    ensureCapacity(oldCount + newCount);
    for (com.valnezo.store.visible.messaging.DTStoreMessageElement element : collection) {
      // Each element goes through add so mContainsEmoji is updated.
      add(element);
    }
    // Returns true whenever the collection is non-empty, e.g. three elements give true and an
    // empty collection gives false.
    boolean b = newCount != 0;
    MethodTracer.k(82373);
    return b;
  }

  @Override
  public boolean addAll(int index, Collection<? extends com.valnezo.store.visible.messaging.DTStoreMessageElement> collection) {
    MethodTracer.h(82374);
    int oldCount = size();
    int newCount = collection.size();
    ensureCapacity(oldCount + newCount);
    int i = 0;
    for (com.valnezo.store.visible.messaging.DTStoreMessageElement element : collection) {
      // Offsetting by i keeps the input order, e.g. index 2 with [X, Y] puts X at 2 and Y at 3.
      add(i + index, element);
      i++;
    }
    boolean b = newCount != 0;
    MethodTracer.k(82374);
    return b;
  }

  public static DTStoreMessage fromJSONArray(JSONArray jsonArray) {
    MethodTracer.h(82375);
    if (jsonArray == null) {
      MethodTracer.k(82375);
      return null;
    }
    try {
      DTStoreMessage message = new DTStoreMessage(jsonArray.length());
      int i;
      for (i = 0; i < jsonArray.length(); i++) {
        DTStoreMessageElement element = DTStoreMessageElement.fromJSONArray(jsonArray.getJSONArray(i));
        // Pairs that fail to parse as elements are skipped, e.g. [["hi",0],["x"]] yields a
        // one-element message.
        if (element != null) {
          message.add(element);
        }
      }
      MethodTracer.k(82375);
      return message;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MethodTracer.k(82375);
    return null;
  }

  public JSONArray toJSONArray() {
    MethodTracer.h(82370);
    JSONArray jsonArray = new JSONArray();
    for (DTStoreMessageElement element : this) {
      // Each element becomes a nested [value, typeCode] array.
      jsonArray.put(element.toJSONArray());
    }
    MethodTracer.k(82370);
    return jsonArray;
  }

  public boolean containsEmoji() {
    return mContainsEmoji;
  }

  @Override
  public String toString() {
    MethodTracer.h(82376);
    StringBuilder builder = new StringBuilder();
    for (DTStoreMessageElement element : this) {
      element.toString(builder);
    }
    String s = builder.toString();
    MethodTracer.k(82376);
    return s;
  }
}
