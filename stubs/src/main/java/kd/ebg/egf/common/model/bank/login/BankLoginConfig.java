package kd.ebg.egf.common.model.bank.login;

import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/** Host stand-in: one front or login setting of a bank version. */
public class BankLoginConfig {
    private final String key;
    private final MultiLangEnumBridge name;
    private final String defaultValue;
    private boolean readOnly;

    public BankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue) {
        this.key = key;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public BankLoginConfig set2ReadOnly() {
        readOnly = true;
        return this;
    }

    @Override
    public String toString() {
        return key + " (" + name + (readOnly ? ", read-only" : "") + ", default " + defaultValue + ") = " + RequestContext.get(key);
    }
}
