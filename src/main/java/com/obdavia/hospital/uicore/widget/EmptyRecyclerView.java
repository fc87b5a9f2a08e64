package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some screens give ZRecyclerView, which already shows its empty view while the adapter
 * has no items.
 */
public class EmptyRecyclerView extends ZRecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
