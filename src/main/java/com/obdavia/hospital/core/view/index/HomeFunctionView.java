/*
 * Callbacks for the home screen's function area: a plain function list or one laid out in rows
 * with a column span, the status info, the sign forecast and the app config URL result.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.SignForecast;
import com.obdavia.hospital.core.entry.StatusInfo;

import java.util.List;

public interface HomeFunctionView extends ErrorView {

    void showFunctions(List<FunctionBean> functions);

    void showFunctionsInRow(List<FunctionBean> functions, int colspan);

    void showStatus(StatusInfo statusInfo);

    void showSignForecast(SignForecast signForecast);

    void showAppConfig(AppConfigUrlResult appConfig);
}
