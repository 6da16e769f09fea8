/*
 * Tab handler for the emoji popup. Each instance holds one page index and, on click, moves the
 * popup's pager to that page.
 */
package app.emojicon;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener
{

    public final EmojiconsPopup popup;
    public final int page;

    public CategoryClickListener(EmojiconsPopup popup, int page)
    {
        this.popup = popup;
        this.page = page;
    }

    @Override
    public void onClick(View v)
    {
        popup.pager.setCurrentItem(page);
    }
}
