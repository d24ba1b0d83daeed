/*
 * Home screen that checks for a new version, handles a saved expiry time, shows the service
 * agreement dialog, lists often-used functions in a horizontal RecyclerView, and builds four
 * anchor sections in a scroll view kept in step with a tab bar. Two TabLayouts hold the same tabs:
 * the holder stays in the layout flow, while the real one is moved with setTranslationY so it
 * follows the scroll and sticks at the top. The flag isScroll decides whether scrolling may change
 * the selected tab: it is cleared when a tab is tapped and set again on the next touch-down. A
 * one-time layout listener stretches the last section so it can be scrolled up to the tab bar.
 */
package com.fensazo.wsjtds.zt;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.activity.main.FunctionEditActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.utils.AnchorView;
import com.fensazo.wsjtds.ui.utils.CustomScrollView;
import com.fensazo.wsjtds.widget.DownloadApkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MainActiviy extends BaseActivity {


    private TabLayout holderTabLayout;
    private TabLayout realTabLayout;
    private LinearLayout container;
    private CustomScrollView scrollView;
    private ImageView main_add;
    /**
     * The tab titles and the data strings are matched by index, and the loops index datas by
     * tabTxt.length, so both arrays must have the same length.
     */
    private String[] tabTxt = new String[]{"微信截图", "支付宝", "QQ截图", "其他工具"};
    private String[] datas = new String[]{"9&11&12&13&14&15&16&17&", "26&27&28&29&30&40&41", "31&32&33&34&", "8&5&6&7&4&3"};
    private List<AnchorView> anchorList = new ArrayList<>();
    /**
     * True while the user drives the scroll, so scroll position picks the tab; false during a
     * scroll started by tapping a tab.
     */
    private boolean isScroll = true;
    /**
     * Last tab index set by scrolling; used to skip repeated setScrollPosition calls.
     */
    private int lastPos = 0;
    private RecyclerView gv_main_oftenuse;
    private FunctionModel functionModel;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private ImageView main_vip;
    private View view;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_primary;

    }

    @Override
    public void initView() {
        initStatuBar(R.color.vip_title);
checkNews();
        main_vip = (ImageView) findViewById(R.id.main_vip);
        main_add = (ImageView) findViewById(R.id.main_add);
        holderTabLayout = (TabLayout) findViewById(R.id.tablayout_holder);
        realTabLayout = (TabLayout) findViewById(R.id.tablayout_real);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        container = (LinearLayout) findViewById(R.id.container);
        view = (View)findViewById( R.id.view );
        gv_main_oftenuse = (RecyclerView) findViewById(R.id.gv_main_often1);
        Date date = new Date();
        long time = date.getTime();
        long used = vipDataToFile.readTZsj(vipPath);
        Log.e( "时间：",time+"");
        Log.e( "时间：",used+"");
        Log.e("文件：",""+vipPath);
        // The saved value is compared with the current time in milliseconds: once now is later
        // than it, the file is deleted and vipInt becomes 0, otherwise vipInt is 1.
        if (time>used){
           File file = new File(vipPath);
           file.delete();
           vipInt=0;
       }else {
           vipInt=1;
       }

        /**
         * 服务协议
         */
        view.setOnClickListener( (view)->{
            ServiceAgreementDialog.showServiceAgreementDialog(this,view);
        } );
    }
    /**
     * 绑定常用功能列表
     */
    private void initOftenUseGrid() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gv_main_oftenuse.setLayoutManager(linearLayoutManager);
        // Built again on every call, and onResume calls it, so changes to the often-used list
        // appear when the screen comes back.
        FunctionMainRecycleAdapter typeAdapter = new FunctionMainRecycleAdapter(R.layout.item_fun_main_often_layout,functionModel.getFunctionList(functionModel.getOftenFunString()));
        gv_main_oftenuse.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position is looked up in a freshly built function list, not in the adapter's
                // data, so both must have the same order.
                intent.setClass(mContext,functionModel.getIntent((long) functionModel.getFunctionList(functionModel.getOftenFunString()).get(position).getF_id()));
                intent.putExtra("fun_id",(long) functionModel.getFunctionList(functionModel.getOftenFunString()).get(position).getF_id());
                startActivity(intent);
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        //首页常用功能列表
        initOftenUseGrid();
        /**
         * 服务协议
         */
        ServiceAgreementDialog.showServiceAgreementDialog(this,view);
    }

    @Override
    public void initData() {
        main_vip.setOnClickListener((view)->{
            startActivity( new Intent(MainActiviy.this, VipActivity.class) );
        } );


        functionModel = FunctionModel.getInstance(MainActiviy.this);
        initOftenUseGrid();
        main_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,FunctionEditActivity.class);
                startActivity(intent);
            }
        });
        // Each section gets its title and the data string at the same index, and is added to the
        // container in tab order, so anchorList.get(i) matches tab i.
        for (int i = 0; i < tabTxt.length; i++) {
            AnchorView anchorView = new AnchorView(mActivity);
            anchorView.setAnchorTxt(tabTxt[i]);
            anchorView.setContentAdapter(mActivity, datas[i]);

            anchorList.add(anchorView);
            container.addView(anchorView);
        }

        for (int i = 0; i < tabTxt.length; i++) {
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));

        }

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height left for the last section, e.g. a 2000 px screen with a 60 px status bar
                // and a 100 px tab bar gives 2000 - 60 - 100 - 48 = 1792 px.
                int vHeight = getScreenHeight() - getStatusBarHeight(mActivity) - holderTabLayout.getHeight() - 48;
                AnchorView anchorView = anchorList.get(anchorList.size() - 1);
                // A shorter last section is stretched to that height, so scrolling can bring its
                // top up to the bar.
                if (anchorView.getHeight() < vHeight) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = vHeight;
                    anchorView.setLayoutParams(layoutParams);
                }

                // The real tab bar is placed over the holder's position and made visible only
                // after layout, when getTop() has a real value.
                realTabLayout.setTranslationY(holderTabLayout.getTop());
                realTabLayout.setVisibility(View.VISIBLE);
                // Removing itself stops the stretching and positioning from running again on later
                // layouts.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };

        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                // Returning false lets the scroll view still handle the touch; this listener only
                // re-enables scroll-driven tab selection.
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The real tab bar follows the holder until the holder would leave the top, then
                // stays at the scroll offset t, which keeps it pinned.
                int targetY = Math.max(t, holderTabLayout.getTop());
                realTabLayout.setTranslationY(targetY);
                Log.i("aaa", "111");
                if (isScroll) {
                    // Sections are checked from last to first, so the lowest section whose top has
                    // been passed wins.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        // The 900 offset matches the one used when a tab is tapped: tab i scrolls
                        // to top + 900, and here i is picked once t exceeds top + 890, so a tap
                        // lands inside its own section.
                        if (t - 900 > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }
            }
        });

        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stops scroll events from this smooth scroll from changing the tab until the user
                // touches the view again.
                isScroll = false;
                int position = tab.getPosition();
                int targetY = anchorList.get(position).getTop();

                scrollView.smoothScrollTo(0, targetY + 900);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setScrollPos(int scrollPos) {
        Log.i("aaa", "2222-" + scrollPos);
        // setScrollPosition is called only when the index changes, while lastPos is updated on
        // every call.
        if (lastPos != scrollPos) {
            Log.i("aaa", "3333-" + lastPos);
            realTabLayout.setScrollPosition(scrollPos, 0, true);
        }

        lastPos = scrollPos;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the platform's status bar dimension by name; if it is not found the id is 0 and
        // the height is taken as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    //检查新版本
    public void checkNews() {

        HttpUtils.getInstance().postNews(new BaseCallback< GetNewBean >() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, GetNewBean getNewBean) {

                // The update dialog opens only for an HTTP-successful response that reports a new
                // version.
                if (response.isSuccessful()) {

                    if (getNewBean.isHasnew()) {
                        new DownloadApkDialog(MainActiviy.this, getNewBean, "com.fensazo.wsjtb.fileprovider").show();
                    }



                }
          }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
