/*
 * Builds a wa.me link from the help number resource and the URL-encoded message and opens it with
 * a view intent. The single static Companion instance holds both helpers: getAppName reads TMApp's
 * application context, and openChat uses the activity it is given.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import pe.velsatro.android.R;
import pe.velsatro.android.TMApp;

/**
 * Opens a WhatsApp chat with the app's help line, the message already typed.
 */
public class WhatsAppHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Private, so the static Companion field stays the only instance.
         */
        private Companion() {
        }

        /**
         * The app's name as the launcher shows it.
         */
        public String getAppName() {
            return TMApp.appContext.getApplicationInfo().loadLabel(TMApp.appContext.getPackageManager()).toString();
        }

        /**
         * Opens wa.me with the message for the help number (string c3_whatsapp_help_phone); without
         * a number, WhatsApp asks which chat to send it to.
         */
        public void openChat(Activity activity, String message) {
            String phone = activity.getString(R.string.c3_whatsapp_help_phone);
            // Uri.encode escapes spaces and punctuation, so "Hola, ayuda" travels as
            // "Hola%2C%20ayuda"; an empty number leaves nothing between the slash and the query.
            Uri uri = Uri.parse("https://wa.me/" + (TextUtils.isEmpty(phone) ? "" : phone) + "?text=" + Uri.encode(message));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
