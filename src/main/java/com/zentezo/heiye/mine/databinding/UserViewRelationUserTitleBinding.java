/*
 * Binds the relation user title layout: an icon-font more button, a RelativeLayout title bar, a
 * RecyclerView for the relation list, and two TextViews for the all-more link and the card title.
 * inflate requires a parent, inflates the layout into it and binds on the parent, so getRoot
 * returns that parent. bind resolves the five views by id in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its resource. Every exit from inflate
 * and bind ends the MethodTracer section it started.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class UserViewRelationUserTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IconFontTextView cardMore;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView relationList;

  @NonNull
  public final TextView allMore;

  @NonNull
  public final TextView cardTitle;

  public UserViewRelationUserTitleBinding(@NonNull View rootView,
      @NonNull IconFontTextView cardMore, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView relationList, @NonNull TextView allMore, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardMore = cardMore;
    this.titleLayout = titleLayout;
    this.relationList = relationList;
    this.allMore = allMore;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewRelationUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull  ViewGroup parent) {
    MethodTracer.start(112639);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(112639);
      throw e;
    }
    // bind runs on parent, so the lookups cover everything under parent, including any children it
    // already had before this layout was added.
    inflater.inflate(R.layout.user_view_relation_user_title, parent);
    UserViewRelationUserTitleBinding userViewRelationUserTitleBinding = bind(parent);
    MethodTracer.end(112639);
    return userViewRelationUserTitleBinding;
  }

  @NonNull
  public static UserViewRelationUserTitleBinding bind(@NonNull View rootView) {
    MethodTracer.start(112640);
    int id;
    // id is reassigned before each lookup; on a break it holds the id of the first view that was
    // null, and later views are never looked up. For example, if rvRelation is absent the message
    // names rvRelation even when tv_all_more is also missing.
    missingId: {
      id = R.id.itv_card_more;
      IconFontTextView cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rvRelation;
      RecyclerView relationList = ViewBindings.findChildViewById(rootView, id);
      if (relationList == null) {
        break missingId;
      }

      id = R.id.tv_all_more;
      TextView allMore = ViewBindings.findChildViewById(rootView, id);
      if (allMore == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      UserViewRelationUserTitleBinding binding =   new UserViewRelationUserTitleBinding(rootView, cardMore,
          titleLayout, relationList, allMore, cardTitle);
      MethodTracer.end(112640);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(112640);
    throw e;
  }
}
