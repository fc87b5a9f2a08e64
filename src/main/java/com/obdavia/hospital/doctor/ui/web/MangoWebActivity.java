package com.obdavia.hospital.doctor.ui.web;

/**
 * 芒果V基金网页，与 WebActivity 相同的 BUNDLE_TITLE 和 BUNDLE_URL
 */
public class MangoWebActivity extends WebActivity {
}
