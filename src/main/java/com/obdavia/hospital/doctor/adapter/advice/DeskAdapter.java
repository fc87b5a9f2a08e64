/*
 * Shows the desk's function menu as a RecyclerView grid of four columns, optionally split into
 * parts by full-width section titles. In edit mode it adds delete icons and drag reordering. Each
 * FunctionBean becomes either a section row (type 1, only with sectionMode on and isTitle set) or
 * a function cell (type 2) with a badge, a title and an icon taken from MenuRouter. Clicks, long
 * clicks and delete taps go to ItemClickListener by position. ItemTouchCallback asks isMovable
 * before a drag and reports each move through onItemMoved, which passes it to DragListener without
 * changing the list.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.doctor.widget.BadgeLayout;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import java.util.ArrayList;
import java.util.List;

public class DeskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FunctionBean> functions;
    private ItemClickListener clickListener;
    /**
     * A quarter of the screen width in pixels, passed to each cell's badge together with one
     * eighth and one quarter of itself.
     */
    private int itemWidth;
    private boolean sectionMode;
    private boolean editMode;
    private DragListener dragListener;

    //初始化时才传
    private HospitalRepository config;
    private RxHelper rxHelper;
    private SerializableCache styleHelper;

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void onItemMove(int fromPosition, int targetPosition);
    }

    public interface ItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onDeleteClick(int position);
    }

    public DeskAdapter(Context context, List<FunctionBean> functions, HospitalRepository config, RxHelper rxHelper, SerializableCache styleHelper) {
        // A null list becomes an empty one, so getItemCount returns 0.
        if (functions == null) {
            functions = new ArrayList<>();
        }
        this.context = context;
        this.functions = functions;
        this.config = config;
        this.rxHelper = rxHelper;
        this.styleHelper = styleHelper;
        //每行四个
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
    }

    /**
     * The chained constructors set sectionMode and editMode after the base constructor runs, so
     * both stay false in the shorter forms.
     */
    public DeskAdapter(Context context, boolean sectionMode, List<FunctionBean> functions, HospitalRepository config, RxHelper rxHelper, SerializableCache styleHelper) {
        this(context, functions, config, rxHelper, styleHelper);
        this.sectionMode = sectionMode;
    }

    public DeskAdapter(Context context, boolean sectionMode, boolean editMode, List<FunctionBean> functions, HospitalRepository config, RxHelper rxHelper, SerializableCache styleHelper) {
        this(context, sectionMode, functions, config, rxHelper, styleHelper);
        this.editMode = editMode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) lm);
            // A section row spans all 4 columns so it sits on its own line, while a function cell
            // takes 1. This lookup is installed only if the RecyclerView already has a
            // GridLayoutManager when the adapter is attached, so the manager has to be set before
            // the adapter.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == 1 ? 4 : 1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType only returns 1 or 2, matching these two cases.
        switch (viewType) {
            case 1:
                view = View.inflate(context, R.layout.layout_module_section, null);
                holder = new SectionHolder(view);
                break;
            case 2:
                view = View.inflate(context, R.layout.item_function, null);
                holder = new FunctionHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FunctionBean item = functions.get(position);
        switch (getItemViewType(position)) {
            case 1:
                SectionHolder sectionHolder = (SectionHolder) holder;
                sectionHolder.titleText.setText(item.groupName);
                break;
            case 2:
                final FunctionHolder functionHolder = (FunctionHolder) holder;
                // On a 1080 px wide screen this passes 270, 33 and 67: the cell width, width / 8
                // and width / 4, all in integer division.
                functionHolder.badge.setBadgeData(config, rxHelper, styleHelper, true, itemWidth, itemWidth / 8,
                        itemWidth / 4, item);
                functionHolder.functionItem.setTitle(item.menu_name);
                int menuId = item.menu_sequence;
                functionHolder.functionItem.setIcon(getIconResId(menuId));
                // All three listeners report the position captured at this bind.
                functionHolder.functionItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(position);
                        }
                    }
                });
                functionHolder.functionItem.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemLongClick(position);
                        }
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });

                // Delete icon visibility and its listener are only set in edit mode, where the
                // icon shows only for items with isEdit.
                if (editMode) {
                    if (item.isEdit) {
                        functionHolder.deleteIcon.setVisibility(View.VISIBLE);
                    } else {
                        functionHolder.deleteIcon.setVisibility(View.GONE);
                    }
                    functionHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onDeleteClick(position);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without sectionMode every item, including one with isTitle set, is drawn as a function
        // cell.
        if (!sectionMode) {
            return 2;//function
        }
        FunctionBean item = functions.get(position);
        if (item.isTitle) {
            return 1;//title
        } else {
            return 2;//function
        }
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * Description:是否可移动
     * 为空不可移动,非编辑模式不可移动,不可编辑的功能不可移动,section不可移动,其余由isRecommon决定
     *
     * @param toPosition 拖动的位置
     * @return true:可移动,否则不可移动
     */
    public boolean isMovable(int toPosition) {
        //为空就不可移动
        if (toPosition == -1) {
            return false;
        }
        //非编辑模式不可移动
        if (!editMode) {
            return false;
        }
        // Any position other than -1 has to be inside the list here, since functions.get would
        // throw otherwise.
        FunctionBean item = functions.get(toPosition);
        //不可编辑的功能不可移动
        if (!item.isEdit) {
            return false;
        }
        //section不可移动
        if (item.isTitle) {
            return false;
        }
        //isRecommon为true时可移动
        return item.isRecommon;
    }

    /**
     * The list is neither reordered nor notified here; the grid changes only if the DragListener
     * moves the item and notifies the adapter.
     */
    public void onItemMoved(int fromPosition, int toPosition) {
        if (!editMode) {
            return;//非编辑模式
        }
        if (dragListener != null) {
            dragListener.onItemMove(fromPosition, toPosition);
        }
    }

    public static class FunctionHolder extends RecyclerView.ViewHolder {
        public BadgeLayout badge;
        public ImageText functionItem;
        public ImageView deleteIcon;
        public ImageView redDot;

        public FunctionHolder(View itemView) {
            super(itemView);
            functionItem = (ImageText) itemView.findViewById(R.id.it);
            deleteIcon = ((ImageView) itemView.findViewById(R.id.iv_del));
            redDot = ((ImageView) itemView.findViewById(R.id.iv_red_point));
            badge = (BadgeLayout) itemView.findViewById(R.id.bl);
        }
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public SectionHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Uses the same MenuRouter.menuIcons88 map as FunctionAdapter, so a given menu_sequence shows
     * the same icon on both screens.
     */
    private Integer getIconResId(int menuId) {
        Integer res = MenuRouter.menuIcons88.get(menuId);
        //如果没有指定图标使用默认的
        if (res == null) {
            res = MenuRouter.menuIcons88.get(MenuRouter.currencyMenuId);
        }
        return res;
    }
}
