// Plain stand-in for the designer host: its message catalog, one properties bundle on the classpath.
package com.sun.jpropub.vj.vjcomp.i18nutil;

import java.util.ResourceBundle;

public class VJMessageCatalog {

    public static String getMessage(String key) {
        return ResourceBundle.getBundle("VJMessages").getString(key);
    }
}
