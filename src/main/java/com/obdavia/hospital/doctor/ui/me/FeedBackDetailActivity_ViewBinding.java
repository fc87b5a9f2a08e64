/*
 * Binds FeedBackDetailActivity's views by resource id and routes clicks on the voice row, the
 * flower icon and the reply text to its onViewClicked. The constructor fills the activity's
 * annotated fields from a root view and keeps the three clickable views, so that unbind can later
 * detach their listeners. unbind clears every field and may be called only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
    private FeedBackDetailActivity target;

    private View viewVoiceLinear;
    private View viewIvFlower;
    private View viewTvReply;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before
     * binding.
     */
    public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.zlTitle = Utils.findRequiredViewAsType(source, R.id.zl_title, "field 'zlTitle'", ZebraLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", ZRecyclerView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view;
        // Clickable views are first found untyped, so the same reference can be cast for the field
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.voice_linear, "field 'voiceLinear' and method 'onViewClicked'");
        target.voiceLinear = Utils.castView(view, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
        viewVoiceLinear = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zlCommonCount = Utils.findRequiredViewAsType(source, R.id.zl_common_count, "field 'zlCommonCount'", ZebraLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_flower, "field 'ivFlower' and method 'onViewClicked'");
        target.ivFlower = Utils.castView(view, R.id.iv_flower, "field 'ivFlower'", ImageView.class);
        viewIvFlower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
        target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        viewTvReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Clears the target first, so a second call throws instead of running twice; it then nulls
     * every field and removes the click listeners, dropping references to the activity.
     */
    @Override
    public void unbind() {
        FeedBackDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.zlTitle = null;
        target.tv = null;
        target.rvImg = null;
        // Nulls whatever view ivVoice holds at this point, including one that the activity looked
        // up itself in playVoice.
        target.ivVoice = null;
        target.tvTime = null;
        target.voiceLinear = null;
        target.zlCommonCount = null;
        target.rv = null;
        target.ivFlower = null;
        target.tvReply = null;

        viewVoiceLinear.setOnClickListener(null);
        viewVoiceLinear = null;
        viewIvFlower.setOnClickListener(null);
        viewIvFlower = null;
        viewTvReply.setOnClickListener(null);
        viewTvReply = null;

    }
}
