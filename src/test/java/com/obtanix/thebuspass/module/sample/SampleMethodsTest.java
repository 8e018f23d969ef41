/*
 * Calls every declared method of SampleHelper and SampleUtils by reflection and sorts them by name
 * prefix into five kinds, each with its own check on printed output, thrown exception or return
 * value. System.out is pointed at an in-memory buffer for the test and put back afterwards, and
 * printed() empties that buffer before each call so its result holds only that call's output. A
 * final count pins how many methods matched a known prefix.
 */
package com.obtanix.thebuspass.module.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

// Every numbered method of both sample classes, found by its name.
public class SampleMethodsTest {

    /**
     * The real stdout is captured when the test instance is built, so restore() can put it back
     * even after an assertion fails midway.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /**
     * Exceptions from the call propagate, so methods expected to throw are invoked directly
     * instead.
     */
    private String printed(Method method, Object target, Object... args) throws Exception {
        out.reset();
        method.invoke(target, args);
        return out.toString();
    }

    @Test
    public void sampleMethodsDoWhatTheirNamesSay() throws Exception {
        // Autoflush makes println output reach the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        List<String> clockReports = Arrays.asList("Time travelling, woo hoo!\n", "Time stood still!\n",
                "Ok, time still moving forward\n");
        int count = 0;
        for (Class<?> type : new Class<?>[]{SampleHelper.class, SampleUtils.class}) {
            // Each class needs an accessible no-argument constructor, and one instance serves all
            // of its methods.
            Object target = type.getDeclaredConstructor().newInstance();
            for (Method method : type.getDeclaredMethods()) {
                String name = method.getName();
                count++;
                if (name.startsWith("sayHello")) {
                    // The null target means sayHello methods must be static; the cast makes the
                    // argument array hold one null argument rather than be null itself.
                    assertEquals(name, "Hello\n", printed(method, null, (Object) null));
                } else if (name.startsWith("throwWrapped")) {
                    // Reflection wraps what the method throws; inside is a RuntimeException whose
                    // cause is the original Exception and whose message is that cause's toString.
                    Throwable thrown = assertThrows(InvocationTargetException.class, () -> method.invoke(target)).getCause();
                    assertEquals(RuntimeException.class, thrown.getClass());
                    assertEquals("java.lang.Exception: Failed", thrown.getMessage());
                    assertEquals(Exception.class, thrown.getCause().getClass());
                    assertEquals("Failed", thrown.getCause().getMessage());
                } else if (name.startsWith("getCurrentDate")) {
                    long before = System.currentTimeMillis();
                    long date = ((Date) method.invoke(target)).getTime();
                    // The returned time must lie between the clock readings taken just before and
                    // after the call.
                    assertTrue(name, before <= date && date <= System.currentTimeMillis());
                } else if (name.startsWith("idleLoop")) {
                    assertEquals(name, "", printed(method, target));
                } else if (name.startsWith("reportClock")) {
                    // Any one of the three lines is accepted.
                    assertTrue(name, clockReports.contains(printed(method, target)));
                } else {
                    // Methods without a known prefix are not counted.
                    count--;
                }
            }
        }
        // 80 matched methods across both classes; adding or removing one changes this.
        assertEquals(80, count);
    }
}
