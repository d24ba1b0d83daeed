/*
 * Converts an amount typed on an on-screen keypad into Chinese uppercase money wording and lets
 * the user copy the result. Key presses in onClick append to the amount text, and the delete and
 * clear buttons trim or reset it. After each change, the callback set up in initView normalizes
 * the text and reruns number2CNMontrayUnit to refresh the wording shown below.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;

import java.math.BigDecimal;

public class UpperCaseTransfromActivity extends BaseActivity implements View.OnClickListener {
    private static final String CN_FULL = "整";
    private static final String CN_NEGATIVE = "负";
    /**
     * Number of digits kept after the point. The conversion multiplies by 10^2 so that it works in
     * cents.
     */
    private static final int MONEY_PRECISION = 2;

    private static final String CN_ZEOR_FULL = "零元整";
    /**
     * Characters a keypad key may append; onClick ignores any other key text.
     */
    private static final String basenumber = "0123456789.";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * 汉语中数字大写
     */
    private static final String[] CN_UPPER_NUMBER = {"零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖"};

    /**
     * 汉语中货币单位大写，这样的设计类似于占位符
     */
    private static final String[] CN_UPPER_MONETRAY_UNIT = {"分", "角", "元",
            "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾",
            "佰", "仟"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upper_case_transfrom;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.daxiaoxie_statubar), true);
        }
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvClear.setOnClickListener(v -> ClearAllChar());
        ivDelete.setOnClickListener(v -> ClearOneChar());
        tvCopy.setOnClickListener(v -> CopyTo());
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        // Normalizes the amount on each change before converting. Empty text becomes 0, and a
        // second decimal point typed at the end is removed ("1.5." goes back to "1.5"). Text
        // ending in a lone point leaves the wording unchanged until a digit follows.
        tvNumber.addTextChangedListener(new MoneyTextWatcher<>(tvNumber, new MoneyTextWatcher.OnTextChangeListener() {
            @Override
            public void OnTextChange() {
                String tmnotext = tvNumber.getText().toString();
                if (Utils.isEmpty(tmnotext)) {
                    tvNumber.setText("0");
                    tmnotext = "0";
                }

                if (tmnotext.substring(0, tmnotext.length() - 1).contains(".")) {
                    if (tmnotext.endsWith(".")) {
                        tvNumber.setText(tmnotext.substring(0, tmnotext.length() - 1));
                    }
                }
                if (tvNumber.getText().toString().endsWith(".")) {
                    return;

                }
                BigDecimal bigDecimal = new BigDecimal(tvNumber.getText().toString());
                tvBig.setText(number2CNMontrayUnit(bigDecimal));

            }
        }));
    }

    private void CopyTo() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the uppercase wording, not the typed digits.
        cmb.setText(tvBig.getText());
        showToastShort("复制成功");
    }

    private void ClearAllChar() {
        tvNumber.setText("0");
    }

    /**
     * Deleting the only character of a one-character amount leaves empty text, which the change
     * callback treats as 0.
     */
    private void ClearOneChar() {
        String tmnotext = tvNumber.getText().toString();
        if (tmnotext.equals("0")) {
            return;
        }
        tvNumber.setText(tmnotext.substring(0, tmnotext.length() - 1));
    }

    /**
     * 数字金额大写转换
     */
    public String number2CNMontrayUnit(BigDecimal numberOfMoney) {
        // Works on the absolute amount in cents. It reads digits from the lowest upward and
        // prepends each digit followed by its unit, where numIndex is the digit's place in
        // CN_UPPER_MONETRAY_UNIT (0 is 分, 1 角, 2 元, 6 万, 10 亿). A run of zeros yields a single 零,
        // and 元, 万 or 亿 can still be written when their own digit is zero.
        StringBuffer sb = new StringBuffer();


        // -1, 0, or 1 as the value of this BigDecimal is negative, zero, or

        // positive.

        int signum = numberOfMoney.signum();

        // 零元整的情况

        if (signum == 0) {

            return CN_ZEOR_FULL;

        }

        //这里会进行金额的四舍五入

        long number = numberOfMoney.movePointRight(MONEY_PRECISION)

                .setScale(0, 4).abs().longValue();

        // 得到小数点后两位值
        long scale = number % 100;

        int numUnit = 0;

        // Place of the current lowest digit. It starts at 0 (分) unless zero cents are skipped
        // below.
        int numIndex = 0;

        // True while the digits just passed were zero, so 零 is written once per run and never for
        // skipped trailing zeros.
        boolean getZero = false;

        // 判断最后两位数，一共有四中情况：00 = 0, 01 = 1, 10, 11
        if (scale <= 0) {

            // With no cents, both cent digits are skipped and reading starts at 元. For 100, the
            // value 10000 becomes 100, which reads 壹佰元 and later gains 整.
            number = number / 100;

            numIndex = 2;

            getZero = true;

        }

        if (scale > 0 && scale % 10 <= 0) {

            // With whole jiao only, the 分 digit is skipped. For 1.5, the value 150 becomes 15,
            // read as 伍角 and then 壹元, giving 壹元伍角.
            number = number / 10;

            numIndex = 1;

            getZero = true;

        }

        int zeroSize = 0;

        while (number > 0) {

            // 每次获取到最后一个数

            numUnit = (int) (number % 10);

            if (numUnit > 0) {

                // If places 6 to 8 were all zero, 万 was not written at place 6, so it is added
                // before this 仟. For example, 10000000 reads 壹仟万元整.
                if ((numIndex == 9) && (zeroSize >= 3)) {

                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);

                }

                // Same repair for 亿 when places 10 to 12 were all zero.
                if ((numIndex == 13) && (zeroSize >= 3)) {

                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);

                }

                // 插入货币单位 “元萬亿元”
                sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);

                sb.insert(0, CN_UPPER_NUMBER[numUnit]);

                getZero = false;

                zeroSize = 0;

            } else {

                ++zeroSize;

                // Only the first zero of a run after a non-zero digit writes 零. For example, 1.05
                // reads 壹元零伍分.
                if (!(getZero)) {

                    sb.insert(0, CN_UPPER_NUMBER[numUnit]);

                }

                // 元 is written even when the units digit is zero, as long as higher digits remain.
                if (numIndex == 2) {

                    if (number > 0) {

                        sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);

                    }

                } else if ((((numIndex - 2) % 4) == 0)
                        && (number % 1000 > 0)) {

                    // At a 万 or 亿 place whose digit is zero, the unit is written only if one of
                    // the next two higher digits is non-zero (number % 1000 > 0).
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);

                }

                getZero = true;

            }

            // 让number每次都去掉最后一个数

            number = number / 10;

            ++numIndex;

        }

        // 如果signum == -1，则说明输入的数字为负数，就在最前面追加特殊字符：负

        if (signum == -1) {

            sb.insert(0, CN_NEGATIVE);

        }

        // 输入的数字小数点后两位为"00"的情况，则要在最后追加特殊字符：整

        if (scale <= 0) {

            sb.append(CN_FULL);

        }

        return sb.toString();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        TextView tmp = (TextView) v;
        String SText = tmp.getText().toString();
        // Keys are single characters checked against basenumber. Once the text reaches 16
        // characters, only the point is still accepted.
        if (basenumber.contains(SText)) {
            if (tvNumber.getText().toString().length() == 16) {
                if (!SText.equals(".")) {
                    showToastShort("已达到转换的最大值！");
                    return;
                }
            }
            StringBuilder builder;
            // A lone 0 is replaced by the first digit typed, but a point is appended to it, giving
            // "0.".
            if (tvNumber.getText().toString().equals("0")) {
                if (SText.equals(".")) {
                    builder = new StringBuilder(tvNumber.getText().toString());

                } else {
                    builder = new StringBuilder();
                }
            } else {
                builder = new StringBuilder(tvNumber.getText().toString());
            }

            builder.append(SText);
            tvNumber.setText(builder.toString());
        }
    }
}
