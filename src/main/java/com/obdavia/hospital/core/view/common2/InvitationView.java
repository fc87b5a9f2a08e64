/*
 * Hands one Invitation to the screen, and errors arrive through the inherited ErrorView contract.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Invitation;

public interface InvitationView extends ErrorView {
    void showInvitation(Invitation invitation);
}
