/*
 * Pages a list on scroll: each scroll callback takes the last visible position from the
 * RecyclerView's linear layout manager and calls the subclass's loadMore whenever the
 * header/footer adapter's shouldLoadMore accepts it.
 */
package com.fenvifen.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.view.HeaderFooterRecyclerViewAdapter;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private HeaderFooterRecyclerViewAdapter adapter;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Both casts throw ClassCastException unless the list uses a LinearLayoutManager and a
        // HeaderFooterRecyclerViewAdapter.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        adapter = (HeaderFooterRecyclerViewAdapter) recyclerView.getAdapter();

        int position = layoutManager.findLastVisibleItemPosition();

        if (adapter.shouldLoadMore(position)) {
            loadMore();
        }
    }

    public abstract void loadMore();

}
