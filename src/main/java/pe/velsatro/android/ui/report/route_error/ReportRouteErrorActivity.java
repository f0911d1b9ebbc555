package pe.velsatro.android.ui.report.route_error;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class ReportRouteErrorActivity extends BaseActivity {
}
