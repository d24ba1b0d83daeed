/*
 * Binds MainNewActivity's pager and tab-bar fields to their views, and clears those fields again
 * on unbind.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // When no view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.mnViewPager = Utils.findRequiredViewAsType(source, R.id.mn_view_pager, "field 'mnViewPager'", ViewPager.class);
    target.mnMagicIndicator1 = Utils.findRequiredViewAsType(source, R.id.mn_magic_indicator1, "field 'mnMagicIndicator1'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnViewPager = null;
    target.mnMagicIndicator1 = null;
  }
}
