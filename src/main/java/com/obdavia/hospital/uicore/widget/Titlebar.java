/*
 * A title bar with a left icon, a title and a right slot that shows either an icon or a text. The
 * constructor reads drawables, texts and the right text color from XML attributes. onFinishInflate
 * looks up the child views and turns on only the parts whose attribute was given, registering this
 * view as their click handler. Clicks are forwarded by view id to an OnTitleBarListener. The
 * setters use the looked-up views, so onFinishInflate must have run before they are called.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class Titlebar extends RelativeLayout implements View.OnClickListener{
    //往应用传递左右点击方法动作
    private OnTitleBarListener listener;

    //控件
    private RelativeLayout leftLayout;//左图标布局
    private RelativeLayout rightLayout;//右图标布局

    private ImageView leftIcon;//左图标
    private ImageView rightIcon;//右图标

    private TextView titleView;//标题
    private TextView rightInfoView;//右文本
    /**
     * Right text color, replaced in the constructor by the attribute value or by colorAccent.
     */
    private int rightInfoColor = 0;

    private Drawable leftIconDrawable;
    private Drawable rightIconDrawable;
    private String title;
    private String rightInfo;

    private RelativeLayout titleBarLayout;

    public Titlebar(Context context) {
        this(context,null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public Titlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.titlebar,this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Titlebar, defStyleAttr, 0);

        // Each of these is null when its attribute is missing, and onFinishInflate uses that null
        // to decide what to show.
        leftIconDrawable = array.getDrawable(R.styleable.Titlebar_leftIcon);
        rightIconDrawable = array.getDrawable(R.styleable.Titlebar_rightIcon);
        title = array.getString(R.styleable.Titlebar_title);
        rightInfo = array.getString(R.styleable.Titlebar_rightInfo);
        rightInfoColor = array.getColor(R.styleable.Titlebar_rightInfoColor, getResources().getColor(R.color.colorAccent));

        array.recycle();
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        leftIcon = (ImageView) this.findViewById(R.id.tb_iv_left_icon);
        rightIcon = (ImageView) this.findViewById(R.id.tb_iv_right_icon);
        titleView = (TextView) this.findViewById(R.id.tb_title);
        rightInfoView = (TextView) findViewById(R.id.tb_tv_right);

        titleBarLayout = (RelativeLayout) findViewById(R.id.title_bar);
        leftLayout = (RelativeLayout) findViewById(R.id.tb_rl_left);
        rightLayout = (RelativeLayout) findViewById(R.id.tb_rl_right);

        //初始化图标以及标题
        if(leftIconDrawable != null){
            showLeftIcon();
        }
        // The right slot shows one thing. With only an icon, the icon shows; with only text, the
        // text shows in rightInfoColor; with both, the icon wins and the text stays hidden.
        if(rightIconDrawable != null && rightInfo == null){
            showRightIcon();
        }
        if(rightInfo != null && rightIconDrawable == null){
            showRightInfo();
            // The attribute color is applied only in this text-only case.
            rightInfoView.setTextColor(rightInfoColor);
        }
        if(rightIconDrawable != null && rightInfo != null) {
            showRightIcon();
        }
        // Without a title attribute the text from the layout is kept.
        if(title != null){
            titleView.setText(title);
        }
    }

    /**
     * Each show method registers this view as the click listener. A part hidden at inflate time
     * gets no handler; setRightInfo attaches one for the text, while setRightIcon and setLeftIcon
     * attach none.
     */
    private void showLeftIcon() {
        leftIcon.setVisibility(VISIBLE);
        // The drawable is set as the background, not the image source, so it stretches to the
        // view's bounds.
        leftIcon.setBackgroundDrawable(leftIconDrawable);
        leftLayout.setOnClickListener(this);
        rightInfoView.setOnClickListener(this);
    }

    private void showRightInfo() {
        // The icon is hidden because the text and the icon share the right slot.
        rightIcon.setVisibility(GONE);
        rightInfoView.setVisibility(VISIBLE);
        rightInfoView.setText(rightInfo);
        rightInfoView.setOnClickListener(this);
    }

    private void showRightIcon() {
        rightIcon.setVisibility(VISIBLE);
        rightInfoView.setVisibility(GONE);
        rightIcon.setBackgroundDrawable(rightIconDrawable);
        rightLayout.setOnClickListener(this);
    }

    //往上层传递左侧右侧点击事件
    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty title keeps the current text. Titles longer than 14 characters are cut: a
     * 20-character title shows its first 14 characters plus "...", 17 characters in all.
     */
    public void setTitle(String title){
        if (title != null && !title.equals("")){
            if (title.length()>14){
                titleView.setText(title.substring(0,14)+"...");
            }else {
                titleView.setText(""+title);
            }
        }
    }

    /**
     * Unlike setTitle, a null or empty value hides the right text instead of keeping it. The right
     * icon's visibility is not changed here.
     */
    public void setRightInfo(String rightInfo){
        if (rightInfo!=null && !rightInfo.equals("")){
            rightInfoView.setVisibility(VISIBLE);
            rightInfoView.setText(""+rightInfo);
            rightInfoView.setOnClickListener(this);
        }else {
            rightInfoView.setVisibility(GONE);
        }
    }

    public void setRightIcon(int id){
        // Resource id 0 clears the old background before the new one is set. The icon's visibility
        // and click handler stay as they were.
        rightIcon.setBackgroundResource(0);
        rightIcon.setBackgroundResource(id);
    }

    public void setLeftIcon(int id){
        leftIcon.setBackgroundResource(0);
        leftIcon.setBackgroundResource(id);
    }



    //左右箭头触发事件
    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped. The right layout and the right text view both
        // map to onTitleBarRightClick, and ids other than these three call nothing.
        if (listener != null){
            int i = v.getId();
            if (i == R.id.tb_rl_left) {
                listener.onTitleBarLeftClick();
            }

            if (i == R.id.tb_rl_right) {
                listener.onTitleBarRightClick();
            }

            if (i == R.id.tb_tv_right) {
                listener.onTitleBarRightClick();
            }
        }
    }



    //titlebar左右点击监听,从接口传递到应用
    public interface OnTitleBarListener {
        void onTitleBarLeftClick();
        void onTitleBarRightClick();
    }
}
