/*
 * Fills a profile-details screen from user data: base fields such as constellation, city, age,
 * voice line, talents and signature; an ID or pretty-band row; and a list of sung songs. Each
 * render method finds its views through requireView(), so it can only run while the fragment's
 * view exists. The song adapter is created only in initRecyclerView, reached through initView, and
 * the render methods read and write no state of their own beyond that adapter. Tapping the ID
 * copies it to the clipboard, and tapping the pretty-band row opens a detail dialog.
 */
package com.zentezo.heiye.user.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.UserSongInfo
import com.zentezo.heiye.user.ui.provider.UserSongItemProvider
import com.zentezo.heiye.user.ui.view.UserBaseInfoView
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.ext.getSafeString
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setVisible
import com.zalnera.common.utils.showPrettyDialog
import com.zentezo.hy.common.ui.widget.GradientTextView
import com.zalnera.common.widget.LtMultiIconLayout
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import fm.lizhi.hy.live.protocol.Talent
import app.text.JsonUtils2
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import app.core.common.resources.data.ResourceUtils

class UserProfileDetailsFragment : BaseWrapperFragment() {
    private var user: User? = null

    /**
     * Stays null until initRecyclerView runs. renderUserSongInfo reaches it through safe calls, so
     * rendering songs before then adds no items.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    private var source: String = ""

    companion object {
        /**
         * Shows a dialog with the band name and the time it was received, and only while the
         * fragment is attached to an activity. receivedTime is divided by 1000 before formatting,
         * so a value of 5000 becomes 5.
         */
        private fun showPrettyBandDetail(
            userPlus: UserPlus,
            fragment: UserProfileDetailsFragment,
            view: View
        ) {
            val detailInfo = userPlus.prettyBandBean
            fragment.activity?.run {
                showPrettyDialog(
                    this,
                    detailInfo.bandName,
                    TimerUtil.formatDateTime(detailInfo.receivedTime / 1000L)
                )
            }
        }

        /**
         * Copies whatever the ID row currently shows, with the "ID：" prefix removed. That prefix
         * uses a full-width colon and must match the text written in renderUser, so "ID：12345"
         * copies as "12345".
         */
        private fun copyUserId(fragment: UserProfileDetailsFragment, view: View) {
            view.context.getSystemService(Context.CLIPBOARD_SERVICE).run {
                this as ClipboardManager
                PrivacyMethodProcessor.setPrimaryClip(
                    this,
                    ClipData.newPlainText(
                        "Label",
                        fragment.requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId).text.toString().replace("ID：", "")
                    )
                )
                showToast(R.string.user_clip_success)
            }
        }

        fun newInstance(): UserProfileDetailsFragment {
            return UserProfileDetailsFragment()
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // The adapter is given the RecyclerView itself and a UserSongItemProvider, which builds
        // each song row.
        adapter = LzMultipleItemAdapter(requireView().findViewById<RecyclerView>(R.id.rvSongList), UserSongItemProvider())
        requireView().findViewById<RecyclerView>(R.id.rvSongList).adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvSongList).layoutManager = layoutManager
        // Turning off nested scrolling keeps the list from running its own fling and scroll
        // separately from an enclosing scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.rvSongList).isNestedScrollingEnabled = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_user_profile_details
    }

    /**
     * Each field follows the same pattern: it is hidden when its value is empty or not positive,
     * and otherwise shows the value.
     */
    fun renderBaseUser(user: User) {
        this.user = user
        val ltMultiIconLayout = requireView().findViewById<LtMultiIconLayout>(R.id.ltMultiIconLayout)
        ltMultiIconLayout.verticalSpace = DimenUtils.dpToPx(8.0f)
        ltMultiIconLayout.horizontalSpace = DimenUtils.dpToPx(8.0f)
        // This placeholder is assigned as text for empty fields. Every one of those fields is also
        // set to GONE in the same case, so the placeholder is never actually visible.
        val showString = getSafeString(R.string.not_setted)
        var showBirthday = !TextUtils.isEmpty(user.constellation)
        requireView().findViewById<View>(R.id.baseinfoBirthday).visibility = if (showBirthday) View.VISIBLE else View.GONE
        requireView().findViewById<ShapeTvTextView>(R.id.baseinfoBirthday)
            .text = if (TextUtils.isEmpty(user.constellation)) {
            showString
        } else {
            user.constellation
        }
        requireView().findViewById<View>(R.id.baseinfoCity).visibility = if (TextUtils.isEmpty(user.city)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<ShapeTvTextView>(R.id.baseinfoCity)
            .text = if (TextUtils.isEmpty(user.city)) {
            showString
        } else {
            user.city
        }
        requireView().findViewById<View>(R.id.ubivAge).visibility = if (user.age > 0) View.VISIBLE else View.GONE
        requireView().findViewById<ShapeTvTextView>(R.id.ubivAge)
            .text = if (user.age > 0) {
            "${user.age}岁"
        } else {
            showString
        }
        // A gender of 0 selects the first background color resource; any other value, including
        // unexpected ones, selects the second.
        requireView().findViewById<ShapeTvTextView>(R.id.ubivAge)
            .setNormalBackgroundColor(
                if (user.gender == 0) {
                    R.color.color_198858ff
                } else {
                    R.color.user_color_19ff51c7
                }
            )

        val voiceLine = user.voiceLine
        requireView().findViewById<View>(R.id.ubivVoiceLine)
            .visibility = if (null == voiceLine || 0 == voiceLine.length) View.GONE else View.VISIBLE
        requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
            .text = if (null == voiceLine || 0 == voiceLine.length) showString else user.voiceLine

        // Color.parseColor throws on a malformed or missing color string. The catch then leaves
        // the voice line with its existing text and background colors instead of aborting the rest
        // of the rendering.
        try {
            val voiceLineColor = Color.parseColor(user.voiceLineColor)
            requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
                .setNormaltextColor(voiceLineColor)

            // An alpha of 25 out of 255 gives roughly 10% opacity. For example, a parsed
            // 0xFF8858FF becomes 0x198858FF, because 25 is 0x19.
            requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
                .setNormalBackgroundByParse(
                    ColorUtils.setAlphaComponent(
                        voiceLineColor,
                        25
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //解析并渲染才艺展示
        val talentsJson = user.talents
        // The talents JSON is parsed into a list, and a null result is treated the same as an
        // empty list. Only the first two talents are ever displayed.
        val taletnList: List<Talent>? = JsonUtils2.fromJson(
            talentsJson,
            object : TypeToken<List<Talent>>() {}.type
        )
        if (taletnList == null || taletnList.isEmpty()) {
            requireView().findViewById<View>(R.id.tvTalentFirst).setGone()
            requireView().findViewById<View>(R.id.tvTalentSecond).setGone()
        } else {
            requireView().findViewById<View>(R.id.tvTalentFirst).setVisible()
            requireView().findViewById<GradientTextView>(R.id.tvTalentFirst).text =
                taletnList[0].talentName
            // With exactly one talent, the second slot is hidden. With three or more, every talent
            // after the second is ignored.
            if (taletnList.size >= 2) {
                requireView().findViewById<View>(R.id.tvTalentSecond).setVisible()
                requireView().findViewById<GradientTextView>(R.id.tvTalentSecond).text =
                    taletnList[1].talentName
            } else {
                requireView().findViewById<View>(R.id.tvTalentSecond).setGone()
            }
        }
        //渲染Signture签名
        requireView().findViewById<UserBaseInfoView>(R.id.baseinfoSignture)
            .setTitle(getSafeString(R.string.user_profile_title_signtrue))
        // An empty signature falls back to a default string resource instead of leaving the row
        // blank.
        requireView().findViewById<UserBaseInfoView>(R.id.baseinfoSignture)
            .setContent(
                if (TextUtils.isEmpty(user.signature)) {
                    ResourceUtils.getString(R.string.user_profile_home_signture_def)
                } else {
                    user.signature
                }
            )
    }

    /**
     * A null argument changes nothing, so the rows keep whatever a previous call left in them.
     */
    fun renderUser(userPlus: UserPlus?) {
        userPlus?.run {
            //判断是否是靓号
            if (prettyBandBean?.isPrettyBand == true) {
                //靓号逻辑
                requireView().findViewById<View>(R.id.layout_pretty_band).setVisible()
                // The ID row and the pretty-band row are both toggled on every call, so only one
                // of them is shown at a time. Calling again with the other state switches between
                // them cleanly. A null prettyBandBean counts as not pretty.
                requireView().findViewById<View>(R.id.baseinfoId).setGone()
                requireView().findViewById<GradientTextView>(R.id.tv_pretty_band).text = prettyBandBean.bandName
                requireView().findViewById<LinearLayout>(R.id.layout_pretty_band)
                    .setOnClickListener {
                        // The listener captures this UserPlus, so the dialog shows the data from
                        // the most recent call that set this listener.
                        showPrettyBandDetail(this@run, this@UserProfileDetailsFragment, it)
                    }
            } else {
                //如果不是，显示原来的id
                requireView().findViewById<View>(R.id.baseinfoId).setVisible()
                requireView().findViewById<View>(R.id.layout_pretty_band).setGone()
                // copyUserId strips this exact prefix back off, so the two strings must change
                // together.
                requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId)
                    .text = "ID：${this@run.waveband}"
                requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId)
                    .setOnClickListener {
                        copyUserId(this@UserProfileDetailsFragment, it)
                    }
            }
        }
    }


    /**
     * 渲染唱的歌曲列表
     * @param userSongInfoList List<UserSongInfo>
     */
    fun renderUserSongInfo(userSongInfoList: List<UserSongInfo>) {
        // An empty list only hides the container and leaves the adapter's previous items in place.
        val isEmpty = userSongInfoList.isEmpty()
        if (isEmpty) {
            // 隐藏唱的歌
            requireView().findViewById<View>(R.id.llSongContainer).setGone()
        } else {
            // 显示唱的歌并初始化歌曲列表
            requireView().findViewById<View>(R.id.llSongContainer).setVisible()
            // Clearing before adding replaces the list instead of appending to it, so repeated
            // calls do not duplicate songs.
            adapter?.clearData()
            adapter?.addData(userSongInfoList)
        }
    }
}
