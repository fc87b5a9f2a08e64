/*
 * Holds the measurements and guidance from one follow-up visit, with weight, blood pressure,
 * sugar, heart rate and temperature all kept as strings and no unit or format enforced.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FollowupPatientDetail extends BaseSerializable {
    public String service_date;
    public String body_weight;
    public String symptom;
    public String blood_pressure;
    public String body_height;
    public String blood_sugar;
    public String heart_rate;
    public String health_guidance;
    public String medication_guidance;
    public String other_thing;
    public String body_temperature;
}
