/*
 * Keeps the self-closing dialog's view and its tvNoButtonsMessage text, looked up once when the
 * holder is built.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * Content of a dialog that closes by itself: a message and no buttons.
 */
public class NoButtonsDialogHolder {

    public View mView;
    public TextView mTvMessage;

    public NoButtonsDialogHolder(View view) {
        mView = view;
        mTvMessage = view.findViewById(R.id.tvNoButtonsMessage);
    }
}
