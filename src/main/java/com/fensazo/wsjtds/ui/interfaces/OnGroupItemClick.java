package com.fensazo.wsjtds.ui.interfaces;

/**
 * A member picked in Base2Activity.showGroupUserChose: its position in the list and its user id.
 */
public interface OnGroupItemClick {
    /**
     * userId is a boxed Long.
     */
    void OnItemClick(int position, Long userId);
}
