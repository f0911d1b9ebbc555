/*
 * Text view that, when clicked, copies its current text to the clipboard with an empty label and
 * shows a confirmation toast. The click listener is registered in the initView override and is
 * skipped in the layout editor preview.
 */
package pe.velsatro.android.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import toast.ToastUtils;

import pe.velsatro.android.util.ClipboardHelper;

public class TouchToCopyTextLato extends TextLato {

    public TouchToCopyTextLato(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void copyTextToClipboard(View v) {

        ClipboardHelper.copyText(v.getContext(), "", getText().toString());
        ToastUtils.show("Copied to clipboard", v.getContext());
    }

    @Override
    protected void initView() {
        super.initView();
        if (!isInEditMode()) {
            setOnClickListener(v -> {

                copyTextToClipboard(v);
            });
        }
    }

    public TouchToCopyTextLato(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
