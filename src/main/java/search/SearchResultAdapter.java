/*
 * Shows a shared list of SearchResult values, one SearchResultItem per row, each in an anonymous
 * ViewHolder. The list is kept by reference, so its owner must notify the adapter after changing
 * it.
 */
package search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.search.SearchResultItem;

import java.util.List;

/**
 * The search page's rows: a SearchResultItem a result, showing that result.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SearchResult> results;

    public SearchResultAdapter(List<SearchResult> results) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row is a SearchResultItem, and the cast when binding
        // relies on this.
        return new RecyclerView.ViewHolder(new SearchResultItem(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchResultItem) holder.itemView).setData(results.get(position));
    }
}
