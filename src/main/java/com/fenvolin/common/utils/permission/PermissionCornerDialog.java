/*
 * Shows a non-cancelable rounded dialog with a title, content text and two buttons. The
 * constructor inflates and wires the view, so setTitle, setContent and setDialogClick can be
 * chained before show, and onCreate then installs that view. Either button first dismisses the
 * dialog and then, if a DialogClick is set, reports cancel or confirm to it.
 */
package com.fenvolin.common.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.common.R;

/**
 * 权限申请圆角对话框
 */

public class PermissionCornerDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = PermissionCornerDialog.class.getSimpleName();

    private View mContentView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private DialogClick mDialogClick;


    public PermissionCornerDialog(Context context) {
        super(context, R.style.RoundCornerDialogStyle);
        // Inflated with a null parent so it can later go to setContentView in onCreate; the
        // setters below rely on these views existing right after construction.
        mContentView = LayoutInflater.from(context).inflate(R.layout.permission_dialogsingle_title_with_two_btns, null);
        initView(mContentView);
    }

    private void initView(View mContentView) {
        tvTitle = mContentView.findViewById(R.id.tv_title);
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvCancel = mContentView.findViewById(R.id.tv_cancel);
        tvOk = mContentView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {

            dismiss();

            if (mDialogClick != null) {
                mDialogClick.onCancel();
            }

        } else if (id == R.id.tv_ok) {
            dismiss();
            if (mDialogClick != null) {
                mDialogClick.clickOk(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
        // Blocks dismissal by the back key, so only the two buttons close the dialog.
        setCancelable(false);
    }

    public interface DialogClick {
        void onCancel();

        void clickOk(Dialog dialog);
    }

    public PermissionCornerDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public PermissionCornerDialog setDialogClick(DialogClick dialogClick) {
        mDialogClick = dialogClick;
        return this;
    }

    public PermissionCornerDialog setTitle(String permissionType) {
        // The argument fills a fixed template: a type of 相机 becomes 允许获取相机权限.
        tvTitle.setText(String.format("允许获取%s权限", permissionType));
        return this;
    }
}
