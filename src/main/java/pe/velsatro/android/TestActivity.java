/*
 * Shows the native test screen, which is just its layout.
 */
package pe.velsatro.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The native test screen that the Flutter side opens ("open_native_test_screen").
 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_test);
    }
}
