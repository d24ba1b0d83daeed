/*
 * Connects each view field of QCodeActivity to its view in the layout. Each field is looked up by
 * id under a window or a given root view and checked against its declared type. unbind sets every
 * field back to null and can run only once. The fields cover the top radio tabs, the content
 * areas, the name, company, address and phone boxes, a free text box and two buttons.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds QCodeActivity's tabs, card fields, text box and buttons to their layout views; unbind
 * clears them.
 */
public class QCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled, or null after unbind, which marks the binding as spent.
   */
  private QCodeActivity target;

  public QCodeActivity_ViewBinding(QCodeActivity target) {
    // With no root given, the window's decor view is searched, so it covers every view the
    // activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  public QCodeActivity_ViewBinding(QCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout change fails here and not later on first use.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.clContext = Utils.findRequiredViewAsType(source, R.id.cl_context, "field 'clContext'", ConstraintLayout.class);
    // The field ewm_beijin is filled from the view with id base and not from an id that matches
    // its name.
    target.ewm_beijin = Utils.findRequiredViewAsType(source, R.id.base, "field 'ewm_beijin'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.btScanMyPicture = Utils.findRequiredViewAsType(source, R.id.bt_scan_my_picture, "field 'btScanMyPicture'", Button.class);
    target.btCreatqrcode = Utils.findRequiredViewAsType(source, R.id.bt_creatqrcode, "field 'btCreatqrcode'", Button.class);
  }

  @Override
  public void unbind() {
    QCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call sees null and throws.
    this.target = null;

    target.rgTop = null;
    target.clContext = null;
    target.ewm_beijin = null;
    target.etName = null;
    target.etCompany = null;
    target.etAddress = null;
    target.etPhone = null;
    target.llContext = null;
    target.etText = null;
    target.btScanMyPicture = null;
    target.btCreatqrcode = null;
  }
}
