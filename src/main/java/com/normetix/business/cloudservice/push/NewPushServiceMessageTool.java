package com.normetix.business.cloudservice.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.normetix.business.cloudservice.model.viewmodel.CommonRouterViewModel;
import com.normetix.business.cloudservice.model.viewmodel.NewTransmittedMessage;
import com.normetix.business.cloudservice.view.CommonRouterTransitActivity;
import com.normetix.business.user.view.NgUserInfoFragment;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.common.utils.appStatusManage.AppStatusManager;
import com.normetix.common.view.hud.HudManagementTool;

/**
 * Handles push messages for every push entry. A tapped message opens its page (its action is the
 * route, its data the id) over the target screen; when the app has not been started in this
 * process, its launch screen starts instead and gets the page as "extra_intent". Messages that
 * arrive count as unread tips of the message box.
 */
public class NewPushServiceMessageTool {

    /**
     * A tap that opened an entry screen: the message is in the intent's extras. A named action
     * only takes intents with that action; "" takes any.
     */
    public static void handleNotificationActionIntent(Context context, Intent intent, String action, Intent targetIntent, String packageName) {
        NewTransmittedMessage message = new NewTransmittedMessage();
        // An empty action takes any intent. Otherwise an intent with another action leaves the
        // message empty, so only the target screen opens.
        if (TextUtils.isEmpty(action) || action.equals(intent.getAction())) {
            message.setMessageAction(intent.getStringExtra("messageAction"));
            message.setMessageData(intent.getStringExtra("messageData"));
        }
        handleNotificationClick(context, message, targetIntent, packageName);
    }

    /**
     * A tap whose extras arrive as one JSON object text.
     */
    public static void handleNotificationClick(Context context, String extraMap, Intent targetIntent, String packageName) {
        // Reads the "messageAction" and "messageData" keys of the object.
        handleNotificationClick(context, parse(extraMap), targetIntent, packageName);
    }

    public static void handleNotificationClick(Context context, NewTransmittedMessage message, Intent targetIntent, String packageName) {
        // Stays null when the message has no action; then only the target or launch screen opens.
        Intent page = null;
        if (!TextUtils.isEmpty(message.getMessageAction())) {
            CommonRouterViewModel viewModel = new CommonRouterViewModel();
            viewModel.target = message.getMessageAction();
            viewModel.id = message.getMessageData();
            // NEW_TASK lets the page start from a context that is not an activity.
            page = new Intent(context, CommonRouterTransitActivity.class).putExtra("extra_data", viewModel)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // STATUS_NORMAL means the app has been started in this process. startActivities puts the
        // page on top of the target screen, so going back lands there.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusManager.STATUS_NORMAL) {
            context.startActivities(page == null ? new Intent[]{targetIntent} : new Intent[]{targetIntent, page});
        } else {
            // The page is not started here; it rides along as an extra so the app starts up first.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (page != null) {
                launch.putExtra("extra_intent", page);
            }
            context.startActivity(launch);
        }
    }

    /**
     * Each arrival raises the unread count by one, whatever its title or summary.
     */
    public static void handleNotificationMessageArrived(Context context, String title, String summary) {
        addMessageBoxTip(context);
    }

    /**
     * A message with no notification: it is shown in the app by its title.
     */
    public static void handleReceivePassThroughMessage(Context context, String content) {
        // content must be JSON object text; its "title" is what the info view shows.
        JSONObject message = JSON.parseObject(content);
        HudManagementTool.getInstance().addElementForInfoView(message.getString("title"));
        addMessageBoxTip(context);
    }

    /**
     * Counts from 0 when nothing is stored; e.g. a stored 2 becomes 3.
     */
    private static void addMessageBoxTip(Context context) {
        int tips = SharedPreferencesUtil.getInt(context, NgUserInfoFragment.MESSAGE_BOX_TIPS, 0);
        SharedPreferencesUtil.putInt(context, NgUserInfoFragment.MESSAGE_BOX_TIPS, tips + 1);
    }

    /**
     * Null or empty text gives a message with no action, so no page opens.
     */
    private static NewTransmittedMessage parse(String extraMap) {
        NewTransmittedMessage message = new NewTransmittedMessage();
        if (!TextUtils.isEmpty(extraMap)) {
            JSONObject json = JSON.parseObject(extraMap);
            message.setMessageAction(json.getString("messageAction"));
            message.setMessageData(json.getString("messageData"));
        }
        return message;
    }
}
