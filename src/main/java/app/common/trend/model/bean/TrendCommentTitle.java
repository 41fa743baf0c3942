package app.common.trend.model.bean;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

/**
 * The title row over a moment's comment list: the text its TrendCommentTitleItemView shows.
 */
public class TrendCommentTitle implements ItemBean {

    public String title;

    public TrendCommentTitle() {
    }

    public TrendCommentTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
