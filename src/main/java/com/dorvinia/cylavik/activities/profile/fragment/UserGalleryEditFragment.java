/*
 * Shows a user's profile picture as a four-column grid and, when editing is allowed, lets the user
 * add or replace it through an image picker and an upload. onResume rebuilds the adapter's list
 * from the cached User: either one portrait cell, or one add-button cell when there is no portrait
 * and editing is allowed. A tap opens the album, or, when editable, opens the picker or a choice
 * menu. A picked file is read on a background executor and sent as a ChangeUserInfoNetScene. end()
 * receives scene results: a successful change requests fresh user info, and success of the second
 * registered op refreshes the grid.
 */
package com.dorvinia.cylavik.activities.profile.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.protobuf.ByteString;
import com.zentezo.hy.basic.bean.Picture;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.views.GridViewForScrollView;

import common.StringUtils;
import app.common.Logger2;
import app.platform.sdk.network.scene.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.business.base.common.dialog.presenter.CommentMoreDialogPresenter;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.business.base.common.utils.ResponseChecker;
import app.business.base.common.utils.executor.ExecutorHelper;
import app.business.base.common.utils.executor.ExecutorPoolProvider;
import app.business.base.common.utils.bytes.ByteStringUtils;
import app.business.base.common.picker.ImagePickerHelper;
import app.business.base.common.user.scene.UserInfoNetScene;
import app.business.base.common.user.scene.ChangeUserInfoNetScene;
import app.business.base.network.NetSceneManager;
import app.business.base.common.router.album.list.AlbumListRouter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserGalleryEditFragment extends BaseFragment implements AdapterView.OnItemClickListener, ITNetSceneEnd {
    public static final String ARG_USER_ID = "user_id";
    public static final String ARG_EDITABLE = "editable"; //是否可管理
    /**
     * Sentinel stored in Picture.type; getView compares against it to draw the add button instead
     * of an image.
     */
    public static final int ADD_BUTTON_TYPE = 10008;
    public static final int COLUMN_COUNT = 4;
    public long userId;
    public boolean editable;
    /**
     * Carried from the menu choice into the picker callback, and reset to false after each picked
     * file is handled.
     */
    public boolean setPortrait;

    /**
     * onCreate reads both values straight from getArguments(), so the fragment must be built here
     * or given an equivalent Bundle.
     */
    public static UserGalleryEditFragment newInstance(long userId, boolean editable) {
        MethodTracer.enter(1122);
        UserGalleryEditFragment fragment = new UserGalleryEditFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        args.putBoolean(ARG_EDITABLE, editable);
        fragment.setArguments(args);
        MethodTracer.exit(1122);
        return fragment;
    }

    public UserGalleryAdapter adapter;
    /**
     * Set only by refreshPictures; onPictureMenuRequested uses it to decide whether the last cell
     * is the add button.
     */
    public boolean hasPortrait;
    //操作配置
    public FunctionConfig pickerConfig = new FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
            .setLongPressEnabled(true)
            .setPreviewEnabled(true)
            .build();
    /**
     * localId of the picture being replaced, or 0 when adding a new one or when the menu item has
     * no picture.
     */
    public long replacePictureId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(1125);
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
        editable = getArguments().getBoolean(ARG_EDITABLE);
        // finish() only schedules the activity's end; this method still returns normally with the
        // invalid id stored.
        if (userId <= 0) {
            getActivity().finish();
        }
        MethodTracer.exit(1125);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(1128);
        GridView view = new GridViewForScrollView(getContext());
        view.setNumColumns(COLUMN_COUNT);
        // The same 8dp value sets both grid gaps and the left and right padding; top and bottom
        // padding stay 0.
        int spacing = DensityUtils.dpToPx(getContext(), 8.0f);
        view.setHorizontalSpacing(spacing);
        view.setVerticalSpacing(spacing);
        view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        view.setPadding(spacing, 0, spacing, 0);
        adapter = new UserGalleryAdapter();
        view.setAdapter(adapter);
        // This listener, not the fragment's own onItemClick, serves the grid, and it also requires
        // the editable argument before showing edit actions.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.enter(1169);
                if (checkCanEdit()) {
                    onPictureMenuRequested(position, hasPortrait);
                } else {
                    AlbumListRouter.openAlbum(getContext(), userId, position);
                }
                MethodTracer.exit(1169);
            }
        });
        // Paired with unregisterListeners in onDestroyView, so results are only delivered while
        // the view exists.
        registerListeners();
        MethodTracer.exit(1128);
        return view;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(1132);
        unregisterListeners();
        super.onDestroyView();
        MethodTracer.exit(1132);
    }

    private void registerListeners() {
        MethodTracer.enter(1133);
        // The fragment listens for both ops, and end() dispatches on scene.getOp().
        NetSceneManager.getNetSceneQueue().addSceneEndListener(12336, this);
        NetSceneManager.getNetSceneQueue().addSceneEndListener(12338, this);
        MethodTracer.exit(1133);
    }

    private void unregisterListeners() {
        MethodTracer.enter(1134);
        NetSceneManager.getNetSceneQueue().removeSceneEndListener(12336, this);
        NetSceneManager.getNetSceneQueue().removeSceneEndListener(12338, this);
        MethodTracer.exit(1134);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(1131);
        super.onResume();
        refreshPictures();
        MethodTracer.exit(1131);
    }

    private void refreshPictures() {
        MethodTracer.enter(1135);
        // Reads only locally stored data; if the user is not cached yet, the adapter keeps its
        // previous list until a later refresh.
        User user = NetSceneManager.getDataStore().getUserStorage().getUser(userId);
        if (user != null) {
            List<Picture> pictures = new ArrayList<>();
            // 无头像时，可编辑的情况下显示添加按钮
            if (user.portrait == null) {
                // A read-only view of a user without a portrait gets an empty list, so the grid
                // shows no cells.
                if (checkCanEdit()) {
                    Picture addPicture = new Picture();
                    addPicture.type = ADD_BUTTON_TYPE;
                    pictures.add(addPicture);
                }
                hasPortrait = false;
            } else {
                Picture avatarPicture = new Picture();
                avatarPicture.photo = user.portrait;
                pictures.add(avatarPicture);
                hasPortrait = true;
            }
            Logger2.debug(this + " , " + pictures);
            adapter.setPictures(pictures);
        }
        MethodTracer.exit(1135);
    }

    private boolean checkCanEdit() {
        MethodTracer.enter(1136);
        // Both conditions must hold: the editable argument and AlbumListRouter.isSelf for this
        // user id.
        boolean canEdit = editable && AlbumListRouter.isSelf(userId);
        MethodTracer.exit(1136);
        return canEdit;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodTracer.enter(1137);
        // Negative positions are ignored before any routing.
        if (position < 0) {
            MethodTracer.exit(1137);
            return;
        }
        if (AlbumListRouter.isSelf(userId)) {
            onPictureMenuRequested(position, hasPortrait);
        } else {
            AlbumListRouter.openAlbum(getContext(), userId, position);
        }
        MethodTracer.exit(1137);
    }

    private void onPictureMenuRequested(int position, boolean hasPortrait) {
        MethodTracer.enter(1138);
        // With no portrait the list holds only the add button, so count is 1 and position 0 equals
        // count - 1: the picker opens directly with a fresh-add state.
        if (!hasPortrait && position == adapter.getCount() - 1) {
            replacePictureId = 0;
            setPortrait = false;
            openImagePicker();
            MethodTracer.exit(1138);
            return;
        }
        final String[] menuItems;
        // Cell 0 holds the portrait whenever one exists, so it gets the portrait option set; other
        // positions get the general set.
        if (position == 0) {
            menuItems = getResources().getStringArray(R.array.user_profile_detail_more_options_portrait);
        } else {
            menuItems = getResources().getStringArray(R.array.user_profile_detail_more_options);
        }
        Dialog dialog = CommonDialog.createListDialog(getActivity(), getResources().getString(R.string.radio_list_item_more), menuItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodTracer.enter(944);
                // The choice is matched by label text, so entries in the string arrays must equal
                // these strings exactly; any other label does nothing.
                if (menuItems[which].equals(getResources().getString(R.string.user_profile_detail_replace_portrait))) {
                    beginReplacePicture(adapter.getItem(position), true);
                } else if (menuItems[which].equals(getResources().getString(R.string.user_profile_detail_check))) {
                    AlbumListRouter.openAlbum(getContext(), userId, position);
                } else if (menuItems[which].equals(getResources().getString(R.string.user_profile_detail_replace))) {
                    beginReplacePicture(adapter.getItem(position), false);
                }
                MethodTracer.exit(944);
            }
        });
        new CommentMoreDialogPresenter(getBaseActivity(), dialog).show();
        MethodTracer.exit(1138);
    }

    private void beginReplacePicture(Picture picture, boolean setPortrait) {
        MethodTracer.enter(1139);
        // Replacing a regular picture needs an item, while a portrait replacement may go ahead
        // with no item and an id of 0.
        if (picture == null && !setPortrait) {
            MethodTracer.exit(1139);
            return;
        }
        if (picture == null) {
            replacePictureId = 0;
            this.setPortrait = setPortrait;
        } else {
            replacePictureId = picture.localId;
            this.setPortrait = setPortrait;
            Logger2.info(UserGalleryEditFragment.class.getSimpleName() + " onReplacePortrait picture.id=%s,localId=%s,mReplacePictureId=%s",
                    picture.listId, picture.localId, replacePictureId);
        }
        openImagePicker();
        MethodTracer.exit(1139);
    }

    private void openImagePicker() {
        MethodTracer.enter(1140);
        // The picker is configured for single selection, with long press and preview enabled, by
        // pickerConfig.
        ImagePickerHelper.getInstance().pickImage(getContext(), pickerConfig, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> medias) {
                MethodTracer.enter(1222);
                // Each media item with a path to an existing file starts its own upload; null
                // entries and missing files are skipped.
                for (BaseMedia media : medias) {
                    if (media != null && media.getPath() != null) {
                        final File file = new File(media.getPath());
                        if (file.exists()) {
                            notifyPictureSelected();
                            SessionDBHelper sessionDBHelper = NetSceneManager.getDataStore().getSessionDBHelper();
                            if (sessionDBHelper.isLoggedIn()) {
                                /////处理头像的标志问题
                                List<Picture> pictureSession = NetSceneManager.getDataStore().getPictureStorage().getPictures(sessionDBHelper.getUid());
                                // Example: if the logged-in user has no stored pictures (size 0),
                                // the flag turns true even when the menu chose a plain replace.
                                setPortrait = setPortrait || pictureSession.size() == 0;
                                Logger2.info(getClass().getSimpleName() + " onActivityResult mReplacePictureId=%s,mSetPortrait=%s", replacePictureId, setPortrait);
                                // File reading and sending run on the pool executor, off the UI
                                // thread; the task reads only the captured file.
                                ExecutorHelper.execute(new TriggerExecutor() {
                                    @Override
                                    public boolean execute() {
                                        MethodTracer.enter(965);
                                        byte[] bytes = ByteStringUtils.fileToBytes(file.getAbsolutePath());
                                        // 设置文件成功，现在开始传图
                                        sendPortraitRequest(bytes);
                                        MethodTracer.exit(965);
                                        return false;
                                    }
                                }, ExecutorPoolProvider.getExecutor());
                            }
                            // These resets run right after the task is scheduled, so they do not
                            // wait for the upload to finish.
                            replacePictureId = 0;
                            setPortrait = false;
                            Logger2.info(getClass().getSimpleName() + " reset mReplacePictureId=0,mSetPortrait=false");
                        }
                    }
                }
                MethodTracer.exit(1222);
            }
        });
        MethodTracer.exit(1140);
    }

    private void notifyPictureSelected() {
    }

    /**
     * copyFrom copies the array into an immutable ByteString before the scene is queued; this runs
     * on the executor thread.
     */
    private void sendPortraitRequest(byte[] byteArray) {
        MethodTracer.enter(1141);
        ChangeUserInfoNetScene changeUserInfoNetScene = new ChangeUserInfoNetScene.Builder()
                .setPortrait(ByteString.copyFrom(byteArray))
                .build();
        NetSceneManager.getNetSceneQueue().send(changeUserInfoNetScene);
        MethodTracer.exit(1141);
    }

    /**
     * Sends a user-info request for this fragment's userId, not the session uid.
     */
    private void requestUserInfo() {
        MethodTracer.enter(1142);
        // 请求新的用户信息
        UserInfoNetScene userInfoNetScene = new UserInfoNetScene(userId);
        NetSceneManager.getNetSceneQueue().send(userInfoNetScene);
        MethodTracer.exit(1142);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(1143);
        if (scene.getOp() == 12336) {
            if (ResponseChecker.Companion.isSuccess(errType, errCode)) {
                // The cast holds because this branch only handles the op whose scene is a
                // ChangeUserInfoNetScene.
                ZalneRaBusiness.ResponsePPChangeUserInfo response = ((ChangeUserInfoNetScene) scene).reqResp.getResponse().pbResp;
                if (null != response) {
                    // An rcode of 0 means the change was accepted, so fresh user info is
                    // requested; a null response is silently dropped.
                    if (response.getRcode() == 0) {
                        requestUserInfo();
                    } else {
                        // The context check skips the toast once the fragment is detached; the
                        // message reads as "<text>,code:<rcode>".
                        if (getContext() != null) {
                            ToastUtils.showToast(getContext(), String.format("%s,code:%s",getString(R.string.upload_error_content), response.getRcode()));
                        }
                    }
                }
            }
        } else if (scene.getOp() == 12338) {
            if (ResponseChecker.Companion.isSuccess(errType, errCode)) {
                // Reloads from the cached User, which lets a successful result of this op appear
                // in the grid.
                refreshPictures();
            }
        }
        MethodTracer.exit(1143);
    }

    /**
     * Holds the picture list that refreshPictures builds; position 0 is the portrait whenever one
     * exists.
     */
    public class UserGalleryAdapter extends BaseAdapter {

        public List<Picture> pictures = new ArrayList<>();

        public void setPictures(List<Picture> pictures) {
            MethodTracer.enter(1155);
            // Keeps the caller's list reference rather than a copy, then redraws the grid.
            this.pictures = pictures;
            notifyDataSetChanged();
            MethodTracer.exit(1155);
        }

        @Override
        public int getCount() {
            MethodTracer.enter(1158);
            int size = pictures.size();
            MethodTracer.exit(1158);
            return size;
        }

        @Override
        public Picture getItem(int i) {
            MethodTracer.enter(1159);
            // Positions at or past the end give null instead of throwing.
            if (getCount() <= i) {
                MethodTracer.exit(1159);
                return null;
            }
            MethodTracer.exit(1159);
            return pictures.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.enter(1160);
            ViewHolder viewHolder;
            // New rows inflate the layout and create a holder, which stores itself as the tag;
            // recycled rows get that holder back from the tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.view_profile_img_list_item, parent, false);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Picture picture = getItem(position);

            // An add-button cell shows only the add icon and hides both the image and the portrait
            // marker.
            if (picture.type == ADD_BUTTON_TYPE) {
                viewHolder.profileAddImg.setVisibility(View.VISIBLE);
                viewHolder.profileImg.setVisibility(View.GONE);
                viewHolder.isPortraitView.setVisibility(View.GONE);
            } else {
                String url = picture.photo.original.file;
                viewHolder.profileAddImg.setVisibility(View.GONE);
                viewHolder.profileImg.setVisibility(View.VISIBLE);
                // The portrait marker appears only on the first cell, and only when editing is
                // allowed.
                viewHolder.isPortraitView.setVisibility(position == 0 && checkCanEdit() ? View.VISIBLE : View.GONE);
                // A null or empty URL falls back to the default cover drawable instead of calling
                // the image loader.
                if (!StringUtils.isNullOrEmpty(url)) {
                    ImageView imageView = viewHolder.profileImgRef.get();
                    LZImageLoader.getInstance().displayImage(url, imageView);
                } else {
                    viewHolder.profileImg.setImageResource(R.drawable.base_default_user_cover);
                }
            }
            MethodTracer.exit(1160);
            return convertView;
        }

        /**
         * ButterKnife fills the four annotated fields from the row view through the matching
         * ViewBinding class.
         */
        public class ViewHolder {
            @BindView(R.id.profile_img)
            public RoundedImageView profileImg;
            @BindView(R.id.profile_add_img)
            public IconFontTextView profileAddImg;
            @BindView(R.id.profile_img_s)
            public RoundedImageView profileImgS;
            @BindView(R.id.is_portrait_view)
            public IconFontTextView isPortraitView;
            /**
             * Weak reference to the same view as profileImg, and getView passes it to the image
             * loader.
             */
            public WeakReference<RoundedImageView> profileImgRef;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                profileImgRef = new WeakReference<>(profileImg);
                // The tag is what lets getView find this holder again when the row is recycled.
                view.setTag(this);
            }
        }
    }
}
