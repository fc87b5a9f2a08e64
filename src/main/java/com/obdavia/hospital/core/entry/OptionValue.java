/*
 * An option with id and name plus a check flag; only the flag carries the GsonExclude annotation.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.util.GsonExclude;

public class OptionValue {
    public String id;
    public String name;
    @GsonExclude
    public boolean isCheck;
}
