/*
 * Builds every dialog from a plain Dialog with no title bar and one of three layouts: buttons
 * (through show), a single-choice list, or a grid. Button dialogs fill the title, message and both
 * buttons and hide any view whose text is null or empty, so a null right label gives a one-button
 * dialog. Every dialog is shown through showDialog, which records it in sLastDialog so dismiss can
 * close it from anywhere. Wrappers such as showWebAgreeDialog and showWorkNoteDialog call show
 * first, then fill extra views of the dialog it returns.
 */
package com.alretia.jidao.iov.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.ui.workitem.WorkItemAdapter;
import com.alretia.jidao.iov.app.webserver.result.car.dict.Dict;
import com.alretia.jidao.iov.app.webserver.result.one.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs. Two-button dialogs show the left label as BUTTON_POSITIVE and the right one as
 * BUTTON_NEGATIVE; a tap closes the dialog and then calls the listener. The boolean is cancelable.
 */
public class DialogUtils {
    /**
     * Only the most recently shown dialog. An earlier one that is still open can no longer be
     * closed through dismiss. The field keeps the dialog, and with it its context, until dismiss
     * runs or another dialog replaces it.
     */
    private static Dialog sLastDialog;

    /** Closes the last dialog shown, if it is still showing. */
    public static void dismiss() {
        if (sLastDialog != null && sLastDialog.isShowing()) {
            sLastDialog.dismiss();
        }
        // Cleared even when the dialog is no longer showing, so later calls do nothing.
        sLastDialog = null;
    }

    public static Dialog showTwoBtn(Activity activity, String title, String msg, String left, String right,
                                    boolean cancelable, DialogInterface.OnClickListener listener) {
        return show(activity, title, msg, left, right, cancelable, listener);
    }

    /** The one button answers BUTTON_POSITIVE. */
    public static Dialog showOneBtn(Activity activity, String title, String msg, String btn,
                                    boolean cancelable, DialogInterface.OnClickListener listener) {
        return show(activity, title, msg, btn, null, cancelable, listener);
    }

    /** The agreement as HTML: the left button (refuse) is POSITIVE, the right one (agree) NEGATIVE. */
    public static Dialog showWebAgreeDialog(Activity activity, String html, DialogInterface.OnClickListener listener) {
        Dialog dialog = show(activity, "服务协议和隐私政策", null, "不同意", "同意", false, listener);
        TextView msg = dialog.findViewById(R.id.dialog_msg);
        // A null html becomes an empty string before it reaches fromHtml.
        msg.setText(Html.fromHtml(html == null ? "" : html));
        // Makes the links in the agreement HTML open on tap instead of being plain text.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        // show hid the message view because msg was null, so it has to be made visible again once
        // its text is set.
        ViewUtils.visible(msg);
        return dialog;
    }

    /** Asked after a refusal: the left button (quit) is POSITIVE, the right one (agree) NEGATIVE. */
    public static Dialog showAgreeDialog(Activity activity, DialogInterface.OnClickListener listener) {
        return show(activity, "温馨提示", "您需要同意服务协议和隐私政策后才能使用本应用。", "退出应用", "同意并继续",
                false, listener);
    }

    public static Dialog showLocationPermissionDialog(final Activity activity) {
        return show(activity, "需要定位权限", "手机管车需要使用定位权限，请在设置中开启。", "取消", "去设置", true,
                (dialog, which) -> {
                    // Only the right button, 去设置, acts. The package URI built from this app's name
                    // opens this app's details page in system settings. The left button only
                    // closes the dialog.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                });
    }

    public static Dialog showNewVersionTipDialog(Activity activity) {
        // No listener is passed, so the single button only closes the dialog.
        return show(activity, "温馨提示", "当前版本暂不支持该功能，请升级到最新版本后使用。", "知道了", null, true, null);
    }

    /** A work item that is only used on the computer: its icon and name with a note. */
    public static Dialog showWorkNoteDialog(Context context, String name, String iconUrl) {
        Dialog dialog = show(context, name, "该功能请登录电脑端使用。", "知道了", null, true, null);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        ImageLoaderHelper.displayIcon(iconUrl, icon);
        // The icon is set visible here because show never touches the icon view.
        ViewUtils.visible(icon);
        return dialog;
    }

    /** A work item's sub-items as a grid; a tap on one acts as on the work tab. */
    public static Dialog showWorkSecondNoteDialog(Context context, String title, String desc, List<WorkItem> items) {
        // The grid dialog is always cancelable and has no buttons.
        Dialog dialog = newDialog(context, R.layout.util_dialog_grid, true);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(desc);
        ((GridView) dialog.findViewById(R.id.dialog_grid)).setAdapter(new WorkItemAdapter(context, new ArrayList<>(items)));
        return showDialog(dialog);
    }

    public static Dialog showCarDictDialog(Activity activity, String title, String current, ArrayList<Dict> list,
                                           boolean cancelable, AdapterView.OnItemClickListener listener) {
        // The names keep the order of list, so the position the listener receives indexes list
        // directly.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).dicName;
        }
        return showChooseDialog(activity, title, current, names, cancelable, listener);
    }

    /** A list with the current value checked; a tap closes the dialog and then calls the listener. */
    public static Dialog showChooseDialog(Activity activity, String title, String current, String[] items,
                                          boolean cancelable, final AdapterView.OnItemClickListener listener) {
        final Dialog dialog = newDialog(activity, R.layout.util_dialog_list, cancelable);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ListView listView = dialog.findViewById(R.id.dialog_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        // With single-choice mode a later setItemChecked replaces an earlier one, so only the last
        // item equal to current stays checked. A null current checks nothing.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].equals(current)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes first, then the listener runs. listener is called without a null
            // check, so it must not be null.
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        return showDialog(dialog);
    }

    private static Dialog show(Context context, String title, String msg, String left, String right,
                               boolean cancelable, final DialogInterface.OnClickListener listener) {
        final Dialog dialog = newDialog(context, R.layout.util_dialog_btn, cancelable);
        setTextOrGone(dialog.findViewById(R.id.dialog_title), title);
        setTextOrGone(dialog.findViewById(R.id.dialog_msg), msg);
        // The left view always answers BUTTON_POSITIVE and the right view BUTTON_NEGATIVE,
        // whatever their labels say.
        bindButton(dialog, R.id.dialog_left, left, DialogInterface.BUTTON_POSITIVE, listener);
        bindButton(dialog, R.id.dialog_right, right, DialogInterface.BUTTON_NEGATIVE, listener);
        return showDialog(dialog);
    }

    private static void bindButton(final Dialog dialog, int id, String label, final int which,
                                   final DialogInterface.OnClickListener listener) {
        TextView button = dialog.findViewById(id);
        setTextOrGone(button, label);
        // A hidden button keeps its handler but cannot be tapped. A null listener only closes the
        // dialog.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        });
    }

    private static void setTextOrGone(TextView view, String text) {
        view.setText(text);
        // A null or empty text hides the view and an empty string shows it again, so one view can
        // switch between the two.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static Dialog newDialog(Context context, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, because Android accepts window features only before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout parameters of the layout's root element are not
        // applied.
        dialog.setContentView(LayoutInflater.from(context).inflate(layout, null));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    private static Dialog showDialog(Dialog dialog) {
        dialog.show();
        // Recorded only after show, so a show that throws leaves the previous dialog in the field.
        sLastDialog = dialog;
        return dialog;
    }
}
