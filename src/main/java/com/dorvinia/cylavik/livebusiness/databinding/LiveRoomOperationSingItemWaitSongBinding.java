/*
 * Binds the wait-song item layout: four icon-font buttons, an orderer avatar, a mic-seat avatar,
 * six text views and a plain view, all under a ConstraintLayout root. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind
 * resolves every child in a fixed order, and only when all thirteen are present does it build the
 * binding. Otherwise it throws a NullPointerException naming the first id that was not found. The
 * finished binding keeps these references in final fields and holds no other state.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.roomStateAvatar.ui.widget.CommonMicSeatStateAvatarView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomOperationSingItemWaitSongBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Field names differ from their layout ids: arrowIcon, deleteIcon, editIcon and topIcon come
     * from iftvArrowIcon, iftvDelete, iftvEdit and iftvTop.
     */
    public final IconFontTextView arrowIcon;

    public final IconFontTextView deleteIcon;

    public final IconFontTextView editIcon;

    public final IconFontTextView topIcon;

    public final CircleImageView orderAvatar;

    public final CommonMicSeatStateAvatarView micSeatStateAvatarView;

    public final TextView orderDesc;

    public final TextView orderName;

    public final TextView singerName;

    /**
     * songList is the TextView with id tvSongList, while songListView below is the separate view
     * with id viewSongList.
     */
    public final TextView songList;

    public final TextView songName;

    /**
     * startText is filled from id tvStart.
     */
    public final TextView startText;

    /**
     * Declared as plain View, so whatever view type the layout places at viewSongList is accepted.
     */
    public final View songListView;

    /**
     * Parameters run in the same order as the fields, and bind passes arguments in this order.
     * Four parameters share IconFontTextView and six share TextView, so swapping two of the same
     * type still compiles but silently binds the wrong views.
     */
    public LiveRoomOperationSingItemWaitSongBinding(ConstraintLayout rootView,
                                                    IconFontTextView arrowIcon,
                                                    IconFontTextView deleteIcon,
                                                    IconFontTextView editIcon,
                                                    IconFontTextView topIcon,
                                                    CircleImageView orderAvatar,
                                                    CommonMicSeatStateAvatarView micSeatStateAvatarView,
                                                    TextView orderDesc, TextView orderName,
                                                    TextView singerName, TextView songList,
                                                    TextView songName, TextView startText,
                                                    View songListView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.topIcon = topIcon;
        this.orderAvatar = orderAvatar;
        this.micSeatStateAvatarView = micSeatStateAvatarView;
        this.orderDesc = orderDesc;
        this.orderName = orderName;
        this.singerName = singerName;
        this.songList = songList;
        this.songName = songName;
        this.startText = startText;
        this.songListView = songListView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18555);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(18555);
        return rootView;
    }

    public static LiveRoomOperationSingItemWaitSongBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18553);
        // Inflating with attach false returns the item's own root rather than the parent, which
        // bind needs. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.live_room_operation_sing_item_wait_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingItemWaitSongBinding inflate = bind(root);
        MethodTracer.o(18553);
        return inflate;
    }

    public static LiveRoomOperationSingItemWaitSongBinding bind(View rootView) {
        MethodTracer.i(18554);
        // Lookup order is the four icons, the orderer avatar, the mic-seat avatar, the six text
        // views, then viewSongList. Each step runs only if the one before it succeeded. id always
        // holds the id being looked up, so on failure it points at the first missing view.
        int id = R.id.iftvArrowIcon;
        // findChildViewById returns a generic type that is cast on assignment. A view with this id
        // but of a different class throws ClassCastException here rather than being reported as
        // missing.
        IconFontTextView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
            id = R.id.iftvDelete;
            IconFontTextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon != null) {
                id = R.id.iftvEdit;
                IconFontTextView editIcon = ViewBindings.findChildViewById(rootView, id);
                if (editIcon != null) {
                    id = R.id.iftvTop;
                    IconFontTextView topIcon = ViewBindings.findChildViewById(rootView, id);
                    if (topIcon != null) {
                        id = R.id.ivOrderAvatar;
                        CircleImageView orderAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (orderAvatar != null) {
                            id = R.id.micSeatStateAvatarView;
                            // The mic-seat avatar is required like every other child. A layout
                            // without it fails even if all the text views exist.
                            CommonMicSeatStateAvatarView micSeatStateAvatarView = ViewBindings.findChildViewById(rootView, id);
                            if (micSeatStateAvatarView != null) {
                                id = R.id.tvOrderDesc;
                                TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
                                if (orderDesc != null) {
                                    id = R.id.tvOrderName;
                                    TextView orderName = ViewBindings.findChildViewById(rootView, id);
                                    if (orderName != null) {
                                        id = R.id.tvSingerName;
                                        TextView singerName = ViewBindings.findChildViewById(rootView, id);
                                        if (singerName != null) {
                                            id = R.id.tvSongList;
                                            TextView songList = ViewBindings.findChildViewById(rootView, id);
                                            if (songList != null) {
                                                id = R.id.tvSongName;
                                                TextView songName = ViewBindings.findChildViewById(rootView, id);
                                                if (songName != null) {
                                                    id = R.id.tvStart;
                                                    TextView startText = ViewBindings.findChildViewById(rootView, id);
                                                    if (startText != null) {
                                                        id = R.id.viewSongList;
                                                        View songListView = ViewBindings.findChildViewById(rootView, id);
                                                        if (songListView != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null. The root must be a ConstraintLayout, or
                                                            // the cast throws ClassCastException.
                                                            LiveRoomOperationSingItemWaitSongBinding binding = new LiveRoomOperationSingItemWaitSongBinding((ConstraintLayout) rootView
                                                                    , arrowIcon
                                                                    , deleteIcon
                                                                    , editIcon
                                                                    , topIcon
                                                                    , orderAvatar
                                                                    , micSeatStateAvatarView
                                                                    , orderDesc
                                                                    , orderName
                                                                    , singerName
                                                                    , songList
                                                                    , songName
                                                                    , startText
                                                                    , songListView);
                                                            MethodTracer.o(18554);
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
        // Built from the id of the first failed lookup. For example, if the four icons and the
        // orderer avatar are found but micSeatStateAvatarView is not, id still holds
        // R.id.micSeatStateAvatarView and the message ends with that resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources()
                        .getResourceName(id)));
        // Ends the tracer pair before the throw so both exits close it.
        MethodTracer.o(18554);
        throw nullPointerException;
    }
}
