package com.dorvinia.lizhi.miletro.wight.citypicker.bean;

/**
 * A district of the city picker.
 */
public class DistrictBean {
    public String id;
    public String name;
}
