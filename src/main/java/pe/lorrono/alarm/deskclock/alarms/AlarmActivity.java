package pe.lorrono.alarm.deskclock.alarms;

import pe.velsatro.android.ui.BaseActivity;

/**
 * Alarm screen that the analytics screen names list; nothing in the app opens it.
 */
public class AlarmActivity extends BaseActivity {
}
