/*
 * Shows one topic's header above that topic's feed. The caller puts the topic bean into the intent
 * as JSON, and getBundleData parses it back. initView then reports a page view, draws the header
 * and adds the feed fragment. onSaveInstanceState writes the bean back under the same key. A
 * TopicRefreshFeedHeadInfoEvent can redraw the header later, and LabelLoadCallback resizes the
 * label image after it loads.
 */
package com.zentezo.heiye.square.trend.topic.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendTopicActivityFeedBinding
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment
import com.zentezo.heiye.square.trend.topic.lanvoTix.SquareTrendTopicLanvoTixService
import com.zentezo.heiye.square.trend.topic.mvvm.viewModel.SquareTrendTopicFeedViewModel
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.heiye.square.trend.topic.util.SquareTrendTopicLogUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.page.ext.addFragment
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getStatusBarHeight
import app.text.JsonUtils2
import square.trend.event.TopicRefreshFeedHeadInfoEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareTrendTopicFeedActivity : CommonBaseViewModelActivity<SquareTrendTopicActivityFeedBinding, SquareTrendTopicFeedViewModel>() {

    companion object {

        const val TAG = "SquareTrendTopicFeedActivity"

        private const val KEY_TOPIC_BEAN = "KEY_TOPIC_BEAN"

        fun startActivity(context: Context?, bean: SquareTrendTopicListItemBean?) {
            context?.let {
                val intent = Intent(it, SquareTrendTopicFeedActivity::class.java)
                // Starting an activity from an Application or Service context needs
                // FLAG_ACTIVITY_NEW_TASK, while other contexts keep the caller's task.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_TOPIC_BEAN, JsonUtils2.toJson(bean))
                context.startActivity(intent)
            }
        }
    }

    override fun shouldRegisterEventBus(): Boolean = true

    private var topicBean: SquareTrendTopicListItemBean?= null

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) = bundle.run{
        super.getBundleData(isRestore, bundle)
        // If the bundle is null or the key is missing, topicBean stays null. initView then draws
        // no header and adds no fragment, but it still reports a page view with topic id 0.
        topicBean = bundle?.getString(KEY_TOPIC_BEAN)?.let { JsonUtils2.fromJson(it, SquareTrendTopicListItemBean::class.java) }
    }

    override fun inflateBinding(): SquareTrendTopicActivityFeedBinding = run { createBinding() }

    override fun initData() {}

    override fun initView() { SquareTrendTopicLanvoTixService.get().run { topicBean.let { reportTopicFeedPageAppViewScreen(it?.topicID ?: 0) } }
        mBinding.run {
            // Moves the divider down by the status bar height, because onCreate makes the status
            // bar translucent. This only applies when the params are ConstraintLayout params.
            viewDivider.layoutParams.run {
                if (this is ConstraintLayout.LayoutParams) {
                    topMargin = getStatusBarHeight()
                }
            }

            iftvBack.click { finish() }

            topicBean?.let { topic ->
                renderTopic(topic)
                // The feed fragment is chosen by topicID and is added only here, so a later header
                // refresh never replaces it.
                addFragment(R.id.flFeedContainer, SquareTrendFeedFragment.newTopicFeedFragment(topic.topicID))
            }
        }
    }

    override fun viewModelCreate(): BaseV2ViewModel = run { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, false)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the bean under the key that getBundleData reads, so recreation goes through the
        // same JSON parsing.
        outState.putString(KEY_TOPIC_BEAN, JsonUtils2.toJson(topicBean))
    }

    /**
     * Runs on the main thread because it changes views. A null event topic leaves the header as it
     * is, since renderTopic ignores null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFeedHeadInfoEvent(event: TopicRefreshFeedHeadInfoEvent) {
        renderTopic(event.topic?.let { SquareTrendTopicListItemBean.from(it) })
    }

    /**
     * Does nothing for null. Otherwise it loads the cover into the background at sizes 0, 0 and
     * into an 84dp square, shows the label only when its URL is non-empty, and sets the title and
     * description.
     */
    private fun renderTopic(topicBean: SquareTrendTopicListItemBean?) {
        topicBean?.let { topic ->
            mBinding.run {
                this.ivTopBackground.also { GlideImageLoader.loadAvatarWithSize(this@SquareTrendTopicFeedActivity, it, topic.coverURL ?: "", 0, 0) }
                this.ivCover.also { GlideImageLoader.loadAvatarWithSize(this@SquareTrendTopicFeedActivity, it, topic.coverURL ?: "", getDp(84), getDp(84)) }

                this.ivLabel.also { labelImage ->
                    labelImage.quickVisible(!topic.labelURL.isNullOrEmpty())

                    if (topic.labelURL.isNullOrEmpty().not()) {
                        // The callback gets the binding so it can resize ivLabel once the loaded
                        // image's real size is known.
                        CommSvgaResEasyUtil.loadImageSized(this@SquareTrendTopicFeedActivity, labelImage, topic.labelURL, getDp(24), getDp(27), LabelLoadCallback(this@run))
                    }
                }

                this.tvTitle.setText(topic.title)
                this.tvDesc.setText(topic.desc)
            }
        }
    }

    private fun createBinding(): SquareTrendTopicActivityFeedBinding = run { SquareTrendTopicActivityFeedBinding.inflate(layoutInflater) }

    private fun createViewModel() = run { ViewModelProviders.of(this).get(SquareTrendTopicFeedViewModel::class.java) }

    /**
     * This is a nested class, not an inner one, so it keeps no reference to the activity, only to
     * the binding passed in.
     */
    class LabelLoadCallback(private val binding: SquareTrendTopicActivityFeedBinding): CommSvgaResEasyUtil.ILoadCallback {

        override fun onResult(isSuccess: Boolean, width: Int, height: Int) {

            SquareTrendTopicLogUtil.getLogProvider().info(TAG, "renderView", "isSuccess = $isSuccess, width = $width, height = $height")

            // A zero width or height is skipped, which also stops the division below from dividing
            // by zero.
            if (isSuccess && width != 0 && height != 0) {
                binding.ivLabel.run {
                    layoutParams.apply {
                        this.height = getDp(18)
                        // Keeps the image's aspect ratio at the fixed height using integer
                        // division. For example, a 60 by 40 image with getDp(18) returning 54
                        // gives a width of 60 * 54 / 40 = 81.
                        this.width = ((width * this.height) / (height))
                    }
                    // Assigning layoutParams again makes the view apply the new size, because only
                    // changing the object's fields does not request a new layout.
                    this.layoutParams = layoutParams
                }
            }
        }
    }
}
