package com.fensazo.wsjtds.ui.interfaces;

/**
 * The two buttons of BaseActivity.ShowTipDialog: confirm and cancel.
 */
public interface OnDialogClickListener {
    /**
     * Called for the confirm button.
     */
    void OnDialogOK();

    /**
     * Called for the cancel button.
     */
    void OnDialogExit();
}
