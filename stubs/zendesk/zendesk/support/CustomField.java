// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.support;

/** A ticket field id and its value. */
public class CustomField {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
