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

    /**
     * Each click builds a new dialog and WebView.
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this.activity);
        alertadd.setTitle("Privacy & Policy");
        WebView wv = new WebView(this.activity);
        wv.loadUrl("http://policy.example/PrivacyPolicy.php");
        // Links tapped inside then stay in the dialog.
        wv.setWebViewClient(new PrivacyWebViewClient(this));
        alertadd.setView(wv);
        // Ok only dismisses the dialog.
        alertadd.setNegativeButton("Ok", new DismissListener(this));
        alertadd.show();
    }
}
