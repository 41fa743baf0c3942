/*
 * Builds the start-live profile page from a view binding and a fragment-scoped
 * StartLiveProfileViewModel. onViewCreated wires the inputs, share toggle, cover picker and start
 * button into the model, then mirrors the model's LiveData back onto the views. The binding exists
 * only between onCreateView and onDestroyView, so the helpers that touch views return early when
 * it is null. Cover picks and the publish chain are Rx subscriptions kept in one
 * CompositeDisposable, cleared with the view. Publishing runs the publish request through
 * PublishResultMapper and OpenLiveShareMapper, then saves the live id and starts the studio.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dorvinia.cylavik.common.base.utils.CameraController
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.lifecycle.BaseDelegateFragment
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentStartLiveProfileBinding
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import io.reactivex.disposables.CompositeDisposable
import live.util.LivePrefs
import scheduler.SchedulerProvider

/**
 * 开播资料页: cover, title and announcement of the live, the optional share, and the start
 * button that publishes and opens the live, then enters the studio.
 */
class StartLiveProfileFragment : BaseDelegateFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(args: Bundle? = null): StartLiveProfileFragment =
            StartLiveProfileFragment().apply { arguments = args }
    }

    /**
     * Told once when the fragment resumes (e.g. back from the share screen).
     */
    interface OnLifecycleCallback {
        fun onLifecycleResume()
    }

    /**
     * Built from ShareThirdPlatformManagerInitializer on first access; lazy with no mode given is
     * synchronized.
     */
    val mShareThirdPlatformManager: IThirdPlatformManager by lazy(ShareThirdPlatformManagerInitializer)

    /**
     * Passing null to setLifecycleCallback stops the resume notification.
     */
    private var mLifecycleCallback: OnLifecycleCallback? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LiveFragmentStartLiveProfileBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: StartLiveProfileViewModel
    /**
     * clear() in onDestroyView disposes what it holds but keeps the container usable, so a
     * recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    // The live now running, published again instead of a new one; null when none runs.
    private var mLiveId: Long? = null

    fun setLifecycleCallback(callback: OnLifecycleCallback?) {
        mLifecycleCallback = callback
    }

    /**
     * Uses binding!!, so a call before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    fun getCoverAuditStateView(): TextView = binding!!.ivZalneraAuditState

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = LiveFragmentStartLiveProfileBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the model and its LiveData outlive a recreated view.
        model = ViewModelProvider(this).get(StartLiveProfileViewModel::class.java)
        val b = binding ?: return
        b.header.setLeftButtonOnClickListener { activity?.finish() }
        b.editZalneraEditTitleInput.addTextChangedListener(TitleInputWatcher(model))
        b.editZalneraEditNotifyInput.addTextChangedListener(AnnouncementInputWatcher(model))
        b.shareQzoneLayout.setOnClickListener {
            // A null state counts as unchecked, so the first tap sets it to true.
            model.toggleShareQZoneState(model.mIsCheckShareQZoneState.value != true)
        }
        b.flZalneraEditInfoPicLayout.setOnClickListener {
            // Only the first picked media is used; a null or empty pick does nothing.
            CameraController.pickSingleImage(context, 640, ImagePickerSelectListener { medias ->
                medias?.firstOrNull()?.let { media ->
                    disposables.add(model.updateLiveCover(media).subscribe(CoverSelectSuccessConsumer, CoverSelectErrorConsumer))
                }
            })
        }
        b.stvZalneraStartLive.setOnClickListener { publishLive() }

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are not
        // doubled when the view is recreated.
        model.mCurrentTitleInputLength.observe(viewLifecycleOwner) { b.tvZalneraEditTitleState.text = it.toString() }
        model.mCurrentAnnouncementInputLength.observe(viewLifecycleOwner) { b.tvZalneraEditNotifyState.text = it.toString() }
        // A null validity counts as invalid and keeps the button disabled.
        model.mInputProfileIsValid.observe(viewLifecycleOwner) { b.stvZalneraStartLive.isEnabled = it == true }
        model.mIsCheckShareQZoneState.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            b.shareQzoneCheckedIcon.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        }
        // A chosen cover wins over the avatar or the last live's image.
        model.mUserAvatar.observe(viewLifecycleOwner) { url ->
            if (model.mLiveCoverPicPath.value == null) loadCover(url)
        }
        // loadCover skips null or empty paths, so the image already shown stays.
        model.mLiveCoverPicPath.observe(viewLifecycleOwner) { path -> loadCover(path) }
        // The observer gets both the model and this fragment, through which it can reach
        // getCoverAuditStateView.
        model.fetchMyLiveCoverStatus().observe(viewLifecycleOwner, LiveCoverStateObserver(model, this))
        // With no live before (the view model's flag, which LiveCoverStateObserver reads), no audit state shows.
        model.mIsShowCoverAuditState.observe(viewLifecycleOwner) { if (it != true) b.ivZalneraAuditState.visibility = View.GONE }
        // An empty list or any null step leaves mLiveId null, and publishLive then passes null.
        model.requestPPMyLiveInfoByIng().observe(viewLifecycleOwner) { info ->
            mLiveId = info?.myLivesList?.firstOrNull()?.live?.id
        }
        // Its return value is not observed here.
        model.requestPPMyLiveInfoByRecently()
        // ProfileLifecycleTask is handed to the base class to run on resume.
        runTaskOnResume(ProfileLifecycleTask)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super on every resume, the first one included.
        mLifecycleCallback?.onLifecycleResume()
    }

    override fun onDestroyView() {
        // Disposing first means no pending cover or publish result reaches views after binding is
        // nulled.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun loadCover(path: String?) {
        val b = binding ?: return
        // Glide.with(this) ties the load to the fragment's lifecycle.
        if (!path.isNullOrEmpty()) {
            Glide.with(this).load(path).into(b.ivZalneraEditInfoPic)
        }
    }

    /**
     * Publishes the live with what the page holds, opens it (after the share when chosen) and
     * enters the studio; a failure shows its message.
     */
    private fun publishLive() {
        val b = binding ?: return
        // The share choice is read once at tap time; toggling it while the chain runs does not
        // change this publish.
        val isShare = model.mIsCheckShareQZoneState.value == true
        // observeOn comes before subscribe, so startStudio and the error toast run on the main
        // thread whatever thread the mappers emit on.
        disposables.add(
            model.requestPPPubLive(
                mLiveId,
                model.mLiveCoverPicByteData.value,
                b.editZalneraEditTitleInput.text.toString(),
                b.editZalneraEditNotifyInput.text.toString()
            )
                .doOnNext(PublishLiveConsumer(isShare))
                .flatMap(PublishResultMapper(model))
                .flatMap(OpenLiveShareMapper(model, isShare, this))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ openLive -> startStudio(openLive) }, { e -> ToastUtils.showToast(context, e.message) })
        )
    }

    private fun startStudio(openLive: ZalneRaBusiness.ResponsePPOpenLive) {
        val liveId = openLive.myLive.live.id
        // The id is stored before the studio starts, so it is there when the studio reads prefs.
        LivePrefs.setLiveId(liveId)
        activity?.let {
            startActivity(MyLiveStudioActivity.intentFor(it, liveId, false, false, false))
            // Finishing after startActivity leaves the studio in place of this page.
            it.finish()
        }
    }
}
