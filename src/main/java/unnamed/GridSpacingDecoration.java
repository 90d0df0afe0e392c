/*
 * Adds spacing around grid items: a bottom gap on every row except the last, and left/right
 * offsets that spread the horizontal spacing across each row's columns. Nothing is added when the
 * adapter holds fewer than two items.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int total = 0;
        if (parent.getAdapter() != null) {
            total = parent.getAdapter().getItemCount();
        }
        if (total > 1) {
            int pos = parent.getChildAdapterPosition(view);
            int rowNum = (int) Math.ceil((total * 1.0f) / this.spanCount);
            // The row of this item, counted from 1. For example, 7 items with spanCount 3 give
            // rowNum 3, and position 6 gives curr 3, so that item gets a bottom offset of 0.
            int curr = (int) Math.ceil(((1.0f * pos) + 1.0f) / this.spanCount);
            // The last row gets no bottom spacing.
            outRect.bottom = curr == rowNum ? 0 : this.edgeSpacing;
            int i = this.spanCount;
            if (i > 1) {
                // Split the horizontal spacing evenly between the items of a row.
                int totalSpace = (this.spacing * (i - 1)) / i;
                int column = pos % i;
                outRect.left = (totalSpace / (i - 1)) * column;
                outRect.right = totalSpace - outRect.left;
            }
        }
    }
}
