/*
 * A RecyclerView that shows a SelectableAdapter in a vertical grid and spaces its cells with
 * ItemSpacingDecoration. setup stores the Params, or Builder defaults when none are given, and
 * then initLayout builds the adapter, the grid layout manager and the decoration from them.
 * Because initLayout reads params, setup has to run first. The decoration works out each item's
 * insets from the adapter's count and the column count.
 */
package com.vallenix.android.ui.selectable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PxConverter;
import unnamed.SelectableHost;

/**
 * 可选择的分组的RecyclerView
 */
public class SelectableGroup<T> extends RecyclerView {
    public Params params;
    public SelectableAdapter adapter;
    /**
     * Kept so a repeat initLayout can hand the previous decoration to i1 before the new one is
     * made and handed to j.
     */
    public ItemSpacingDecoration itemDecoration;

    public SelectableGroup(@NonNull Context context) {
        super(context);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initLayout() {
        adapter = new SelectableAdapter(null,
                params.multiSelect, params.allowDeselect, null);
        setAdapter(adapter);
        // The column count comes from params.spanCount, and the grid is vertical and not reversed.
        setLayoutManager(new GridLayoutManager(getContext(), params.spanCount, RecyclerView.VERTICAL, false));
        if (null != itemDecoration) {
            i1(itemDecoration);
        }
        // Note the argument order: horizontalSpacing becomes the decoration's spacing and
        // verticalSpacing becomes its edgeSpacing.
        itemDecoration = new ItemSpacingDecoration(params.spanCount,
                params.horizontalSpacing, params.verticalSpacing);
        j(itemDecoration);
    }

    public void setup(@NonNull SelectableHost selectableHost, SelectionListener listener,
                      Params params) {
        // A null params falls back to three columns, single select, no deselect and 10 dp for both
        // gaps.
        this.params = (params != null ? params : new SelectableGroup.Params.Builder().build());
        initLayout();
    }

    /**
     * 构造可选择分组的初始参数
     */
    public static class Params {
        /**
         * 列数
         */
        public final int spanCount;
        /**
         * 是否可多选
         */
        public final boolean multiSelect;
        /**
         * 是否可取消选择
         */
        public final boolean allowDeselect;
        /**
         * 同一行间同级Item的间距
         */
        public final int horizontalSpacing;

        /**
         * 多行间的间距
         */
        public final int verticalSpacing;

        public Params(int spanCount, boolean multiSelect, boolean allowDeselect,
                      int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.multiSelect = multiSelect;
            this.allowDeselect = allowDeselect;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        /**
         * Its fields are public and mutable; build copies their current values into a Params whose
         * fields are final.
         */
        public static final class Builder {
            public int spanCount = 3;
            public boolean multiSelect = false;
            public boolean allowDeselect = false;
            /**
             * These pixel values are computed through PxConverter when the Builder is created.
             */
            public int horizontalSpacing = PxConverter.dpToPx(10.0F);
            public int verticalSpacing = PxConverter.dpToPx(10.0F);

            public Params build() {
                return new Params(
                        this.spanCount, this.multiSelect, this.allowDeselect,
                        this.horizontalSpacing, this.verticalSpacing);
            }
        }

    }

    /**
     * Splits the horizontal gap among the cells of a row and puts edgeSpacing under every row but
     * the last. With zero or one item, outRect is left as it was after super.e.
     */
    public static class ItemSpacingDecoration extends RecyclerView.n {
        public final int spanCount; // 分组列数
        public final int spacing;
        public final int edgeSpacing;

        public ItemSpacingDecoration(int spanCount, int spacing, int edgeSpacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
        }

        @Override
        public void e(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                              @NonNull RecyclerView.y state) {
            super.e(outRect, view, parent, state);
            int count = parent.getAdapter() != null ? parent.getAdapter().g() : 0;
            if (count > 1) {
                int itemPosition = parent.j0(view);
                // Rows are counted from 1 using ceil. With 7 items and 3 columns there are 3 rows.
                // Position 6 falls in row ceil(7/3) = 3 and gets no bottom gap, while position 5
                // falls in row 2 and gets edgeSpacing.
                int totalRow = (int) Math.ceil(count * 1.0f / spanCount);
                int curRow = (int) Math.ceil((itemPosition + 1) * 1.0f / spanCount);
                outRect.bottom = curRow == totalRow ? 0 : edgeSpacing;

                // With a single column no side insets are set, which also keeps spanCount - 1 from
                // being a zero divisor.
                if (spanCount > 1) {
                    // Each cell gives up the same total. With spacing 30 and 3 columns, eachSpace
                    // is 30*2/3 = 20. Column 0 gets left 0 and right 20, column 1 gets 10 and 10,
                    // and column 2 gets 20 and 0. That leaves 30 px between each pair of
                    // neighbours.
                    int eachSpace = spacing * (spanCount - 1) / spanCount;
                    int lineIndex = itemPosition % spanCount;
                    outRect.left = lineIndex * (eachSpace / (spanCount - 1));
                    outRect.right = eachSpace - outRect.left;
                }
            }

        }
    }

    public interface SelectionListener {
    }
}
