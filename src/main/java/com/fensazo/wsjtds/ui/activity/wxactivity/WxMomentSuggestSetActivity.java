/*
 * Edits the comment list of one moment. The incoming string is parsed into a list that the adapter
 * displays. Each add or edit goes to WxMomentBaseSuggestAddActivity with request code 1 and a
 * position, -1 meaning a new comment. The editor's reply carries the text and the same position,
 * and the list is appended to or changed at that index. Confirm joins the list back into one
 * string and returns it with RESULT_OK.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxMomentSuggestSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

import java.util.List;

/**
 * The comment list of one moment. It comes in and goes back as one string under
 * FunctionCons.MOMENTSTRING; each comment is added or edited in WxMomentBaseSuggestAddActivity.
 */
public class WxMomentSuggestSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv_suggest;
    /**
     * The same list object backs the adapter, so changes made here appear after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<String> suggests;
    private WxMomentSuggestSetAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_suggest_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("评论设置", "确定", v -> savaData());
        lv_suggest = findViewById(R.id.lv_suggest);
        lv_suggest.setOnItemClickListener(this);
        findViewById(R.id.bt_add_suggest).setOnClickListener(v -> GoToSuggestAdd(-1));
    }

    @Override
    protected void initData() {
        // PasueString splits the incoming string into the comment list; PasueListString in
        // savaData does the reverse.
        suggests = WxMomentSuggestSetAdapter.PasueString(getIntent().getStringExtra(FunctionCons.MOMENTSTRING));
        adapter = new WxMomentSuggestSetAdapter(mContext, suggests);
        lv_suggest.setAdapter(adapter);
    }

    /**
     * -1 adds a comment; any other position edits that one.
     */
    private void GoToSuggestAdd(int position) {
        Intent intent = new Intent(mContext, WxMomentBaseSuggestAddActivity.class);
        // The position travels to the editor and is read back from its result, which is how
        // onActivityResult knows which row to replace.
        intent.putExtra(FunctionCons.MOMENTSTRING_POSITION, position);
        if (position != -1) {
            intent.putExtra(FunctionCons.MOMENTSTRING, suggests.get(position));
        }
        startActivityForResult(intent, 1);
    }

    private void savaData() {
        Intent back = new Intent();
        // Only this path sets a result. Leaving with the back key finishes with the default
        // RESULT_CANCELED, so the caller gets no new string.
        back.putExtra(FunctionCons.MOMENTSTRING, WxMomentSuggestSetAdapter.PasueListString(suggests));
        setResult(Activity.RESULT_OK, back);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled editor or a missing intent leaves the list untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String suggest = data.getStringExtra(FunctionCons.MOMENTSTRING);
            int position = data.getIntExtra(FunctionCons.MOMENTSTRING_POSITION, -1);
            if (position == -1) {
                suggests.add(suggest);
            } else {
                // set keeps the comment at its place in the order. The index stays valid because
                // the list is not changed while the editor is open.
                suggests.set(position, suggest);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoToSuggestAdd(position);
    }
}
