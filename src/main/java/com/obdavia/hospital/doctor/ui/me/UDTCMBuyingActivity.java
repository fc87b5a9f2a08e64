/*
 * Lets a doctor search a paged medicine catalogue and add items to a cart through
 * MedicinePresenter, which reports back through the TcmView callbacks here. Swipe refresh,
 * pull-to-refresh, the keyboard search action and every text edit each reset pageIndex to 1 and
 * send the current query, while load-more increments pageIndex instead. showTcms replaces and
 * appendTcms extends tcmList, which the adapter displays directly. Each Tcm passed to showTcm
 * joins cartItems, and the bottom summary is recomputed from that list.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Tcm;
import com.obdavia.hospital.core.presenter.doctor.MedicinePresenter;
import com.obdavia.hospital.core.view.common2.TcmView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TcmBuyingAdapter2;
import com.obdavia.hospital.uicore.widget.GridSpacingDecoration;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UDTCMBuyingActivity extends BaseActivity implements TcmView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sb_charge)
    StateButton sbCharge;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.tv_des3)
    TextView tvDes3;

    /**
     * Shared with tcmAdapter and only ever mutated in place, never reassigned, so the adapter
     * always reads the current rows.
     */
    private List<Tcm> tcmList;
    /**
     * Filled only by showTcm and never cleared here, so the totals cover every Tcm received since
     * onCreate.
     */
    private List<Tcm> cartItems;
    private TcmBuyingAdapter2 tcmAdapter;
    private MedicinePresenter presenter;
    /**
     * Page number sent with each search, starting at 1; only loadMore moves it past 1.
     */
    private int pageIndex = 1;
    private LoginInfo loginInfo;

    /**
     * Always prints two decimals with at least one integer digit, e.g. 12.5 becomes "12.50" and
     * 1234.567 becomes "1234.57".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_udtcmbuying);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        tcmList = new ArrayList<>();
        cartItems = new ArrayList<>();
        // The cached login is read once; its doctorId is what addToCart sends with every order
        // click.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new MedicinePresenter(this);
        tcmAdapter = new TcmBuyingAdapter2(tcmList, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging so showTcms can replace the list rather than append to
                // it.
                pageIndex = 1;
                String content = etSearch.getText().toString();
                presenter.searchMedicines(content, pageIndex);
            }
        });

        rv.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // The 5 dp gap is converted to pixels for the current screen density and is painted in the
        // background colour.
        rv.addItemDecoration(new GridSpacingDecoration(DensityUtil.dip2px(mContext, 5.0F), mContext.getResources().getColor(R.color.colorBackground)));//item间隔Decoration
        rv.setAdapter(tcmAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView view, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(view, refreshLayout);
                pageIndex = 1;
                String content = etSearch.getText().toString();
                presenter.searchMedicines(content, pageIndex);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is advanced before the request, so the presenter fetches the next page
                // for the unchanged query text.
                pageIndex++;
                String content = etSearch.getText().toString();
                presenter.searchMedicines(content, pageIndex);
            }
        });

        // The cart summary does not change on the tap itself, only when the presenter answers
        // through showTcm.
        tcmAdapter.setListener(new TcmBuyingAdapter2.OnOrderClickListener() {
            @Override
            public void onOrderClick(Tcm tcm, int pos) {
                //加入购物车
                presenter.addToCart(tcm,loginInfo.doctorId);

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    String content = etSearch.getText().toString();
                    presenter.searchMedicines(content, pageIndex);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change, so typing "abc" sends three page-1 searches, one per
                // character.
                pageIndex = 1;
                String content = editable.toString();
                presenter.searchMedicines(content, pageIndex);
            }
        });
        // The first load uses an empty query at page 1.
        presenter.searchMedicines("", pageIndex);

    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(UDTCMorderRecordActivity.class);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showTcms(List<Tcm> medicineList) {
        tcmList.clear();
        tcmList.addAll(medicineList);
        tcmAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendTcms(List<Tcm> medicineList) {
        // An empty page only shows a toast; the insert notice that follows then covers zero items.
        if (medicineList.size() == 0) {
            toast("暂无更多数据");
        }
        // With 20 rows shown and 10 new ones, positions 20 to 29 are reported as inserted.
        int lastLen = tcmList.size();
        tcmList.addAll(medicineList);
        tcmAdapter.notifyItemRangeInserted(lastLen, medicineList.size());
    }

    @Override
    public void showLoading() {
        // Stops the swipe-refresh spinner rather than starting one.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showTcm(Tcm result) {
        cartItems.add(result);
        // A set of medicineId values counts distinct medicines. For example, the same medicine
        // added twice with count 2 at price 10 gives 1 kind, 4 bags and "40.00".
        Set<Object> sets = new HashSet<>();
        int countAll = 0;
        double price = 0;
        for (Tcm tcm : cartItems) {
            sets.add(tcm.medicineId);
            price += tcm.saleAmountPrice * tcm.count;
            countAll += tcm.count;
        }
        tvCount.setText("已选择" + sets.size() + "种药品,共计" + countAll + "大袋");
        tvPrice.setText(priceFormat.format(price) + "元");
    }

    @OnClick({R.id.tv_des2, R.id.tv_des1, R.id.tv_des3, R.id.sb_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_des2:
                go(TCMBuyDes2Activity.class);
                break;
            case R.id.tv_des1:
                go(UDTCMBuyDes1Activity.class);
                break;
            case R.id.tv_des3:
                go(TCMBuyDes3Activity.class);
                break;
            case R.id.sb_charge:
                // The cart screen opens and this one finishes, so going back from the cart does
                // not return here.
                go(UDTCMCartActivity.class);
                finish();
                break;
        }
    }
}
