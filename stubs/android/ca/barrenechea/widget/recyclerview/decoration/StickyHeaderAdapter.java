// Stands in for ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter (header-decor, not served):
// an adapter that gives items header ids and builds/binds the header views.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
