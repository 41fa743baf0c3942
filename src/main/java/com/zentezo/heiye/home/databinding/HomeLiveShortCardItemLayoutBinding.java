/*
 * Keeps typed references to the twelve required child views of the short live card layout, so
 * callers can reach them without repeated lookups. inflate adds that layout into a parent and
 * hands the parent to bind. bind looks up each child by id and either builds the holder or throws
 * an exception naming the first absent id. Both static methods wrap their work in
 * MethodTracer.enter and exit with one matching number, and call exit on the return path and on
 * the throw path alike.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.svga.SVGAEnableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HomeLiveShortCardItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final HomeLiveMarkBanner homeLiveMarkBanner;

  @NonNull
  public final IconFontTextView ifLock;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLiveCardStatusBg;

  @NonNull
  public final LinearLayoutCompat llAvatars;

  @NonNull
  public final SVGAEnableImageView svgaLiveCardStatus;

  @NonNull
  public final LtSvgaImageView svgaPlayer;

  @NonNull
  public final LtSvgaImageView svgaRoomTopRightMark;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Only stores the references it is given. bind reaches this constructor after every lookup has
   * returned non-null, so a direct caller has to supply non-null views itself.
   */
  public HomeLiveShortCardItemLayoutBinding(@NonNull View rootView,
      @NonNull CardView cardCover, @NonNull HomeLiveMarkBanner homeLiveMarkBanner,
      @NonNull IconFontTextView ifLock, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivLiveCardStatusBg, @NonNull LinearLayoutCompat llAvatars,
      @NonNull SVGAEnableImageView svgaLiveCardStatus, @NonNull LtSvgaImageView svgaPlayer,
      @NonNull LtSvgaImageView svgaRoomTopRightMark, @NonNull TextView tvLiveTag,
      @NonNull TextView tvName, @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.homeLiveMarkBanner = homeLiveMarkBanner;
    this.ifLock = ifLock;
    this.ivCover = ivCover;
    this.ivLiveCardStatusBg = ivLiveCardStatusBg;
    this.llAvatars = llAvatars;
    this.svgaLiveCardStatus = svgaLiveCardStatus;
    this.svgaPlayer = svgaPlayer;
    this.svgaRoomTopRightMark = svgaRoomTopRightMark;
    this.tvLiveTag = tvLiveTag;
    this.tvName = tvName;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveShortCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(120091);
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(120091);
      throw nullPointerException;
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent and returns
    // parent. The result is therefore discarded and bind is run on parent.
    inflater.inflate(R.layout.home_live_short_card_item_layout, parent);
    // The binding's root becomes parent, so getRoot returns parent rather than the inflated
    // layout.
    HomeLiveShortCardItemLayoutBinding binding = bind(parent);
    MethodTracer.exit(120091);
    return binding;
  }

  @NonNull
  public static HomeLiveShortCardItemLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(120092);
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with one break,
    // skipping construction. For example, if ivCover and tvName are both absent, the
    // cvCoverLayout, homeLiveMarkBanner and ifLock checks pass, the ivCover lookup returns null,
    // and the exception names ivCover. tvName is never tried.
    missingId: {
      id = R.id.cvCoverLayout;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.homeLiveMarkBanner;
      HomeLiveMarkBanner homeLiveMarkBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveMarkBanner == null) {
        break missingId;
      }

      id = R.id.ifLock;
      IconFontTextView ifLock = ViewBindings.findChildViewById(rootView, id);
      if (ifLock == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLiveCardStatusBg;
      ImageView ivLiveCardStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCardStatusBg == null) {
        break missingId;
      }

      id = R.id.llAvatars;
      LinearLayoutCompat llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = R.id.svgaLiveCardStatus;
      SVGAEnableImageView svgaLiveCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (svgaLiveCardStatus == null) {
        break missingId;
      }

      id = R.id.svgaPlayer;
      LtSvgaImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
        break missingId;
      }

      id = R.id.svgaRoomTopRightMark;
      LtSvgaImageView svgaRoomTopRightMark = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoomTopRightMark == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast to View changes nothing
      // because rootView is already a View.
      HomeLiveShortCardItemLayoutBinding binding = new HomeLiveShortCardItemLayoutBinding((View)
          rootView, cardCover, homeLiveMarkBanner, ifLock, ivCover, ivLiveCardStatusBg, llAvatars,
          svgaLiveCardStatus, svgaPlayer, svgaRoomTopRightMark, tvLiveTag, tvName, tvOnlineCount);
      MethodTracer.exit(120092);
      return binding;
    }
    // getResourceName turns the failed id into its full package:type/entry name, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =new NullPointerException("Missing required view with ID: ".concat(missingId));
    // exit runs before the throw, matching the enter call just as the success path does.
    MethodTracer.exit(120092);
    throw e;
  }
}
