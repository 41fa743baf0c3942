/*
 * Shows a read-only summary of one live program passed in as a MyLive argument: the cover image,
 * name, description, first tag, time range and, for paid lives, the price and discount.
 * newInstance stores the MyLive in the arguments and onCreate reads it back. onCreateView then
 * binds the views, configures the two switches and fills everything through bindLive. The notify
 * and save-live switches are the only interactive parts. Each click flips its switch and saves the
 * new state through LiveUtils, and bindLive reads those saved states back when it restores the
 * switches.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.bean.Photo;
import com.dorvinia.cylavik.common.base.models.bean.ProgramTag;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.InterpretLineItem;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.common.bean.LivePrice;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.common.utils.ErrorCodes;
import com.dorvinia.cylavik.livebusiness.common.views.LiveInfoTimeQuantumItem;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive;

import java.util.List;

public class ReadLiveInfoFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance, which writes it, and onCreate, which reads it; both must
     * use the same key or liveData comes back null.
     */
    private static final String LIVE_KEY = "intent_live";

    private ImageView coverImage;
    private TextView programName;

    private InterpretLineItem programInfoItem;
    private InterpretLineItem programTagItem;
    private LiveInfoTimeQuantumItem programTimeItem;
    private SettingsButton notifySwitch;
    private SettingsButton saveLiveSwitch;

    private TextView priceInfo;
    private TextView discountInfo;

    /**
     * Program being shown; set from the arguments in onCreate and replaced by every bindLive call,
     * including with null.
     */
    private MyLive liveData;
    private View priceLayout;
    private View discountTitle;
    private View discountDivider;

    /**
     * Must run after bindViews, because every view it touches is null until bindViews has run.
     */
    private void setupSwitches() {
        programInfoItem.setTitle(R.string.read_or_write_live_info_make_program_info);
        programTagItem.setTitle(R.string.read_or_write_live_info_make_program_tag);

        notifySwitch.setButtonTitle(R.string.read_or_write_live_info_make_program_notify);
        notifySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible state is flipped first so that isNotifyOn on the next line reads the
                // new value and saves that rather than the old one.
                setNotifySwitch(!notifySwitch.isSwitchOn());
                LiveUtils.saveNotifySwitch(isNotifyOn());
            }
        });

        // Restyles the save-live button's two text children: text1 is smaller and translucent, and
        // text2, which refreshSaveLiveText fills with the tip, is larger and black.
        TextView btnContentText1 = (TextView) saveLiveSwitch.findViewById(android.R.id.text1);
        btnContentText1.setTextSize(12);
        btnContentText1.setTextColor(getResources().getColor(R.color.color_4c000000));

        TextView btnContentText2 = (TextView) saveLiveSwitch.findViewById(android.R.id.text2);
        btnContentText2.setTextSize(14);
        btnContentText2.setTextColor(getResources().getColor(R.color.black));

        saveLiveSwitch.setButtonTitle(R.string.read_or_write_live_info_make_program_save_live);
        saveLiveSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle-then-save order as the notify switch, so the saved value matches
                // what the user now sees.
                setSaveLiveSwitch(!saveLiveSwitch.isSwitchOn());
                LiveUtils.saveSaveLiveSwitch(isSaveLiveOn());
            }
        });
    }


    public void setSaveLiveSwitch(boolean check) {
        saveLiveSwitch.setSwitchStyles(check);
    }

    public boolean isNotifyOn() {
        // Reports on before the view exists, so a caller reading this before onCreateView sees the
        // option as enabled; isSaveLiveOn follows the same rule.
        return notifySwitch == null || notifySwitch.isSwitchOn();
    }

    public boolean isSaveLiveOn() {
        return saveLiveSwitch == null || saveLiveSwitch.isSwitchOn();
    }

    /**
     * Needs saveLiveSwitch to be bound; calling this before onCreateView dereferences a null
     * field.
     */
    public void refreshSaveLiveText() {
        saveLiveSwitch.setButtonText2(ErrorCodes.getSaveLiveTip());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance; with no arguments getArguments
        // returns null and this line throws.
        liveData = getArguments().getParcelable(LIVE_KEY);

    }

    public static ReadLiveInfoFragment newInstance(MyLive myLive) {
        ReadLiveInfoFragment readLiveInfoFragment = new ReadLiveInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(LIVE_KEY, myLive);
        readLiveInfoFragment.setArguments(arguments);
        return readLiveInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The order matters: views are bound first, then the switches are configured on them, then
        // bindLive fills them with the liveData read in onCreate.
        View root = inflater.inflate(R.layout.fragment_read_live_info, container, false);
        bindViews(root);
        setupSwitches();
        bindLive(liveData);
        return root;
    }

    private void bindViews(View root) {
        coverImage = (ImageView) root.findViewById(R.id.read_live_cover_image);
        programName = (TextView) root.findViewById(R.id.read_live_program_name);
        programInfoItem = (InterpretLineItem) root.findViewById(R.id.read_live_program_info);
        programTagItem = (InterpretLineItem) root.findViewById(R.id.read_live_program_tag);
        programTimeItem = (LiveInfoTimeQuantumItem) root.findViewById(R.id.read_live_program_time);
        notifySwitch = (SettingsButton) root.findViewById(R.id.read_live_program_notify_switch);
        notifySwitch.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        saveLiveSwitch = (SettingsButton) root.findViewById(R.id.read_live_program_save_live_switch);
        saveLiveSwitch.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW);
        priceLayout = root.findViewById(R.id.read_live_price_layout);
        priceInfo = (TextView) root.findViewById(R.id.read_live_price_info);
        discountDivider = root.findViewById(R.id.discount_price_divider);
        discountTitle = root.findViewById(R.id.discount_title);
        discountInfo = (TextView) root.findViewById(R.id.read_live_discount_info);
    }

    public void setNotifySwitch(boolean check) {
        notifySwitch.setSwitchStyles(check);
    }

    public void bindLive(MyLive myLive) {
        // Switch states are restored from LiveUtils before the null check, so they show the saved
        // settings even when there is no live to display.
        setNotifySwitch(LiveUtils.getNotifySwitch());
        setSaveLiveSwitch(LiveUtils.getSaveLiveSwitch());
        refreshSaveLiveText();
        this.liveData = myLive;
        Live live = null;
        if (myLive != null) {
            live = myLive.live;
        }
        // With no live, the remaining views keep what they showed before, which is the layout
        // default on the first bind.
        if (live == null) {
            return;
        }
        // The cover loads only when the whole image chain is present; otherwise coverImage keeps
        // its previous content.
        if (live.image != null && live.image.original != null &&
                live.image.original.file != null) {
            ImageLoaderOptions o = new ImageLoaderOptions.Builder()
                    .centerCrop()
                    .placeholder(R.color.color_8066625b)
                    .build();
            LZImageLoader.getInstance().displayImage(live.image.original.file, coverImage, o);
        }


        programName.setText(live.name);
        programInfoItem.setDescription(live.text);
        // Only the first tag is shown; with a null or empty tag list the tag description is left
        // unchanged.
        if (live.tags != null && !live.tags.isEmpty()) {
            programTagItem.setDescription(live.tags.get(0).name);
        }
        programTimeItem.setTime(live.startTime, live.endTime);

        if (live.isPayLive()) {
            priceLayout.setVisibility(View.VISIBLE);
            // liveData was set to myLive above and myLive is non-null at this point, so this reads
            // myLive.price.
            LivePrice price = liveData != null ? liveData.price : null;
            updatePrice(price);
        } else {
            priceLayout.setVisibility(View.GONE);
        }
    }

    private void updatePrice(LivePrice price) {
        // Nothing changes when price is null or not positive, so priceInfo keeps its layout
        // visibility. Amounts are divided by 100 before formatting; for example, 1500 becomes 15.
        if (price != null && price.price > 0) {
            priceInfo.setVisibility(View.VISIBLE);
            priceInfo.setText(getString(R.string.live_price_with_unit, price.price / 100));

            // One flag drives all three discount views; the discount text is set even when those
            // views end up hidden.
            boolean hasDiscount = price.discountPrice > 0;
            discountDivider.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
            discountTitle.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
            discountInfo.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
            discountInfo.setText(getString(R.string.live_price_with_unit, price.discountPrice / 100));

        }
    }
}
