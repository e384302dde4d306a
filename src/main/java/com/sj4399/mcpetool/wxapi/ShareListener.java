/*
 * Shows share outcomes as toasts. share and shareAlt check connectivity, build a ShareAction or
 * PlatformShareAction for the given ShareInfo, register this object as its listener and start it.
 * The Umeng share library then calls onResult, onError or onCancel, and each shows a message from
 * resources. The most recent action of each kind is kept in a field.
 */
package com.sj4399.mcpetool.wxapi;

import android.content.Context;

import com.example.library_share_umeng.action.PlatformShareAction;
import com.example.library_share_umeng.action.ShareAction;
import com.example.library_share_umeng.bean.ShareInfo;
import com.sj4399.comm.library.utils.NetworkUtils;
import com.sj4399.comm.library.utils.ToastUtils;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareListener implements UMShareListener {
    private Context context;
    private ShareAction shareAction;
    private PlatformShareAction shareActionAlt;

    public ShareListener(Context context) {
        this.context = context;
    }

    /**
     * 网络是否可用
     *
     * @return true 可用 false 不可用
     */
    private boolean isNetworkAvailable() {
        // When offline, the toast is shown here, so callers only need to return.
        boolean isAvailable = true;
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, ResourceUtils.getString(R.string.network_unconnect));
            isAvailable = false;
        }
        return isAvailable;
    }

    public void share(ShareInfo shareEntity) {
        if (!isNetworkAvailable()) {
            return;
        }
        shareAction = new ShareAction(context, shareEntity);
        shareAction.setShareListener(this);
        shareAction.share();
    }

    public void shareAlt(ShareInfo shareEntity) {
        if (!isNetworkAvailable()) {
            return;
        }
        shareActionAlt = new PlatformShareAction(context, shareEntity);
        shareActionAlt.setShareListener(this);
        shareActionAlt.share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(context, ResourceUtils.getString(R.string.person_share_success), true);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        try {
            String result = throwable.getMessage();
            // Pulls out the text between the marker 错误信息 and the next space. With several matches
            // the last one wins, and with none the raw message is shown. For example, "...错误信息xyz
            // abc" shows the failure text followed by xyz.
            Pattern pat = Pattern.compile("错误信息(.*?) ");
            Matcher r = pat.matcher(result);
            while (r.find()) {
                result = ResourceUtils.getString(R.string.person_share_failure) + r.group(1);
            }
            ToastUtils.showToast(context, result, true);
        } catch (Exception e) {
            ToastUtils.showToast(context, ResourceUtils.getString(R.string.person_share_failure_try), true);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showToast(context, ResourceUtils.getString(R.string.person_share_cancel), true);
    }
}
