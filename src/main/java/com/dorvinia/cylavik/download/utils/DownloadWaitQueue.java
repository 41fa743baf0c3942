/*
 * LinkedList whose contains skips null elements and calls equals on each stored element, not on
 * the argument.
 */
package com.dorvinia.cylavik.download.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.LinkedList;

public class DownloadWaitQueue<E> extends LinkedList<E> {
  @Override
  public boolean contains(Object object) {
    MethodTracer.i(90563);
    for (E element : this) {
      // Under the usual equals contract, contains(null) is therefore false even when null is
      // stored.
      if (null != element) {
        if (element.equals(object)) {
          MethodTracer.o(90563);
          return true;
        }
      }
    }
    MethodTracer.o(90563);
    return false;
  }
}
