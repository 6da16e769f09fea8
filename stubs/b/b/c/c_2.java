// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar button that opens and closes the drawer.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon and its description. */
    public class ToolbarDelegate {
        public void a(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }

        /** Whether the navigation icon is visible. */
        public boolean b() {
            return true;
        }
    }

    public final ToolbarDelegate a = new ToolbarDelegate();
    public final DrawerLayout b;
    public final b.b.e.a.d_2 c;
    /** Open and close description ids. */
    public final int d;
    public final int e;
    /** Whether the missing-icon warning was logged. */
    public boolean f;
    private final Toolbar toolbar;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.b = drawer;
        this.toolbar = toolbar;
        this.c = new b.b.e.a.d_2(toolbar.getContext());
        this.d = openDescRes;
        this.e = closeDescRes;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        e(Math.min(1f, Math.max(0f, offset)));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        a.a(c, d);
    }

    private void toggle() {
        View drawer = b.e(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (b.n(drawer)) {
            b.closeDrawer(drawer);
        } else {
            b.openDrawer(drawer);
        }
    }
}
