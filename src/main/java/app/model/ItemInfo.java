/*
 * Plain data holder with one public name field, which is null until assigned.
 */
package app.model;

public class ItemInfo {
    public String name;
}
