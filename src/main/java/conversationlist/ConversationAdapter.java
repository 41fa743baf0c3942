package conversationlist;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.zentezo.hy.basic.bean.Conversation;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem;

import app.chat.db.ConversationStorage;

/**
 * One ConversationSlideItem per row of the conversation cursor. While the list flings, rows only
 * take the conversation they stand for; the rows in sight are drawn in full once it stops.
 */
public class ConversationAdapter extends CursorAdapter {

    private ConversationSlideItem.OnConversationClickListener onConversationClickListener;

    private boolean scrolling;

    public ConversationAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    public void setOnConversationClickListener(ConversationSlideItem.OnConversationClickListener listener) {
        this.onConversationClickListener = listener;
    }

    /**
     * When scrolling stops, every visible row that was only given its conversation is drawn.
     */
    public void setScrolling(ListView listView, boolean scrolling) {
        this.scrolling = scrolling;
        Cursor cursor = getCursor();
        if (scrolling || cursor == null || cursor.isClosed()) {
            return;
        }
        int firstPosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof ConversationSlideItem && !((ConversationSlideItem) child).getHasRenderData()
                    && cursor.moveToPosition(firstPosition + i)) {
                bindItem((ConversationSlideItem) child, ConversationStorage.fromCursor(cursor));
            }
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new ConversationSlideItem(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ConversationSlideItem item = (ConversationSlideItem) view;
        Conversation conversation = ConversationStorage.fromCursor(cursor);
        // A reused row must not keep the menu of the row it showed before.
        item.closeSwipe();
        item.setOnConversationClickListener(onConversationClickListener);
        if (scrolling) {
            item.setConversationData(conversation);
            item.setHasRenderData(false);
        } else {
            bindItem(item, conversation);
        }
    }

    private void bindItem(ConversationSlideItem item, Conversation conversation) {
        item.bindConversation(conversation);
        item.setHasRenderData(true);
    }
}
