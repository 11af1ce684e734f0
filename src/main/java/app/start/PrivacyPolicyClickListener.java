/*
 * Click handler on the privacy policy screen that shows an alert dialog whose body is a WebView
 * loading the policy page, with an Ok button that dismisses the dialog.
 */
package app.start;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.telvatro.compass_mapnavigation.PrivacyPolicyActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Privacy & Policy");
        WebView webView = new WebView(this.activity);
        webView.loadUrl("http://policy.example/PrivacyPolicy.php");
        // This client makes link taps load inside the same WebView rather than leaving the dialog.
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        builder.setView(webView);
        builder.setNegativeButton("Ok", new DismissListener(this));
        builder.show();
    }
}
