/*
 * Butter Knife binding for WxMomentBaseSuggestAddActivity. The constructor finds nine views by id
 * under a root view and assigns them to the activity's fields, failing if any is missing or of the
 * wrong class. unbind later clears the same fields exactly once.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxMomentBaseSuggestAddActivity_ViewBinding implements Unbinder {
  private WxMomentBaseSuggestAddActivity target;

  public WxMomentBaseSuggestAddActivity_ViewBinding(WxMomentBaseSuggestAddActivity target) {
    // The one-argument form binds against the window's decor view, so it only finds views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WxMomentBaseSuggestAddActivity_ViewBinding(WxMomentBaseSuggestAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that message.
    target.clSuggestuser = Utils.findRequiredViewAsType(source, R.id.cl_suggestuser, "field 'clSuggestuser'", ConstraintLayout.class);
    target.tvSuggestuser = Utils.findRequiredViewAsType(source, R.id.tv_suggestuser, "field 'tvSuggestuser'", TextView.class);
    target.clSuggestorder = Utils.findRequiredViewAsType(source, R.id.cl_suggestorder, "field 'clSuggestorder'", ConstraintLayout.class);
    target.tvSuggestorder = Utils.findRequiredViewAsType(source, R.id.tv_suggestorder, "field 'tvSuggestorder'", TextView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvRbincludeText = Utils.findRequiredViewAsType(source, R.id.tv_rbinclude_text, "field 'tvRbincludeText'", TextView.class);
    target.rbIncludeLeft = Utils.findRequiredViewAsType(source, R.id.rb_include_left, "field 'rbIncludeLeft'", RadioButton.class);
    target.rbIncludeRight = Utils.findRequiredViewAsType(source, R.id.rb_include_right, "field 'rbIncludeRight'", RadioButton.class);
    target.rgInclude = Utils.findRequiredViewAsType(source, R.id.rg_include, "field 'rgInclude'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    WxMomentBaseSuggestAddActivity target = this.target;
    // target is nulled below, so a second unbind reaches this throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // released.
    target.clSuggestuser = null;
    target.tvSuggestuser = null;
    target.clSuggestorder = null;
    target.tvSuggestorder = null;
    target.etContext = null;
    target.tvRbincludeText = null;
    target.rbIncludeLeft = null;
    target.rbIncludeRight = null;
    target.rgInclude = null;
  }
}
