package pe.velsatro.android.ui.report.stop;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class ReportStopActivity extends BaseActivity {
}
