/*
 * Fills a list of media previews, where each entry is a map keyed by MediaStore column names. The
 * path under DATA is loaded through Glide as the thumbnail, and the duration under DURATION is
 * shown as minutes and seconds. The adapter uses the caller's list directly and does not copy it.
 * getView reuses row views through a tag-held ViewHolder, and getTime turns the millisecond string
 * into the label.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VedioPreviewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> listImage;


    public VedioPreviewAdapter(Context context, List<HashMap<String, String>> listImage) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listImage = listImage;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public Object getItem(int i) {
        return listImage.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder h;
        if (convertView == null) {
            // Inflation and the child lookups happen only for a fresh row; recycled rows get their
            // holder back from the tag.
            convertView = inflater.inflate(R.layout.item_vediopreview_layout, null);
            h = new ViewHolder();
            h.imageView = convertView.findViewById(R.id.iv_vedio_priview_image);
            h.textView = convertView.findViewById(R.id.tv_vedio_priview_time);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(Uri.fromFile(new File(listImage.get(position).get(MediaStore.Images.Media.DATA)))).into(h.imageView);
        String time = listImage.get(position).get(MediaStore.Video.VideoColumns.DURATION);

        // A missing duration becomes an empty string, which getTime then shows as "00:00".
        if (time == null) {
            time = "";
        }
        h.textView.setText(getTime(time));

        return convertView;
    }

    /**
     * Worked example: "125000" gives 125 seconds, then minute 2 padded to "02" and remainder 5
     * padded to "05", which yields "02:05". Minutes never roll over into hours, so 3725000 gives
     * "62:05". Text that is not a number makes parseInt throw NumberFormatException.
     */
    private String getTime(String msec) {
        if (TextUtils.isEmpty(msec)) {
            return "00:00";
        }

        int msec2 = Integer.parseInt(msec.trim());

        StringBuilder stringBuilder = new StringBuilder();

        int sec = msec2 / 1000;
        int min = sec / 60;
        if (min < 10) {
            stringBuilder.append("0");
        }

        stringBuilder.append(String.valueOf(min));
        stringBuilder.append(":");

        // min2 holds the seconds left after whole minutes are taken out, from 0 to 59.
        int min2 = sec % 60;
        if (min2 < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(String.valueOf(min2));

        return stringBuilder.toString();
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
