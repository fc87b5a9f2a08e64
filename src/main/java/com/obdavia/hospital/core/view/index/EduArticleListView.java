/*
 * Lets a screen list education articles: loading, an error text, and two list deliveries with the
 * same argument type, showEduArticles and showMoreEduArticles.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.EduArticle;

import java.util.List;

public interface EduArticleListView extends ErrorView {

    void showLoadingState();

    void showEduArticles(List<EduArticle> articles);

    void showEduArticleError(String error);

    void showMoreEduArticles(List<EduArticle> articles);
}
