// Plain stand-in for the designer host: a label showing its text on as many lines as it has.
package sun.jws.vj.ui.util;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class VJMultiLineLabel extends Panel {

    public VJMultiLineLabel(String text) {
        super(new GridLayout(0, 1));
        for (String line : text.split("\n")) {
            add(new Label(line));
        }
    }
}
