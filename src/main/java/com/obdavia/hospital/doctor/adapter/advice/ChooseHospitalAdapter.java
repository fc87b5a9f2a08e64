/*
 * Feeds an ExpandableListView of hospitals grouped by area. Some groups are plain letter index
 * headers, and the rest are areas that expand into their hospitals. Each ChooseHospitalBean's
 * isIndex flag picks the group type, and the count, group, child and view methods branch on that
 * type. indexOfLetter maps a letter code to the first area whose name starts with that letter,
 * returning its group position or -1.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.ChooseHospitalBean;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseHospitalAdapter extends BaseExpandableListAdapter {
    private List<ChooseHospitalBean> areas;

    private Context context;
    private LayoutInflater inflater;

    /**
     * A null list is replaced by an empty one, so getGroupCount returns 0 instead of failing.
     */
    public ChooseHospitalAdapter(Context context, List<ChooseHospitalBean> chooseHospitalBeen) {
        if (chooseHospitalBeen == null) {
            chooseHospitalBeen = new ArrayList<>();
        }
        this.context = context;
        this.areas = chooseHospitalBeen;
        inflater = LayoutInflater.from(this.context);

    }

    /**
     * Type 1 marks an index header and type 2 an area; the switch statements below rely on these
     * two values.
     */
    @Override
    public int getGroupType(int groupPosition) {
        ChooseHospitalBean bean = areas.get(groupPosition);
        if (bean.isIndex) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupCount() {
        return areas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Index headers report no children, so they never expand and getChildView is not asked for
        // rows under them.
        switch (getGroupType(groupPosition)) {
            case 2:
                return areas.get(groupPosition).hospitalList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        switch (getGroupType(groupPosition)) {
            case 2:
                return areas.get(groupPosition).areaName;
            default:
                // For an index header the group object is its index text rather than an area name.
                return areas.get(groupPosition).index;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        switch (getGroupType(groupPosition)) {
            case 2:
                return areas.get(groupPosition).hospitalList.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id follows the position, not
        // the area or hospital.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChooseHospitalBean bean = areas.get(groupPosition);
        switch (getGroupType(groupPosition)) {
            case 1:
                // A new view is inflated on every call and convertView is ignored, so the two
                // group layouts are never mixed up when views are reused.
                convertView = inflater.inflate(R.layout.item_choose_hospital_index, parent, false);
                TextView tv1 = (TextView) convertView.findViewById(R.id.tv);
                tv1.setText(bean.index);
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_choose_hospital_group, parent, false);
                TextView tv2 = (TextView) convertView.findViewById(R.id.tv);
                tv2.setText(bean.areaName);
                // Only areas that contain hospitals change text color with expansion; an empty
                // area keeps the default color of its layout.
                if (bean.hospitalList.size() > 0) {
                    if (isExpanded) {
                        tv2.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    } else {
                        tv2.setTextColor(context.getResources().getColor(R.color.colorTitleText));
                    }
                }
                break;

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Hospital bean = areas.get(groupPosition).hospitalList.get(childPosition);
        switch (getGroupType(groupPosition)) {
            case 2:
                convertView = inflater.inflate(R.layout.item_choose_hospital_child, parent, false);
                TextView tv = (TextView) convertView.findViewById(R.id.tv);
                tv.setText(bean.hospitalName);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * pos is a character code, for example 'B' (66); the method returns the group position of the
     * first area whose initial maps to that letter, or -1 if none does.
     */
    public int indexOfLetter(int pos) {
        //遍历所有地区
        for (int j = 0; j < areas.size(); j++) {
            String first = areas.get(j).areaName;
            char index;
            //地址为长沙市时，取首字母为 C
            if (first.startsWith("长沙")) {
                index = 'C';
            } else {
                //字符数组f  得到该汉字所有读音
                String[] f = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(first.charAt(0));
                // pinyin4j returns null for a character that is not Chinese, and the name's own
                // upper-cased first character is then used; otherwise the first letter of the
                // first reading is used, so 北京 gives B.
                index = f == null ? first.toUpperCase().charAt(0) : f[0].toUpperCase().charAt(0);
            }
            //找到该位置
            if ((int) index == pos) {
                return j;
            }

        }
        return -1;
    }
}
