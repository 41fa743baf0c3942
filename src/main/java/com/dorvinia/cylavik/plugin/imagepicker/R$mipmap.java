/*
 * Holds ids of mipmap image resources as public static int fields, read by name.
 */
package com.dorvinia.cylavik.plugin.imagepicker;

public final class R$mipmap {
    public static int ic_arrow = 2131623966;//箭头
    public static int ic_back = 2131623967;//返回箭头
    public static int ic_camera = 2131623968;//相机
    /**
     * ic_check and ic_checked carry the same note yet are distinct ids, 2131623969 and 2131623970.
     */
    public static int ic_check = 2131623969;//选中标志
    public static int ic_checked = 2131623970;//选中标志
    public static int ic_launcher = 2131623972;//图标
    public static int ic_placeholder = 2131623973;//占位符
    public static int ic_radio_button = 2131623974;//选择按钮

    private R$mipmap() {
    }
}
