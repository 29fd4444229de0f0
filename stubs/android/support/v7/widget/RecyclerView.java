// Stand-in for the support library's RecyclerView, which no registry here serves: a ListView that
// makes and binds its rows through the Adapter's view holders and hands every touch event to its
// item touch listeners before the rows see it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout manager is ignored here, unlike the real RecyclerView, which lays out no rows
     * without one.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public <VH extends ViewHolder> void setAdapter(final Adapter<VH> adapter) {
        adapter.onAttachedToRecyclerView(this);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // The view type is always 0 here, while the real RecyclerView passes the adapter's
                // getItemViewType for the position.
                VH holder = convertView == null
                        ? adapter.onCreateViewHolder(parent, 0) : (VH) convertView.getTag();
                holder.itemView.setTag(holder);
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public View findChildViewUnder(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
    }

    public int getChildAdapterPosition(View child) {
        return getPositionForView(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    /**
     * The real interface also declares onTouchEvent and onRequestDisallowInterceptTouchEvent; this
     * one has only the intercept call.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }
}
