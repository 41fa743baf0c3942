/*
 * Inflates or binds the live_room_operation_sing_fragment_home layout, keeping its
 * ConstraintLayout root and six required children, among them a ViewPager and a
 * LiveFunDialogTabTitleView. It offers only a three-argument inflate, which inflates without
 * attaching, adds the view to parent when asked and then calls bind. bind looks the six ids up in
 * order and throws a NullPointerException naming the first absent one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView backIconView;

  /**
   * From R.id.llAddSongBlock; addSongText is found separately under R.id.tvAddSong, not read out
   * of this container.
   */
  @NonNull
  public final LinearLayout addSongBlock;

  /**
   * Filled from R.id.tlMusicFunPlay while musicFunPager comes from R.id.vpMusicFunPlay; bind only
   * finds the two, it does not link them.
   */
  @NonNull
  public final LiveFunDialogTabTitleView funTabTitleView;

  @NonNull
  public final TextView addSongText;

  @NonNull
  public final View bgView;

  @NonNull
  public final ViewPager musicFunPager;

  /**
   * Stores the views as given without checking them; bind is the checked way in.
   */
  public LiveRoomOperationSingFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView backIconView, @NonNull LinearLayout addSongBlock,
      @NonNull LiveFunDialogTabTitleView funTabTitleView, @NonNull TextView addSongText,
      @NonNull View bgView, @NonNull ViewPager musicFunPager) {
    this.rootView = rootView;
    this.backIconView = backIconView;
    this.addSongBlock = addSongBlock;
    this.funTabTitleView = funTabTitleView;
    this.addSongText = addSongText;
    this.bgView = bgView;
    this.musicFunPager = musicFunPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18523);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18523);
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18521);
    // Inflates with attach false so the explicit addView below is the only attach; a non-null
    // parent still supplies layout params.
    View view = inflater.inflate(R.layout.live_room_operation_sing_fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; callers wanting
      // a detached view pass null and false.
      parent.addView(view);
    }
    LiveRoomOperationSingFragmentHomeBinding binding = bind(view);
    MethodTracer.o(18521);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentHomeBinding bind(@NonNull View rootView) {
    MethodTracer.i(18522);
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // If llAddSongBlock is missing, the break fires with id equal to R.id.llAddSongBlock after
    // backIconView was found, and no later lookup runs.
    missingId: {
      id = R.id.iftvBackIcon;
      IconFontTextView backIconView = ViewBindings.findChildViewById(rootView, id);
      if (backIconView == null) {
        break missingId;
      }

      id = R.id.llAddSongBlock;
      LinearLayout addSongBlock = ViewBindings.findChildViewById(rootView, id);
      if (addSongBlock == null) {
        break missingId;
      }

      id = R.id.tlMusicFunPlay;
      LiveFunDialogTabTitleView funTabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (funTabTitleView == null) {
        break missingId;
      }

      id = R.id.tvAddSong;
      TextView addSongText = ViewBindings.findChildViewById(rootView, id);
      if (addSongText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.vpMusicFunPlay;
      // The generic result is cast to ViewPager on assignment, so a view of another class with
      // this id throws ClassCastException rather than yielding null.
      ViewPager musicFunPager = ViewBindings.findChildViewById(rootView, id);
      if (musicFunPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is checked only here, after all six lookups
      // succeed.
      LiveRoomOperationSingFragmentHomeBinding binding = new LiveRoomOperationSingFragmentHomeBinding((ConstraintLayout) rootView, backIconView, addSongBlock,
          funTabTitleView, addSongText, bgView, musicFunPager);
      MethodTracer.o(18522);
      return binding;
    }
    // The id left by the break is turned into its resource name so the message identifies which
    // layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18522);
    throw e;
  }

}
