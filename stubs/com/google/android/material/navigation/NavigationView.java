// Stand-in for Material's NavigationView: a list of its app:menu items as clickable TextViews.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    /** Told when a menu item is tapped. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final LinearLayout list;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true); // taps on the drawer don't reach the content below
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        addView(scroll);
        int menuRes = menuResource(attrs);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addItems(menu);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    // Like the real one: wrap_content is as wide as there is room, up to 280dp.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST) {
            int max = (int) (280 * getResources().getDisplayMetrics().density);
            widthSpec = MeasureSpec.makeMeasureSpec(
                    Math.min(MeasureSpec.getSize(widthSpec), max), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    // The "menu" attribute's resource, whatever its namespace.
    private static int menuResource(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    private void addItems(Menu menu) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned boolean is ignored here, whereas Material uses it to decide
                    // whether the tapped item is shown as checked.
                    listener.onNavigationItemSelected(item);
                }
            });
            list.addView(row);
            if (item.hasSubMenu()) {
                // Submenu items are appended flat after their parent's row, which is itself
                // tappable; Material shows the submenu title as a heading that is not selectable.
                addItems(item.getSubMenu());
            }
        }
    }
}
