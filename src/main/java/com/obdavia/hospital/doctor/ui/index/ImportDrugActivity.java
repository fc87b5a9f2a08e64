/*
 * Lets the user search drugs within the category of the form type passed in by the intent, shows
 * the paged results, and after a confirm dialog hands the chosen drug and the form type to
 * AddMedicineActivity. Searches start from the first load in initViews, text edits, the keyboard
 * search action, the search icon and list paging. Each of these calls the presenter with the
 * shared pageNum and keyword, and results come back through the WesternDrugSearchView callbacks.
 * showSearchResult replaces the list, showMoreSearchResult appends to it, and showError steps the
 * page back.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.core.entry.SearchDrug;
import com.obdavia.hospital.core.entry.SearchWesternDrug;
import com.obdavia.hospital.core.presenter.index.WesternDrugSearchPresenter;
import com.obdavia.hospital.core.view.index.WesternDrugSearchView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.WesternDrugAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImportDrugActivity extends BaseActivity implements WesternDrugSearchView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_wrapper)
    LinearLayout rlWrapper;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private WesternDrugSearchPresenter presenter;
    private List<SearchDrug> drugs;
    private WesternDrugAdapter adapter;
    /**
     * One-based page of the latest request. It is reset to 1 for each new keyword, raised by
     * loadMore and lowered again by showError.
     */
    private int pageNum = 1;
    /**
     * The latest non-empty search text, reused by loadMore so later pages match the shown list. It
     * starts empty, matching the unfiltered first load.
     */
    private String keyword = "";
    /**
     * Its drug_category scopes every search, and it is passed on with the chosen drug.
     */
    private FormType formType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_drug);
        // Must run before initViews, because the bound views are null until then.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        initViews();
    }

    private void initViews() {
        presenter = new WesternDrugSearchPresenter(this);
        drugs = new ArrayList<>();
        // The starting intent must carry extras holding this key, because every search call
        // dereferences formType.
        formType = (FormType) getIntent().getExtras().getSerializable("BUNDLE_FORM_TYPE");
        // The adapter is backed by this same list, so the result callbacks only change drugs and
        // then notify.
        adapter = new WesternDrugAdapter(drugs, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes drugs directly, because the adapter shows that
                // list.
                final SearchDrug drug = drugs.get(vh.getAdapterPosition());
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定导入该药品?");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_WESTERN_DRUG", drug);
                        bundle.putSerializable("BUNDLE_FORM_TYPE", formType);
                        // finish removes this screen, so going back from AddMedicineActivity skips
                        // the search.
                        go(AddMedicineActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is raised before the request. If it fails, showError lowers it, so page
                // 3 becomes 4 and then goes back to 3.
                pageNum++;
                presenter.searchWesternDrugs(pageNum, keyword, formType.drug_category);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, such as a cleared field, sends no request, so the list keeps its
                // last results.
                if (!TextUtils.isEmpty(editable.toString())) {
                    pageNum = 1;
                    keyword = editable.toString();
                    // Each non-empty edit starts a fresh first-page search.
                    presenter.searchWesternDrugs(pageNum, editable.toString(), formType.drug_category);
                }
            }


        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String name = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        pageNum = 1;
                        keyword = name;
                        presenter.searchWesternDrugs(pageNum, name, formType.drug_category);
                    }
                    // Returning true consumes the search action even when the field is empty.
                    // Other actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = etSearch.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    pageNum = 1;
                    keyword = name;
                    presenter.searchWesternDrugs(pageNum, name, formType.drug_category);
                }
            }
        });
        // The first load asks for page 1 with no keyword.
        presenter.searchWesternDrugs(pageNum, "", formType.drug_category);
    }

    @Override
    public void showError(String msg) {
        // Only a failed loadMore is rolled back. A failed first page stays at 1.
        if (pageNum != 1) {
            pageNum--;
        }
        toast(msg);
    }

    @Override
    public void showSearchResult(SearchWesternDrug drug) {
        // Null or empty data empties the shown list.
        drugs.clear();
        // Each name has all whitespace removed before display, then the page becomes the whole
        // list.
        if (drug.data != null && drug.data.size() > 0) {
            for (SearchDrug i : drug.data) {
                removeWhitespace(i.drugName).trim();
                i.drugName = removeWhitespace(i.drugName).trim();
            }
            drugs.addAll(drug.data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 去除 空格、换行符
     *
     * @param s 字符串
     * @return 替换后的结果
     */
    public static String removeWhitespace(String s) {
        // Null input yields an empty string rather than null.
        String dest = "";
        if (null != s) {
            // Every whitespace character is dropped, including inner spaces, so "Aspirin 100 mg"
            // becomes "Aspirin100mg".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(s);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void showMoreSearchResult(SearchWesternDrug drug) {
        // An empty or null page leaves the current list untouched and sends no notify.
        if (drug.data != null && drug.data.size() > 0) {
            for (SearchDrug i : drug.data) {
                removeWhitespace(i.drugName).trim();
                i.drugName = removeWhitespace(i.drugName).trim();
            }
            drugs.addAll(drug.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
