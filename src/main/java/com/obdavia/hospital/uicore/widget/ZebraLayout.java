/*
 * A clickable row with an optional left icon, a title, and a right side that can show an icon, a
 * text, or both. The constructor inflates R.layout.zebra and copies styled attributes into fields.
 * onFinishInflate binds the child views, applies those fields and decides whether the row takes
 * clicks. The setters then change the views directly, and clicks reach a ZebraListener set through
 * setOnZebraListener.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class ZebraLayout extends RelativeLayout implements View.OnClickListener
{
    private ZebraListener listener;
    private TextView titleView;
    private TextView rightInfoView;
    private ImageView rightIconView;
    private ImageView leftIconView;
    /**
     * Filled in the constructor, falling back to the colorSubTitleText resource when the attribute
     * is absent.
     */
    private int titleColor = 0;
    private Drawable leftIcon;
    private Drawable rightIcon;
    /**
     * True by default. When false, the row gets no click listener and is marked not clickable.
     */
    private boolean canGo;
    private String rightInfo;
    private String title;

    public ZebraLayout(Context context)
    {
        this(context, null);
    }

    public ZebraLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZebraLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.zebra, this);

        // Passing defStyleAttr lets a theme attribute supply values the XML tag leaves out.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZebraLayout, defStyleAttr, 0);

        leftIcon = typedArray.getDrawable(R.styleable.ZebraLayout_leftIcon);
        rightIcon = typedArray.getDrawable(R.styleable.ZebraLayout_rightIcon);
        rightInfo = typedArray.getString(R.styleable.ZebraLayout_rightInfo);
        title = typedArray.getString(R.styleable.ZebraLayout_title);
        canGo = typedArray.getBoolean(R.styleable.ZebraLayout_canGo, true);

        titleColor = typedArray.getColor(R.styleable.ZebraLayout_titleColor,
                getResources().getColor(R.color.colorSubTitleText));
        typedArray.recycle();
    }

    public void setOnZebraListener(ZebraListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        leftIconView = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightIconView = (ImageView) findViewById(R.id.iv_right_icon);
        rightInfoView = (TextView) findViewById(R.id.tv_right_info);

        titleView.setText(title != null ? title : "");
        titleView.setTextColor(titleColor);

        if (leftIcon != null)
        {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageDrawable(leftIcon);
        }

        // The three right-side branches are mutually exclusive: icon only hides the text, text
        // only hides the icon, and both shows both. When neither attribute is set, the views keep
        // their layout defaults.
        if (rightIcon != null && rightInfo == null)
        {
            rightIconView.setVisibility(VISIBLE);
            rightInfoView.setVisibility(GONE);
            rightIconView.setImageDrawable(rightIcon);
        }

        if (rightInfo != null && rightIcon == null)
        {
            // With no icon beside it, the text's right margin is set to 0.
            LayoutParams layoutParams = (LayoutParams) rightInfoView.getLayoutParams();
            layoutParams.rightMargin = 0;
            rightInfoView.setLayoutParams(layoutParams);

            rightInfoView.setVisibility(VISIBLE);
            rightIconView.setVisibility(GONE);
            rightInfoView.setText(rightInfo);
        }

        if (rightIcon != null && rightInfo != null)
        {
            rightIconView.setVisibility(VISIBLE);
            rightInfoView.setVisibility(VISIBLE);
            rightIconView.setImageDrawable(rightIcon);
            rightInfoView.setText(rightInfo);
        }

        // Only the row itself is registered as the click target; child views such as the right
        // text are not given this listener.
        if (canGo)
        {
            setOnClickListener(this);
        } else
        {
            setClickable(false);
        }
    }

    /**
     * A null bitmap hides the icon rather than clearing its image.
     */
    public void setRightIcon(Bitmap rightIconBitmap)
    {
        if (rightIconBitmap != null)
        {
            rightIconView.setImageBitmap(rightIconBitmap);
            rightIconView.setVisibility(VISIBLE);
        } else
        {
            rightIconView.setVisibility(GONE);
        }

    }

    public void setLeftIcon(Bitmap leftIcon)
    {
        if (leftIcon != null)
        {
            leftIconView.setImageBitmap(leftIcon);
            leftIconView.setVisibility(VISIBLE);
        } else
        {
            leftIconView.setVisibility(GONE);
        }
    }

    /**
     * Takes a color resource id, not a color value. An id of 0 is ignored and the current color is
     * kept.
     */
    public void setRightInfoColor(int color)
    {
        if (color != 0)
        {
            final int color1 = getResources().getColor(color);
            rightInfoView.setTextColor(color1);
        }
    }

    public void setRightInfo(String info)
    {
        if (info == null)
        {
            rightInfoView.setVisibility(View.GONE);
        } else
        {
            rightInfoView.setText("" + info);
            rightInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the enabled and clickable state; the canGo field keeps its inflated value,
     * which onClick still checks.
     */
    public void setCanGo(boolean canGo)
    {
        if (canGo)
        {
            setEnabled(true);
            setClickable(true);
        } else
        {
            setClickable(false);
            setEnabled(false);
        }

    }

    public String getRightInfo()
    {
        return rightInfoView.getText().toString();
    }

    /**
     * A null or empty title is ignored, leaving the current text in place.
     */
    public void setTitle(String title)
    {
        if (title != null && !title.equals(""))
            titleView.setText("" + title);
    }

    @Override
    public void onClick(View v)
    {
        // Nothing is reported until a listener is set. With canGo true, any click on the row
        // reports onLayoutClick.
        if (listener != null)
        {
            if (canGo)
                listener.onLayoutClick(ZebraLayout.this);

            if (v.getId() == R.id.tv_right_info)
            {
                listener.onRightInfoClick(rightInfoView);
            }
        }
    }

    public interface ZebraListener
    {
        void onRightInfoClick(TextView view);

        void onLayoutClick(ZebraLayout zebraLayout);
    }
}
