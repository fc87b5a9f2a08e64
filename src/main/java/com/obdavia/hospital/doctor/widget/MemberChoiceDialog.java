/*
 * Lists the members that the subclass's loadMembers returns in a multi-choice list and reports the
 * chosen ones. The constructor builds the views, fills the adapter, sizes the window and shows the
 * dialog. Cancel only dismisses it. Sure hands the adapter's selected members to the listener,
 * then dismisses.
 */
package com.obdavia.hospital.doctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.FMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.List;

public abstract class MemberChoiceDialog extends Dialog implements View.OnClickListener {

    private TextView cancelView;

    private TextView sureView;

    private ZRecyclerView recyclerView;

    private MemberChoiceAdapter adapter;

    private MemberSelectListener listener;

    private TextView titleView;

    public MemberChoiceDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public MemberChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_muti_choice_list);
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);

        recyclerView = (ZRecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // loadMembers is called once, while the dialog is built, and its list is what the adapter
        // shows.
        adapter = new MemberChoiceAdapter(loadMembers(), context);
        recyclerView.setAdapter(adapter);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Three quarters of the screen width: 1080 px gives 810, with the multiplication done
        // before the integer division.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(lp);

        // The dialog is on screen once constructed, so setTitleText and setListener act on a
        // dialog that is already showing.
        show();
    }

    public abstract List<FMember> loadMembers();

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setListener(MemberSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
        if (id == R.id.tv_sure) {
            // With no listener set, Sure neither reports the selection nor closes the dialog.
            if (listener != null) {
                listener.onMembersSelected(adapter.getSelected());
                dismiss();
            }
        }
    }


    public interface MemberSelectListener {
        void onMembersSelected(List<FMember> members);
    }
}
