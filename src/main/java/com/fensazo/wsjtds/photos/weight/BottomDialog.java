/*
 * Builds a bottom-anchored action sheet. builder() inflates dialog_bottom, wires the cancel button
 * and creates the Dialog; setTitle, setCancelable, setCanceledOnTouchOutside and setCancelText
 * then configure it. addSheetItem calls only queue SheetItem entries, and show() turns the queue
 * into rows with rounded backgrounds, colors and dividers before displaying. builder() must run
 * before any method that touches dialog or the views, because those fields stay null until then.
 * Item callbacks receive a 1-based index, and the sheet is dismissed after the callback.
 */
package com.fensazo.wsjtds.photos.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.wsjtds.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    private boolean showTitle = false;
    /**
     * Queued rows; created lazily by the first addSheetItem call and left null if none is added,
     * which setSheetItems treats as empty.
     */
    private List<SheetItem> sheetItemList;
    /**
     * Default display, used for the sheet's minimum width and for capping the list height at half
     * the screen.
     */
    private Display display;

    private TextView txt_title;

    private PressedTextView txt_cancel;

    public BottomDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public BottomDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_bottom, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayout_content = (LinearLayout) view
                .findViewById(R.id.lLayout_content);
        txt_title = (TextView) view.findViewById(R.id.txt_title);

        txt_cancel = (PressedTextView) view.findViewById(R.id.txt_cancel);
        // dialog is read only when the click happens, so this lambda works even though the Dialog
        // is created a few lines later.
        txt_cancel.setOnClickListener(v -> dialog.dismiss());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Left plus bottom gravity with zero x/y offsets pins the window to the lower-left corner;
        // together with the screen-width minimum, the sheet spans the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;}



    /**
     * The null check makes a call before builder() a no-op; the text is not stored for later.
     */
    public void setCancelText(String s) {
        if (txt_cancel!=null)
            txt_cancel.setText(s);
    }
    /**
     * txt_title is assigned in builder(), so this needs builder() to have run first.
     */
    public BottomDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public BottomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加条目到Dialog
     *
     * @param color
     *            字体颜色，若为null则采用默认色
     * @param listener
     *            条目点击监听事件
     */
    public BottomDialog addSheetItem(String strItem, SheetItemColor color,
                                     OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 添加不带点击监听的条目到Dialog，点击不会消失
     */
    public BottomDialog addSheetItem(String strItem, SheetItemColor color) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        // The listener stays null, so setSheetItems attaches no click handler: tapping the row
        // neither calls back nor dismisses.
        sheetItemList.add(new SheetItem(strItem, color));
        return this;
    }

    /**
     * 设置条目布局
     */
    private void setSheetItems() {
        // With no queued items nothing is added to lLayout_content, and show() still opens the
        // dialog.
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = sheetItemList.size();

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            // Seven or more rows fix the scroll view height to half the display; for example, a
            // 1920px-tall display gives 960px, so longer lists scroll instead of growing.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
                    .getLayoutParams();
            params.height = display.getHeight() / 2;
            sLayout_content.setLayoutParams(params);
        }

        // 循环添加条目
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            String strItem = sheetItem.name;
            SheetItemColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;

            PressedTextView textView = new PressedTextView(context);
            textView.setText(strItem);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);

            // 统一设置圆角背景
            if (size == 1) {
                textView.setBackgroundResource(R.drawable.btn_shadow_white);
            } else if (i == 1) {
                textView.setBackgroundResource(R.drawable.rect_white_top_5dp);
            } else if (i < size) {
                textView.setBackgroundResource(R.color.white);
            } else {
                textView.setBackgroundResource(R.drawable.rect_white_bottom_5dp);
            }

            // 设置条目文字颜色
            if (color == null) {
                // A null color falls back to Blue's #RRGGBB string, which Color.parseColor
                // accepts.
                textView.setTextColor(Color.parseColor(SheetItemColor.Blue
                        .getName()));
            } else {
                textView.setTextColor(Color.parseColor(color.getName()));
            }

            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45dp to pixels with rounding: at density 2.75, 45*2.75 = 123.75, plus 0.5
            // gives 124.25, cast to 124px.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, height));

            // 点击事件
            if (listener != null) {
                // The callback runs before dismiss, with the row's 1-based index captured per
                // iteration.
                textView.setOnClickListener(v -> {
                    listener.onClick(index);
                    dialog.dismiss();
                });
            }

            lLayout_content.addView(textView);

            // A 1px common_line divider goes between rows only, never after the last one.
            if (i < size) {
                // 添加分割线
                View line = new View(context);
                line.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, 1));
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.common_line));
                lLayout_content.addView(line);
            }
        }
    }

    /**
     * Rows are built from the queue here rather than in addSheetItem, so items must be added
     * before this call.
     */
    public void show() {
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Non-static inner class for one queued row; color may be null, and the two-argument
     * constructor leaves the listener null.
     */
    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color,
                         OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }

        public SheetItem(String name, SheetItemColor color) {
            this.name = name;
            this.color = color;
        }
    }

    /**
     * Each constant carries a #RRGGBB string that setSheetItems passes to Color.parseColor; since
     * enum constants are singletons, setName changes the color for every sheet using that
     * constant.
     */
    public enum SheetItemColor {
        Blue("#0D85E2"), Red("#FD4A2E"),Black("#000000"),MAIN("#F36595");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
