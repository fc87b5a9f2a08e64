/*
 * Declares the single entry point that fills an AbsActivity's injected members.
 */
package com.melvarex.base.injection;

import com.melvarex.base.AbsActivity;

public interface ActivityComponent {
    void inject(AbsActivity absActivity);
}
