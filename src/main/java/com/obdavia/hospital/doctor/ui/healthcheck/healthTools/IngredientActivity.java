/*
 * Lists a food's nutrients for the entered weight. onCreate stores weight / 100 in ratio, and each
 * addRow multiplies a per-100 g value by it and appends a padded TextView to llNutrients. Energy
 * is derived rather than read: 4 kcal per gram of protein and carbohydrate plus 9 per gram of fat.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Food;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.Locale;

/**
 * Nutrient composition of the food picked in NutrientsActivity ("BUNDLE_FOOD"). The food's values
 * are per 100 g; each row shows them scaled to the entered weight.
 */
public class IngredientActivity extends BaseActivity {

    private LinearLayout llNutrients;
    /**
     * Scale factor from per-100 g values to the entered weight. It is read by every addRow.
     */
    private double ratio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredient);
        Titlebar titleBar = (Titlebar) findViewById(R.id.title_bar);
        TextView tvFood = (TextView) findViewById(R.id.tv_food);
        llNutrients = (LinearLayout) findViewById(R.id.ll_nutrients);
        titleBar.setOnTitleBarListener(this);

        Food food = (Food) getIntent().getSerializableExtra("BUNDLE_FOOD");
        // ratio must be set before the first addRow call below, since each row multiplies by it.
        ratio = food.weight / 100;
        tvFood.setText(food.name + " " + format(food.weight) + "克");
        // Example: 10 g protein, 5 g fat and 20 g carbohydrate per 100 g give 40 + 45 + 80 = 165
        // kcal per 100 g, which is then scaled like every other row.
        addRow("能量", (food.dbz * 4 + food.zf * 9 + food.tshhw * 4), "千卡");
        addRow("蛋白质", food.dbz, "克");
        addRow("脂肪", food.zf, "克");
        addRow("碳水化合物", food.tshhw, "克");
        addRow("膳食纤维", food.ssxw, "克");
        addRow("硫胺素", food.las, "毫克");
        addRow("核黄素", food.hhs, "毫克");
        addRow("烟酸", food.ys, "毫克");
        addRow("维生素A", food.va, "微克");
        addRow("维生素C", food.vc, "毫克");
        addRow("维生素E", food.ve, "毫克");
        addRow("钙", food.gai, "毫克");
        addRow("铁", food.tie, "毫克");
        addRow("锌", food.xin, "毫克");
    }

    private void addRow(String name, double per100g, String unit) {
        TextView row = new TextView(this);
        // 12 dp converted to pixels with the screen density. Vertical padding is half of that,
        // truncated by integer division.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setText(name + "：" + format(per100g * ratio) + unit);
        llNutrients.addView(row);
    }

    private String format(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
