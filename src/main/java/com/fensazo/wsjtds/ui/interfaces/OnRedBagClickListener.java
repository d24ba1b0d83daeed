package com.fensazo.wsjtds.ui.interfaces;

/**
 * Listener that ChatMsgViewAdapter holds for its red-packet rows; the adapter calls none of it.
 */
public interface OnRedBagClickListener {
}
