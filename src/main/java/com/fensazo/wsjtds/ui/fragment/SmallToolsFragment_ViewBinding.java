/*
 * Connects a SmallToolsFragment to views in its inflated layout. The constructor looks up each
 * view by id and stores it in the fragment's fields. It also sends clicks on nine of those views
 * to the fragment's single onViewClicked handler, and keeps those nine views here so unbind can
 * detach their listeners. unbind clears the fragment's fields and these references, and it may run
 * only once per binding; a second call throws IllegalStateException. Nothing is looked up lazily,
 * so every id below must exist in the layout passed as source when the constructor runs.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

public class SmallToolsFragment_ViewBinding implements Unbinder {
  private SmallToolsFragment target;

  /**
   * Each of the nine View fields holds a clickable view so unbind can remove its listener. Six of
   * them are the same objects as fragment fields, and the three Ctl views are referenced only
   * here.
   */
  private View calculatorView;

  private View caseConversionView;

  private View silverCardView;

  private View roleLibraryView;

  private View scanQrCodeView;

  private View generateQrCodeView;

  private View urlCtlView;

  private View textCtlView;

  private View businessCardCtlView;

  /**
   * The lookups run in a fixed order. If a required id is missing, or castView finds a view of
   * another class, ButterKnife's Utils throws and the later bindings are never made, which leaves
   * the fragment half bound.
   */
  public SmallToolsFragment_ViewBinding(SmallToolsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.fot_calculator, "field 'fotCalculator' and method 'onViewClicked'");
    target.fotCalculator = Utils.castView(view, R.id.fot_calculator, "field 'fotCalculator'", LinearLayout.class);
    calculatorView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset it posts after the first click, so a quick double tap reaches onViewClicked
    // once. All nine listeners forward to the same method, which must tell the views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_case_conversion, "field 'fotCaseConversion' and method 'onViewClicked'");
    target.fotCaseConversion = Utils.castView(view, R.id.fot_case_conversion, "field 'fotCaseConversion'", LinearLayout.class);
    caseConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_silver_card, "field 'fotSilverCard' and method 'onViewClicked'");
    target.fotSilverCard = Utils.castView(view, R.id.fot_silver_card, "field 'fotSilverCard'", LinearLayout.class);
    silverCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_role_library, "field 'fotRoleLibrary' and method 'onViewClicked'");
    target.fotRoleLibrary = Utils.castView(view, R.id.fot_role_library, "field 'fotRoleLibrary'", LinearLayout.class);
    roleLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_scan_qr_code, "field 'fotScanQrCode' and method 'onViewClicked'");
    target.fotScanQrCode = Utils.castView(view, R.id.fot_scan_qr_code, "field 'fotScanQrCode'", LinearLayout.class);
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only, with no click listener, so unbind just nulls them.
    target.fotUrl = Utils.findRequiredViewAsType(source, R.id.fot_url, "field 'fotUrl'", TextView.class);
    target.mFotUrlBgLine = Utils.findRequiredView(source, R.id.fot_url_bg_line, "field 'mFotUrlBgLine'");
    target.fotText = Utils.findRequiredViewAsType(source, R.id.fot_text, "field 'fotText'", TextView.class);
    target.mFotTextBgLine = Utils.findRequiredView(source, R.id.fot_text_bg_line, "field 'mFotTextBgLine'");
    target.fotBusinessCard = Utils.findRequiredViewAsType(source, R.id.fot_business_card, "field 'fotBusinessCard'", TextView.class);
    target.mFotBusinessCardBgLine = Utils.findRequiredView(source, R.id.fot_business_card_bg_line, "field 'mFotBusinessCardBgLine'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.fotMp = Utils.findRequiredViewAsType(source, R.id.fot_mp, "field 'fotMp'", LinearLayout.class);
    target.fotWz = Utils.findRequiredViewAsType(source, R.id.fot_wz, "field 'fotWz'", EditText.class);
    target.fotWy = Utils.findRequiredViewAsType(source, R.id.fot_wy, "field 'fotWy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fot_generate_qr_code, "field 'fotGenerateQrCode' and method 'onViewClicked'");
    target.fotGenerateQrCode = Utils.castView(view, R.id.fot_generate_qr_code, "field 'fotGenerateQrCode'", TextView.class);
    generateQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fotNestedScrollview = Utils.findRequiredViewAsType(source, R.id.fot_nested_scrollview, "field 'fotNestedScrollview'", BounceNestedScrollView.class);
    // The three Ctl views get a listener but no fragment field, which is why the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.fot_url_ctl, "method 'onViewClicked'");
    urlCtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_text_ctl, "method 'onViewClicked'");
    textCtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fot_business_card_ctl, "method 'onViewClicked'");
    businessCardCtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail at the
    // check instead of clearing the fields again.
    SmallToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fotCalculator = null;
    target.fotCaseConversion = null;
    target.fotSilverCard = null;
    target.fotRoleLibrary = null;
    target.fotScanQrCode = null;
    target.fotUrl = null;
    target.mFotUrlBgLine = null;
    target.fotText = null;
    target.mFotTextBgLine = null;
    target.fotBusinessCard = null;
    target.mFotBusinessCardBgLine = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCompany = null;
    target.fotMp = null;
    target.fotWz = null;
    target.fotWy = null;
    target.fotGenerateQrCode = null;
    target.fotNestedScrollview = null;

    // The anonymous listeners capture target, so removing them keeps a view that outlives the
    // fragment from holding it or calling onViewClicked after unbind.
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    caseConversionView.setOnClickListener(null);
    caseConversionView = null;
    silverCardView.setOnClickListener(null);
    silverCardView = null;
    roleLibraryView.setOnClickListener(null);
    roleLibraryView = null;
    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
    generateQrCodeView.setOnClickListener(null);
    generateQrCodeView = null;
    urlCtlView.setOnClickListener(null);
    urlCtlView = null;
    textCtlView.setOnClickListener(null);
    textCtlView = null;
    businessCardCtlView.setOnClickListener(null);
    businessCardCtlView = null;
  }
}
