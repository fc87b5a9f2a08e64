/*
 * Serializable description of one form input. It combines configuration fields with four fields
 * marked by the GsonExclude annotation that hold local state such as the entered value and a local
 * path. Two constructors set only the name, or the name and the input type.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;
import com.melvarex.base.util.GsonExclude;

public class Widget extends BaseSerializable {

    public String id;
    public String title;
    public String notes;
    public String sort;
    public String icon;
    public String groupId;
    public String createTime;
    public String inputType;
    public int isReadOnly;
    public String errorHint;
    public String optionSql;
    public String extendAttr;
    public String optionValues;
    public String isDyncOption;
    public String parameterName;
    public String isShow;
    public String placeholder;

    @GsonExclude
    public String name;
    @GsonExclude
    public String value;
    @GsonExclude
    public String position;
    @GsonExclude
    public String localPath;


    /**
     * Every other field keeps its default here: null for the strings and zero for isReadOnly.
     */
    public Widget(String name) {
        this.name = name;
    }

    public Widget(String name, String inputType) {
        this.name = name;
        this.inputType = inputType;
    }
}
