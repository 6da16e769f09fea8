// Stand-in for AndroidX's ViewPager: its pages are its children, and one of them is shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(indexOfChild(child) == currentItem ? VISIBLE : GONE);
    }

    public void setCurrentItem(int item) {
        // An out-of-range item hides every page; ViewPager clamps it.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }
}
