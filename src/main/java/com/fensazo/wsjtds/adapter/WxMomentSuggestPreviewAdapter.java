/*
 * Shows a moment's comments in the preview, one row per string, rendered as HTML. The list is held
 * by reference, so the count follows the caller's list.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * The comments under a moment in the preview. Each comment is the text that
 * WxMomentBaseSuggestAddActivity builds, with the names in font tags.
 */
public class WxMomentSuggestPreviewAdapter extends BaseAdapter {
    private List<String> suggests;
    private LayoutInflater inflater;

    public WxMomentSuggestPreviewAdapter(Context context, List<String> suggests) {
        this.suggests = suggests;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return suggests.size();
    }

    @Override
    public Object getItem(int position) {
        return suggests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxmoment_suggest_preview, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_suggest_text);
        // Html.fromHtml turns the font tags around names into styled spans. The rest of the string
        // is shown as plain text.
        text.setText(Html.fromHtml(suggests.get(position)));
        return convertView;
    }
}
