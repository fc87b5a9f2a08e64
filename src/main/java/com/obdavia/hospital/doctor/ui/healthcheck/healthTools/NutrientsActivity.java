/*
 * Lets the user pick one food from a fixed in-memory table and enter a weight, then sends that
 * food, with the weight set on it, to IngredientActivity. onCreate binds the views and fills
 * foodList. Tapping the food label builds a name list whose positions match foodList one for one,
 * so a tapped row maps straight to selectedFood. Tapping the button checks that a food is chosen
 * and the weight field is non-empty, parses the weight, and only then passes the food on in a
 * Bundle under the key BUNDLE_FOOD.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Food;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class NutrientsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.et_food_weight)
    EditText etFoodWeight;
    @BindView(R.id.sb)
    StateButton sb;

    /**
     * Table of selectable foods, built once in onCreate; its order is the order shown in the
     * picker and the index used to look an entry back up.
     */
    private List<Food> foodList;

    /**
     * Food chosen in the picker, null until a row is tapped, which validateInput checks before the
     * button may go on; it refers to the same object held in foodList.
     */
    private Food selectedFood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrients);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);

        // Each entry pairs a name with thirteen numeric values in the Food constructor's fixed
        // argument order. The list position of an entry is what the picker reports back, so
        // inserting or reordering entries changes which food a row selects.
        foodList = new ArrayList<>();
        foodList.add(new Food("米饭", 2.6, 0.3, 25.9, 0.3, 0.0, 0.0, 1.9, 0.0, 0.0, 0.0, 7.0, 1.3, 0.9));
        foodList.add(new Food("饺子", 8.8, 12.3, 26.6, 3.2, 0.1, 0.1, 1.7, 0.0, 0.0, 1.1, 22.0, 1.3, 0.6));
        foodList.add(new Food("挂面", 10.3, 0.6, 75.6, 0.7, 0.2, 0.0, 2.5, 0.0, 0.0, 1.0, 17.0, 3.0, 0.9));
        foodList.add(new Food("小米粥", 1.4, 0.7, 8.4, 0.0, 0.0, 0.1, 0.9, 0.0, 0.0, 0.3, 10.0, 1.0, 0.4));
        foodList.add(new Food("肉包子", 7.3, 10.0, 28.6, 1.7, 0.1, 0.1, 2.0, 0.0, 0.0, 1.0, 13.0, 1.1, 0.7));
        foodList.add(new Food("玉米", 8.0, 0.8, 79.2, 14.4, 0.0, 0.0, 0.6, 17.0, 0.0, 0.4, 0.0, 0.0, 0.0));
        foodList.add(new Food("牛奶", 3.0, 3.2, 3.4, 0.0, 0.0, 0.1, 0.1, 24.0, 1.0, 0.2, 104.0, 0.3, 0.4));
        foodList.add(new Food("饼干", 9.0, 12.7, 71.7, 1.1, 0.1, 0.0, 4.7, 37.0, 3.0, 4.6, 73.0, 1.9, 0.9));
        foodList.add(new Food("蛋糕", 8.6, 5.1, 67.1, 0.4, 0.1, 0.1, 0.8, 86.0, 0.0, 2.8, 39.0, 2.5, 1.0));
        foodList.add(new Food("面包", 8.3, 5.1, 58.6, 0.5, 0.0, 0.1, 1.7, 0.0, 0.0, 1.7, 49.0, 2.0, 0.8));
        foodList.add(new Food("猪肉", 13.2, 37.0, 2.4, 0.0, 0.2, 0.2, 3.5, 18.0, 0.0, 0.3, 6.0, 1.6, 2.1));
        foodList.add(new Food("牛肉", 19.9, 4.2, 2.0, 0.0, 0.0, 0.1, 5.6, 7.0, 0.0, 0.6, 23.0, 3.3, 4.7));
        foodList.add(new Food("草鱼", 17.7, 2.6, 0.5, 0.0, 0.0, 0.0, 2.5, 0.0, 0.0, 0.0, 17.0, 1.3, 0.4));
        foodList.add(new Food("大白菜", 1.5, 0.1, 3.2, 0.8, 0.0, 0.1, 0.6, 20.0, 31.0, 31.0, 0.4, 11.0, 0.7));
        foodList.add(new Food("豆腐", 5.7, 5.8, 3.9, 1.6, 0.1, 0.0, 0.0, 0.0, 0.0, 5.7, 113.0, 1.2, 0.4));
        foodList.add(new Food("冬瓜", 0.3, 0.2, 2.4, 1.1, 0.0, 0.0, 0.2, 0.0, 16.0, 0.0, 12.0, 0.1, 0.1));
        foodList.add(new Food("苹果", 0.2, 0.2, 13.5, 1.2, 0.1, 0.0, 0.2, 3.0, 4.0, 2.1, 4.0, 0.6, 0.2));
        foodList.add(new Food("梨子", 0.4, 0.2, 13.3, 3.1, 0.0, 0.1, 0.3, 6.0, 6.0, 1.3, 9.0, 0.5, 0.5));
        foodList.add(new Food("柑橘", 0.7, 0.2, 11.9, 0.4, 0.1, 0.0, 0.4, 148.0, 28.0, 0.9, 35.0, 0.2, 0.1));
        foodList.add(new Food("葡萄", 0.5, 0.2, 10.3, 0.4, 0.0, 0.0, 0.2, 8.0, 25.0, 0.7, 5.0, 0.4, 0.2));
    }

    @OnClick({R.id.tv_food, R.id.sb})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_food:
                showFoodPicker();
                break;
            case R.id.sb:
                if (validateInput()) {
                    // validateInput only checks for empty text, so input such as "abc" still
                    // reaches parseDouble; the catch shows the same prompt as an empty field, and
                    // the break skips navigation.
                    try {
                        // The parsed weight is stored on the Food object itself, which is what
                        // travels in the Bundle; an input of 150 sets weight to 150.0.
                        selectedFood.weight = Double.parseDouble(etFoodWeight.getText().toString());
                    } catch (NumberFormatException e) {
                        toast("请填写食物重量");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // putSerializable requires Food to be Serializable, and the receiving screen
                    // must read the same key.
                    bundle.putSerializable("BUNDLE_FOOD", selectedFood);
                    go(IngredientActivity.class, bundle);
                }
                break;
        }
    }

    private void showFoodPicker() {
        // Names are copied in foodList order, so index i in foodNames and in foodList refer to the
        // same food.
        final List<String> foodNames = new ArrayList<>();
        for (Food f : foodList) {
            foodNames.add(f.name);
        }
        // The anonymous subclass supplies the dialog rows; foodNames is final so this class and
        // the click listener below can both read it.
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return foodNames;
            }
        };
        dialog.setTitle("选择食物");

        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap at position 2 shows the third name and sets selectedFood to
                // foodList.get(2), the matching entry.
                tvFood.setText(foodNames.get(position));

                selectedFood = foodList.get(position);
            }
        });
    }

    /**
     * Shows one prompt for the first missing input, food before weight, and returns false; any
     * chosen food with non-empty weight text passes, and number parsing is left to the caller.
     */
    private boolean validateInput() {
        if (selectedFood == null) {
            toast("请选择食物");
            return false;
        }
        if (TextUtils.isEmpty(etFoodWeight.getText().toString())) {
            toast("请填写食物重量");
            return false;
        }
        return true;
    }
}
