// Plain stand-in for the designer host: a customizer of titled cards, one button a card.
package com.sun.jpro.vj.designtime;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Panel;
import java.beans.Customizer;
import java.util.ArrayList;
import java.util.List;

public class VJSimpleCustomizer extends Panel implements Customizer {

    private final List<VJCustomizerPage> pages = new ArrayList<>();
    private final Panel tabs = new Panel();
    private final CardLayout cardLayout = new CardLayout();
    private final Panel cards = new Panel(cardLayout);

    public VJSimpleCustomizer() {
        super(new BorderLayout());
        add(tabs, BorderLayout.NORTH);
        add(cards, BorderLayout.CENTER);
    }

    public void addCard(VJCustomizerPage page, String title) {
        pages.add(page);
        cards.add(page, title);
        Button tab = new Button(title);
        tab.addActionListener(e -> cardLayout.show(cards, title));
        tabs.add(tab);
    }

    public void setObject(Object obj) {
        for (VJCustomizerPage page : pages) {
            page.initPage(obj);
        }
    }

    /** The host calls this on OK. */
    public void commitPages() {
        for (VJCustomizerPage page : pages) {
            page.commitPage();
        }
    }
}
