package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.NoScrollGridView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_trend_card_image_and_text.xml</b>.
 */
public final class SocialViewTrendCardImageAndTextBinding implements ViewBinding {
  /**
   * rootView is the parent given to inflate; the layout's views are its children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final NoScrollGridView nineGrid;

  @NonNull
  public final TextView expandText;

  public SocialViewTrendCardImageAndTextBinding(@NonNull View rootView,
      @NonNull EmojiTextView contentText, @NonNull NoScrollGridView nineGrid,
      @NonNull TextView expandText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.nineGrid = nineGrid;
    this.expandText = expandText;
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
  public static SocialViewTrendCardImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(63050);
    // Null is rejected explicitly, because the @NonNull annotation does not stop a null at
    // runtime.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(63050);
      throw e;
    }
    // Attaches the layout's views to parent, and the bind below searches parent for them.
    inflater.inflate(R.layout.social_view_trend_card_image_and_text, parent);
    SocialViewTrendCardImageAndTextBinding v = bind(parent);
    MethodTracer.end(63050);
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
  public static SocialViewTrendCardImageAndTextBinding bind(@NonNull View rootView) {
    MethodTracer.begin(63051);
    // Only the first missing view is reported; the order is content, grid, then expand text.
    String missingId;
    int id = R.id.social_trend_card_image_and_text_content;
    EmojiTextView contentText = rootView.findViewById(id);
    if (contentText == null) {
      missingId = "socialTrendCardImageAndTextContent";
    } else {
      id = R.id.social_trend_card_nine_grid;
      NoScrollGridView nineGrid = rootView.findViewById(id);
      if (nineGrid == null) {
        missingId = "socialTrendCardNineGrid";
      } else {
        id = R.id.tv_expand;
        TextView expandText = rootView.findViewById(id);
        if (expandText == null) {
          missingId = "tvExpand";
        } else {
          // Reached only when all three views were found.
          SocialViewTrendCardImageAndTextBinding binding = new SocialViewTrendCardImageAndTextBinding(rootView, contentText, nineGrid, expandText);
          MethodTracer.end(63051);
          return binding;
        }
      }
    }
    // Ends the tracer before throwing, so begin and end stay paired on this path as well.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(63051);
    throw e;
  }
}
