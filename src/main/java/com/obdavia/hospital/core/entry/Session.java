/*
 * Holds a single token string for a session.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Session extends BaseSerializable {

	private static final long serialVersionUID = -5079886790039917827L;

	public String token;
}
