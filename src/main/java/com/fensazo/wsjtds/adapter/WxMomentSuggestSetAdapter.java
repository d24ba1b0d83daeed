package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment list of WxMomentSuggestSetActivity, each row with a delete button. The comments
 * travel between the screens as one string, made and read by the two static helpers.
 */
public class WxMomentSuggestSetAdapter extends BaseAdapter {
    private static final Gson gson = new Gson();
    private List<String> suggests;
    private LayoutInflater inflater;

    public WxMomentSuggestSetAdapter(Context context, List<String> suggests) {
        this.suggests = suggests;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 评论列表转字符串 (a JSON array, so colons and commas inside a comment survive)
     */
    public static String PasueListString(List<String> suggests) {
        // null is written as an empty array, "[]", so reading it back gives an empty list.
        return gson.toJson(suggests == null ? new ArrayList<String>() : suggests);
    }

    /**
     * 字符串转评论列表; an empty string gives an empty list.
     */
    public static List<String> PasueString(String suggests) {
        // The JSON text "null" makes Gson return null, and malformed text throws
        // JsonSyntaxException. Only the empty string is mapped to a list here.
        if (suggests == null || suggests.isEmpty()) {
            return new ArrayList<>();
        }
        return gson.fromJson(suggests, new TypeToken<List<String>>() {
        }.getType());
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
            convertView = inflater.inflate(R.layout.item_wxmoment_suggest_set, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_suggest_text);
        text.setText(Html.fromHtml(suggests.get(position)));
        convertView.findViewById(R.id.tv_suggest_delete).setOnClickListener(v -> {
            // Removal is by the position captured at bind, which stays current because
            // notifyDataSetChanged rebinds every row. This shrinks the caller's list too.
            suggests.remove(position);
            notifyDataSetChanged();
        });
        return convertView;
    }
}
