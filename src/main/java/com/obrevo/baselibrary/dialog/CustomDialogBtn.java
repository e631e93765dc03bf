/*
 * Builds a fixed-layout dialog with an optional title, either a text message or a caller-supplied
 * view, and up to two text buttons. Callers chain the Builder setters to record texts, listeners
 * and the confirm text color, then call create(). create() inflates the layout, hides each part
 * whose text was never set, wires the button clicks and returns a dialog that cannot be cancelled.
 * Nothing appears until the caller calls show() on the returned dialog.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ResUtils;

/**
 * Description: 自定义dialog
 * 特点: 能够编辑dialog左右按钮事件
 */
public class CustomDialogBtn extends Dialog {
    /**
     * Private, so instances come only from Builder.create(), which passes the dialog style.
     */
    private CustomDialogBtn(Context context, int theme) {
        super(context, theme);
    }
    private CustomDialogBtn(Context context) {
        super(context);
    }
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * Builder类
     */
    public static class Builder {
        /**
         * Used both to resolve string resources in the int setters and to reach the layout
         * inflater in create().
         */
        private Context context;
        private String title;
        private String message;
        /**
         * A null text here makes create() hide the matching button.
         */
        private String confirmButtonText;
        private String backButtonText;
        /**
         * Evaluated when the Builder is constructed; it colors only the confirm button text, and
         * the back button keeps the layout's color.
         */
        private int rightColor = ResUtils.getColor(R.color.white);
        /**
         * Either listener may be null: create() treats a null back listener as plain dismissal and
         * a null confirm listener as no click handling at all.
         */
        private OnClickListener backButtonClickListener;
        private OnClickListener confirmButtonClickListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */

        public Builder setMessage(String message) {
            // In create() the message takes priority over contentView, so a view passed to
            // setContentView is ignored once any message is set.
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */

        public Builder setMessage(int message) {
            // Writes the same field as the String overload, so whichever of the two is called last
            // wins.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Used only when no message was set; it then replaces every child of the dialog_content
         * container.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the back button resource and click listener on the Dialog box
         *
         * @param backButtonText
         * @param listener
         * @return
         */
        public Builder setBackButton(int backButtonText,
                                     OnClickListener listener) {
            this.backButtonText = (String) context.getText(backButtonText);
            this.backButtonClickListener = listener;
            return this;
        }
        /*
         *设置右侧按钮的颜色
         */
        public Builder setRightColor(int rightColor){
            this.rightColor = rightColor;
            return this;
        }

        /**
         * Set the back button text and click listener on the Dialog box
         *
         * @param backButtonText
         * @param listener
         * @return
         */
        public Builder setBackButton(String backButtonText,
                                     OnClickListener listener) {
            this.backButtonText = backButtonText;
            this.backButtonClickListener = listener;
            return this;
        }

        /**
         * Set the confirm button resource and click listener on the Dialog box
         *
         * @param copyButtonText
         * @param listener
         * @return
         */
        public Builder setConfirmButton(int copyButtonText,
                                        OnClickListener listener) {
            this.confirmButtonText = (String) context.getText(copyButtonText);
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Set the confirm button text and click listener on the Dialog box
         *
         * @param copyButtonText
         * @param listener
         * @return
         */
        public Builder setConfirmButton(String copyButtonText,
                                        OnClickListener listener) {
            this.confirmButtonText = copyButtonText;
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Reads the builder fields at call time, so setters called afterwards do not change the
         * returned dialog. Each call inflates a fresh layout and builds a new dialog.
         */
        public CustomDialogBtn create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialogBtn dialog = new CustomDialogBtn(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_my_costom_btn, null);
            // Attaches the layout with MATCH_PARENT width and WRAP_CONTENT height.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (title != null)
                ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            else
                layout.findViewById(R.id.dialog_title).setVisibility(View.GONE);
            // set the message
            if (message != null)
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.dialog_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.dialog_content))
                        .addView(contentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                        );
            }
            // set the back button
            if (backButtonText != null) {
                TextView backButton = ((TextView) layout
                        .findViewById(R.id.dialog_back));
                backButton.setText(backButtonText);
                // A listener receives the dialog and BUTTON_NEGATIVE and must dismiss the dialog
                // itself if it should close. Without a listener, the back button just dismisses.
                if (backButtonClickListener != null) {
                    backButton
                            .setOnClickListener(v -> backButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                } else {
                    backButton.setOnClickListener(v -> dialog.dismiss());
                }
            } else {
                layout.findViewById(R.id.dialog_back).setVisibility(View.GONE);
            }
            // set the confirm button
            if (confirmButtonText != null) {
                TextView confirmButton = ((TextView) layout
                        .findViewById(R.id.dialog_confirm));
                confirmButton.setText(confirmButtonText);
                confirmButton.setTextColor(rightColor);
                // Unlike the back button, a confirm button without a listener has no click
                // handler, so tapping it leaves the dialog open.
                if (confirmButtonClickListener != null) {
                    // The listener receives the dialog and BUTTON_POSITIVE; the dialog stays open
                    // unless the listener dismisses it.
                    confirmButton
                            .setOnClickListener(v -> confirmButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                layout.findViewById(R.id.dialog_confirm).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // 不允许点击空白后取消Dialog展示
            dialog.setCancelable(false);
            // setCancelable(false) also blocks the back key, so the user can close this dialog
            // only through a button whose handler dismisses it.
            return dialog;
        }
    }
}
