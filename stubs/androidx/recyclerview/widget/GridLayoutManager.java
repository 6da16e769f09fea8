// Stand-in for AndroidX's GridLayoutManager: a column count and a span size lookup.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    /** Span size lookup: how many columns the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    final int spanCount;

    /** Span size lookup; every item takes one column by default. */
    public SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        // A count below 1 becomes 1 here; GridLayoutManager throws instead.
        this.spanCount = Math.max(1, spanCount);
    }
}
