package web;

import java.util.ArrayList;
import java.util.List;

/**
 * The URLs opened from the web test page during this process, oldest first; the page's list
 * adapter is built over this list.
 */
public class UrlHistory {
    public static final List<String> urls = new ArrayList<>();
}
