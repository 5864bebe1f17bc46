// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Plain screen standing for the help centre. */
public class HelpCenterActivity extends Activity {

    public static HelpCenterUiConfig.Builder builder() {
        return new HelpCenterUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows fixed text, unlike the SDK, which loads help-centre articles.
        TextView text = new TextView(this);
        text.setText("Help centre");
        setContentView(text);
    }
}
