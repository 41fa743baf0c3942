/*
 * Plays a local video file in a SurfaceView for the splash ad, looping, and shows a still frame
 * until the video renders. playVideo hands off to playVideoInner, which builds a MediaPlayer and
 * prepares it asynchronously; once prepared, startPlayback starts it. The first rendered frame of
 * a fresh start notifies the listener and resizes the view. The SurfaceHolder callbacks save the
 * position when the surface is destroyed and rebuild the player at that position when it returns,
 * while onStop and onResume pause and restart it. The host must forward these lifecycle calls and
 * call onDestroy to release the player.
 */
package com.dorvinia.cylavik.commonbusiness.ad.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.commonbusiness.R;
import app.common.Logger2;

import java.io.File;
import java.io.IOException;

public class MediaSplashPlayer implements SurfaceHolder.Callback {

	/**
	 * Height-to-width ratio (0.5625), not width-to-height; used when the caller passes a ratio of
	 * zero or less.
	 */
	public static final double ASPECT_RATIO_16_9 = 9.0 / 16;
	/**
	 * Height divided by width; adjustLayout multiplies it by the view width.
	 */
	private double videoAspect;
	private String videoPath;
	private final int initialPosition = 0;
	/**
	 * Set only when onStop pauses a playing player, so onResume restarts only what onStop paused
	 * and never a player that was not started.
	 */
	private boolean resumePending = false;
	// playback position kept when the surface goes away, used to continue once it is recreated
	private int savedPosition = 0;

	public MediaSplashPlayer(Context context, SurfaceView videoView, OnMediaSplashPlayListener listener) {
		super();
		this.context = context;
		this.videoView = videoView;
		this.surfaceHolder = videoView.getHolder();
		this.listener = listener;
		// Registered before any player exists; surfaceCreated does nothing until playVideo has
		// built one or a position was saved.
		surfaceHolder.addCallback(this);
	}

	private Context context;
	private SurfaceView videoView;
	private SurfaceHolder surfaceHolder;
	private OnMediaSplashPlayListener listener;

	private MediaPlayer mPlayer = null;

	public void playVideo(String md5VideoPath, double videoAspect) {
		try {
			Logger2.info("playVideo md5VideoPath=%s, videoAspect=%s", md5VideoPath, videoAspect);
			this.videoPath = md5VideoPath;
			this.videoAspect = videoAspect > 0 ? videoAspect : ASPECT_RATIO_16_9;
			if (videoView != null) {
				// Extracts a frame to use as the view background, so something is shown before the
				// video renders; adjustLayout later clears it.
				MediaMetadataRetriever media = new MediaMetadataRetriever();
				Bitmap bitmap;
				try {
					media.setDataSource(md5VideoPath);
					bitmap = media.getFrameAtTime();
				} finally {
					// Released in finally so the retriever is freed even when the path cannot be
					// read; the exception then reaches the outer catch and playback never starts.
					media.release();
				}
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				videoView.setBackgroundDrawable(drawable);
				videoView.setVisibility(View.VISIBLE);
				// Zero marks a fresh start, which is what lets onInfo notify the listener.
				playVideoInner(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void playVideoInner(final int msec) {
		try {
			Logger2.debug("SplashActivity --- ad MediaPlayer playVideoInner msec=%s", msec);

			File videoFile = new File(videoPath);

			// A missing file leaves mPlayer unchanged and nothing plays.
			if (!videoFile.exists()) {
				Logger2.info("ad file lost");
				return;
			}

			// Any earlier player is released before the field is overwritten, so it is not leaked.
			if (mPlayer != null) {
				mPlayer.release();
			}
			mPlayer = new MediaPlayer();
			try {
				mPlayer.setDataSource(videoPath);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				mPlayer.release();
				mPlayer = null;
				return;
			}
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Looping keeps the ad playing until the host stops or releases it.
			mPlayer.setLooping(true);
			try {
				// Asynchronous preparation, so playback starts in onPrepared and not here.
				mPlayer.prepareAsync();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					// msec is the resume position captured by this closure, zero for a fresh
					// start.
					startPlayback(msec);
				}
			});
			mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
				@Override
				public void onSeekComplete(MediaPlayer mp) {
					try {
						Logger2.debug("SplashActivity --- ad MediaPlayer onSeekComplete getCurrentPosition=%s",
								mp.getCurrentPosition());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					try {
						Logger2.debug("SplashActivity --- ad MediaPlayer onCompletion");
						if (mPlayer != null) {
							mPlayer.release();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Logger2.info("SplashActivity --- ad MediaPlayer error");
					// Returning false tells MediaPlayer the error was not handled, so it goes on
					// to call the completion listener, which releases the player.
					return false;
				}
			});
			mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					try {
						// Only a fresh start (msec == 0) notifies the listener and resizes the
						// view; a rebuild after the surface returns uses the saved position and
						// skips both.
						if ((what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) && msec == 0) {
							if (listener != null) {
								Logger2.debug("SplashActivity --- ad MediaPlayer onInfo");
								listener.onPlayerStart();
								adjustLayout();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});
		} catch (Exception e) {
			Logger2.error(e);

		}

	}

	private void adjustLayout() {
		if (videoView == null) {
			return;
		}
		// Drops the preview frame so the video now rendering shows through.
		videoView.setBackgroundColor(Color.TRANSPARENT);
		int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.general_margin_left_16);
		int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.general_margin_10);
		int topMargin = context.getResources().getDimensionPixelSize(R.dimen.splash_video_top);
		// The width fills the screen less both side margins. For example, a 1080 px screen with 48
		// px margins gives 984 px, and at 0.5625 the height is 553 (553.5 truncated).
		int width = DensityUtils.getScreenWidth(context) - marginHorizontal * 2;
		int height = (int) (width * videoAspect);
		// The cast requires the view to sit directly in a ConstraintLayout; otherwise it throws,
		// and the onInfo catch swallows the exception.
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
		layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.height = height;
		layoutParams.width = width;
		layoutParams.setMargins(marginHorizontal, topMargin, marginHorizontal, bottomMargin);
		videoView.setLayoutParams(layoutParams);
	}

	private void startPlayback(final int msec) {
		Logger2.debug("SplashActivity --- ad MediaPlayer onPrepared");
		try {
			// The display is attached before start so frames go to this view's surface.
			mPlayer.setDisplay(surfaceHolder);
			mPlayer.start();

			Logger2.debug("SplashActivity --- ad MediaPlayer onPrepared mPlayer.getDuration()=%s  mPlayer.getCurrentPosition()=%s",
					mPlayer.getDuration(), mPlayer.getCurrentPosition());

			// Seeks only after start and only within (0, duration); a position of zero, or one at
			// or past the end, plays from the start.
			if (msec > 0 && msec < mPlayer.getDuration()) {
				Logger2.debug("SplashActivity --- ad MediaPlayer onPrepared seekTo=%s", msec);
				mPlayer.seekTo(msec);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Logger2.info("SplashActivity --- ad MediaPlayer onPrepared error=%s", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		Logger2.info("SplashActivity --- surfaceHolder surfaceChanged");

		try {
			// Only logs the position; the player is left alone on size changes.
			if (mPlayer != null && mPlayer.isPlaying()) {
				Logger2.info("SplashActivity --- surfaceHolder surfaceChanged mPlayer.getCurrentPosition()=%s" +
						mPlayer.getCurrentPosition());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			Logger2.info("SplashActivity --- surfaceHolder surfaceCreated");
			// A saved position means surfaceDestroyed stopped a playing player, and a stopped
			// MediaPlayer must be prepared again, so a new one is built at that position.
			if (savedPosition > 0) {
				Logger2.warn("devlog   从之前位置继续播放：" + savedPosition);
				if (mPlayer != null) {
					mPlayer.release();
					mPlayer = null;
				}
				playVideoInner(savedPosition);
				// Cleared so a later surface creation without a new save does not seek again.
				savedPosition = 0;
			} else if (mPlayer != null && !mPlayer.isPlaying()) {
				Logger2.warn("devlog   SplashActivity 之前没准备好，现在重新开始播放");
				startPlayback(savedPosition);
			}
		} catch (Exception e) {
			Logger2.error(e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Logger2.info("SplashActivity --- surfaceHolder surfaceDestroyed");
		try {
			if (mPlayer != null) {
				if (mPlayer.isPlaying()) {
					Logger2.info("SplashActivity --- surfaceHolder surfaceDestroyed mPlayer.getCurrentPosition()=%s" +
							mPlayer.getCurrentPosition());
					// The position is read before stop, because surfaceCreated needs it to rebuild
					// the player.
					savedPosition = mPlayer.getCurrentPosition();
					mPlayer.stop();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onResume() {
		try {
			Logger2.debug("SplashActivity --- onResume ");
			if (mPlayer != null) {
				if (resumePending && !mPlayer.isPlaying()) {
					mPlayer.start();
					resumePending = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onStop() {
		try {
			Logger2.debug("SplashActivity --- onStop ");
			if (mPlayer != null) {
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
					resumePending = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDestroy() {
		try {
			Logger2.debug("SplashActivity --- onDestroy ");
			if (mPlayer != null) {
				if (mPlayer.isPlaying()) {
					mPlayer.stop();
				}
				// Release follows whether or not the player was playing.
				mPlayer.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Callback fired when the first frame of a fresh, position-zero playback renders.
	 */
	public interface OnMediaSplashPlayListener {

		void onPlayerStart();
	}

}
