/*
 * Stand-in for the sing.sticky sticky-headers module's StickyRecyclerHeadersAdapter: an adapter
 * that groups its rows under headers, one header per distinct header id.
 */
package sing.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
