/*
 * Builds its structure in two steps: the constructor adds the tab strip, a one-pixel line and a
 * frame for content, and setDropDownMenu then fills the strip and stacks content, mask and panel
 * holder in that frame. Clicks go through switchMenu, which stores the open strip position in
 * currentTabPosition, shows the matching panel with the mask and notifies the listener; closeMenu
 * and setTabText read that same state.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

import java.util.List;

/**
 * A strip of tabs over the content. A tab opens its panel over the content and a dimmed mask;
 * the same tab or the mask closes it. Tabs and the dividers between them are children of one
 * strip, so the tab at index i sits at position 2 * i, which is what the listener receives.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Strip position of the open tab, or -1 while the menu is closed.
     */
    private int currentTabPosition = -1;
    private OnDropDownMenuListener listener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        // The tab strip is 44 dp high, about 132 px at density 3 after dpToPx rounds.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(44)));
        View underline = new View(context);
        underline.setBackgroundColor(getResources().getColor(R.color.colorLine));
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDropDownMenuListener(OnDropDownMenuListener listener) {
        this.listener = listener;
    }

    /**
     * tabTexts and popupViews are paired by index, so panel i belongs to tab i; the frame draws
     * children in the order they are added here.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            // A divider precedes every tab but the first, so tabs land at strip indices 0, 2, 4
            // and so on.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(getResources().getColor(R.color.colorLine));
                tabMenuView.addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up in the strip at click time, dividers included: the
                    // third tab yields 4.
                    switchMenu(tabMenuView.indexOfChild(tab));
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Added after the content, so the mask covers it while a panel is open and takes taps that
        // close the menu.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Added last, so panels draw above the mask; their WRAP_CONTENT height leaves the rest of
        // the mask exposed for closing taps.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int position) {
        // Tapping the open tab again closes rather than reopening.
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // Switching straight from one tab to another keeps the mask up and only swaps the visible
        // panel.
        currentTabPosition = position;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            // Panel i shows only when 2 * i equals the strip position, so strip position 4 shows
            // panel 2 and hides every other panel.
            popupMenuViews.getChildAt(i).setVisibility(i * 2 == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (listener != null) {
            // The listener gets the strip position, not the tab index; halving it gives the tab.
            listener.onTabClicked(position);
        }
    }

    /**
     * Renames the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        // Stored positions always come from a tab's own index, so the child there is a tab
        // TextView.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // Repeated calls while closed change nothing.
        if (currentTabPosition != -1) {
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to nearest: 44 dp at density 2.625 gives 115.5 +
        // 0.5, so 116 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDropDownMenuListener {
        void onTabClicked(int position);
    }
}
