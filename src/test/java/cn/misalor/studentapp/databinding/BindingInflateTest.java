/*
 * Lists the databinding source directory, loads the class named by each file, and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean). The inflater is wrapped in AppTheme, and the parent
 * is a detached FrameLayout. Any throw is recorded per class, unwrapped to its cause, so one run
 * names every failing binding in the assertion message instead of stopping at the first.
 */
package cn.misalor.studentapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

/** Every binding class inflates its layout through its own inflate() and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        // The path is resolved against the working directory, so the sources are found only when
        // the test runs from the module root. Each Foo.java entry becomes the class
        // databinding.Foo.
        String[] names = new File("src/main/java/cn/misalor/studentapp/databinding").list();
        for (String name : names) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".java", ""));
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                // With attachToRoot false, the parent only supplies layout params, so the root is
                // not added to it.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater,
                        new FrameLayout(RuntimeEnvironment.getApplication()), false);
                assertNotNull(binding.getRoot());
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
