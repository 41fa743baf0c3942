/*
 * Bottom-sheet order form for one of a user's skills: it shows the skill (or a selectable skill
 * list), lets the buyer pick a quantity, asks the server which coupons fit that skill and
 * quantity, and shows the price after the chosen coupon. createContentView binds the views and
 * wires the handlers; each count change drops the coupon when the count is above 1, reprices
 * through setAmount and refetches coupons. A successful fetch refills mPlayerCoupons and calls
 * renderConsumerResult, which redraws the coupon row and reprices again. Submit passes skill id,
 * count and coupon id (-1 for none) to the listener; the caller later calls onPayFaild or
 * onDialogDismiss. userSkillPos, mPlayerCoupon and mPlayerCoupons are the shared state every price
 * and coupon step reads.
 */
package com.zentezo.heiye.mine.ui.view.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.PlayerCoupon;
import com.zentezo.heiye.mine.ui.view.ControlAmountView;
import com.zentezo.heiye.mine.ui.view.UserProfilePlayerSkillView;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.social.listener.OnSkillSubmitClickListener;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.ui.widget.dialog.ISubmitUserSkillOrderlDialog;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import shared.app.common.base.rx.observer.SimpleObserver;
import shared.app.common.base.service.module.ActionDispatcher;
import shared.app.common.base.utils.ClickThrottle;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import shared.app.common.base.utils.shape.ShapeDrawableFactory;
import shared.app.feature.order.state.PopupRecorder;
import shared.app.popup.dialog.manager.tag.DialogTagHelper;
import shared.core.base.net.RequestHeadProvider;
import app.common.ResourceStrings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class SubmitUserSkillOrderlDialog extends SimpleBottomDialog implements ISubmitUserSkillOrderlDialog {

    /**
     * Gender codes set to 0 and 1 by both constructors; mUserGender is matched against them to
     * pick the "him" or "her" title.
     */
    public final int GENDER_MALE;
    public final int GENDER_FEMALE;
    private TextView itemCostVal;
    private TextView itemAmount;
    private ControlAmountView itemNumber;
    private TextView itemSubmit;
    private TextView itemUnit;
    private ProgressBar itemPb;
    private LinearLayout itemCouponButton;
    private IconFontTextView iconMore;
    private TextView itemCouponTip;
    private TextView itemCouponUsedTip;
    private TextView titleText;
    private UserProfilePlayerSkillView itemSkillList;
    private LinearLayout itemSkillSingleLayout;
    private TextView skillOrderOriginPrice;


    private Disposable mDisposable;
    /**
     * Coupons usable for the current skill and count, replaced on each successful fetch; its size
     * drives the "N coupons" tip and it is handed to the coupon picker.
     */
    private ArrayList<PlayerCoupon> mPlayerCoupons;
    /**
     * Currently chosen coupon, or null for none. It is reset from the skill's bundled coupon on a
     * skill switch, cleared when the count goes above 1, and sent to the listener as its id or -1.
     */
    private PlayerCoupon mPlayerCoupon;
    /**
     * Undiscounted total (skill value times count), kept by setAmount and appended to the recharge
     * page URL.
     */
    private int orderPrice;
    private List<ZalneRaBusiness.userSkill> mUserSkill;
    /**
     * Index into mUserSkill; every price, coupon and submit read goes through it, so it must stay
     * a valid index.
     */
    private int userSkillPos;
    /**
     * -1 by default; 0 and 1 choose the gendered title, any other value falls back to title. The
     * single-skill constructor leaves it at -1, so its title text is shown.
     */
    private int mUserGender;
    private String title;
    /**
     * When true, the single-skill block is hidden and the flag is also passed to the skill list
     * view.
     */
    private boolean mIsShow;

    private OnSkillSubmitClickListener mListener;


    /**
     * List form: pos must be a valid index into userSkill or the get call throws. The skill's
     * bundled coupon, if any, becomes the initial selection.
     */
    public SubmitUserSkillOrderlDialog(@NotNull FragmentActivity activity, @NotNull List<ZalneRaBusiness.userSkill> userSkill, int gender, int pos, boolean isShow, @NotNull OnSkillSubmitClickListener listener) {
        super(activity);
        GENDER_MALE = 0;
        GENDER_FEMALE = 1;
        mPlayerCoupons = new ArrayList<>();
        mUserGender = -1;
        title = "";

        mUserSkill = userSkill;
        mListener = listener;
        mUserGender = gender;
        userSkillPos = pos;
        mIsShow = isShow;
        mPlayerCoupon = mUserSkill.get(userSkillPos) != null && mUserSkill.get(userSkillPos).hasCoupon() ? new PlayerCoupon(mUserSkill.get(userSkillPos).getCoupon()) : null;

    }

    /**
     * Single-skill form: wraps the skill in a one-element list at position 0 and keeps mUserGender
     * at -1, so the title shown is singletitle.
     */
    public SubmitUserSkillOrderlDialog(@NotNull FragmentActivity activity, @NotNull ZalneRaBusiness.userSkill singleUserSkill, @NotNull String singletitle, boolean isShow, @NotNull OnSkillSubmitClickListener listener) {
        super(activity);
        GENDER_MALE = 0;
        GENDER_FEMALE = 1;
        mPlayerCoupons = new ArrayList<>();
        mUserGender = -1;
        title = "";
        mUserSkill = new ArrayList<>();
        mUserSkill.add(singleUserSkill);
        mListener = listener;
        userSkillPos = 0;
        title = singletitle;
        mIsShow = isShow;
        mPlayerCoupon = singleUserSkill.hasCoupon() ? new PlayerCoupon(singleUserSkill.getCoupon()) : null;

    }

    public final int getGENDER_FEMALE() {
        return GENDER_FEMALE;
    }

    public final int getGENDER_MALE() {
        return GENDER_MALE;
    }

    /**
     * Undoes the submit click's loading state: the button comes back and the spinner is hidden so
     * the user can try again.
     */
    public final void onRequestFail() {
        MethodTracer.enter(61854);
        if (itemSubmit != null) {
            itemSubmit.setVisibility(View.VISIBLE);
        }
        if (itemPb != null) {
            itemPb.setVisibility(View.GONE);
        }
        MethodTracer.exit(61854);
    }

    /**
     * Inflates the layout, binds every view field, then wires the skill list, count, submit and
     * coupon handlers. itemNumber and skillName are used without null checks, so the layout must
     * contain them.
     */
    @NotNull
    @Override
    public View createContentView() {
        MethodTracer.enter(61848);

        View contentView = getLayoutInflater().inflate(R.layout.user_dialog_profile_submit_skill_order_view, null, false);
        LinearLayout skillOrderBg = contentView.findViewById(R.id.skill_order_bg);
        ImageView skillOrderCover = contentView.findViewById(R.id.skill_order_cover);
        TextView skillName = contentView.findViewById(R.id.skill_order_name);
        skillOrderOriginPrice = contentView.findViewById(R.id.skill_order_original_price);
        if (skillOrderOriginPrice != null) {
            // ORing in the strike-through flag keeps the existing paint flags and crosses out the
            // pre-coupon price.
            skillOrderOriginPrice.setPaintFlags(skillOrderOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        itemSkillSingleLayout = contentView.findViewById(R.id.skill_single_layout);
        itemUnit = contentView.findViewById(R.id.skill_order_unit);
        itemCostVal = contentView.findViewById(R.id.skill_order_costVal);
        itemNumber = contentView.findViewById(R.id.skill_order_number);

        itemAmount = contentView.findViewById(R.id.skill_order_amount);
        itemSubmit = contentView.findViewById(R.id.skill_order_submit);
        itemPb = contentView.findViewById(R.id.skill_order_pb);
        itemCouponUsedTip = contentView.findViewById(R.id.tv_coin_coupon_used);
        itemCouponTip = contentView.findViewById(R.id.tv_coupon_tip_txt);
        itemCouponButton = contentView.findViewById(R.id.ll_coupon_button_layout);
        iconMore = contentView.findViewById(R.id.icon_more);

        titleText = contentView.findViewById(R.id.skill_order_top);
        itemSkillList = contentView.findViewById(R.id.chat_skill_list);

        if (itemSkillSingleLayout != null) {
            itemSkillSingleLayout.setVisibility(mIsShow ? View.GONE : View.VISIBLE);
        }

        if (itemSkillList != null) {
            itemSkillList.setSkillData(mUserSkill, userSkillPos, mIsShow);
            itemSkillList.updateSkills(mUserSkill);
            // Switching skills resets the quantity to 1, reselects the new skill's bundled coupon
            // (or none) and redraws the coupon row and price for it.
            itemSkillList.setListenter(new UserProfilePlayerSkillView.OnSkillListViewClick() {
                @Override
                public void onClick(int position) {
                    MethodTracer.enter(71024);
                    userSkillPos = position;
                    if (itemNumber != null) {
                        itemNumber.setMCount(1);
                    }
                    mPlayerCoupon = mUserSkill.get(userSkillPos) != null && mUserSkill.get(userSkillPos).hasCoupon() ? new PlayerCoupon(mUserSkill.get(userSkillPos).getCoupon()) : null;
                    renderConsumerResult(mPlayerCoupon);
                    MethodTracer.exit(71024);
                }
            });
        }

        if (titleText != null) {
            // Gender 0 gives the "him" title, 1 the "her" title, anything else the title field,
            // which is empty in the list constructor.
            titleText.setText(mUserGender == GENDER_MALE ? ResourceStrings.getString(R.string.user_ordersheet_order_him_title) :
                    mUserGender == GENDER_FEMALE ? ResourceStrings.getString(R.string.user_ordersheet_order_her_title) : title);
        }

        if (itemSubmit != null) {
            itemSubmit.setText(ResourceStrings.getString(R.string.user_ordersheet_order_now_submit));
        }

        ShapeDrawableFactory.create(0).topLeftRadius(12F).topRightRadius(12F).solidColor("#ffffff").into(skillOrderBg);

        // Cover, name and unit label are filled from the skill at userSkillPos when the view is
        // built.
        LZImageLoader.getInstance().displayImage(
                mUserSkill.get(userSkillPos).getCover(),
                skillOrderCover,
                new ImageLoaderOptions.Builder()
                        .loadingAnimation(R.anim.base_anim_load_img)
                        .roundCorner(DensityUtils.dpToPx(4F))
                        .build()
        );
        skillName.setText(mUserSkill.get(userSkillPos).getName());
        if (itemUnit != null) {
            // Label is value, coin text, a slash, costVal and unit; value 20 with costVal 1 and
            // unit "h" reads 20, the coin text, then /1h.
            itemUnit.setText(mUserSkill.get(userSkillPos).getValue() + ResourceStrings.getString(R.string.user_ordersheet_coin) + "/" + mUserSkill.get(userSkillPos).getCostVal() + mUserSkill.get(userSkillPos).getUnit());
        }

        // Any count above 1 clears the selected coupon before repricing, then the coupon list is
        // refetched for the new count.
        itemNumber.setOnCountChangeListener(new ControlAmountView.OnCountChangeListener() {
            @Override
            public void onCountChange(int count) {
                MethodTracer.enter(64836);
                if (count > 1) {
                    mPlayerCoupon = null;
                }
                setAmount(count);
                requestPPUserSkillOrderUsableCouponList(count);
                MethodTracer.exit(64836);
            }
        });
        // Starts each order at quantity 1; the count listener above is already attached at this
        // point.
        itemNumber.setMCount(1);

        if (itemPb != null) {
            Drawable drawable = itemPb.getIndeterminateDrawable();
            if (drawable != null) {
                // SRC_IN tints only the spinner's drawn pixels with the accent colour.
                drawable.setColorFilter(Color.parseColor("#3dbeff"), PorterDuff.Mode.SRC_IN);
            }
        }

        ShapeDrawableFactory.create(0).cornerRadius(40F).solidColorRes(R.color.color_3dbeff).into(itemSubmit);
        if (itemSubmit != null) {
            // The shared throttle key gates repeated taps. The button goes INVISIBLE rather than
            // GONE so the layout keeps its space while the spinner shows, until onRequestFail or a
            // dismiss.
            itemSubmit.setOnClickListener(v -> {
                MethodTracer.enter(61860);
                if (ClickThrottle.canClick("btn_key_1")) {
                    if (itemSubmit != null) {
                        itemSubmit.setVisibility(View.INVISIBLE);
                    }
                    if (itemPb != null) {
                        itemPb.setVisibility(View.VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onSubmitClick(mUserSkill.get(userSkillPos).getId(), itemNumber.getMCount(), mPlayerCoupon == null ? -1 : mPlayerCoupon.getId());
                    }
                }
                MethodTracer.exit(61860);
            });

        }

        if (itemCouponButton != null) {
            // The picker gets the undiscounted total (value times count), the current list and
            // selection; its result, possibly null, goes straight to renderConsumerResult.
            itemCouponButton.setOnClickListener(v -> {
                MethodTracer.enter(61861);
                int totalPrice = mUserSkill.get(userSkillPos).getValue() * itemNumber.getMCount();
                UserSkillOrderlCouponListDialog dialog = new UserSkillOrderlCouponListDialog(mActivity, mPlayerCoupons, mPlayerCoupon, totalPrice, itemNumber.getMCount());
                dialog.setCouponUseListener(new UserSkillOrderlCouponListDialog.CouponUseListenter() {
                    @Override
                    public void onUseCouponResult(@Nullable PlayerCoupon coupon) {
                        MethodTracer.enter(71335);
                        renderConsumerResult(coupon);
                        MethodTracer.exit(71335);
                    }
                });
                dialog.show();
                MethodTracer.exit(61861);
            });
        }

        MethodTracer.exit(61848);
        return contentView;
    }


    /**
     * Dismisses only while showing, so a caller can report completion after the sheet has already
     * closed.
     */
    @Override
    public void onDialogDismiss() {
        MethodTracer.enter(61858);
        if (isShowing()) {
            this.dismiss();
        }
        MethodTracer.exit(61858);
    }

    /**
     * Restores the submit button only while the sheet is visible.
     */
    @Override
    public void onPayFaild() {
        MethodTracer.enter(61859);
        if (isShowing()) {
            onRequestFail();
        }
        MethodTracer.exit(61859);
    }

    /**
     * Fetches coupons once the sheet is up, using the current count or 1 when the count view is
     * not yet bound.
     */
    @Override
    public void showDialog() {
        MethodTracer.enter(61850);
        super.showDialog();
        requestPPUserSkillOrderUsableCouponList(itemNumber == null ? 1 : itemNumber.getMCount());
        MethodTracer.exit(61850);
    }

    /**
     * Records the popup with PopupRecorder each time the sheet is shown.
     */
    @Override
    public void show() {

        MethodTracer.enter(61851);
        super.show();
        PopupRecorder.getInstance().onShow();
        MethodTracer.exit(61851);
    }

    /**
     * Builds a protobuf request with the common head, the current skill id and amount, sends it as
     * op 12403, builds the response and handles it on the main thread. Errors go to
     * SimpleObserver's default handling.
     */
    public final void requestPPUserSkillOrderUsableCouponList(int amount) {

        MethodTracer.enter(61855);
        if (mUserSkill == null) {
            MethodTracer.exit(61855);
            return;
        }

        if (mDisposable != null && mDisposable.isDisposed()) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }

        ZalneRaBusiness.RequestPPUserSkillOrderUsableCouponList.Builder requestBuilder = ZalneRaBusiness.RequestPPUserSkillOrderUsableCouponList.newBuilder();
        ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList.Builder responseBuilder = ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList.newBuilder();
        requestBuilder.setHead(RequestHeadProvider.provide());
        requestBuilder.setSkillId(mUserSkill.get(userSkillPos).getId());
        requestBuilder.setCount(amount);

        PBRxTask task = new PBRxTask(requestBuilder, responseBuilder);
        task.setOP(12403);
        // The task emits a response builder; it is built here so the observer gets an immutable
        // message.
        task.observe().map((Function<ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList.Builder, ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList>)
                pbResp -> {
                    MethodTracer.enter(61863);
                    ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList response = pbResp.build();

                    MethodTracer.exit(61863);
                    return response;
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList>() {
            @Override
            public void onSuccess(@Nullable ZalneRaBusiness.ResponsePPUserSkillOrderUsableCouponList response) {
                MethodTracer.enter(82282);
                if (response != null) {
                    if (response.hasPrompt()) {
                        // A server prompt is shown whenever present, whatever the result code.
                        PromptUtil.getInstance().showPrompt(response.getPrompt());
                    }

                    if (response.hasRcode()) {
                        // Only result code 0 replaces the list; any other code, or a missing code,
                        // keeps the previous coupons on screen.
                        if (response.getRcode() == 0) {
                            // Cleared first so the list holds only coupons valid for this count.
                            mPlayerCoupons.clear();

                            if (response.getCouponsCount() > 0 && response.getCouponsList() != null) {
                                for (ZalneRaBusiness.structPPPlayerCoupon item : response.getCouponsList()) {
                                    mPlayerCoupons.add(new PlayerCoupon(item));
                                }
                            }

                            {
                                // Redraws with the current selection so the coupon tip and price
                                // match the new list.
                                renderConsumerResult(mPlayerCoupon);
                            }

                        }
                    }
                }
                MethodTracer.exit(82282);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                MethodTracer.enter(82284);
                super.onError(e);
                MethodTracer.exit(82284);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                MethodTracer.enter(82280);
                super.onSubscribe(d);
                MethodTracer.exit(82280);
            }
        });
        MethodTracer.exit(61855);
    }

    /**
     * Draws the "no coupon chosen" state: "N" plus the has-coupons text in the accent colour, or
     * the none text in grey. With zero coupons the button is disabled and the arrow hidden, so the
     * picker cannot open.
     */
    private void renderCouponStatus(int couponSize) {
        MethodTracer.enter(61856);
        boolean hasCoupons = couponSize > 0;
        int iMore = hasCoupons ? View.VISIBLE : View.GONE;
        String tips = hasCoupons ? couponSize + ResourceStrings.getString(R.string.user_ordersheet_order_coupon_has) : ResourceStrings.getString(R.string.user_ordersheet_order_coupon_none);
        int tipColor = hasCoupons ? R.color.common_color_ff7357 : R.color.black_30;


        if (itemCouponUsedTip != null) {
            itemCouponUsedTip.setVisibility(View.GONE);
        }

        if (itemCouponTip != null) {
            itemCouponTip.setText(tips);
        }

        if (itemCouponTip != null) {
            itemCouponTip.setTextColor(ContextCompat.getColor(getContext(), tipColor));
        }

        if (itemCouponTip != null) {
            itemCouponTip.setBackground(null);
        }

        if (itemCouponButton != null) {
            itemCouponButton.setEnabled(hasCoupons ? true : false);
        }

        if (iconMore != null) {
            iconMore.setVisibility(iMore);
        }
        MethodTracer.exit(61856);
    }

    /**
     * Stores the selection, then draws the chosen-coupon look when its value is above 0, otherwise
     * the plain coupon-count state. A stored coupon with value 0 or less is kept in mPlayerCoupon
     * and still applied by setAmount.
     */
    private void renderConsumerResult(PlayerCoupon selectCcoupon) {
        MethodTracer.enter(61857);
        int totalPrice;
        int useCoupon;

        mPlayerCoupon = selectCcoupon;
        if (mPlayerCoupon != null && mPlayerCoupon.getValue() > 0) {

            TextView tvCouponTxt = itemCouponTip;
            TextView tvCouponUsed = itemCouponUsedTip;

            if (tvCouponTxt != null) {
                tvCouponTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            if (tvCouponTxt != null) {
                tvCouponTxt.setText(selectCcoupon.getName());
            }

            if (tvCouponTxt != null) {
                tvCouponTxt.setPadding(DensityUtils.dpToPx(8F), DensityUtils.dpToPx(4F), DensityUtils.dpToPx(8F), DensityUtils.dpToPx(4F));
            }

            if (tvCouponUsed != null) {
                ViewExtKt.visible(tvCouponUsed);
            }

            // Types 1 to 3 show the face value saved. Type 4 shows total minus afterPrice, floored
            // at 0: value 30, count 2, afterPrice 10 gives 60 - 10 = 50. Other types hide the
            // savings line.
            switch (selectCcoupon.getType()) {
                case 1:
                case 2:
                case 3:
                    if (tvCouponTxt != null) {
                        tvCouponTxt.setBackgroundResource(R.drawable.user_bg_normal_coupon_check);
                    }

                    if (tvCouponUsed != null) {
                        tvCouponUsed.setText(String.format(ResourceStrings.getString(R.string.user_ordersheet_order_coupon_use_result), selectCcoupon.getValue()));
                    }

                    break;
                case 4:

                    if (tvCouponTxt != null) {
                        tvCouponTxt.setBackgroundResource(R.drawable.user_bg_first_order_coupon_check);
                    }

                    totalPrice = mUserSkill.get(userSkillPos).getValue() * itemNumber.getMCount();
                    useCoupon = totalPrice - selectCcoupon.getAfterPrice();
                    if (useCoupon < 0) {
                        useCoupon = 0;
                    }

                    if (tvCouponUsed != null) {
                        tvCouponUsed.setText(String.format(ResourceStrings.getString(R.string.user_ordersheet_order_coupon_use_result), useCoupon));
                    }

                    break;
                default:
                    if (tvCouponTxt != null) {
                        tvCouponTxt.setBackgroundResource(R.drawable.user_bg_normal_coupon_check);
                    }

                    if (tvCouponUsed != null) {
                        ViewExtKt.gone(tvCouponUsed);
                    }
            }
            // Reprices so the totals reflect the coupon just drawn.
            if (itemNumber != null) {
                setAmount(itemNumber.getMCount());
            }
        } else {
            // Removes the coupon badge styling and padding set by the branch above before falling
            // back to the count tip.
            if (itemCouponTip != null) {
                itemCouponTip.setBackground(null);
            }
            if (itemCouponTip != null) {
                itemCouponTip.setPadding(0, 0, 0, 0);
            }
            if (itemCouponUsedTip != null) {
                itemCouponUsedTip.setVisibility(View.GONE);
            }
            if (itemNumber != null) {
                setAmount(itemNumber.getMCount());
            }
            renderCouponStatus(mPlayerCoupons.size());
        }
        MethodTracer.exit(61857);
    }

    /**
     * Prices the order for number units. Types 1 to 3 and unknown types subtract the coupon value;
     * type 4 subtracts total minus afterPrice. Example: value 25 times 3 is 75; a type 1 coupon
     * worth 10 shows 65 with 75 struck through; a type 4 with afterPrice 1 discounts 74 and shows
     * 1.
     */
    private void setAmount(int number) {
        MethodTracer.enter(61853);

        int totalPrice = mUserSkill.get(userSkillPos).getValue() * number;
        PlayerCoupon coupon = mPlayerCoupon;

        if (coupon != null) {
            int useCoupon;
            switch (coupon.getType()) {
                case 1:
                case 2:
                case 3:
                    useCoupon = mPlayerCoupon.getValue();
                    break;
                case 4:
                    useCoupon = totalPrice - mPlayerCoupon.getAfterPrice();
                    break;
                default:
                    useCoupon = mPlayerCoupon.getValue();
            }
            // A type 4 coupon whose afterPrice exceeds the total would give a negative discount;
            // it is floored at 0 so the price never rises.
            if (useCoupon < 0) {
                useCoupon = 0;
            }

            // A discount larger than the total shows 0 rather than a negative amount.
            totalPrice = totalPrice >= useCoupon ? totalPrice - useCoupon : 0;

            if (itemAmount != null) {
                itemAmount.setText(totalPrice + "" + ResourceStrings.getString(R.string.user_ordersheet_coin));
            }

            if (skillOrderOriginPrice != null) {
                skillOrderOriginPrice.setText(mUserSkill.get(userSkillPos).getValue() * number + "" + ResourceStrings.getString(R.string.user_ordersheet_coin));
            }

            if (skillOrderOriginPrice != null) {
                ViewExtKt.visible(skillOrderOriginPrice);
            }
        }

        // Without a coupon the plain total is shown and the struck-through original price is
        // hidden.
        if (coupon == null) {

            if (itemAmount != null) {
                itemAmount.setText(totalPrice + "" + ResourceStrings.getString(R.string.user_ordersheet_coin));
            }

            if (skillOrderOriginPrice != null) {
                ViewExtKt.gone(skillOrderOriginPrice);
            }
        }

        // Cost label scales costVal by the count: costVal 1, unit "h", count 3 gives 3h.
        if (itemCostVal != null) {
            itemCostVal.setText(mUserSkill.get(userSkillPos).getCostVal() * number + "" + mUserSkill.get(userSkillPos).getUnit());
        }
        // Kept as the pre-coupon total regardless of any coupon.
        orderPrice = mUserSkill.get(userSkillPos).getValue() * number;
        MethodTracer.exit(61853);
    }

    /**
     * Builds an insufficient-balance dialog with cancel and recharge buttons; choosing recharge
     * calls onRechargeClick for this sheet.
     */
    private void showRechargeTip() {
        MethodTracer.enter(61849);
        String title = mActivity.getResources().getString(R.string.pay_money_not_enough);
        String text = mActivity.getResources().getString(R.string.user_ordersheet_order_recharge_tip);
        String cancel = mActivity.getResources().getString(R.string.cancel);
        String submit = mActivity.getResources().getString(R.string.lizhi_popu_lizhi_recharge);

        CommonDialog.create(mActivity, title, text, cancel, null, submit, () -> onRechargeClick(SubmitUserSkillOrderlDialog.this)).show(mActivity.getSupportFragmentManager(), DialogTagHelper.newTag());
        MethodTracer.exit(61849);
    }

    /**
     * Static bridge from the recharge callback to the instance method.
     */
    public static final void onRechargeClick(SubmitUserSkillOrderlDialog dialog) {
        MethodTracer.enter(61862);
        dialog.actionToRechargePage();
        MethodTracer.exit(61862);
    }

    /**
     * Parses the H5 pay action JSON, appends notEnoughCoin=true and productPrice=orderPrice to its
     * URL and dispatches it. Parse errors are logged and nothing opens.
     */
    private void actionToRechargePage() {
        MethodTracer.enter(61852);

        String actionStr = ActionDispatcher.LoginEntrance.getLiveRoomH5PayActionString();

        try {
            JSONObject jsonObject = new JSONObject(actionStr);
            Action action = Action.parseJson(jsonObject, "");
            // Navigation happens only when the action parsed and carries a non-empty URL.
            if (action != null && !TextUtils.isEmpty(action.url)) {
                action.url = action.url + "?notEnoughCoin=true&productPrice=" + orderPrice;
                ActionDispatcher.ActionEngine.action(action, getContext());
            }
        } catch (Exception e) {
            Logz.Companion.e(e);
        }
        MethodTracer.exit(61852);
    }
}
