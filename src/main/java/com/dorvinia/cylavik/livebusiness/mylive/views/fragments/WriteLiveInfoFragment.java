/*
 * Builds the streamer's form for setting up a live broadcast: the cover, programme title, time
 * range, fan-notification switch, optional paid-listening price and discount, and live tags and
 * category. The MyLive and OpenLiveConfig passed to newInstance are read back in onCreateView,
 * which binds the views and then fills them through updateLive. updateLive either seeds defaults
 * from the current user or shows an existing live's data locked for editing. Two presenters push
 * tag lists and fan-notification state back through the IView callbacks. The host reads the form
 * through the getters and validity checks and receives cover, time and paid-state changes through
 * OnWriteFragmentListener.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.models.bean.ProgramTag;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.live.bean.Live;
import app.storage2.UserStorage;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.dorvinia.cylavik.common.base.views.widget.InterpretEditLineItem;
import com.zentezo.hy.basic.ui.widget.InterpretLineItem;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.mylive.bean.CommonUseLiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.bean.LiveTagItem;
import com.dorvinia.cylavik.livebusiness.mylive.component.FansNotifyComponent;
import com.dorvinia.cylavik.livebusiness.mylive.component.LiveTagComponent;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.OpenLiveConfig;
import com.dorvinia.cylavik.livebusiness.mylive.views.widget.LiveTagView;
import com.dorvinia.cylavik.livebusiness.prelive.models.events.LiveTagActivityCloseEvent;
import com.dorvinia.cylavik.livebusiness.prelive.models.utils.LiveCategoryHelper;
import com.dorvinia.cylavik.livebusiness.mylive.presenters.FansNotifyPresenter;
import com.dorvinia.cylavik.livebusiness.mylive.presenters.LiveTagPresenter;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播：填写或者设置电台信息
 */
public class WriteLiveInfoFragment extends BaseFragment implements LiveTagComponent.IView,FansNotifyComponent.IView {
    /**
     * Argument key for the Parcelable MyLive; it is read back in onCreateView, and a null value
     * there means no live exists yet.
     */
    public static final String INTENT_LIVE = "intent_live";
    /**
     * Argument key for the Serializable OpenLiveConfig, which controls whether charging is offered
     * and which cover and price hint are used.
     */
    public static final String INTENT_CONFIG = "intent_config";

    @BindView(R2.id.live_info_cover)
    ImageView mCoverImage;
    @BindView(R2.id.live_info_cover_pick)
    View mCoverPickIcon;
    @BindView(R2.id.write_live_info_discount_item)
    InterpretEditLineItem mDiscountEditor;
    @BindView(R2.id.write_live_info_price_item)
    InterpretEditLineItem mPriceEditor;
    @BindView(R2.id.write_live_info_set_parent_scroll)
    ScrollView mParentScroll;
    @BindView(R2.id.write_live_info_set_program_title)
    InterpretEditLineItem mEditProgramTitle;
    @BindView(R2.id.write_live_info_set_btn_notify_switch)
    SettingsButton mBtnNotifySwitch;
    @BindView(R2.id.write_live_info_set_btn_price_switch)
    SettingsButton mBtnPriceSwitch;
    @BindView(R2.id.write_live_info_set_program_time)
    InterpretLineItem mProgramTime;
    @BindView(R2.id.live_tag)
    LinearLayout mLiveTag;
    @BindView(R2.id.live_tag_view)
    LiveTagView mLiveTagView;
    @BindView(R2.id.live_category)
    LinearLayout mLiveCategory;
    @BindView(R2.id.live_tag_view_tv_live_cat)
    TextView mTvLiveCategory;

    private List<ProgramTag> tagList = new LinkedList<>();

    /**
     * Set from the arguments and replaced by every updateLive call; price and discount prefill
     * read from it.
     */
    private MyLive myLive;
    /**
     * The live inside myLive, or null when there is none; updateLive chooses between default setup
     * and read-only display by this value.
     */
    private Live liveInfo;
    private OpenLiveConfig openLiveConfig;
    private OnWriteFragmentListener listener;
    /**
     * Only one countdown runs at a time: startCountDown cancels the previous timer, and onDestroy
     * cancels the last one.
     */
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    /**
     * Only read by hideForReadOnly, so it takes effect on the next updateLive or hideForReadOnly
     * call.
     */
    private boolean readOnly;

    private LiveTagComponent.IPresenter liveTagPresenter;
    /**
     * Last tag picked in mLiveTagView, or null if none was picked; getSelectedTag exposes it.
     */
    private CommonUseLiveTag selectedTag = null;
    private FansNotifyComponent.IPresenter fansNotifyPresenter;
    /**
     * Remembered so updateLive can reapply it even if it was set before the views were bound.
     */
    private boolean categoryVisible = false;

    /**
     * The live goes in as a Parcelable and the config as a Serializable, so both survive fragment
     * recreation through the arguments Bundle.
     */
    public static WriteLiveInfoFragment newInstance(MyLive myLive, OpenLiveConfig openLiveConfig) {
        WriteLiveInfoFragment writeLiveInfoFragment = new WriteLiveInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_LIVE, myLive);
        bundle.putSerializable(INTENT_CONFIG, openLiveConfig);
        writeLiveInfoFragment.setArguments(bundle);
        return writeLiveInfoFragment;
    }

    /**
     * 设置节目价格
     *
     * @param price   节目价格
     */
    private void setPriceDescription(int price) {
        // Zero or a negative price clears the field, so the hint shows instead of "0".
        mPriceEditor.setDescription(price > 0 ? price + "" : null);
    }

    private void setPriceHint(String text) {
        // Falls back to the built-in hint when the config gives no charge guide text (null or
        // empty).
        String hint = StringUtils.isNullOrEmpty(text) ?
                getString(R.string.write_live_price_edit_hint) : text;
        mPriceEditor.setDescriptionHint(hint);
        mPriceEditor.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Runs after binding and before updateLive; the price switch state it sets here is what
     * updatePriceSwitch later reads to decide whether the price editor shows.
     */
    private void initSwitches(View root) {
        mBtnNotifySwitch.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW);
        mBtnPriceSwitch.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW);
        mBtnNotifySwitch.setSettingBtnBackgroundDrawable(null);
        mBtnPriceSwitch.setSettingBtnBackgroundDrawable(null);
        mBtnNotifySwitch.setButtonTitleColor(getResources().getColor(R.color.color_ffffff));
        mBtnPriceSwitch.setButtonTitleColor(getResources().getColor(R.color.color_ffffff));
        mBtnNotifySwitch.setDividerNewColor(getResources().getColor(R.color.color_1affffff));
        mBtnPriceSwitch.setDividerNewColor(getResources().getColor(R.color.color_1affffff));
        mPriceEditor.setUnitText(R.string.live_price_unit);
        mDiscountEditor.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //当不支持付费旁听的时候，整个节目价格选项都隐藏
        if (openLiveConfig != null && openLiveConfig.canCharge) {
            mBtnPriceSwitch.setVisibility(View.VISIBLE);
            // The switch starts on only when the existing live carries a positive price, for
            // example livePrice.price = 500 gives on and 0 gives off.
            boolean isPrice = (myLive != null && null != myLive.livePrice && myLive.livePrice.price > 0);
            mBtnPriceSwitch.setSwitchStyles(isPrice);
            mPriceEditor.setVisibility(isPrice ? View.VISIBLE : View.GONE);
        } else {
            mBtnPriceSwitch.setVisibility(View.GONE);
            mPriceEditor.setVisibility(View.GONE);
            mDiscountEditor.setVisibility(View.GONE);
        }
    }

    /**
     * Wires click and touch handling and applies titles, hints and colours to the editable rows;
     * called once from onCreateView after ButterKnife binding.
     */
    private void bindListeners() {
        //点击外边，取消TitleFocus
        mParentScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearTitleFocus();
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // after the title loses focus.
                return false;
            }
        });
        mCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover picking is handed to the host; nothing happens if setListener was never
                // called.
                if (null != listener )
                    listener.onWriteFragmentCoverClick();
            }
        });

        mLiveTagView.setOnLiveTagChoseLisenter(new LiveTagView.OnLiveTagChoseLisenter() {
            @Override
            public void onLiveTagChoseLisenter(CommonUseLiveTag tag) {
                // Keeps the choice for getSelectedTag; the event is also reported through
                // UmsAgent.
                selectedTag = tag;
                UmsAgent.b(AppContextHolder.getContext(), "EVENT_ANCHOR_PRELIVE_LABEL_CHOOSE");
            }
        });

        mEditProgramTitle.setTitle(R.string.read_or_write_live_info_make_program_title);
        mEditProgramTitle.setDescriptionHint(R.string.read_or_write_live_info_make_program_title_hint);
        mEditProgramTitle.setTitleColor(getResources().getColor(R.color.color_4cffffff));
        mEditProgramTitle.setDescriptionColor(getResources().getColor(R.color.color_ffffff));
        mEditProgramTitle.setDividerColor(getResources().getColor(R.color.color_1affffff));
        mEditProgramTitle.setDescriptionHintColor(getResources().getColor(R.color.color_1affffff));

        mProgramTime.setTitle(R.string.read_or_write_live_time);
        mProgramTime.setDescriptionHint(R.string.read_or_write_live_time_hint);
        mProgramTime.setTitleColor(getResources().getColor(R.color.color_4cffffff));
        mProgramTime.setDescriptionColor(getResources().getColor(R.color.color_ffffff));
        mProgramTime.setDividerColor(getResources().getColor(R.color.color_1affffff));

        mBtnNotifySwitch.setButtonTitle(R.string.read_or_write_live_info_make_program_notify);
        mBtnPriceSwitch.setButtonTitle(R.string.read_or_write_live_info_price);
        mPriceEditor.setTitle(R.string.read_or_write_live_info_price_title);
        mDiscountEditor.setTitle(R.string.write_live_info_discount_title);
        mDiscountEditor.setUnitText(R.string.live_price_unit);
        mPriceEditor.setTitleColor(getResources().getColor(R.color.color_4cffffff));
        mPriceEditor.setDescriptionColor(getResources().getColor(R.color.color_ffffff));
        mPriceEditor.setDividerColor(getResources().getColor(R.color.color_1affffff));
        mPriceEditor.setDescriptionHintColor(getResources().getColor(R.color.color_1affffff));
        mPriceEditor.setUnitTextColor(getResources().getColor(R.color.color_ffffff));

        mDiscountEditor.setTitleColor(getResources().getColor(R.color.color_4cffffff));
        mDiscountEditor.setDescriptionColor(getResources().getColor(R.color.color_ffffff));
        mDiscountEditor.setDividerColor(getResources().getColor(R.color.color_1affffff));
        mDiscountEditor.setDescriptionHintColor(getResources().getColor(R.color.color_1affffff));
        mDiscountEditor.setUnitTextColor(getResources().getColor(R.color.color_ffffff));

        mProgramTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time selection is handled by the host; the fragment only shows the text passed
                // to mProgramTime.
                if (null != listener )
                    listener.onWriteFragmentTimeQuantumClick();
            }
        });

        mBtnNotifySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the switch on also asks the presenter for the fan-notification state;
                // the new state is then saved through LiveUtils so the next updateLive restores
                // it.
                setNotifySwitch(!mBtnNotifySwitch.isSwitchOn());
                LiveUtils.setFansNotifyOpen(isNotifyEnabled());
            }
        });
        mBtnPriceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state before toggling, so isEnable is the new value; the price editor
                // only opens when a config is present.
                boolean isEnable = !mBtnPriceSwitch.isSwitchOn();
                mBtnPriceSwitch.setSwitchStyles(isEnable);
                updatePriceEditor(isEnable && openLiveConfig != null );

            }
        });
    }

    /**
     * Fills the form for a live that does not exist yet. The cover comes from the config, else
     * from the user's original portrait, and if neither exists the pick icon is shown. The title
     * defaults to a formatted string built from the user's name.
     */
    private void initCoverAndTitle() {

        if (openLiveConfig != null && openLiveConfig.cover != null) {
            ImageLoaderOptions liveCoverLoadOption = new ImageLoaderOptions.Builder()
                    .centerCrop()
                    .build();
            LZImageLoader.getInstance()
                    .displayImage(openLiveConfig.cover,
                            mCoverImage,
                            liveCoverLoadOption);
        } else {
            long currentUserId = SessionManager.getSessionHelper().getUid();
            User currentUser = UserStorage.getInstance().getUser(currentUserId);
            if (null != currentUser) {
                if (null != currentUser.portrait && null != currentUser.portrait.original && currentUser.portrait.original.file != null) {
                    ImageLoaderOptions liveCoverLoadOption = new ImageLoaderOptions.Builder()
                            .centerCrop()
                            .build();
                    LZImageLoader.getInstance()
                            .displayImage(currentUser.portrait.original.file,
                                    mCoverImage,
                                    liveCoverLoadOption);
                } else {
                    mCoverPickIcon.setVisibility(View.VISIBLE);
                }
            } else {
                mCoverPickIcon.setVisibility(View.VISIBLE);
            }
        }
        // The user is looked up again here because the title default is needed even when the
        // config supplied the cover.
        long currentUserId = SessionManager.getSessionHelper().getUid();
        User currentUser = UserStorage.getInstance().getUser(currentUserId);
        if (null != currentUser) {
            mEditProgramTitle.setDescription(String.format(getString(R.string.read_or_write_live_info_live_title), currentUser.name));
        }

        //没有电台时不显示时间
        mProgramTime.setVisibility(View.GONE);
        //初始化节目定价按钮
        updatePriceSwitch();
    }

    /**
     * Hides the switch unless charging is allowed, then opens or closes the price editor from the
     * switch's current state. When charging is not allowed the editor is closed even if the switch
     * is on.
     */
    private void updatePriceSwitch() {
        boolean canCharge = openLiveConfig != null && openLiveConfig.canCharge;
        mBtnPriceSwitch.setVisibility(canCharge ? View.VISIBLE : View.GONE);
        boolean isChecked = canCharge && mBtnPriceSwitch.isSwitchOn();
        updatePriceEditor(isChecked);
    }

    /**
     * 更新节目定价编辑框的显示
     */
    private void updatePriceEditor(boolean visible) {
        mPriceEditor.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            setPriceHint(openLiveConfig != null ? openLiveConfig.chargeGuideText : null);
            if(null != myLive)
                setPriceDescription(myLive.getPrice() / 100);
        }
        //根据是否有优惠价更新优惠价编辑框
        updateDiscountEditor(visible && (myLive == null || myLive.hasDiscount()));
        //通知付费状态变化
        if (listener != null) {
            listener.onPayLiveChanged(visible);
        }
    }


    /**
     * The hint is reset on every call. The text is only filled when the live has a discount;
     * otherwise whatever was typed earlier stays.
     */
    private void updateDiscountEditor(boolean visible) {
        mDiscountEditor.setVisibility(visible ? View.VISIBLE : View.GONE);
        mDiscountEditor.setDescriptionHint(R.string.read_or_write_live_info_discount_hint);
        if (null != myLive && myLive.hasDiscount()) {
            // Same integer division by 100 as the price, so 1999 is shown as 19.
            mDiscountEditor.setDescription(String.valueOf(myLive.getDiscountPrice() / 100));
        }
    }

    public void setLiveCategoryVisible(boolean visible){
        // The flag keeps the latest request, so the next updateLive applies it again.
        categoryVisible = visible;
        // The view is null before ButterKnife binds it; in that case only the flag is stored.
        if(mLiveCategory != null){
            if(visible){
                mLiveCategory.setVisibility(View.VISIBLE);
            } else {
                mLiveCategory.setVisibility(View.GONE);
            }
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Moving focus to the scroll view takes it away from the title field after its edit focus is
     * cleared.
     */
    public void clearTitleFocus() {
        mEditProgramTitle.clearEditFocus();
        mParentScroll.requestFocus();
    }

    /**
     * Empty text or text that is not a whole number, such as "12.5", throws NumberFormatException;
     * the exception is logged and 0 is returned.
     */
    public int getDiscount() {
        try {
            return Integer.parseInt(mDiscountEditor.getEditString().trim());
        } catch (Exception e) {
            Logger2.error(e);
        }
        return 0;
    }

    public String getDefaultCategory(){
        return LiveCategoryHelper.getDefaultCategory();
    }

    public String getProgramTitle() {
        return mEditProgramTitle.getEditString();
    }

    /**
     * Empty input returns 0 without logging; unparsable input such as "9.9" is logged and also
     * returns 0.
     */
    public int getPrice() {
        try {
            String priceStr = mPriceEditor.getEditString().trim();
            if (StringUtils.isNullOrEmpty(priceStr)) {
                return 0;
            } else {
                return Integer.parseInt(priceStr);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return 0;
    }

    public CommonUseLiveTag getSelectedTag(){
        return selectedTag;
    }

    /**
     * Only checks that the field is not blank, so "abc" counts as a discount even though
     * getDiscount returns 0 for it.
     */
    public boolean hasDiscount() {
        return !StringUtils.isNullOrEmpty(mDiscountEditor.getEditString().trim());
    }

    /**
     * Strict comparison: discount 30 with price 30 gives false here, while isDiscountInputValid
     * accepts it.
     */
    public boolean isDiscountLessThanPrice() {
        return getDiscount() < getPrice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before the presenters are built, and the presenters before
        // updateLive, because updateLive calls both presenters and reads myLive and
        // openLiveConfig.
        super.onCreateView(inflater, container, savedInstanceState);
        myLive = getArguments().getParcelable(INTENT_LIVE);
        openLiveConfig = (OpenLiveConfig) getArguments().getSerializable(INTENT_CONFIG);
        liveInfo = (myLive != null ? myLive.live : null);
        liveTagPresenter = new LiveTagPresenter(this);
        fansNotifyPresenter = new FansNotifyPresenter(this);
        View root = inflater.inflate(R.layout.fragment_write_live_info, container, false);
        // Binding must come before initSwitches and bindListeners, which touch the bound views
        // directly.
        unbinder = ButterKnife.bind(this, root);
        initSwitches(root);
        bindListeners();
        updateLive(myLive);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings, stops the event subscription, cancels any running countdown
        // and destroys both presenters.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fansNotifyPresenter != null) {
            fansNotifyPresenter.onDestroy();
        }
        if(liveTagPresenter != null){
            liveTagPresenter.onDestroy();
        }
    }

    @Override
    public void onGetPreLiveLiveTagList(List<CommonUseLiveTag> list) {
        // A presenter result can arrive when the views are not bound, so it is dropped in that
        // case.
        if(mLiveTagView != null) {
            mLiveTagView.setHistoryList(list);
        }
    }

    /**
     * Delivered on the main thread; after the tag screen closes, the list is fetched again so
     * onLiveTagList can refresh the category text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTagActivityClose(LiveTagActivityCloseEvent event) {
        liveTagPresenter.getLiveTagList();
    }

    @Override
    public void onLiveTagList(List<LiveTagItem> list) {
        // Joins the names of the selected items, each followed by a space; for example A selected,
        // B not and C selected gives "A C ". An empty selection clears the text.
        if(null == mTvLiveCategory || list == null){
            return;
        }
        StringBuilder tag = new StringBuilder();
        for (LiveTagItem tagItem: list) {
            if(tagItem!= null && tagItem.selected){
                tag.append(tagItem.name).append(" ");
            }
        }
        mTvLiveCategory.setText(tag);
    }

    @Override
    public void hideCommonUsedTag() {
        // ignore
    }

    @Override
    public void onCommonUsedTagList(List<CommonUseLiveTag> list, String hideTag) {
        // ignore
    }

    /**
     * Passes when there is nothing to check: no valid price or an empty discount. Otherwise the
     * discount must be in 1..price, so price 50 with discount 50 passes and 0 or 60 fails.
     */
    public boolean isDiscountInputValid() {
        if (isPriceInputValid() && hasDiscount()) {
            int discount = getDiscount();
            return discount > 0 && discount <= getPrice();
        }
        return true;
    }

    public boolean isNotifyEnabled() {
        return mBtnNotifySwitch.isSwitchOn();
    }

    /**
     * True only when the config allows charging and the switch is on; the switch's visibility is
     * not checked.
     */
    public boolean isChargeEnabled() {
        return openLiveConfig != null && openLiveConfig.canCharge && mBtnPriceSwitch.isSwitchOn();
    }

    @Override
    public void renderMoreTag() {
        liveTagPresenter.getLiveTagList();
    }

    public boolean isPriceInputValid() {
        // Fails only when the switch is visible, on and the price reads as 0 or less; a hidden
        // switch (read-only or non-chargeable) always passes.
        return !(mBtnPriceSwitch.getVisibility() == View.VISIBLE && mBtnPriceSwitch.isSwitchOn()) || getPrice() > 0;
    }

    @Override
    public void showCountDownDialog(boolean isShow, LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        mBtnNotifySwitch.setButtonTitleColor(getResources().getColor(R.color.color_4cffffff));
        mBtnNotifySwitch.setButtonText2Color(getResources().getColor(R.color.color_ffffff));
        mBtnNotifySwitch.setButtonVisibilty(View.GONE);
        if (isShow) {
            startCountDown(responseFansNotifyState.getCountDown());
        }
    }

    @Override
    public void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        // Restores the sendable state, the same as when the countdown finishes; guarded because
        // the callback may arrive after the views are unbound.
        if (mBtnNotifySwitch != null) {
            mBtnNotifySwitch.setButtonText2(null);
            mBtnNotifySwitch.setButtonTitleColor(getResources().getColor(R.color.color_ffffff));
            mBtnNotifySwitch.setButtonVisibilty(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless setReadOnly(true) was called first. The tag row becomes INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    public void hideForReadOnly() {
        if (readOnly) {
            if (mBtnNotifySwitch != null) {
                mBtnNotifySwitch.setVisibility(View.GONE);
            }
            if (mBtnPriceSwitch != null) {
                mBtnPriceSwitch.setVisibility(View.GONE);
            }
            if (mProgramTime != null) {
                mProgramTime.setVisibility(View.GONE);
            }
            if(mLiveTag != null){
                mLiveTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The fan-notification state is only requested when opening; closing just changes the style.
     */
    public void setNotifySwitch(boolean isOpen) {
        mBtnNotifySwitch.setSwitchStyles(isOpen);
        if (isOpen) {
            fansNotifyPresenter.requestFansNotifyState();
        }
    }

    /**
     * 更新直播信息
     *
     * @param myLive
     */
    public void updateLive(MyLive myLive) {
        this.myLive = myLive;
        //初始化通知按钮
        setNotifySwitch(LiveUtils.isFansNotifyOpen());
        liveInfo = myLive != null ? myLive.live : null;
        if (liveInfo == null ) {
            initCoverAndTitle();
        } else {
            // For an existing live only the config cover is used, with no fallback to the user's
            // portrait.
            if (openLiveConfig != null && openLiveConfig.cover != null) {
                ImageLoaderOptions liveCoverLoadOption = new ImageLoaderOptions.Builder()
                        .centerCrop()
                        .build();
                LZImageLoader.getInstance()
                        .displayImage(openLiveConfig.cover,
                                mCoverImage,
                                liveCoverLoadOption);
            } else {
                mCoverPickIcon.setVisibility(View.VISIBLE);
            }
            mEditProgramTitle.setDescription(liveInfo.name);
            // Shows start and end as two formatted times, for example "03month05day 09:00 -
            // 03month05day 10:30", using the month and day strings from resources.
            mProgramTime.setDescription(formatTime(liveInfo.startTime) + " - " + formatTime(liveInfo.endTime));
            mProgramTime.setVisibility(View.VISIBLE);
            // The price editor is opened from the switch state first; only after that is the
            // switch hidden, and both editors are locked so the shown price cannot be changed.
            updatePriceSwitch();
            mBtnPriceSwitch.setVisibility(View.GONE);
            mPriceEditor.setEditable(false);
            mDiscountEditor.setEditable(false);
        }
        liveTagPresenter.getLiveTagList();
        liveTagPresenter.requestLiveTagList(false);
        // Reapplies the remembered category visibility now that the views exist.
        setLiveCategoryVisible(categoryVisible);
        hideForReadOnly();
    }

    /**
     * Reads the time in the device's default time zone. Date.getMonth is zero-based, hence the +1;
     * for example 5 March 09:07 gives "03" month "05" day " 09:07".
     */
    private String formatTime(long time) {
        Date date = new Date(time);
        return String.format("%02d", date.getMonth() + 1) + getContext().getString(R.string.month) +
                String.format("%02d", date.getDate()) + getContext().getString(R.string.day) +
                " " + String.format("%02d", date.getHours()) + ":" + String.format("%02d", date.getMinutes());
    }

    public void loadCover(String imageUrl) {
        // Null or empty URLs are ignored, so the current cover stays; this load uses the loader's
        // default options, not the center-crop options used elsewhere.
        if (!StringUtils.isNullOrEmpty(imageUrl)) {
            LZImageLoader.getInstance().displayImage(imageUrl, mCoverImage);
        }
    }

    public void setListener(OnWriteFragmentListener listener) {
        this.listener = listener;
    }


    /**
     * 开始广播通知粉丝倒计时
     *
     * @param data 时间数
     */
    private void startCountDown(final int data) {
        // Cancelling first stops an older timer from writing to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // data is in seconds and the timer ticks once per second; for example, data = 60 gives
        // 60000 ms.
        countDownTimer = new CountDownTimer(data * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can fire after the fragment detaches, so nothing is formatted without a
                // context.
                if(getContext() == null){
                    return;
                }
                // Remaining milliseconds are truncated to whole seconds, so 59500 ms is shown as
                // 59 seconds.
                String tip = String.format(getContext().getString(R.string.countdown_notity_tips), TimerUtil.formatSeconds((int) (millisUntilFinished / 1000)));
                mBtnNotifySwitch.setButtonText2(tip);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the notify button returns to the same state that
                // showSendNotifyDialog sets.
                mBtnNotifySwitch.setButtonText2(null);
                mBtnNotifySwitch.setButtonTitleColor(getResources().getColor(R.color.color_ffffff));
                mBtnNotifySwitch.setButtonVisibilty(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Callbacks to the host: a change in the paid state, a tap on the cover and a tap on the time
     * row. Each is skipped while no listener is set.
     */
    public interface OnWriteFragmentListener {
        void onPayLiveChanged(boolean chargeOpened);

        void onWriteFragmentCoverClick();

        void onWriteFragmentTimeQuantumClick();
    }
}
