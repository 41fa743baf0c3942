package com.dorvinia.cylavik.common.base.models.bean;

/**
 * A product of the product storage: its id and the name shown for it.
 */
public class Product {
    public long id;
    public String name;
}
