/*
 * Connects each view field of CaculaterActivity to its view in the layout. The fields are two
 * display lines, a sound toggle, clear, delete, the C, bracket and B keys, the digits 0 to 9, the
 * four operators, point, equals, copy and back. Each view is looked up by id under the root and
 * checked against its type, so a missing or mistyped id makes the constructor throw. unbind nulls
 * all twenty-six fields and refuses a second call.
 */
package com.fensazo.wsjtds.ui.activity.other.caculater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds CaculaterActivity's two display lines and keypad to their layout views; unbind clears
 * them.
 */
public class CaculaterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run.
   */
  private CaculaterActivity target;

  public CaculaterActivity_ViewBinding(CaculaterActivity target) {
    // The window's decor view acts as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public CaculaterActivity_ViewBinding(CaculaterActivity target, View source) {
    this.target = target;

    // text_express is filled from tv_curent_number and text_result from tv_numberrecord, so the
    // field names and the ids do not line up word for word.
    target.text_express = Utils.findRequiredViewAsType(source, R.id.tv_curent_number, "field 'text_express'", TextView.class);
    target.text_result = Utils.findRequiredViewAsType(source, R.id.tv_numberrecord, "field 'text_result'", TextView.class);
    // The sound toggle's image view.
    target.ivNosound = Utils.findRequiredViewAsType(source, R.id.iv_nosound, "field 'ivNosound'", ImageView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // tvC, tvKl, tvKr and tvB take the views with ids tv_c, tv_kl, tv_kr and tv_b.
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvKl = Utils.findRequiredViewAsType(source, R.id.tv_kl, "field 'tvKl'", TextView.class);
    target.tvKr = Utils.findRequiredViewAsType(source, R.id.tv_kr, "field 'tvKr'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    // The digit keys follow the keypad's rows (7 8 9, 4 5 6, 1 2 3, then 0), each next to its
    // operator key.
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tvX = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'tvX'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvEqual = Utils.findRequiredViewAsType(source, R.id.tv_equal, "field 'tvEqual'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The back icon is bound last. Its order here has no effect, since each lookup stands alone.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaculaterActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so the spent state is set even while the clearing
    // runs.
    this.target = null;

    // Clearing the fields stops the activity from holding views after it is unbound.
    target.text_express = null;
    target.text_result = null;
    target.ivNosound = null;
    target.tvClear = null;
    target.ivDelete = null;
    target.tvC = null;
    target.tvKl = null;
    target.tvKr = null;
    target.tvB = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvX = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvReduce = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvAdd = null;
    target.tv0 = null;
    target.tvPoint = null;
    target.tvEqual = null;
    target.tvCopy = null;
    target.ivBack = null;
  }
}
