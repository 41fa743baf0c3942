/*
 * Helpers for comments. They build the JSON bodies for posting a comment or a share message, and
 * they build the "more" action dialog for a comment. The menu depends on whether the logged-in
 * user wrote the comment, and the first entry gets the author's name appended. The click handler
 * treats index 0 as reply and finds delete or copy by comparing labels with string resources. Each
 * comment lookup goes through CommentManager by id.
 */
package com.dorvinia.cylavik.util.fm;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.listeners.OnMoreDialogClickListener;
import com.zentezo.hy.basic.bean.GeneralComment;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import app.common.AppContextHolder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.util.CommentManager;

import org.json.JSONObject;

public class GeneralCommentUtil {

	public static Dialog showMoreDialog(Context c, final long commentId, long programId, final OnMoreDialogClickListener listener) {
		String[] items = getCommentMenuItems(c, commentId, programId);
		return createMoreDialog(c, commentId, items, listener);
	}
	
	/**
	 * Each buildCommentContent variant calls buildCommentJson and fills the missing arguments with
	 * time 0, flag false and no photo.
	 */
	public static String buildCommentContent(String content, long to_user, long toCommentId) {
		return buildCommentJson(content, to_user, toCommentId, 0, false, null);
	}

	public static String buildCommentContentWithTime(String content, long to_user, long toCommentId, int time) {
		return buildCommentJson(content, to_user, toCommentId, time, false, null);
	}

	public static String buildCommentContentWithMedia(String content, long to_user, long toCommentId, BaseMedia photo) {
		return buildCommentJson(content, to_user, toCommentId, 0, false, photo);
	}
	
	public static String buildCommentContentWithFlag(String content, long to_user, long toCommentId, int time, boolean flag) {
		return buildCommentJson(content, to_user, toCommentId, time, flag, null);
	}
	
	/**
	 * Returns null and logs if building the JSON fails, so callers must handle a null result.
	 */
	public static String buildShareMessage(String content, int sharePlatform, int time, int type) {
		JSONObject obj;
		String msg = null;
		try {
			obj = new JSONObject();
			obj.put("content", content);
			obj.put("sharePlatform", sharePlatform);
			obj.put("time", time);
			obj.put("type", type);
			msg = obj.toString();
		} catch (Exception e) {
			Logger2.error("send message error!" + e);
			msg = null;
		}
		return msg;
	}
	public static String buildCommentJson(String content, long to_user, long toCommentId, int time, boolean flag, BaseMedia photo) {
		JSONObject obj;
		String msg = null;
		try {
			obj = new JSONObject();
			obj.put("content", content);
			// toComment is written only for a positive id. toUser is the author id of the cached
			// target comment, and it is left out if that comment or its author is not cached.
			if(toCommentId > 0) {
				GeneralComment comment = CommentManager.getInstance().getComment(toCommentId);
				if(comment != null && comment.simpleUser != null) {
					obj.put("toUser", comment.simpleUser.userId);
				}
				obj.put("toComment", toCommentId);
			}
			// time is always written, as 0 from the plain overloads.
			obj.put("time", time);
			if(photo != null) {
				JSONObject image = new JSONObject();
				image.put("size", photo.size);
				image.put("width", photo.width);
				image.put("height", photo.height);
				image.put("format", photo.format);
				// The flag key is added only when the media flag is set, never as 0.
				if(photo.flag) {
					image.put("flag", 1);
				}
				obj.put("imageReq", image);
			} 
			// Example: content "hi", toCommentId 0, time 0 and no photo give a JSON object with
			// only content and time.
			msg = obj.toString();
		} catch (Exception e) {
			Logger2.error("send message error!" + e);
			msg = null;
		}
		return msg;
	}
	
	private static String[] getCommentMenuItems(Context c, long commentID, long programId) {
		GeneralComment mSelectedComment = CommentManager.getInstance().getComment(commentID);
		String[] items = null;
		// A user id of 0 means no one is logged in, so a logged-out user always gets the
		// other-user menu.
		if (getSessionUserId() == 0) {
			items = c.getResources().getStringArray(R.array.dialog_list_program_comment_other_program);
		} else if (mSelectedComment != null && mSelectedComment.simpleUser != null && mSelectedComment.simpleUser.userId == getSessionUserId()) {
			Logger2.debug("xyz session user's comment", new Object[0]);
			items = c.getResources().getStringArray(R.array.dialog_list_program_comment_my_program);
		} else {
			items = c.getResources().getStringArray(R.array.dialog_list_program_comment_other_program);
		}
		// The name is added to item 0 only. The click handler maps index 0 to reply by position,
		// so the changed label is never compared with a resource.
		if(items.length > 0) {
			if(mSelectedComment != null && mSelectedComment.simpleUser != null) {
				items[0] += " " + mSelectedComment.simpleUser.name;
			}
		}
		return items;
		
	}
	

	private static Dialog createMoreDialog(final Context c, final long commentId, String[] items, final OnMoreDialogClickListener listener) {
		return CommonDialog.createListDialog(c, c.getResources().getString(R.string.radio_list_item_more),items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ignores indexes outside the item array.
				if (items == null || which < 0 || items.length <= which) {
					return;
				}
				if (listener != null) {
					// Any item other than 0 is matched by exact text. A label that matches neither
					// resource does nothing, and so does every click when listener is null.
					if (which == 0) {
						listener.onReplyClick();
					}
					else if (items[which].equals(c.getResources().getString(R.string.program_comments_delete_comment))) {
						listener.onDeleteClick();
					} else if (items[which].equals(c.getResources().getString(R.string.program_comments_copy))) {
						// Copy does nothing for ids of 0 or below, and nothing if the comment is
						// no longer cached.
						if (commentId <= 0) {
							return;
						}
						GeneralComment selectComment = CommentManager.getInstance().getComment(commentId);
						if (selectComment != null) {
							ClipboardManager clip = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
							clip.setText(selectComment.content);
							ToastUtils.show(c, c.getResources().getString(R.string.has_copy_chat_content));
						}
					} 
				}
			}
		});
	}
	
	/**
	 * Returns 0 when the session is not logged in. getCommentMenuItems compares against that
	 * value.
	 */
	private static long getSessionUserId() {
	    SessionDBHelper dbHelper = AppCore.getAccountStorage().getSessionDbHelper();		
		if(dbHelper.isLoggedIn()) {
			return dbHelper.getUid();
		} 
		return 0;
	}
	
	public interface OnSelectedBarrageSkinChangedListener {
        public void onBarrageSkinChanged(long skinId);
    }
}
