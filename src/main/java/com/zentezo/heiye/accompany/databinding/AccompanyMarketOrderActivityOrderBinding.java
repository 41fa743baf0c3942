/*
 * Wraps the order screen layout, accompany_market_order_activity_order, and holds typed references
 * to its root ConstraintLayout and its child views. Both inflate overloads create the hierarchy
 * from the layout and pass it to bind. bind can also be used on a hierarchy inflated elsewhere: it
 * looks up each required child by id and then builds the instance through the constructor. If any
 * child is absent, bind throws a NullPointerException that names the first missing id, so every
 * instance built by bind has all fields non-null. getRoot, getRootLayout and the container field
 * all return the same root object.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderBalanceView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderBandCopyView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderCardCountView;
import com.zentezo.heiye.accompany.market.order.ui.widget.AccompanyMarketOrderSkillSelectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned only in the constructor, so one instance stays tied to one
 * inflated hierarchy; inflate again to get a fresh set of views.
 */
public final class AccompanyMarketOrderActivityOrderBinding implements ViewBinding {

  /**
   * The root of the inflated layout. bind casts whatever view it is given to ConstraintLayout, so
   * binding a root of another type fails with a ClassCastException once the earlier lookups have
   * passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccompanyMarketOrderBalanceView abBalance;

  @NonNull
  public final AccompanyMarketOrderCardCountView acCount;

  /**
   * Same view class as acCount but looked up under its own id, so the two fields hold separate
   * instances.
   */
  @NonNull
  public final AccompanyMarketOrderCardCountView accDiscount;

  @NonNull
  public final AccompanyMarketOrderBandCopyView avBand;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Not a separate child: bind assigns the root view itself here, so container and rootView are
   * the same object, and changes made through either one affect the whole screen.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clSubContainer;

  /**
   * The tag views are bound as plain View, so code that needs a specific subclass has to cast them
   * itself.
   */
  @NonNull
  public final View firstTag;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View ivBgView;

  @NonNull
  public final View logo;

  @NonNull
  public final View secondTag;

  @NonNull
  public final View thirdTag;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvResultValues;

  @NonNull
  public final AccompanyMarketOrderSkillSelectView tvSkillFirst;

  @NonNull
  public final AccompanyMarketOrderSkillSelectView tvSkillSecond;

  @NonNull
  public final TextView tvSkillTag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewAvatarReference;

  /**
   * Stores the given references without checking them. The non-null guarantee comes only from
   * bind, which calls this after every lookup has succeeded, so a direct caller must supply valid
   * views.
   */
  public AccompanyMarketOrderActivityOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccompanyMarketOrderBalanceView abBalance,
      @NonNull AccompanyMarketOrderCardCountView acCount,
      @NonNull AccompanyMarketOrderCardCountView accDiscount,
      @NonNull AccompanyMarketOrderBandCopyView avBand, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clSubContainer,
      @NonNull View firstTag, @NonNull CircleImageView ivAvatar, @NonNull View ivBgView,
      @NonNull View logo, @NonNull View secondTag, @NonNull View thirdTag,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountTag, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvResultPrice,
      @NonNull TextView tvResultValues, @NonNull AccompanyMarketOrderSkillSelectView tvSkillFirst,
      @NonNull AccompanyMarketOrderSkillSelectView tvSkillSecond, @NonNull TextView tvSkillTag,
      @NonNull TextView tvTips, @NonNull View viewAvatarReference) {
    this.rootView = rootView;
    this.abBalance = abBalance;
    this.acCount = acCount;
    this.accDiscount = accDiscount;
    this.avBand = avBand;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.clSubContainer = clSubContainer;
    this.firstTag = firstTag;
    this.ivAvatar = ivAvatar;
    this.ivBgView = ivBgView;
    this.logo = logo;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTag = tvDiscountTag;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvResultPrice = tvResultPrice;
    this.tvResultValues = tvResultValues;
    this.tvSkillFirst = tvSkillFirst;
    this.tvSkillSecond = tvSkillSecond;
    this.tvSkillTag = tvSkillTag;
    this.tvTips = tvTips;
    this.viewAvatarReference = viewAvatarReference;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type; getRoot returns the same object
   * typed as View, as the ViewBinding interface requires.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each method here opens with MethodTracer.i and calls MethodTracer.o with the same number
    // before every return or throw; keep that pairing when adding a new exit path.
    MethodTracer.i(35807);
    ConstraintLayout r = getRootLayout();
    MethodTracer.o(35807);
    return r;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with
   * {@code root} = {@code null} and {@code attachToRoot} = {@code false}.
   */

  @NonNull
  public static AccompanyMarketOrderActivityOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(35804);
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are not applied, and the result stays detached until a caller
    // adds it somewhere.
    AccompanyMarketOrderActivityOrderBinding accompanyMarketOrderActivityOrderBinding = inflate(inflater, null, false);
    MethodTracer.o(35804);
    return accompanyMarketOrderActivityOrderBinding;
  }

  /**
   * Inflates a new view and binds all of the field variables in the hierarchy.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy or null.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The binding.
   */

  @NonNull
  public static AccompanyMarketOrderActivityOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35805);
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which lets this method return the layout's own root rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.accompany_market_order_activity_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so binding happens on an attached hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyMarketOrderActivityOrderBinding accompanyMarketOrderActivityOrderBinding = bind(root);
    MethodTracer.o(35805);
    return accompanyMarketOrderActivityOrderBinding;
  }

  /**
   * Binds the the views in the given root.
   *
   * @param rootView The root view.
   * @return The binding.
   * @throws NullPointerException when a view with a id doesn't exist in rootView.
   */

  @NonNull
  public static AccompanyMarketOrderActivityOrderBinding bind(@NonNull View rootView) {
    MethodTracer.i(35806);
    // viewId is set before each lookup and left unchanged by the break, so after the labeled block
    // it holds the id of the first view that was not found.
    int viewId;
    // The labeled block gives one shared failure exit: any null lookup breaks out to the error
    // code after the block, and only the path where every lookup succeeds reaches the return
    // inside it. Lookups run in field order, so if both abBalance and tvTips are missing, the
    // message names abBalance.
    rootId: {
      viewId = R.id.abBalance;
      // findChildViewById returns null instead of throwing when the id is absent. Its generic
      // result is assigned to the declared type, so a view of a different class under this id
      // fails with a ClassCastException at this line.
      AccompanyMarketOrderBalanceView abBalance = ViewBindings.findChildViewById(rootView, viewId);
      if (abBalance == null) {
        break rootId;
      }

      viewId = R.id.acCount;
      AccompanyMarketOrderCardCountView acCount = ViewBindings.findChildViewById(rootView, viewId);
      if (acCount == null) {
        break rootId;
      }

      viewId = R.id.accDiscount;
      AccompanyMarketOrderCardCountView accDiscount = ViewBindings.findChildViewById(rootView, viewId);
      if (accDiscount == null) {
        break rootId;
      }

      viewId = R.id.avBand;
      AccompanyMarketOrderBandCopyView avBand = ViewBindings.findChildViewById(rootView, viewId);
      if (avBand == null) {
        break rootId;
      }

      viewId = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, viewId);
      if (btnConfirm == null) {
        break rootId;
      }

      // container is not looked up: the root itself is cast, which succeeds whenever rootView is a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      viewId = R.id.clSubContainer;
      ConstraintLayout clSubContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (clSubContainer == null) {
        break rootId;
      }

      viewId = R.id.firstTag;
      View firstTag = ViewBindings.findChildViewById(rootView, viewId);
      if (firstTag == null) {
        break rootId;
      }

      viewId = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
      if (ivAvatar == null) {
        break rootId;
      }

      viewId = R.id.ivBgView;
      View ivBgView = ViewBindings.findChildViewById(rootView, viewId);
      if (ivBgView == null) {
        break rootId;
      }

      viewId = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, viewId);
      if (logo == null) {
        break rootId;
      }

      viewId = R.id.secondTag;
      View secondTag = ViewBindings.findChildViewById(rootView, viewId);
      if (secondTag == null) {
        break rootId;
      }

      viewId = R.id.thirdTag;
      View thirdTag = ViewBindings.findChildViewById(rootView, viewId);
      if (thirdTag == null) {
        break rootId;
      }

      viewId = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, viewId);
      if (tvDiscountPrice == null) {
        break rootId;
      }

      viewId = R.id.tvDiscountTag;
      TextView tvDiscountTag = ViewBindings.findChildViewById(rootView, viewId);
      if (tvDiscountTag == null) {
        break rootId;
      }

      viewId = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, viewId);
      if (tvName == null) {
        break rootId;
      }

      viewId = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, viewId);
      if (tvOriginPrice == null) {
        break rootId;
      }

      viewId = R.id.tvPriceTag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, viewId);
      if (tvPriceTag == null) {
        break rootId;
      }

      viewId = R.id.tvResultPrice;
      TextView tvResultPrice = ViewBindings.findChildViewById(rootView, viewId);
      if (tvResultPrice == null) {
        break rootId;
      }

      viewId = R.id.tvResultValues;
      TextView tvResultValues = ViewBindings.findChildViewById(rootView, viewId);
      if (tvResultValues == null) {
        break rootId;
      }

      viewId = R.id.tvSkillFirst;
      AccompanyMarketOrderSkillSelectView tvSkillFirst = ViewBindings.findChildViewById(rootView, viewId);
      if (tvSkillFirst == null) {
        break rootId;
      }

      viewId = R.id.tvSkillSecond;
      AccompanyMarketOrderSkillSelectView tvSkillSecond = ViewBindings.findChildViewById(rootView, viewId);
      if (tvSkillSecond == null) {
        break rootId;
      }

      viewId = R.id.tvSkillTag;
      TextView tvSkillTag = ViewBindings.findChildViewById(rootView, viewId);
      if (tvSkillTag == null) {
        break rootId;
      }

      viewId = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTips == null) {
        break rootId;
      }

      viewId = R.id.viewAvatarReference;
      View viewAvatarReference = ViewBindings.findChildViewById(rootView, viewId);
      if (viewAvatarReference == null) {
        break rootId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again to fill the
      // rootView field, which is the same object as container.
      AccompanyMarketOrderActivityOrderBinding accompanyMarketOrderActivityOrderBinding = new AccompanyMarketOrderActivityOrderBinding((ConstraintLayout) rootView, abBalance,
          acCount, accDiscount, avBand, btnConfirm, container, clSubContainer, firstTag, ivAvatar,
          ivBgView, logo, secondTag, thirdTag, tvDiscountPrice, tvDiscountTag, tvName,
          tvOriginPrice, tvPriceTag, tvResultPrice, tvResultValues, tvSkillFirst, tvSkillSecond,
          tvSkillTag, tvTips, viewAvatarReference);
      MethodTracer.o(35806);
      return accompanyMarketOrderActivityOrderBinding;
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example "Missing required view with ID: <package>:id/tvTips".
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // MethodTracer.o is called before the throw so that this exit, like the successful return,
    // pairs with the MethodTracer.i at entry.
    MethodTracer.o(35806);
    throw nullPointerException;
  }
}
