// Plain stand-in for the designer host: the base it holds a component's palette entry by.
package com.sun.jpropub.vj.vjcomp;

import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public abstract class SimpleVJComponentInfo {

    public abstract VJComponentDescriptor getVJComponentDescriptor();

    public abstract VJPortDescriptor[] getVJPortDescriptors();

    public abstract Image getSmallImage();

    public abstract Image getMediumImage();

    public abstract Image getLargeImage();

    public abstract long getComponentID();

    public abstract String getContactInformation();

    public abstract String[] getDeployFilesList();

    public abstract URL getHelpURL();

    public abstract String getVersionID();

    /** Reads the image resource that lies beside the subclass; null when there is none. */
    protected Image loadImage(String name) {
        try (InputStream in = getClass().getResourceAsStream(name)) {
            return in == null ? null : ImageIO.read(in);
        } catch (Exception e) {
            return null;
        }
    }
}
