// Stand-in for the Zendesk Support SDK: plain help-centre and request screens, no network.
package zendesk.commonui;

/** Configuration handed from one support screen to the next. */
public interface UiConfig {
}
