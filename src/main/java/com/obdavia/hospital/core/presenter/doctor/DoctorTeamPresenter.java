/*
 * Fetches the teams of a doctor in a given hospital and passes them to a TeamView. loadTeamDoctors
 * puts doctorId and hospitalId into the query map and registers the subscription's Disposable with
 * the inherited composite. It then forwards either the team list or the error text to the view.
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

/**
 * 团队列表Presenter
 */

public class DoctorTeamPresenter extends BasePresenter<TeamView> {
    private HospitalRepository repository = new HospitalRepository();

    public DoctorTeamPresenter(TeamView view) {
        super(view);
    }

    /**
     * 加载医生的医生团队
     *
     * @param doctorId   doctorId
     * @param hospitalId hospitalId
     */
    public void loadTeamDoctors(String doctorId, String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalId", hospitalId);
        // There is no paging here: the whole list comes back in one response and is shown as it
        // arrives.
        repository.getTeamsByUser(map).subscribe(new RxObserver<List<Team>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<Team> list) {
                handleTeams(list);
            }

            public void handleTeams(List<Team> list) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showTeams(list);
                }
            }

            @Override
            public void error(String err) {
                // This path reaches mView without a null check, so mView must still be attached
                // when an error arrives.
                mView.showLoading();
                mView.showError(err);
            }
        });
    }
}
