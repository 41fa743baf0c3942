package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_trend_card_forward.xml</b>.
 */
public final class SocialViewTrendCardForwardBinding implements ViewBinding {
  /**
   * rootView is the parent that the layout was inflated into, not a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EmojiTextView tintTrendOriginWasDeleted;

  @NonNull
  public final EmojiTextView forwardContent;

  @NonNull
  public final FrameLayout forwardOriginLayout;

  @NonNull
  public final ViewStub originImageTextStub;

  public SocialViewTrendCardForwardBinding(@NonNull View rootView,
      @NonNull EmojiTextView tintTrendOriginWasDeleted, @NonNull EmojiTextView forwardContent,
      @NonNull FrameLayout forwardOriginLayout, @NonNull ViewStub originImageTextStub) {
    this.rootView = rootView;
    this.tintTrendOriginWasDeleted = tintTrendOriginWasDeleted;
    this.forwardContent = forwardContent;
    this.forwardOriginLayout = forwardOriginLayout;
    this.originImageTextStub = originImageTextStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   *
   * @param parent The parent view to inflate this layout into.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewTrendCardForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(39388);
    // @NonNull is not enforced at runtime. This check rejects null before inflating, with "parent"
    // as the message.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(39388);
      throw e;
    }
    // The two-argument inflate attaches the layout's views directly to parent when parent is
    // non-null.
    inflater.inflate(R.layout.social_view_trend_card_forward, parent);
    // The lookup covers all of parent, so another view there with the same id can be matched.
    SocialViewTrendCardForwardBinding v = bind(parent);
    MethodTracer.end(39388);
    return v;
  }

  /**
   * Binds the given {@link View}.
   *
   * @param rootView The root view to bind a new binding.
   *
   * @return The newly created view binding for the {@code rootView}.
   */
  @NonNull
  public static SocialViewTrendCardForwardBinding bind(@NonNull View rootView) {
    MethodTracer.begin(39389);
    // Lookups stop at the first missing view, so only that one id is reported, in field order.
    String missingId;
    int id = R.id.tint_trend_origin_was_deleted;
    EmojiTextView tintTrendOriginWasDeleted = rootView.findViewById(id);
    if (tintTrendOriginWasDeleted == null) {
      missingId = "tintTrendOriginWasDeleted";
    } else {
      id = R.id.trend_card_forward_content;
      EmojiTextView forwardContent = rootView.findViewById(id);
      if (forwardContent == null) {
        missingId = "trendCardForwardContent";
      } else {
        id = R.id.trend_card_item_forward_origin_layout;
        FrameLayout forwardOriginLayout = rootView.findViewById(id);
        if (forwardOriginLayout == null) {
          missingId = "trendCardItemForwardOriginLayout";
        } else {
          id = R.id.trend_card_item_origin_image_text;
          // A ViewStub is removed from the hierarchy once it is inflated, so binding after that
          // reports it missing.
          ViewStub originImageTextStub = rootView.findViewById(id);
          if (originImageTextStub == null) {
            missingId = "trendCardItemOriginImageText";
          } else {
            SocialViewTrendCardForwardBinding binding = new SocialViewTrendCardForwardBinding(rootView, tintTrendOriginWasDeleted, forwardContent, forwardOriginLayout, originImageTextStub);
            MethodTracer.end(39389);
            return binding;
          }
        }
      }
    }
    // missingId is assigned on every path that reaches here.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(39389);
    throw e;
  }
}
