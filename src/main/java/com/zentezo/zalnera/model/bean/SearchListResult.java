package com.zentezo.zalnera.model.bean;

/**
 * What HomeSearchItemComponent.IMode.fetchSearchListDataTest hands back: a search list result
 * with nothing read from it beyond its type.
 */
public class SearchListResult {
}
