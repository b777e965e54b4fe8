/*
 * Configures and runs app upgrade checks with the update plugin library. initAppUpdateConfig sets
 * the global check request: a POST to the upgrade endpoint with appId, version and channel, plus a
 * timestamp and a SHA signature header built from an MD5 of those same values. checkUpdate builds
 * a per-check UpdateBuilder with its own dialogs, parser and callback. That callback resumes
 * startup, by notifying the optional listener and then showing the startup dialogs, on every
 * outcome except a found update. The shared parser turns the server JSON into an Update, deciding
 * whether it is filled at all and whether it is forced or ignorable.
 */
package com.normetix.business.cloudservice.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.normetix.api.ServerUrlUtil;
import com.normetix.api.injection.ApiHeaderHandleTool;
import com.normetix.business.R;
import com.normetix.business.cloudservice.model.respmodel.AppUpgradeResponseBo;
import com.normetix.business.cloudservice.view.AppInstallDialogCreator;
import com.normetix.business.cloudservice.view.AppUpdateDialogCreator;
import com.normetix.business.maintab.tool.StartupDialogTool;
import com.normetix.common.utils.VersionInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import timber.log.Timber;

public class AppUpdateConfigTool {

    private UpdateListener updateListener;

    public static AppUpdateConfigTool newInstance() {
        return new AppUpdateConfigTool();
    }

    /**
     * token becomes the "ver" parameter as a decimal string; for example, 25 is sent as "25".
     */
    public static void initAppUpdateConfig(final Context context, int token, String channel) {
        String updateURL = ServerUrlUtil.getServerHost() + ServerUrlUtil.getUri("app.upgrade.obtain","1.1");
        String appId = ServerUrlUtil.getAppID();
        String ver = String.valueOf(token);
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("ver", ver);
        params.put("channel", channel);
        Map<String, Object> verifyMap = new HashMap<>();
        verifyMap.put("appId",appId);
        verifyMap.put("ver",ver);
        verifyMap.put("channel",channel);

        Timber.v("APP版本更新检测URL：" + updateURL);
        Timber.v("APP版本更新检测参数：" + params);
        // verifyMap mirrors params with Object values, and the MD5 is computed from it. A
        // parameter added to params must also be added here to be covered by the signature.
        Map<String, Object> mapStr = ApiHeaderHandleTool.buildTreeMapWithEntrySet(verifyMap.entrySet());
        Timber.e("mapStr = "+mapStr.toString());
        String md5Value = ApiHeaderHandleTool.getMd5Value(mapStr);

        Map<String, String> headers = new HashMap<>();
        String timeStamp = ApiHeaderHandleTool.getTimestamp();
        // The signature input is the method, the same API name and version used in the URL, the
        // timestamp and the MD5. The timestamp header sent must be the same one that was signed.
        String shaContent = ApiHeaderHandleTool.getShaContent("POST","app.upgrade.obtain",timeStamp,"1.1",md5Value);
        headers.put(ApiHeaderHandleTool.HEADER_TIMESTAMP,timeStamp);
        headers.put(ApiHeaderHandleTool.HEADER_SHACONTENT,shaContent);
        // The URL is always the host plus a path, so this branch is always taken.
        if(updateURL != null && updateURL.length() > 0){
            // This writes to the global config with a parser built with showNoNewVersionToast
            // false, so checks through this config raise no latest-version or coming-soon toasts.
            UpdateConfig.getConfig()
                    .setCheckEntity(new CheckEntity()
                            .setMethod("POST")
                            .setUrl(updateURL)
                            .setParams(params)
                    .setHeaders(headers))
                    .setUpdateParser(configUpdateParser(context,false));
        }
    }

    /**
     * Optional: continueCurrentVersion skips it when null.
     */
    public void setUpdateListener(UpdateListener updateListener){
        this.updateListener = updateListener;
    }

    public void checkUpdate(Context context,Boolean showNoNewVersionToast) {
        UpdateBuilder.create()
                .setUpdateStrategy(new UpdateStrategy() {
                    // The strategy always shows the update and download dialogs and never installs
                    // automatically.
                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return false;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }
                })
                .setCheckNotifier(new CheckNotifier() {
                    @Override
                    public Dialog create(Activity activity) {
                        return null;
                    }
                })
                .setCheckNotifier(new AppUpdateDialogCreator())
                .setUpdateParser(configUpdateParser(context,showNoNewVersionToast))
                .setCheckCallback(new CheckCallback() {
                    // Left empty, so when an update is found no listener call and no startup
                    // dialogs happen from this callback.
                    @Override
                    public void hasUpdate(Update update) {

                    }

                    @Override
                    public void onCheckStart() {

                    }

                    @Override
                    public void noUpdate() {
                        continueCurrentVersion();
                    }

                    @Override
                    public void onCheckError(Throwable e) {
                        continueCurrentVersion();
                    }

                    @Override
                    public void onUserCancel() {
                        continueCurrentVersion();
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                        continueCurrentVersion();
                    }

                    // Shared by the no-update, error, user-cancel and ignore paths, so startup
                    // continues in the same order whichever way the check ends.
                    private void continueCurrentVersion(){
                        if(updateListener != null){
                            updateListener.nothingTodo();
                        }
                        StartupDialogTool.getDefault().showStartUpDialogs();
                    }
                })
                .setInstallNotifier(new AppInstallDialogCreator())
                .check();
    }

    /**
     * showNoNewVersionToast marks a manual check: it enables the toasts and the type-2 update
     * prompt below.
     */
    private static UpdateParser configUpdateParser(final Context context,final Boolean showNoNewVersionToast){
        return new UpdateParser() {
            @Override
            public Update parse(String response) throws Exception {
                Gson gson = new Gson();
                AppUpgradeResponseBo resp;
                // Malformed JSON is swallowed. resp stays null, and a blank Update is returned
                // without any toast.
                try{
                    resp = gson.fromJson(response, AppUpgradeResponseBo.class);
                }catch(Exception e){
                    e.printStackTrace();
                    resp = null;
                }

                // This Update is returned on every path, but it is only filled inside the block
                // guarded below; all other paths return it blank.
                Update update = new Update();
                if(resp != null && resp.getCode() == 1){
                    String versionName = resp.getData().getVerText();
                    // The comparison uses the installed version code, not the version name.
                    int versionNumber = VersionInfoUtil.getVersionCode(context);

                    // For example, with server ver 30 and installed 28 the update path runs. If
                    // installed is 30, the latest-version branch runs instead.
                    if(resp.getData().getVer() > versionNumber){
                        //有新的版本，进入更新逻辑
                        int checkForceByCurrentVersion = resp.getData().getForceUpdateVer();
                        // A negative forceUpdateVer means no threshold. With a threshold of 28,
                        // installed 28 is forced and installed 29 is not.
                        boolean forceUpdateByCurrentVersion = false;
                        //如果强制更新版本号存在，并且当前版本不高于强制更新版本
                        if(checkForceByCurrentVersion >= 0 && versionNumber <= checkForceByCurrentVersion){
                            //该版本强制更新
                            forceUpdateByCurrentVersion = true;
                        }

                        // For example, isForce 2 on an automatic check with installed 29 and
                        // threshold 28 matches no clause and leaves the Update blank. The same
                        // data on a manual check fills it.
                        if(
                            //更新类型为2时，仅在手动检查时提示
                            (resp.getData().getIsForce() == 2 && showNoNewVersionToast) ||
                            //其他更新类型正常提示
                            (resp.getData().getIsForce() != 2) ||
                            //当前版本需强制更新
                            forceUpdateByCurrentVersion){
                            update.setUpdateUrl(resp.getData().getUrl());
                            update.setVersionCode(resp.getData().getVer());
                            update.setVersionName(TextUtils.isEmpty(versionName) ? resp.getData().getVerText(): versionName);
                            update.setUpdateContent(resp.getData().getDescription());
                            // isForce 1, or falling at or below the threshold, makes the update
                            // forced and not ignorable. Any other filled update is optional and
                            // may be ignored.
                            if(resp.getData().getIsForce() == 1 || forceUpdateByCurrentVersion){
                                update.setForced(true);
                                update.setIgnore(false);
                            } else {
                                update.setForced(false);
                                update.setIgnore(true);
                            }
                        }
                    }else{
                        //提示当前已经是最新版本
                        if(showNoNewVersionToast){
                            // The toast is posted to the main looper so it runs on the main
                            // thread, whichever thread parse is called on.
                            new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, context.getResources().getString(R.string.toast_currently_latest_version), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }else if(resp != null){
                    //返回码非成功时提示新版本即将推出
                    if(showNoNewVersionToast){
                        new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, context.getResources().getString(R.string.toast_new_version_coming), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                return update;
            }
        };
    }

    /**
     * Tells a caller that the check ended without an update being taken, just before the startup
     * dialogs are shown.
     */
    public interface UpdateListener {
        void nothingTodo();
    }
}
