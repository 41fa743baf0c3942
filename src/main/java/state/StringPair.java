/*
 * Plain mutable holder for two strings; both fields start as null.
 */
package state;

/**
 * 包含2个字符串的类
 */
public class StringPair {
    public String first;
    public String second;
}
