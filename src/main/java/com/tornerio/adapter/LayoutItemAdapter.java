/*
 * Generic base adapter: the subclass gives an item layout id and implements bindItem. getView
 * obtains a CommonViewHolder for that layout, reusing convertView when possible, and passes the
 * holder the row's item to fill before returning its root view. The row count and the items come
 * straight from the list supplied at construction.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LayoutItemAdapter<T> extends BaseAdapter {
  private Context context;
  private List<T> dataSource;
  private int itemLayoutId = -1;

  public LayoutItemAdapter(Context context, int itemLayoutId, List<T> dataSource) {
    validateParams(context, itemLayoutId, dataSource);
    this.itemLayoutId = itemLayoutId;
    this.context = context;
    this.dataSource = dataSource;
  }

  /**
   * Rejects a null context, a null list or a negative layout id by throwing a RuntimeException.
   * Because of this check, the other methods can use these fields without null checks.
   */
  private void validateParams(Context context, int itemLayoutResId, List<T> dataSource) {
    if (null == context || itemLayoutResId < 0 || null == dataSource) {
      throw new RuntimeException(
        "context == null || itemLayoutResId < 0 || dataSource == null"
          + ", please check your params");
    }
  }

  @Override
  public int getCount() {
    return dataSource.size();
  }

  @Override
  public T getItem(int position) {
    return dataSource.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CommonViewHolder commonViewHolder =
      CommonViewHolder.obtain(context, convertView, parent, itemLayoutId);
    bindItem(commonViewHolder, position, getItem(position));
    return commonViewHolder.getRootView();
  }

  protected abstract void bindItem(CommonViewHolder commonViewHolder, int position, T item);
}
