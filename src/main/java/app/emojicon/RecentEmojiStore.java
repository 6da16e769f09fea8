/*
 * Process-wide list of recently used emojis. It is read once from the "recent_emojis" string in
 * the private "emojicon" SharedPreferences. The string is split on "~", and each token is passed
 * to the Emojicon constructor; tokens that throw NumberFormatException are skipped. addRecent
 * moves an emoji to the front, so index 0 is the most recent. Nothing in this class writes the
 * list back to preferences.
 */
package app.emojicon;

import android.content.Context;
import android.content.SharedPreferences;

import app.emojicon.data.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class   RecentEmojiStore extends ArrayList<Emojicon>
{

        public Context context;
        public static RecentEmojiStore instance;
        public static final Object lock = new Object();

        /**
         * The instance is created lazily under lock. Only the context passed on the first call is
         * used; later contexts are ignored.
         */
        public static RecentEmojiStore getInstance(Context context)
        {
            if (instance == null)
            {
                synchronized (lock)
                {
                    if (instance == null)
                        instance = new RecentEmojiStore(context);
                }
            }
            return instance;
        }

        public final SharedPreferences getPrefs() {
            return context.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
        }

        /****
         * @param context any context; its application context is kept
         */
        public RecentEmojiStore(Context context)
        {
            // The application context is kept so the static instance does not hold a shorter-lived
            // context, such as an activity, alive.
            this.context = context.getApplicationContext();

            String recentEmojiList = getPrefs().getString("recent_emojis", "");
            // For example, "a~~b" yields the tokens a and b, because StringTokenizer skips empty
            // tokens. An empty string yields no tokens and an empty list.
            StringTokenizer tokenizer = new StringTokenizer(recentEmojiList, "~");

            while (tokenizer.hasMoreTokens())
            {
                Emojicon emo;
                try
                {
                    emo = new Emojicon(tokenizer.nextToken());
                    super.add(emo);
                }
                catch (NumberFormatException e) {}
            }
        }

    /**
     * The emoji is matched by equals and moved to the front. With [x, y, z], addRecent(y) gives
     * [y, x, z], and a new w then gives [w, y, x, z].
     */
    public void addRecent(Emojicon emo)
    {
        if (this.contains(emo))
            this.remove(emo);
        super.add(0, emo);
    }

    @Override
    public boolean add(Emojicon emo)
    {
        return super.add(emo);
    }

    @Override
    public boolean remove(Object emo)
    {
        return super.remove(emo);
    }

    @Override
    public void add(int position, Emojicon emo)
    {
        super.add(position, (Emojicon)emo);
    }
}
