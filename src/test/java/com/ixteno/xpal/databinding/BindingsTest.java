/*
 * Lists the compiled classes in target/classes/com/ixteno/xpal/databinding, which is relative to
 * the working directory, and loads each one named *Binding. It inflates each through its static
 * inflate method in a new AppCompat activity and collects every failure with its cause. The test
 * passes only if there were more than 200 bindings and none failed.
 */
package com.ixteno.xpal.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.XpalTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates its layout: each bound id is there with the type the binding casts to. */
@RunWith(XpalTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String[] names = new File("target/classes/com/ixteno/xpal/databinding").list();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Skips the package's other classes, inner classes among them, whose names carry a $
            // part before .class.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.ixteno.xpal.databinding." + name.replace(".class", ""));
            // A fresh activity for each binding gives every layout its own themed context.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = activity.getLayoutInflater();
            FrameLayout parent = new FrameLayout(activity);
            count++;
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
            } catch (Exception e) {
                // getCause unwraps the InvocationTargetException from invoke, so the inflation
                // error itself is listed.
                failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Stops a missing or wrong directory with few or no bindings from passing with an empty
        // failure list.
        assertTrue(count > 200);
        // Comparing against an empty list puts every failed binding into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
