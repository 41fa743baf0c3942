/*
 * Binds the views of a panel that combines an image list with voice playback pieces: a play icon,
 * a recording time, an SVGA animation, a tip label, a plain view and several container layouts.
 * Inflation always goes through the three-argument inflate, which inflates detached, attaches on
 * request and then calls bind. bind looks up ten children in a fixed order, casts the root to
 * LinearLayout and throws a NullPointerException naming the first missing ID. MethodTracer.enter
 * and exit bracket every method except the constructor, with exit called before each return or
 * throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPublicTrendPicVoiceBinding implements ViewBinding {
  /**
   * The inflated layout's root, which bind requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout voiceEmptyLayout;

  @NonNull
  public final FrameLayout voiceContentLayout;

  /**
   * Found under R.id.llTrendVoiceEdit, the same ID that ViewPublicTrendVoiceBinding uses for its
   * editLayout field.
   */
  @NonNull
  public final LinearLayout voiceEditLayout;

  @NonNull
  public final RecyclerView imageVoiceList;

  @NonNull
  public final ShapeTvTextView voiceTipView;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final SVGAImageView voiceSvga;

  @NonNull
  public final View voiceView;

  public ViewPublicTrendPicVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playIcon, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout voiceEmptyLayout, @NonNull FrameLayout voiceContentLayout,
      @NonNull LinearLayout voiceEditLayout, @NonNull RecyclerView imageVoiceList,
      @NonNull ShapeTvTextView voiceTipView, @NonNull TextView recordTime,
      @NonNull SVGAImageView voiceSvga, @NonNull View voiceView) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.contentLayout = contentLayout;
    this.voiceEmptyLayout = voiceEmptyLayout;
    this.voiceContentLayout = voiceContentLayout;
    this.voiceEditLayout = voiceEditLayout;
    this.imageVoiceList = imageVoiceList;
    this.voiceTipView = voiceTipView;
    this.recordTime = recordTime;
    this.voiceSvga = voiceSvga;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing ViewBinding's View return type. The tracer
    // calls wrap a plain field read.
    MethodTracer.enter(37659);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(37659);
    return linearLayout;
  }

  /**
   * Inflates {@link ViewPublicTrendPicVoiceBinding} without a parent.
   */
  @NonNull
  public static ViewPublicTrendPicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(37656);
    // Delegates with a null parent and attach false, so the root element gets no layout parameters
    // from any parent.
    ViewPublicTrendPicVoiceBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(37656);
    return binding;
  }

  /**
   * Inflates {@link ViewPublicTrendPicVoiceBinding} from the given {@code parent}.
   */
  @NonNull
  public static ViewPublicTrendPicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(37657);
    // Inflating against the parent without attaching builds layout parameters from it. addView
    // then attaches the root only when attachToParent is true, and bind runs on the returned root
    // either way.
    View root = inflater.inflate(R.layout.view_public_trend_pic_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewPublicTrendPicVoiceBinding binding = bind(root);
    MethodTracer.exit(37657);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link ViewPublicTrendPicVoiceBinding}.
   */
  @NonNull
  public static ViewPublicTrendPicVoiceBinding bind(@NonNull View rootView) {
    MethodTracer.enter(37658);
    int id;
    String missingId;
    // Each lookup that fails stores the ID's name in missingId and breaks out to the throw after
    // the block, so later IDs are not searched. For example, if the first four views are found but
    // llTrendVoiceEdit is not, the exception reads 'Missing required view with ID:
    // llTrendVoiceEdit'.
    missingId: {
      id = R.id.ivTrendRecordPlay;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        missingId = "ivTrendRecordPlay";
        break missingId;
      }

      id = R.id.llTrendContentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "llTrendContentLayout";
        break missingId;
      }

      id = R.id.llTrendVoiceContentEmptyLayout;
      FrameLayout voiceEmptyLayout = rootView.findViewById(id);
      if (voiceEmptyLayout == null) {
        missingId = "llTrendVoiceContentEmptyLayout";
        break missingId;
      }

      id = R.id.llTrendVoiceContentLayout;
      FrameLayout voiceContentLayout = rootView.findViewById(id);
      if (voiceContentLayout == null) {
        missingId = "llTrendVoiceContentLayout";
        break missingId;
      }

      id = R.id.llTrendVoiceEdit;
      LinearLayout voiceEditLayout = rootView.findViewById(id);
      if (voiceEditLayout == null) {
        missingId = "llTrendVoiceEdit";
        break missingId;
      }

      id = R.id.rvTrendImageVoiceListView;
      RecyclerView imageVoiceList = rootView.findViewById(id);
      if (imageVoiceList == null) {
        missingId = "rvTrendImageVoiceListView";
        break missingId;
      }

      id = R.id.shaptvVoiceRecordTipView;
      ShapeTvTextView voiceTipView = rootView.findViewById(id);
      if (voiceTipView == null) {
        missingId = "shaptvVoiceRecordTipView";
        break missingId;
      }

      id = R.id.tvTrendRecordTime;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        missingId = "tvTrendRecordTime";
        break missingId;
      }

      id = R.id.vSvgaVoiceView;
      SVGAImageView voiceSvga = rootView.findViewById(id);
      if (voiceSvga == null) {
        missingId = "vSvgaVoiceView";
        break missingId;
      }

      id = R.id.vVoiceView;
      // Typed as plain View, so any view class under vVoiceView satisfies the lookup.
      View voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        missingId = "vVoiceView";
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can only
      // happen after all ten lookups have succeeded.
      ViewPublicTrendPicVoiceBinding binding = new ViewPublicTrendPicVoiceBinding((LinearLayout) rootView, playIcon,
          contentLayout, voiceEmptyLayout, voiceContentLayout, voiceEditLayout, imageVoiceList,
          voiceTipView, recordTime, voiceSvga, voiceView);
      MethodTracer.exit(37658);
      return binding;
    }
    RuntimeException nullPointerException=   new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(37658);
    throw nullPointerException;
  }
}
