/*
 * Renders a feed item's body text with clickable, coloured @mentions and an optional leading label
 * image, then collapses it to a maximum line count with an ellipsis and an expand/fold toggle.
 * setContentData stores the data and binds at once if the view already has a width; otherwise
 * onMeasure binds once a width is known, and it rebinds whenever that width changes. bindContent
 * builds the text in fixed order: mention tokens are replaced (replaceAtUserNames), mention spans
 * are added, the image span is set, lines are counted, and the text is either cut down or given
 * room for the toggle. The measuring helpers all share lastMeasuredWidth, which is set before
 * every bind.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedTrendContentExpandViewBinding
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailAtInfoUiState
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.feed.ui.widget.provider.ImageSpanDrawableLoader
import com.zentezo.heiye.square.trend.feed.ui.widget.provider.SquareTrendFeedRichTextCenterImageSpanProvider
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.ButtonPermissionChecker

/**
 * 广场-动态-信息流-动态内文
 */
class SquareTrendFeedTrendContentExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the first access (from init) adds the layout as this
     * view's child.
     */
    private val mBinding: SquareTrendFeedTrendContentExpandViewBinding by lazy {
        SquareTrendFeedTrendContentExpandViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * 最大行数
     */
    private var mMaxLineCount: Int = 4

    /**
     * 展开的文本
     */
    private var mExpandText: String = ""

    /**
     * 已展开文本
     */
    private var mFoldText: String = ""

    /**
     * True means the full text is shown and the toggle shows the fold label. It is only read
     * during binding and refreshViews, so changing it has no visible effect until the next bind.
     */
    private var mIsExpanded = false

    /**
     * 开启展开、折叠功能
     */
    private var mEnableExpandFold: Boolean = true

    /**
     * Only toggles the llExpand container. bindContent also reads the flag when it reserves room
     * for the toggle, but calling this does not rebind.
     */
    fun setEnableExpandFold(enable: Boolean) {
        mEnableExpandFold = enable
        mBinding.llExpand.quickVisible(enable)
    }

    /**
     * 打开文本中的@用户和话题
     */
    private var needJump: Boolean = true

    /**
     * 内文文本颜色
     */
    @ColorInt
    private var contentTextColor: Int = 0

    /**
     * 内文文本大小
     */
    private var contentTextSize: Float = 0f

    /**
     * 展开/折叠文本颜色
     */
    @ColorInt
    private var expandTextColor: Int = 0

    /**
     * 展开/折叠文本大小
     */
    private var expandTextSize: Float = 0f

    // 上次测量时的宽度，用于检测宽度是否变化
    private var lastMeasuredWidth: Int = 0
    /**
     * Set when new data arrives and cleared after a successful bind. It lets onMeasure bind new
     * data even when the width is unchanged.
     */
    private var needsRebind: Boolean = false
    /**
     * The last data passed in. It is rebound on width changes and on every toggle click.
     */
    internal var contentData: TrendContentBean? = null

    init {
        // 获取自定义属性
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SquareTrendFeedTrendContentExpandView,
            0,
            0
        )
        try {
            mMaxLineCount =
                typedArray.getInt(R.styleable.SquareTrendFeedTrendContentExpandView_maxLineCount, 4)
            contentTextColor =
                typedArray.getColor(
                    R.styleable.SquareTrendFeedTrendContentExpandView_contentTextColor,
                    ContextCompat.getColor(context, R.color.square_color_150a33_90)
                )
            contentTextSize =
                typedArray.getDimension(
                    R.styleable.SquareTrendFeedTrendContentExpandView_contentTextSize,
                    context.resources.getDimension(R.dimen.standard_text_size_13sp)
                )
            expandTextColor =
                typedArray.getColor(
                    R.styleable.SquareTrendFeedTrendContentExpandView_expandTextColor,
                    ContextCompat.getColor(context, R.color.black_30)
                )
            expandTextSize =
                typedArray.getDimension(
                    R.styleable.SquareTrendFeedTrendContentExpandView_expandTextSize,
                    context.resources.getDimension(R.dimen.standard_text_size_13sp)
                )
            // The two label strings fall back to string resources when the attribute is absent.
            mExpandText =
                typedArray.getString(R.styleable.SquareTrendFeedTrendContentExpandView_expandText)
                    ?: getString(R.string.square_trend_feed_unfold)
            mFoldText =
                typedArray.getString(R.styleable.SquareTrendFeedTrendContentExpandView_foldText)
                    ?: getString(R.string.square_trend_feed_fold)
            needJump =
                typedArray.getBoolean(R.styleable.SquareTrendFeedTrendContentExpandView_isNeedJump, true)
            mEnableExpandFold =
                typedArray.getBoolean(R.styleable.SquareTrendFeedTrendContentExpandView_isEnableExpandFold, true)
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            typedArray.recycle()
        }

        // Listeners and styling are set up before any data exists, so the toggle labels match the
        // initial mIsExpanded state.
        initListeners()
        refreshViews()
    }

    /**
     * 刷新View
     */
    private fun refreshViews() {
        mBinding.tvTrendContent.setTextColor(contentTextColor)
        // getDimension returns pixels, but the textSize setter takes sp, so the value is divided
        // by scaledDensity. For example, 13sp at scaledDensity 3 gives 39px, and 39 / 3 = 13.
        mBinding.tvTrendContent.textSize = contentTextSize / resources.displayMetrics.scaledDensity

        mBinding.tvExpand.setTextColor(expandTextColor)
        mBinding.tvExpand.textSize = expandTextSize / resources.displayMetrics.scaledDensity
        mBinding.tvExpand.text = if (mIsExpanded) mFoldText else mExpandText

        mBinding.iconExpand.setTextColor(expandTextColor)
        mBinding.iconExpand.textSize = expandTextSize / resources.displayMetrics.scaledDensity

        mBinding.iconExpand.text =
            getString(if (mIsExpanded) R.string.square_trend_feed_icon_fold else R.string.square_trend_feed_icon_unfold)

        // Reapplies the enable flag read from attributes, which shows or hides the toggle
        // container.
        setEnableExpandFold(mEnableExpandFold)
    }

    /**
     * Only stores the flag; the text is not rebuilt. Call this before setContentData so the next
     * bind uses the new state.
     */
    fun setExpanded(isExpanded: Boolean) {
        mIsExpanded = isExpanded
    }

    fun setContentData(contentData: TrendContentBean) {
        this.contentData = contentData
        needsRebind = true

        // 如果视图已经有宽度，立即绑定显示
        if (width > 0) {
            // Builds an exact spec from this view's own width to get the pixel width available to
            // the text.
            val availableWidth =
                measureContentWidth(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
            // If the width comes out as zero, needsRebind stays true, so the bind happens later in
            // onMeasure.
            if (availableWidth > 0) {
                lastMeasuredWidth = availableWidth
                bindContent(contentData)
                needsRebind = false
            }
        }
        // 没有宽度时，等到 onMeasure 时再绑定并计算
    }

    /**
     * Binding runs before super.onMeasure so the new text is measured in the same pass. Comparing
     * with lastMeasuredWidth avoids rebuilding the text on every measure pass while still
     * reflowing after a width change.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = measureContentWidth(widthMeasureSpec)

        if (availableWidth > 0) {
            val data = contentData
            if (data != null && (needsRebind || availableWidth != lastMeasuredWidth)) {
                lastMeasuredWidth = availableWidth
                bindContent(data)
                needsRebind = false
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Derives the text area width. getChildMeasureSpec removes this view's padding and the text
     * view's margins, then the text view's own padding is subtracted. Example: EXACTLY 360 with no
     * padding, 16+16 margins and MATCH_PARENT gives 328; text padding of 4+4 then gives 320. A
     * negative result is clamped to 0.
     */
    private fun measureContentWidth(widthMeasureSpec: Int): Int {
        val textView = mBinding.tvTrendContent
        val lp = textView.layoutParams
        val horizontalMargins = (lp as? ViewGroup.MarginLayoutParams)?.run { leftMargin + rightMargin } ?: 0

        val childWidthMeasureSpec = getChildMeasureSpec(
            widthMeasureSpec,
            paddingLeft + paddingRight + horizontalMargins,
            lp?.width ?: LayoutParams.MATCH_PARENT
        )

        val measuredWidth =
            if (MeasureSpec.getMode(childWidthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                textView.measure(
                    childWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                textView.measuredWidth
            } else {
                MeasureSpec.getSize(childWidthMeasureSpec)
            }

        return (measuredWidth - textView.paddingLeft - textView.paddingRight).coerceAtLeast(0)
    }

    /**
     * 绑定数据
     */
    private fun bindContent(data: TrendContentBean) {
        // With a label, two spaces are prepended. The first character later carries the image span
        // and the second separates the image from the text. Mention positions are found after this
        // prefix, so they line up with the final string.
        val contentBuilder = if (!data.labelURL.isNullOrEmpty()) {
            StringBuilder("  ").apply { append(data.content) }
        } else {
            StringBuilder(data.content)
        }

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") { "contentBuilder = $contentBuilder" }

        // 将@用户信息列表替换姓名
        val atUserInfoIndexList = replaceAtUserNames(contentBuilder, data.atInfoList)

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") { "replace contentBuilder = $contentBuilder" }

        // Spans can only be attached once the plain text is final, which is why token replacement
        // happens on a StringBuilder first.
        val contentStringBuilder = SpannableStringBuilder(contentBuilder)

        applyAtInfoSpans(contentStringBuilder, atUserInfoIndexList)

        val labelUrl = data.labelURL
        if (!labelUrl.isNullOrEmpty()) {
            // The image is 14dp tall and its width is labelAspectRatio times 14dp. For example, a
            // ratio of 2.5 at density 3 gives 42px tall and 105px wide.
            val customImageSpan = SquareTrendFeedRichTextCenterImageSpanProvider(
                ImageSpanDrawableLoader(context, mBinding.tvTrendContent).createDrawable(
                    labelUrl,
                    (data.labelAspectRatio * 14.dp).toInt(),
                    14.dp
                )
            )
            // Covers only index 0, the first prefix space.
            contentStringBuilder.setSpan(
                customImageSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") {
            "处理富文本后 contentStringBuilder = $contentStringBuilder"
        }

        // 检测折叠类型
        val lineCount = countTextLines(mBinding.tvTrendContent, contentStringBuilder)
        // Overflow is judged on the full text, including the mention replacements and the image,
        // at the current width. When no width is known, countTextLines returns 0, so no toggle is
        // shown.
        val needShowExpandBtn = lineCount > mMaxLineCount
        mBinding.tvExpand.quickVisible(needShowExpandBtn)
        mBinding.iconExpand.quickVisible(needShowExpandBtn)

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") {
            "mIsExpanded = $mIsExpanded, needShowExpandBtn = $needShowExpandBtn, lineCount = $lineCount, mMaxLineCount = $mMaxLineCount"
        }

        // Collapsed and overflowing. The text is first cut to maxLine lines so the binary search
        // that follows works on a short string, and then the tail is replaced with an ellipsis.
        if (!mIsExpanded && needShowExpandBtn) {
            trimToMaxLines(mBinding.tvTrendContent, contentStringBuilder, mMaxLineCount)
            SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") {
                "测量最大行数 $mMaxLineCount 可显示的文本 contentStringBuilder = $contentStringBuilder"
            }

            // 处理省略文本
            truncateToLines(contentStringBuilder, mMaxLineCount)
        } else if (mEnableExpandFold && needShowExpandBtn) {
            // 必要时追加换行，为收起按钮留出位置
            appendExpandSuffix(contentStringBuilder)
        }

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "renderData") {
            "省略处理后的文本 contentStringBuilder = $contentStringBuilder"
        }

        // The toggle labels are refreshed here as well, because setContentData may be reached
        // without going through the click handler.
        mBinding.tvExpand.text = if (mIsExpanded) mFoldText else mExpandText

        mBinding.iconExpand.text =
            getString(if (mIsExpanded) R.string.square_trend_feed_icon_fold else R.string.square_trend_feed_icon_unfold)

        // Clickable spans only receive taps through a movement method. Clicking, long-clicking and
        // selection are turned off on the text view itself.
        mBinding.tvTrendContent.apply {
            movementMethod = SquareFriendlyLinkMovementMethod.instance
            isClickable = false
            isLongClickable = false
            setTextIsSelectable(false)

            setText(contentStringBuilder)
        }
    }

    /**
     * 点击@用户信息
     */
    private fun onAtInfoClick(atInfoIndex: AtInfoIndex) {
        // Acts only when needJump is set and ButtonPermissionChecker.check accepts the
        // KEY_CLICK_REPEAT key.
        if (needJump && ButtonPermissionChecker.check("KEY_CLICK_REPEAT")) {
            val atInfo = atInfoIndex.atInfo
            // With no action, the user page is opened by userID; otherwise the action string is
            // handed to goAction.
            if (atInfo.action.isNullOrEmpty()) {
                //无跳转链接时打开用户主页
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(atInfo.userID, "")
            } else {
                //按跳转链接跳转
                atInfo.action.goAction(context)
            }
        }
    }

    /**
     * 绑定 @用户Span
     */
    private fun applyAtInfoSpans(
        contentStringBuilder: SpannableStringBuilder,
        atInfoIndexList: List<AtInfoIndex>
    ) {
        // Each entry gets two spans over the same half-open range: a click span drawn without an
        // underline, and a colour span. A bad range, such as a start of -1, makes setSpan throw;
        // that is logged and the remaining entries are still processed.
        atInfoIndexList.forEach {
            try {
                contentStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            onAtInfoClick(it)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                    it.startIndex,
                    it.endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                contentStringBuilder.setSpan(
                    ForegroundColorSpan(getColor(R.color.square_color_5991ff)),
                    it.startIndex,
                    it.endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (t: Throwable) {
                SquareTrendFeedLogUtil.getLogProvider().logError(
                    TAG,
                    "handleAtUserInfoSpannableString",
                    "处理 @用户报错：%s，堆栈：%s",
                    t.message ?: "未知错误",
                    t.stackTraceToString()
                )
            }
        }
    }

    /**
     * 追加展开/收起按钮后缀
     */
    private fun appendExpandSuffix(contentSpannable: SpannableStringBuilder): SpannableStringBuilder {
        // Counts the lines, temporarily appends the expand label twice, counts again, then removes
        // the added text. If the added text needed an extra line, a newline is appended. Example:
        // 6 lines before and 7 after means a "\n" is added. The builder is changed in place, so
        // callers can ignore the return value.
        return try {
            // 通过测量来判断是否需要加换行符
            val originalLines = countTextLines(mBinding.tvTrendContent, contentSpannable)

            val originalLength = contentSpannable.length
            contentSpannable.append(mExpandText)
            contentSpannable.append(mExpandText)
            val newLines = countTextLines(mBinding.tvTrendContent, contentSpannable)
            // 恢复原始文本
            contentSpannable.replace(originalLength, contentSpannable.length, "")
            // 根据行数变化决定是否添加换行符
            if (newLines > originalLines) {
                contentSpannable.append("\n")
            }
            contentSpannable
        } catch (e: Throwable) {
            contentSpannable
        }
    }

    /**
     * 截取内文文本
     */
    private fun truncateToLines(
        contentSpannable: SpannableStringBuilder,
        maxLine: Int
    ): SpannableStringBuilder {
        // Binary search for the longest prefix that still fits maxLine lines once "..." plus two
        // copies of the expand label are added (only "..." when the toggle is disabled). The
        // midpoint rounds up so that low = mid always makes progress. Example: with length 100,
        // the first mid is 50; if it fits, low becomes 50, otherwise high becomes 49.
        return try {
            var low = 0
            var high = contentSpannable.length

            val callString = "...${if (mEnableExpandFold) mExpandText + mExpandText else ""}"

            // 使用二分查找找到合适的截取点
            while (low < high) {
                val mid = (low + high + 1) / 2
                val testSpannable = SpannableStringBuilder(contentSpannable, 0, mid)
                testSpannable.append(callString)

                val lines = countTextLines(mBinding.tvTrendContent, testSpannable)
                if (lines <= maxLine) {
                    low = mid
                } else {
                    high = mid - 1
                }
            }
            // Only "..." is inserted at the cut. The label text was used only for measuring, so
            // the last line keeps that much width free.
            val truncateIndex = low

            // 在截取点添加省略号
            contentSpannable.replace(truncateIndex, contentSpannable.length, "...")
            return contentSpannable
        } catch (t: Throwable) {
            contentSpannable
        }
    }

    /**
     * 将@用户名替换为特定文本并记录它们的位置
     */
    private fun replaceAtUserNames(
        contentSb: StringBuilder,
        atInfoList: List<SquareTrendDetailAtInfoUiState>
    ): List<AtInfoIndex> {
        // The first pass replaces each entry's rule token with its display text. Each search
        // starts after the previous replacement, so the entries must be in the same order as their
        // tokens appear in the text. Example: in "hi {a}", rule "{a}" becomes "@Ann" at index 3,
        // and the next search starts at 7.
        val atUserIndexList = arrayListOf<AtInfoIndex>()
        var atLastIndex = 0

        // 遍历@用户姓名并替换它们
        val atStartIndexes = IntArray(atInfoList.size) { -1 }
        atInfoList.forEachIndexed { index, it ->
            try {
                // Entries with a null or empty rule are skipped here and keep a start of -1.
                val rule = it.rule.takeIf { rule -> !rule.isNullOrEmpty() } ?: return@forEachIndexed

                // If the rule is not found, indexOf returns -1 and replace throws
                // StringIndexOutOfBoundsException. That exception is logged and atLastIndex stays
                // unchanged.
                val atIndex = contentSb.indexOf(rule, atLastIndex)

                contentSb.replace(atIndex, atIndex + rule.length, it.text.orEmpty())
                atStartIndexes[index] = atIndex
                atLastIndex = atIndex + it.text.orEmpty().length
            } catch (t: Throwable) {
                SquareTrendFeedLogUtil.getLogProvider().logError(
                    TAG,
                    "replaceAndFindAtUserIndex - 1",
                    "替换 @用户报错：%s，堆栈：%s",
                    t.message ?: "未知错误",
                    t.stackTraceToString()
                )
            }
        }

        // The second pass turns the recorded starts into spans. Entries with null or empty text
        // get no span.
        atInfoList.forEachIndexed { index, it ->
            try {
                val text = it.text ?: return@forEachIndexed

                if (text.isEmpty()) return@forEachIndexed

                // This uses the position where the entry's rule was replaced. Entries without a
                // replacement fall back to the first occurrence of the display text.
                val atIndex = atStartIndexes[index].takeIf { start -> start >= 0 } ?: contentSb.indexOf(text)
                atUserIndexList.add(
                    AtInfoIndex(
                        atIndex,
                        atIndex + text.length,
                        it
                    )
                )
            } catch (t: Throwable) {
                SquareTrendFeedLogUtil.getLogProvider().logError(
                    TAG,
                    "replaceAndFindAtUserIndex - 2",
                    "替换 @用户报错：%s，堆栈：%s",
                    t.message ?: "未知错误",
                    t.stackTraceToString()
                )
            }
        }

        return atUserIndexList
    }

    private fun initListeners() {
        mBinding.llExpand.expandTouchView(20.dp)
        // Flips the state, updates both labels, then rebinds through setContentData, which
        // rebuilds the text immediately because the view already has a width.
        mBinding.llExpand.limitClick {
            mIsExpanded = !mIsExpanded
            mBinding.tvExpand.text = if (mIsExpanded) mFoldText else mExpandText
            mBinding.iconExpand.text =
                getString(if (mIsExpanded) R.string.square_trend_feed_icon_fold else R.string.square_trend_feed_icon_unfold)

            contentData?.let { setContentData(it) }
        }
    }

    /**
     * 根据text和view大小进行布局动态排版，得到行数
     */
    private fun countTextLines(textView: TextView, text: CharSequence): Int {
        // Lays the text out with a StaticLayout that copies the text view's paint, line spacing
        // and font padding, so the count matches what the view will draw. Returns 0 when no width
        // is known.
        val availableWidth = getAvailableWidth(textView)
        if (availableWidth <= 0) return 0

        SquareTrendDetailLogUtil.getDetailLogProvider().logDebugLazy(TAG, "measureTextLines") {
            "availableWidth = $availableWidth"
        }

        val paint = TextPaint(textView.paint)

        // StaticLayout.Builder needs API 23; older versions use the constructor, which takes the
        // same settings in a different order.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text,
                paint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
        }

        return staticLayout.lineCount
    }

    /**
     * 根据text和view大小进行布局动态排版，将行数控制在maxLine内
     */
    private fun trimToMaxLines(
        textView: TextView,
        contentSpannable: SpannableStringBuilder,
        maxLine: Int
    ): SpannableStringBuilder {
        val availableWidth = getAvailableWidth(textView)
        if (availableWidth <= 0) return SpannableStringBuilder("")

        val paint = TextPaint(textView.paint)

        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                contentSpannable, 0, contentSpannable.length, paint, availableWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                contentSpannable, paint, availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
        }

        // Text that already fits is returned unchanged.
        if (staticLayout.lineCount <= maxLine) {
            return contentSpannable
        }

        // 计算第maxLine行的结束位置
        val lineEnd = staticLayout.getLineEnd(maxLine - 1)

        // 删除第maxLine行之后的文本
        try {
            contentSpannable.replace(lineEnd, contentSpannable.length, "")
        } catch (t: Throwable) {
        }

        return contentSpannable
    }

    /**
     * Prefers lastMeasuredWidth, which is set before each bind. This lets measurements work during
     * onMeasure, before layout has given the text view its width.
     */
    private fun getAvailableWidth(textView: TextView): Int {
        if (lastMeasuredWidth > 0) {
            return lastMeasuredWidth
        }
        return (textView.width - textView.paddingLeft - textView.paddingRight).coerceAtLeast(0)
    }

    /**
     * Half-open range [startIndex, endIndex) of one mention's display text in the final string,
     * plus the entry to open on click.
     */
    inner class AtInfoIndex(
        val startIndex: Int,
        val endIndex: Int,
        val atInfo: SquareTrendDetailAtInfoUiState
    )

    /**
     * 动态内容数据
     * @param content 内容
     * @param labelURL 标签URL
     * @param labelAspectRatio 标签宽高比
     * @param atInfoList @用户信息列表
     */
    data class TrendContentBean(
        val content: String,
        val labelURL: String? = null,
        val labelAspectRatio: Double = 0.0,
        val atInfoList: MutableList<SquareTrendDetailAtInfoUiState> = mutableListOf(),
    )

    companion object {
        /**
         * Log tag shared by every debug and error message in this view.
         */
        private const val TAG = "SquareTrendFeedTrendContentExpandView"
    }
}
