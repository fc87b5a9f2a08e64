/*
 * The screen supplies user name, avatar URL and phone strings, and it is asked to submit the
 * profile.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;

public interface ProfileView extends ErrorView {

    String getUserName();

    String getAvatarUrl();

    String getPhone();

    void submitProfile();
}
