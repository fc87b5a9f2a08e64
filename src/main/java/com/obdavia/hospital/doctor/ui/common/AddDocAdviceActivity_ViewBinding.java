/*
 * Connects AddDocAdviceActivity's annotated fields to views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id, failing if a view is
 * absent or of the wrong type, and keeps the clickable views so unbind can remove their listeners.
 * unbind clears the activity's fields and listeners and may run only once.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.RecordVoiceButton;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class AddDocAdviceActivity_ViewBinding implements Unbinder {

    private AddDocAdviceActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs; AddDocAdviceActivity binds right after setContentView.
     */
    public AddDocAdviceActivity_ViewBinding(AddDocAdviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddDocAdviceActivity_ViewBinding(AddDocAdviceActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraInputLayout.class);
        target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraInputLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        // Reused for each clickable view: the view is looked up once, cast for its field, stored
        // for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.zl_institution, "field 'zlInstitution' and method 'onViewClicked'");
        target.zlInstitution = Utils.castView(view, R.id.zl_institution, "field 'zlInstitution'", ZebraLayout.class);
        institutionClickListenerView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view
        // to onViewClicked, whose switch on the view id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_price, "field 'zlPrice' and method 'onViewClicked'");
        target.zlPrice = Utils.castView(view, R.id.zl_price, "field 'zlPrice'", ZebraLayout.class);
        priceClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", StateButton.class);
        submitClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers are only looked up and cast into their fields.
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_linear, "field 'voiceLinear' and method 'onViewClicked'");
        target.voiceLinear = Utils.castView(view, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
        voiceClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", RecordVoiceButton.class);
        view = Utils.findRequiredView(source, R.id.zl_sex, "field 'zlSex' and method 'onViewClicked'");
        target.zlSex = Utils.castView(view, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
        sexClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraInputLayout.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
        target.tvSexHint = Utils.findRequiredViewAsType(source, R.id.tv_sex_hint, "field 'tvSexHint'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDocAdviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.zlName = null;
        target.zlPhone = null;
        target.rv = null;
        target.zlInstitution = null;
        target.zlPrice = null;
        target.submitBtn = null;
        target.ivVoice = null;
        target.tvTime = null;
        target.voiceLinear = null;
        target.imgVoice = null;
        target.zlSex = null;
        target.zlAge = null;
        target.etOther = null;
        target.tvSexHint = null;

        institutionClickListenerView.setOnClickListener(null);
        institutionClickListenerView = null;
        priceClickListenerView.setOnClickListener(null);
        priceClickListenerView = null;
        submitClickListenerView.setOnClickListener(null);
        submitClickListenerView = null;
        voiceClickListenerView.setOnClickListener(null);
        voiceClickListenerView = null;
        sexClickListenerView.setOnClickListener(null);
        sexClickListenerView = null;
    }

    /**
     * Clickable views kept from the constructor so that unbind can detach their listeners.
     */
    private View institutionClickListenerView;
    private View priceClickListenerView;
    private View submitClickListenerView;
    private View voiceClickListenerView;
    private View sexClickListenerView;
}
