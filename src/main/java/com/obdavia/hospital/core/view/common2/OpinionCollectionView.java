/*
 * Screen callbacks that deliver an OpinionCollection list and a RewardDescription through separate
 * methods, so either can be called on its own, plus messages, a loading cue and inherited error
 * reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.core.entry.RewardDescription;

import java.util.List;

public interface OpinionCollectionView extends ErrorView {
    void showLoading();

    void showOpinionCollections(List<OpinionCollection> opinionCollections);

    void showRewardDescription(RewardDescription rewardDescription);

    void showMessage(String message);
}
