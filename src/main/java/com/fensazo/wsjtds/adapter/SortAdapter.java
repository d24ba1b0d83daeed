/*
 * Supplies rows for a list of people, each showing a name, a head image loaded through
 * UserDataUtils, and a section letter shown only on the first row for that pinyin initial. The
 * adapter keeps one list object for its whole life, and setDatas refills that same list before
 * asking for a redraw. For each row it binds, getView calls getPositionForSelection, which scans
 * from the top for the first person whose uppercased initial matches. The header shows only when
 * the index found equals the row being bound.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.PersonBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<PersonBean> persons;
    private LayoutInflater inflater;

    public SortAdapter(Context context, List<PersonBean> persons) {
        this.context = context;
        this.persons = persons;
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and setDatas can always call methods on
        // it.
        if (this.persons == null) {
            this.persons = new ArrayList<>();
        }
    }

    /**
     * Empties and refills the list it already holds instead of replacing the reference, so a list
     * passed to the constructor changes as well; the argument must not be null, because addAll is
     * called on it.
     */
    public void setDatas(List<PersonBean> persons) {
        this.persons.clear();
        this.persons.addAll(persons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        PersonBean person = persons.get(position);
        // A new row view is inflated only when none is offered for reuse, and the looked-up
        // children are cached in a ViewHolder on the view's tag so later binds can skip
        // findViewById.
        if (convertView == null) {
            h = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            h.tv_tag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            h.tv_name = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            h.iv_imag = (ImageView) convertView.findViewById(R.id.iv_lv_item_head);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
//每个item对应的TextView和目录的对应关系
        char c = person.getFirstPinYin().charAt(0);
        // For initials A, A, B the search returns 0 for 'A' and 2 for 'B', so headers show on rows
        // 0 and 2 and row 1 hides its header; getFirstPinYin must be non-empty or charAt(0)
        // throws.
        if (position == getPositionForSelection(c)) {//如果第一次出现在ListView第position项,就显示目录
            h.tv_tag.setVisibility(View.VISIBLE);
            h.tv_tag.setText(person.getFirstPinYin());
        } else {//否则就隐藏目录
            h.tv_tag.setVisibility(View.GONE);
        }
        h.tv_name.setText(person.getName());
        UserDataUtils.setImgUrl(context , h.iv_imag , person.getImag());
        return convertView;
    }

    /**
     * Returns the index of the first match, or -1 when no person has that initial; the scan is
     * linear and runs once for every row that is bound.
     */
    public int getPositionForSelection(int parm) {//找到首字母第一次出现的位置
        for (int i = 0; i < persons.size(); i++) {
            char c = persons.get(i).getFirstPinYin().toUpperCase().charAt(0);
            if (c == parm) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView tv_tag;
        TextView tv_name;
        ImageView iv_imag;
    }


}
