/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, served by no
 * registry): an item that tells BaseMultiItemQuickAdapter which layout it takes.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
