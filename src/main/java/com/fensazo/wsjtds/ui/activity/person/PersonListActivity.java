/*
 * Shows a letter-indexed list of roles from one of two sources, chosen by the rb_wx and rb_zfb
 * radio buttons. Each source's beans are turned into PersonBean entries with pinyin and a
 * first-letter section, sorted with PinyinComparator and handed to SortAdapter; the SideBar jumps
 * to the first entry of a letter. onResume reloads both sources and rebuilds the list on a single
 * worker thread. The worker posts back through handler, which drops the result if the radio
 * selection has changed since. Switching radio buttons rebuilds the list on the main thread. When
 * getStartClassName() is non-null, the screen works as a picker: the source is locked and a tap
 * returns the person's id. Otherwise a tap opens the matching edit screen.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.SortAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.PersonBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.PinyinComparator;
import com.fensazo.wsjtds.util.PinyinUtils;
import com.fensazo.wsjtds.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener
{

    private TextView tv_title;
    private ListView lv_person;
    private ImageView iv_dis;
    private ImageView iv_add_person;
    private SortAdapter sortadapter;
    /**
     * The list now shown; item clicks index into it, so it must match what the adapter holds. It
     * is null until the first load or radio change.
     */
    private List<PersonBean> datas;
    private TextView tv_center_tip;
    private SideBar sideBar;
    private RadioGroup radioGroup;
    private ShopUserModel wxusermodel;
    private List<ZfbShopUserBean> zfb_shop_user;
    private List<ShopUserBean> shop_user;
    /**
     * A single-thread executor, so loads queued by repeated onResume calls run one after another,
     * in order.
     */
    private ExecutorService threadpool;
    private ProgressBar progressBar;
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            int i = msg.what;
            // arg1 carries the radio id the runnable read. If the user has switched source since,
            // that list is dropped, but the progress bar is hidden either way.
            if (msg.arg1 == radioGroup.getCheckedRadioButtonId())
            {
                datas = (List<PersonBean>) msg.obj;
                sortadapter.setDatas(datas);
            }
            progressBar.setVisibility(View.GONE);

        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        // Both sources are read again on every resume, so roles added or changed in an edit screen
        // show up on return.
        shop_user = wxusermodel.getShop_user_data();
        zfb_shop_user = ZfbShopUserModel.getInstance(mContext).GetDatas();
        // In picker mode the caller's is_zfb_person_id extra chooses the source. Both radio
        // children are then disabled so the user cannot switch away from it.
        if (getStartClassName() != null)
        {
            if (getIntent().getBooleanExtra("is_zfb_person_id", false))
            {
                radioGroup.check(R.id.rb_zfb);
            } else
            {
                radioGroup.check(R.id.rb_wx);
            }
            radioGroup.getChildAt(0).setEnabled(false);
            radioGroup.getChildAt(1).setEnabled(false);
        }
        progressBar.setVisibility(View.VISIBLE);
        // The list is rebuilt off the main thread, and the progress bar made visible above stays
        // up until handler runs.
        threadpool.execute(runnable);
        lv_person.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_person_list;
    }

    /**
     * For each bean it converts the name to pinyin and takes the first letter, uppercased, only
     * when the pinyin has more than one character. For example, "zhang" gives "Z", while a
     * one-character pinyin or a non-letter start falls into "#". An exception skips only that
     * entry.
     */
    private List<PersonBean> getData(List<ShopUserBean> strings)
    {
        List<PersonBean> datas = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++)
        {
            try
            {
                String pinyin = PinyinUtils.getPingYin(strings.get(i).getName());
                String Fpinyin = "";
                if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 1)
                {
                    Fpinyin = pinyin.substring(0, 1).toUpperCase();
                }

                PersonBean personBean = new PersonBean();
                personBean.setId(strings.get(i).get_id());
                personBean.setName(strings.get(i).getName());
                personBean.setPinYin(pinyin);
                personBean.setImag(strings.get(i).getImage());
                if (Fpinyin.matches("[A-Z]"))
                {
                    personBean.setFirstPinYin(Fpinyin);
                } else
                {
                    personBean.setFirstPinYin("#");
                }
                datas.add(personBean);
            } catch (Exception e)
            {
                e.printStackTrace();
            }


        }

        return datas;
    }

    /**
     * Unlike getData, a null or empty list gives an empty result, and entries with empty names are
     * skipped. A non-empty pinyin of any length gives a first letter. Because the try wraps the
     * whole loop, one exception ends the loop and returns the entries built so far.
     */
    private List<PersonBean> getZfbData(List<ZfbShopUserBean> strings)
    {
        List<PersonBean> datas = new ArrayList<>();
        try
        {
            if (strings != null)
            {
                if (strings.size() > 0)
                {
                    for (int i = 0; i < strings.size(); i++)
                    {
                        if (Utils.isNotEmpty(strings.get(i).getName()))
                        {
                            String pinyin = PinyinUtils.getPingYin(strings.get(i).getName());
                            String Fpinyin;
                            if (TextUtils.isEmpty(pinyin))
                            {
                                Fpinyin = "";
                            } else
                            {
                                Fpinyin = pinyin.substring(0, 1).toUpperCase();
                            }

                            PersonBean personBean = new PersonBean();
                            personBean.setId(strings.get(i).get_id());
                            personBean.setName(strings.get(i).getName());
                            personBean.setPinYin(pinyin);
                            personBean.setImag(strings.get(i).getImage());
                            if (Fpinyin.matches("[A-Z]"))
                            {
                                personBean.setFirstPinYin(Fpinyin);
                            } else
                            {
                                personBean.setFirstPinYin("#");
                            }
                            datas.add(personBean);
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return datas;
    }

    @Override
    protected void initData()
    {
        // onResume submits the runnable to this executor, so initData must have run before the
        // first resume.
        threadpool = Executors.newSingleThreadExecutor();
        setTitle("角色库", "添加", v -> addUser());

        wxusermodel = ShopUserModel.getInstanse(mContext);
        // The adapter starts with no data until the first list is set.
        sortadapter = new SortAdapter(mContext, null);
        lv_person.setAdapter(sortadapter);
        sideBar.setTextView(tv_center_tip);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = sortadapter.getPositionForSelection(s.charAt(0));
            // -1 means no entry starts with that letter, so the list stays where it is.
            if (position != -1)
            {
                lv_person.setSelection(position);
            }
        });

        // The footer adds one row after the data, so its position equals datas.size(); onItemClick
        // checks for this in picker mode.
        TextView footview = new TextView(mContext);
        footview.setGravity(View.TEXT_ALIGNMENT_CENTER);
        footview.setPadding(200, 50, 200, 50);
        footview.setBackgroundColor(Color.parseColor("#e6e6e6"));
        footview.setText("注意：卸载应用会导致你添加的角色数据丢失，仅保留默认角色。");
        footview.setOnClickListener(this);
        lv_person.addFooterView(footview);
        // The first read of both sources; onResume reads them again before it builds the list.
        shop_user = wxusermodel.getShop_user_data();
        zfb_shop_user = ZfbShopUserModel.getInstance(mContext).GetDatas();

    }
    /**
     * Reads the checked id on the worker thread and builds and sorts that source's list. It posts
     * the list with the id in arg1 so handler can tell whether it is still current. If anything
     * throws, the exception is swallowed and no message is sent.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try
            {
                int checkedId = radioGroup.getCheckedRadioButtonId();
                // For an unknown id the current datas is kept, and it is sorted in place below.
                List<PersonBean> list = datas;
                switch (checkedId)
                {
                    case R.id.rb_wx:
                         list=getData(shop_user);
                        break;
                    case R.id.rb_zfb:
                        list=getZfbData(zfb_shop_user);
                        break;
                    default:
                        break;
                }
                Collections.sort(list, new PinyinComparator());
                handler.obtainMessage(111, checkedId, 0, list).sendToTarget();
            }catch (Exception e){

            }

        }
    };

    /**
     * Opens the create screen for the selected source with no person_id. PersonSetActivity then
     * reads -1 and builds a new ShopUserBean.
     */
    private void addUser()
    {
        switch (radioGroup.getCheckedRadioButtonId())
        {
            case R.id.rb_wx:
                startActivity(new Intent(mContext, PersonSetActivity.class));
                break;
            case R.id.rb_zfb:
                startActivity(new Intent(mContext, ZfbPersonSetActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    protected void initView()
    {
        initStatuBar();
        lv_person = findViewById(R.id.lv_person_list);
        sideBar = findViewById(R.id.sidebar);
        tv_center_tip = findViewById(R.id.tv_dialog);
        radioGroup = findViewById(R.id.rg_personlist);
        // Checked before the listener is attached, so this first selection does not trigger
        // onCheckedChanged.
        radioGroup.check(R.id.rb_wx);
        radioGroup.setOnCheckedChangeListener(this);
        progressBar=findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View view)
    {
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
    {


        // Picker mode returns person_id, plus is_zfb_person_id when the zfb source is selected, to
        // the caller and closes. A tap on the footer returns early with no result.
        if (getStartClassName() != null)
        {
            Intent intent = new Intent();
            if (position >= datas.size())
            {
                return;
            }
            intent.putExtra("person_id", datas.get(position).getId());
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_zfb)
                intent.putExtra("is_zfb_person_id", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else
        {
            // Browse mode opens the editor for the selected source with the tapped id.
            // PersonSetActivity uses that id to load the role and shows its delete button.
            Intent intent = new Intent();
            switch (radioGroup.getCheckedRadioButtonId())
            {
                case R.id.rb_wx:
                    intent.setClass(mActivity, PersonSetActivity.class);
                    break;
                case R.id.rb_zfb:
                    intent.setClass(mActivity, ZfbPersonSetActivity.class);
                    break;
                default:
                    break;
            }
            intent.putExtra("person_id", datas.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread: it rebuilds, sorts and shows the newly chosen source at once,
     * without the executor or the progress bar.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        switch (i)
        {
            case R.id.rb_wx:
                datas = getData(shop_user);
                break;
            case R.id.rb_zfb:
                datas = getZfbData(zfb_shop_user);
                break;
            default:
                break;
        }
        Collections.sort(datas, new PinyinComparator());
        sortadapter.setDatas(datas);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
