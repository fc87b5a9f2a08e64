/*
 * Lists the functions for the logged-in doctor and lets each one be added to or removed from the
 * desk identified by the intent's groupId. loadFunctions fetches page 1 and refills the list that
 * was handed to the adapter. The add and remove callbacks call the repository and, only when a
 * request completes, flip the item's isAdd flag and redraw its row. Swipe refresh and the list's
 * pull gesture both reload, and every subscription's Disposable goes into mCompositeDisposable.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.FunctionAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoreDeskActivity extends BaseActivity {
   @BindView(R.id.title_bar)
   Titlebar titleBar;
   @BindView(R.id.rv)
   ZRecyclerView rv;
   @BindView(R.id.srl)
   SwipeRefreshLayout srl;
   private FunctionAdapter adapter;
   /**
    * The same list instance passed to the adapter is cleared and refilled, never reassigned.
    */
   private List<FunctionBean> functions = new ArrayList<>();
   private String groupId;
   private HospitalRepository deskApi;
   private LoginInfo loginInfo;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_more_desk);
      ButterKnife.bind(this);
      titleBar.setOnTitleBarListener(this);
      deskApi = new HospitalRepository();
      loginInfo = mCacheUtils.get(LoginInfo.class);
      // The launching intent must carry extras, and groupId is read from them.
      groupId = getIntent().getExtras().getString("groupId");
      //----------------- 常用功能---------
      srl.setColorSchemeResources(R.color.colorAccent);
      srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override public void onRefresh() {
            loadFunctions();
         }
      });
      rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      adapter = new FunctionAdapter(functions, mContext);
      adapter.setListener(new FunctionAdapter.FunctionAdapterListener() {
         @Override public void onAdd(FunctionBean function, int position) {
            addToDesk(function, position);
         }

         @Override public void onRemove(FunctionBean function, int position) {
            removeFromDesk(function, position);
         }
      });
      rv.setAdapter(adapter);
      // This second refresh path also reloads, after the adapter's default pull handling.
      rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
         @Override public void pullToRefresh(RecyclerView v, SwipeRefreshLayout srl) {
            super.pullToRefresh(v, srl);
            loadFunctions();
         }
      });
      loadFunctions();
   }

   private void removeFromDesk(final FunctionBean function, final int position) {
      // The flag changes to "0" only on completion. On error a toast is shown and the row keeps
      // its old state. The position is the one captured when the request was made.
      deskApi.deleteSignRecord(groupId, function.menu_id).subscribe(new RxObserver<Void>() {
         @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
         }

         @Override public void next(Void aVoid) {
         }

         @Override public void error(String errorMsg) {
            toast(errorMsg);
         }

         @Override public void complete() {
            super.complete();
            function.isAdd = "0";
            adapter.notifyItemChanged(position);
         }
      });
   }

   private void addToDesk(final FunctionBean function, final int position) {
      deskApi.updateSignRecord(groupId, function.menu_id).subscribe(new RxObserver<Void>() {
         @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
         }

         @Override public void next(Void aVoid) {
         }

         @Override public void error(String errorMsg) {
            toast(errorMsg);
         }

         // Same rule as removeFromDesk: only a completed request updates the item and redraws its row.
         @Override public void complete() {
            super.complete();
            function.isAdd = "1";
            adapter.notifyItemChanged(position);
         }
      });
   }

   private void loadFunctions() {
      // Only page 1 is fetched. The spinner is turned on at subscribe and turned off again on
      // either error or complete.
      deskApi.getFunctionsByPage(loginInfo.doctorId, 1).subscribe(new RxObserver<List<FunctionBean>>() {
         @Override
         public void subscribe(Disposable d) {
            srl.setRefreshing(true);
            mCompositeDisposable.add(d);
         }

         @Override
         public void next(List<FunctionBean> smartIndexs) {
            handleFunctions(smartIndexs);
         }

         // The parameter shadows the field, so the field is reached through MoreDeskActivity.this.
         private void handleFunctions(List<FunctionBean> functions) {
            MoreDeskActivity.this.functions.clear();
            MoreDeskActivity.this.functions.addAll(functions);
            adapter.notifyDataSetChanged();
         }

         @Override
         public void error(String errorMsg) {
            srl.setRefreshing(false);
            toast(errorMsg);
         }

         @Override
         public void complete() {
            super.complete();
            srl.setRefreshing(false);
         }
      });
   }
}
