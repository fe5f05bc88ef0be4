package app.core.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Endless scroll listener.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleItemCount, totalItemCount, firstVisibleItem;

    // The number of the last page requested
    public int currentPage = 1;

    // True while waiting for the item count to grow after a load
    public boolean loading = true;
    // The total number of items in the dataset after the last load
    public int previousTotal = 0;
    public LinearLayoutManager layoutManager;

    /**
     * Instantiates a new Endless scroll listener.
     *
     * @param layoutManager the layout manager
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // No children means the list was emptied, so the counters restart and the next growth is
        // awaited.
        if (visibleItemCount == 0) {
            previousTotal = 0;
            loading = true;
        }
        if (loading) {
            // Loading ends only when the count exceeds previousTotal by at least two; with
            // previousTotal 20, this needs 22 items.
            if (totalItemCount > (previousTotal + 1)) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when the remaining items fit in the visible window: with 30 items and 5 visible,
        // once firstVisibleItem reaches 24.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 1)) {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);
            // Set after the call so the next scroll events do not request the same page again.
            loading = true;
        }
    }

    /**
     * Load next page.
     *
     * @param nextPageNumber the next page number
     */
    public abstract void onLoadMore(int nextPageNumber);
}
