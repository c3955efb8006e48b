// Stand-in for the UC pay SDK (billing, not rebuilt): it answers unpaid; only a test sets paid.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {

    public static boolean paid = false;
    private static Application environment;

    public static void registerEnvironment(Application application) {
        environment = application;
    }

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
        String payCode = intent.getStringExtra("pay_code");
        if (environment == null || payCode == null || payCode.isEmpty()) {
            listener.onErrorResponse(new SDKError(1, "no environment or pay code"));
        } else if (paid) {
            listener.onSuccessful(0, new Response(101));
        } else {
            listener.onErrorResponse(new SDKError(2, "unpaid: " + intent.getStringExtra("product_name") + ", "
                    + intent.getStringExtra("order_amount") + ", " + payCode));
        }
    }
}
