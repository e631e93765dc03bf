/*
 * Builds a DialogCommon on a set-up AppCompatActivity and fills its title, message and two buttons
 * through the chained setters. After showing it, the test reads the dialog's views back and taps
 * the confirm button to check that the listener's onRightOnClick runs.
 */
package com.obrevo.baselibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrevo.baselibrary.BaseLibarayUtils;
import com.obrevo.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogCommonTest {

    @Test
    public void showsTitleAndMessageAndConfirmCallsListener() {
        BaseLibarayUtils.init(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because the window is created during setup, and the
        // AppCompat widgets in the dialog layout need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array gives the anonymous listener a value it can change, since a captured
        // local must be effectively final.
        final boolean[] confirmed = {false};

        DialogCommon dialog = new DialogCommon(activity)
                .setTitleView("提示")
                .setMessageView("确定退出登录吗？")
                .setListenerButton("取消", "确定", new DialogCommon.OnItemClickListener() {
                    @Override
                    public void closeDialog() {
                    }

                    @Override
                    public void onLeftOnClick() {
                    }

                    @Override
                    public void onRightOnClick() {
                        confirmed[0] = true;
                    }
                });
        dialog.show();

        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("提示", title.getText().toString());
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.dialog_confirm);
        assertEquals("确定", confirm.getText().toString());
        // The right-hand button is the confirm view here, so its click reaches onRightOnClick and
        // not onLeftOnClick.
        confirm.performClick();
        assertTrue(confirmed[0]);
    }
}
