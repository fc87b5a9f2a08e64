/*
 * Shows a doctor's patient-education articles in three lists: their own, their collected ones and
 * other doctors' shared ones. Each list has its own backing list, adapter and RecyclerView. The
 * presenter answers through showEduArticleResult or showEduArticleList, which refill those lists
 * and notify the adapters. Tapping an item opens ArticleDetailActivity, and tapping a section
 * header opens PatientEduArticleListActivity, both with a type code: 1 for own, 2 for collected, 3
 * for shared. Views are bound in onCreateView, set up in onViewCreated, and reloaded in every
 * onResume. If the arguments carry a doctor, the headers are hidden and only that doctor's
 * articles are loaded, into the own-articles list.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.EduArticleResult;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.presenter.index.DoctorSharePresenter;
import com.obdavia.hospital.core.view.index.EduArticleShareView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.EduArticleAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者教育文章fragment
 */

public class PatientEduArticleFragment extends BaseFragment implements EduArticleShareView {
    /**
     * ButterKnife fills these in onCreateView and clears them again in onDestroyView through the
     * unbinder.
     */
    @BindView(R.id.zl_my_data)
    ZebraLayout zlMyData;
    @BindView(R.id.rv_my_data)
    ZRecyclerView rvMyData;
    @BindView(R.id.zl_share_data)
    ZebraLayout zlShareData;
    @BindView(R.id.rv_share_data)
    ZRecyclerView rvShareData;
    @BindView(R.id.zl_collection)
    ZebraLayout zlCollection;
    @BindView(R.id.rv_collection)
    ZRecyclerView rvCollection;
    @BindView(R.id.btn_new_article)
    StateButton btnNewArticle;
    @BindView(R.id.head_linear)
    LinearLayout headLinear;
    @BindView(R.id.content_linear)
    LinearLayout contentLinear;

    /**
     * The show methods refill these lists in place with clear and addAll and then notify the
     * adapter that was built over the same list, so list positions and adapter positions stay in
     * step.
     */
    private List<EduArticle> myArticles;
    private List<EduArticle> shareArticles;
    private List<EduArticle> collectionArticles;
    private EduArticleAdapter myAdapter;
    private EduArticleAdapter shareAdapter;
    private EduArticleAdapter collectionAdapter;
    /**
     * Created in onViewCreated with this fragment as its EduArticleShareView, so the load calls in
     * onResume depend on onViewCreated having run first.
     */
    private DoctorSharePresenter presenter;
    private LoginInfo loginInfo;
    Unbinder unbinder;
    /**
     * Stays null until showShareUrl delivers a value, and until then the new-article button does
     * nothing.
     */
    private ShareUrl shareUrl;
    private Bundle arguments;
    /**
     * Set from the arguments bundle; when it is non-null, the fragment shows a single doctor's
     * articles instead of the signed-in doctor's own, collected and shared lists.
     */
    public FamousDoc famousDoc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.patient_edt_article_fragment, container, false);
        // Binding happens before the view is returned, so every @BindView field is ready when
        // onViewCreated runs.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check and the reset to null keep a second onDestroyView from calling unbind again,
        // because the binding's unbind throws IllegalStateException on a repeat call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter = new DoctorSharePresenter(this);
        // Read from the cache; its doctorId and hospitalId are the request parameters whenever no
        // doctor argument is given.
        this.loginInfo = cacheUtils.getObject(LoginInfo.class);
        this.myArticles = new ArrayList<>();
        this.shareArticles = new ArrayList<>();
        this.collectionArticles = new ArrayList<>();

        // Any arguments bundle hides the header, the content block and the own-articles header;
        // famousDoc is read from the bundle under DoctorHomePageActivity.EXTRA_DOCTOR.
        arguments = getArguments();
        if (arguments != null) {
            //是某个大夫个人的文章列表
            famousDoc = (FamousDoc) arguments.getSerializable(DoctorHomePageActivity.EXTRA_DOCTOR);
            headLinear.setVisibility(View.GONE);
            contentLinear.setVisibility(View.GONE);
            zlMyData.setVisibility(View.GONE);

        }

        rvMyData.setLayoutManager(new LinearLayoutManager(activity));
        myAdapter = new EduArticleAdapter(myArticles, activity);
        rvMyData.setAdapter(myAdapter);

        // The adapter position indexes myArticles directly, and type 1 is the same code the
        // own-articles header sends to the list screen.
        rvMyData.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                Bundle bundle = new Bundle();
                EduArticle article = myArticles.get(vh.getAdapterPosition());
                bundle.putSerializable(ArticleDetailActivity.EXTRA_ARTICLE, article);
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 1);
                goTo(ArticleDetailActivity.class, bundle);
            }
        });

        rvShareData.setLayoutManager(new LinearLayoutManager(activity));
        shareAdapter = new EduArticleAdapter(shareArticles, activity);
        rvShareData.setAdapter(shareAdapter);

        rvShareData.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                EduArticle article = shareArticles.get(vh.getAdapterPosition());
                bundle.putSerializable(ArticleDetailActivity.EXTRA_ARTICLE, article);
                // Type 3 is neither 1 nor 2, so PatientEduArticleListActivity and this detail
                // launch treat it as the shared list.
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 3);
                goTo(ArticleDetailActivity.class, bundle);

            }
        });

        rvCollection.setLayoutManager(new LinearLayoutManager(activity));
        collectionAdapter = new EduArticleAdapter(collectionArticles, activity);
        rvCollection.setAdapter(collectionAdapter);

        rvCollection.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                EduArticle article = collectionArticles.get(vh.getAdapterPosition());
                bundle.putSerializable(ArticleDetailActivity.EXTRA_ARTICLE, article);
                // Type 2 marks the collected list, the same code that zl_collection sends in
                // onViewClicked.
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 2);
                goTo(ArticleDetailActivity.class, bundle);
            }
        });
        // The share URL is requested only when no doctor was passed in, so in doctor mode shareUrl
        // stays null.
        if (famousDoc == null) {
            presenter.loadShareUrl(loginInfo.doctorId, loginInfo.hospitalId);
        }
    }

    /**
     * Reloads on every resume, so the lists refresh after returning from the detail or web screen.
     * With a doctor argument that doctor's all-articles request is made, otherwise the combined
     * own, collected and other-articles result.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (famousDoc != null) {
            presenter.loadAllArticles(famousDoc.doctorId);
        } else {
            presenter.loadArticleDetail(loginInfo.doctorId);
        }
    }

    @OnClick({R.id.btn_new_article, R.id.zl_my_data, R.id.zl_collection, R.id.zl_share_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_article:
                // Without a share URL that has a non-empty url, the click is ignored and nothing
                // opens.
                if (shareUrl != null && !TextUtils.isEmpty(shareUrl.url)) {
                    Bundle bundle = new Bundle();
                    // WebActivity receives the title, the URL and a flag to hide sharing under
                    // literal string keys.
                    bundle.putString("BUNDLE_TITLE", "添加");
                    bundle.putString("BUNDLE_URL", shareUrl.url);
                    bundle.putBoolean("IS_HIDE_SHARE", true);
                    goTo(WebActivity.class, bundle);
                }
                break;
            case R.id.zl_my_data:
                // All switch cases share one scope, so this bundle declared here is the variable
                // the later cases reassign without declaring it again.
                Bundle bundle = new Bundle();
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 1);
                goTo(PatientEduArticleListActivity.class, bundle);
                break;
            case R.id.zl_collection:
                bundle = new Bundle();
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 2);
                goTo(PatientEduArticleListActivity.class, bundle);
                break;
            case R.id.zl_share_data:
                bundle = new Bundle();
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey, 3);
                goTo(PatientEduArticleListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showShareUrl(ShareUrl shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public void showEduArticleResult(EduArticleResult result) {
        // Each of the three lists is replaced only when its field is non-null: a null field keeps
        // what is on screen, while an empty list clears it.
        if (result.listMyCreatePatientEducationArticle != null) {
            this.myArticles.clear();
            this.myArticles.addAll(result.listMyCreatePatientEducationArticle);
            this.myAdapter.notifyDataSetChanged();
        }
        if (result.listMyCollectPatientEducationArticle != null) {
            this.collectionArticles.clear();
            this.collectionArticles.addAll(result.listMyCollectPatientEducationArticle);
            this.collectionAdapter.notifyDataSetChanged();
        }

        if (result.listOtherPatientEducationArticle != null) {
            this.shareArticles.clear();
            this.shareArticles.addAll(result.listOtherPatientEducationArticle);
            this.shareAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showEduArticleList(List<EduArticle> articles) {
        // Used for a single doctor's articles; the result always replaces the own-articles list
        // completely, and the other two lists stay untouched.
        this.myArticles.clear();
        this.myArticles.addAll(articles);
        this.myAdapter.notifyDataSetChanged();
    }
}
