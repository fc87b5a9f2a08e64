/*
 * Loads the teams for a doctor within a hospital and hands them to a TeamView. The request sends
 * doctorId and hospitalId, shows an empty message when it subscribes and registers the Disposable
 * in mCompositeDisposable. A response calls showLoading before showTeams, and the error path calls
 * showLoading and then showError.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.core.view.common2.TeamView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TeamPresenter extends BasePresenter<TeamView> {

    private HospitalRepository repository;

    public TeamPresenter(TeamView mView) {
        super(mView);
        repository = new HospitalRepository();
    }


    public void loadTeams(String doctorId, String hospitalId) {
        // Both ids go into the map even when null. No paging parameters are sent, so the list is
        // taken as returned in one response.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalId", hospitalId);
        repository.getTeams(map).subscribe(new RxObserver<List<Team>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("");
            }

            @Override
            public void next(List<Team> teams) {
                onTeamsLoaded(teams);
            }

            void onTeamsLoaded(final List<Team> teams) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showTeams(teams);
                }
            }

            @Override
            public void error(String msg) {
                mView.showLoading();
                mView.showError(msg);
            }
        });
    }
}
