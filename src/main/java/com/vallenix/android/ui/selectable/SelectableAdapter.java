/*
 * A RecyclerView adapter over a raw item list, with multi-select and deselect flags fixed at
 * construction. s passes the parent and view type to createItem, q checks the holder with
 * checkNotNull and passes the position to bindItem, and g reports the list size.
 */
package com.vallenix.android.ui.selectable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.Assertions;
import unnamed.SelectableHost;
import unnamed.SelectableViewHolder;

public class SelectableAdapter extends RecyclerView.Adapter {
    /**
     * g returns 0 whenever isNotEmpty is false, so size is read only for a list that check
     * accepts.
     */
    public List items;

    public final boolean multiSelect;
    public final boolean allowDeselect;

    public SelectableAdapter(SelectableGroup.SelectionListener listener,
                             boolean multiSelect,
                             boolean allowDeselect,
                             SelectableHost tagSelectedItemManager) {
        // SelectableGroup passes both flags straight from its Params.
        this.allowDeselect = allowDeselect;
        this.multiSelect = multiSelect;
    }

    @Override
    public RecyclerView.C s(@NonNull ViewGroup parent, int viewType) {
        createItem(parent, viewType);
        return null;
    }

    @Override
    public void q(@NonNull RecyclerView.C holder, int position) {
        Assertions.checkNotNull(holder);
        bindItem(null, position);
    }

    public SelectableViewHolder createItem(ViewGroup parent, int viewType) {
        throw null;
    }

    public void bindItem(SelectableViewHolder holder, int position) {
        int index = position;
        Assertions.checkNotNull(items.get(index));
        new Object() {
        };
        // no view holder is available here, so binding always fails
        throw null;
    }

    @Override
    public int g() {
        return ArrayUtils2.isNotEmpty(items) ? items.size() : 0;
    }
}
