// Stand-in for AndroidX's DrawerLayout: content plus side drawers shown/hidden over it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerSlide(View drawer, float offset);

        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** Drawer listeners; null until the app makes the list. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Drawers start closed and sit above the content.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(GONE);
            child.setElevation(10 * getResources().getDisplayMetrics().density);
        }
    }

    /** The drawer child on the given side (e.g. Gravity.START), or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    /**
     * Any child is toggled here, while DrawerLayout throws for a view that is not a drawer.
     */
    private void setOpen(View drawer, boolean open) {
        if (isDrawerOpen(drawer) == open) {
            return;
        }
        // The change is instant and listeners hear offset 1 or 0 at once; DrawerLayout slides and
        // calls onDrawerOpened on settling.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (mListeners == null) {
            return;
        }
        for (DrawerListener listener : new ArrayList<>(mListeners)) {
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    // Absolute LEFT or RIGHT for a drawer child, 0 for content.
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT || h == Gravity.RIGHT ? h : 0;
    }
}
