/*
 * Shared row filler for the place picker lists: writes a title and subtitle into a row and routes
 * the row tap and its two button taps to one OnPick callback, each tagged with a BtnType so the
 * caller can tell them apart.
 */
package adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;
import pe.velsatro.android.vo.BtnType;

/**
 * Fills a place row (layout ret_item_auto_complete): title, subtitle, and the three ways to pick
 * it: the row itself (WHOLE), its search button (BUSCAR) and its alarm button (ALARMA).
 */
class PlaceRowBinder {

    interface OnPick {
        void onPick(BtnType trigger);
    }

    static void bind(View row, String title, String subtitle, final OnPick onPick) {
        TextView tvTitle = row.findViewById(R.id.tvAutoCompleteTitle);
        TextView tvSubtitle = row.findViewById(R.id.tvAutoCompleteSubtitle);
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        // A null or empty subtitle hides that line so the title stands alone.
        tvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        row.setOnClickListener(v -> onPick.onPick(BtnType.WHOLE));
        row.findViewById(R.id.btnAutoCompleteSearch).setOnClickListener(v -> onPick.onPick(BtnType.BUSCAR));
        row.findViewById(R.id.btnAutoCompleteAlarm).setOnClickListener(v -> onPick.onPick(BtnType.ALARMA));
    }
}
