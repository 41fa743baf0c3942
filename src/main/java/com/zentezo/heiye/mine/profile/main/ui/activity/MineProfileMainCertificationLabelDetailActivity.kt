/*
 * Shows a dimmed, fading page that pages through certification labels in a ViewPager2, with one
 * indicator dot per label. launch packs a user id, a label id and a label list into the Intent,
 * and onCreate reads them back before building any views. The adapter gets the list and user id,
 * one dot is added per label, and the label whose id matches is found so the pager can open on it
 * without animation. Each page selection repaints every dot so only the selected one uses the
 * white_90 fill. Taps on the top or bottom area, or the adapter's close callback, finish the page.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainActivityCertificationLabelDetailBinding
import com.zentezo.heiye.mine.profile.main.ui.adapter.MineProfileMainCertificationLabelPageAdapter
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils

import shape.ShapeUtils

/**
 *  认证标签的 dialog 预览码
 **/
class MineProfileMainCertificationLabelDetailActivity : BaseActivity() {

    private lateinit var mBinding: MineProfileMainActivityCertificationLabelDetailBinding
    private lateinit var adapter: MineProfileMainCertificationLabelPageAdapter
    private var userId: Long = 0L
    private var labelId: Long = 0L
    /**
     * Stays empty when the list extra is missing, which leaves both the pager and the dot row
     * empty.
     */
    private var labelList: ArrayList<BasicCertificationLabelInfo> = arrayListOf()
    /**
     * Stays 0 unless addIndicatorDots finds a label whose labelId equals labelId; if several
     * match, the last match wins.
     */
    private var selectedIndex = 0

  override  fun onCreate(savedInstanceState: Bundle?) {
      MethodTracer.i(27732)
        super.onCreate(savedInstanceState)
        // Fades this page in; finish applies the same pair when closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        mBinding = MineProfileMainActivityCertificationLabelDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Must run before initView, because the adapter is built from userId and labelList.
        readIntentExtras()
        initView()
      MethodTracer.o(27732)
  }

    override fun finish() {
      MethodTracer.i(27733)
        // Uses the same fade pair as onCreate; the exit animation makes the dialog-style page fade out on close.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.finish()
      MethodTracer.o(27733)
  }

    private fun readIntentExtras() {
        MethodTracer.i(27734)
        // Both ids fall back to 0L when the caller did not supply them.
        userId = intent.getLongExtra(MINE_CERTIFICATION_LABEL_KEY_USER_ID, 0L)
        labelId = intent.getLongExtra(MINE_CERTIFICATION_LABEL_KEY_LABEL_ID, 0L)
        labelList = intent.getParcelableArrayListExtra(MINE_CERTIFICATION_LABEL_KEY_LABEL_LIST) ?: arrayListOf()
      MethodTracer.o(27734)
  }

    private fun initView() {
      MethodTracer.i(27735)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        // FLAG_DIM_BEHIND is what enables dimAmount, darkening the screen behind this window to
        // 70%.
        window.attributes.dimAmount = 0.7f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        initViewPager()
        // Runs after initViewPager, because setCurrentItem needs the adapter to be attached.
        restoreCurrentPage()
        mBinding.viewTopArea.click {
            finish()
        }
        mBinding.viewBottomArea.click {
            finish()
        }
      MethodTracer.o(27735)
  }

    private fun initViewPager() {
      MethodTracer.i(27736)
        adapter = MineProfileMainCertificationLabelPageAdapter(userId)
        // Keeps the dot highlight in step with swipes and with the jump made in
        // restoreCurrentPage.
        mBinding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
              MethodTracer.i(27729)
                super.onPageSelected(position)
                setViewPaperDotImageBackground(position)
              MethodTracer.o(27729)
          }
        })
        mBinding.vpContainer.adapter = adapter
        adapter.setData(labelList)
        adapter.setOnCloseListener {
            finish()
        }
      MethodTracer.o(27736)
  }

    private fun restoreCurrentPage() {
      MethodTracer.i(27737)
        // Example: label ids [5, 9, 12] with labelId 9. The dots are drawn with dot 0 highlighted
        // and selectedIndex becomes 1. setCurrentItem(1) then triggers onPageSelected(1), which
        // moves the highlight to dot 1.
        addIndicatorDots(0)
        mBinding.vpContainer.setCurrentItem(selectedIndex, false)
      MethodTracer.o(27737)
  }

    /**
     * A null position draws every dot with the dim white_20 fill.
     */
    private fun addIndicatorDots(position: Int?) {
      MethodTracer.i(27738)
        if (labelList.isNotEmpty()) {
            labelList.forEachIndexed { index, label ->
                val dot = ImageView(this)
                // Each dot is 8dp square with 6dp on each side, so dot centres are 20dp apart.
                LinearLayout.LayoutParams(8.dp, 8.dp).apply {
                    marginStart = 6.dp
                    marginEnd = 6.dp
                    dot.layoutParams = this
                }
                val item = if (position != null && index == position) {
                    ShapeUtils.getShape(1).solid(R.color.standard_white_90).build()
                } else {
                    ShapeUtils.getShape(1).solid(R.color.standard_white_20).build()
                }
                dot.setImageDrawable(item)
                // Dots are appended without clearing the row, so dot i is child i only because
                // this runs once.
                mBinding.llViewPaperDot.addView(dot)
                // Finding the page to open is a side effect of drawing the dots.
                if (label.labelId == labelId) selectedIndex = index
            }
        }
      MethodTracer.o(27738);
  }

    /**
     * Casts child i of the dot row for every label index, so it relies on the one-dot-per-label
     * order made by addIndicatorDots.
     */
    private fun setViewPaperDotImageBackground(selectItem: Int) {
        MethodTracer.i(27739);
        labelList.indices.forEach { position ->
            val imageView = mBinding.llViewPaperDot.getChildAt(position) as ImageView
            // The highlight is carried by the image drawable, not the background.
            imageView.background = null
            val item = if (position == selectItem) {
                ShapeUtils.getShape(1).solid(R.color.standard_white_90).build()
            } else {
                ShapeUtils.getShape(1).solid(R.color.standard_white_20).build()
            }
            imageView.setImageDrawable(item)
        }
      MethodTracer.o(27739)
  }

    companion object {

        const val TAG = "MineProfileMainCertificationLabelDetailActivity"
        /**
         * These keys are shared by launch and readIntentExtras and must match on both sides.
         */
        const val MINE_CERTIFICATION_LABEL_KEY_USER_ID = "MINE_CERTIFICATION_LABEL_KEY_USER_ID"
        const val MINE_CERTIFICATION_LABEL_KEY_LABEL_ID = "MINE_CERTIFICATION_LABEL_KEY_LABEL_ID"
        const val MINE_CERTIFICATION_LABEL_KEY_LABEL_LIST = "MINE_CERTIFICATION_LABEL_KEY_LABEL_LIST"

        fun launch(context: Context?, userId: Long, labelId: Long, labelList: ArrayList<BasicCertificationLabelInfo>) {
          MethodTracer.i(27724);
            // A null context makes launch do nothing.
            context?.let {
                val intent = Intent(it, MineProfileMainCertificationLabelDetailActivity::class.java)
                // Application and Service contexts have no task of their own, so starting an
                // activity from them needs FLAG_ACTIVITY_NEW_TASK.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(MINE_CERTIFICATION_LABEL_KEY_USER_ID, userId)
                intent.putExtra(MINE_CERTIFICATION_LABEL_KEY_LABEL_ID, labelId)
                intent.putParcelableArrayListExtra(MINE_CERTIFICATION_LABEL_KEY_LABEL_LIST, labelList)
                it.startActivity(intent)
            }
          MethodTracer.o(27724);
      }
    }

}
