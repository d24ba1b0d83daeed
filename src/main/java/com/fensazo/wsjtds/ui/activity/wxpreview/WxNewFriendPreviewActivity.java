/*
 * Lists entries from WxNewFriendModel and opens WxNewFriendAddActivity, either with an entry's id
 * or without one. initData gets the model and attaches an adapter that starts with no data. Each
 * onResume refills the adapter from the model and returns the scroll to the top, so changes made
 * on the add screen show up on return. The right title text opens the add screen without an id; a
 * row click passes that row's id.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxNewFriendPreAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxNewFriendModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.fensazo.wsjtds.widget.MaxListView;

public class WxNewFriendPreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private MaxListView listView;

    private WxNewFriendModel friendModel;
    private WxNewFriendPreAdapter adapter;
    private ScrollView scrollView;


    @Override
    protected void initView() {
        initStatuBar(R.color.color_wx_7_0_0, true);
        listView = findViewById(R.id.list);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener((v) -> {
            finish();

        });
        findViewById(R.id.tv_wx_title_righttext).setOnClickListener((v) -> {

            addNewFriend(null);
        });
        listView.setOnItemClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        JumpVip();
    }


    /**
     * A null ID leaves the chat_msg_id extra unset; any other value, including 0, is put under
     * that key.
     */
    private void addNewFriend(Long ID) {
        Intent intent = new Intent(mContext, WxNewFriendAddActivity.class);
        if (ID != null)
            intent.putExtra("chat_msg_id", ID);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setAloneItems(friendModel.GetDatas());
        adapter.notifyDataSetChanged();
       // The scroll to the top is posted so it runs after the current pass, when the refreshed
       // list has had a chance to lay out. Scrolling at once could be undone by that layout.
       scrollView.post(new Runnable() {
           @Override
           public void run() {
               scrollView.scrollTo(0,0);
           }
       });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();

        friendModel = WxNewFriendModel.getInstance(mContext);
        adapter = new WxNewFriendPreAdapter(mContext, null);
        listView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        addNewFriend(id);

    }
}
