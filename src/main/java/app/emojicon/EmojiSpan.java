/*
 * Text span that draws an emoji as a square drawable loaded from a resource id, with the drawable
 * loaded once on first use and then cached.
 */
package app.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class EmojiSpan extends DynamicDrawableSpan
{

        public final Context context;
        public final int resourceId;
        public final int size;
        public Drawable drawable;

        public EmojiSpan(Context context, int resourceId, int size)
        {
            this.context = context;
            this.resourceId = resourceId;
            this.size = size;
        }

        @Override
        public Drawable getDrawable()
        {
            // On the first request the drawable is loaded and given size by size bounds, so size
            // 48 gives a 48x48 box. If loading throws, the exception is swallowed and null is
            // returned. The field then stays null, so the next call tries again.
            if (drawable == null)
            {
                try
                {
                    drawable = context.getResources().getDrawable(resourceId);
                    drawable.setBounds(0, 0, size, size);
                }
                catch (Exception e) {}
            }
            return drawable;
        }
    }
