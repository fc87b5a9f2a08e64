package com.obdavia.hospital.core.base;

/**
 * error view 基类
 */

public interface ErrorView{
    /**
     * Receives the error message text to display.
     */
    void showError(final String err);
}
