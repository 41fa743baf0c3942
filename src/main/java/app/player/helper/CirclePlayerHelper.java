/*
 * Keeps one shared controller that reacts to voice changes from the play list and pushes duration,
 * position and cover bitmap into the current CirclePlayerViewStrategy. setStrategy registers the
 * strategy and getStrategy reads it back, so each update is skipped quietly when no strategy is
 * set or it has been reclaimed. On a voice change the cover is first cleared. A detached ImageView
 * sized to the circle view is then handed to LZImageLoader, and the result comes back through the
 * shared CoverLoadListener, which sets the bitmap or clears it on failure.
 */
package app.player.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.Voice;
import com.zentezo.hy.basic.ui.widget.player.CirclePlayerView;
import com.zentezo.hy.basic.ui.widget.player.CirclePlayerViewStrategy;
import com.zentezo.hy.basic.ui.widget.player.PlayListManagerListener;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;

import java.lang.ref.SoftReference;

import org.reactivestreams.Subscription;

import app.common.AppContextHolder;
import app.common.Logger2;

public class CirclePlayerHelper implements PlayListManagerListener
{
	/**
	 * The fast path reads this field without the lock, so volatile is what lets other threads see
	 * a fully built instance.
	 */
	public static volatile CirclePlayerHelper instance;

	/**
	 * Held softly so the helper does not by itself keep a strategy alive; get may return null once
	 * it is reclaimed.
	 */
	public SoftReference strategyRef;

	public CirclePlayerViewStrategy getStrategy() {
		MethodTracer.i(50195);
		CirclePlayerViewStrategy ret = strategyRef!=null? (CirclePlayerViewStrategy)strategyRef.get() : null;
		MethodTracer.o(50195);
		return ret;
	}

	public void resume() {

	}

	public void clearState() {

	}

	public float buffPosition = 0;
	public long lastVoiceId;

	public void reset()
	{
		MethodTracer.i(50196);
		// Clears only this helper's buffer position; the strategy's own buffer value is not
		// touched here.
		buffPosition = 0;

		cancelSubscription();

		MethodTracer.o(50196);
	}

	public static CirclePlayerHelper getInstance()
	{
		MethodTracer.i(50193);
		// Double-checked locking: the second null test inside the lock stops two threads that both
		// saw null from each creating an instance.
		if (instance == null)
		{
			synchronized (CirclePlayerHelper.class)
			{
			    if (instance == null)
                {
                    instance = new CirclePlayerHelper();
                }
			}
		}

		CirclePlayerHelper dealInstance = instance;
		MethodTracer.o(50193);
		return dealInstance;
	}

	public CirclePlayerHelper()
    {
        super();
        Logger2.debug("CirclePlayerHelper create instance");
    }

	public void setStrategy(CirclePlayerViewStrategy strategy)
	{
		MethodTracer.i(50194);
		strategyRef = new SoftReference(strategy);
		MethodTracer.o(50194);
	}

	public class CoverLoadListener implements ImageLoadingListener
	{
		public ImageView cover;

		@Override
		public void onResourceReady(String url, View view, Bitmap resource)
		{
			MethodTracer.i(50192);
			// Both callbacks drop the temporary ImageView and clear coverLoading, so the view can
			// be collected once the load finishes either way.
			cover = null;
			coverLoading = false;
			CirclePlayerViewStrategy strategy = getStrategy();
			if (strategy!=null){
			    strategy.setBitmapCover(0, resource);
			}
			MethodTracer.o(50192);
		}

		@Override
		public void onException(String url, View view, Exception e)
		{
			MethodTracer.i(50191);
			cover = null;
			coverLoading = false;
			CirclePlayerViewStrategy strategy = getStrategy();
			if (strategy!=null){
			    strategy.setBitmapCover(0, null);
            }
			MethodTracer.o(50191);
		}
	}

	public CoverLoadListener coverListener = new CoverLoadListener();

	public boolean coverLoading;

	public Subscription subscription;

	@Override
	public void fireGroupChange(boolean isAuto, long groupId, Voice childVoice, String voiceBatchKey, int realPosition) {
		MethodTracer.i(50199);
		// The group id and batch key are not used; the child voice and its real position take the
		// same path as a plain voice change, with the position ending up in setCurPosition.
		fireVoiceChange(isAuto, childVoice, realPosition);
		MethodTracer.o(50199);
	}

	@Override
	public void fireVoiceChange(boolean isAuto, Voice voice, int dur) {
		MethodTracer.i(50200);
		// A null voice maps to id 0, so the cover-id test runs for null too; if it accepts 0, the
		// reset branch further down is not reached.
		long voiceId = voice == null ? 0 : voice.voiceId;
		if (CirclePlayerView.isCoverId(voiceId))
		{
			MethodTracer.o(50200);
			return;
		}
		if (voice!=null){
			String coverUrl = voice.getImageUrl(false);
			CirclePlayerViewStrategy strategy = getStrategy();
            if (strategy!=null){
                strategy.setBitmapCover(0, null);
            }
			// The cover was already cleared above, so a voice with no image URL leaves the circle
			// blank, and lastVoiceId keeps the previous voice's id.
			if (coverUrl==null||coverUrl.isEmpty()){
				MethodTracer.o(50200);
				return;
			}
			lastVoiceId = voice.voiceId;
           if (strategy!=null){
               // The voice duration is multiplied by 1000 before it reaches the strategy, e.g. 90
               // becomes 90000.
               strategy.setDuration(voice.duration * 1000);
               strategy.setCurPosition(dur);

			   // A fresh, unattached ImageView per load serves only as the loader's target and
			   // carries the circle view's size in its layout params.
			   coverListener.cover = new ImageView(AppContextHolder.getContext());
			   coverListener.cover.setLayoutParams(new ViewGroup.LayoutParams(strategy.getCircleViewWidth(),
							   strategy.getCircleViewHeight()));
               LZImageLoader.getInstance().displayImage(coverUrl, coverListener.cover, coverListener);
           }
		}
		else
        {
            // With no voice, everything the strategy shows is zeroed, including the buffer
            // position, which the branch above leaves alone.
            CirclePlayerViewStrategy strategy = getStrategy();
            if (strategy!=null){
                strategy.setDuration(0);
                strategy.setCurPosition(0);
                strategy.setBuffPosition(0);
                strategy.setBitmapCover(0, null);
            }
        }
		MethodTracer.o(50200);
	}

	public void cancelSubscription(){
		MethodTracer.i(50198);
		// Does nothing when no subscription has been assigned; the field stays set after cancel.
		if (subscription!=null){
			subscription.cancel();
		}
		MethodTracer.o(50198);
	}

}
