/*
 * Builds one page of the emoji popup: a GridView inflated from emojicon_grid and filled from the
 * given Emojicon array, or from EmojiconData.DATA when the array is null. Each tap is passed first
 * to the popup's emojiconClickedListener and then to the usage listener, and either may be null.
 * RecentEmojiconGridView reuses rootView and popup from this class and then swaps in its own
 * adapter.
 */
package app.emojicon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import app.emojicon.data.Emojicon;
import app.emojicon.data.EmojiconData;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.Arrays;
import java.util.List;

public class EmojiconGridView
{


    public View rootView;
    public Emojicon[] emojis;
    public EmojiUsageListener usageListener;
    public EmojiconsPopup popup;

    public EmojiconGridView(Context context, Emojicon[] data, EmojiUsageListener usageListener, EmojiconsPopup popup)
    {
       final LayoutInflater layoutInflater = (LayoutInflater) context
               .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.popup = popup;
       rootView = layoutInflater.inflate(R.layout.emojicon_grid, null);

       this.usageListener = usageListener;
       GridView gridView = rootView.findViewById(R.id.Emoji_GridView);
       // A null array means the full emoji set. A given array is copied through a list into a new
       // array, so later writes to the caller's array don't reach the grid.
       if (data == null)
           emojis = EmojiconData.DATA;
       else
       {
           List<Emojicon> emojiList = Arrays.asList(data);
           emojis = emojiList.toArray(new Emojicon[emojiList.size()]);
       }


       EmojiconAdapter adapter = new EmojiconAdapter(rootView.getContext(), emojis);
	   // The adapter calls this with the tapped item. The popup's listener runs before the usage
	   // is recorded, and each call is skipped when its target is null.
	   adapter.clickListener = new OnEmojiconClickedListener() {
		
			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
                if (EmojiconGridView.this.popup.emojiconClickedListener != null)
                {
                    EmojiconGridView.this.popup.emojiconClickedListener.onEmojiconClicked(emojicon);
                }
                if (EmojiconGridView.this.usageListener != null)
                {
                    EmojiconGridView.this.usageListener.onEmojiUsed(rootView.getContext(), emojicon);
                }
			}
		};
		gridView.setAdapter(adapter);
    }

    /**
     * Interface for getting notification when one of the the emojicon in EmojiconGridView is clicked
     */
    public interface OnEmojiconClickedListener
    {
    	/**
    	 * Call when one of the emojicon in EmojiconGridView is clicked
    	 * @param emojicon the clicked emojicon
    	 */
        public void onEmojiconClicked(Emojicon emojicon);
    }

}
