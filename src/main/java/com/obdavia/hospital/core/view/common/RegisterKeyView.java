/*
 * Form contract in which the screen supplies key code, name and value strings, receives a
 * RegisterKeyBean, and can be told to clear its form.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.RegisterKeyBean;

public interface RegisterKeyView extends ErrorView {

    void showRegisterKey(RegisterKeyBean registerKeyBean);

    String getKeyCode();

    String getKeyName();

    String getKeyValue();

    void clearForm();
}
