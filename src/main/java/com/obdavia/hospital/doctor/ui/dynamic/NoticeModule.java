/*
 * Rotates notice titles through a TextSwitcher every five seconds and opens the shown notice's URL
 * in WebActivity when tapped; a separate link passes the whole notice list to BulletinActivity.
 * The rotation timer starts as soon as getContentView runs and reads the notices list on each
 * tick, so setDatas only refills that list and new titles appear on the next tick. currentIndex is
 * shared by the timer and the click handler so a tap opens the notice on screen. onDestroy
 * disposes the timer.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obdavia.hospital.core.entry.Notice;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.BulletinActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NoticeModule extends ModuleView {
    private LinearLayout wrapper;
    private ArrayList<Notice> notices;

    private TextView moreNoticeView;
    private TextSwitcher textSwitcher;
    /**
     * Stays -1 until the first tick that finds data, and the click handler treats -1 as nothing to
     * open.
     */
    private int currentIndex = -1;
    private Disposable rotation;

    public NoticeModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        notices = new ArrayList<>();

        View view = inflater.inflate(R.layout.module_200, null);
        wrapper = (LinearLayout) view.findViewById(R.id.ll);
        moreNoticeView = (TextView) view.findViewById(R.id.tv_more_notice);
        moreNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The field is an ArrayList, which is Serializable, so the whole list can go
                // through putSerializable.
                bundle.putSerializable(BulletinActivity.noticeBundleKey, notices);
                startActivityWithBundle(BulletinActivity.class, bundle);
            }
        });
        textSwitcher = (TextSwitcher) view.findViewById(R.id.ts_a);
        textSwitcher.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setDatas can shrink the list between ticks, leaving currentIndex past the end;
                // such taps and taps before any data are ignored.
                if(notices.size()==0||currentIndex==-1||currentIndex>=notices.size()){
                    return;
                }
                Notice o = notices.get(currentIndex);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE",o.title);
                bundle.putString("BUNDLE_URL",o.url);
                startActivityWithBundle(WebActivity.class,bundle);
            }
        });

        //设置切换动画
        textSwitcher.setInAnimation(context,R.anim.enter_bottom);
        textSwitcher.setOutAnimation(context,R.anim.leave_top);
        //设置文本形式
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Builds each TextView the switcher needs: one line, ellipsized at the end, 12sp
                // text.
                TextView textView = new TextView(context);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(getResources().getColor(R.color.colorTitleText));
                textView.setTextSize(12);
                return textView;
            }
        });

        //执行轮播
        rotation = Observable.interval(0,5,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (notices!=null&&(notices.size()!=0)) {
                            int size = notices.size();
                            // The tick count wraps over the current size, e.g. with three notices
                            // tick 7 gives index 1; a list that grows or shrinks is picked up on
                            // the next tick.
                            currentIndex = (int) (aLong%size);
                            Notice notice = notices.get(currentIndex);
                            textSwitcher.setText(notice.title);
                            textSwitcher.setTag(notice);
                        }else {
                            // With no notices a placeholder text is shown, and currentIndex keeps
                            // its last value.
                            textSwitcher.setText("暂无公告");
                        }

                    }
                });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        layoutParams.height = height;
        wrapper.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        // rotation is set in getContentView, so this relies on that having run first.
        rotation.dispose();
    }

    public void setDatas(List<Notice> noticeList){
        // There is no adapter to notify; the timer shows the new contents at its next tick.
        notices.clear();
        notices.addAll(noticeList);
    }
}
