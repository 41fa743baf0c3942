/*
 * Holds every setting that a date, time or options wheel picker reads. These cover the selectable
 * range and current date, which fields are shown, labels and offsets per field, colours, text size
 * and spacing, wheel styling and the selection listener. Fields are public and mutable with inline
 * defaults; only the layout id depends on the constructor argument.
 */
package dialog.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.zentezo.spider.dialog.R;
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener.SpiderDialogDatePickerViewSelectChangeListener;
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.wheelView.view.SpiderDialogWheelView;

import java.util.Calendar;

public class DialogPickerConfig {

    public Context context;   //上下文
    public Calendar startDate,endDate,selectedDate;   //时间范围
    /**
     * Six flags; by default the first three are shown and the last three hidden.
     */
    public boolean[] visibleFields = {true,true,true,false,false,false};  //显示的时间字段
    public int startYear,endYear;//上下限年份

    public boolean isCenterLabel = false;    //是否只在中间显示Label
    public boolean isCyclic = false;         //循环与否
    public int gravity = Gravity.CENTER;
    public String yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel,secondLabel;
    public int yearOffset,monthOffset, dayOffset, hourOffset, minuteOffset, secondOffset;
    public int textColorOut = -5723992;      //分割线以外的文字颜色
    public int textSize = 18;          //文字大小

    //颜色
    public int textColorCenter = -14013910;   //分割线之间的文字颜色
    public int dividerColor = 335544320;      //分割线颜色
    public int backgroundColor = -1;   //背景颜色
    public int textColorHighlight = -1;

    public int layoutId; //布局
    public float lineSpacingMultiplier = 1.6F; //行间距
    public boolean isHighlight = false;

    //WheelView属性
    public Typeface typeface = Typeface.DEFAULT;                               //自定义字体
    public SpiderDialogWheelView.DividerType dividerType = SpiderDialogWheelView.DividerType.FILL;                    //分隔线类型
    /**
     * Number of wheel rows drawn at once.
     */
    public int itemsVisible = 9;                                //显示条目数
    public boolean isAlphaGradient = false;
    public boolean isLabelVisible = true;
    public boolean isDrawDivider = false;

    //属性：全局
    public SpiderDialogDatePickerViewSelectChangeListener selectChangeListener;                              //选择事件

    /**
     * A type of 1 selects the options layout; any other value, including 0 or a negative number,
     * selects the time layout.
     */
    public DialogPickerConfig(int type) {
        // 1 使用选项布局，其余使用时间布局
        if (type == 1) {
            layoutId = R.layout.spider_dialog_picker_view_options;
        } else {
            layoutId = R.layout.spider_dialog_picker_view_time;
        }
    }
}
