/*
 * Turns an object of type T into a String.
 */
package com.dorvinia.cylavik.lzlogan.parser;

public interface IParser<T> {

    /**
     * 把对象序列化为String的方法
     */
    String parseString(T t);
}
