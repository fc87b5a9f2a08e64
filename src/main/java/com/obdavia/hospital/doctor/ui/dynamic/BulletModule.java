/*
 * Shows a vertical list of bullets inside a fixed-height wrapper and, once at least four are
 * loaded, rotates them by moving the first item to the end every three seconds. getContentView
 * builds the list, adapter and wrapper that setDatas and setModuleHeight later use, so it has to
 * run before them. The module height is shared between the wrapper's layout params and the
 * adapter, so rows and wrapper are sized from the same value. One RxJava interval subscription
 * drives the rotation: setDatas restarts or stops it, and onDestroy disposes it.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obdavia.hospital.core.entry.Bullet;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.find.BulletAdapter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BulletModule extends ModuleView {
    private ZebraLayout zebraLayout;
    private ZRecyclerView recyclerView;
    private BulletAdapter adapter;
    private List<Bullet> bullets;
    private LinearLayout wrapper;//为了固定高度

    /**
     * Built once, on the first setDatas call with enough items, and reused afterwards; it emits on
     * the main thread so the consumer can touch the adapter directly.
     */
    private Observable<Long> ticker;
    private Disposable tickDisposable;
    private Consumer<Long> tickConsumer;


    public BulletModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // The same list object is handed to the adapter below, so the clear and addAll in setDatas
        // change what the adapter shows without creating a new adapter.
        bullets = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1103040, null);
        wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Read from the inflated layout's declared height, before any setModuleHeight call has
        // changed it.
        int moduleHeight = wrapper.getLayoutParams().height;
        adapter = new BulletAdapter(bullets,context,moduleHeight);
        recyclerView.setAdapter(adapter);
        //列表点击
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                int adapterPosition = viewHolder.getAdapterPosition();
                Bullet bullet = bullets.get(adapterPosition);

            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast needs the wrapper's parent to be a FrameLayout; the adapter gets the same
        // height so its rows follow the wrapper.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        layoutParams.height = height;
        wrapper.setLayoutParams(layoutParams);
        adapter.setItemHeight(height);
    }

    public void setDatas(List<Bullet> datas){
        bullets.clear();
        bullets.addAll(datas);
        adapter.notifyDataSetChanged();

        //定时器
        if (bullets.size()>=4) {
            if(ticker==null){
                ticker = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            }
            if(tickConsumer==null){
                tickConsumer = new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Removes the head and re-appends it, with a separate remove and insert
                        // notification so the row leaves at the top and comes back at the bottom.
                        Bullet remove = bullets.get(0);
                        bullets.remove(0);
                        adapter.notifyItemRemoved(0);
                        bullets.add(remove);
                        adapter.notifyItemInserted(bullets.size() - 1);
                    }
                };
            }
            // An earlier subscription is disposed before subscribing again, so repeated setDatas
            // calls leave one timer on the list; each call also restarts the three-second
            // countdown.
            if(tickDisposable==null){
                tickDisposable = ticker.subscribe(tickConsumer);
            }else {
                if(!tickDisposable.isDisposed()){
                    tickDisposable.dispose();
                }
                tickDisposable = ticker.subscribe(tickConsumer);
            }
        } else if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
        }

    }


    @Override
    public void onDestroy() {
        // The null check covers a module destroyed before any list of four or more items arrived.
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
    }

    public void setTitle(String title){
        if(zebraLayout!=null&&!TextUtils.isEmpty(title)){
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean isShow){
        if(isShow){
            zebraLayout.setVisibility(VISIBLE);
        }else {
            zebraLayout.setVisibility(GONE);
        }
    }
}
