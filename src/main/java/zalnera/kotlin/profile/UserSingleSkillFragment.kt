/*
 * Shows one skill on a user's profile: an image banner, the skill cover, name and price (with or
 * without a coupon), a certification label, the order count, the description, an evaluation
 * summary and a voice sample with a play button. The host pushes data in through refreshAllUI,
 * which binds everything, or through refreshBaseInfo and updateuId, which only update stored
 * fields and a few views. The stored fields are read again later by the click handlers, the banner
 * and the voice styling, so those always use the latest refresh. The host also drives playback
 * through startTurningBanner, stopTurningBanner and stopVoicePlayer. The isFirstPage flag from
 * newInstance makes refreshAllUI start the banner and auto-play the voice at once. The voice
 * player is created in onViewCreated and destroyed in onDestroy; VoiceProgressListener updates the
 * countdown text and calls animPlay to switch between play and pause visuals.
 */
package zalnera.kotlin.profile

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.analytics.event.EventUtilsForApps
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.ext.asString
import com.zalnera.base.ext.click
import com.zentezo.hy.basic.ext.dpToPx
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.hasData
import com.zalnera.base.ext.hasItems
import com.zalnera.base.ext.isVisible
import com.zentezo.hy.basic.ext.show
import com.zalnera.base.resx.PPResxManager
import com.zalnera.common.glide.GlideImageLoader
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import app.ui.widget.ImagePickerHelper
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.TimeFormatter
import com.dorvinia.cylavik.common.base.views.widget.flowlayout.FlowLayout
import com.dorvinia.cylavik.common.base.views.widget.flowlayout.TagAdapter
import com.dorvinia.cylavik.common.base.views.widget.flowlayout.TagFlowLayout
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.ConvenientBanner
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.holder.CBViewHolderCreator
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import kotlinx.android.synthetic.main.fragment_user_single_skill.*
import zalnera.kotlin.profile.bean.SkillEvalTagItem
import zalnera.kotlin.profile.widgets.UserImageBannerHolderView

class UserSingleSkillFragment : BaseWrapperFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_single_skill
    }

    /**
     * Last skill passed to refreshBaseInfo or refreshAllUI. The click handlers read its id, cover,
     * name and order count when the click happens, not when the handler is attached.
     */
    private var userSkillInfo :ZalneRaBusiness.userSkill? =null
    /**
     * Stays 0 until a refresh or updateuId sets it; it is sent with every evaluation-page launch
     * and click report.
     */
    private var targetUid :Long = 0
    /**
     * Created in onViewCreated only when a context exists. Before that it is null, so every player
     * call through ?. is skipped.
     */
    private var mVoicePlayer : VoicePlayer? = null
    /**
     * Read from the arguments in onViewCreated, not at construction, so it is false until the view
     * exists.
     */
    private var isFirstPage :Boolean = false
    private var images: List<String>? = null
    /**
     * Stays -1 until a refresh or updateuId sets it. animPlay treats only 0 as male, and
     * showVoiceUI treats only 1 as female.
     */
    private var gender: Int = -1  // 0:男  1：女
    /**
     * An empty value hides the certification row; see updateSkillName.
     */
    private var skillLevelName : String=""
    companion object {
        @JvmStatic
         fun newInstance(isFirstPage :Boolean): UserSingleSkillFragment {
            // The "ISFirstPage" key must match the one onViewCreated reads back.
            val args = Bundle()
            args.putBoolean("ISFirstPage",isFirstPage)

            val fragment = UserSingleSkillFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy while the fragment is still intact.
        mVoicePlayer?.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            isFirstPage = this.getBoolean("ISFirstPage")
        }
        // A fragment instance can get a new view while it stays alive, so any player from an
        // earlier view is destroyed before it is replaced.
        mVoicePlayer?.onDestroy()
        mVoicePlayer = context?.let { VoicePlayer(it) }
        initClickListener()
    }

    /**
     * If the banner already holds more than one page, auto-turning simply resumes. Otherwise (no
     * pages yet, or only one) initBanner rebuilds the pages from the stored images, and with a
     * single image it sets the page without turning.
     */
    fun startTurningBanner() {
        if (convenientBanner.data.hasData() && convenientBanner.data.size > 1){
            convenientBanner?.startTurning(3000)
        }else{
            initBanner()
        }
    }

     /**
      * Returns early when there are no stored images or no banner view. Otherwise it sets the
      * indicator to the bottom-right corner and binds one holder per image URL.
      */
     private fun initBanner() {
         if(images.isNullOrEmpty() ) return
         if(convenientBanner ==null )return
        convenientBanner.setPointViewVisible(true)
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT_BOTTOM)
        convenientBanner.setPageIndicatorSize(12.dpToPx(), 12.dpToPx()) //翻页指示器
        convenientBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View?): Holder<String> {
                return UserImageBannerHolderView(itemView, object : UserImageBannerHolderView.OnImageClickListener {
                    override fun onImageClick(iamgeUrl: String?) {

                        // Builds a media entry for every image, using the URL as the thumbnail
                        // too, and opens the preview at the tapped index. For images [a, b, c],
                        // tapping b opens at position 1; indexOf gives -1 if the URL is not in the
                        // list.
                        if (CollectionUtils.isNotEmpty(images)) {
                            val currentIndex = images!!.indexOf(iamgeUrl)
                            val mediaList = ArrayList<BaseMedia>()
                            for (image in images!!) {
                                val media = BaseMedia()
                                media.url = image
                                media.thumbUrl = image
                                mediaList.add(media)
                            }
                            val config = FunctionConfig.Builder()
                                .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                                .setCurrentPosition(currentIndex)
                                .build()
                            ImagePickerHelper.getInstance().previewImages(context, config, mediaList)
                        }
                        // The click report is sent after the preview, and only when the skill has
                        // a name.
                        userSkillInfo?.name?.let{ name->
                            EventUtilsForApps.reportSkillClick("图片", targetUid, name)
                        }

                    }
                })

            }

            override fun getLayoutId(): Int {
                return R.layout.item_user_images
            }
        }, images)
        // Auto-turning is only started for two or more images; a single image stays still.
        if (CollectionUtils.isNotEmpty(images) && images!!.size > 1) {
            convenientBanner.startTurning(3000)
        }
    }

    /**
     * When play is true, it starts the SVGA animation, hides the static background and shows the
     * pause button. When false, it calls d() on the animation view, shows the background again and
     * shows the play button. The male drawables are used only when gender is 0.
     */
    private fun animPlay(play: Boolean) {
        val male = gender==0
        if (play) {
            svgaImageView?.let {
                PPResxManager.playSvga(svgaImageView, "key_svga_player_voice_play_black")
            }
            svgaImageBg?.gone()
            if (male){
                play_btn?.setBackgroundResource(com.zentezo.heiye.R.drawable.tab_user_pause_btn_male_skill)
            }else{
                play_btn?.setBackgroundResource(com.zentezo.heiye.R.drawable.tab_user_pause_btn_female_skill)
            }

        } else {
            svgaImageView?.d()
            svgaImageBg?.show()
            if (male){
                play_btn?.setBackgroundResource(com.zentezo.heiye.R.drawable.tab_user_play_btn_male_skill)
            }else{
                play_btn?.setBackgroundResource(com.zentezo.heiye.R.drawable.tab_user_play_btn_female_skill)
            }
        }
    }

    /**
     * Does nothing unless the player reports loaded media, so calling it on a page that never
     * played is harmless.
     */
    fun stopVoicePlayer(){
        mVoicePlayer?.let{
            if(it.isLoadMedia){
                it.reset()
            }
        }
    }

    fun stopTurningBanner() {
        // Skipped when no images are stored, because then the banner was never given pages.
        if(!images.isNullOrEmpty() ){
            convenientBanner?.stopTurning()
        }
    }

    /**
     * Holds the fragment directly and writes to its views from player callbacks. The view and
     * context accesses go through ?., so callbacks that arrive after the view is gone leave the
     * view alone.
     */
    class VoiceProgressListener(private var spimedia : ZalneRaBusiness.structPPPlayerCommonMedia,private var fragment:UserSingleSkillFragment, private var skillLevelName : String) : SimpleMediaListener() {
        var media = spimedia
        var fragmentInstance = fragment
        /**
         * On completion, the text goes back to the full stored duration and the visuals go back to
         * the play state.
         */
        override fun onAutoCompletion() {
            super.onAutoCompletion()
            fragmentInstance.tv_voice_time?.text = fragmentInstance.context?.let {
                String.format(it.resources.getString(R.string.voice_time), media.duration)
            }
            fragmentInstance.animPlay(false)
        }

        override fun onProgress(percent: Int, current: Long, total: Long) {
            super.onProgress(percent, current, total)
            // Shows the remaining time in whole units: with total 15000 and current 4200, rint
            // gives 10800.0, and dividing by 1000 then toInt gives 10.
            val rint = Math.rint((total - current).toDouble())
            fragmentInstance.tv_voice_time?.text = fragmentInstance.context?.let {
                String.format(it.resources.getString(R.string.voice_time), (rint / 1000).toInt())
            }
        }

        override fun onReset() {
            // Resetting restores the same text and visuals as completion.
            super.onReset()
            fragmentInstance.tv_voice_time?.text = fragmentInstance.context?.let {
                String.format(it.resources.getString(R.string.voice_time), media.duration)
            }
            fragmentInstance.animPlay(false)
        }

        override fun onStart() {
            // Switches to the pause button and the running animation when playback starts.
            super.onStart()
            fragmentInstance.animPlay(true)
        }

    }

    /**
     * Inner class, so it keeps a reference to the fragment. Its only addition to AudioController
     * is a setter for the inherited listener field, which refreshAllUI uses to attach
     * VoiceProgressListener.
     */
    inner class  VoicePlayer(context:Context): AudioController(context){
        fun setMediaListener(mediaListener: MediaListener) {
            this.mMediaListener = mediaListener
        }
    }

    /**
     * The tags go after the satisfied or dissatisfied text, each preceded by two spaces, after a
     * leading "  |". For tags [a, b] the suffix is "  |  a  b". With no tags (null or empty) only
     * the base text is shown.
     */
    private fun setEvalTagsText(tv: TextView, satisfy: Boolean, evalTags: MutableList<String>?) {
        val sb = StringBuilder()
        if (CollectionUtils.isNotEmpty(evalTags)) {
            sb.append("  |")
            evalTags?.forEach {
                sb.append("  $it")
            }
        }
        tv.text =
            if (satisfy) {
               R.string.str_eval_satisfied.asString() + sb.toString()
            } else {
               R.string.str_eval_dissatisfied.asString() + sb.toString()
            }
    }

    /**
     * A partial refresh: it stores all five values but only updates the certification label and
     * the voice colors, and only when the skill is non-null. Prices, texts and the voice source
     * are left alone. The images are kept for a later initBanner.
     */
    fun refreshBaseInfo(userSkillInfo : ZalneRaBusiness.userSkill?, skillLevelName : String,targetUid : Long, gender : Int, images: List<String>) {
        this.userSkillInfo = userSkillInfo
        this.skillLevelName = skillLevelName
        this.targetUid = targetUid
        this.gender = gender
        this.images = images
        userSkillInfo?.let{
            updateSkillName(skillLevelName)

            showVoiceUI()
        }
    }

    /**
     * Only updates the fields. The voice colors change the next time showVoiceUI or animPlay runs,
     * and later clicks report the new uid.
     */
    fun updateuId(targetUid : Long, gender : Int){
        this.targetUid = targetUid
        this.gender = gender
    }

    /**
     * Rebinds every view from the given skill. It reads several views through synthetic accessors
     * without null checks, so it needs the fragment's view to be created first.
     */
    fun refreshAllUI(userSkillInfo : ZalneRaBusiness.userSkill, skillLevelName : String,targetUid : Long, gender : Int, images: List<String>, callback: () -> Unit) {
        this.userSkillInfo = userSkillInfo
        this.skillLevelName = skillLevelName
        this.targetUid = targetUid
        this.gender = gender
        this.images = images
        // The first page starts its banner right away; other pages wait for the host to call
        // startTurningBanner.
        if(isFirstPage){
            startTurningBanner()
        }

        context?.let {
            GlideImageLoader.loadRoundImage(it, userSkillInfo.cover, skillIcon,6)
        }
        skillName.text = userSkillInfo.name
        // hasCoupon decides between two price layouts: a struck-through original price with the
        // coupon view, or a plain coin amount with a per-unit suffix.
        var couponShow = skill_coupon_view.hasCoupon(userSkillInfo.coupon)
        if(couponShow){
            // A positive costVal is placed before the unit. With price 20, costVal 30 and unit
            // "min" the text is "20<coin text>/30min"; with costVal 0 it is "20<coin text>/min".
            origin_price.text =  if(userSkillInfo.costVal>0) {
                "${userSkillInfo.price}${ColorUtils.getString(R.string.common_coin_desc)}/${userSkillInfo.costVal}"+ userSkillInfo.unit
            }else {
                "${userSkillInfo.price}${ColorUtils.getString(R.string.common_coin_desc)}/${userSkillInfo.unit}"
            }
            // Strike-through is added to the existing paint flags.
            origin_price.paint.flags = origin_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            skill_coupon_view.setCouponPrice(userSkillInfo.coupon,userSkillInfo.price,userSkillInfo.costVal,userSkillInfo.unit)
            origin_price.show()
            skill_coupon_view.show()
            coin.gone()
            preTime.gone()
        }else{
            // Without a coupon the price is split across two views: coin holds the number and
            // preTime holds the coin text and unit, built with the same costVal rule.
            coin.text="${userSkillInfo.price.toString()}"
            preTime.text =
                        if(userSkillInfo.costVal>0) {
                            "${ColorUtils.getString(R.string.common_coin_desc)}/${userSkillInfo.costVal}"+ userSkillInfo.unit
                        }else {
                            "${ColorUtils.getString(R.string.common_coin_desc)}/${userSkillInfo.unit}"
                        }

            origin_price.gone()
            skill_coupon_view.gone()
            coin.show()
            preTime.show()
        }

        updateSkillName(skillLevelName)
        // The certification tap calls the caller's callback. Each refresh replaces the listener,
        // so only the latest callback is used.
        certName?.setOnClickListener {
                callback()
        }
        serviceCount.text = ColorUtils.getString(R.string.str_service_count,userSkillInfo.playerOrderCount)
        introduceText.text = userSkillInfo.desc
        showEvalUI()
        // There are three cases: no voice, a voice with duration 0, and a real voice. The first
        // two both clear the player source, show 0 and hide the play layout.
        userSkillInfo.skillVoice?.also {

            if (it.duration == 0) {
                tv_voice_time.text = context?.let { ctx ->
                    String.format(ctx.resources.getString(R.string.voice_time), 0)
                }
                mVoicePlayer?.setUp("")
                play_layout?.gone()
            } else {
                tv_voice_time.text = context?.let { ctx ->
                    String.format(ctx.resources.getString(R.string.voice_time), it.duration)
                }
                mVoicePlayer?.setUp(it.url)
                play_layout?.show()
                showVoiceUI()
                // The listener is attached after setUp and captures this voice, so completion and
                // reset show its duration again.
                mVoicePlayer?.setMediaListener(VoiceProgressListener(it, this,skillLevelName))
                // Only the first page plays automatically; other pages wait for a tap on
                // play_layout.
                if (isFirstPage ){
                    mVoicePlayer?.start()
                }
            }
        }?:kotlin.run {
            tv_voice_time?.text = context?.let { ctx ->
                String.format(ctx.resources.getString(R.string.voice_time), 0)
            }
            mVoicePlayer?.setUp("")
            play_layout?.gone()
        }
    }


    /**
     * Also stores the name, so refreshBaseInfo and refreshAllUI can both route through here. A
     * non-empty level shows the row with a fixed prefix; an empty one hides it.
     */
    fun updateSkillName(skillLevelName : String){
        this.skillLevelName = skillLevelName
        if (skillLevelName.isNotEmpty()){
            certName?.text = "官方认证·$skillLevelName"
            skill_level_Info?.show()
        }else{
            skill_level_Info?.gone()
        }

    }

    /**
     * Uses the female background when gender is 1 and the male one otherwise. The button shows
     * pause while the player reports loaded media, so the state shown on screen matches the player
     * after a refresh.
     */
    private fun showVoiceUI() {

         if (gender == 1) {
                 play_layout?.setBackgroundResource(R.drawable.bg_female_play_layout)
                 if (mVoicePlayer?.isLoadMedia == true) {
                     play_btn?.setBackgroundResource(R.drawable.tab_user_pause_btn_female_skill)
                 } else {
                     play_btn?.setBackgroundResource(R.drawable.tab_user_play_btn_female_skill)
                 }
            } else {
             play_layout?.setBackgroundResource(R.drawable.bg_male_play_layout)
                 if (mVoicePlayer?.isLoadMedia == true) {
                     play_btn?.setBackgroundResource(R.drawable.tab_user_pause_btn_male_skill)
                 } else {
                     play_btn?.setBackgroundResource(R.drawable.tab_user_play_btn_male_skill)
                 }
            }

    }

    private fun showEvalUI() {
        // Both sections are hidden first, so a skill with no evaluations does not keep the
        // previous skill's tags or comment.
        mEvaInfoTags.gone()
        mEvaComment.gone()
        userSkillInfo?.evalStatInfo?.evalTagStatsList?.takeIf { vl -> vl.hasItems() }?.let {
            mEvaInfoTags.show()
            val options = ArrayList<SkillEvalTagItem>()
            it.forEach { tag ->
                options.add(SkillEvalTagItem(tag))
            }
            setTag(mEvaInfoTags, options)
        }
        // Only the first evaluation item is shown. If that first element is null, the comment
        // section stays hidden.
        userSkillInfo?.evalItemsList?.takeIf { list -> list.isNotEmpty() }?.let { item ->
            item[0]?.let { evalItem ->
                mEvaComment.show()
                val options = ImageLoaderOptions.Builder()
                    .animation(R.anim.anim_load_img)
                    .centerCrop()
                    .circleCrop()
                    .placeHolder(R.drawable.default_user_cover)
                    .error(R.drawable.default_user_cover)
                    .build()
                LZImageLoader.getInstance().displayImage(
                SimpleUser(evalItem.user).image ?: "",
                mEvaItemUserAvatar,
                    options)
                mEvaItemUserName.text = evalItem.user?.name ?: ""
                mEvaItemDate.text = TimeFormatter.formatDate(evalItem.timestamp)
                if (evalItem.satisfy) {
                    mEvaItemSatisfy.setImageResource(R.drawable.ic_eval_happy_small_icon)
                } else {
                    mEvaItemSatisfy.setImageResource(R.drawable.ic_eval_unhappy_small_icon)
                }
                setEvalTagsText(mEvaItemTagsText, evalItem.satisfy, evalItem.evalTagsList)
                mEvaItemComment.text = evalItem.comment ?: ""
            }
        }

        // The link to the evaluation page is shown only when at least one section is visible;
        // otherwise the empty placeholder replaces it.
        if (mEvaComment.isVisible() || mEvaInfoTags.isVisible()) {
            empty_evaluation_layout.gone()
            click_layout.show()
        } else {
            empty_evaluation_layout.show()
            click_layout.gone()
        }
    }
    /**
     * Called once per view from onViewCreated. The handlers read userSkillInfo, targetUid, gender
     * and mVoicePlayer at click time.
     */
    private fun initClickListener() {
        click_layout.click {
            userSkillInfo?.let {
                AppRouter.Services.evaluationService.startEvaluationDetailsActivity(
                    context,
                    it.id,
                    it.cover,
                    it.name,
                    it.playerOrderCount,
                    targetUid,
                    gender
                )
            }

            userSkillInfo?.name?.let{ name->
                EventUtilsForApps.reportSkillClick("评价", targetUid, name)
            }
        }

        play_layout.setOnClickListener {
            mVoicePlayer?.let {
                // The loaded-media flag is used as the playing state: a tap while loaded resets
                // the player, and any other tap starts it. Only a start sends the click report.
                if (it.isLoadMedia) {
                    it.reset()
                } else {
                    it.start()
                    userSkillInfo?.name?.let{ name->
                        EventUtilsForApps.reportSkillClick("语音条", targetUid, name)
                    }
                }
            }
        }
    }
    /**
     * Shows at most 8 tags; with 11 stat tags only the first 8 are bound, and an empty list hides
     * the layout. Tapping any tag opens the same evaluation page and sends the same report as
     * click_layout.
     */
    fun setTag(tagFlowLayout: TagFlowLayout, list: List<SkillEvalTagItem>) {
        if (CollectionUtils.isNotEmpty(list)) {
            val data = if (list.size > 8) {
                list.subList(0, 8)
            } else {
                list
            }
            tagFlowLayout.show()
            tagFlowLayout.setTagMargin(0, 12, 8, 0)
            tagFlowLayout.maxSelectCount = 0
            tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                    userSkillInfo?.let {
                        AppRouter.Services.evaluationService.startEvaluationDetailsActivity(
                            context,
                            it.id,
                            it.cover,
                            it.name,
                            it.playerOrderCount,
                            targetUid,
                            gender
                        )
                    }
                    userSkillInfo?.name?.let{ name->
                        EventUtilsForApps.reportSkillClick("评价", targetUid, name)
                    }
                    // Returning false is the value handed back to TagFlowLayout from every tag
                    // click.
                    return false

                }

            })
            // The same capped list is passed both as the adapter data and as the adapter's own
            // list.
            tagFlowLayout.adapter = SkillTagAdapter(tagFlowLayout, data, data)
        } else {
            tagFlowLayout.gone()
        }
    }

    /**
     * Inflates a fresh view for every tag, using the tag's name and its count() value; the stored
     * list is not read in getView.
     */
    class SkillTagAdapter(private val layout: TagFlowLayout, private val list: List<SkillEvalTagItem>, datas: List<SkillEvalTagItem>?) : TagAdapter<SkillEvalTagItem>(datas) {
        override fun getView(parent: FlowLayout, position: Int, info: SkillEvalTagItem): View {
            val view = LayoutInflater.from(layout.context).inflate(com.zentezo.heiye.R.layout.app_item_user_eva_tag_view, layout, false)
            val tagText = view.findViewById<TextView>(R.id.evaTagText)
            val tagCount = view.findViewById<TextView>(R.id.evaTagCount)

            tagText.text = info.name
            tagCount.text = "${info.count()}"
            tagCount.show()
            return view
        }

        /**
         * Returns false for every tag.
         */
        override fun setSelected(posotion: Int, t: SkillEvalTagItem): Boolean  {
            return false
        }

    }
}
