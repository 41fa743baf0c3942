package com.dorvinia.lizhi.miletro.wight.citypicker.bean;

import java.util.ArrayList;

/**
 * A city of the city picker, with its districts.
 */
public class CityBean {
    public String id;
    public String name;
    public ArrayList<DistrictBean> districtList;
}
