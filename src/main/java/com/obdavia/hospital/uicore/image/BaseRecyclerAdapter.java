package com.obdavia.hospital.uicore.image;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * Base of the list adapters. Each item is inflated through data binding from getLayoutResId, so
 * bind can fetch its binding with DataBindingUtil.bind(holder.itemView). One item per entry of
 * mDatas.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {

    protected List<T> mDatas;
    protected Context mContext;

    public BaseRecyclerAdapter(List<T> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    public abstract int getLayoutResId(int viewType);

    public abstract void bind(SimpleViewHolder holder, int position);

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                getLayoutResId(viewType), parent, false);
        return new SimpleViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
