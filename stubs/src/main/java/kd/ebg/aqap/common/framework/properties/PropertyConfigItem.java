package kd.ebg.aqap.common.framework.properties;

import java.util.List;

import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * Host stand-in: one business setting, built in place. Its value is the one set for the current
 * bank login, else its first default. The texts, the choices, the group and the input rule serve
 * the host's settings form, which is not here.
 */
public class PropertyConfigItem {
    private String key;
    private MultiLangEnumBridge mlName;
    private List<String> defaultValues;

    public static PropertyConfigItem builder() {
        return new PropertyConfigItem();
    }

    public PropertyConfigItem key(String key) {
        this.key = key;
        return this;
    }

    public PropertyConfigItem mlName(MultiLangEnumBridge mlName) {
        this.mlName = mlName;
        return this;
    }

    public PropertyConfigItem defaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
        return this;
    }

    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> mlDesc) {
        return this;
    }

    public PropertyConfigItem mlSourceNames(List<MultiLangEnumBridge> mlSourceNames) {
        return this;
    }

    public PropertyConfigItem sourceNames(List<String> sourceNames) {
        return this;
    }

    public PropertyConfigItem sourceValues(List<String> sourceValues) {
        return this;
    }

    public PropertyConfigItem type(String type) {
        return this;
    }

    public PropertyConfigItem mustInput(boolean mustInput) {
        return this;
    }

    public PropertyConfigItem build() {
        return this;
    }

    public String getCurrentValue() {
        String value = RequestContext.get(key);
        return value == null ? defaultValues.get(0) : value;
    }

    @Override
    public String toString() {
        return key + " (" + mlName + ") = " + getCurrentValue();
    }
}
