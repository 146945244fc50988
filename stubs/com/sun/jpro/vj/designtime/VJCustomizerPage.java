// Plain stand-in for the designer host: one page of a customizer.
package com.sun.jpro.vj.designtime;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public abstract class VJCustomizerPage extends Panel {

    private Insets insets = new Insets(0, 0, 0, 0);

    public VJCustomizerPage() {
        super(new GridBagLayout());
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }

    /** Shows the customized object on the page. */
    public abstract void initPage(Object obj);

    /** Stores what the page shows in the customized object. */
    public abstract void commitPage();
}
