package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_view_contribute_item} can be used to get an instance
 * of {@link View} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveViewContributeItemBinding implements ViewBinding {
  /**
   * This is whatever view bind received, which after inflate is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView coinDescribe;

  @NonNull
  public final UserIconHollowImageView userCover;

  @NonNull
  public final TextView userName;

  public LiveViewContributeItemBinding(@NonNull View root, @NonNull TextView index,
      @NonNull TextView coinCount, @NonNull TextView coinDescribe,
      @NonNull UserIconHollowImageView userCover, @NonNull TextView userName) {
    this.root = root;
    this.index = index;
    this.coinCount = coinCount;
    this.coinDescribe = coinDescribe;
    this.userCover = userCover;
    this.userName = userName;
  }

  /**
   * Unlike the other methods, this one has no MethodTracer calls and returns root unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates an instance of {@link LiveViewContributeItemBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   *
   * @return new instance
   */
  @NonNull
  public static LiveViewContributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is the only inflate overload, and it requires a parent because the layout is inflated
    // directly into it.
    MethodTracer.d(95082);
    // This check runs before inflating, so nothing is added to a null parent.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.e(95082);
      throw nullPointerException;
    }

    // The two-argument inflate with a non-null parent attaches the content to parent and returns
    // parent, so the return value is ignored and parent is what gets bound.
    inflater.inflate(R.layout.live_view_contribute_item, parent);
    // findViewById searches all of parent; if parent already holds views with these IDs, a lookup
    // may return those instead of the ones just added.
    LiveViewContributeItemBinding bind = bind(parent);
    MethodTracer.e(95082);
    return bind;
  }

  /**
   * Binds the {@link View} of the given {@code root} to a new instance of
   * {@link LiveViewContributeItemBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param root The root view of the inflated layout
   * @return new instance of {@link LiveViewContributeItemBinding} that binds the {@code root}
   *          {@link View}.
   */
  @NonNull
  public static LiveViewContributeItemBinding bind(@NonNull View root) {
    MethodTracer.d(95083);
    String missingId;
    // Lookups run in the order index, count, describe, cover, name, and the first missing ID is
    // reported in camel case, e.g. liveContributeUserCover for R.id.live_contribute_user_cover.
    missingId = "liveContributeIndex";
    TextView index = root.findViewById(R.id.live_contribute_index);
    if (index != null) {
      missingId = "liveContributeLizhiCount";
      TextView coinCount = root.findViewById(R.id.live_contribute_lizhi_count);
      if (coinCount != null) {
        missingId = "liveContributeLizhiDescribe";
        TextView coinDescribe = root.findViewById(R.id.live_contribute_lizhi_describe);
        if (coinDescribe != null) {
          missingId = "liveContributeUserCover";
          UserIconHollowImageView userCover = root.findViewById(R.id.live_contribute_user_cover);
          if (userCover != null) {
            missingId = "liveContributeUserName";
            TextView userName = root.findViewById(R.id.live_contribute_user_name);
            if (userName != null) {
              // root is passed on without a cast, so any View type is accepted as the root.
              LiveViewContributeItemBinding liveViewContributeItemBinding = new LiveViewContributeItemBinding(root, index,
                  coinCount, coinDescribe, userCover, userName);
              MethodTracer.e(95083);
              return liveViewContributeItemBinding;
            }
          }
        }
      }
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(95083);
    throw nullPointerException;
  }
}
