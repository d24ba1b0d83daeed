/*
 * Shows the VIP purchase screen: a vertical list of goods, the price of the selected goods, a
 * coupon row, and links to two agreement pages. initView fills the list from DataSaveUtils and
 * overrides the names and prices of the first three goods. It then picks a coupon in two steps:
 * first from the coupon list cached in AppDataSave, then from a fresh HttpsUtils request whose
 * result is marked for expiry, sorted and cached again. getOptimalCouponList makes each choice and
 * showView displays it. The field couponList holds the current choice and is also replaced when
 * CouponListActivity returns under request code 151; wx_zhifu and vip_tv_zhifu only show a toast.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.ui.adapter.MemberCentreAdapter;
import com.fensazo.wsjtds.util.AppDataSave;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.CodeLoginActivity;
import com.fensazo.wsjtds.zt.CouponListActivity;
import com.fensazo.wsjtds.zt.bean.CouponList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class VipActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.vip_rv)
    RecyclerView vipRv;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.vip_tv_money)
    TextView vipTvMoney;
    @BindView(R.id.wx_zhifu)
    TextView wxZhifu;
    @BindView(R.id.vip_tv_zhifu)
    TextView vipTvZhifu;
    @BindView(R.id.vip_discount)
    TextView mTvYhj;
    @BindView(R.id.vip_discount_ll)
    LinearLayout mLinYhj;

    /**
     * Backing list for the adapter; initView replaces it with the repriced goods and passes the
     * new list to setNewData.
     */
    private List<Gds> datas = new ArrayList<>();
    private MemberCentreAdapter memberCentreAdapter;
    /**
     * Goods whose gid is passed to pay or wxPay; initView sets it to the first goods.
     */
    private Gds gds;
    /**
     * Coupon currently shown by showView; null means no coupon is chosen.
     */
    private CouponList couponList;
    /**
     * Latest coupon list, taken first from AppDataSave and then from the network response.
     */
    private List<CouponList> couponLists;
    /**
     * While false, coupon results from the background search and from the network callback are
     * applied; when true they are ignored.
     */
    private boolean isLoad;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("VIP服务升级");
        initStatuBar(R.color.vip_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        vipRv.setLayoutManager(layoutManager);
        memberCentreAdapter = new MemberCentreAdapter(R.layout.membe_information_item, datas, vipRv);
        vipRv.setAdapter(memberCentreAdapter);
        // Registered through a static setter on MemberCentreAdapter; a tap on a goods row only
        // puts that goods' price into vipTvMoney, leaving gds and the chosen coupon as they were.
        MemberCentreAdapter.setOnNewClick(gds1 -> {
            vipTvMoney.setText(gds1.getPrice());
        });
        // Everything below runs only when DataSaveUtils has an update object; otherwise the list
        // stays empty and no coupon work happens.
        if (DataSaveUtils.getInstance().getUpdate() != null) {

            // The list is new but holds the same Gds objects that getAllGds returned, so the edits
            // below change those objects. At least three goods are needed, or get(2) throws
            // IndexOutOfBoundsException.
            List<Gds> allGds = new ArrayList<>();
            allGds.addAll(DataSaveUtils.getInstance().getAllGds());
            // Entries 0, 1 and 2 get fixed names and prices: 0.01 for the first, 58 with original
            // 88 for the second, and 98 with original 168 for the third.
            allGds.get(0).setName("试用7天");
            allGds.get(0).setPrice("0.01");
            allGds.get(0).setXwprice("0.01");
            allGds.get(1).setName("连续包月");
            allGds.get(1).setPrice("58");
            allGds.get(1).setOriginal("88");
            allGds.get(1).setXwprice("58");

            allGds.get(2).setName("连续包季");
            allGds.get(2).setPrice("98");
            allGds.get(2).setOriginal("168");
            allGds.get(2).setXwprice("98");
            if (allGds != null && allGds.size() > 0) {
                // The first goods becomes the default selection, so with the values above
                // vipTvMoney starts at 0.01.
                gds = allGds.get(0);
                datas = allGds;
                vipTvMoney.setText(datas.get(0).getPrice());
                if (showWx(datas.get(0))) {
                    wxZhifu.setVisibility(View.VISIBLE);
                } else {
                    wxZhifu.setVisibility(View.GONE);
                }
                memberCentreAdapter.setNewData(datas);
            }
            Gds data = allGds.get(0);
            mLinYhj.setVisibility(View.GONE);
            couponLists = AppDataSave.getInstance().getCouponList();
            // Shows a coupon from the cached list right away, priced against the first goods. A
            // null price counts as 0, so only coupons with fill_money of 0 or less qualify;
            // parseDouble throws NumberFormatException on a non-numeric price.
            getBestCoupon(couponLists, data.getPrice() == null ? 0 : Double.parseDouble(data.getPrice()));
            // Then refreshes the coupons from the server; the callback repeats the choice using
            // the processed list.
            getDrpCouponList(data.getPrice() == null ? 0 : Double.parseDouble(data.getPrice()));
            // A second request with the same price is sent when getUserId returns a non-empty
            // value.
            if (!"".equals(Utils.getUserId())) {
                getDrpCouponList(data.getPrice() == null ? 0 : Double.parseDouble(data.getPrice()));
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Receives clicks from the five views wired in VipActivity_ViewBinding; the switch chooses the
     * action by view id.
     */
    @OnClick({R.id.vip_discount_ll, R.id.yhxy, R.id.yszc, R.id.wx_zhifu, R.id.vip_tv_zhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the coupon picker with select=true; its result comes back in onActivityResult
            // under request code 151.
            case R.id.vip_discount_ll:
                Intent intent = new Intent(VipActivity.this, CouponListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 151);
                break;
            // Both agreement entries open BrowserActivity on a page bundled in the app's assets
            // and pass the page title as an extra.
            case R.id.yhxy:
                intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "file:///android_asset/help/useragreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.yszc:
                intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "file:///android_asset/help/conceal.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.wx_zhifu:
                Toast.makeText(VipActivity.this, "功能待开通！", Toast.LENGTH_LONG).show();
                break;
            case R.id.vip_tv_zhifu:
                Toast.makeText(VipActivity.this, "功能待开通！", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the picker with back, keeps the current
        // coupon.
        if (resultCode == RESULT_OK) {
            if (requestCode == 151) {    //选择优惠卷
                if (data != null) {
                    // The picked coupon is read from the extra named data; a null Intent clears
                    // the choice, so showView shows the no-coupon text.
                    couponList = (CouponList) data.getExtras().get("data");
                } else {
                    couponList = null;
                }
                showView();
            }
        }
    }

    /**
     * Requests the server coupon list; price is the goods amount used to choose a coupon once the
     * list arrives. The failure and error callbacks do nothing, so the choice made from the cached
     * list stays on screen.
     */
    private void getDrpCouponList(final double price) {
        HttpsUtils.drpCouponList(new BaseCallback<BaseActivationDataBean<List<CouponList>>>() {

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CouponList>> couponListBaseActivationDataBean) {
                if (couponListBaseActivationDataBean != null && couponListBaseActivationDataBean.isIssucc()) {
                    if (couponListBaseActivationDataBean.getData() != null) {
                        // Order matters here. doExpired moves outdated state-1 coupons to state 3
                        // before sorting, so the sort groups them with the other state-3 entries,
                        // and the cleaned list is the one that is saved and searched.
                        couponLists = couponListBaseActivationDataBean.getData();
                        doExpired(couponLists);
                        sortCouponList(couponLists);
                        AppDataSave.getInstance().saveCouponList(couponLists);
                        if (!isLoad) {
                            // getData() is the same list object just processed, so the search sees
                            // the updated states.
                            getBestCoupon(couponListBaseActivationDataBean.getData(), price);
                        }
                    }
                } else {
                    // On an unsuccessful response the server message is shown as a toast, unless
                    // it is empty.
                    if (couponListBaseActivationDataBean != null && !CommonUtils.isEmpty(couponListBaseActivationDataBean.getMsg())) {
                        ToastUtils.showShortToast(couponListBaseActivationDataBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * Chooses the best coupon for price and then, if isRecharge returns true, calls pay or wxPay
     * with the gid of gds. When a coupon is found, isPay selects pay and otherwise wxPay, both
     * with the coupon id; when none is found, isWxPay selects wxPay and otherwise pay, both with
     * an empty coupon id.
     */
    private void getBestCoupon(List<CouponList> couponLists, double price, boolean isPay, boolean isWxPay) {
        if (couponLists != null && couponLists.size() > 0) {
            mLinYhj.setVisibility(View.VISIBLE);
            couponList = getOptimalCouponList(couponLists, price);
            showView();
            // A found coupon ends the method here, so the no-coupon payment below is not started
            // as well.
            if (couponList != null) {
                boolean isLogin = com.fensazo.wsjtds.util.Utils.isRecharge("S0520666", VipActivity.this, CodeLoginActivity.class);
                if (isLogin) {
                    if (isPay) {
                        pay(gds.getGid(), couponList.getId() + "");
                    } else {
                        wxPay(gds.getGid(), couponList.getId() + "");
                    }
                }
                return;
            }
        } else {
            // A null or empty list clears any earlier choice and hides the coupon row; a non-empty
            // list with no match keeps the row visible and shows the no-coupon text.
            couponList = null;
            mLinYhj.setVisibility(View.GONE);
        }
        boolean isLogin = com.fensazo.wsjtds.util.Utils.isRecharge("S0520666", VipActivity.this, CodeLoginActivity.class);
        if (isLogin) {
            if (isWxPay) {
                wxPay(gds.getGid(), "");
            } else {
                pay(gds.getGid(), "");
            }
        }
    }

    /**
     * Shows the coupon row only if some coupon has state 1, then searches for the best coupon off
     * the main thread. When the search finds nothing, couponList and the label stay as they were.
     */
    private void getBestCoupon(final List<CouponList> couponLists, final double price) {
        if (couponLists != null && couponLists.size() > 0) {
            mLinYhj.setVisibility(View.GONE);

            for (CouponList m : couponLists
            ) {
                if (m.getState() == 1) {
                    mLinYhj.setVisibility(View.VISIBLE);
                    break;
                }
            }

            /**
             * 按优先级查找优惠卷
             */
            new Thread(() -> {
                // Runs on a new thread. Here couponList and the views are written only inside
                // runOnUiThread, so those writes happen on the UI thread.
                CouponList data = getOptimalCouponList(couponLists, price);
                if (data != null) {
                    runOnUiThread(() -> {
                        if (!isLoad) {
                            couponList = data;
                            showView();
                        }
                    });
                }
            }).start();

        } else {
            mLinYhj.setVisibility(View.GONE);
        }
    }

    /**
     * 获取最适合的优惠卷
     */
    private CouponList getOptimalCouponList(List<CouponList> couponLists, double price) {
        // Keeps the state-1, unexpired coupon with the largest reduce_money whose fill_money does
        // not exceed price; on equal reductions a later coupon replaces an earlier one. Example:
        // price 58 with coupons (fill 50, reduce 10) and (fill 100, reduce 20) returns the first,
        // since 100 > 58. Returns null for an empty list or when nothing matches.
        CouponList tmp = null;
        for (CouponList m : couponLists
        ) {
            if (m.getState() == 1 && m.getFill_money() <= price) {
                long time = 0;
                try {
                    time = TimeUtils.parseTimeStamp(m.getValid());
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                // The valid time must still lie in the future; a coupon that expires exactly now
                // is excluded.
                if (TimeUtils.now() < time) {
                    /*比较优惠卷*/
                    if (tmp == null) {
                        tmp = m;
                    } else {
                        if (tmp.getReduce_money() > m.getReduce_money()) {
                        } else {
                            tmp = m;
                        }
                    }
                }
            }
        }
        return tmp;
    }

    private void showView() {
        // With no coupon, the no-coupon text is shown and the row's visibility is left unchanged.
        if (couponList == null) {
            mTvYhj.setText("不使用优惠卷");
            return;
        }
        mLinYhj.setVisibility(View.VISIBLE);
        String text = null;
        // A coupon with no threshold shows only its reduction amount; otherwise the label shows
        // both the threshold and the reduction.
        if (couponList.getFill_money() == 0) {
            text = "优惠金额" + couponList.getReduce_money();
        } else {
            text = "满" + couponList.getFill_money() + "减" + couponList.getReduce_money();
        }
        mTvYhj.setText(text);
    }

    /**
     * 排序优惠卷
     */
    private void sortCouponList(List<CouponList> couponLists) {
        // Sorts by ascending state, so state 1 comes before state 3. Within a state, a larger
        // reduce_money comes first. Coupons with an empty title come after titled ones in the same
        // state and count as equal to each other. The list is sorted in place.
        Collections.sort(couponLists, new Comparator<CouponList>() {
            @Override
            public int compare(CouponList o1, CouponList o2) {
                if (o1.getState() > o2.getState())
                    return 1;
                if (o1.getState() < o2.getState())
                    return -1;

                if (TextUtils.isEmpty(o1.getTitle())) {
                    return TextUtils.isEmpty(o2.getTitle()) ? 0 : 1;
                }
                if (TextUtils.isEmpty(o2.getTitle())) {
                    return -1;
                }
                //按金额降序排序
                return Double.compare(o2.getReduce_money(), o1.getReduce_money());
            }
        });
    }


    /**
     * Marks each state-1 coupon whose valid time is before now as state 3, and also marks state 3
     * any coupon whose valid time cannot be parsed; the objects are changed in place and other
     * states are untouched. now is read once, so every coupon is compared with the same instant.
     */
    private void doExpired(List<CouponList> couponLists) {
        long now = TimeUtils.now();
        for (CouponList m : couponLists
        ) {
            if (m.getState() == 1) {    //未使用
                try {
                    if (TimeUtils.parseTimeStamp(m.getValid()) < now) {
                        m.setState(3);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    m.setState(3);
                }
            }
        }
    }


    /**
     * Sorts goods in place by descending parsed price; for example, prices 58, 98 and 0.01 become
     * 98, 58, 0.01. A comparison in which a price fails to parse returns 0, and lists with fewer
     * than two items are left alone.
     */
    private void sort(List<Gds> list1) {

        if (list1 != null && list1.size() >= 2) {
            Collections.sort(list1, (gds1, gds2) -> {
                try {
                    Double price1 = Double.parseDouble(gds1.getPrice());
                    Double price2 = Double.parseDouble(gds2.getPrice());
                    return price1 > price2 ? -1 : 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            });
        }

    }

    /**
     * Returns true for any goods, so initView shows wxZhifu whenever it fills the list.
     */
    private boolean showWx(Gds gds) {
        return true;
    }

}
