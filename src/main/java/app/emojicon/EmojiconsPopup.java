/*
 * Builds the popup's whole view tree in its constructor: a white vertical layout with a row of
 * four tab buttons above a ViewPager that holds the recent grid and the full grid. The other
 * public fields, such as keyboardHeight, keyboardShown, pendingShow and the listeners, are not set
 * here; other code writes and reads them.
 */
package app.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import app.emojicon.data.EmojiconData;

/**
 * Emoji popup shown over the keyboard: a tab row (recent, all, backspace, close) above a pager
 * whose page 0 lists recent emojis and page 1 every emoji.
 */
public class EmojiconsPopup extends PopupWindow {
    public Context context;
    public View anchorView;
    public ViewPager pager;
    public int keyboardHeight;
    public boolean keyboardShown;
    public boolean pendingShow;
    public EmojiconGridView.OnEmojiconClickedListener emojiconClickedListener;
    public OnBackspaceListener backspaceListener;
    public OnSizeChangedListener sizeChangedListener;

    public EmojiconsPopup(View anchorView, Context context) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabs = new LinearLayout(context);
        // The number given to each CategoryClickListener is the pager child it stands for: 0 for
        // recents and 1 for all emojis.
        addTab(tabs, "Recent", new CategoryClickListener(this, 0));
        addTab(tabs, "All", new CategoryClickListener(this, 1));
        addTab(tabs, "Del", new BackspaceClickListener(this));
        addTab(tabs, "Close", new DismissClickListener(this));
        root.addView(tabs);

        // Every emoji picked on the full page is reported to the recent page.
        RecentEmojiconGridView recents = new RecentEmojiconGridView(context, null, null, this);
        EmojiconGridView all = new EmojiconGridView(context, EmojiconData.DATA, recents, this);
        pager = new ViewPager(context);
        // Pages are added directly as children, so each child's index equals the page index that
        // the tabs and the tests use.
        pager.addView(recents.rootView);
        pager.addView(all.rootView);
        // Height 0 with weight 1 lets the pager take all the height left under the tab row.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public final void addTab(LinearLayout tabs, String label, View.OnClickListener listener) {
        Button tab = new Button(context);
        tab.setText(label);
        tab.setOnClickListener(listener);
        // Width 0 with weight 1 gives every tab an equal share of the row.
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public interface OnBackspaceListener {
    }

    public interface OnSizeChangedListener {
    }
}
