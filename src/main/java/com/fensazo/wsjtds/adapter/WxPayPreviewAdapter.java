/*
 * Builds one preview card for each WxPayBean in a ListView. getView inflates a row or reuses one,
 * then fills the parts every card shares: the message time and the amount with a "¥" in front. It
 * then switches on the bean's p_type to choose the title, the amount label and up to three detail
 * lines. setLine writes each detail line and hides it when its value is empty, so a type with
 * fewer fields shows no blank rows.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.constant.FunctionCons;

import java.util.List;

/**
 * 微信支付消息预览adapter: one notice card a message, laid out by its type (WxPayAddActivity's
 * wx_pay_flag 35-39) from the fields that the editor stores for that type.
 */
public class WxPayPreviewAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes show after notifyDataSetChanged.
     */
    private List<WxPayBean> datas;
    private LayoutInflater inflater;

    public WxPayPreviewAdapter(Context context, List<WxPayBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds the previous card's texts and line visibility. Every view is
        // set again below, so nothing carries over from a card of another type.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wx_pay_preview_layout, parent, false);
        }
        WxPayBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_msg_time)).setText(bean.getMsg_time());
        ((TextView) convertView.findViewById(R.id.tv_pay_charge)).setText("¥" + bean.getP_charge());
        TextView title = convertView.findViewById(R.id.tv_pay_title);
        TextView chargeLabel = convertView.findViewById(R.id.tv_pay_charge_label);
        TextView line1 = convertView.findViewById(R.id.tv_pay_line1);
        TextView line2 = convertView.findViewById(R.id.tv_pay_line2);
        TextView line3 = convertView.findViewById(R.id.tv_pay_line3);
        // Any p_type not matched by a case falls through to default and is drawn as a business
        // payment.
        switch (bean.getP_type()) {
            case FunctionCons.WX_PAY_MAKE_CASH:
                title.setText(R.string.makecas_send);
                chargeLabel.setText(R.string.cash_charge);
                setLine(line1, "提现银行：", bean.getP_str_b());
                setLine(line2, "预计到账：", bean.getP_str_a());
                setLine(line3, "提现时间：", bean.getP_time());
                break;
            case FunctionCons.WX_PAY_HAVE_CASH:
                title.setText(R.string.makecas_come);
                chargeLabel.setText(R.string.cash_charge);
                setLine(line1, "到账银行：", bean.getP_str_b());
                setLine(line2, "到账时间：", bean.getP_str_a());
                setLine(line3, "提现时间：", bean.getP_time());
                break;
            case FunctionCons.WX_PAY_QRCODE_CASH:
                title.setText(R.string.qrcode_come);
                chargeLabel.setText("收款金额");
                // The summary is built from two fields, so a="3" and b="150.00" give
                // "汇总：今日第3笔收款，共计¥150.00". The built string is never empty, so this line is always
                // visible for this type.
                setLine(line1, "汇总：", "今日第" + bean.getP_str_a() + "笔收款，共计¥" + bean.getP_str_b());
                setLine(line2, "备注：", bean.getP_str_c());
                setLine(line3, "收款时间：", bean.getP_time());
                break;
            case FunctionCons.WX_PAY_PERSON_CASH:
                title.setText(R.string.makecas_person);
                chargeLabel.setText("付款金额");
                setLine(line1, "收款方：", bean.getP_str_a());
                setLine(line2, "支付时间：", bean.getP_time());
                // This type has only two detail lines. A null value hides the third, and its text
                // does not matter while it is gone.
                setLine(line3, null, null);
                break;
            default:
                title.setText(R.string.makecas_business);
                chargeLabel.setText("付款金额");
                setLine(line1, "收款方：", bean.getP_str_c());
                // The label is empty, so this line shows p_str_a alone.
                setLine(line2, "", bean.getP_str_a());
                setLine(line3, "支付时间：", bean.getP_time());
                break;
        }
        return convertView;
    }

    /**
     * A line with no value is hidden.
     */
    private void setLine(TextView line, String label, String value) {
        // Visibility depends only on the value, so a labelled line with an empty value disappears.
        // GONE also removes the space the line took.
        line.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        // The text is written even when the line is hidden.
        line.setText(label + value);
    }
}
