// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import zendesk.commonui.UiConfig;

/** Settings of the help-centre screen. */
public class HelpCenterUiConfig implements UiConfig {

    public static class Builder {

        /**
         * Configs are ignored here, unlike the SDK, which applies them.
         */
        public void show(Context context, UiConfig... configs) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
