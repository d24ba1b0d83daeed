/*
 * Builds one home section in code: a white vertical panel with 12dp padding, holding a title
 * TextView above a four-column MaxGridView. setAnchorTxt sets the title. setContentAdapter fills
 * the grid from FunctionModel with the given ids and makes each tap start that function's
 * activity.
 */
package com.fensazo.wsjtds.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.adapter.FunctionListAllAdapter;
import com.fensazo.wsjtds.widget.MaxGridView;

/**
 * One section of the home list that a tab scrolls to: its name over a grid of its functions;
 * a tap opens the function's screen with the long extra "fun_id".
 */
public class AnchorView extends LinearLayout {
    private TextView tvAnchor;
    private MaxGridView gvContent;

    public AnchorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Converts 12dp to pixels: a density of 3.0 gives 36.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        tvAnchor = new TextView(context);
        tvAnchor.setTextColor(Color.parseColor("#333333"));
        tvAnchor.setTextSize(16);
        addView(tvAnchor);
        gvContent = new MaxGridView(context);
        gvContent.setNumColumns(4);
        addView(gvContent);
    }

    public void setAnchorTxt(String txt) {
        tvAnchor.setText(txt);
    }

    /**
     * @param ids function ids, "9&11&..."
     */
    public void setContentAdapter(Activity activity, String ids) {
        FunctionModel functionModel = FunctionModel.getInstance(activity);
        FunctionListAllAdapter adapter = new FunctionListAllAdapter(activity);
        adapter.setDatas(functionModel.getFunctionList(ids));
        gvContent.setAdapter(adapter);
        // The id here is the adapter's item id for the tapped row, used as the function id. A row
        // whose function has no target class does nothing.
        gvContent.setOnItemClickListener((parent, view, position, id) -> {
            if (functionModel.getIntent(id) != null) {
                Intent intent = new Intent(activity, functionModel.getIntent(id));
                // id is a long, so the extra is stored as a long, and readers must use
                // getLongExtra to get it back.
                intent.putExtra("fun_id", id);
                activity.startActivity(intent);
            }
        });
    }
}
