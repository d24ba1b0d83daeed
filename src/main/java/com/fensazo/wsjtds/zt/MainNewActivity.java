/*
 * Main activity that hosts four fragments in a ViewPager, with a MagicIndicator tab bar bound to
 * it. initView creates the fragments and their titles in matching order, hands both lists to
 * ExamplePagerAdapter, then builds the tab bar. Each tab's title view swaps its icon and text
 * colour as it is selected or deselected. initData copies one remote switch value into shared
 * preferences, but only while a first-launch flag is still set. Leaving needs two back presses
 * within two seconds, and the second one ends the process.
 */
package com.fensazo.wsjtds.zt;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.adapter.ExamplePagerAdapter;
import com.fensazo.wsjtds.ui.fragment.OtherScreenshotsFragment;
import com.fensazo.wsjtds.ui.fragment.PersonalCenterFragment;
import com.fensazo.wsjtds.ui.fragment.SmallToolsFragment;
import com.fensazo.wsjtds.ui.fragment.WXFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainNewActivity extends BaseActivity {
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0.
     */
    private long mExitTime;
    @BindView(R.id.mn_view_pager)
    ViewPager mnViewPager;
    private List<String> mDataList = new ArrayList<String>();
    @BindView(R.id.mn_magic_indicator1)
    MagicIndicator mnMagicIndicator1;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutID() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initView() {
        // Sets the status bar colour before the pages are built.
        initStatuBar(R.color.main_activity_bg_color, true);
        WXFragment wxFragment = new WXFragment();
        OtherScreenshotsFragment otherScreenshotsFragment = new OtherScreenshotsFragment();
        SmallToolsFragment smallToolsFragment = new SmallToolsFragment();
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        // Fragment order must match mDataList and the position checks in getTitleView: 0 is the WX
        // tab, 1 is Alipay/QQ, 2 is tools, 3 is personal center.
        fragments.add(wxFragment);
        fragments.add(otherScreenshotsFragment);
        fragments.add(smallToolsFragment);
        fragments.add(personalCenterFragment);
        mDataList.add("微信截图");
        mDataList.add("其他截图");
        mDataList.add("小工具");
        mDataList.add("个人中心");
        // The adapter takes titles and fragments as parallel lists, so index i of each describes
        // the same page.
        ExamplePagerAdapter examplePagerAdapter = new ExamplePagerAdapter(getSupportFragmentManager(), mDataList, fragments);
        mnViewPager.setAdapter(examplePagerAdapter);
        // Runs after fragments is filled, because the navigator takes its tab count from
        // fragments.size().
        initMagicIndicator1();

    }


    @Override
    protected void initData() {
        List<Swt> swtList = DataSaveUtils.getInstance().getSwt();
        // The block runs only while the "log_in_first" flag is true, which is its default, and
        // only when the switch list is not empty.
        if (swtList != null && swtList.size() > 0 && SpUtils.getInstance().getBoolean("log_in_first", true)) {
            for (Swt swt : swtList) {
                // Looks for the entry with this code and this version string in val2. A match
                // stores its val1 as "log_in_first_status", and if several entries match, the last
                // one wins.
                if (swt.getCode().equals("S0740588") && swt.getVal2().equals("1.0.1")) {
                    int val2 = swt.getVal1();
                    SpUtils.getInstance().putInt("log_in_first_status", val2);

                }

            }
            // The flag is cleared even when no entry matched, so later launches skip this block
            // for as long as the flag stays false.
            SpUtils.getInstance().putBoolean("log_in_first", false);
        }

        SpUtils.getInstance().getInt("log_in_first_status", 2);

        checkNews();
    }


    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width of the bar instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows fragments. getTitleView gives every position from 3 up the
                // personal-center title and icon.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                final View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
                final TextView titleTv = (TextView) customLayout.findViewById(R.id.title_tv);
                final View rootV = customLayout.findViewById(R.id.root_v);
                // Position 0 starts with the same icon that onSelected gives it. The other tabs
                // start with their onDeselected icons until the selection callbacks update them.
                if (position == 0) {
                    titleImg.setImageResource(R.mipmap.mn_wx_xz);
                    titleTv.setText("微信截图");
                } else if (position == 1) {
                    titleImg.setImageResource(R.mipmap.zfb);
                    titleTv.setText("其他截图");
                } else if (position == 2) {
                    titleImg.setImageResource(R.mipmap.mn_gj_wxz);
                    titleTv.setText("小工具");
                } else {
                    titleImg.setImageResource(R.mipmap.mn_grzc_wxz);
                    titleTv.setText("个人中心");
                }
                // Every label starts gray; the selection callbacks then switch it to the selected
                // or unselected bar colour.
                titleTv.setTextColor(getResources().getColor(R.color.gray));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // index is this tab's own position, so the same chain as above picks the
                        // icon. Index 1 uses one icon in both states, so only its text colour
                        // changes.
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.mn_wx_xz);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.zfb);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.mn_gj_xz);
                        } else {
                            titleImg.setImageResource(R.mipmap.mn_grzx_xz);
                        }
                        titleTv.setTextColor(getResources().getColor(R.color.bottom_bar_select_color));
                        /**
                         * 选中
                         */
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Undoes onSelected for a tab that loses the selection, using the same
                        // index-to-icon chain.
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.mn_wx_wxz);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.zfb);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.mn_gj_wxz);
                        } else {
                            titleImg.setImageResource(R.mipmap.mn_grzc_wxz);
                        }
                        titleTv.setTextColor(getResources().getColor(R.color.bottom_bar_unselect_color));
                        /**
                         * 未选中
                         */
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        /**
                         * 选中离开
                         */
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        /**
                         * 选中进入
                         */

                    }
                });
                commonPagerTitleView.setOnClickListener((View v) -> {
                    // Tapping a tab moves the pager to that page, and the indicator follows
                    // through the binding made at the end of this method.
                    mnViewPager.setCurrentItem(position);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Both sizes are dimension resources converted to whole pixels.
                int bar_height = context.getResources().getDimensionPixelOffset(R.dimen.main_bar_height);
                int bar_indecator_heiht = context.getResources().getDimensionPixelOffset(R.dimen.main_bar_indecator_height);
                // The corner radius is half the line height, which gives the line rounded ends;
                // for example, a 10 px line gets radius 5.
                linePagerIndicator.setRoundRadius(bar_indecator_heiht / 2);
                linePagerIndicator.setLineHeight(bar_indecator_heiht);
                // Centres the line in the bar: a 50 px bar with a 10 px line gives (50 - 10) / 2 =
                // 20. The division runs on ints before the result is widened to float, so a 51 px
                // bar also gives 20.
                float offset = (bar_height - bar_indecator_heiht) / 2;
                linePagerIndicator.setYOffset(offset);
                // The same value is used as the horizontal offset, so the line's inset depends on
                // the bar height rather than on the tab width.
                linePagerIndicator.setXOffset(offset);

                linePagerIndicator.setColors(context.getResources().getColor(R.color.main_bar_select_color));
                return linePagerIndicator;
            }
        });
        mnMagicIndicator1.setNavigator(commonNavigator);
        // Feeds the pager's scroll and page-change events to the indicator, so swipes and tab taps
        // keep the two in step.
        ViewPagerHelper.bind(mnMagicIndicator1, mnViewPager);

    }

    public void checkNews() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; any other key goes to the default handling.
        if (keyCode == event.KEYCODE_BACK) {//判断按的是否是退出键
            // mExitTime starts at 0, so the first back press always shows the toast. Presses at t
            // and t+1500 ms exit, while presses at t and t+2500 ms show the toast again and reset
            // the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                mExitTime = System.currentTimeMillis();//更新mExitTime
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);//否则退出程序
            }
            // Returning true consumes the back press, so the default handler does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
