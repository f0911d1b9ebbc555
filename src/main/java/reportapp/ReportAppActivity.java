package reportapp;

import base.BaseActivity;

/**
 * Report screen that the analytics screen names list; nothing in the app opens it.
 */
public class ReportAppActivity extends BaseActivity {
}
