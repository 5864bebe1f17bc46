package androidx.databinding;

/**
 * The app's generated data-binding component. It declares no adapter getters: every binding
 * adapter the app uses is static, so bindings need no component instance.
 */
public interface DataBindingComponent {
}
