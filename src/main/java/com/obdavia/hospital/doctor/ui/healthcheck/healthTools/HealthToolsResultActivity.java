/*
 * Turns a calculator's raw input strings into one result. onCreate reads the Health, showResult
 * picks a formula by type, and show writes the title, value and description. Every text field is
 * parsed through num, so a bad number anywhere ends in onCreate's catch, which shows a placeholder
 * and a prompt. A type outside 1 to 7 leaves the layout's own texts.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Health;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.Locale;

/**
 * Result of the health calculators. The forms hand over their raw input strings in a Health under
 * "BIND_HEALTH"; its type says which one: 1 body fat, 2 BMI, 3 BMR, 4 energy used by a sport, 5
 * fat-burning heart rate, 6 standard weight, 7 waist-hip ratio.
 */
public class HealthToolsResultActivity extends BaseActivity {

    private Titlebar titleBar;
    private TextView tvResult;
    private TextView tvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_tools_result);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvDes = (TextView) findViewById(R.id.tv_des);
        titleBar.setOnTitleBarListener(this);

        Health health = (Health) getIntent().getSerializableExtra("BIND_HEALTH");
        try {
            showResult(health);
        } catch (NumberFormatException e) {
            tvResult.setText("--");
            tvDes.setText("请输入正确的数值");
        }
    }

    private void showResult(Health health) {
        // Any gender other than this exact literal is treated as female in every branch.
        boolean male = "男".equals(health.gender);
        switch (health.type) {
            case 1: {
                // Deurenberg: body fat % from BMI, age and sex.
                double fat = 1.2 * bmi(health) + 0.23 * num(health.age) - 10.8 * (male ? 1 : 0) - 5.4;
                show("体脂率", format(fat) + "%", male ? "男性正常范围 10%~20%" : "女性正常范围 18%~28%");
                break;
            }
            case 2: {
                double bmi = bmi(health);
                // The bands are half-open: 18.5 is normal, 24 is overweight, 28 is obese. Example:
                // 70 kg and 175 cm give 70 / 1.75² ≈ 22.9, which is normal.
                String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖";
                show("BMI", format(bmi), level + "（正常范围 18.5~23.9）");
                break;
            }
            case 3: {
                // Harris-Benedict, kcal a day.
                double w = num(health.weight), h = num(health.height), a = num(health.age);
                double bmr = male ? 66.47 + 13.75 * w + 5.003 * h - 6.755 * a
                        : 655.1 + 9.563 * w + 1.850 * h - 4.676 * a;
                show("基础代谢率", format(bmr) + "千卡/天", "维持生命所需的最低热量");
                break;
            }
            case 4: {
                // MET x kg x hours.
                double kcal = health.met * num(health.weight) * num(health.time) / 60;
                show("能量消耗", format(kcal) + "千卡", "运动" + health.time + "分钟消耗的热量");
                break;
            }
            case 5: {
                // Karvonen: resting rate plus 60%~80% of the heart rate reserve.
                double rest = num(health.heart_rate);
                // Example: age 40 and a resting rate of 60 give a maximum of 180 and a reserve of
                // 120, shown as 132.0~156.0.
                double max = 220 - num(health.age);
                show("燃脂心率", format(rest + (max - rest) * 0.6) + "~" + format(rest + (max - rest) * 0.8) + "次/分",
                        "最大心率 " + format(max) + "次/分");
                break;
            }
            case 6: {
                double h = num(health.height);
                // Example: a man of 170 cm gives (170 − 80) × 0.7 = 63.0 kg, with a range of
                // 56.7~69.3. A woman of 160 cm gives 54.0 kg.
                double weight = male ? (h - 80) * 0.7 : (h - 70) * 0.6;
                show("标准体重", format(weight) + "kg",
                        "正常范围 " + format(weight * 0.9) + "~" + format(weight * 1.1) + "kg");
                break;
            }
            case 7: {
                // A zero hip value gives Infinity or NaN, which format prints as text, rather than
                // an exception.
                double whr = num(health.wc) / num(health.hc);
                show("腰臀比", format(whr), "男性超过0.9、女性超过0.85为中心性肥胖");
                break;
            }
        }
    }

    private void show(String title, String result, String des) {
        titleBar.setTitle(title);
        tvResult.setText(result);
        tvDes.setText(des);
    }

    private double bmi(Health health) {
        // Height is entered in centimetres and converted to metres before squaring. For example,
        // 175 becomes 1.75.
        double h = num(health.height) / 100;
        return num(health.weight) / (h * h);
    }

    private double num(String text) {
        // trim lets padded input parse. A blank string still throws NumberFormatException, which
        // onCreate catches.
        return Double.parseDouble(text.trim());
    }

    private String format(double value) {
        // A fixed locale keeps the decimal separator independent of the device setting. Values are
        // rounded to one decimal.
        return String.format(Locale.CHINA, "%.1f", value);
    }
}
