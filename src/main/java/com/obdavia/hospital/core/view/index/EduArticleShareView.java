/*
 * Combines article display and sharing: an EduArticle list, one EduArticleResult and a ShareUrl
 * arrive through three separate calls, with no loading callbacks of its own.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.EduArticleResult;
import com.obdavia.hospital.core.entry.ShareUrl;

import java.util.List;

public interface EduArticleShareView extends ErrorView {

    void showEduArticleList(List<EduArticle> articles);

    void showEduArticleResult(EduArticleResult eduArticleResult);

    void showShareUrl(ShareUrl shareUrl);
}
