/*
 * Shows a drug browser screen whose drop-down menu has three filter tabs (category, price,
 * insurance) above a content view, and broadcasts each choice over the default EventBus rather
 * than filtering anything itself. Search text goes out as TextEvent. A category, price or
 * insurance pick goes out as DrugTypeEvent, PriceEvent or InsuranceEvent, for whichever subscriber
 * lists the drugs. Category options come from DrugListPresenter2, which is asked again on each
 * category-tab click and answers through showDrugTypes; the price and insurance options are fixed
 * lists built here. Each panel remembers its last picked row in an index field, and the selected
 * flags on its items are recomputed from that index whenever the panel's list is refreshed.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.entry.Insurance;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Price;
import com.obdavia.hospital.core.presenter.index.DrugListPresenter2;
import com.obdavia.hospital.core.view.index.DrugTypeView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DrugTypeAdapter;
import com.obdavia.hospital.doctor.adapter.index.InsuranceAdapter;
import com.obdavia.hospital.doctor.adapter.index.PriceAdapter;
import com.obdavia.hospital.doctor.eventbus.DrugTypeEvent;
import com.obdavia.hospital.doctor.eventbus.InsuranceEvent;
import com.obdavia.hospital.doctor.eventbus.PriceEvent;
import com.obdavia.hospital.doctor.eventbus.TextEvent;
import com.obdavia.hospital.uicore.widget.DropDownMenu;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：药品
 */
public class DrugActivity extends BaseActivity implements DrugTypeView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Cached login data; its hospital id scopes the category request made on every category-tab
     * click.
     */
    private LoginInfo loginInfo;
    private DrugTypeAdapter drugTypeAdapter;
    private PriceAdapter priceAdapter;
    private View insuranceView;
    private View priceView;
    private ZRecyclerView priceRecyclerView;
    private ZRecyclerView insuranceRecyclerView;
    private InsuranceAdapter insuranceAdapter;
    private ZRecyclerView allRecyclerView;
    private View allView;
    private View drugView;
    /**
     * Dropdown panels in tab order; setDropDownMenu pairs them with tabTitles by index, so the two
     * lists must stay aligned.
     */
    private List<View> menuViews;
    private DrugListPresenter2 presenter;

    /**
     * Backing lists shared with their adapters; showDrugTypes refills drugTypes in place so
     * drugTypeAdapter keeps seeing the same list object.
     */
    private List<DrugType> drugTypes;
    private List<Price> prices;
    private List<Insurance> insurances;
    /**
     * Last picked row of each panel, starting at 0 as an int default. The click handlers store
     * holder.getLayoutPosition() here, and the highlight loops compare each row against it. With
     * priceIndex 0, the first price row (ascending) is marked selected before anything is clicked.
     */
    private int priceIndex;
    private int insuranceIndex;
    private int drugTypeIndex;
    /**
     * Tab captions for category, price and insurance; each is put back as the tab text when that
     * panel's 'all' row (全部) is picked.
     */
    private static final String[] tabTitles = new String[]{"类别", "价格", "医保"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug);
        ButterKnife.bind(this);
        // initView uses the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        // The presenter reports back through the DrugTypeView callbacks showDrugTypes and
        // showError below.
        presenter = new DrugListPresenter2(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        titleBar.setOnTitleBarListener(this);
        // The search button and the keyboard search action both post the current text unchanged,
        // even when it is empty.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etSearch.getText().toString();
                EventBus.getDefault().post(new TextEvent(s));
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is consumed by returning true; any other action
                // returns false so its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString();
                    EventBus.getDefault().post(new TextEvent(s));
                    flag = true;
                }
                return flag;
            }
        });
        menuViews = new ArrayList<>();
        //类型
        allView = getLayoutInflater().inflate(R.layout.view_all_layout, null);
        allRecyclerView = allView.findViewById(R.id.rv_all);
        allRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        drugTypes = new ArrayList<>();
        drugTypeAdapter = new DrugTypeAdapter(drugTypes, mContext);
        allRecyclerView.setAdapter(drugTypeAdapter);
        allRecyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The clicked position indexes drugTypes directly, so the adapter must show that
                // list in the same order with no extra rows. Picking 'all' restores the generic
                // caption; any other name becomes the tab text. Selected flags are not touched
                // here; showDrugTypes recomputes them from drugTypeIndex on the next reload.
                drugTypeIndex = holder.getLayoutPosition();
                DrugType drugType = drugTypes.get(drugTypeIndex);
                String s = drugType.name;
                if (s.equals("全部")) {
                    dropDownMenu.setTabText("类别");
                } else {
                    dropDownMenu.setTabText(s);
                }
                dropDownMenu.closeMenu();
                EventBus.getDefault().post(new DrugTypeEvent(drugType));
            }
        });

        //价格
        priceView = getLayoutInflater().inflate(R.layout.view_price_layout, null);
        priceRecyclerView = priceView.findViewById(R.id.rv_price);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        prices = new ArrayList<>();
        prices.add(new Price("升序"));
        prices.add(new Price("降序"));
        prices.add(new Price("全部"));
        // Marks only the row at priceIndex as selected; at startup that is row 0.
        for (int i = 0; i < prices.size(); i++) {
            prices.get(i).isSelcted = i == priceIndex;
        }
        priceAdapter = new PriceAdapter(prices, mContext);
        priceRecyclerView.setAdapter(priceAdapter);
        priceRecyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Same flow as the category panel: remember the row, label the tab, close the menu
                // and post PriceEvent; onTabClicked rebuilds the highlight from priceIndex.
                priceIndex = holder.getLayoutPosition();
                Price price = prices.get(priceIndex);
                String s = price.name;
                if (s.equals("全部")) {
                    dropDownMenu.setTabText("价格");
                } else {
                    dropDownMenu.setTabText(s);
                }
                dropDownMenu.closeMenu();
                EventBus.getDefault().post(new PriceEvent(price));
            }
        });
        //医保
        insuranceView = getLayoutInflater().inflate(R.layout.view_insurance_layout, null);
        insuranceRecyclerView = insuranceView.findViewById(R.id.rv_insurance);
        insuranceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        insurances = new ArrayList<>();
        // Fixed options: insured, uninsured, prescription, over-the-counter, and 'all' last.
        insurances.add(new Insurance("医保药品"));
        insurances.add(new Insurance("非医保药品"));
        insurances.add(new Insurance("处方药品"));
        insurances.add(new Insurance("非处方药品"));
        insurances.add(new Insurance("全部"));
        for (int i = 0; i < insurances.size(); i++) {
            insurances.get(i).isSelcted = i == insuranceIndex;
        }
        insuranceAdapter = new InsuranceAdapter(insurances, mContext);
        insuranceRecyclerView.setAdapter(insuranceAdapter);
        insuranceRecyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Same flow again with InsuranceEvent; onTabClicked rebuilds the highlight from
                // insuranceIndex.
                insuranceIndex = holder.getLayoutPosition();
                Insurance insurance = insurances.get(insuranceIndex);
                String s = insurance.name;
                if (s.equals("全部")) {
                    dropDownMenu.setTabText("医保");
                } else {
                    dropDownMenu.setTabText(s);
                }
                dropDownMenu.closeMenu();
                EventBus.getDefault().post(new InsuranceEvent(insurance));
            }
        });
        //内容
        drugView = getLayoutInflater().inflate(R.layout.view_drug, null);
        menuViews.add(allView);
        menuViews.add(priceView);
        menuViews.add(insuranceView);
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), menuViews, drugView);
        dropDownMenu.setOnDropDownMenuListener(new DropDownMenu.OnDropDownMenuListener() {
            @Override
            public void onTabClicked(int position) {
                // Position 0 requests the categories again on every click. Positions 2 and 4
                // reapply the price and insurance highlights from the stored indexes and refresh
                // those adapters. Any other position does nothing.
                switch (position) {
                    case 0:
                        presenter.loadDrugTypes(loginInfo.getHospitalId());
                        break;
                    case 2:
                        for (int i = 0; i < prices.size(); i++) {
                            prices.get(i).isSelcted = i == priceIndex;
                        }
                        priceAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        for (int i = 0; i < insurances.size(); i++) {
                            insurances.get(i).isSelcted = i == insuranceIndex;
                        }
                        insuranceAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void showDrugTypes(List<DrugType> items) {
        // Appends the 'all' entry to the caller's list before copying, so it always comes last.
        // With drugTypeIndex 0, the first server category, not 'all', is highlighted on first
        // load. If the server sends no categories, 'all' alone sits at row 0 and is highlighted.
        items.add(new DrugType("全部"));
        drugTypes.clear();
        drugTypes.addAll(items);
        for (int i = 0; i < drugTypes.size(); i++) {
            drugTypes.get(i).isSelcted = i == drugTypeIndex;
        }
        // Scrolls to the remembered row so an earlier pick is in view after a reload.
        allRecyclerView.smoothScrollToPosition(drugTypeIndex);
        drugTypeAdapter.notifyDataSetChanged();
        // Above seven rows the list height is set to 240dp. For example, six server categories
        // plus 'all' make seven rows and keep the layout height, while seven plus 'all' make eight
        // and get the fixed height. The cast requires the RecyclerView's parent to be a
        // LinearLayout.
        if (drugTypes.size() > 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) allRecyclerView
                    .getLayoutParams();
            params.height = dropDownMenu.dpToPx(240);
            allRecyclerView.setLayoutParams(params);
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(FormTypeActivity.class);
    }
}
