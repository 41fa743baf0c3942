/*
 * A bottom-navigation tab cell: a RelativeLayout holding a clipping wrapper around an SVGA image
 * view, with a centered label below it. Construction reads the styled attributes and falls back to
 * the companion defaults. It builds the icon before the label, because the label is anchored below
 * the wrapper's generated id. It then registers on the default EventBus. The three subscribers and
 * the selection and tab-index setters pass this view to a lazily created SvgaNavBottomStrategy,
 * which changes the visuals; the view stays registered until unregisterEventBus is called.
 */
package zalnera.kotlin.common.widgets.bottomnav

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.dp
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.common.base.events.BottomTabBarClickNotifyEvent
import com.dorvinia.cylavik.common.base.utils.DensityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.main.tab.MainTab
import com.zentezo.heiye.home.ui.view.strategy.INavBottomStrategy
import com.zentezo.heiye.home.ui.view.strategy.impl.SvgaNavBottomStrategy
import homeevent.HomePageChildTabEvent
import homeevent.HomeTabChangeEvent
import zalnera.kotlin.common.views.AbsNavTabView

class NavBottomBarView : RelativeLayout {

    var mTabIndex: Int = 0
    
    var textColorStr: String? = null
    var selectedColorStr: String? = null
    /**
     * Built on first use, for example by the first setSelected call or the first event received,
     * and then reused for this view's lifetime.
     */
    private val selectStrategy: INavBottomStrategy by lazy {
        SvgaNavBottomStrategy()
    }

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initAttrs(context, set)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        initAttrs(context, set)
    }

    /**
     * Declared after the constructors, yet set before initAttrs runs, because Kotlin runs property
     * initializers right after the super call and before a constructor body.
     */
    private var svgaTopMargin = DensityUtils.dip2px(6f)
    private var textTopMargin = DensityUtils.dip2px(2f)

    lateinit var mSvgaView: SVGAImageView
    var mTextView: TextView? = null
    private var mTextSize = 0
    private var mNormalColor = 0
    private var mSelectedColor = 0

    private var mPadding = 0

    private var mPrimaryText: String? = null
    var mNavTabView: AbsNavTabView? = null
    var mAppTabIndex: MainTab? = null
    var mIconWrapLayout:RelativeLayout?=null

    var hasChangeTab: Boolean = false
    var isFindPlayerTab: Boolean = false
    /**
     * 初始化Attrs
     */
    private fun initAttrs(context: Context, set: AttributeSet?) {
        clipChildren = false
        // Entries are read by position: 0 label text, 1 text size, 2 padding, 3 tab index, 4
        // normal color, 5 selected color.
        val array = context.obtainStyledAttributes(set, R.styleable.PP_NavBottomBar)
        // Set before reading the attributes so that getDimensionPixelSize(1, mTextSize) falls back
        // to this dimension.
        mTextSize = this.resources.getDimensionPixelSize(com.zentezo.heiye.R.dimen.general_font_size_10)
        if (array != null) {
            try {
                textColorStr = array.getString(4)
                selectedColorStr = array.getString(5)
                mTabIndex = array.getInt(3, 0)
                mPadding = array.getDimensionPixelSize(2, defaultPadding)
                mPrimaryText = array.getString(0)
                mTextSize = array.getDimensionPixelSize(1, mTextSize)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                array.recycle()
            }
        }
        // A padding of 0 counts as unset; because defaultPadding is also 0, the result stays 0.
        if (mPadding == 0) {
            mPadding = defaultPadding
        }
        if (TextUtils.isEmpty(mPrimaryText)) {
            mPrimaryText = "..."
        }
        // A non-empty but malformed color string makes parseColor throw here, outside the try,
        // which aborts construction.
        mNormalColor = Color.parseColor(if (TextUtils.isEmpty(textColorStr)) defaultTextColor else textColorStr)
        mSelectedColor = Color.parseColor(if (TextUtils.isEmpty(selectedColorStr)) defaultSelectedColor else selectedColorStr)

        addIconView()
        addTextView()
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // init from throwing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    private fun addIconView() {
        val size = if(mTabIndex==0) iconSize else iconSize
        val params = createIconView(size, size)
        addView(params)
    }

    /**
     * 设置文字控件
     */
    private fun addTextView() {
        mTextView = TextView(context)
        mTextView!!.text = mPrimaryText
        mTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        mTextView!!.setTextColor(mNormalColor)
        mTextView!!.gravity = Gravity.CENTER
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = textTopMargin
        // Relies on addIconView having already created the wrapper and given it an id; if the
        // order is reversed, the !! throws.
        params.addRule(RelativeLayout.BELOW, mIconWrapLayout!!.id)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mTextView!!.layoutParams = params
        addView(mTextView)
    }

    /**
     * 处理底部Tab点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomTabBarClickNotifyEvent(event: BottomTabBarClickNotifyEvent) {
        // All three handlers run on the main thread and only pass this view, plus the event where
        // there is one, to the strategy.
        selectStrategy.bottomTabBarClickNotify(this)
    }

    /**
     * 处理首页子Tab切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeFindPlayerTabChangeEvent(event: HomePageChildTabEvent) {
        selectStrategy.homePageChildTabChange(this,event)
    }

    /**
     * 处理底部Tab切换事件【首页】
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabChangeEvent(event: HomeTabChangeEvent) {
        selectStrategy.homeTabChange(this,event)
    }

    /**
     * 设置标题
     */
    fun setPrimaryText(text: String) {
        mPrimaryText = text
        mTextView?.text = text
    }

    /**
     * 设置选中状态
     */
    override fun setSelected(selected: Boolean) {
        // The super call comes first so that isSelected() already reports the new state when the
        // strategy reacts.
        super.setSelected(selected)
        selectStrategy.isSelected(this, selected)
    }

    /**
     * 设置Tab索引
     */
    fun setTabIndex(type: Int) {
        selectStrategy.setTabIndex(this, type)
    }

    /**
     * Whether the home tab's arrow is switched off. While it is on, a selected home tab whose
     * hasChangeTab is set shows the arrow instead of its selected icon.
     */
    fun isArrowDisabled(): Boolean = ARROW_DISABLED

    /**
     * Guarded, so repeated calls do nothing; until it is called, the bus keeps delivering events
     * to this view.
     */
    fun unregisterEventBus(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        // No file in the tree gives the arrow switch, so it keeps the type's default.
        private const val ARROW_DISABLED = false
        /**
         * A val assigned in the init block below, always 0.
         */
        val defaultPadding: Int
        var defaultTextColor = "#E6000000"
        var defaultSelectedColor = "#4C000000"
        /**
         * Shared by every instance and mutable; a change only affects views constructed
         * afterwards, since addIconView reads it during construction.
         */
        var iconSize = 24.dp

        init {
            defaultPadding = 0
        }
    }
    /**
     * The image gets width by height, while the wrapper is width by width and clips its children,
     * so any image height beyond width is cut off.
     */
    private fun createIconView( width: Int, height: Int): View {
        val params =LayoutParams(width, height)
        mSvgaView = SVGAImageView(context)
        mSvgaView.layoutParams = params
        mIconWrapLayout = RelativeLayout(context)
        mIconWrapLayout!!.clipChildren = true
        val params1 = LayoutParams(width, width)
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params1.topMargin = svgaTopMargin
        mIconWrapLayout!!.layoutParams = params1
        mIconWrapLayout!!.addView(mSvgaView)
        // Must be set before addTextView reads it for the BELOW rule; generateViewId gives an id
        // that does not collide with other generated ids.
        mIconWrapLayout!!.id = View.generateViewId()
        return mIconWrapLayout as RelativeLayout
    }
}
