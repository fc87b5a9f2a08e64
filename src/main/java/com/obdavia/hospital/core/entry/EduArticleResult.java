/*
 * Three lists of patient education articles: those the user collected, those the user created, and
 * those by others.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 全部和指定医生的文章库
 */
public class EduArticleResult extends BaseSerializable {

    public List<EduArticle> listMyCollectPatientEducationArticle;
    public List<EduArticle> listMyCreatePatientEducationArticle;
    public List<EduArticle> listOtherPatientEducationArticle;
}
