/*
 * Renders a list of StepBean records as item_step rows for a RecyclerView. Each row's width and
 * icon come from the bean's valueState, with two layouts chosen by alternateStyle. When deletable
 * is set, each row's ivDel button sends deletePedometer through HospitalRepository. Only after
 * that request completes is the bean removed from the shared mDatas list, the whole list rebound,
 * a RefreshEvent posted on the default EventBus, and OnAllDeletedListener told if the list is now
 * empty. setListener must have been called before the last row can be deleted, because
 * onAllDeleted is invoked on the field directly.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.StepBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemStepBinding;
import com.obdavia.hospital.doctor.eventbus.RefreshEvent;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.net.RxObserver;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StepAdapter extends BaseRecyclerAdapter<StepBean> {

    /**
     * Switches three things together: row width (d108 instead of d80), the five-case icon mapping,
     * and the category sent with a delete (2 instead of 1).
     */
    private boolean alternateStyle;
    /**
     * When true, rows show ivDel and wire it to a delete request; when false the button is GONE.
     */
    private boolean deletable;
    private HospitalRepository api;
    /**
     * Told once the list becomes empty after a successful delete; set through setListener.
     */
    private OnAllDeletedListener listener;
    /**
     * Leaves both flags false, so rows use the d80 width, the three-case icon mapping and no
     * delete button.
     */
    public StepAdapter(List<StepBean> datas, Context context) {
        super(datas, context);
        api=new HospitalRepository();
    }

    public StepAdapter(List<StepBean> datas, Context context, boolean deletable, boolean alternateStyle) {
        super(datas, context);
        this.alternateStyle = alternateStyle;
        this.deletable=deletable;
        api=new HospitalRepository();
    }
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_step;
    }

    /**
     * Runs each time a row is shown or recycled, so width, icon, viewLeft visibility and the ivDel
     * handler are all set again from the current bean and flags.
     */
    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final StepBean step = mDatas.get(position);
        final ItemStepBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setStep(step);
        if (alternateStyle) {
            // The cast holds because RecyclerView gives its children RecyclerView.LayoutParams;
            // calling setLayoutParams again is what makes the new width take effect on layout.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.d108);
            binding.rootLayout.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.d80);
            binding.rootLayout.setLayoutParams(layoutParams);
        }
        binding.setStep(step);
        if (alternateStyle) {
            // Alternate mapping: -1 to p_d, 0 to z_c, 1 to p_g02, 2 to p_g01, 3 to p_g; any other
            // value sets no image here.
            switch (step.valueState) {
                case -1:
                    binding.iv.setImageResource(R.drawable.p_d);
                    break;
                case 0:
                    binding.iv.setImageResource(R.drawable.z_c);
                    break;
                case 1:
                    binding.iv.setImageResource(R.drawable.p_g02);
                    break;
                case 2:
                    binding.iv.setImageResource(R.drawable.p_g01);
                    break;
                case 3:
                    binding.iv.setImageResource(R.drawable.p_g);
                    break;
            }
        } else {
            // The default mapping covers only 0, 1 and 2 and places p_g and p_d on different
            // values than the alternate one, for example 1 gives p_g here while 3 gives it there.
            switch (step.valueState) {
                case 0:
                    binding.iv.setImageResource(R.drawable.z_c);
                    break;
                case 1:
                    binding.iv.setImageResource(R.drawable.p_g);
                    break;
                case 2:
                    binding.iv.setImageResource(R.drawable.p_d);
                    break;
            }
        }
        // INVISIBLE rather than GONE hides viewLeft on the first row while keeping its space, so
        // the first row lines up with the rest.
        if (position == 0) {
            binding.viewLeft.setVisibility(View.INVISIBLE);
        } else {
            binding.viewLeft.setVisibility(View.VISIBLE);
        }
        if(deletable){
            binding.ivDel.setVisibility(View.VISIBLE);
            // The listener captures the bean, not the position, so after earlier rows are deleted
            // it still removes the right record.
            binding.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("recordId", step.recordId);
                    // The category sent to the server follows alternateStyle: 2 for the alternate
                    // layout, 1 otherwise.
                    if (alternateStyle) {
                        map.put("category", 2);
                    } else {
                        map.put("category", 1);
                    }
                    api.deletePedometer(map)
                            .subscribe(new RxObserver() {
                                @Override
                                public void subscribe(Disposable d) {

                                }

                                @Override
                                public void next(Object obj) {

                                }

                                @Override
                                public void error(String msg) {
                                    // On failure the server's message is shown and mDatas is left
                                    // unchanged.
                                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                    // Removal waits for completion, so the list only shrinks after
                                    // the server accepted the delete. For example, deleting row 0
                                    // of three leaves two beans, and the full rebind hides
                                    // viewLeft on the bean that moves to position 0.
                                    super.onComplete();
                                    mDatas.remove(step);
                                    notifyDataSetChanged();
                                    // Only the delete that empties the list triggers onAllDeleted.
                                    if(mDatas.size()==0){
                                        listener.onAllDeleted();
                                    }
                                    // Lets any subscriber to RefreshEvent on the default bus
                                    // reload its data.
                                    EventBus.getDefault().post(new RefreshEvent());
                                    Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            });
        }else {
            binding.ivDel.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the callback used when the last row is removed; a later call replaces the earlier
     * listener.
     */
    public void setListener(OnAllDeletedListener listener) {
        this.listener = listener;
    }

    public interface OnAllDeletedListener{
        void onAllDeleted();
    }
}
