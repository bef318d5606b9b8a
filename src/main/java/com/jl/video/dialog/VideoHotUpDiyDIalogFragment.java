/*
 * Dialog that reads a custom amount from an edit box and, on confirm, passes it to the
 * ActionListener as a long and then closes itself. An empty entry shows a toast and leaves the
 * dialog open.
 */
package com.jl.video.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jl.common.utils.ToastUtil;
import com.jl.video.R;

/**
 * 自定义金额
 */
public class VideoHotUpDiyDIalogFragment extends DialogFragment {

    /**
     * Optional; when it is unset, confirm still dismisses but the value goes nowhere.
     */
    private ActionListener mActionListener;

    public VideoHotUpDiyDIalogFragment() {
    }

    public VideoHotUpDiyDIalogFragment(int unit) {
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_hot_diy, container, false);
        final EditText edit = view.findViewById(R.id.edit);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed first, so input made only of spaces counts as
                // empty.
                String amount = edit.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show(R.string.video_hot_diy_empty);
                    return;
                }
                if (mActionListener != null) {
                    mActionListener.onConfirmClick(Long.parseLong(amount));
                }
                // Reached only with a non-empty amount, whether or not a listener is set.
                dismiss();
            }
        });
        return view;
    }

    public interface ActionListener {
        void onConfirmClick(long value);
    }
}
