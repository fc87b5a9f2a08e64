/*
 * Bottom navigation bar built on a radio group. It turns the checked button's id into a fixed
 * numeric code and passes it to one optional listener. It registers itself as its own
 * checked-change listener once inflation from XML finishes, so an instance built only in code
 * reports nothing.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.obdavia.hospital.uicore.R;

public class BottomNav extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    private OnBottomNavListener listener;

    public interface OnBottomNavListener {
        void onNavItemSelected(int id);
    }

    public BottomNav(Context context) {
        this(context,null);
    }

    public BottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomNavListener(OnBottomNavListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any later setOnCheckedChangeListener call from outside replaces this handler, and the
        // codes stop.
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no listener set, or a checked id outside the five tabs, the change is dropped;
        // checking nav_workmate, for example, reports 273.
        if (listener != null) {
            // report the selected tab as a code from 272 to 276
            if (checkedId == R.id.nav_index) {
                listener.onNavItemSelected(272);
            } else if (checkedId == R.id.nav_workmate) {
                listener.onNavItemSelected(273);
            } else if (checkedId == R.id.nav_circle) {
                listener.onNavItemSelected(274);
            } else if (checkedId == R.id.nav_hospital_info) {
                listener.onNavItemSelected(275);
            } else if (checkedId == R.id.nav_me) {
                listener.onNavItemSelected(276);
            }
        }
    }
}
