/*
 * Takes the cards from BankCardModel's shared instance and shows model.getDatas() through
 * BankCardAdapter. Adding, editing and deleting go to the model first, then the adapter is
 * notified so the list shows the change. Picker mode depends on getCallingActivity(), which is
 * non-null only when the screen was started with startActivityForResult.
 */
package com.fensazo.wsjtds.ui.activity.bankcard;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BankCardAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.util.MyUtils;

import java.util.UUID;

/**
 * The saved bank cards. Started for result it is the card picker: a tapped card goes back to the
 * caller as its uuid under Constants.BANK_CARD_ID. Otherwise a tap edits the card. In both cases
 * the title bar adds a card and a long press deletes one.
 */
public class BankCardListActivity extends BaseActivity {

    private BankCardModel model;
    private BankCardAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initView() {
        // Final so the click lambdas can read it; it also picks the title.
        final boolean isPicker = getCallingActivity() != null;
        setTitle(getString(isPicker ? R.string.choose_card : R.string.card_store), "添加",
                v -> showCardDialog(null));
        model = BankCardModel.getInstance(mContext);
        adapter = new BankCardAdapter(mContext, model.getDatas());
        ListView lvBankCard = findViewById(R.id.lv_bank_card);
        lvBankCard.setAdapter(adapter);
        lvBankCard.setOnItemClickListener((parent, view, position, id) -> {
            BankCardBean card = (BankCardBean) adapter.getItem(position);
            if (isPicker) {
                // Only the uuid goes back; the caller finds the card by it.
                Intent intent = new Intent();
                intent.putExtra(Constants.BANK_CARD_ID, card.getUuid());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showCardDialog(card);
            }
        });
        lvBankCard.setOnItemLongClickListener((parent, view, position, id) -> {
            BankCardBean card = (BankCardBean) adapter.getItem(position);
            // The confirmation names the card by bank name and last four digits.
            new AlertDialog.Builder(mContext)
                    .setMessage("删除" + card.getName() + "(" + card.getLast4() + ")?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (dialog, which) -> {
                        // Cards are deleted by uuid, the key also used for picker results.
                        model.deleteMsgById(card.getUuid());
                        adapter.notifyDataSetChanged();
                    })
                    .show();
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Adds a card when card is null, otherwise edits it. Name and last four digits are required;
     * the logo follows the bank name.
     */
    private void showCardDialog(final BankCardBean card) {
        // Inflated without a parent because the dialog supplies the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_card, null);
        final EditText etName = view.findViewById(R.id.et_bank_name);
        final EditText etLast4 = view.findViewById(R.id.et_bank_last4);
        final EditText etTip = view.findViewById(R.id.et_bank_tip);
        // Editing fills the fields with the card's current values; adding leaves them empty.
        if (card != null) {
            etName.setText(card.getName());
            etLast4.setText(card.getLast4());
            etTip.setText(card.getTip());
        }
        new AlertDialog.Builder(mContext)
                .setTitle(card == null ? "添加银行卡" : "修改银行卡")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = etName.getText().toString().trim();
                    String last4 = etLast4.getText().toString().trim();
                    // After trimming, a blank name or last four digits shows a toast and returns
                    // without saving; the dialog still closes, as the positive button dismisses
                    // it.
                    if (Utils.isEmpty(name) || Utils.isEmpty(last4)) {
                        showToastShort("请填写银行名称和卡号末四位");
                        return;
                    }
                    // An edit changes the given card object itself before handing it to the model.
                    BankCardBean bean = card == null ? new BankCardBean() : card;
                    bean.setName(name);
                    bean.setLast4(last4);
                    bean.setTip(etTip.getText().toString().trim());
                    // The icon is stored as the string form of the drawable id that
                    // MyUtils.getBankImgRes gives for the name, so renaming a card can change its
                    // logo.
                    bean.setIcon(String.valueOf(MyUtils.getBankImgRes(name)));
                    if (card == null) {
                        // Only new cards get a uuid; an edited card keeps the one it has.
                        bean.setUuid(UUID.randomUUID().toString());
                        model.addNewMsg(bean);
                        // After adding, the adapter is given the model's list again; editing keeps
                        // the list it has.
                        adapter.setAloneItems(model.getDatas());
                    } else {
                        model.updata(bean);
                    }
                    adapter.notifyDataSetChanged();
                })
                .show();
    }
}
