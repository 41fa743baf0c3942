/*
 * Runs a GeeTest captcha check on the current foreground activity and reports the outcome through
 * two callbacks supplied by the caller. showGeeTest looks up the activity and fails fast when
 * there is none or it is finishing. Otherwise it builds a fresh GeeTestAuth with success, failure
 * and web-view listeners, then starts verification. onRelease destroys whichever instance is held.
 * Both passed and rejected checks reach the success callback, and the Boolean tells them apart.
 */
package login.geetest

import android.app.Activity
import com.zentezo.component.geetest.auth.GeeTestAuth
import com.zentezo.component.geetest.auth.listener.OnFailureListener
import com.zentezo.component.geetest.auth.listener.OnSuccessListener
import com.zentezo.component.geetest.auth.listener.OnWebViewShowListener
import com.zentezo.hy.login.auth.manager.geettest.IGeeTestAuth
import com.dorvinia.cylavik.lzlogan.Logz
import app.manager.ActivityStack

class GeeTestAuthDelegate: IGeeTestAuth {

    private val tag: String = "GeeTestAuthDelegate"
    /**
     * Holds the latest built captcha instance; it stays null until showGeeTest gets past the
     * activity check.
     */
    private var auth: GeeTestAuth? = null
    private val captchaId = "YOUR_GEETEST_CAPTCHA_ID"

    override fun onRelease() {
        auth?.destroy()
    }

    override fun showGeeTest(onResultSucess: (Boolean, String) -> Unit, onResultFailed: (String) -> Unit) {
        val activity: Activity? = ActivityStack.getInstance().getCurrentActivity()
        // Without a live activity there is nothing to host the captcha, so the failure callback
        // fires and no auth is built.
        if (activity == null || activity.isFinishing) {
            Logz.tag(tag).e("showGeeTest error by activity isFinishing")
            onResultFailed.invoke("showGeeTest error by activity isFinishing")
            return
        }
        
        // Destroys any previous auth before storing the new one, so onRelease destroys the latest one.
        auth?.destroy()
        auth = GeeTestAuth.Builder()
            .setActivity(activity)
            .setCaptchaId(captchaId)
            .setOnSuccess(object : OnSuccessListener {
                override fun onSuccess(success: Boolean, response: String) {
                    if (success) {
                        Logz.tag(tag).d("geeTestAuth response success $response")
                        onResultSucess.invoke(success, response)
                    } else {
                        Logz.tag(tag).i("geeTestAuth response failed")
                        // A rejected check still goes to the success callback, but with false and
                        // a fixed text instead of the raw response.
                        onResultSucess.invoke(success, "geeTestAuth response failed")
                    }
                }
            })
            .setFailed(object : OnFailureListener {
                override fun onFailure(error: String?) {
                    Logz.tag(tag).i("geeTestAuth onFailure:$error")
                    onResultFailed.invoke("geeTestAuth onFailure:$error")
                }
            })
            .setOnWebViewShow(object : OnWebViewShowListener {
                override fun onWebViewShow() {
                    Logz.tag(tag).i("geeTestAuth onWebViewShow")
                }
            })
            .build()
        // Starts the check on the instance just built; results arrive later through the listeners
        // attached above.
        auth?.verifyWithCaptcha()
    }
}
