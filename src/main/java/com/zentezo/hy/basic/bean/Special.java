package com.zentezo.hy.basic.bean;

/**
 * A special as SpecialStorage stores it.
 */
public class Special {

    public long id;
    public String title;
    public String intro;
    public Photo cover;
    public int specialStamp;
    public int listStamp;
    public int type;
    public int dataCount;
    public String shareUrl;
    public String shareText;
    public String webUrl;
    public int flag;
}
