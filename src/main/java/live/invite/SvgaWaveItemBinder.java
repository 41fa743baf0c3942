package live.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView.LiveMoreRecommendCardItemView;

/**
 * Binds recommended rooms to LiveMoreRecommendCardItemView cards in the given colours, with the
 * living wave drawn from waveBackground. A tap on a card goes to the listener with its position.
 */
public class SvgaWaveItemBinder extends LayoutProvider<LiveMediaCard, SvgaWaveItemBinder.CardViewHolder> {

    public final LiveMoreRecommendCardItemView.LiveCardItemListener listener;
    /** Resolved colour of the card background. */
    public final int cardBackgroundColor;
    /** Colour resource of the room name. */
    public final int nameColorRes;
    /** Colour resource of the online count. */
    public final int desColorRes;
    /** svga asset of the living wave. */
    public final String waveBackground;
    /**
     * Off until set: the cards then play their own default wave instead of waveBackground.
     */
    public boolean animationEnabled;

    public SvgaWaveItemBinder(LiveMoreRecommendCardItemView.LiveCardItemListener listener, int cardBackgroundColor,
                              int nameColorRes, int desColorRes, String waveBackground) {
        this.listener = listener;
        this.cardBackgroundColor = cardBackgroundColor;
        this.nameColorRes = nameColorRes;
        this.desColorRes = desColorRes;
        this.waveBackground = waveBackground;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    @Override
    protected CardViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LiveMoreRecommendCardItemView itemView = new LiveMoreRecommendCardItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setLiveCardBackground(cardBackgroundColor);
        itemView.setRoomNameColor(nameColorRes);
        itemView.setDesColor(desColorRes);
        return new CardViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(CardViewHolder holder, LiveMediaCard item, int position) {
        // The wave background is read when the wave starts, so it is set before the data.
        holder.cardView.setWaveCustomBackground(animationEnabled ? waveBackground : null);
        holder.cardView.setData(item);
        holder.cardView.setOnClickListener(v -> onCardClick(v, position, item));
    }

    private void onCardClick(View view, int position, LiveMediaCard item) {
        CobraClickReport.startTrace(view);
        if (listener != null) {
            listener.onItemClicked(position, item);
        }
        CobraClickReport.reportSafely(0);
    }

    public class CardViewHolder extends ViewHolder {
        public final LiveMoreRecommendCardItemView cardView;

        public CardViewHolder(LiveMoreRecommendCardItemView itemView) {
            super(itemView);
            this.cardView = itemView;
        }
    }
}
