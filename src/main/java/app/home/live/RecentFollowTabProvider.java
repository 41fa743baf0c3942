/*
 * Supplies the recent-follow tab to LiveGuessYouLikeView: the title is read from a string resource
 * on each call, and the official-recommend check always reports empty.
 */
package app.home.live;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeView;
import com.zentezo.hy.basic.ext.AnyExtKt;

public final class RecentFollowTabProvider implements LiveGuessYouLikeView.IProvider {
    @Override
    public boolean isOfficialRecommendNotEmpty() {
        return false;
    }

    @Override
    public String getTabName() {
        MethodTracer.i(30369);
        String string = AnyExtKt.getString(R.string.pp_live_recent_follow);
        MethodTracer.o(30369);
        return string;
    }
}
