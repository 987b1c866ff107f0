/*
 * Base class for single-layout RecyclerView adapters: every row inflates the same layout into a
 * RecyclerItemHolder, and the subclass fills it in convert with the position and the item at that
 * position. The constructor rejects a null context, a negative layout id or a null list with a
 * RuntimeException. It keeps the caller's list itself, so changes to that list appear after a
 * notify call.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<T> dataSource;
    /**
     * -1 never survives construction, because checkParams rejects negative ids.
     */
    private int itemLayoutResId = -1;

    public SimpleRecyclerAdapter(Context context, int itemLayoutResId, List<T> dataSource) {
        // Validation runs before any field is assigned, so a rejected call leaves no half-built
        // adapter.
        checkParams(context, itemLayoutResId, dataSource);

        this.itemLayoutResId = itemLayoutResId;
        this.context = context;
        this.dataSource = dataSource;
    }

    private void checkParams(Context context, int itemLayoutResId, List<T> dataSource) {
        if (context == null || itemLayoutResId < 0 || dataSource == null) {
            throw new RuntimeException("context == null || itemLayoutResId < 0 || dataSource == null, please check your params");
        }
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutResId, parent, false);
        return new RecyclerItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a RecyclerItemHolder, so this check passes for
        // each row created here.
        if (holder instanceof RecyclerItemHolder) {
            RecyclerItemHolder holder1 = (RecyclerItemHolder) holder;
            convert(holder1, position, getItem(position));
        }
    }

    /**
     * Subclasses bind one row here; itemBean is dataSource.get(position) for the same position.
     */
    protected abstract void convert(RecyclerItemHolder recyclerItemHolder, int position, T itemBean);

    public T getItem(int position) {
        return dataSource.get(position);
    }

}
