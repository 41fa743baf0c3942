/*
 * Gives typed access to the mine-elf fragment layout, which has sixteen required children. These
 * are an owner panel and a side bar, two text views, eight plain views, a ViewPager2 and three
 * ViewStubs. inflate creates the tree unattached, optionally adds it to a parent, and passes the
 * root to bind. bind checks the children in a fixed order and fails on the first absent one with a
 * NullPointerException that names it. After construction the holder only exposes final references;
 * it does not inflate the stubs or set up the pager.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainOwnerShowView;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSideBarView;

public final class AccompanyElfMainFragmentMineElfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccompanyElfMainOwnerShowView ownerShowPanel;

  @NonNull
  public final AccompanyElfMainSideBarView sideBarView;

  @NonNull
  public final TextView elfQuoteText;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final View appreciateView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View buttonView;

  @NonNull
  public final View elfQuoteView;

  @NonNull
  public final View remainTimeIconView;

  @NonNull
  public final View leftArrowView;

  @NonNull
  public final View remainTimeView;

  @NonNull
  public final View rightArrowView;

  /**
   * Only the pager itself is bound; this holder sets no adapter or pages on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * These fields hold the stubs, not their content. ViewStub.inflate removes the stub from the
   * hierarchy, so afterwards these three fields still point at the detached stub, and the inflated
   * view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub skillStub;

  @NonNull
  public final ViewStub skinStub;

  @NonNull
  public final ViewStub taskStub;

  /**
   * Stores the sixteen references as given. Argument order must match the parameter order, because
   * eight of them share the View type and a swap would still compile.
   */
  public AccompanyElfMainFragmentMineElfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccompanyElfMainOwnerShowView ownerShowPanel,
      @NonNull AccompanyElfMainSideBarView sideBarView, @NonNull TextView elfQuoteText,
      @NonNull TextView remainTimeText, @NonNull View appreciateView, @NonNull View bgView,
      @NonNull View buttonView, @NonNull View elfQuoteView, @NonNull View remainTimeIconView,
      @NonNull View leftArrowView, @NonNull View remainTimeView, @NonNull View rightArrowView,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub skillStub, @NonNull ViewStub skinStub,
      @NonNull ViewStub taskStub) {
    this.rootView = rootView;
    this.ownerShowPanel = ownerShowPanel;
    this.sideBarView = sideBarView;
    this.elfQuoteText = elfQuoteText;
    this.remainTimeText = remainTimeText;
    this.appreciateView = appreciateView;
    this.bgView = bgView;
    this.buttonView = buttonView;
    this.elfQuoteView = elfQuoteView;
    this.remainTimeIconView = remainTimeIconView;
    this.leftArrowView = leftArrowView;
    this.remainTimeView = remainTimeView;
    this.rightArrowView = rightArrowView;
    this.viewPager = viewPager;
    this.skillStub = skillStub;
    this.skinStub = skinStub;
    this.taskStub = taskStub;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35659);
    // Same instance as getRootLayout, typed as View for ViewBinding.
    ConstraintLayout tReturn = getRootLayout();
    MethodTracer.o(35659);
    return tReturn;
  }

  @NonNull
  public static AccompanyElfMainFragmentMineElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35657);
    // attachToRoot false makes inflate return the layout root; any parent passed only contributes
    // layout params.
    View root = inflater.inflate(R.layout.accompany_elf_main_fragment_mine_elf, parent, false);
    // A true flag calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyElfMainFragmentMineElfBinding tAccompanyElfMainFragmentMineElfBinding = bind(root);
    MethodTracer.o(35657);
    return tAccompanyElfMainFragmentMineElfBinding;
  }

  @NonNull
  public static AccompanyElfMainFragmentMineElfBinding bind(@NonNull View rootView) {
    MethodTracer.i(35658);
    int id;
    // Each lookup that yields null breaks out with id still set to that view and skips the rest.
    // For example, if tvRemainTime is absent, the twelve lookups after it never run and the
    // message names tvRemainTime.
    missingId: {
      id = R.id.osvOwnerPanel;
      AccompanyElfMainOwnerShowView ownerShowPanel = ViewBindings.findChildViewById(rootView, id);
      if (ownerShowPanel == null) {
        break missingId;
      }

      id = R.id.sbvSideBar;
      AccompanyElfMainSideBarView sideBarView = ViewBindings.findChildViewById(rootView, id);
      if (sideBarView == null) {
        break missingId;
      }

      id = R.id.tvElfQuote;
      TextView elfQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (elfQuoteText == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeText == null) {
        break missingId;
      }

      id = R.id.viewAppreciate;
      View appreciateView = ViewBindings.findChildViewById(rootView, id);
      if (appreciateView == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.viewElfQuote;
      View elfQuoteView = ViewBindings.findChildViewById(rootView, id);
      if (elfQuoteView == null) {
        break missingId;
      }

      id = R.id.viewIconRemainTime;
      View remainTimeIconView = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeIconView == null) {
        break missingId;
      }

      id = R.id.viewLeftArrow;
      View leftArrowView = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowView == null) {
        break missingId;
      }

      id = R.id.viewRemainTime;
      View remainTimeView = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeView == null) {
        break missingId;
      }

      id = R.id.viewRightArrow;
      View rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      // The generic lookup infers ViewPager2 from the assignment. A view with this id of another
      // type fails here with ClassCastException rather than breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vsSkill;
      ViewStub skillStub = ViewBindings.findChildViewById(rootView, id);
      if (skillStub == null) {
        break missingId;
      }

      id = R.id.vsSkin;
      ViewStub skinStub = ViewBindings.findChildViewById(rootView, id);
      if (skinStub == null) {
        break missingId;
      }

      id = R.id.vsTask;
      ViewStub taskStub = ViewBindings.findChildViewById(rootView, id);
      if (taskStub == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      AccompanyElfMainFragmentMineElfBinding tAccompanyElfMainFragmentMineElfBinding = new AccompanyElfMainFragmentMineElfBinding((ConstraintLayout) rootView,
          ownerShowPanel, sideBarView, elfQuoteText, remainTimeText, appreciateView, bgView,
          buttonView, elfQuoteView, remainTimeIconView, leftArrowView, remainTimeView,
          rightArrowView, viewPager, skillStub, skinStub, taskStub);
      MethodTracer.o(35658);
      return tAccompanyElfMainFragmentMineElfBinding;
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tAccompanyElfMainFragmentMineElfBinding = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Ends the trace before the throw so the MethodTracer.i at entry stays paired.
    MethodTracer.o(35658);
    throw tAccompanyElfMainFragmentMineElfBinding;
  }
}
