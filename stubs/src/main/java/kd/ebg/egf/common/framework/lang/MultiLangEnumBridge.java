package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

/** Host stand-in: a text with its resource key. */
public class MultiLangEnumBridge {
    private final String text;

    public MultiLangEnumBridge(String text, String key, String project) {
        this.text = ResManager.loadKDString(text, key, project);
    }

    @Override
    public String toString() {
        return text;
    }
}
