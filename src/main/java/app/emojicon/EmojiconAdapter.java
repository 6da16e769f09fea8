/*
 * List adapter that shows each Emojicon as text in an emojicon_item view and forwards taps to
 * clickListener. getView recycles convertView and keeps a ViewHolder in its tag, so findViewById
 * runs only when a row is first inflated.
 */
package app.emojicon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.emojicon.data.Emojicon;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.List;

public class EmojiconAdapter extends ArrayAdapter<Emojicon> {

	/**
	 * Must be set before any item is tapped, because the row click handler calls it without a null
	 * check.
	 */
	public EmojiconGridView.OnEmojiconClickedListener clickListener;

    public class ViewHolder {
    	public TextView icon;
    }
    public EmojiconAdapter(Context context, List<Emojicon> data) {
        super(context, R.layout.emojicon_item, data);
    }
    public EmojiconAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.emojicon_item, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated and its holder is stored as the tag. A recycled row reads that
        // holder back, so every view this adapter hands out carries a ViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
            holder = new ViewHolder();

            holder.icon = convertView.findViewById(R.id.emojicon_icon);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        Emojicon emoji = getItem(position);
       holder.icon.setText(emoji.emoji);
        // The listener is replaced on every bind, so a recycled view reports the position it now
        // shows and not the one it was created for.
        holder.icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickListener.onEmojiconClicked(getItem(position));
			}
        });
        return convertView;
    }

}
