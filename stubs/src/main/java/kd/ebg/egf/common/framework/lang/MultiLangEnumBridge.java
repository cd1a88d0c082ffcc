package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

/** Host stand-in: a text with its resource key. */
public class MultiLangEnumBridge {
    private final String text;
    private final String key;
    private final String project;

    public MultiLangEnumBridge(String text, String key, String project) {
        this.text = text;
        this.key = key;
        this.project = project;
    }

    @Override
    public String toString() {
        return ResManager.loadKDString(text, key, project);
    }
}
