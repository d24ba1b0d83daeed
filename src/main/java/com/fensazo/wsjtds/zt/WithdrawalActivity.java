/*
 * Screen titled "提现详情" (withdrawal details) with a back icon, a number text and a list view.
 * initView looks up the views and sends the back icon's clicks to this activity's onClick, and
 * initData only sets the title.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerview;
    private ImageView iv_title_left;
    private TextView tv_title_tetxt;
    private TextView tv_number;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        iv_title_left=findViewById(R.id.iv_title_left);
        tv_title_tetxt=findViewById(R.id.tv_title_tetxt);
        tv_number=findViewById(R.id.tv_number);



        recyclerview=findViewById(R.id.recyclerview);






        // The activity is the listener; onClick finishes the screen for the back icon and ignores
        // any other id.
        iv_title_left.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        tv_title_tetxt.setText("提现详情");





    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left://返回

                finish();
                break;
        }
    }
}
