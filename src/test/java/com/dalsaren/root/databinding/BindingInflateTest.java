/*
 * Reads the generated mapper's tag table by reflection and groups the tags by layout folder. For
 * each folder it switches Robolectric's qualifiers to a configuration that resolves to that
 * folder. It then inflates every tag in the folder through DataBindingUtil and compares the
 * binding class with a name built from the layout and folder. Mismatches and exceptions are
 * collected into one list, so a single run reports every failing layout.
 */
package com.dalsaren.root.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Inflates every layout the app's data-binding mapper knows, each variant under a configuration
 * that selects it, and checks the mapper hands back that variant's binding class.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Before
    public void setUp() {
        // Registers Picasso's content provider, from which Picasso takes its context; Robolectric
        // does not create content providers on its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void everyMappedLayoutVariantInflatesToItsBinding() throws Exception {
        Map<String, Integer> byTag = mapperTags();
        Map<String, String> qualifiers = new TreeMap<>();
        // The plain folder needs a configuration that no other variant claims. Portrait is claimed
        // by layout-port, so landscape without sw600dp is used.
        qualifiers.put("layout", "land");
        qualifiers.put("layout-port", "port");
        // Tablet variants need a smallest width of 600dp; adding land makes plain layout-sw600dp
        // win over layout-sw600dp-port.
        qualifiers.put("layout-sw600dp", "sw600dp-land");
        qualifiers.put("layout-sw600dp-port", "sw600dp-port");

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, String> variant : qualifiers.entrySet()) {
            // Qualifiers affect contexts created after this call, which is why the themed context
            // and parent are rebuilt inside the loop.
            RuntimeEnvironment.setQualifiers(variant.getValue());
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
            ViewGroup parent = new FrameLayout(context);
            for (Map.Entry<String, Integer> entry : byTag.entrySet()) {
                String tag = entry.getKey();
                // A tag like layout-port/fragment_login_0 gives the folder layout-port, which is
                // everything before the first slash.
                String folder = tag.substring(0, tag.indexOf('/'));
                if (!folder.equals(variant.getKey())) {
                    continue;
                }
                // Dropping the folder, the slash and the tag's last two characters leaves the
                // layout name, e.g. fragment_login.
                String expected = bindingImplName(folder, tag.substring(folder.length() + 1, tag.length() - 2));
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                            entry.getValue(), parent, false);
                    if (binding == null || !binding.getClass().getSimpleName().equals(expected)) {
                        failures.add(tag + ": got " + (binding == null ? null : binding.getClass().getSimpleName()));
                    }
                } catch (Throwable e) {
                    failures.add(tag + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The mapper must hold exactly 77 tags, so adding or removing a bound layout variant means
        // changing this count.
        assertEquals(77, byTag.size());
    }

    /** ExpandEditText's own hint attribute (read last, so it wins over android:hint) reaches its field. */
    @Test
    public void expandEditTextTakesItsHintFromItsOwnAttribute() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentAdvancedSearchContentBinding binding = FragmentAdvancedSearchContentBinding.inflate(
                LayoutInflater.from(context));

        // etContributor is the custom view; the EditText that carries the hint is looked up inside
        // it by id.
        EditText field = binding.etContributor.findViewById(R.id.editText);
        assertEquals(context.getString(R.string.contributor), String.valueOf(field.getHint()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mapperTags() throws Exception {
        // sKeys is a private static field of a nested class in the generated mapper, hence
        // reflection and the null receiver when reading it.
        Class<?> lookup = Class.forName("com.dalsaren.root.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        // Copying into a TreeMap sorts the tags, so folders are visited and failures reported in a
        // stable order.
        return new TreeMap<>((Map<String, Integer>) keys.get(null));
    }

    /** "layout-sw600dp-port", "fragment_login" gives "FragmentLoginBindingSw600dpPortImpl". */
    private static String bindingImplName(String folder, String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            // Each underscore part is capitalised and appended, so fragment_login becomes
            // FragmentLogin; an empty part would throw at charAt(0).
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        name.append("Binding");
        for (String part : folder.split("-")) {
            // The leading layout part is skipped, so the plain folder gives names like
            // FragmentLoginBindingImpl with no suffix.
            if (!part.equals("layout")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Impl").toString();
    }
}
