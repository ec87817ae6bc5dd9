/*
 * Holds one shared RecordStore reference, which callers set and clear directly.
 */
package dormerix.b;

import javax.microedition.rms.RecordStore;

public class DataStore {

    public static RecordStore current;

    public static RecordStore getCurrent() {
        return current;
    }
}
