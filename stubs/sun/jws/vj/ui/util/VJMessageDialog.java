// Plain stand-in for the designer host: a modal dialog showing a message, closed by OK.
package sun.jws.vj.ui.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;

public class VJMessageDialog extends Dialog {

    public VJMessageDialog(Frame parent, String message) {
        super(parent, true);
        add(new VJMultiLineLabel(message), BorderLayout.CENTER);
        Button ok = new Button("OK");
        ok.addActionListener(e -> dispose());
        add(ok, BorderLayout.SOUTH);
        pack();
    }
}
