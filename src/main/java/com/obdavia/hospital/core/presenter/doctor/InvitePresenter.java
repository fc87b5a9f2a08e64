/*
 * Loads the people invited under an invite code and pages them into an InviteView. loadInvites
 * reads the page number from the view through getInviteCount, sends it with the code and query
 * type, and registers the Disposable with the inherited composite. When results arrive, it reads
 * getInviteCount again to choose between appending and replacing. The view therefore holds the
 * paging state, and the presenter keeps none.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Invite;
import com.obdavia.hospital.core.view.common2.InviteView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 邀请码Presenter
 */

public class InvitePresenter extends BasePresenter<InviteView> {
    private HospitalRepository repository = new HospitalRepository();

    public InvitePresenter(InviteView view) {
        super(view);
    }


    /**
     * 获取邀请者信息列表
     *
     * @param selfInviteCode 查询的邀请码
     * @param queryType      查询类型
     */
    public void loadInvites(String selfInviteCode, int queryType) {
        Map<String, Object> map = new HashMap<>();
        map.put("selfInviteCode", selfInviteCode);
        map.put("queryType", queryType);
        // mView is used here without a null check, so loadInvites may be called only while the
        // view is attached; the page sent is whatever count the view reports at call time.
        map.put("page", mView.getInviteCount());
        repository.getInvites(map).subscribe(new RxObserver<List<Invite>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<Invite> list) {
                handleInvites(list);
            }

            public void handleInvites(List<Invite> list) {
                if (mView != null) {
                    mView.showLoading();
                    // The count is read again when the result arrives instead of being captured
                    // with the request, so if the view changes it in the meantime, the branch
                    // follows the new value. For example, a count of 2 appends, and 1 or less
                    // replaces.
                    if (mView.getInviteCount() > 1) {
                        mView.appendInvites(list);
                    } else {
                        mView.showInvites(list);
                    }
                }
            }

            @Override
            public void error(String err) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(err);
                }
            }
        });
    }

}
