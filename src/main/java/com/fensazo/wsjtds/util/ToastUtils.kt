/*
 * Shows a short toast with the given text, using the receiving activity as context.
 */
package com.fensazo.wsjtds.util

import android.app.Activity
import android.widget.Toast

fun Activity.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
}
