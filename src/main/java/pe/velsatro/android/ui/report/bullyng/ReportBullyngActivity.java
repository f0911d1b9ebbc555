package pe.velsatro.android.ui.report.bullyng;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class ReportBullyngActivity extends BaseActivity {
}
