/*
 * Shows a user's round avatar by loading an image path through LZImageLoader, and falls back to a
 * bundled default drawable. Each setUser overload and setUserUrl takes a path and compares it with
 * the last path loaded, which is kept as a view tag under the view's own id. A load starts only
 * when the path has changed, so binding the same user again does not reload the image. The
 * overloads differ in where the path comes from and in what they show when it is missing.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import common.StringUtils;

public class UserRoundIconView extends AppCompatImageView {
  /**
   * Id of the last user bound through a setUser overload; it starts as 0, and null users and
   * setUserUrl leave it unchanged.
   */
  private long userId;

  public UserRoundIconView(Context context) {
    this(context, null);
  }

  public UserRoundIconView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserRoundIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.CENTER_CROP);
  }

  public void showDefaultCover() {
    setImageDrawable(getContext().getResources().getDrawable(R.drawable.default_user_cover));
  }

  public void setUser(User user) {
    if (user != null) {
      this.userId = user.id;
      // The tag keyed by getId() holds the path of the last image started for this view, or null
      // when there is none or it was cleared.
      Object oldTag = getTag(getId());
      String oldFile = null;
      if (oldTag != null) {
        oldFile = (String) oldTag;
      }

      String file = null;
      Photo ph = user.portrait;
      if (ph != null) {
        if (ph.thumb != null) {
          file = ph.thumb.file;
        }
      }

      // A user without a portrait thumb leaves the current image and tag as they are.
      if (file != null) {
        // A load starts when no path is stored yet, or when the stored path is non-empty and
        // differs from the new one. The same path twice in a row is skipped, and so is any path
        // while an empty string is stored.
        if (oldFile == null || (!StringUtils.isEmpty(oldFile)
            && !oldFile.equals(file))) {
          LZImageLoader.getInstance().displayImage(file, this, ImageOptionsModel.SUserConverOptions);
          setTag(getId(), file);
          Logger2.debug("setUser file = %s ", file);
        }
      }
    } else {
      showDefaultCover();
    }
  }

  public void setUser(LiveUser liveUser) {
    if (liveUser != null) {
      this.userId = liveUser.id;
      Object oldTag = getTag(getId());
      String oldFile = null;
      if (oldTag != null) {
        oldFile = (String) oldTag;
      }

      String file = null;
      // The portrait here is a plain path string rather than a Photo, so an empty string passes
      // the null check below and is stored as the tag.
      file = liveUser.portrait;
      if (file != null) {
        if (oldFile == null || (!StringUtils.isEmpty(oldFile)
            && !oldFile.equals(file))) {
          LZImageLoader.getInstance().displayImage(file, this, ImageOptionsModel.SUserConverOptions);
          setTag(getId(), file);
          Logger2.debug("setUser file = %s ", file);
        }
      } else {
        // A null portrait passes an empty path to the loader and clears the tag.
        LZImageLoader.getInstance().displayImage("", this, ImageOptionsModel.SUserConverOptions);
        setTag(getId(), null);
      }
    } else {
      // A null live user sends an empty path to the loader but leaves the tag and userId
      // untouched.
      LZImageLoader.getInstance().displayImage("", this, ImageOptionsModel.SUserConverOptions);
    }
  }

  public long getUserId() {
    return userId;
  }

  /**
   * setUser(SimpleUser) also handles a null user, with the same result.
   */
  public void setUserOrDefaultUserIcon(SimpleUser user) {
    if (user != null) {
      setUser(user);
    } else {
      showDefaultCover();
    }
  }

  public void setUser(SimpleUser user) {
    if (user != null) {
      // SimpleUser carries its id in userId rather than id.
      this.userId = user.userId;
      Object oldTag = getTag(getId());
      String oldFile = null;
      if (oldTag != null) {
        oldFile = (String) oldTag;
      }

      String file = null;
      Photo ph = user.portrait;
      if (ph != null) {
        if (ph.thumb != null) {
          file = ph.thumb.file;
        }
      }

      if (file != null) {
        if (oldFile == null || (!StringUtils.isEmpty(oldFile)
            && !oldFile.equals(file))) {
          LZImageLoader.getInstance().displayImage(file, this, ImageOptionsModel.SUserConverOptions);
          setTag(getId(), file);
          Logger2.debug("setUser file = %s ，tag=%s", file, oldFile);
        }
      } else {
        // Clearing the tag means the next non-null path always loads.
        showDefaultCover();
        setTag(getId(), null);
      }
    } else {
      showDefaultCover();
    }
  }

  /**
   * A null or empty url shows the default cover and clears the tag.
   */
  public void setUserUrl(String url) {
    if (!StringUtils.isEmpty(url)) {
      // Binds only an image; userId keeps its last value.
      Object oldTag = getTag(getId());
      String oldFile = null;
      String file = url;
      if (oldTag != null) {
        oldFile = (String) oldTag;
      }
      if (oldFile == null || (!StringUtils.isEmpty(oldFile)
          && !oldFile.equals(file))) {
        LZImageLoader.getInstance().displayImage(file, this, ImageOptionsModel.SUserConverOptions);
        setTag(getId(), file);
        Logger2.debug("setUserUrl file = %s ", file);
      }
    }
    else {
      showDefaultCover();
      setTag(getId(), null);
    }
  }
}
