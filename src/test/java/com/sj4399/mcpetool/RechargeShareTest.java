/*
 * Checks the H5 recharge SDK and the share listener. Recharge starts nothing until a user is
 * given, then opens H5RechargeActivity with a signed address. Sharing sends the text and link
 * through the system chooser and toasts success, a parsed error reason, a generic retry message, a
 * cancel, or the lack of a network.
 */
package com.sj4399.mcpetool;

import android.app.*;
import android.content.*;
import android.net.*;

import com.example.library_share_umeng.bean.*;
import com.sj4399.mcpetool.recharge.common.model.*;
import com.sj4399.mcpetool.rechargeh5.*;
import com.sj4399.mcpetool.wxapi.*;
import com.umeng.socialize.bean.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RechargeShareTest extends AppTest {
    @Test
    public void rechargeOpensThePayPageSignedForTheUser() {
        Activity activity = launch(Activity.class, null);
        H5RechargeSdk sdk = new H5RechargeSdk();
        RechargeBill bill = new RechargeBill("g1", "钻石礼包超值大礼包十个", 6, "m", "t1");
        sdk.recharge(activity, bill, null);
        // No user has been given yet, so recharge must start no activity.
        assertNull(nextStarted());

        UserInfo user = new UserInfo();
        user.userId = "9";
        user.account = "acc";
        sdk.initGiabUser(user);
        sdk.recharge(activity, bill, null);
        Intent pay = nextStarted();
        assertEquals(H5RechargeActivity.class.getName(), pay.getComponent().getClassName());
        Uri url = Uri.parse(pay.getStringExtra("data"));
        // The expected sign is what the signing produces for exactly these bill and user values;
        // changing the inputs or the signing changes it.
        assertEquals("33221ae84e0e9a087c6088a0b7900a61", url.getQueryParameter("sign"));
    }

    @Test
    public void shareSendsTheTextWithANetworkAndToastsEachResult() {
        ShareListener listener = new ShareListener(RuntimeEnvironment.getApplication());
        ShareInfo info = new ShareInfo();
        info.text = "看看这个皮肤";
        info.url = "http://a.cn/s";
        info.platform = SHARE_MEDIA.QQ;
        // Called while Robolectric's default connected network is still active.
        listener.shareAlt(info);
        // The chooser intent carries the ACTION_SEND intent in EXTRA_INTENT; its text is the share
        // text and link joined by one space.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("看看这个皮肤 http://a.cn/s", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // A message naming the missing app becomes a short reason after the colon, while an
        // exception with no message gives the generic retry toast.
        listener.onError(SHARE_MEDIA.QQ, new Exception("2008 错误信息没有安装应用 请检查"));
        assertEquals("分享失败：没有安装应用", ShadowToast.getTextOfLatestToast());
        listener.onError(SHARE_MEDIA.QQ, new Exception());
        assertEquals("分享失败，请重试", ShadowToast.getTextOfLatestToast());
        listener.onCancel(SHARE_MEDIA.QQ);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        // With no active network, share must start nothing and only toast the offline message.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        listener.share(info);
        assertNull(nextStarted());
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
    }
}
