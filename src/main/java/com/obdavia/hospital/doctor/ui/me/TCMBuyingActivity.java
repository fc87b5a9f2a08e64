/*
 * Screen for buying traditional Chinese medicines: it lists medicines from TcmMedicinePresenter in
 * a two-column grid, lets the doctor add items to a cart and shows running totals. The search box,
 * pull-to-refresh, swipe refresh and the IME search key all reset page to 1 and ask the presenter
 * for that page. Load-more increments page. The presenter answers through the TcmView callbacks:
 * showTcms replaces the list, appendTcms extends it, and showTcm records an added item and redraws
 * the count and price bar. The bottom texts open description screens, and the charge button moves
 * on to the cart and closes this screen.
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
import com.obdavia.hospital.core.presenter.doctor.TcmMedicinePresenter;
import com.obdavia.hospital.core.view.common2.TcmView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TcmBuyingAdapter;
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

/**
 * 中药购买
 */
public class TCMBuyingActivity extends BaseActivity implements TcmView {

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
     * Backing list shared with the adapter by reference, so it is mutated in place and never
     * reassigned after onCreate.
     */
    private List<Tcm> tcmList;
    /**
     * Grows by one entry for each showTcm call and is never cleared here, so the totals cover
     * everything reported since the screen opened.
     */
    private List<Tcm> selectedList;//选中的药品
    private TcmBuyingAdapter adapter;
    private TcmMedicinePresenter presenter;
    /**
     * Current page for the search term in etSearch; 1 means a fresh load whose results replace the
     * list.
     */
    private int page = 1;
    private LoginInfo loginInfo;
    /**
     * Gives at least one integer digit and always two decimals: 0 prints "0.00" and 12.5 prints
     * "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmbuying);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        tcmList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // The cached login supplies doctorId for addToCart, so it must be present before any item
        // is tapped.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new TcmMedicinePresenter(this);
        adapter = new TcmBuyingAdapter(tcmList, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                String search = etSearch.getText().toString();
                presenter.loadTcmMedicines(search, page);
            }
        });
        // Two vertical columns, with a 5 dp gap drawn in the background colour between cells.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(mContext, 5.0F),
                mContext.getResources().getColor(R.color.colorBackground)));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                page = 1;
                String search = etSearch.getText().toString();
                presenter.loadTcmMedicines(search, page);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // page is advanced before the request. If a load fails, the next load-more asks
                // for the page after it.
                page++;
                String search = etSearch.getText().toString();
                presenter.loadTcmMedicines(search, page);
            }
        });
        adapter.setListener(new TcmBuyingAdapter.TcmSelectListener() {
            @Override
            public void onTcmSelected(Tcm tcm, int pos) {
                // The tap does not touch the totals directly; they change only when the presenter
                // calls back showTcm.
                presenter.addToCart(tcm, loginInfo.doctorId);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action key is consumed. Any other action returns false so the
                // system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    String search = etSearch.getText().toString();
                    presenter.loadTcmMedicines(search, page);
                    handled = true;
                }
                return handled;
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
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, reloads page 1 for the new text, so
                // typing sends one request per changed character.
                page = 1;
                String search = s.toString();
                presenter.loadTcmMedicines(search, page);
            }
        });
        // The first load uses an empty search term, page 1.
        presenter.loadTcmMedicines("", page);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(TCMorderRecordActivity.class);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showTcms(List<Tcm> toList) {
        // Cleared and refilled in place because the adapter holds this same list instance.
        tcmList.clear();
        tcmList.addAll(toList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendTcms(List<Tcm> toList) {
        // An empty page only shows a toast; the insert below still runs with a range of zero
        // items, which changes nothing.
        if (toList.size() == 0) {
            toast("暂无更多数据");
        }
        // The insert position is taken before addAll, so the adapter animates only the new rows:
        // 20 existing plus 10 new notifies positions 20 to 29.
        int pos = tcmList.size();
        tcmList.addAll(toList);
        adapter.notifyItemRangeInserted(pos, toList.size());
    }

    @Override
    public void showLoading() {
        // Stops the swipe-refresh spinner; the name is the TcmView callback this activity uses for
        // that.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showTcm(Tcm tcm) {
        // Totals are rebuilt over the whole list each time rather than added to, so they always
        // match selectedList.
        selectedList.add(tcm);
        // The kind count comes from distinct medicineIds while bags and price add up every entry.
        // Adding medicine A (3.5 each) with count 2 and then with count 1 shows 1 kind, 3 bags and
        // "10.50".
        Set<String> medicineIds = new HashSet<>();
        double price = 0;
        int number = 0;
        for (Tcm tcmTmp : selectedList) {
            medicineIds.add(tcmTmp.medicineId);
            price += tcmTmp.saleAmountPrice * tcmTmp.count;
            number += tcmTmp.count;
        }
        tvCount.setText("已选择" + medicineIds.size() + "种药品," + "共计" + number + "大袋");
        tvPrice.setText(priceFormat.format(price) + "元");
    }

    @OnClick({R.id.tv_des1, R.id.tv_des2, R.id.tv_des3, R.id.sb_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_des1:
                go(UDTCMBuyDes1Activity.class);
                break;
            case R.id.tv_des2:
                go(TCMBuyDes2Activity.class);
                break;
            case R.id.tv_des3:
                go(TCMBuyDes3Activity.class);
                break;
            case R.id.sb_charge:
                // Finishing after starting the cart removes this screen from the back stack, so
                // Back from the cart does not return here.
                go(TCMCartActivity.class);
                finish();
                break;
        }
    }
}
