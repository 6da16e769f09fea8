/*
 * Recent-emoji page of the popup. It builds the base grid with no data or usage listener, then
 * replaces the grid's adapter with one backed directly by the shared RecentEmojiStore list. As an
 * EmojiUsageListener, it moves each used emoji to the front of that list and refreshes the grid.
 * Taps on this page go only to the popup's listener and are not recorded as usage.
 */
package app.emojicon;

import android.content.Context;
import android.widget.GridView;

import app.emojicon.data.Emojicon;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

public class RecentEmojiconGridView extends EmojiconGridView implements EmojiUsageListener
{

    public EmojiconAdapter adapter;

    public RecentEmojiconGridView(Context context, Emojicon[] data, EmojiUsageListener usageListener, EmojiconsPopup popup)
    {
        super(context, null, null, popup);

        RecentEmojiStore recentStore = RecentEmojiStore.getInstance(rootView.getContext());

        // Because the adapter is backed by the store object itself, the reordering done by
        // addRecent is what notifyDataSetChanged shows.
        adapter = new EmojiconAdapter(rootView.getContext(), recentStore);
        adapter.clickListener = new EmojiconGridView.OnEmojiconClickedListener() {

            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (RecentEmojiconGridView.this.popup.emojiconClickedListener != null)
                {
                    RecentEmojiconGridView.this.popup.emojiconClickedListener.onEmojiconClicked(emojicon);
                }
            }
        };

        GridView gridView = rootView.findViewById(R.id.Emoji_GridView);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onEmojiUsed(Context context, Emojicon emojicon)
    {
        RecentEmojiStore recentEmojiStore = RecentEmojiStore.getInstance(context);
        recentEmojiStore.addRecent(emojicon);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
