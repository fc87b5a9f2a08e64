/*
 * Wraps an item view in a RecyclerView holder with no extra fields, for adapters that need no
 * cached child views.
 */
package com.obdavia.hospital.uicore.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
