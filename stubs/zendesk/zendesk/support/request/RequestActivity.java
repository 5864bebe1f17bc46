// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Plain screen standing for the support request form; it shows the request subject. */
public class RequestActivity extends Activity {

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Only the subject is shown, unlike the SDK's ticket form.
        String subject = getIntent().getStringExtra(RequestUiConfig.EXTRA_SUBJECT);
        text.setText("Support request" + (subject != null ? ": " + subject : ""));
        setContentView(text);
    }
}
