/*
 * Loads a team's member list by team id. It shows an empty message when the request subscribes,
 * then calls showLoading before either showMembers or showError. Unlike the patient list, it has
 * no paging and no onComplete handling.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.TeamMember;
import com.obdavia.hospital.core.view.common2.TeamMemberView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TeamMemberPresenter2 extends BasePresenter<TeamMemberView> {

    private HospitalRepository apiService = new HospitalRepository();

    public TeamMemberPresenter2(TeamMemberView mView) {
        super(mView);
    }

    public void loadTeamMembers(String teamId) {
        Map<String, Object> params = new HashMap<>();
        // teamId is the only parameter, and it is sent as given.
        params.put("teamId", teamId);
        apiService.getTeamMembers(params).subscribe(new RxObserver<List<TeamMember>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<TeamMember> data) {
                handleMembers(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    // showLoading runs on both the error path and the data path, after the
                    // showMessage made on subscribe.
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void handleMembers(List<TeamMember> data) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showMembers(data);
                }
            }
        });
    }
}
