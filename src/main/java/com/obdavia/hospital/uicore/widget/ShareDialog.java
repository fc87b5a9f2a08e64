/*
 * Builds a full-width dialog anchored to the bottom edge that lists share targets in a four-column
 * grid and reports which one was tapped. The constructor fills a fixed two-entry list, binds it
 * through the inner adapter and holder, and forwards item clicks from the recycler's touch
 * listener to OnShareListener as a position. Unlike the edit dialogs, it does not show itself, so
 * the caller must call show().
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnShareListener listener;
    /**
     * A position in this list equals the int passed to shareTo: 0 for the first entry, 1 for the
     * second.
     */
    private List<OptionItem> shareItems;
    private ZRecyclerView recyclerView;

    private Context context;
    private LayoutInflater inflater;

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public ShareDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        // Runs before context and inflater are assigned; it only builds the list and needs
        // neither.
        initShareItems();
        this.context = context;
        // The adapter reads the inflater later, in createItemHolder, when the recycler first lays
        // out its rows.
        this.inflater = LayoutInflater.from(context);

        recyclerView = (ZRecyclerView) findViewById(R.id.rv);
        // Four columns with two entries leaves a single, partly filled row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(new ShareAdapter());
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                if (ShareDialog.this.listener != null) {
                    // The layout position indexes shareItems because the adapter binds entries in
                    // list order.
                    ShareDialog.this.listener.shareTo(vh.getLayoutPosition());
                }
            }
        });

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Full screen width, together with bottom gravity, pins the dialog across the bottom edge.
        p.width = d.widthPixels;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);

    }

    private void initShareItems() {
        shareItems = new ArrayList<>();
        OptionItem item1 = new OptionItem();
        // itemType holds a drawable resource id, which bindItem sets as the row's icon.
        item1.itemType = R.drawable.share_wechat_friends;
        item1.itemLabel = "微信好友";
        shareItems.add(item1);

        OptionItem item2 = new OptionItem();
        item2.itemType = R.drawable.share_wechat;
        item2.itemLabel = "朋友圈";
        shareItems.add(item2);
    }


    class ShareAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always builds a ShareItemHolder, whatever
            // viewType is.
            bindItem((ShareItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ShareItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_dialog_share, parent, false);
            return new ShareItemHolder(itemView);
        }

        public void bindItem(ShareItemHolder itemHolder, int position) {
            OptionItem item = shareItems.get(position);
            itemHolder.label.setText(item.itemLabel);
            itemHolder.icon.setImageResource(item.itemType);
        }

        @Override
        public int getItemCount() {
            // The grid follows shareItems, so adding an entry in initShareItems adds a cell and a
            // new shareTo position.
            return shareItems.size();
        }
    }

    class ShareItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ShareItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv);
            label = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnShareListener {
        void shareTo(int item);
    }
}
