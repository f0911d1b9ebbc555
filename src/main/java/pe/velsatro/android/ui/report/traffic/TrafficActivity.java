package pe.velsatro.android.ui.report.traffic;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class TrafficActivity extends BaseActivity {
}
