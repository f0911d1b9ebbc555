package pe.velsatro.android.ui.report.accident;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class AccidentActivity extends BaseActivity {
}
