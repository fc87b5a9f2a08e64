/*
 * Holds an electronic medical record: patient and guardian phones, personal details, consultation
 * date and type, symptoms, diagnosis, plan, treatment, summary, disease name and date, a journal
 * id and attached images.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 电子病历
 */
public class MedicalRecord extends BaseSerializable {
    private static final long serialVersionUID = 3621996950527286733L;
    public String id;//可省略
    public String mobile;//手机号
    public String monitorMobile;//监护人手机号
    public String name;
    public String address;
    public String gender;
    public String age;
    public String consultationDate;
    public String consultationType;
    public String symptoms;
    public String primaryDiagnosis;
    public String diagnosisPlan;
    public String diagnosisTreatment;
    public String monitor;
    public String occupation;//职业
    public String summary;
    public String diseaseName;
    public String diseaseDate;
    public String journalId;//日志Id
    /**
     * Uses the Image type, so each attachment also carries an upload id and two URLs.
     */
    public List<Image> medicalImages;
}
