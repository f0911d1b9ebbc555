package pe.velsatro.android.ui.report.street_closed;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class ReportStreetClosedActivity extends BaseActivity {
}
