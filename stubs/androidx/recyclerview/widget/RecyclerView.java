// Stand-in for AndroidX's RecyclerView: lays every holder out at once in grid rows, in a ScrollView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    /** Adapter: item count, view types, holder creation and binding. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** Data observers, told when the data changed. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class AdapterDataObservable extends Observable<Runnable> {
        public void notifyChanged() {
            for (Runnable observer : new ArrayList<>(mObservers)) {
                observer.run();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mItemViewType;
        private int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }

        /**
         * The library answers NO_POSITION while an adapter update is pending; here it is always
         * the last bound position, -1 before the first bind.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }

    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final Runnable dataObserver = this::dataChanged;
    private Adapter<ViewHolder> adapter;
    private GridLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(dataObserver);
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(dataObserver);
        }
        // Unlike the library, which creates and binds holders in a later layout pass, this creates
        // and binds every item at once, inside this call.
        build();
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        build();
    }

    // Rebinds the holders in place, or builds anew if the count or a type changed.
    private void dataChanged() {
        boolean same = adapter != null && layoutManager != null && adapter.getItemCount() == holders.size();
        for (int i = 0; same && i < holders.size(); i++) {
            same = adapter.getItemViewType(i) == holders.get(i).mItemViewType;
        }
        if (!same) {
            build();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            bind(holders.get(i), i);
        }
    }

    // One horizontal row per grid line; each cell weighs its span size.
    private void build() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.spanCount;
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The library throws when a span size exceeds the span count; here it is clamped, so a
            // span of 5 with 3 columns takes 3, and 0 or less takes 1.
            int span = Math.min(spanCount, Math.max(1, layoutManager.mSpanSizeLookup.getSpanSize(i)));
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            int type = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
            holders.add(holder);
            LinearLayout.LayoutParams cell = cellParams(holder.itemView.getLayoutParams());
            cell.width = 0;
            cell.weight = span;
            row.addView(holder.itemView, cell);
            used += span;
            bind(holder, i);
        }
    }

    private static LinearLayout.LayoutParams cellParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) params);
        }
        return new LinearLayout.LayoutParams(0, params != null ? params.height : LayoutParams.WRAP_CONTENT);
    }

    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }
}
