/*
 * Loads the members of one team and passes them to a TeamMemberView. loadTeamMembers sends the
 * team code under teamId, registers the subscription's Disposable with the inherited composite,
 * and shows an empty start message. On a result it calls showLoading and then showMembers; on an
 * error it calls showLoading and then showError.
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

/**
 * 团队成员列表Presenter
 */

public class TeamMemberPresenter extends BasePresenter<TeamMemberView> {
    private HospitalRepository repository = new HospitalRepository();

    public TeamMemberPresenter(TeamMemberView view) {
        super(view);
    }

    public void loadTeamMembers(String teamCode) {
        Map<String, Object> map = new HashMap<>();
        // The parameter named teamCode goes out unchanged under the key teamId.
        map.put("teamId", teamCode);
        repository.getTeamMembers(map).subscribe(new RxObserver<List<TeamMember>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<TeamMember> list) {
                handleMembers(list);
            }

            public void handleMembers(List<TeamMember> list) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showMembers(list);
                }
            }

            @Override
            public void error(String err) {
                if (mView != null) {
                    // Both the result path and the error path check mView for null, so a detached
                    // view simply drops the outcome.
                    mView.showLoading();
                    mView.showError(err);
                }
            }
        });
    }
}
