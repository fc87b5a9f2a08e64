package com.obdavia.hospital.doctor;

import android.os.Bundle;

/** Scratch: extras per activity. */
class Extras {
    static Bundle of(String name) {
        return null;
    }
}
