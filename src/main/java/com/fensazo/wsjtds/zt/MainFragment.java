/*
 * Builds the home screen fragment. It fills two grids of function entries from FunctionModel,
 * keeps a pull layout that is used only for a load-more footer, and shows a login dialog when
 * EventBus sends one. Both grids send item taps to onItemClick, which looks up the target activity
 * class from the item id. The fixed grid is filled once in initData, while the often-used grid is
 * rebuilt on every onResume, so functionModel must be set before the first resume reaches
 * initOftenUseGrid.
 */
package com.fensazo.wsjtds.zt;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.FunctionMainAdapter;
import com.fensazo.wsjtds.adapter.FunctionMainOftenUseAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.MessageEvent;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.TimeHMSPickDialog;
import com.fensazo.wsjtds.util.GlideImageLoader;
import com.fensazo.wsjtds.view.MyFootView;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for views and for both grids, so one onItemClick handles taps from
 * either adapter.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private FunctionModel functionModel;
    private MaxGridView gv_main_fun, gv_main_oftenuse;
    private DrawerLayout mainlayout, drawer;
    private Banner banner;
    private List<String> urllist;
    private PullToRefreshLayout refreshLayout;
    private List<Ads> datas;

    @Override
    protected void initview(View view) {
        banner = view.findViewById(R.id.main_banner);
        mainlayout = view.findViewById(R.id.drawer_layout);
        gv_main_fun = view.findViewById(R.id.gv_main_fun);
        gv_main_oftenuse = view.findViewById(R.id.gv_main_often);
        refreshLayout = view.findViewById(R.id.pulltoreferes);
        // Pull-down refresh is turned off and only pull-up is allowed, with the custom MyFootView
        // as the footer.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(new MyFootView(getActivity()));
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {
                // The load ends at once, so the footer appears and closes without loading or
                // adding any item.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // Registers for MessageEvent delivery; the matching unregister is in onDestroy, so the
        // fragment stays subscribed until it is destroyed.
        EventBus.getDefault().register(this);
        functionModel = FunctionModel.getInstance(getActivity());
        initMainFunGrid();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so a change in what getOftenFunString returns
        // shows up when the user comes back to this screen.
        initOftenUseGrid();
    }

    private void initOftenUseGrid() {
        FunctionMainOftenUseAdapter mainfunadapter = new FunctionMainOftenUseAdapter(getActivity());
        gv_main_oftenuse.setAdapter(mainfunadapter);
        // The list is read from getOftenFunString at this moment and turned into function entries
        // by getFunctionList.
        mainfunadapter.setDatas(functionModel.getFunctionList(functionModel.getOftenFunString()));
        mainfunadapter.notifyDataSetChanged();
        gv_main_oftenuse.setOnItemClickListener(this);
    }

    private void initMainFunGrid() {
        FunctionMainAdapter mainfunadapter = new FunctionMainAdapter(getActivity());
        gv_main_fun.setAdapter(mainfunadapter);
        // Passes a fixed id string instead of the often-used one, so this grid always lists the
        // same entries.
        mainfunadapter.setDatas(functionModel.getFunctionList("3&4&5&6&7&8&"));
        mainfunadapter.notifyDataSetChanged();
        gv_main_fun.setOnItemClickListener(this);
    }

    //显示图片轮播
    private void initBanner() {
        // Keeps only ads whose position code matches this banner's code. With no update data,
        // nothing is added.
        if (Constants.updateBean != null) {
            for (Ads ads : Constants.updateBean.getAds()) {
                if (ads.getPos().equals("2A0202")) {
                    datas.add(ads);
                }
            }
        }
        if (urllist == null) {
            urllist = new ArrayList<String>();
        }
        urllist.clear();
        // urllist is filled in the same order as datas, so a banner position also indexes the
        // matching ad in datas when it is clicked.
        for (Ads uel : datas) {
            urllist.add(uel.getImg());
        }
        // The banner is made visible only when there is at least one image. Otherwise its
        // visibility stays as the layout set it.
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urllist);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置图片轮播
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position p maps to datas.get(p). For example, tapping the second image opens the
                // link of the second matching ad.
                String Skip_url = datas.get(position).getLink();
                // An empty link does nothing. Otherwise the link is sent as an ACTION_VIEW intent
                // to any app that handles that URI.
                if (Utils.isNotEmpty(Skip_url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(Skip_url);
                    if (content_url != null && !Utils.isEmpty(Skip_url)) {
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Branches on the tapped view's id; an id that matches no case is ignored.
        switch (view.getId()) {
            case 0:
                new TimeHMSPickDialog(getActivity(), new TimeHMSPickDialog.OnOkClickListener() {
                    @Override
                    public void OnClick(String time) {
                        Toast.makeText(getActivity(), time, Toast.LENGTH_SHORT).show();
                    }
                }).show();
                break;
            case 1:
                //进入头像设置公共页面
                startActivity(new Intent(getActivity(), WxAloneSetActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), PersonListActivity.class));
                break;
            case R.id.iv_title_left:
                // Opens the left drawer only if it is closed, so a tap while it is open does
                // nothing.
                if (!mainlayout.isDrawerOpen(Gravity.LEFT))
                    mainlayout.openDrawer(Gravity.LEFT);
                break;
            case 4:
                //进入群头像设置公共页面
                startActivity(new Intent(getActivity(), WxGroupSetActivity.class));
                break;
            case 5:
                //修改聊天背景
                startActivity(new Intent(getActivity(), WxChangePreviewActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // An item whose id is -1 starts nothing.
        if (id == -1) return;
        // getIntent maps the item id to an activity class; an id with no class is ignored.
        if (functionModel.getIntent(id) != null) {
            intent.setClass(getActivity(), functionModel.getIntent(id));
            // id is a long, so the receiving activity has to read "fun_id" as a long extra.
            intent.putExtra("fun_id", id);
            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly. Only event type 1 is
     * handled and other types are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventmainThread(MessageEvent myevent) {
        switch (myevent.getEventType()) {
            case 1:
                showLoginDialog();
                break;
        }
    }

    private void showLoginDialog() {
        DialogFragment df = new DialogFragment();
        // The dialog reports taps on the three listed views to its center listener.
        CenterDialog loginDialog = new CenterDialog(getActivity(), R.layout.dialog_login_layout, new int[]{R.id.iv_logindialog_dis, R.id.ll_logindialog_wxlogin, R.id.tv_logindialog_xieyi});
        loginDialog.show();
        // The close icon dismisses the dialog, while the login row only sets
        // BaseActivity.int_login to 1 and leaves the dialog open. Taps on the agreement text match
        // no case.
        loginDialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_logindialog_dis:
                        dialog.dismiss();
                        break;
                    case R.id.ll_logindialog_wxlogin:
                        BaseActivity.int_login = 1;
                        break;

                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so EventBus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
