/*
 * Base for screen modules: each instance inflates a shared module layout into itself and puts the
 * subclass's content view in its frame container during construction. Subclasses supply content
 * and height, and helpers open activities with a slide transition or show short toasts through the
 * construction context.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.App;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.SerializableCache;

public abstract class ModuleView extends LinearLayout {
    protected LinearLayout rootLayout;
    protected FrameLayout contentContainer;

    public ModuleView(Context context) {
        this(context, null);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected Context context;
    protected LayoutInflater inflater;
    protected SerializableCache dataHelper;

    public ModuleView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        // The cache is built on the application instance, not on this view's context.
        dataHelper = new SerializableCache(App.getInstance());
        inflater = LayoutInflater.from(context);
        inflate(context, R.layout.layout_module, this);

        rootLayout = (LinearLayout) findViewById(R.id.ll);
        contentContainer = (FrameLayout) findViewById(R.id.fl_content);
        // getContentView runs inside this constructor, before a subclass's own constructor body
        // and field initializers, so it must not rely on fields they assign.
        contentContainer.addView(getContentView());


    }


    public abstract View getContentView();

    /**
     * Returns null by default, meaning the module has no title view.
     */
    public View getTitleView() {
        return null;
    }

    /**
     * Needs a BaseActivity context: any other context fails the cast only after the activity has
     * started.
     */
    public void startActivity(Class<? extends AppCompatActivity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void showToast(String msg) {
        // Concatenating with an empty string shows a null message as the text "null".
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }


    public void startActivityWithBundle(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);

        context.startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public abstract void setModuleHeight(int height);

    /** Called when the module is dropped or its screen is destroyed, to stop what it still runs. */
    public void onDestroy() {
    }
}
