package api;

import java.util.LinkedHashMap;

/**
 * The permissions a page needs, in the order they are asked, each with the texts shown for it.
 */
public class PermissionList extends LinkedHashMap<String, PermissionList.PermissionItem> {

    public void add(String permission, PermissionItem item) {
        put(permission, item);
    }

    public static class PermissionItem {
        public final String openTip;
        public final String setupTip;
        public final String setupTipAndroid;
        public final String deniedMsg;

        public PermissionItem(String openTip, String setupTip, String setupTipAndroid, String deniedMsg) {
            this.openTip = openTip;
            this.setupTip = setupTip;
            this.setupTipAndroid = setupTipAndroid;
            this.deniedMsg = deniedMsg;
        }
    }
}
