package app.emojicon;

import android.content.Context;

import app.emojicon.data.Emojicon;

/**
 * Called after an emoji is picked from a grid so that the use can be recorded, as
 * RecentEmojiconGridView does with RecentEmojiStore.
 */
public interface EmojiUsageListener
{
    /**
     * Interface for notifying clients of emoji Usage
     */

    public void onEmojiUsed(Context context, Emojicon emojicon);
}
