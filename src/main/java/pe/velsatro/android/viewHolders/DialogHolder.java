/*
 * Finds the question dialog's views once by their ids and exposes them as public fields for the
 * code that builds the dialog to fill and wire. mContentCheckBox is kept as a plain View, enough
 * to show or hide the row without knowing its type. An id absent from the layout leaves its field
 * null.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * Content of a question dialog: the question, a container for option buttons, yes and no buttons,
 * a check box row and a close button.
 */
public class DialogHolder {

    public View mView;
    public TextView mTvQuestion;
    public LinearLayout mLlContentOpts;
    public Button mBtnOptYes;
    public Button mBtnOptNo;
    public View mContentCheckBox;
    public ImageView mBtnCloseMsj;

    public DialogHolder(View view) {
        mView = view;
        mTvQuestion = view.findViewById(R.id.tvDialogQuestion);
        mLlContentOpts = view.findViewById(R.id.llDialogContentOpts);
        mBtnOptYes = view.findViewById(R.id.btnDialogOptYes);
        mBtnOptNo = view.findViewById(R.id.btnDialogOptNo);
        mContentCheckBox = view.findViewById(R.id.llDialogContentCheckBox);
        mBtnCloseMsj = view.findViewById(R.id.btnDialogCloseMsj);
    }
}
