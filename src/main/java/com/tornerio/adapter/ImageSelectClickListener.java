/*
 * Handles a tap on one thumbnail in ImageGridAdapter's grid by toggling that item's selection
 * under a per-mode cap, while keeping the adapter's shared state in step: selectedCount,
 * selectionOrder, selectedItems and the row holder's icon and background. Each cap counts the
 * paths already held in BitmapUtils' static lists plus the adapter's selectedCount. Modes are
 * checked in order: multiSelect (cap 1, against thumbPaths), then selectMode 1 (cap 1, against
 * paths), then the default (cap 6, against paths). Every count change is reported through
 * selectionListener. A tap on an unselected item at the cap ends by sending message 0 to the
 * adapter's handler.
 */
package com.tornerio.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.tornerio.bean.ImageItem;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;

// 图片格子的点击监听器
class ImageSelectClickListener implements View.OnClickListener {
    /**
     * position and item are captured when the row is bound; holder is that row's recycled view
     * holder, whose icon and name background are repainted on each toggle.
     */
    final int position;
    final ImageItem item;
    final ImageGridAdapter.ViewHolder holder;
    final ImageGridAdapter adapter;

    ImageSelectClickListener(ImageGridAdapter adapter, int position, ImageItem item,
                           ImageGridAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        Logger.log("Chenxiaoming", "完成按钮点击方法-----------------------------");

        // The path is read from the adapter's list at the stored position, not from the stored
        // item, so the two can differ if the list changes after binding.
        String path = adapter.items.get(position).imagePath;
        Logger.log("Chenxiaoming", "完成按钮点击方法-----------------------------" + adapter.items.size());
        // In photo mode the path is queued and handler message 10086 is sent; the selection logic
        // below still runs afterwards.
        if (adapter.photoMode) {
            //拍摄模式
            BitmapUtils.paths.add(path);
            // Message.obtain with the adapter's handler makes it the target, so sendToTarget
            // delivers what=10086 there. The path added just above already counts in
            // BitmapUtils.paths.size() for the cap checks that follow.
            Message.obtain(adapter.handler, 10086).sendToTarget();
        }



        // Multi-select counts thumbPaths plus selectedCount against a limit of 1, so any existing
        // thumbnail path already blocks new selections.
        if (adapter.multiSelect) {
            //实现选中排序，第一次选中得到的值最小，并且以后逐步加1
            if ((BitmapUtils.thumbPaths.size() + adapter.selectedCount) < 1) {
                //切换这张图片的选中状态
                item.isSelected = !item.isSelected;
                // Selecting increments selectionOrder before storing it, so the first pick gets
                // sortId 1 and later picks go up by one.
                if (item.isSelected) {
                    //被选中
                    adapter.selectionOrder = adapter.selectionOrder + 1;
                    // Deselecting never lowers selectionOrder, so numbers keep rising while this
                    // adapter lives: after picks 1 and 2 and one deselect, the next pick still
                    // gets 3.
                    item.sortId = adapter.selectionOrder;
                    // The select icon plus the line background mark a picked cell; the deselect
                    // paths clear them with resource 0 and a transparent color.
                    holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
                    holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
                    adapter.selectedCount++;
                    // 通知选中状态改变
                    if (adapter.selectionListener != null) {
                        // The listener gets the count after the increment, so going from 0 to 1
                        // reports 1.
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }
                    Logger.log("Chenxiaoming", "path-----------------------------------------------------------" + path);
                    // Items are appended in pick order, so selectedItems stays in ascending sortId
                    // order even after removals.
                    adapter.selectedItems.add(item);
                } else {
                    //未被选中
                    holder.selectedIcon.setImageResource(0);
                    holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                    adapter.selectedCount--;
                    // 通知选中状态改变
                    if (adapter.selectionListener != null) {
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }
                    // List.remove(Object) drops the first entry equal to item and leaves the list
                    // unchanged if none matches.
                    adapter.selectedItems.remove(item);
                }
                // A toggle inside the limit returns here, so the "limit reached" handler message
                // at the end is never sent for it.
                return;
            } else {
                //已达上限，只能取消选中
                if ((BitmapUtils.thumbPaths.size() + adapter.selectedCount) < 1) {
                    return;
                } else {
                    // At the limit only deselection is allowed; an unselected item falls through
                    // to the "limit reached" message at the end.
                    if (item.isSelected) {
                        //去除
                        boolean selected = item.isSelected;
                        item.isSelected = !selected;
                        // -1 means the item has no place in the pick order; selected items always
                        // get a sortId of at least 1.
                        item.sortId=-1;
                        holder.selectedIcon.setImageResource(0);
                        holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                        // Like the other deselect paths, this path calls selectionListener so
                        // listeners are told about this count change.
                        adapter.selectedCount--;
                        if (adapter.selectionListener != null) {
                            adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                        }
                        adapter.selectedItems.remove(item);
                        return;
                    }
                }


            }
        } else if (adapter.selectMode == 1) {
            // This mode also caps at 1 but counts BitmapUtils.paths rather than thumbPaths, so a
            // single stored path gives 1 + 0, which is not < 1, and the tap goes to the limit
            // branch.
            if ((BitmapUtils.paths.size() + adapter.selectedCount) < 1) {
                //切换这张图片的选中状态
                item.isSelected = !item.isSelected;
                if (item.isSelected) {
                    //被选中
                    adapter.selectionOrder++;
                    item.sortId = adapter.selectionOrder;
                    holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
                    holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
                    adapter.selectedCount++;
                    // 通知选中状态改变
                    if (adapter.selectionListener != null) {
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }
                    Logger.log("Chenxiaoming", "path-----------------------------------------------------------" + path);
                    adapter.selectedItems.add(item);
                } else {
                    //未被选中
                    if (item.isSelected) {
                        return;
                    }
                    // In this mode a deselect also resets sortId to -1, so a later pick gets a
                    // fresh, higher number.
                    item.sortId = -1;
                    holder.selectedIcon.setImageResource(0);
                    holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                    adapter.selectedCount--;
                    // 通知选中状态改变
                    if (adapter.selectionListener != null) {
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }
                    adapter.selectedItems.remove(item);
                }
                // Returning here means a toggle within the cap never reaches the handler message
                // at the end.
                return;
            } else {
                //已达上限，只能取消选中
                if ((BitmapUtils.paths.size() + adapter.selectedCount) < 1) {
                    return;
                } else {
                    // At the cap only an already selected item can change; an unselected one skips
                    // this block and reaches message 0.
                    if (item.isSelected) {
                        //去除
                        item.sortId = -1;
                        item.isSelected = !item.isSelected;
                        holder.selectedIcon.setImageResource(0);
                        adapter.selectedCount--;
                        // 通知选中状态改变
                        if (adapter.selectionListener != null) {
                            adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                        }

                        adapter.selectedItems.remove(item);
                        return;
                    }
                }


            }

        } else {//最多选6张
            // The default mode allows up to 6 images, counting paths already in BitmapUtils.paths;
            // for example, with 4 stored paths only 2 more can be picked.
            if ((BitmapUtils.paths.size() + adapter.selectedCount) < 6) {
                //切换这张图片的选中状态
                item.isSelected = !item.isSelected;
                if (item.isSelected) {
                    adapter.selectionOrder++;
                    item.sortId = adapter.selectionOrder;
                    holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
                    holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
                    // Reaching 6 here moves the next tap to the limit branch. For example, with 4
                    // paths and 1 selected the sum is 5; this pick makes it 6, and a tap on
                    // another unselected item then sends message 0.
                    adapter.selectedCount++;
                    // 通知选中状态改变
                    if (adapter.selectionListener != null) {
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }
                    Logger.log("Chenxiaoming", "path---------" + path);
                    adapter.selectedItems.add(item);
                } else {
                    if (item.isSelected) {
                        return;
                    }
                    item.sortId = -1;
                    holder.selectedIcon.setImageResource(0);
                    holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                    adapter.selectedCount--;
                    if (adapter.selectionListener != null) {
                        adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                    }

                    adapter.selectedItems.remove(item);
                }
                return;
            } else {
                //已达上限，只能取消选中
                if ((BitmapUtils.paths.size() + adapter.selectedCount) < 6) {
                    return;
                } else {
                    // Deselecting at the cap frees one slot: a sum of 6 drops to 5, so the next
                    // tap on an unselected item can be selected again.
                    if (item.isSelected) {
                        //去除
                        item.sortId = -1;
                        item.isSelected = !item.isSelected;

                        holder.selectedIcon.setImageResource(0);
                        holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                        adapter.selectedCount--;
                        // 通知选中状态改变
                        if (adapter.selectionListener != null) {
                            adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                        }

                        adapter.selectedItems.remove(item);
                        return;
                    }

                }
            }


        }


        // 已达上限且图片未被选中，通知Handler
        Message.obtain(adapter.handler, 0).sendToTarget();

    }
}
