// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar button that opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon and its description. */
    public class ToolbarDelegate {
        public void setActionBarUpIndicator(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }

        public boolean isNavigationVisible() {
            return true;
        }
    }

    public final ToolbarDelegate mActivityImpl = new ToolbarDelegate();
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public final int mOpenDrawerContentDescRes;
    public final int mCloseDrawerContentDescRes;
    /** Whether the missing-icon warning was logged. */
    public boolean mWarnedForDisplayHomeAsUp;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.mDrawerLayout = drawer;
        this.toolbar = toolbar;
        this.mSlider = new DrawerArrowDrawable(toolbar.getContext());
        this.mOpenDrawerContentDescRes = openDescRes;
        this.mCloseDrawerContentDescRes = closeDescRes;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        setPosition(Math.min(1f, Math.max(0f, offset)));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }

    /**
     * Unlike AppCompat's toggle, this stub ignores the drawer's lock mode. When no START drawer
     * exists it returns quietly, whereas AppCompat calls openDrawer, which throws.
     */
    private void toggle() {
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(drawer)) {
            mDrawerLayout.closeDrawer(drawer);
        } else {
            mDrawerLayout.openDrawer(drawer);
        }
    }
}
