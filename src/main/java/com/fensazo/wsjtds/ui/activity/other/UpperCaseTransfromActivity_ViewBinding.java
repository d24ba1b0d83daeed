/*
 * Connects each view field of UpperCaseTransfromActivity to its view in the layout: the back icon,
 * the typed number, the text that shows it in words, and a keypad with digits 0 to 9, a point,
 * delete, copy and clear. The constructors look each view up by id and check its type. unbind sets
 * all seventeen fields to null and must be called at most once. Any id missing from the layout
 * makes the constructor throw, so the activity cannot run with a field left null.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds UpperCaseTransfromActivity's amount, words and keypad to their layout views; unbind clears
 * them.
 */
public class UpperCaseTransfromActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, then null.
   */
  private UpperCaseTransfromActivity target;

  public UpperCaseTransfromActivity_ViewBinding(UpperCaseTransfromActivity target) {
    // The decor view is used as the search root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UpperCaseTransfromActivity_ViewBinding(UpperCaseTransfromActivity target, View source) {
    this.target = target;

    // Each lookup checks that the id exists under the root and that the view is an instance of the
    // given class, and throws otherwise.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    // The ten digit keys are bound one field per digit, so the activity refers to each key by its
    // own field.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    UpperCaseTransfromActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second call fails at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvNumber = null;
    target.tvBig = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvPoint = null;
    target.ivDelete = null;
    target.tvCopy = null;
    target.tvClear = null;
  }
}
