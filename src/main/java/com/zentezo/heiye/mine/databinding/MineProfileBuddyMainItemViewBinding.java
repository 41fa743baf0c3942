/*
 * Holds typed references to the views of the buddy main item layout, so callers reach each view
 * through a field instead of repeated id lookups. A binding is made either by inflate, which
 * inflates the layout and hands the new root to bind, or by calling bind on a root that already
 * exists. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. Only when every lookup succeeds does it
 * call the constructor. getRoot and getRootView return the root, and the rootView and rootLayout
 * fields both hold that same object when the binding comes from bind.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineProfileBuddyMainItemViewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot and getRootView; bind passes the same
   * object here and as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final FrameLayout editDeclarationButton;

  @NonNull
  public final TextView editDeclarationEntry;

  @NonNull
  public final HYEffectView effectBackgroundView;

  @NonNull
  public final IconFontTextView emptyTip;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flHide;

  @NonNull
  public final FrameLayout flReverso;

  @NonNull
  public final FrameLayout hideOrShowRelationButton;

  @NonNull
  public final HYEffectView hyEffectView;

  @NonNull
  public final FontTextView iconLock;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarDefaultBorder;

  @NonNull
  public final CircleImageView ivAvatarFailBorder;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivAvatarWidget;

  @NonNull
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivDefaultAvatarFrame;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final ImageView ivLeftLabel;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivRelation;

  @NonNull
  public final TextView ivRelationName;

  @NonNull
  public final ImageView ivRelationNameBg;

  @NonNull
  public final ImageView ivRightLabel;

  @NonNull
  public final FrameLayout liftRelationButton;

  @NonNull
  public final LinearLayoutCompat llUserName;

  /**
   * Not found by id: bind fills it by casting the root itself, so a binding built by bind has this
   * and rootView pointing at one instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvHideOrShowRelation;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvReverso;

  @NonNull
  public final TextView tvUserNames;

  public MineProfileBuddyMainItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardLayout, @NonNull RelativeLayout cardView, @NonNull FrameLayout container,
      @NonNull RelativeLayout contentPanel, @NonNull FrameLayout editDeclarationButton, @NonNull TextView editDeclarationEntry, @NonNull HYEffectView effectBackgroundView, @NonNull IconFontTextView emptyTip,
      @NonNull FrameLayout flEdit, @NonNull FrameLayout flHide, @NonNull FrameLayout flReverso,
      @NonNull FrameLayout hideOrShowRelationButton, @NonNull HYEffectView hyEffectView, @NonNull FontTextView iconLock,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarDefaultBorder,
      @NonNull CircleImageView ivAvatarFailBorder, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivAvatarWidget, @NonNull ImageView ivBgCircle,
      @NonNull ImageView ivCardBg, @NonNull ImageView ivDefaultAvatarFrame, @NonNull ImageView ivImageBg, @NonNull ImageView ivLeftLabel, @NonNull ImageView ivLock, @NonNull ImageView ivRelation,
      @NonNull TextView ivRelationName, @NonNull ImageView ivRelationNameBg, @NonNull ImageView ivRightLabel,
      @NonNull FrameLayout liftRelationButton, @NonNull LinearLayoutCompat llUserName, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvDate, @NonNull TextView tvDays, @NonNull TextView tvDeclaration, @NonNull TextView tvEdit,
      @NonNull TextView tvHide, @NonNull TextView tvHideOrShowRelation, @NonNull TextView tvLevelName, @NonNull TextView tvRelationName, @NonNull TextView tvReverso,
      @NonNull TextView tvUserNames) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.container = container;
    this.contentPanel = contentPanel;
    this.editDeclarationButton = editDeclarationButton;
    this.editDeclarationEntry = editDeclarationEntry;
    this.effectBackgroundView = effectBackgroundView;
    this.emptyTip = emptyTip;
    this.flEdit = flEdit;
    this.flHide = flHide;
    this.flReverso = flReverso;
    this.hideOrShowRelationButton = hideOrShowRelationButton;
    this.hyEffectView = hyEffectView;
    this.iconLock = iconLock;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefaultBorder = ivAvatarDefaultBorder;
    this.ivAvatarFailBorder = ivAvatarFailBorder;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivAvatarWidget = ivAvatarWidget;
    this.ivBgCircle = ivBgCircle;
    this.ivCardBg = ivCardBg;
    this.ivDefaultAvatarFrame = ivDefaultAvatarFrame;
    this.ivImageBg = ivImageBg;
    this.ivLeftLabel = ivLeftLabel;
    this.ivLock = ivLock;
    this.ivRelation = ivRelation;
    this.ivRelationName = ivRelationName;
    this.ivRelationNameBg = ivRelationNameBg;
    this.ivRightLabel = ivRightLabel;
    this.liftRelationButton = liftRelationButton;
    this.llUserName = llUserName;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvDeclaration = tvDeclaration;
    this.tvEdit = tvEdit;
    this.tvHide = tvHide;
    this.tvHideOrShowRelation = tvHideOrShowRelation;
    this.tvLevelName = tvLevelName;
    this.tvRelationName = tvRelationName;
    this.tvReverso = tvReverso;
    this.tvUserNames = tvUserNames;
  }

  /**
   * Returns the root with its concrete RelativeLayout type and without tracing; getRoot wraps this
   * for the ViewBinding interface.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the root as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    // The same tag is passed to onMethodEnter and onMethodExit so the tracer can pair the two
    // calls, and the exit is recorded before the return.
    MethodTracer.onMethodEnter(29067);
    RelativeLayout root = getRootView();
    MethodTracer.onMethodExit(29067);
    return root;
  }

  @NonNull
  public static MineProfileBuddyMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(29065);
    // The parent is handed to the inflater only so the root's layout parameters can be generated
    // from it. The inflater is always told not to attach, which leaves the explicit addView below
    // as the single point where the view is added.
    View view = inflater.inflate(R.layout.mine_profile_buddy_main_item_view, parent, false);
    // When false, the caller owns the returned root and must add it to a hierarchy itself, as a
    // RecyclerView adapter does with an item view.
    if (attachToParent) {
      parent.addView(view);
    }

    // Binding runs after any attaching, so if a required child is missing the exception is thrown
    // even though the view has already been added to parent.
    MineProfileBuddyMainItemViewBinding binding = bind(view);
    MethodTracer.onMethodExit(29065);
    return binding;
  }

  /**
   * Builds a binding over an existing root. Each required child is found with
   * ViewBindings.findChildViewById, each null result ends the nested chain, and the constructor is
   * reached only at the innermost level. The local id always holds the id of the lookup just
   * attempted, so when the chain falls through it names the missing view. Example: if card_view
   * and container are found but contentPanel is not, id equals R.id.contentPanel at the throw and
   * the message names that resource.
   */
  @NonNull
  public static MineProfileBuddyMainItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(29066);
    // Assigned only on the failure path, after the chain of lookups has fallen through.
    String missingId;
    // A failed lookup stops every later lookup from running, so only the first absent id is
    // reported even if several views are missing.
    int id = R.id.card_view;
    // findChildViewById is generic in its return type, so the assignment casts the result to the
    // declared class. A view with this id but of another class fails with ClassCastException here
    // rather than reaching the null check.
    RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView != null) {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = R.id.contentPanel;
        RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
        if (contentPanel != null) {
          id = R.id.empty_tip;
          IconFontTextView emptyTip = ViewBindings.findChildViewById(rootView, id);
          if (emptyTip != null) {
            id = R.id.flEdit;
            FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
            if (flEdit != null) {
              id = R.id.flHide;
              FrameLayout flHide = ViewBindings.findChildViewById(rootView, id);
              if (flHide != null) {
                id = R.id.flReverso;
                FrameLayout flReverso = ViewBindings.findChildViewById(rootView, id);
                if (flReverso != null) {
                  id = R.id.hyEffectView;
                  HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
                  if (hyEffectView != null) {
                    id = R.id.iconLock;
                    FontTextView iconLock = ViewBindings.findChildViewById(rootView, id);
                    if (iconLock != null) {
                      id = R.id.ivAvatar;
                      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                      if (ivAvatar != null) {
                        id = R.id.ivAvatarDefaultBorder;
                        CircleImageView ivAvatarDefaultBorder = ViewBindings.findChildViewById(rootView, id);
                        if (ivAvatarDefaultBorder != null) {
                          id = R.id.ivAvatarFailBorder;
                          CircleImageView ivAvatarFailBorder = ViewBindings.findChildViewById(rootView, id);
                          if (ivAvatarFailBorder != null) {
                            id = R.id.ivBgCircle;
                            ImageView ivBgCircle = ViewBindings.findChildViewById(rootView, id);
                            if (ivBgCircle != null) {
                              id = R.id.ivImageBg;
                              ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
                              if (ivImageBg != null) {
                                id = R.id.ivLeftLabel;
                                ImageView ivLeftLabel = ViewBindings.findChildViewById(rootView, id);
                                if (ivLeftLabel != null) {
                                  id = R.id.ivRelation;
                                  ImageView ivRelation = ViewBindings.findChildViewById(rootView, id);
                                  if (ivRelation != null) {
                                    id = R.id.ivRelationName;
                                    TextView ivRelationName = ViewBindings.findChildViewById(rootView, id);
                                    if (ivRelationName != null) {
                                      id = R.id.ivRightLabel;
                                      ImageView ivRightLabel = ViewBindings.findChildViewById(rootView, id);
                                      if (ivRightLabel != null) {
                                        id = R.id.llUserName;
                                        LinearLayoutCompat llUserName = ViewBindings.findChildViewById(rootView, id);
                                        if (llUserName != null) {
                                          // The root is cast rather than looked up, so bind
                                          // requires the root itself to be a RelativeLayout. Any
                                          // other root type throws ClassCastException at this
                                          // point, after all the earlier lookups have already
                                          // succeeded.
                                          RelativeLayout rootLayout = (RelativeLayout)rootView;
                                          id = R.id.tvDate;
                                          TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                                          if (tvDate != null) {
                                            id = R.id.tvDeclaration;
                                            TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDeclaration != null) {
                                              id = R.id.tvEdit;
                                              TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
                                              if (tvEdit != null) {
                                                id = R.id.tvHide;
                                                TextView tvHide = ViewBindings.findChildViewById(rootView, id);
                                                if (tvHide != null) {
                                                  id = R.id.tvLevelName;
                                                  TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
                                                  if (tvLevelName != null) {
                                                    id = R.id.tvReverso;
                                                    TextView tvReverso = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvReverso != null) {
                                                      id = R.id.tvUserNames;
                                                      TextView tvUserNames = ViewBindings.findChildViewById(rootView, id);
                                                      if (tvUserNames != null) {
                                                        // From here the lookups start a second run in name
                                                        // order, after tvUserNames. The order does not
                                                        // affect a successful bind; it decides only which id
                                                        // is reported when more than one view is absent.
                                                        id = R.id.cardLayout;
                                                        FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (cardLayout != null) {
                                                          id = R.id.editDeclarationButton;
                                                          FrameLayout editDeclarationButton = ViewBindings.findChildViewById(rootView, id);
                                                          if (editDeclarationButton != null) {
                                                            id = R.id.editDeclarationEntry;
                                                            TextView editDeclarationEntry = ViewBindings.findChildViewById(rootView, id);
                                                            if (editDeclarationEntry != null) {
                                                              id = R.id.effectBackgroundView;
                                                              HYEffectView effectBackgroundView = ViewBindings.findChildViewById(rootView, id);
                                                              if (effectBackgroundView != null) {
                                                                id = R.id.hideOrShowRelationButton;
                                                                FrameLayout hideOrShowRelationButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (hideOrShowRelationButton != null) {
                                                                  id = R.id.ivAvatarFrame;
                                                                  ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
                                                                  if (ivAvatarFrame != null) {
                                                                    id = R.id.ivAvatarWidget;
                                                                    ImageView ivAvatarWidget = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivAvatarWidget != null) {
                                                                      id = R.id.ivCardBg;
                                                                      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
                                                                      if (ivCardBg != null) {
                                                                        id = R.id.ivDefaultAvatarFrame;
                                                                        ImageView ivDefaultAvatarFrame = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivDefaultAvatarFrame != null) {
                                                                          id = R.id.ivLock;
                                                                          ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
                                                                          if (ivLock != null) {
                                                                            id = R.id.ivRelationNameBg;
                                                                            ImageView ivRelationNameBg = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivRelationNameBg != null) {
                                                                              id = R.id.liftRelationButton;
                                                                              FrameLayout liftRelationButton = ViewBindings.findChildViewById(rootView, id);
                                                                              if (liftRelationButton != null) {
                                                                                id = R.id.tvDays;
                                                                                TextView tvDays = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDays != null) {
                                                                                  id = R.id.tvHideOrShowRelation;
                                                                                  TextView tvHideOrShowRelation = ViewBindings.findChildViewById(rootView, id);
                                                                                  if (tvHideOrShowRelation != null) {
                                                                                    id = R.id.tvRelationName;
                                                                                    TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvRelationName != null) {
                                                                                      // Reached only when every lookup returned non-null.
                                                                                      // The arguments follow constructor order, and
                                                                                      // rootLayout is given both as the root and as the
                                                                                      // rootLayout field.
                                                                                      MineProfileBuddyMainItemViewBinding binding = new MineProfileBuddyMainItemViewBinding(rootLayout, cardLayout, cardView, container, contentPanel, editDeclarationButton, editDeclarationEntry, effectBackgroundView, emptyTip, flEdit, flHide, flReverso, hideOrShowRelationButton, hyEffectView, iconLock, ivAvatar, ivAvatarDefaultBorder, ivAvatarFailBorder, ivAvatarFrame, ivAvatarWidget, ivBgCircle, ivCardBg, ivDefaultAvatarFrame, ivImageBg, ivLeftLabel, ivLock, ivRelation, ivRelationName, ivRelationNameBg, ivRightLabel, liftRelationButton, llUserName, rootLayout, tvDate, tvDays, tvDeclaration, tvEdit, tvHide, tvHideOrShowRelation, tvLevelName, tvRelationName, tvReverso, tvUserNames);
                                                                                      MethodTracer.onMethodExit(29066);
                                                                                      return binding;
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message identifies the view by its layout id rather than by a number.
    missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a view absent from the layout rather than a null argument,
    // and its message carries the first absent id.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tracer exit is recorded before the throw, so the failed call is still paired with its
    // enter.
    MethodTracer.onMethodExit(29066);
    throw exception;
  }
}
