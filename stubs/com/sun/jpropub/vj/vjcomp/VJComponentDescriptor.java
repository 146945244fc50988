// Plain stand-in for the designer host: what the palette shows of a component.
package com.sun.jpropub.vj.vjcomp;

public class VJComponentDescriptor {

    private final Class componentClass;
    private final Class beanClass;
    private final Class customizerClass;
    private String displayName;
    private String manufacturerName;

    public VJComponentDescriptor(Class componentClass, Class beanClass, Class customizerClass) {
        this.componentClass = componentClass;
        this.beanClass = beanClass;
        this.customizerClass = customizerClass;
    }

    public Class getComponentClass() {
        return componentClass;
    }

    public Class getBeanClass() {
        return beanClass;
    }

    public Class getCustomizerClass() {
        return customizerClass;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}
