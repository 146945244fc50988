// Example, not a part of the timer: does the designer host's part with the timer's own classes.
// It loads the palette entry, customizes a timer, deploys a second one from what the designer
// saves, and runs it, sending typed lines into its input ports.
package example;

import com.sun.jpro.vj.components.timer.VJTimer;
import com.sun.jpro.vj.components.timer.VJTimerDTI18Ned;
import com.sun.jpro.vj.designtime.VJSimpleCustomizer;
import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public class TimerHost {

    public static void main(String[] args) throws Exception {
        // 1. Palette
        SimpleVJComponentInfo info = (SimpleVJComponentInfo) Class.forName(
                "com.sun.jpro.vj.components.timer.VJTimerVJComponentInfo")
                .getDeclaredConstructor().newInstance();
        VJComponentDescriptor desc = info.getVJComponentDescriptor();
        System.out.println("Palette: " + desc.getDisplayName() + " by " + desc.getManufacturerName()
                + ", version " + info.getVersionID() + ", contact " + info.getContactInformation());
        System.out.println("Help: " + info.getHelpURL() + ", component id " + info.getComponentID());
        VJPortDescriptor[] portDescs = info.getVJPortDescriptors();
        for (VJPortDescriptor p : portDescs) {
            System.out.println("Port: " + p.getDisplayName() + " - " + p.getShortDescription());
        }
        for (Image icon : new Image[] {info.getSmallImage(), info.getMediumImage(), info.getLargeImage()}) {
            System.out.println("Icon: " + icon.getWidth(null) + "x" + icon.getHeight(null));
        }
        System.out.println("Deploy files: " + Arrays.toString(info.getDeployFilesList()));

        // 2. Create
        VJTimer timer = (VJTimer) newComponent(desc);
        for (int i = 0; i < portDescs.length; i++) {
            timer.getPortAt(i).setDescriptor(portDescs[i]);
        }

        // 3. Customize
        VJSimpleCustomizer customizer = (VJSimpleCustomizer) desc.getCustomizerClass()
                .getDeclaredConstructor().newInstance();
        customizer.setObject(timer);
        Frame frame = new Frame(desc.getDisplayName());
        Button ok = new Button("OK");
        CountDownLatch closed = new CountDownLatch(1);
        ok.addActionListener(e -> {
            customizer.commitPages();
            frame.dispose();
            closed.countDown();
        });
        frame.add(customizer, BorderLayout.CENTER);
        frame.add(ok, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        closed.await();

        // 4. Deploy
        long delay = timer.getDelay();
        int[] deployPorts = timer.getDeployPorts();
        System.out.println("Deploy: delay " + delay + ", ports " + Arrays.toString(deployPorts));
        VJTimer deployed = (VJTimer) newComponent(desc);
        deployed.setDelay(delay);
        deployed.setDeployPorts(deployPorts);
        for (int i = 0; i < deployed.getNumberOfPorts(); i++) {
            // The designer's saved design gives each port its descriptor back.
            VJPortDescriptor d = timer.getPortAt(i).getDescriptor();
            deployed.getPortAt(i).setDescriptor(d);
            System.out.println("Deployed port " + i + ": " + d.getDisplayName());
        }

        // 5. Run
        VJComponent host = new VJComponent() {
            public void receiveMessage(Object msg, int portIndex) {
                System.out.println("Count: " + msg);
            }
        };
        VJPort counts = new VJPort(host, new VJDynamicInputTransfer());
        deployed.getPortAt(0).wireTo(counts);
        VJPort reset = sender(host, deployed, VJTimerDTI18Ned.resetPortDispName);
        VJPort setDelay = sender(host, deployed, VJTimerDTI18Ned.delayPortDispName);
        deployed.start();
        System.out.println("Type reset, a delay in ms, or quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            boolean isReset = line.trim().equals("reset");
            VJPort sender = isReset ? reset : setDelay;
            if (sender == null) {
                System.out.println("The timer has no "
                        + (isReset ? VJTimerDTI18Ned.resetPortDispName : VJTimerDTI18Ned.delayPortDispName)
                        + " port");
            } else {
                sender.sendMessage(line);
            }
        }
        deployed.stop();
        deployed.destroy();
        System.exit(0);
    }

    static VJComponent newComponent(VJComponentDescriptor desc) throws Exception {
        VJComponent c = (VJComponent) desc.getComponentClass().getDeclaredConstructor().newInstance();
        c.VJComponentInit(desc.getDisplayName());
        return c;
    }

    /** A port of the host's wired to the target's port of that name; null when there is none. */
    static VJPort sender(VJComponent host, VJComponent target, String portName) {
        for (int i = 0; i < target.getNumberOfPorts(); i++) {
            VJPortDescriptor d = target.getPortAt(i).getDescriptor();
            if (d != null && d.getDisplayName().equals(portName)) {
                VJPort sender = new VJPort(host, new VJDynamicInputTransfer());
                sender.wireTo(target.getPortAt(i));
                return sender;
            }
        }
        return null;
    }
}
