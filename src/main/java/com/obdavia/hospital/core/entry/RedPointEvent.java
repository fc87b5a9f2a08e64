/*
 * Declares no fields, so only its type carries meaning.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class RedPointEvent extends BaseSerializable {
}
