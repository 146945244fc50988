/*
 * Exercises the timer component through the same entry points a designer host uses. It loads the
 * component info class by name, builds the timer and its customizer from the descriptor, and
 * drives customizer pages by finding their AWT widgets and committing them. Messages reach the
 * timer through throwaway ports wired into its port list. Its output is wired to a Receiver whose
 * queue the tests poll with a time limit. Warning dialogs are counted and closed by a helper
 * thread, and each timer started through run is recorded so the After method destroys it even when
 * an assertion fails.
 */
package com.sun.jpro.vj.components.timer;

import static org.junit.Assert.*;

import com.sun.jpro.vj.designtime.VJSimpleCustomizer;
import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;
import com.sun.jpropub.vj.vjcomp.util.BasicToLongInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Image;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;

/** Drives the timer the way the designer does: info by name, customizer pages, wired ports. */
public class VJTimerTest {

    /**
     * Loaded by name rather than by class literal, so the test takes the designer's reflective
     * path; a wrong name fails with ClassNotFoundException in info().
     */
    static final String INFO = "com.sun.jpro.vj.components.timer.VJTimerVJComponentInfo";

    /** A component of the test's own that keeps what reaches its port, and from which thread. */
    static class Receiver extends VJComponent {
        /**
         * Unbounded, so add never blocks the thread that delivers the message.
         */
        final BlockingQueue<Object> got = new LinkedBlockingQueue<>();
        /**
         * Written on the delivering thread and read on the test thread, hence volatile.
         */
        volatile Thread from;
        public void receiveMessage(Object msg, int portIndex) {
            from = Thread.currentThread();
            got.add(msg);
        }
        Object next() throws InterruptedException {
            // Gives null after five seconds with nothing received, so a missing tick fails an
            // assertion instead of hanging the test.
            return got.poll(5, TimeUnit.SECONDS);
        }
    }

    /**
     * Only timers passed to run are added; timers created any other way are not destroyed after
     * the test.
     */
    final List<VJTimer> started = new ArrayList<>();

    @After
    public void destroyTimers() {
        started.forEach(VJTimer::destroy);
    }

    static SimpleVJComponentInfo info() throws Exception {
        return (SimpleVJComponentInfo) Class.forName(INFO).getDeclaredConstructor().newInstance();
    }

    static VJTimer newTimer() throws Exception {
        VJComponent c = (VJComponent) info().getVJComponentDescriptor().getComponentClass()
                .getDeclaredConstructor().newInstance();
        // The tests expect the timer to come out of this with one port, its output, so input ports
        // added later start at index 1.
        c.VJComponentInit("timer");
        return (VJTimer) c;
    }

    static VJTimer deployed(int... ports) throws Exception {
        VJTimer timer = newTimer();
        // The order of the port constants decides which input port lands at index 1, which at
        // index 2.
        timer.setDeployPorts(ports);
        return timer;
    }

    static VJSimpleCustomizer customizer(VJTimer timer) throws Exception {
        VJSimpleCustomizer c = (VJSimpleCustomizer) info().getVJComponentDescriptor()
                .getCustomizerClass().getDeclaredConstructor().newInstance();
        // setObject runs each page's initPage, so the widgets show the timer's current values
        // before a test reads or edits them.
        c.setObject(timer);
        return c;
    }

    /**
     * Depth first, each container before its children, in getComponents order; callers rely on
     * this order to pick widgets by index.
     */
    static <T> List<T> find(Container in, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }

    /** Ticks the ports page's boxes (reset, set-delay) and presses OK. */
    static void commitPorts(VJTimer timer, boolean reset, boolean setDelay) throws Exception {
        VJSimpleCustomizer c = customizer(timer);
        List<Checkbox> boxes = find(c, Checkbox.class);
        // Assumes the first checkbox is reset and the second is set-delay. setState fires no item
        // events, so the ports change only when commitPages reads the boxes.
        boxes.get(0).setState(reset);
        boxes.get(1).setState(setDelay);
        // Committing also runs the delay page, so zero warnings requires its field to hold a valid
        // delay.
        assertEquals(0, warnings(c::commitPages));
    }

    /** Sends msg into the timer's port at index, from a port wired to it. */
    static void send(VJTimer timer, int index, Object msg) {
        // The message passes the sender's transfer unchanged, then the timer port's own transfer
        // converts it.
        VJPort sender = new VJPort(new Receiver(), new VJDynamicInputTransfer());
        // The timer's port is looked up by its current index, so that port must exist when this is
        // called.
        sender.wireTo(timer.getPortAt(index));
        sender.sendMessage(msg);
    }

    Receiver run(VJTimer timer) {
        Receiver r = new Receiver();
        VJPort in = new VJPort(r, new VJDynamicInputTransfer());
        timer.getPortAt(VJTimer.OUTPUT_PORT).wireTo(in);
        // 200 is the smallest delay the timer accepts (see delayRules), which keeps the tests
        // short.
        timer.setDelay(200);
        // Recorded before start, so the After method destroys the timer even if start throws.
        started.add(timer);
        timer.start();
        return r;
    }

    /** Runs action, closing each warning dialog it brings up; returns how many there were. */
    static int warnings(Runnable action) throws Exception {
        AtomicInteger closed = new AtomicInteger();
        // The dialogs are modal, so action.run() blocks until a dialog is disposed; closing must
        // therefore happen on another thread, checking every 50 ms.
        Thread closer = new Thread(() -> {
            while (!Thread.interrupted()) {
                for (Window w : Window.getWindows()) {
                    // isShowing keeps a dialog that is already disposed, but still listed by
                    // getWindows, from being counted twice.
                    if (w instanceof Dialog && w.isShowing()) {
                        w.dispose();
                        closed.incrementAndGet();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closer.start();
        action.run();
        // Interrupting and joining before the read makes the count final.
        closer.interrupt();
        closer.join();
        return closed.get();
    }

    static String msg(String key) {
        // Catalog keys carry the "VJTimer." prefix, so the tests compare against the same strings
        // the component looks up.
        return VJMessageCatalog.getMessage("VJTimer." + key);
    }

    @Test
    public void paletteEntry() throws Exception {
        SimpleVJComponentInfo info = info();
        VJComponentDescriptor d = info.getVJComponentDescriptor();
        assertEquals(VJTimer.class, d.getComponentClass());
        assertEquals(VJTimerCustomizer.class, d.getCustomizerClass());
        assertNull(d.getBeanClass());
        assertEquals(msg("displayName"), d.getDisplayName());
        assertEquals(msg("manufacturerName"), d.getManufacturerName());
        VJPortDescriptor[] ports = info.getVJPortDescriptors();
        assertEquals(1, ports.length);
        assertEquals(msg("outPortDispName"), ports[0].getDisplayName());
        assertEquals(msg("outPortShortDescr"), ports[0].getShortDescription());
        assertEquals(VJPortDescriptor.OUT_ONLY, ports[0].getDirection());
        assertEquals(13, ports[0].getPosition());
        Image[] icons = {info.getSmallImage(), info.getMediumImage(), info.getLargeImage()};
        for (int i = 0; i < 3; i++) {
            // Expects square icons of 16, 24 and 32 pixels for i = 0, 1, 2.
            assertEquals(16 + 8 * i, icons[i].getWidth(null));
            assertEquals(16 + 8 * i, icons[i].getHeight(null));
        }
        assertEquals(4, info.getComponentID());
        assertEquals(msg("contactInfo"), info.getContactInformation());
        assertEquals(msg("versionID"), info.getVersionID());
        assertEquals(msg("helpUrl"), info.getHelpURL().toString());
        String[] files = info.getDeployFilesList();
        assertArrayEquals(new String[] {"com/sun/jpro/vj/components/timer/VJTimer.class"}, files);
        // The deploy file is a path without a leading slash, as ClassLoader.getResource expects,
        // and must exist on the classpath.
        assertNotNull(getClass().getClassLoader().getResource(files[0]));
    }

    @Test
    public void delayPageShowsAndStoresValidDelay() throws Exception {
        VJTimer timer = newTimer();
        VJSimpleCustomizer c = customizer(timer);
        TextField field = find(c, TextField.class).get(0);
        // The default delay of 1000 is shown before any edit.
        assertEquals("1000", field.getText());
        field.setText("300");
        assertEquals(0, warnings(c::commitPages));
        assertEquals(300, timer.getDelay());
    }

    @Test
    public void delayPageWarnsOnEnterFocusLossAndCommit() throws Exception {
        VJTimer timer = newTimer();
        VJSimpleCustomizer c = customizer(timer);
        TextField field = find(c, TextField.class).get(0);
        // 199 is one below the 200 minimum.
        field.setText("199");
        assertEquals(1, warnings(() -> {
            for (ActionListener l : field.getActionListeners()) {
                // Calls the listeners directly rather than through the event queue, so the warning
                // appears while warnings() is running.
                l.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "199"));
            }
        }));
        field.setText("abc");
        assertEquals(1, warnings(() -> {
            for (FocusListener l : field.getFocusListeners()) {
                // The listener is given a null event, so it must not read it.
                l.focusLost(null);
            }
        }));
        field.setText("");
        assertEquals(1, warnings(c::commitPages));
        // None of the three invalid inputs reached the timer, which keeps its default of 1000.
        assertEquals(1000, timer.getDelay());
    }

    @Test
    public void portsPageAddsAndRemovesInputPorts() throws Exception {
        VJTimer timer = newTimer();
        // Ticking both boxes adds two input ports to the output port, giving 3.
        commitPorts(timer, true, true);
        assertEquals(3, timer.getNumberOfPorts());
        String[][] expected = {{"resetPortDispName", "resetPortShortDescr"},
                {"delayPortDispName", "delayPortShortDescr"}};
        for (int i = 0; i < 2; i++) {
            VJPortDescriptor d = timer.getPortAt(i + 1).getDescriptor();
            assertEquals(msg(expected[i][0]), d.getDisplayName());
            assertEquals(msg(expected[i][1]), d.getShortDescription());
            assertEquals(9, d.getPosition());
        }
        // A new customizer shows both boxes ticked, so the ports page reads the existing ports
        // back.
        for (Checkbox box : find(customizer(timer), Checkbox.class)) {
            assertTrue(box.getState());
        }
        // Index 2 is the set-delay port because reset was added first.
        send(timer, 2, "500");
        assertEquals(500, timer.getDelay());

        commitPorts(timer, false, false);
        assertEquals(1, timer.getNumberOfPorts());
        // With no optional ports, the saved deploy ports are null, not an empty array.
        assertNull(timer.getDeployPorts());
    }

    @Test
    public void runSendsCountsFromItsOwnThreadUntilStoppedOrDestroyed() throws Exception {
        VJTimer timer = newTimer();
        Receiver r = run(timer);
        for (long i = 0; i < 3; i++) {
            // The long i is boxed to a Long, so each count must arrive as a Long that starts at 0
            // and rises by one.
            assertEquals(i, r.next());
        }
        assertNotSame(Thread.currentThread(), r.from);
        timer.stop();
        // The first poll drains a tick already under way; the second must then see nothing for a
        // full second, five times the 200 ms delay.
        r.got.poll(1, TimeUnit.SECONDS); // the current period may still send
        assertNull(r.got.poll(1, TimeUnit.SECONDS));

        timer.start();
        assertNotNull(r.next());
        Thread first = r.from;
        timer.stop();
        // Restarting while the old thread is still inside its sleep; the old thread must end
        // within a second instead of ticking alongside the new one.
        timer.start(); // while the first thread still sleeps
        first.join(1000);
        assertFalse(first.isAlive());
        // Reachable because the test is in the timer's package.
        Thread thread = timer.timer;
        timer.destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void resetPortMakesNextCountZero() throws Exception {
        // With only the reset port deployed, it sits at index 1.
        VJTimer timer = deployed(VJTimer.RESET_PULSE_PORT);
        Receiver r = run(timer);
        assertEquals(0L, r.next());
        assertEquals(1L, r.next());
        send(timer, 1, "pulse");
        Object next = r.next();
        // A count already in flight when the pulse arrives may come first; one such count is
        // tolerated, then the count must be 0.
        if (!next.equals(0L)) {
            next = r.next(); // a count sent while the pulse was on its way
        }
        assertEquals(0L, next);
        assertEquals(1L, r.next());
    }

    @Test
    public void setDelayPortTakesNumbersAndNumericText() throws Exception {
        VJTimer timer = deployed(VJTimer.SET_DELAY_PORT);
        send(timer, 1, " 700 ");
        assertEquals(700, timer.getDelay());
        // A number below the minimum is raised to 200 (700 becomes 200 here), unlike text given to
        // setDelay(String), which is ignored.
        send(timer, 1, 50);
        assertEquals(200, timer.getDelay());
        send(timer, 1, "abc");
        // Text that is not a number leaves the delay at 200.
        assertEquals(200, timer.getDelay());
    }

    @Test
    public void deployedTimerHasSavedPortsInOrder() throws Exception {
        VJTimer timer = newTimer();
        commitPorts(timer, false, true);
        // Set-delay is added first and reset second, so the saved order follows the order of
        // adding, not the order of the checkboxes.
        commitPorts(timer, true, true);
        timer.setDelay(400);

        VJTimer deployed = newTimer();
        deployed.setDelay(timer.getDelay());
        deployed.setDeployPorts(timer.getDeployPorts());
        assertArrayEquals(new int[] {VJTimer.SET_DELAY_PORT, VJTimer.RESET_PULSE_PORT},
                deployed.getDeployPorts());
        assertEquals(400, deployed.getDelay());
        // Index 1 is set-delay because it was added first in the saved order.
        send(deployed, 1, "900");
        assertEquals(900, deployed.getDelay());
    }

    @Test
    public void delayRules() throws Exception {
        VJTimer timer = newTimer();
        timer.setDelay("199");
        // Text below the minimum leaves the delay at its default rather than raising it to 200.
        assertEquals(1000, timer.getDelay());

        assertFalse(timer.isValidDelay(null));
        assertFalse(timer.isValidDelay("  "));
        assertFalse(timer.isValidDelay("199"));
        // Surrounding spaces are ignored, and 200 itself is valid.
        assertTrue(timer.isValidDelay(" 200 "));
    }

    @Test
    public void messageFromUnknownPortIsIgnored() throws Exception {
        VJTimer timer = newTimer();
        // A port added by hand sits at index 1, but it is not one the timer created, so "300"
        // converted by its transfer is still ignored.
        timer.addDynamicPort(new VJPort(timer, new BasicToLongInputTransfer()));
        send(timer, 1, "300");
        assertEquals(1000, timer.getDelay());
        // A fresh timer whose ports page was never committed reports null deploy ports.
        assertNull(newTimer().getDeployPorts());
    }
}
