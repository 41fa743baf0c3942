package com.dorvinia.lizhi.miletro.wight.citypicker.bean;

import java.util.ArrayList;

/**
 * A province of the city picker, with its cities.
 */
public class ProvinceBean {
    public String id;
    public String name;
    public ArrayList<CityBean> cityList;
}
