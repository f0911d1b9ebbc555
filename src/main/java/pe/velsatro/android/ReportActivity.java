/*
 * Shows a menu screen with a back arrow and two entries: one for reporting a problem with the app
 * and one for reporting a transport problem. onCreate inflates the layout, sets each icon from
 * UiUtils.loadDrawable and wires the click listeners. Each report entry checks
 * AppInitializer.getCurrentUser() at the moment of the click. With no user it opens LogInActivity
 * and names the screen meant to follow. With a user it opens ReportAppActivity or
 * ReportTransportActivity directly. The activity keeps no state between clicks.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.UiUtils;

public class ReportActivity extends AppCompatActivity {
    // region Vars
    private String tag = ReportActivity.class.getSimpleName();
    final Context context = this;

    private LinearLayout reportAppButton;
    private LinearLayout reportTransportButton;

    private ImageView backButton;
    private Context appContext;
    // endregion

    // region Override Methods
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r3_report_pls);

        appContext = getApplicationContext();
        TMApp app = (TMApp) getApplication();

        // Back ImageView
        backButton = findViewById(R.id.btnBack);
        // loadDrawable can return null, so every call here is followed by a null check. When
        // loading fails, the view keeps whatever image the layout already gives it. The last
        // argument is a label made from this class name, the method and the target view.
        Drawable dr = UiUtils.loadDrawable(appContext, R.drawable.btn_back_svg_selector, 2131230857, getClass().getName() + ":" + "onCreate(setImgDrawable to btnBack)");

        if (dr != null) backButton.setImageDrawable(dr);

        // The click first builds button-type and event-type properties in a nested block. It then
        // calls the inherited onBackPressed through ReportActivity.super.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // JSONObject.put declares a checked JSONException, so the puts are wrapped. A
                    // failure is only logged at debug level, and the click still goes on to
                    // navigate.
                    JSONObject propJson = new JSONObject();
                    try {
                        propJson.put("Tipo de botón", "Flecha Izquierda - Atrás");
                        propJson.put("Tipo de Evento", "Touch");
                    } catch (JSONException e) {
                        Log.d(tag, "mixPanel propJson put error : " + e.getMessage()   );
                    }

                    Map<String, Object> analyticsParamMap = new HashMap<>();
                    analyticsParamMap.put("Tipo de botón", "Flecha Izquierda - Atrás");
                    analyticsParamMap.put("Tipo de Evento", "Touch");
                }
                ReportActivity.super.onBackPressed();
            }
        });

        ImageView reportIcon = findViewById(R.id.ivIcReport);

        // The report icon and the report title use different selectors but pass the same number as
        // the third argument.
        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_report_svg_selector, 2131231240, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIcContributeTitle)");

        if (dr != null) reportIcon.setImageDrawable(dr);

        ImageView reportTitle = findViewById(R.id.ivIvReportTitle);

        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_report_transparent_selector, 2131231240, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIvReportTitle)");

        if (dr != null) reportTitle.setImageDrawable(dr);

        ImageView ivArrowRight1 = findViewById(R.id.ivArrowRight);

        // Both arrows use the same selector. They pass null where the icons above pass a number.
        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_arrow_right_svg_selector, null, getClass().getName() + ":" + "onCreate(setImgDrawable to ivArrowRight)");

        if (dr != null) ivArrowRight1.setImageDrawable(dr);

        ImageView ivArrowRight2 = findViewById(R.id.ivArrowRight2);

        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_arrow_right_svg_selector, null, getClass().getName() + ":" + "onCreate(setImgDrawable to ivArrowRight2)");

        if (dr != null) ivArrowRight2.setImageDrawable(dr);

        reportAppButton = findViewById(R.id.btnReportApp);
        reportTransportButton = findViewById(R.id.btnReportTransport);

        reportAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                {
                    JSONObject propJson = new JSONObject();
                    try {
                        propJson.put("Tipo de botón", "Reportar App");
                        propJson.put("Tipo de Evento", "Touch");
                    } catch (JSONException e) {
                        Log.d(tag, "mixPanel propJson put error : " + e.getMessage()   );
                    }

                    Map<String, Object> analyticsParamMap = new HashMap<>();
                    analyticsParamMap.put("Tipo de botón", "Reportar App");
                    analyticsParamMap.put("Tipo de Evento", "Touch");

                }

                // A null current user counts as logged out. The login screen gets "ReportApp"
                // under NextActivity, plus AvoidLogin false and BackPressAllowed true. The two
                // report buttons differ only in this value and in the activity they open directly.
                if (AppInitializer.getCurrentUser() == null) {
                    Intent loginIntent = new Intent(ReportActivity.this, LogInActivity.class);
                    loginIntent.putExtra("NextActivity", "ReportApp");
                    loginIntent.putExtra("AvoidLogin", false);
                    loginIntent.putExtra("BackPressAllowed", true);
                    startActivity(loginIntent);
                }
                else {
                    // With a user present, the app report screen opens at once, using the
                    // application context to build the Intent.
                    Intent i = new Intent(getApplicationContext(), ReportAppActivity.class);
                    startActivity(i);
                }
            }
        });

        reportTransportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                {
                    JSONObject propJson = new JSONObject();
                    try {
                        propJson.put("Tipo de botón", "Reportar Transporte");
                        propJson.put("Tipo de Evento", "Touch");
                    } catch (JSONException e) {
                        Log.d(tag, "mixPanel propJson put error : " + e.getMessage()   );
                    }

                    Map<String, Object> analyticsParamMap = new HashMap<>();
                    analyticsParamMap.put("Tipo de botón", "Reportar Transporte");
                    analyticsParamMap.put("Tipo de Evento", "Touch");

                }
                if (AppInitializer.getCurrentUser() == null) {
                    Intent loginIntent = new Intent(ReportActivity.this, LogInActivity.class);
                    // Same login hand-off as the app entry, except the screen named next is
                    // "ReportTransport".
                    loginIntent.putExtra("NextActivity", "ReportTransport");
                    loginIntent.putExtra("AvoidLogin", false);
                    loginIntent.putExtra("BackPressAllowed", true);
                    startActivity(loginIntent);
                }
                else {
                    Intent i = new Intent(getApplicationContext(), ReportTransportActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * onResume and onStart add nothing beyond the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    // endregion
}
