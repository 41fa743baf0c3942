package com.zentezo.hy.basic.ui.widget.magicindicator.lisenter;

/**
 * A title that tells where its content (the text) lies inside it, so indicators can wrap it.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
