/*
 * Lists every Java source under target/src as a class name and, under Robolectric, calls each
 * class's static inflate(LayoutInflater, ViewGroup, boolean) with a themed inflater. Errors thrown
 * inside inflate are collected rather than stopping the loop, so a single assertion reports every
 * failing class at once. Classes without that method, or hitting NoClassDefFoundError, are
 * skipped.
 */
package com.welsaza.android.sylarix.wuerthapp;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding of the build inflates its layout and finds each view that it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme lets layouts resolve theme attributes.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : buildClassNames()) {
            Method inflate;
            try {
                inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException | NoClassDefFoundError e) {
                continue;
            }
            try {
                // The null receiver works only because inflate is static; the FrameLayout supplies
                // a parent for layout params, and false keeps the view unattached.
                inflate.invoke(null, inflater, new FrameLayout(RuntimeEnvironment.getApplication()), false);
                inflated++;
            } catch (InvocationTargetException e) {
                // Only exceptions from inside inflate are recorded; other reflection errors end
                // the test.
                failures.add(name + ": " + e.getCause());
            }
        }
        System.out.println(inflated + " bindings inflated");
        // Joining with newlines puts every failure in one assertion message.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The classes that the build compiles from src/main/java and stubs/src, as tools/sources.sh lays them out. */
    private static List<String> buildClassNames() throws IOException {
        Path sources = Paths.get("target/src");
        List<String> names = new ArrayList<>();
        // The walk follows symbolic links, and try-with-resources closes the stream.
        try (Stream<Path> files = Files.walk(sources, FileVisitOption.FOLLOW_LINKS)) {
            files.filter(file -> file.toString().endsWith(".java")).forEach(file -> {
                String path = sources.relativize(file).toString();
                // For example, target/src/com/a/B.java becomes com/a/B.java, then com.a.B.
                names.add(path.substring(0, path.length() - ".java".length()).replace('/', '.'));
            });
        }
        return names;
    }
}
