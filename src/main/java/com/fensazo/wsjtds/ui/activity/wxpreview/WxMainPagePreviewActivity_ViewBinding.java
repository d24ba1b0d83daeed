/*
 * Binds the main-page preview activity's title, two badge views and list to their layout ids and
 * clears them on unbind, in the form ButterKnife uses. Each lookup fails with an exception naming
 * its field when the id is missing or the view has another type.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxMainPagePreviewActivity_ViewBinding implements Unbinder {
  private WxMainPagePreviewActivity target;

  public WxMainPagePreviewActivity_ViewBinding(WxMainPagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxMainPagePreviewActivity_ViewBinding(WxMainPagePreviewActivity target, View source) {
    this.target = target;

    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
    target.tvMsgnum2 = Utils.findRequiredViewAsType(source, R.id.tv_msgnum2, "field 'tvMsgnum2'", TextView.class);
    target.lvDatas = Utils.findRequiredViewAsType(source, R.id.lv_datas, "field 'lvDatas'", ListView.class);
  }

  @Override
  public void unbind() {
    WxMainPagePreviewActivity target = this.target;
    // Unbinding works once; a second call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.tvMsgnum = null;
    target.tvMsgnum2 = null;
    target.lvDatas = null;
  }
}
