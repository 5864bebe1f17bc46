// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.commonui.UiConfig;
import zendesk.support.CustomField;

/** Settings of the request screen: subject, tags and custom fields. */
public class RequestUiConfig implements UiConfig {

    static final String EXTRA_SUBJECT = "zendesk.request.subject";

    private final String subject;
    private final List<String> tags;
    private final List<CustomField> customFields;

    private RequestUiConfig(Builder builder) {
        this.subject = builder.subject;
        this.tags = builder.tags;
        this.customFields = builder.customFields;
    }

    public static class Builder {
        private String subject;
        private List<String> tags = new ArrayList<>();
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public UiConfig config() {
            return new RequestUiConfig(this);
        }

        /**
         * In this stub only the subject reaches the screen; tags, custom fields and the configs
         * argument are ignored, whereas the Zendesk SDK attaches tags and custom fields to the
         * request it creates.
         */
        public void show(Context context, UiConfig... configs) {
            Intent intent = new Intent(context, RequestActivity.class);
            intent.putExtra(EXTRA_SUBJECT, subject);
            context.startActivity(intent);
        }
    }
}
