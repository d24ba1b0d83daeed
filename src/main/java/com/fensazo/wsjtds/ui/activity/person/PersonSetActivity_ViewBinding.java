package com.fensazo.wsjtds.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds six views of the person setup screen into the activity's fields, and unbind clears them
 * again.
 */
public class PersonSetActivity_ViewBinding implements Unbinder {
  private PersonSetActivity target;

  public PersonSetActivity_ViewBinding(PersonSetActivity target) {
    // Without a given root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSetActivity_ViewBinding(PersonSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so layout and
    // fields must stay in step.
    target.tvIncludeType = Utils.findRequiredViewAsType(source, R.id.tv_include_type, "field 'tvIncludeType'", TextView.class);
    target.ivIncludeImage = Utils.findRequiredViewAsType(source, R.id.iv_include_image, "field 'ivIncludeImage'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.ivGetramdomName = Utils.findRequiredViewAsType(source, R.id.iv_getramdom_name, "field 'ivGetramdomName'", ImageView.class);
    target.btCardOk = Utils.findRequiredViewAsType(source, R.id.bt_card_ok, "field 'btCardOk'", Button.class);
    target.btCardDel = Utils.findRequiredViewAsType(source, R.id.bt_card_del, "field 'btCardDel'", Button.class);
  }

  @Override
  public void unbind() {
    PersonSetActivity target = this.target;
    // Unbinding may happen once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncludeType = null;
    target.ivIncludeImage = null;
    target.etUsername = null;
    target.ivGetramdomName = null;
    target.btCardOk = null;
    target.btCardDel = null;
  }
}
