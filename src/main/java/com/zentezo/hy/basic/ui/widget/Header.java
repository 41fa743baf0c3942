/*
 * Builds a top bar from the base_header layout. It holds left back and close buttons, two right
 * buttons, a right text, a title, a centred title and a subtitle, plus an optional search box and
 * an optional tab strip bound to a ViewPager. The constructor finds the child views, wires the
 * search and back handlers, then applies unprefixed XML attributes; the other methods are setters
 * called afterwards. Touches run through a GestureDetector whose confirmed single tap reaches
 * headClickListener. In tab mode, navItems feeds pagerAdapter, setViewPager attaches it, and the
 * page callbacks move the navView indicator and recolour tabs before forwarding to
 * pageChangeListener.
 */
package com.zentezo.hy.basic.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import anim.ViewAnimUtils;
import common.StringUtils;
import app.ui.FontManager;
import app.ui.ResourceUtil;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.NavPagerAdapter;
import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 通用公共头部
 */
public class Header extends RelativeLayout implements GestureDetector.OnGestureListener, ViewPager.OnPageChangeListener {

    public enum BtnBgEnum {
        GRAY,
        BLUE,
        GREEN,
        BACK
    }

    /**
     * Invoked by navTabClickListener after every tap on a tab view whose tag is an Integer, even
     * when that tab is already the current page.
     */
    public HeaderClickRefreshListener refreshListener;//点击刷新
    /**
     * Fired on a confirmed single tap seen by gestureDetector, and also when a tapped tab is
     * already the pager's current page.
     */
    public OnHeadClickListener headClickListener;//点击头部

    /**
     * Built in the constructor with this header as its gesture listener; onTouchEvent feeds it
     * only while clickable is true.
     */
    public GestureDetector gestureDetector;

    public ImageView redPoint;                //徽标位置

    public View leftButton;  //左按钮(包含leftButtonImg)
    public TextView leftButtonText; //显示文字
    public TextView leftButtonLabel; //显示标签
    public TextView leftCloseButton;
    public View rightButton; //右按钮
    /**
     * Shows the right button's icon text; setRightBtnText and setRightButtonLabel switch between
     * this view and rightButtonLabel so only one of them is visible.
     */
    public IconFontTextView rightButtonIcon;
    public TextView rightButtonLabel;
    public View rightButton1; //右按钮1
    public TextView rightButton1Icon;
    public TextView rightButton1Label;
    public TextView rightText;
    public LinearLayout midLayout; //中间布局
    public MarqueeControlTextView titleView; //标题显示
    public TextView centerTitle; // 居中显示标题
    public IconFontTextView titleIcon; //标题旁边的标识
    public MarqueeControlTextView subTitleView; //副标题显示
    public RelativeLayout navLayout; //导航条布局
    public LinearLayout tabLayout; //导航label布局
    public View navView; //导航条
    public RelativeLayout searchLayout; //用于搜索的布局
    public EditText searchInput; //搜索输入框
    public TextView searchClearButton; //清除搜索
    public Button searchButton; //搜索按钮
    /**
     * Created, empty, only when the show_nav attribute is true, and null otherwise. The adapter
     * reads its size and entries on each call rather than copying them, so callers fill this list
     * with NavTab entries.
     */
    public List<NavTab> navItems;
    /**
     * Built only under show_nav; setViewPager attaches whatever this field holds at the time of
     * the call.
     */
    public NavPagerAdapter pagerAdapter;
    /**
     * Built only under show_nav; it expects each tab view to carry its Integer position as the
     * view tag.
     */
    public OnClickListener navTabClickListener;
    /**
     * Set by setViewPager; tab clicks and setCurPage drive it, and onMeasure reads its current
     * item to place the indicator.
     */
    public ViewPager viewPager;
    /**
     * Written only by setCurPage; page changes made by swiping do not update it. onMeasure falls
     * back to it only when no viewPager is set.
     */
    public int currentPage;

    public Header(Context context) {
        this(context, null);
    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates base_header with this view as the parent, so every findViewById below searches
        // those inflated children.
        inflate(getContext(), R.layout.base_header, this);

        // White is applied only when no background came from the XML attributes or a style.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        }

        gestureDetector = new GestureDetector(this);
        // onSingleTapConfirmed fires only once the double-tap timeout passes with no second tap,
        // so the header click is reported a little after the finger lifts. Returning false from
        // all three callbacks leaves double taps unhandled.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent arg0) {
                MethodTracer.i(49638);
                if (headClickListener != null) {
                    headClickListener.onHeaderClicked();
                }
                MethodTracer.o(49638);
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent arg0) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent arg0) {
                return false;
            }
        });

        leftButton = findViewById(R.id.header_left_button);
        redPoint = findViewById(R.id.iv_red_point);
        leftButtonLabel = findViewById(R.id.header_left_button_text);
        // leftButtonText is bound to header_left_button_img and leftButtonLabel to
        // header_left_button_text; every left-button setter below works on these bindings.
        leftButtonText = findViewById(R.id.header_left_button_img);
        leftCloseButton = findViewById(R.id.iftvClose);
        rightButton = findViewById(R.id.header_right_button);
        rightButtonLabel = findViewById(R.id.header_right_button_text);
        rightButtonIcon = findViewById(R.id.header_right_button_img);

        rightButton1 = findViewById(R.id.header_right_button1);
        rightButton1Label = findViewById(R.id.header_right_button_text1);
        rightButton1Icon = findViewById(R.id.header_right_button_img1);

        rightText = findViewById(R.id.header_right_textview);
        midLayout = findViewById(R.id.header_mid_layout);
        titleView = findViewById(R.id.header_title);
        centerTitle = findViewById(R.id.tvCenterTitle);
        titleView.setCanMarquee(false);
        subTitleView = findViewById(R.id.header_subtitle);
        subTitleView.setCanMarquee(false);

        titleIcon = findViewById(R.id.header_title_icon);
        searchLayout = findViewById(R.id.header_search_layout);
        searchInput = findViewById(R.id.header_search);
        searchClearButton = findViewById(R.id.header_search_content_btn_del);
        searchButton = findViewById(R.id.header_search_btn);

        // The watcher runs for typed and programmatic changes alike, including setSearchContent
        // and the clear button's setText(""). The clear button therefore follows the content, and
        // onSearchContentChanged sees every change.
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodTracer.i(49639);
                // Example: typing "a" gives length 1 and shows the clear button; deleting it gives
                // length 0 and sets the button GONE, which frees its space in the layout.
                if (s != null && s.length() > 0) {
                    searchClearButton.setVisibility(View.VISIBLE);
                } else {
                    searchClearButton.setVisibility(View.GONE);
                }

                if (searchOptionsListener != null) {
                    searchOptionsListener.onSearchContentChanged(s, start, before, count);
                }
                MethodTracer.o(49639);
            }
        });
        // Fires for any IME action or enter key. The listener's onSearch result is returned as it
        // is, so false lets the framework's default handling go on; with no listener set, the
        // action is never consumed.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MethodTracer.i(49640);
                if (searchOptionsListener != null) {
                    boolean result = searchOptionsListener.onSearch(searchInput.getText().toString());

                    MethodTracer.o(49640);
                    return result;
                }
                MethodTracer.o(49640);
                return false;
            }
        });

        // Clearing through setText("") re-enters the watcher above, which hides this button and
        // reports the empty content to searchOptionsListener.
        searchClearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.i(49641);
                // startTrace and reportSafely bracket every click handler in this class, with the
                // handler's own work running between them.
                CobraClickReport.startTrace(v);
                searchInput.setText("");
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49641);
            }
        });

        // Unlike the keyboard action path, this path ignores the boolean that onSearch returns.
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.i(49642);
                CobraClickReport.startTrace(v);
                if (searchOptionsListener != null) {
                    searchOptionsListener.onSearch(searchInput.getText().toString());
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49642);
            }
        });

        navLayout = findViewById(R.id.header_nav_layout);
        tabLayout = findViewById(R.id.header_tab_layout);
        navView = findViewById(R.id.header_nav_view);
        // Starts the left button in icon mode: the label is hidden, the icon text is shown, and
        // the whole left button is visible.
        leftButtonLabel.setVisibility(View.GONE);
        leftButtonText.setVisibility(View.VISIBLE);
        setLeftBtnShown(true);
        // The default back action finishes the host Activity. It is installed through
        // setLeftButtonOnClickListener, so it sits on leftButtonText, and any later call by a
        // caller replaces it. If the context is not itself an Activity instance, the tap does
        // nothing.
        setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(49643);
                CobraClickReport.startTrace(v);
                if (context != null && context instanceof Activity) {
                    ((Activity) context).finish();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49643);
            }
        });
        // Attributes are read with a null namespace, so only unprefixed names on the XML element
        // match. Without attrs, as with the one-argument constructor, the defaults set above stay.
        if (attrs != null) {
            String srtTitle = attrs.getAttributeValue(null, "title");
            // getAttributeResourceValue returns the default -1 when the attribute is absent or is
            // not a resource reference, and the >= 0 test below then skips it.
            int titleColor = attrs.getAttributeResourceValue(null, "title_color", -1);

            if (!StringUtils.isEmpty(srtTitle)) {
                // The attribute text is passed to ResourceUtil.getStringOrDefault both as the key
                // and as the default value.
                setTitle(ResourceUtil.getStringOrDefault(getContext(), srtTitle, srtTitle));
            }
            if (titleColor >= 0) {
                setTitleColor(titleColor);
            }

            String srtSubTitle = attrs.getAttributeValue(null, "subTitle");
            if (!StringUtils.isEmpty(srtSubTitle)) {
                setSubTitle(ResourceUtil.getStringOrDefault(getContext(), srtSubTitle, srtSubTitle));
            }
            // Shared by the background lookups of both right buttons; each branch assigns it
            // before reading it.
            int rightBackground;

            // A label takes priority: when right_button_label is set, right_button_drawable and
            // right_button_background are not read at all.
            String rightButtonLabelStr = attrs.getAttributeValue(null, "right_button_label");
            if (!StringUtils.isEmpty(rightButtonLabelStr)) {
                // 右边按钮Text样式
                setRightButtonLabel(ResourceUtil.getStringOrDefault(getContext(), rightButtonLabelStr, rightButtonLabelStr));
            } else {

                String rightButtonIconStr = attrs.getAttributeValue(null, "right_button_drawable");
                if (!StringUtils.isEmpty(rightButtonIconStr)) {
                    // 右边按钮icon默认样式
                    setRightBtnText(ResourceUtil.getStringOrDefault(getContext(), rightButtonIconStr, rightButtonIconStr));
                }

                rightBackground = attrs.getAttributeResourceValue(null, "right_button_background", -1);
                if (rightBackground >= 0) {
                    setRightButtonBackground(rightBackground);
                }
            }
            // Colour attributes use 0 as the absent default and a > 0 test, unlike the >= 0 test
            // used for backgrounds. The value is a colour resource id that setRightBtnTextColor
            // resolves later.
            int rightButtonColor = attrs.getAttributeResourceValue(null, "right_button_color", 0);
            if (rightButtonColor > 0) {
                setRightBtnTextColor(rightButtonColor);
            }


            // The same priority rule holds for the second right button: its label comes first,
            // otherwise its icon text and background are read.
            String rightButton1LabelStr = attrs.getAttributeValue(null, "right_button1_label");
            if (!StringUtils.isEmpty(rightButton1LabelStr)) {
                // 右边按钮Text样式
                setRightButton1Label(ResourceUtil.getStringOrDefault(getContext(), rightButton1LabelStr, rightButton1LabelStr));
            } else {

                String rightButton1IconStr = attrs.getAttributeValue(null, "right_button1_drawable");
                if (!StringUtils.isEmpty(rightButton1IconStr)) {
                    // 右边按钮icon默认样式
                    setRightBtn1Text(ResourceUtil.getStringOrDefault(getContext(), rightButton1IconStr, rightButton1IconStr));
                }

                rightBackground = attrs.getAttributeResourceValue(null, "right_button1_background", -1);
                if (rightBackground >= 0) {
                    setRightButton1Background(rightBackground);
                }
            }
            int rightButton1Color = attrs.getAttributeResourceValue(null, "right_button1_color", 0);
            if (rightButton1Color > 0) {
                setRightBtn1TextColor(rightButton1Color);
            }
            // Only the value "pb" has an effect; any other value is ignored without error.
            String fontType = attrs.getAttributeValue(null, "left_button_font_type");
            if (!StringUtils.isEmpty(fontType)) {
                if ("pb".equals(fontType)) {
                    FontManager.applyPbTypeface(leftButtonText);
                }
            }
            String closeFontType = attrs.getAttributeValue(null, "left_button_close_font_type");
            if (!StringUtils.isEmpty(closeFontType)) {
                if ("pb".equals(closeFontType)) {
                    FontManager.applyPbTypeface(leftCloseButton);
                }
            }
            String rightButtonFontType = attrs.getAttributeValue(null, "right_button_font_type");
            if (!StringUtils.isEmpty(rightButtonFontType)) {
                if ("pb".equals(rightButtonFontType)) {
                    FontManager.applyPbTypeface(rightButtonIcon);
                }
            }

            // Label and icon modes exclude each other: left_button_label wins, and
            // left_button_drawable is read only when no label is set.
            String srtLeftButtonLabel = attrs.getAttributeValue(null, "left_button_label");
            if (!StringUtils.isEmpty(srtLeftButtonLabel)) {
                setLeftButtonLabel(ResourceUtil.getStringOrDefault(getContext(), srtLeftButtonLabel, srtLeftButtonLabel));
            } else {
                String srtLeftButton = attrs.getAttributeValue(null, "left_button_drawable");
                if (!StringUtils.isEmpty(srtLeftButton)) {
                    setLeftBtnText(ResourceUtil.getStringOrDefault(getContext(), srtLeftButton, srtLeftButton));
                }
            }
            // setLeftCloseBtnText only stores the text and keeps the close button GONE; it appears
            // only after showLeftCloseButton is called.
            String leftCloseDrawable = attrs.getAttributeValue(null, "left_button_close_drawable");
            if (!StringUtils.isEmpty(leftCloseDrawable)) {
                setLeftCloseBtnText(ResourceUtil.getStringOrDefault(getContext(), leftCloseDrawable, leftCloseDrawable));
            }
            // The visibility flags are applied after the text setters, and each of those forces
            // its button visible. So show_left_btn="false" still hides a left button that was
            // given a label.
            boolean showLeft = attrs.getAttributeBooleanValue(null, "show_left_btn", true);
            setLeftBtnShown(showLeft);
            boolean showRight = attrs.getAttributeBooleanValue(null, "show_right_btn", true);
            setRightBtnShown(showRight);
            boolean showRight1 = attrs.getAttributeBooleanValue(null, "show_right_btn1", true);
            setRightBtn1Shown(showRight1);
            // A false show_title hides both title views; true leaves them as the layout inflated
            // them.
            boolean showTitle = attrs.getAttributeBooleanValue(null, "show_title", true);
            if (!showTitle) {
                centerTitle.setVisibility(GONE);
                titleView.setVisibility(View.GONE);
            }
            // Defaults differ by view: subtitle, search box, search button and tab strip stay
            // hidden unless their flag is true, while the three buttons and the title show unless
            // their flag is false.
            boolean showSubTitle = attrs.getAttributeBooleanValue(null, "show_subTitle", false);
            if (showSubTitle) {
                subTitleView.setVisibility(View.VISIBLE);
            }
            boolean showSearchInput = attrs.getAttributeBooleanValue(null, "show_search_input", false);
            if (showSearchInput) {
                searchLayout.setVisibility(View.VISIBLE);
                searchInput.setVisibility(View.VISIBLE);

                // The keyboard request is posted with a 500 ms delay instead of being made now,
                // because during the constructor the view is not yet attached to a window.
                boolean showSoftInput = attrs.getAttributeBooleanValue(null, "show_soft_keyboard", true);

                if (showSoftInput) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(49644);
                            InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(searchInput, 0);
                            MethodTracer.o(49644);
                        }
                    }, 500);
                }
            }
            boolean showSearchBtn = attrs.getAttributeBooleanValue(null, "show_search_btn", false);
            if (showSearchBtn) {
                searchButton.setVisibility(View.VISIBLE);
            }
            // Tab mode replaces both titles with navLayout and builds the adapter and the tab
            // listener. It casts the context to FragmentActivity, so a header with show_nav="true"
            // must be inflated with a FragmentActivity context, or the cast throws
            // ClassCastException.
            boolean showNavLayout = attrs.getAttributeBooleanValue(null, "show_nav", false);
            if (showNavLayout) {
                titleView.setVisibility(View.GONE);
                centerTitle.setVisibility(GONE);
                navLayout.setVisibility(View.VISIBLE);
                navItems = new ArrayList<NavTab>();
                // The adapter holds no copy of the tabs: its count, fragments and tags are read
                // from navItems on every call.
                pagerAdapter = new NavPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        MethodTracer.i(49645);
                        int size = navItems.size();
                        MethodTracer.o(49645);
                        return size;
                    }

                    @Override
                    public Fragment getItem(int position) {

                        MethodTracer.i(49646);
                        Fragment fragment = navItems.get(position).fragment;

                        MethodTracer.o(49646);
                        return fragment;
                    }

                    @Override
                    public String getFragmentTag(int position) {
                        MethodTracer.i(49647);
                        String title = navItems.get(position).title;

                        MethodTracer.o(49647);
                        return title;
                    }
                };
                navTabClickListener = new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MethodTracer.i(49648);
                        CobraClickReport.startTrace(v);
                        // A tab view must carry its position as an Integer tag; with any other
                        // tag, or none, the tap does nothing beyond click reporting.
                        Object tag = v.getTag();
                        if (tag != null && tag instanceof Integer) {
                            int position = (Integer) tag;
                            // Tapping the tab already shown counts as a header click. Example:
                            // with the pager on page 1, tapping tab 1 fires onHeaderClicked,
                            // setCurPage(1) changes nothing, and onHeaderClickRefresh still fires;
                            // tapping tab 2 moves the pager and then fires the refresh.
                            if (viewPager.getCurrentItem() == position) {
                                if (headClickListener != null) {
                                    headClickListener.onHeaderClicked();
                                }
                            }
                            setCurPage(position);
                            if (refreshListener != null) {
                                refreshListener.onHeaderClickRefresh();
                            }
                        }
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(49648);
                    }
                };
            }
        }
    }

    public IconFontTextView getRightBtnImg() {
        return rightButtonIcon;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public View getmRightBtn() {
        return rightButton;
    }

    /**
     * Reads titleView only; text set through setCenterTitle is not returned.
     */
    public final String getTitle() {
        MethodTracer.i(49674);
        String title = titleView.getText().toString();

        MethodTracer.o(49674);
        return title;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getCenterTitleView() {
        return centerTitle;
    }

    /**
     * Switches the left button to icon mode: it hides the label, shows leftButtonText with the new
     * text and forces the whole left button visible, undoing an earlier setLeftBtnShown(false).
     */
    public final void setLeftBtnText(int resId) {
        MethodTracer.i(49675);
        leftButtonLabel.setVisibility(View.GONE);
        leftButtonText.setText(resId);
        leftButtonText.setVisibility(View.VISIBLE);
        this.setLeftBtnShown(true);
        MethodTracer.o(49675);
    }

    public final void setLeftBtnText(String text) {
        MethodTracer.i(49676);
        leftButtonLabel.setVisibility(View.GONE);
        leftButtonText.setText(text);
        leftButtonText.setVisibility(View.VISIBLE);
        this.setLeftBtnShown(true);
        MethodTracer.o(49676);
    }

    /**
     * The text is stored while the close button stays GONE, so callers follow with
     * showLeftCloseButton to display it. It also forces the left button visible.
     */
    public final void setLeftCloseBtnText(String text) {
        MethodTracer.i(49677);
        leftCloseButton.setText(text);
        leftCloseButton.setVisibility(GONE);
        this.setLeftBtnShown(true);
        MethodTracer.o(49677);
    }


    /**
     * Changes visibility only; the text and listener come from setLeftCloseBtnText and
     * setLeftCloseButtonOnClickListener.
     */
    public final void showLeftCloseButton() {
        MethodTracer.i(49678);
        leftCloseButton.setVisibility(VISIBLE);
        MethodTracer.o(49678);
    }

    public final void hideRightBtn1() {
        MethodTracer.i(49672);
        setRightBtn1Shown(false);
        MethodTracer.o(49672);
    }

    public final void showRightBtn1() {
        MethodTracer.i(49673);
        setRightBtn1Shown(true);
        MethodTracer.o(49673);
    }

    /**
     * colorId is a colour resource id, resolved here and then passed to
     * setLeftBtnTextPrimitiveColor, which takes a ready ARGB value. A raw colour passed here would
     * fail the resource lookup with Resources.NotFoundException.
     */
    public final void setLeftBtnTextColor(int colorId) {
        MethodTracer.i(49679);
        setLeftBtnTextPrimitiveColor(getContext().getResources().getColor(colorId));
        MethodTracer.o(49679);
    }

    /**
     * Colours only leftButtonText; leftButtonLabel keeps its own colour.
     */
    public final void setLeftBtnTextPrimitiveColor(int color) {
        MethodTracer.i(49680);
        leftButtonText.setTextColor(color);
        MethodTracer.o(49680);
    }

    /**
     * Icon mode for the right button: the label is hidden, the icon is shown, and the whole button
     * is forced visible through setRightBtnShown.
     */
    public final void setRightBtnText(int resId) {
        MethodTracer.i(49681);
        rightButtonLabel.setVisibility(View.GONE);
        rightButtonIcon.setText(resId);
        rightButtonIcon.setVisibility(View.VISIBLE);
        setRightBtnShown(true);
        MethodTracer.o(49681);
    }

    public final void setRightBtnText(String text) {
        MethodTracer.i(49682);
        rightButtonLabel.setVisibility(View.GONE);
        rightButtonIcon.setText(text);
        rightButtonIcon.setVisibility(View.VISIBLE);
        setRightBtnShown(true);
        MethodTracer.o(49682);
    }

    /**
     * Same split as on the left side: this method takes a resource id, and the Primitive variant
     * takes an ARGB value.
     */
    public final void setRightBtnTextColor(int colorId) {
        MethodTracer.i(49683);
        setRightBtnTextPrimitiveColor(getContext().getResources().getColor(colorId));
        MethodTracer.o(49683);
    }

    public final void setRightBtnTextPrimitiveColor(int color) {
        MethodTracer.i(49684);
        rightButtonIcon.setTextColor(color);
        MethodTracer.o(49684);
    }

    /**
     * Shows rightButton1 by setting its visibility directly, which has the same effect as
     * setRightBtn1Shown(true).
     */
    public final void setRightBtn1Text(int resId) {
        MethodTracer.i(49685);
        rightButton1Label.setVisibility(View.GONE);
        rightButton1Icon.setText(resId);
        rightButton1Icon.setVisibility(View.VISIBLE);
        rightButton1.setVisibility(View.VISIBLE);
        MethodTracer.o(49685);
    }

    public final void setRightBtn1Text(String text) {
        MethodTracer.i(49686);
        rightButton1Label.setVisibility(View.GONE);
        rightButton1Icon.setText(text);
        rightButton1Icon.setVisibility(View.VISIBLE);
        rightButton1.setVisibility(View.VISIBLE);
        MethodTracer.o(49686);
    }

    /**
     * The value goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public final void setRightBtn1TextSize(int size) {
        MethodTracer.i(49687);
        rightButton1Icon.setTextSize(size);
        MethodTracer.o(49687);
    }

    /**
     * Takes a colour resource id; the second right button has no ARGB variant.
     */
    public final void setRightBtn1TextColor(int colorId) {
        MethodTracer.i(49688);
        rightButton1Icon.setTextColor(getContext().getResources().getColor(colorId));
        MethodTracer.o(49688);
    }

    /**
     * Label mode: the text label is shown, the icon text is hidden, and the left button is forced
     * visible.
     */
    public final void setLeftButtonLabel(String text) {
        MethodTracer.i(49689);
        this.leftButtonLabel.setText(text);
        this.leftButtonLabel.setVisibility(View.VISIBLE);
        this.leftButtonText.setVisibility(View.GONE);
        this.setLeftBtnShown(true);
        MethodTracer.o(49689);
    }

    /**
     * Changes only the outer right button view; setEnabled on a view group does not pass the state
     * on to its child icon and label.
     */
    public final void setRightButtonEnabled(boolean enabled) {
        MethodTracer.i(49691);
        this.rightButton.setEnabled(enabled);
        MethodTracer.o(49691);
    }

    /**
     * Label mode for the right button, the mirror of setRightBtnText: the label is shown, the icon
     * is hidden, and the button is forced visible.
     */
    public final void setRightButtonLabel(String text) {
        MethodTracer.i(49692);
        this.rightButtonLabel.setText(text);
        this.rightButtonLabel.setVisibility(View.VISIBLE);
        this.rightButtonIcon.setVisibility(View.GONE);
        this.setRightBtnShown(true);
        MethodTracer.o(49692);
    }

    public final void setRightButton1Label(String text) {
        MethodTracer.i(49693);
        this.rightButton1Label.setText(text);
        this.rightButton1Label.setVisibility(View.VISIBLE);
        this.rightButton1Icon.setVisibility(View.GONE);
        this.rightButton1.setVisibility(View.VISIBLE);
        MethodTracer.o(49693);
    }

    /**
     * Resolves the string resource and delegates to setTitle(String); centerTitle is never
     * touched.
     */
    public final void setTitle(int resId) {
        MethodTracer.i(49694);
        setTitle(getContext().getString(resId));
        MethodTracer.o(49694);
    }

    public final void setTitle(String text) {
        MethodTracer.i(49695);
        titleView.setText(text);
        MethodTracer.o(49695);
    }

    /**
     * centerTitle is a separate view from titleView; setTitle, getTitle, the title colour setters
     * and setAllIconColor leave it alone.
     */
    public final void setCenterTitle(String text) {
        MethodTracer.i(49696);
        centerTitle.setText(text);
        MethodTracer.o(49696);
    }

    /**
     * Takes a colour resource id and resolves it before delegating to setTitlePrimitiveColor.
     */
    public final void setTitleColor(int colorRes) {
        MethodTracer.i(49697);
        setTitlePrimitiveColor(getResources().getColor(colorRes));
        MethodTracer.o(49697);
    }

    public final void setTitlePrimitiveColor(int color) {
        MethodTracer.i(49698);
        titleView.setTextColor(color);
        MethodTracer.o(49698);
    }

    public final void setSubTitle(int resId) {
        MethodTracer.i(49700);
        setSubTitle(getContext().getString(resId));
        MethodTracer.o(49700);
    }

    public final void setSubTitle(String text) {
        MethodTracer.i(49699);
        subTitleView.setText(text);
        MethodTracer.o(49699);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; the subtitle starts hidden unless
     * show_subTitle was true.
     */
    public final void setSubTitleVisibility(int visibility) {
        MethodTracer.i(49701);
        subTitleView.setVisibility(visibility);
        MethodTracer.o(49701);
    }

    public final void setTitleIcon(int resId) {
        MethodTracer.i(49702);
        titleIcon.setText(resId);
        MethodTracer.o(49702);
    }

    public final void setTitleIcon(String text) {
        MethodTracer.i(49703);
        titleIcon.setText(text);
        MethodTracer.o(49703);
    }

    public final void setTitleIconVisibility(int visibility) {
        MethodTracer.i(49704);
        titleIcon.setVisibility(visibility);
        MethodTracer.o(49704);
    }

    public final void setTitleIconColor(int colorRes) {
        MethodTracer.i(49705);
        titleIcon.setTextColor(getResources().getColor(colorRes));
        MethodTracer.o(49705);
    }

    /**
     * The listener goes onto leftButtonText, and leftButton's own listener is cleared. Setting
     * even a null listener leaves leftButton clickable, so taps on it outside that child are
     * consumed and do nothing. In label mode, leftButtonLabel gets no listener either.
     */
    public final void setLeftButtonOnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49706);
        leftButton.setOnClickListener(null);
        leftButtonText.setOnClickListener(listener);
        MethodTracer.o(49706);
    }

    public final void setLeftCloseButtonOnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49707);
        leftCloseButton.setOnClickListener(listener);
        MethodTracer.o(49707);
    }

    public final void setTitleOnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49708);
        titleView.setOnClickListener(listener);
        MethodTracer.o(49708);
    }

    /**
     * Registering a click listener makes rightButton clickable, so it consumes its own taps and
     * they do not reach the header's gesture detector.
     */
    public final void setRightButtonOnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49709);
        rightButton.setOnClickListener(listener);
        MethodTracer.o(49709);
    }

    public final void setRightButtonOnLongClickListener(
            View.OnLongClickListener listener) {
        MethodTracer.i(49710);
        rightButton.setOnLongClickListener(listener);
        MethodTracer.o(49710);
    }

    public final void setRightTextOnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49711);
        rightText.setOnClickListener(listener);
        MethodTracer.o(49711);
    }

    public final void setRightButton1OnClickListener(View.OnClickListener listener) {
        MethodTracer.i(49712);
        rightButton1.setOnClickListener(listener);
        MethodTracer.o(49712);
    }

    public void setSearchHint(String hint) {
        MethodTracer.i(49713);
        searchInput.setHint(hint);
        MethodTracer.o(49713);
    }

    /**
     * Setting the text fires the search watcher, so the clear button and onSearchContentChanged
     * update as if the user had typed. For non-blank content the cursor moves to the end: "abc"
     * puts it at index 3.
     */
    public void setSearchContent(String content) {
        MethodTracer.i(49714);
        searchInput.setText(content);
        if (!StringUtils.isBlank(content)) {
            searchInput.setSelection(content.length());
        }
        MethodTracer.o(49714);
    }

    public String getSearchContent() {
        MethodTracer.i(49715);
        String content = searchInput.getText().toString();

        MethodTracer.o(49715);
        return content;
    }

    /**
     * Attaches pagerAdapter and registers this header through the pager's single-listener setter.
     * Other code should therefore listen through setOnPageChangeListener on the header; calling
     * the setter on the pager itself would replace the header, and the indicator would stop
     * moving.
     */
    public void setViewPager(ViewPager viewPager) {
        MethodTracer.i(49716);
        this.viewPager = viewPager;
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setOnPageChangeListener(this);
        MethodTracer.o(49716);
    }

    /**
     * Accepts only 0 <= page < adapter count, and only a page that differs from the current one.
     * With three tabs, 3 and -1 are ignored, and asking for the current page changes nothing. The
     * switch is animated, and onPageSelected then recolours the tabs.
     */
    public void setCurPage(int page) {
        MethodTracer.i(49720);
        if (viewPager != null && pagerAdapter.getCount() > 0 && page < pagerAdapter.getCount()
                && page >= 0) {
            if (viewPager.getCurrentItem() != page) {
                currentPage = page;
                viewPager.setCurrentItem(page, true);
            }
        }
        MethodTracer.o(49720);
    }

    /**
     * 设置所有图标及文字颜色
     *
     * @param bgColor int 颜色值
     */
    public void setAllIconColor(int bgColor) {
        // Applies one ARGB value, not a resource id, to every button view, the right text, the
        // title icon and the title; centerTitle and subTitleView keep their colours.
        MethodTracer.i(49719);
        leftButtonLabel.setTextColor(bgColor);
        leftButtonText.setTextColor(bgColor);
        leftCloseButton.setTextColor(bgColor);
        rightButtonLabel.setTextColor(bgColor);
        rightButtonIcon.setTextColor(bgColor);

        rightButton1Label.setTextColor(bgColor);
        rightButton1Icon.setTextColor(bgColor);

        rightText.setTextColor(bgColor);
        titleIcon.setTextColor(bgColor);
        titleView.setTextColor(bgColor);
        MethodTracer.o(49719);
    }

    public final void setRightBtnShown(boolean shown) {
        MethodTracer.i(49657);
        // Hiding uses GONE, so the layout hands the button's space to its neighbours.
        rightButton.setVisibility(shown ? VISIBLE : GONE);
        MethodTracer.o(49657);
    }

    public final void setRightBtn1Shown(boolean shown) {
        MethodTracer.i(49658);
        rightButton1.setVisibility(shown ? VISIBLE : GONE);
        MethodTracer.o(49658);
    }

    /**
     * Unlike the right-side variants this method is not final, so a subclass override also runs
     * from the constructor and from every left-button text setter.
     */
    public void setLeftBtnShown(boolean shown) {
        MethodTracer.i(49656);
        leftButton.setVisibility(shown ? VISIBLE : GONE);
        MethodTracer.o(49656);
    }

    public void setRightTextVisibility(int visibility) {
        MethodTracer.i(49659);
        rightText.setVisibility(visibility);
        MethodTracer.o(49659);
    }

    public void setRightTextString(String text) {
        MethodTracer.i(49660);
        rightText.setText(text);
        MethodTracer.o(49660);
    }

    public void setRightTextString(int text) {
        MethodTracer.i(49661);
        rightText.setText(text);
        MethodTracer.o(49661);
    }

    public void setRightTextColor(int colorId) {
        MethodTracer.i(49663);
        rightText.setTextColor(getContext().getResources().getColor(colorId));
        MethodTracer.o(49663);
    }

    public void setRightTextSize(int size) {
        MethodTracer.i(49664);
        rightText.setTextSize(size);
        MethodTracer.o(49664);
    }

    public final void setRightRedPointVisible(boolean isVisible) {
        MethodTracer.i(49690);
        redPoint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        MethodTracer.o(49690);
    }

    // Styles the right text, not the header itself; FeedBackActivity relies on that.
    @Override
    public void setBackgroundResource(int resId) {
        MethodTracer.i(49668);
        rightText.setBackgroundResource(resId);
        MethodTracer.o(49668);
    }

    public void setRightTextBackground(Drawable backgroud) {
        MethodTracer.i(49669);
        // setBackgroundDrawable replaces the right text's background; passing null removes it.
        rightText.setBackgroundDrawable(backgroud);
        MethodTracer.o(49669);
    }

    public void setLeftButtonBackground(int resId) {
        MethodTracer.i(49651);
        leftButton.setBackgroundResource(resId);
        MethodTracer.o(49651);
    }

    public void setRightButtonBackground(int resId) {
        MethodTracer.i(49652);
        rightButton.setBackgroundResource(resId);
        MethodTracer.o(49652);
    }

    /**
     * Width and height are pixel sizes or the LayoutParams constants MATCH_PARENT and
     * WRAP_CONTENT. The params object is edited in place and then set back, and setting it back
     * requests a new layout.
     */
    public void setRightButtonSize(int width, int height) {
        ViewGroup.LayoutParams params = rightButton.getLayoutParams();
        params.width = width;
        params.height = height;
        rightButton.setLayoutParams(params);
    }

    public void setRightButton1Background(int resId) {
        MethodTracer.i(49653);
        rightButton1.setBackgroundResource(resId);
        MethodTracer.o(49653);
    }

    public void setOnHeadClickListener(OnHeadClickListener l) {
        this.headClickListener = l;
    }

    /**
     * Gates onTouchEvent: when false, the header returns false for every touch, so the touches go
     * to its parent and no header click fires.
     */
    public boolean clickable = true;

    public void setisClickable(boolean flag) {
        clickable = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodTracer.i(49654);
        if (clickable) {
            // onDown below returns true, so in the clickable state the header claims the whole
            // gesture and its later events reach the detector.
            boolean result = gestureDetector.onTouchEvent(event);

            MethodTracer.o(49654);
            return result;
        }
        MethodTracer.o(49654);
        return false;
    }

    /**
     * Returning true here keeps the gesture stream coming; with false, the gesture would end at
     * ACTION_DOWN and onSingleTapConfirmed could never fire.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Fling, scroll and single tap up only report the event as handled; no action is taken on
        // them.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    /**
     * Null until setOnSearchOptionsListener is called; each search callback checks it for null
     * before using it.
     */
    public OnSearchOptionsListener searchOptionsListener;

    public void setOnSearchOptionsListener(OnSearchOptionsListener l) {
        searchOptionsListener = l;
    }

    public void setHeaderClickRefreshListener(HeaderClickRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface HeaderClickRefreshListener {
        void onHeaderClickRefresh();
    }

    /**
     * onSearch is called from the keyboard action, whose result decides whether the action is
     * consumed, and from the search button, which ignores the result. onSearchContentChanged
     * receives the watcher's arguments for every change.
     */
    public interface OnSearchOptionsListener {
        /**
         * 输入法动作或点击搜索按钮时回调
         *
         * @param content 搜索内容
         * @return
         */
        boolean onSearch(String content);

        void onSearchContentChanged(CharSequence s, int start, int before, int count);
    }

    public interface OnHeadClickListener {

        void onHeaderClicked();
    }

    /**
     * Receives each page callback after the header's own handling; register it here rather than on
     * the pager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        pageChangeListener = l;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.i(49724);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        MethodTracer.o(49724);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        MethodTracer.i(49722);
        // Moves the indicator by whole tab widths. With w = 200 px, position 1 and offset 0.25,
        // the indicator sits at 250 px; at rest on page 2 it sits at 400 px. w comes from
        // navView's params as set in onMeasure.
        int w = navView.getLayoutParams().width;
        // The exact-zero case multiplies integers, the other branch works in float; at rest both
        // give the same position.
        if (positionOffset == 0) {
            ViewAnimUtils.translateX(navView,
                    w * position);
        } else {
            ViewAnimUtils.translateX(navView,
                    1.0f * w * (position + positionOffset));
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.o(49722);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.i(49723);
        // Positions outside the tab count skip the recolouring but are still forwarded. Each tab
        // child must contain a txt_title view: the selected one gets color_fe5353 and the others
        // color_817b74.
        if (position >= 0 && position < tabLayout.getChildCount()) {
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                View v = tabLayout.getChildAt(i);
                TextView txt = v.findViewById(R.id.txt_title);
                if (i == position) {
                    txt.setTextColor(getResources().getColor(R.color.color_fe5353));
                } else {
                    txt.setTextColor(getResources().getColor(R.color.color_817b74));

                }
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        MethodTracer.o(49723);
    }

    /**
     * Sizes the indicator to the first tab's measured width, so all tabs are taken to be as wide
     * as the first. Setting layout params here requests another layout; the lp.width != width
     * check stops that from repeating once the width is settled. Example: a first tab 200 px wide
     * with the pager on page 2 moves the indicator to 400 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(49725);
        // super.onMeasure runs first so that tabLayout's children have measured widths to read
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (navLayout.getVisibility() == View.VISIBLE) {
            if (tabLayout.getChildCount() > 0) {
                ViewGroup.LayoutParams lp = navView.getLayoutParams();
                int width = tabLayout.getChildAt(0).getMeasuredWidth();
                if (lp.width != width) {
                    lp.width = width;
                    navView.setLayoutParams(lp);
                    ViewAnimUtils.translateX(navView,
                            (viewPager != null ? viewPager.getCurrentItem() : currentPage) * lp.width);
                }
            }
        }

        MethodTracer.o(49725);
    }

    /**
     * Pairs a tab title with its page fragment: the adapter returns the fragment for that page and
     * uses the title as the fragment's tag.
     */
    public static class NavTab {
        public String title;
        public Fragment fragment;

        public NavTab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
