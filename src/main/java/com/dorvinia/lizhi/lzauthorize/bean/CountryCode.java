package com.dorvinia.lizhi.lzauthorize.bean;

/**
 * One entry of the country code list: its title and dialling code, and the group letter of the
 * header it stands under (sortLetters, set by the query after construction).
 */
public class CountryCode {

    private String title;
    private String code;
    public String sortLetters;

    public CountryCode(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
