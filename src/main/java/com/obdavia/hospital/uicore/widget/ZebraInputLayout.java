/*
 * An input row with a title label and an edit box, built from layout_zebra_input. The constructor
 * inflates the row and reads the title and hintText attributes. onFinishInflate then looks up the
 * two views and applies those values, and the getters and setters work on those views, so they
 * rely on that step having run.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class ZebraInputLayout extends LinearLayout
{
    private EditText contentView;
    private TextView titleView;
    private String title = "";
    private String hintText = "";

    public ZebraInputLayout(Context context)
    {
        this(context, null);
    }

    public ZebraInputLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZebraInputLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_zebra_input, this);

        // Attribute values are kept in fields because the child views are only looked up in
        // onFinishInflate. recycle returns the array to the framework for reuse.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZebraInputLayout);
        title = typedArray.getString(R.styleable.ZebraInputLayout_title);
        hintText = typedArray.getString(R.styleable.ZebraInputLayout_hintText);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tv);
        contentView = (EditText) findViewById(R.id.et);

        titleView.setText(title);
        contentView.setHint(hintText);
    }

    public String getContent()
    {
        return contentView.getText().toString();
    }

    public void setContent(String content)
    {
        contentView.setText(content);
    }

    public void setInputType(int type)
    {
        contentView.setInputType(type);
    }

    public void setTitle(String title)
    {
        // A null or empty title clears the label to an empty string.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }
}
