package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

/** Host stand-in: a bank version's business settings. */
public abstract class BankPropertyConfig {

    /** The host's own common settings, of which this stand-in has none. */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems() {
        return new ArrayList<>();
    }

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    public abstract String getConfigDesc();

    public abstract String getConfigName();
}
